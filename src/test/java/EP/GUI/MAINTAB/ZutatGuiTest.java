/*
 * Tests the item editor ZutatGui for Zutat (left tab 1) and NonFood (left tab 2) by reading its
 * fields by name with Programm.tFeld. tEditor selects the tab and returns the editor. vNeu creates
 * an entry through the new button and the name field. feld wraps tFeld so lookups work inside
 * lambdas and in assignments without casts. The tests cover shelf life, units and their rules, the
 * lower limit on conversion, moving to another shop's department, undo, the rename dialog, refused
 * names and deletion.
 */
package EP.GUI.MAINTAB;

import static EP.Programm.tFeld;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import EP.DATEN.Abteilung;
import EP.DATEN.Einkaufsort;
import EP.DATEN.Gericht;
import EP.DATEN.Mengenindikator;
import EP.DATEN.NonFood;
import EP.DATEN.Zutat;
import EP.DB.Daten;
import EP.GUI.StartGui;
import EP.Main;
import EP.Programm;
import EP.UTIL.Konstanten;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.Test;

public class ZutatGuiTest {

	private StartGui tStart;
	private Daten tDB;

	@Before
	public void vStarte() throws Exception {
		tStart = Programm.tStarte();
		tDB = Main.gettDatenbank();
	}

	/** Wählt links den Tab der Zutaten (1) oder Drogerieartikel (2) und liefert den Editor in der Mitte. */
	private ZutatGui tEditor(int iTab) throws Exception {
		Programm.vEdt(() -> {
			// Going through tab 0 first makes the switch to iTab a real change even when that tab
			// is already open.
			tStart.getTabLinks().setSelectedIndex(0);
			tStart.getTabLinks().setSelectedIndex(iTab);
		});
		return ZutatGui.getZutatGui();
	}

	private void vNeu(ZutatGui tGui, String stName) throws Exception {
		Programm.vEdt(() -> ((JButton) feld(tGui, "tNeu")).doClick());
		Programm.vEingabe(feld(tGui, "tTextFieldName"), stName);
	}

