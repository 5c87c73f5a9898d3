/*
 * Checks the dish editor GerichteGui end to end. Each test starts the program, switches the left
 * tab to 1 and back to 0, and fetches the editor. tNeu clicks the new button, types a name and
 * returns the resulting Gericht, or null if the name was refused. The tests work through the
 * editor's fields and its ingredient, category and meal table models while asserting on Daten,
 * then cover the rename dialog, refused names and deletion.
 */
package EP.GUI.MAINTAB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import EP.DATEN.Gericht;
import EP.DATEN.Mengenindikator;
import EP.DATEN.Zutat;
import EP.DATEN.ZutatInGericht;
import EP.DB.Daten;
import EP.GUI.StartGui;
import EP.Main;
import EP.Programm;
import EP.UTIL.Konstanten;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.Test;

public class GerichteGuiTest {

	private StartGui tStart;
	private Daten tDB;
	private GerichteGui tGui;

	@Before
	public void vStarte() throws Exception {
		tStart = Programm.tStarte();
		tDB = Main.gettDatenbank();
		Programm.vEdt(() -> {
			// Selecting 1 before 0 makes the switch to 0 a real change of selection, so listeners
			// tied to that tab fire even if it was already open.
			tStart.getTabLinks().setSelectedIndex(1);
			tStart.getTabLinks().setSelectedIndex(0);
		});
		tGui = GerichteGui.getGerichteGui();
	}

	private JTextField tName() throws Exception {
		return Programm.tFeld(tGui, "tTextFieldName");
	}

	private Gericht tNeu(String stName) throws Exception {
		JButton tNeu = Programm.tFeld(tGui, "tNeu");
		Programm.vEdt(tNeu::doClick);
		Programm.vEingabe(tName(), stName);
		return (Gericht) tDB.tHole(stName, 1);
	}

	@Test
	public void gerichtAnlegenMitPersonenNotizenZutatenKategorieUndMahlzeit() throws Exception {
		Gericht tGericht = tNeu("Gemüsesuppe");
		assertNotNull(tGericht);
		assertEquals("Gemüsesuppe", tStart.getGf().getjListGerichte().getSelectedValue());
		// ein neues Gericht gehört zur allgemeinen Mahlzeit
		assertEquals(1, tGui.gettTabelleModelEssenstypen().getRowCount());

		JSpinner tPersonen = Programm.tFeld(tGui, "tPersonenanzahlSpinner");
		JCheckBox tFest = Programm.tFeld(tGui, "tPersonengroesseFestCheck");
		JTextArea tNotizen = Programm.tFeld(tGui, "tNotizen");
		Programm.vEdt(() -> {
			tPersonen.setValue(3);
			tFest.setSelected(true);
			tNotizen.setText("scharf");
			// Notes are taken over through the focus listeners, which the test calls directly
			// because no real focus change happens here.
			for (FocusListener tListener : tNotizen.getFocusListeners())
				tListener.focusLost(new FocusEvent(tNotizen, FocusEvent.FOCUS_LOST));
		});
		assertEquals(3, tGericht.getsPersonenzahl());
		// Checking the fixed-size box makes the dish no longer divisible.
		assertFalse(tGericht.isBoZerteilbar());
		assertEquals("scharf", tGericht.getStNotizen());

		// Zutaten: ein neuer Name legt die Zutat an, eine Einheit, die sie nicht hat, wird abgelehnt
		TabelleModelZutaten tZutaten = tGui.gettTabelleModelZutaten();
		Programm.vEdt(() -> {
			// A fresh row is filled with the name in column 2, the amount in column 0 and the unit
			// in column 1; Karotte does not exist yet and is created.
			tZutaten.vNeueZutatErstellen(tGericht, new JTextField());
			tZutaten.setValueAt("Karotte", 0, 2);
			tZutaten.setValueAt("300", 0, 0);
			tZutaten.setValueAt(Main.gettSprache().stGramm, 0, 1);
		});
		Zutat tKarotte = (Zutat) tDB.tHole("Karotte", 2);
		assertNotNull(tKarotte);
		assertTrue(tDB.tHoleZutatenliste(false).contains("Karotte"));
		ZutatInGericht tZiG = tDB.tHoleZutatenInGerichtListe(tGericht).get(0);
		assertSame(tKarotte, tZiG.gettZutat());
		assertEquals(300, tZiG.getdMenge(), 0);
		// Gram is refused because the new Karotte does not offer it, so the unit stays STK and the
		// error names Karotte.
		assertEquals(Mengenindikator.STK, tZiG.geteMI());
		assertTrue(Programm.stLetzterFehler().contains("Karotte"));
		// A non-numeric amount keeps 300 and sets stZahlenFehler.
		Programm.vEdt(() -> tZutaten.setValueAt("viel", 0, 0));
		assertEquals(300, tZiG.getdMenge(), 0);
		assertEquals(Main.gettFehler().stZahlenFehler, Programm.stLetzterFehler());

		// Kategorie und Mahlzeit in ihren Tabellen
		TabelleModelKategorien tKategorien = tGui.gettTabelleModelKategorien();
		TabelleModelEssenstypen tEssenstypen = tGui.gettTabelleModelEssenstypen();
		// Abendessen must exist before it can be chosen; the new meal row is the last one because
		// the general meal already fills row 0.
		tDB.tFuegeHinzu("Abendessen", 9);
		Programm.vEdt(() -> {
			tKategorien.vNeueKategorieErstellen(tGericht, new JTextField());
			tKategorien.setValueAt("Suppen", 0, 0);
			tEssenstypen.vNeuerEssenstypErstellen(tGericht, new JTextField());
			tEssenstypen.setValueAt("Abendessen", tEssenstypen.getRowCount() - 1, 0);
		});
		// Each choice in the tables becomes a link between the dish and the category or meal,
		// found with tHoleVerknüpfung.
		assertNotNull(tDB.tHole("Suppen", 7));
		assertNotNull(tDB.tHoleVerknüpfung("Gemüsesuppe", "Suppen", 8));
		assertNotNull(tDB.tHoleVerknüpfung("Gemüsesuppe", "Abendessen", 10));

		// Nach der Auswahl eines anderen Gerichts zeigt der Editor alles wieder
		tNeu("Brot");
		Programm.vEdt(() -> tStart.getGf().getjListGerichte().setSelectedValue("Gemüsesuppe", true));
		assertEquals("Gemüsesuppe", tName().getText());
		// The spinner value is read as Number and compared as int.
		assertEquals(3, ((Number) tPersonen.getValue()).intValue());
		assertTrue(tFest.isSelected());
		assertEquals("scharf", tNotizen.getText());
		assertEquals(1, tZutaten.getRowCount());
		assertEquals("Suppen", tKategorien.getValueAt(0, 0));
	}

