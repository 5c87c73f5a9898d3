/*
 * Drives the shop editor EinkaufsortGui through its Swing widgets on the event thread and checks
 * the effects in the shared Daten. Setup starts the program and selects right tab 2 before
 * fetching the editor. tNeu creates a shop by clicking the new button and typing a name, then
 * looks it up. The tests cover creating, renaming and deleting a shop, the selection of a new shop
 * in the tree, refusal for stDATENAllgemeinerEinkaufsort, and departments holding Zutat and
 * NonFood entries.
 */
package EP.GUI.MAINTAB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import EP.DATEN.Abteilung;
import EP.DATEN.Einkaufsort;
import EP.DATEN.NonFood;
import EP.DATEN.Zutat;
import EP.DB.Daten;
import EP.GUI.AbteilungenTabellenModel;
import EP.GUI.StartGui;
import EP.Main;
import EP.Programm;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.Test;

public class EinkaufsortGuiTest {

	private StartGui tStart;
	private Daten tDB;
	private EinkaufsortGui tGui;

	@Before
	public void vStarte() throws Exception {
		tStart = Programm.tStarte();
		tDB = Main.gettDatenbank();
		Programm.vEdt(() -> tStart.getTabRechts().setSelectedIndex(2));
		tGui = EinkaufsortGui.getEinkaufsortGui();
	}

	private JTextField tName() throws Exception {
		return Programm.tFeld(tGui, "tNametxt");
	}

	private Einkaufsort tNeu(String stName) throws Exception {
		JButton tNeu = Programm.tFeld(tGui, "tNeu");
		Programm.vEdt(tNeu::doClick);
		Programm.vEingabe(tName(), stName);
		// Returns null if the typed name was not taken over; callers check for that with
		// assertNotNull.
		return (Einkaufsort) tDB.tHole(stName, 15);
	}

	/**
	 * Returns the button at index iKnopf inside the first child of the named panel; in the tests,
	 * index 0 adds a department and index 1 removes the selected one.
	 */
	private JButton tKnopf(String stPanel, int iKnopf) throws Exception {
		JPanel tPanel = Programm.tFeld(tGui, stPanel);
		return (JButton) ((Container) tPanel.getComponent(0)).getComponent(iKnopf);
	}

	@Test
	public void einkaufsortAnlegenUmbenennenLoeschen() throws Exception {
		Einkaufsort tOrt = tNeu("Bäckerei");
		assertNotNull(tOrt);
		assertTrue(tDB.tHoleEinkaufsortliste().contains("Bäckerei"));
		// Renaming keeps the same Einkaufsort object under the new name, as assertSame shows.
		Programm.vEingabeMitDialog(tName(), "Bäckerei Korn", Main.gettSprache().stUmbenennen);
		assertNull(tDB.tHole("Bäckerei", 15));
		assertSame(tOrt, tDB.tHole("Bäckerei Korn", 15));

		JButton tLoeschen = Programm.tFeld(tGui, "tLoeschen");
		// Delete asks for confirmation, and yes removes the shop.
		Programm.vMitDialog(tLoeschen::doClick, UIManager.getString("OptionPane.yesButtonText"));
		assertNull(tDB.tHole("Bäckerei Korn", 15));
	}

	@Test
	public void neuerEinkaufsortWirdUnterAufgeklapptenGewaehlt() throws Exception {
		tNeu("Aldi");
		JTree tBaum = tStart.gettEinkaufsorteClass().getEinkaufsortBaum();
		// getRowCount grows while rows expand, so the loop also reaches rows revealed by earlier
		// expansions; every branch is open before the second shop is added.
		Programm.vEdt(() -> {
			for (int i = 0; i < tBaum.getRowCount(); i++)
				tBaum.expandRow(i);
		});
		tNeu("Zeta Markt");
		// The new shop must still be selected in the expanded tree and shown in the name field.
		assertEquals("Zeta Markt", tName().getText());
		assertEquals("Zeta Markt", tStart.gettEinkaufsorteClass().stHoleSelektierteEinkaufsorte());
	}

	@Test
	public void allgemeinerEinkaufsortBleibt() throws Exception {
		String stAllgemein = Main.gettSprache().stDATENAllgemeinerEinkaufsort;
		Programm.vEdt(() -> tStart.gettEinkaufsorteClass().vSelektiere(stAllgemein));
		assertEquals(stAllgemein, tName().getText());
		// Renaming the general shop is refused: the field reverts, no Supermarkt appears, the last
		// error names the entry, and boLoesche also returns false for it.
		Programm.vEingabe(tName(), "Supermarkt");
		assertEquals(stAllgemein, tName().getText());
		assertNotNull(tDB.tHole(stAllgemein, 15));
		assertNull(tDB.tHole("Supermarkt", 15));
		assertTrue(Programm.stLetzterFehler().contains(stAllgemein));
		assertFalse(tDB.boLoesche(stAllgemein, 15));
	}