	/**
	 * The generic return lets callers assign without a cast, as in JCheckBox tStk = feld(...);
	 * checked exceptions become IllegalStateException.
	 */
	private static <T> T feld(Object tObjekt, String stName) {
		try {
			return tFeld(tObjekt, stName);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void zutatWirdMitNamenAngelegtUndHaeltHaltbarkeitUndEinheiten() throws Exception {
		ZutatGui tGui = tEditor(1);
		vNeu(tGui, "Mehl");
		Zutat tMehl = (Zutat) tDB.tHole("Mehl", 2);
		assertNotNull(tMehl);
		assertEquals("Mehl", tStart.getZf().tGetZutatenListe().getSelectedValue());

		Programm.vEdt(() -> {
			((JSpinner) feld(tGui, "tMindestHaltESpinner")).setValue(5);
			((JSpinner) feld(tGui, "tMindestHaltOSpinner")).setValue(9);	// nicht länger als nach Einkauf
			((JCheckBox) feld(tGui, "tGrammCheck")).setSelected(true);
			((JComboBox<?>) feld(tGui, "tDefaultMIBox")).setSelectedItem(Main.gettSprache().stGramm);
		});
		// Field 0 of tUmrechnungFelder holds the Stk-to-gram factor, read back through
		// getdUmrechnungStkG.
		Programm.vEingabe(((JTextField[]) feld(tGui, "tUmrechnungFelder"))[0], "250");
		assertEquals(5, tMehl.getsMindestHaltE());
		// The O spinner was set to 9 but holds 5, the E value, both in the Zutat and in the
		// widget.
		assertEquals(5, tMehl.getsMindestHaltO());
		assertEquals(5, ((JSpinner) feld(tGui, "tMindestHaltOSpinner")).getValue());
		assertTrue(tMehl.isBoG());
		assertEquals(Mengenindikator.G, tMehl.geteDefaultMI());
		assertEquals(250, tMehl.getdUmrechnungStkG(), 0);

		// Nach der Auswahl eines anderen Eintrags zeigt der Editor die Werte wieder
		vNeu(tGui, "Zucker");
		Programm.vEdt(() -> tStart.getZf().tGetZutatenListe().setSelectedValue("Mehl", true));
		assertEquals("Mehl", ((JTextField) feld(tGui, "tTextFieldName")).getText());
		assertEquals(5, ((JSpinner) feld(tGui, "tMindestHaltESpinner")).getValue());
		assertTrue(((JCheckBox) feld(tGui, "tGrammCheck")).isSelected());

		// Die letzte Änderung (Umrechnung) und die davor (Einheit für den Einkauf) werden rückgängig gemacht
		Programm.vEdt(() -> tStart.vUndo());
		Programm.vEdt(() -> tStart.vUndo());
		Programm.vEdt(() -> tStart.vUndo());
		assertEquals(Mengenindikator.STK, ((Zutat) tDB.tHole("Mehl", 2)).geteDefaultMI());
	}

	@Test
	public void einheitenRegeln() throws Exception {
		ZutatGui tGui = tEditor(1);
		vNeu(tGui, "Milch");
		Zutat tMilch = (Zutat) tDB.tHole("Milch", 2);
		JCheckBox tStk = feld(tGui, "tStueckCheck");
		JCheckBox tMl = feld(tGui, "tMlCheck");

		// Die letzte Einheit kann nicht abgewählt werden
		Programm.vEdt(() -> tStk.setSelected(false));
		assertTrue(tStk.isSelected());
		assertTrue(tMilch.isBoStk());
		assertEquals(Main.gettSprache().stFehlerCheckboxDeaktivierung, Programm.stLetzterFehler());

		// Eine Einheit, die ein Gericht verwendet, wird wieder eingeschaltet
		Programm.vEdt(() -> tMl.setSelected(true));
		// Once a ZutatInGericht of Pfannkuchen uses ML, unchecking ml is reverted.
		tDB.tFuegeHinzu("Pfannkuchen", 1);
		tDB.tFuegeZutatInGerichtHinzu("Pfannkuchen", "Milch").seteMI(Mengenindikator.ML);
		Programm.vEdt(() -> tMl.setSelected(false));
		assertTrue(tMilch.isBoMl());
		assertTrue(tMl.isSelected());

		// Stück ist abwählbar, solange ml gewählt ist; die Umrechnung Stk in ml ist dann gesperrt
		Programm.vEdt(() -> tStk.setSelected(false));
		assertFalse(tMilch.isBoStk());
		assertEquals(Mengenindikator.ML, tMilch.geteDefaultMI());
		assertFalse(((JTextField[]) feld(tGui, "tUmrechnungFelder"))[1].isEditable());
	}

	@Test
	public void umrechnungUnterEinsWirdAbgelehnt() throws Exception {
		ZutatGui tGui = tEditor(1);
		vNeu(tGui, "Butter");
		Programm.vEdt(() -> ((JCheckBox) feld(tGui, "tGrammCheck")).setSelected(true));
		JTextField tStkG = ((JTextField[]) feld(tGui, "tUmrechnungFelder"))[0];
		// 0 is below 1, so the factor stays 1, the field is coloured and reset to 1.0, and
		// stZahlenFehler is set; text that is no number also leaves 1.
		Programm.vEingabe(tStkG, "0");
		assertEquals(1, ((Zutat) tDB.tHole("Butter", 2)).getdUmrechnungStkG(), 0);
		assertEquals(Konstanten.tFehlerFarbe, tStkG.getBackground());
		assertEquals("1.0", tStkG.getText());
		assertEquals(Main.gettFehler().stZahlenFehler, Programm.stLetzterFehler());
		Programm.vEingabe(tStkG, "kein");
		assertEquals(1, ((Zutat) tDB.tHole("Butter", 2)).getdUmrechnungStkG(), 0);
	}

	@Test
	public void zutatWirdInAbteilungEinesAnderenEinkaufsortsVerschoben() throws Exception {
		Einkaufsort tMarkt = (Einkaufsort) tDB.tFuegeHinzu("Wochenmarkt", 15);
		tMarkt.boFuegeAbteilungHinzu("Obst");
		// The shop box is refreshed after Wochenmarkt is added directly in Daten, so the editor
		// can offer it.
		Programm.vEdt(() -> ZutatGui.getZutatGui().vAktualisiereEinkaufsort());
		ZutatGui tGui = tEditor(1);
		vNeu(tGui, "Apfel");
		Programm.vEdt(() -> {
			((JComboBox<?>) feld(tGui, "tEinkaufsortBox")).setSelectedItem("Wochenmarkt");
			((JComboBox<?>) feld(tGui, "tAbteilungBox")).setSelectedItem("Obst");
		});
		Abteilung tObst = tMarkt.tHoleAbteilung("Obst");
		Zutat tApfel = (Zutat) tDB.tHole("Apfel", 2);
		// Choosing the shop and then the department sets the Zutat's department to Obst and adds
		// it to Obst's list.
		assertSame(tObst, tApfel.gettEinkaufsabteilung());
		assertTrue(tObst.gettZutaten().contains(tApfel));

		// One undo moves the Zutat out of Obst again.
		Programm.vEdt(() -> tStart.vUndo());
		assertNotSame(tObst, tApfel.gettEinkaufsabteilung());
	}

	/**
	 * Local wrapper around Assert.assertNotSame, which is not among the static imports.
	 */
	private static void assertNotSame(Object a, Object b) {
		org.junit.Assert.assertNotSame(a, b);
	}

	@Test
	public void zutatUmbenennenNeuAnlegenUndAbbrechen() throws Exception {
		ZutatGui tGui = tEditor(1);
		vNeu(tGui, "Quark");
		JTextField tName = feld(tGui, "tTextFieldName");
		// Umbenennen renames in place and keeps the list selection on the new name; stNeuAnlegen
		// adds a second entry, and stAbbrechen creates nothing and restores the current name.
		Programm.vEingabeMitDialog(tName, "Magerquark", Main.gettSprache().stUmbenennen);
		assertNull(tDB.tHole("Quark", 2));
		assertNotNull(tDB.tHole("Magerquark", 2));
		assertEquals("Magerquark", tStart.getZf().tGetZutatenListe().getSelectedValue());

		Programm.vEingabeMitDialog(tName, "Sahnequark", Main.gettSprache().stNeuAnlegen);
		assertNotNull(tDB.tHole("Magerquark", 2));
		assertNotNull(tDB.tHole("Sahnequark", 2));

		Programm.vEingabeMitDialog(tName, "Speisequark", Main.gettSprache().stAbbrechen);
		assertNull(tDB.tHole("Speisequark", 2));
		assertEquals("Sahnequark", tName.getText());
	}

	@Test
	public void vergebenerOderLeererNameWirdAbgelehnt() throws Exception {
		tDB.tFuegeHinzu("Seife", 6);
		ZutatGui tGui = tEditor(1);
		// A name already held by a NonFood is refused for a Zutat: no Zutat Seife exists, the
		// field is emptied and coloured, and the message names Seife.
		vNeu(tGui, "Seife");
		JTextField tName = feld(tGui, "tTextFieldName");
		assertNull(tDB.tHole("Seife", 2));
		assertEquals("", tName.getText());
		assertEquals(Konstanten.tFehlerFarbe, tName.getBackground());
		assertTrue(Programm.stLetzterFehler().contains("Seife"));

		vNeu(tGui, "Ei");
		// An empty name restores Ei and sets stLeerFehler.
		Programm.vEingabe(tName, "");
		assertEquals("Ei", tName.getText());
		assertEquals(Main.gettFehler().stLeerFehler, Programm.stLetzterFehler());
	}

	@Test
	public void zutatLoeschen() throws Exception {
		ZutatGui tGui = tEditor(1);
		vNeu(tGui, "Hefe");
		// Yes in the confirmation removes Hefe from Daten and from the list returned by
		// tHoleZutatenliste(false).
		Programm.vMitDialog(() -> ((JButton) feld(tGui, "tLoeschen")).doClick(), UIManager.getString("OptionPane.yesButtonText"));
		assertNull(tDB.tHole("Hefe", 2));
		assertFalse(tDB.tHoleZutatenliste(false).contains("Hefe"));
	}

	@Test
	public void drogerieartikelAnlegenVerschiebenUmbenennenLoeschen() throws Exception {
		Einkaufsort tDrogerie = (Einkaufsort) tDB.tFuegeHinzu("Drogeriemarkt", 15);
		tDrogerie.boFuegeAbteilungHinzu("Pflege");
		ZutatGui tGui = tEditor(2);
		// On tab 2 the shelf-life spinner is not showing, so NonFood entries do not offer it.
		assertFalse(((JSpinner) feld(tGui, "tMindestHaltESpinner")).isShowing());
		vNeu(tGui, "Zahnpasta");
		NonFood tZahnpasta = (NonFood) tDB.tHole("Zahnpasta", 6);
		assertNotNull(tZahnpasta);
		assertEquals("Zahnpasta", tStart.getNf().getNonFoodListe().getSelectedValue());

		Programm.vEdt(() -> {
			((JComboBox<?>) feld(tGui, "tEinkaufsortBox")).setSelectedItem("Drogeriemarkt");
			((JComboBox<?>) feld(tGui, "tAbteilungBox")).setSelectedItem("Pflege");
		});
		// Choosing Drogeriemarkt and then Pflege sets the department of the NonFood.
		assertSame(tDrogerie.tHoleAbteilung("Pflege"), tZahnpasta.gettEinkaufsabteilung());

		Programm.vEingabeMitDialog(feld(tGui, "tTextFieldName"), "Zahncreme", Main.gettSprache().stUmbenennen);
		assertNull(tDB.tHole("Zahnpasta", 6));
		// Renaming keeps the same NonFood object under Zahncreme.
		assertSame(tZahnpasta, tDB.tHole("Zahncreme", 6));

		Programm.vMitDialog(() -> ((JButton) feld(tGui, "tLoeschen")).doClick(), UIManager.getString("OptionPane.yesButtonText"));
		assertNull(tDB.tHole("Zahncreme", 6));
		// Deleting also removes the entry from the Pflege department's list.
		assertFalse(tDrogerie.tHoleAbteilung("Pflege").gettZutaten().contains(tZahnpasta));
	}
}