	@Test
	public void gerichtUmbenennenNeuAnlegenAbbrechen() throws Exception {
		tNeu("Eintopf");
		// Umbenennen renames in place, stNeuAnlegen keeps the old dish and adds another, and
		// stAbbrechen creates nothing and restores the current name.
		Programm.vEingabeMitDialog(tName(), "Linseneintopf", Main.gettSprache().stUmbenennen);
		assertNull(tDB.tHole("Eintopf", 1));
		assertNotNull(tDB.tHole("Linseneintopf", 1));
		Programm.vEingabeMitDialog(tName(), "Erbseneintopf", Main.gettSprache().stNeuAnlegen);
		assertNotNull(tDB.tHole("Linseneintopf", 1));
		assertNotNull(tDB.tHole("Erbseneintopf", 1));
		Programm.vEingabeMitDialog(tName(), "Bohneneintopf", Main.gettSprache().stAbbrechen);
		assertNull(tDB.tHole("Bohneneintopf", 1));
		assertEquals("Erbseneintopf", tName().getText());
	}

	@Test
	public void vergebenerOderLeererNameWirdAbgelehnt() throws Exception {
		tNeu("Salat");
		// Names differing only in case count as taken: the second is refused with tFehlerFarbe, an
		// emptied field and a message naming it.
		tNeu("salat");
		assertEquals(Konstanten.tFehlerFarbe, tName().getBackground());
		assertEquals("", tName().getText());
		assertTrue(Programm.stLetzterFehler().contains("salat"));

		Programm.vEdt(() -> tStart.getGf().getjListGerichte().setSelectedValue("Salat", true));
		// Emptying the name of an existing dish restores Salat and sets stLeerFehler.
		Programm.vEingabe(tName(), "");
		assertEquals("Salat", tName().getText());
		assertEquals(Main.gettFehler().stLeerFehler, Programm.stLetzterFehler());
	}

	@Test
	public void gerichtLoeschenEntferntSeineVerknuepfungen() throws Exception {
		Gericht tGericht = tNeu("Auflauf");
		tDB.tFuegeHinzu("Käse", 2);
		tDB.tFuegeZutatInGerichtHinzu("Auflauf", "Käse");
		JButton tLoeschen = Programm.tFeld(tGui, "tLoeschen");
		Programm.vMitDialog(tLoeschen::doClick, UIManager.getString("OptionPane.yesButtonText"));
		assertNull(tDB.tHole("Auflauf", 1));
		// Deleting the dish removes its ingredient and meal links but leaves the Zutat Käse.
		assertTrue(tDB.tHoleZutatenInGerichtListe(tGericht).isEmpty());
		assertTrue(tDB.tHoleEssenstypenInGerichtListe(tGericht).isEmpty());
		assertNotNull(tDB.tHole("Käse", 2));
	}
}