	@Test
	public void abteilungenUndIhreZutatenUndDrogerieartikel() throws Exception {
		Einkaufsort tOrt = tNeu("Markthalle");
		AbteilungenTabellenModel tAbteilungen = tGui.getAbteilungenTabellenModel();
		// The unchecked wrapper lets the button lookup run inside the lambda passed to vEdt.
		Programm.vEdt(() -> tKnopfUnchecked("tButtonTabelle", 0).doClick());
		// A new department gets the name stDATENAbteilung; its position in gettAbteilungen is used
		// as its table row, which setValueAt renames to Brot.
		assertNotNull(tOrt.tHoleAbteilung(Main.gettSprache().stDATENAbteilung));
		int iNeu = tOrt.gettAbteilungen().indexOf(tOrt.tHoleAbteilung(Main.gettSprache().stDATENAbteilung));
		Programm.vEdt(() -> tAbteilungen.setValueAt("Brot", iNeu, 0));
		Abteilung tBrot = tOrt.tHoleAbteilung("Brot");
		assertNotNull(tBrot);

		// Zutat und Drogerieartikel in die Abteilung, neue Namen werden angelegt
		JTable tTabelle = Programm.tFeld(tGui, "tTabelleAbteilungen");
		TabelleModelZutatenNonFood tInhalt = tGui.getTabelleModelZutatenNonFood();
		// The department row is selected first so the item table works on Brot; each new entry is
		// named in row 0, column 0 for a Zutat and column 1 for a NonFood, as the lookups below
		// confirm.
		Programm.vEdt(() -> {
			tTabelle.setRowSelectionInterval(tOrt.gettAbteilungen().indexOf(tBrot), tOrt.gettAbteilungen().indexOf(tBrot));
			tInhalt.vNeuenEintragErstellen();
			tInhalt.setValueAt("Roggenbrot", 0, 0);
			tInhalt.vNeuenEintragErstellen();
			tInhalt.setValueAt("Brotbeutel", 0, 1);
		});
		Zutat tRoggenbrot = (Zutat) tDB.tHole("Roggenbrot", 2);
		NonFood tBeutel = (NonFood) tDB.tHole("Brotbeutel", 6);
		assertSame(tBrot, tRoggenbrot.gettEinkaufsabteilung());
		assertSame(tBrot, tBeutel.gettEinkaufsabteilung());
		// Both entries count in gettZutaten, so that list holds NonFood items as well as Zutat.
		assertEquals(2, tBrot.gettZutaten().size());
		// Die Platzhalter der neuen Zeilen landen in keiner Abteilung
		Einkaufsort tAllgemeinerOrt = (Einkaufsort) tDB.tHole(Main.gettSprache().stDATENAllgemeinerEinkaufsort, 15);
		// Each entry left in that department must be found in Daten under its own name, using the
		// lookup that matches its class.
		for (NonFood tEintrag : tAllgemeinerOrt.tHoleAbteilung(Main.gettSprache().stDATENAllgemeineAbteilung).gettZutaten())
			assertNotNull(tEintrag.getStName(), tDB.tHole(tEintrag.getStName(), tEintrag instanceof Zutat ? 2 : 6));
		// Die Zutat zeigt im Zutaten-Editor, wo sie eingekauft wird
		Programm.vEdt(() -> {
			// Left tab 1 with Roggenbrot selected makes ZutatGui show it, and its shop box must
			// read Markthalle.
			tStart.getTabLinks().setSelectedIndex(1);
			tStart.getZf().tGetZutatenListe().setSelectedValue("Roggenbrot", true);
		});
		assertEquals("Markthalle", ((javax.swing.JComboBox<?>) Programm.tFeld(ZutatGui.getZutatGui(), "tEinkaufsortBox")).getSelectedItem());

		// Abteilung umbenennen (Dialog) und entfernen: ihr Inhalt geht in die allgemeine Abteilung des allgemeinen Einkaufsorts
		int iBrot = tOrt.gettAbteilungen().indexOf(tBrot);
		// A rename through the table asks for confirmation, and the same Abteilung object remains
		// under Backwaren.
		Programm.vMitDialog(() -> tAbteilungen.setValueAt("Backwaren", iBrot, 0), Main.gettSprache().stUmbenennen);
		assertSame(tBrot, tOrt.tHoleAbteilung("Backwaren"));
		int iBackwaren = tOrt.gettAbteilungen().indexOf(tBrot);
		Programm.vMitDialog(() -> {
			tTabelle.setRowSelectionInterval(iBackwaren, iBackwaren);
			tKnopfUnchecked("tButtonTabelle", 1).doClick();
		}, UIManager.getString("OptionPane.yesButtonText"));
		assertNull(tOrt.tHoleAbteilung("Backwaren"));
		Einkaufsort tAllgemein = (Einkaufsort) tDB.tHole(Main.gettSprache().stDATENAllgemeinerEinkaufsort, 15);
		// The new owner is checked through gettOrt on each item's department.
		assertSame(tAllgemein, tRoggenbrot.gettEinkaufsabteilung().gettOrt());
		assertSame(tAllgemein, tBeutel.gettEinkaufsabteilung().gettOrt());
	}

	/**
	 * Turns the checked exception of tKnopf into IllegalStateException so the lookup can be used
	 * inside lambdas.
	 */
	private JButton tKnopfUnchecked(String stPanel, int iKnopf) {
		try {
			return tKnopf(stPanel, iKnopf);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
