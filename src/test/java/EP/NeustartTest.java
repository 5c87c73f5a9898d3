/*
 * Covers the settings spinners, a language switch that restarts the GUI and keeps the saved data,
 * and the fixit start that repairs and saves a data file. After each restart, Main.gettDatenbank
 * and Programm.tStarte return new objects. The tests therefore fetch them again instead of using
 * the earlier StartGui and Daten references.
 */
package EP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import EP.DATEN.Abteilung;
import EP.DATEN.Einkaufsort;
import EP.DATEN.Essenstyp;
import EP.DATEN.Gericht;
import EP.DATEN.NonFood;
import EP.DB.Daten;
import EP.GUI.StartGui;
import EP.UTIL.Sprache_DE;
import EP.UTIL.Sprache_EN;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSpinner;

import org.junit.Test;

/** Einstellungen, Sprachwechsel mit Neustart und der "fixit"-Start. */
public class NeustartTest {

	@Test
	public void einstellungenUndSprachwechselMitNeustart() throws Exception {
		StartGui tStart = Programm.tStarte();
		Daten tDB = Main.gettDatenbank();
		JSpinner tSchrift = Programm.tFeld(tStart, "tSchriftgroesseSpinner");
		JSpinner tDauer = Programm.tFeld(tStart, "tSpeicherDauerSpinner");
		Programm.vEdt(() -> {
			// The spinner values reach the settings object directly, with no save step in between.
			tSchrift.setValue(12);
			tDauer.setValue(30);
		});
		assertEquals(12, tDB.gettEinstellungen().getiSchriftgroesse());
		assertEquals(30, tDB.gettEinstellungen().getiTageSpeicherdauer());

		// Spätzle is added and saved before the switch, and finding it after the restart shows the
		// data came through.
		tDB.tFuegeHinzu("Spätzle", 1);
		JButton tSpeichern = Programm.tFeld(tStart, "tButtonSpeichern");
		Programm.vEdt(tSpeichern::doClick);
		JRadioButtonMenuItem tDeutsch = Programm.tFeld(tStart, "tRadioSprachAuswahlDeutsch");
		// Selecting German asks for confirmation, answered with the current language's yes label.
		// Programm.tStarte then returns a StartGui other than the old one.
		Programm.vMitDialog(() -> tDeutsch.setSelected(true), Main.gettSprache().stJa);
		StartGui tDeutscheOberflaeche = Programm.tStarte();
		assertNotSame(tStart, tDeutscheOberflaeche);
		assertTrue(Main.gettSprache() instanceof Sprache_DE);
		// After the switch to German, the stored language index is 0.
		assertEquals(0, Main.gettDatenbank().gettEinstellungen().getiSprache());
		assertNotNull(Main.gettDatenbank().tHole("Spätzle", 1));
		assertEquals(12, Main.gettDatenbank().gettEinstellungen().getiSchriftgroesse());
		// The title at index 4 of the top tab pane comes from the new language, so the GUI was
		// rebuilt with it.
		assertEquals(Main.gettSprache().stInfoTab, tDeutscheOberflaeche.getTabOben().getTitleAt(4));

		JRadioButtonMenuItem tEnglisch = Programm.tFeld(tDeutscheOberflaeche, "tRadioSprachAuswahlEnglisch");
		// The switch back is confirmed with the German yes label, because Main.gettSprache now
		// returns Sprache_DE.
		Programm.vMitDialog(() -> tEnglisch.setSelected(true), Main.gettSprache().stJa);
		assertTrue(Main.gettSprache() instanceof Sprache_EN);
		assertNotNull(Main.gettDatenbank().tHole("Spätzle", 1));
	}

	@Test
	public void fixitStartRepariertUndSpeichert() throws Exception {
		StartGui tAlt = Programm.tStarte();
		File tDatei = new File("fixit.dat").getAbsoluteFile();
		// A separate Daten is loaded from its own file and given three defects. A dish gets null
		// notes, a meal type loses its only rule, and two ingredients in the general department
		// are put out of their added order.
		Daten tAlteDaten = new Daten();
		tAlteDaten.boLadeEinstellungen();
		tAlteDaten.boLadeDaten(new File("fehlt-fixit.dat"));
		Gericht tOhneNotizen = (Gericht) tAlteDaten.tFuegeHinzu("Rührei", 1);
		tOhneNotizen.setStNotizen(null);
		Essenstyp tOhneRegel = (Essenstyp) tAlteDaten.tFuegeHinzu("Brunch", 9);
		tAlteDaten.boLoescheRegel(tOhneRegel.gettRegelliste().get(0));
		Abteilung tAbteilung = ((Einkaufsort) tAlteDaten.tHole(Main.gettSprache().stDATENAllgemeinerEinkaufsort, 15))
				.tHoleAbteilung(Main.gettSprache().stDATENAllgemeineAbteilung);
		tAlteDaten.tFuegeHinzu("Apfel", 2);
		tAlteDaten.tFuegeHinzu("Zimt", 2);
		// The entry at index 1 is moved to index 0, so the two ingredients are out of the order in
		// which they were added.
		NonFood tZimt = tAbteilung.gettZutaten().remove(1);
		tAbteilung.gettZutaten().add(0, tZimt);
		assertTrue(tAlteDaten.boSpeichereDaten(tDatei));

		// The fixit start takes the path of the file just saved. The old GUI is disposed
		// afterwards, and tStarte returns a different StartGui.
		Programm.vMain("fixit", tDatei.getPath());
		Programm.vEdt(tAlt::dispose);
		Daten tDB = Main.gettDatenbank();
		assertNotSame(tAlt, Programm.tStarte());
		// After the repair, the null notes become an empty string, the meal type has one rule
		// again, and the ingredients are back in the order Apfel, Zimt.
		assertEquals("", ((Gericht) tDB.tHole("Rührei", 1)).getStNotizen());
		assertEquals(1, ((Essenstyp) tDB.tHole("Brunch", 9)).gettRegelliste().size());
		List<String> tInhalt = Arrays.asList(
				((Einkaufsort) tDB.tHole(Main.gettSprache().stDATENAllgemeinerEinkaufsort, 15))
						.tHoleAbteilung(Main.gettSprache().stDATENAllgemeineAbteilung).gettZutaten().get(0).getStName(),
				((Einkaufsort) tDB.tHole(Main.gettSprache().stDATENAllgemeinerEinkaufsort, 15))
						.tHoleAbteilung(Main.gettSprache().stDATENAllgemeineAbteilung).gettZutaten().get(1).getStName());
		assertEquals(Arrays.asList("Apfel", "Zimt"), tInhalt);
		// gespeichert: der nächste Start liest die reparierten Daten
		Daten tNaechster = new Daten();
		tNaechster.boLadeEinstellungen();
		tNaechster.boLadeDaten(null);
		assertEquals("", ((Gericht) tNaechster.tHole("Rührei", 1)).getStNotizen());
		assertEquals(1, ((Essenstyp) tNaechster.tHole("Brunch", 9)).gettRegelliste().size());
	}
}
