/*
 * Drives the category and meal-type editor (Kategorie_EssenstypGui) of the running StartGui
 * through creating, renaming, editing rules and deleting, and checks each effect in the Daten
 * store from Main.gettDatenbank. Editor parts are reached by their field names through
 * Programm.tFeld. GUI actions are passed to Programm.vEdt, and dialogs are answered through
 * vMitDialog or vEingabeMitDialog. The last two tests call Regel directly. One checks whether a
 * rule applies under daily, weekly, monthly and yearly repetition. The other checks how
 * vAktualisieren moves a period that lies in the past.
 */
package EP.GUI.MAINTAB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import EP.DATEN.Essenstyp;
import EP.DATEN.Kategorie;
import EP.DATEN.Regel;
import EP.DB.Daten;
import EP.GUI.LISTENER.TabellenFocusListener;
import EP.GUI.StartGui;
import EP.GUI.Tabelle_Regeln;
import EP.Main;
import EP.Programm;
import EP.UTIL.Hilfsmethoden;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.Test;

public class KategorieEssenstypGuiTest {

	private StartGui tStart;
	private Daten tDB;

	@Before
	public void vStarte() throws Exception {
		// Refetched before each test, so every test uses the GUI and database that
		// Programm.tStarte and Main hand out at that moment.
		tStart = Programm.tStarte();
		tDB = Main.gettDatenbank();
	}

	private static Date tTag(int iJahr, int iMonat, int iTag) {
		// The month argument is 1-based and shifted to Calendar's 0-based index, so tTag(2027, 3,
		// 1) sets index 2, March. set(year, month, day) replaces only those three fields and keeps
		// the rest of the calendar from tErstelleNeuenKalender, so expected and actual dates built
		// this way compare equal.
		Calendar tKalender = Hilfsmethoden.tErstelleNeuenKalender(new Date());
		tKalender.set(iJahr, iMonat - 1, iTag);
		return tKalender.getTime();
	}

	/** Legt über das Namensfeld des Editors an und liefert den Editor. */
	private Kategorie_EssenstypGui tNeu(Kategorie_EssenstypGui tGui, String stName) throws Exception {
		// The tNeu click comes before the name is typed, so the name goes to what the click
		// prepared. The same editor is returned so the caller can keep using it.
		JButton tNeu = Programm.tFeld(tGui, "tNeu");
		Programm.vEdt(tNeu::doClick);
		Programm.vEingabe(Programm.tFeld(tGui, "tKategorieNameTextFeld"), stName);
		return tGui;
	}

	private void vNeueRegel(Kategorie_EssenstypGui tGui) throws Exception {
		// The plus button is the JButton that Programm.tSuche finds inside the tTabelleButton
		// panel. After one click the test expects exactly one new rule.
		JPanel tKnoepfe = Programm.tFeld(tGui, "tTabelleButton");
		JButton tPlus = Programm.tSuche(tKnoepfe, JButton.class);
		Programm.vEdt(tPlus::doClick);
	}

	@Test
	public void kategorieAnlegenUmbenennenRegelnUndLoeschen() throws Exception {
		// Index 0 of the right-hand tab pane shows the category editor used below.
		Programm.vEdt(() -> tStart.getTabRechts().setSelectedIndex(0));
		Kategorie_EssenstypGui tGui = tNeu(tStart.getKategorieGui(), "Vegetarisch");
		// The Kategorie is fetched once and kept. The rule checks after the rename still use this
		// reference, which shows that renaming keeps the same object.
		Kategorie tKategorie = (Kategorie) tDB.tHole("Vegetarisch", 7);
		assertNotNull(tKategorie);
		// Creating the entry also selects it in the category tree, so the selection path text
		// contains the new name.
		assertTrue(tStart.gettKategorienClass().getKategorienBaum().getSelectionPath().toString().contains("Vegetarisch"));

		JTextField tName = Programm.tFeld(tGui, "tKategorieNameTextFeld");
		// The rename is confirmed in a dialog with the language's rename label. Afterwards only
		// the new name resolves, so the old key is removed and not kept as a duplicate.
		Programm.vEingabeMitDialog(tName, "Vegan", Main.gettSprache().stUmbenennen);
		assertNull(tDB.tHole("Vegetarisch", 7));
		assertNotNull(tDB.tHole("Vegan", 7));

		// Regel: nie, als Ausnahme (gilt dann immer), Zeitraum, inaktiv
		vNeueRegel(tGui);
		// One click adds exactly one rule to the category held since before the rename.
		assertEquals(1, tKategorie.gettRegelliste().size());
		Regel tRegel = tKategorie.gettRegelliste().get(0);
		Tabelle_Regeln tRegeln = Programm.tFeld(tGui, "tTabelle_Regeln");
		JTable tTabelle = Programm.tFeld(tGui, "tRegelnTabelle");
		JTextField tVon = Programm.tFeld(tGui, "tVon");
		// der Editor des Anfangsdatums ist nach dem Anlegen offen: wie ein Benutzer eingeben und bestätigen
		Programm.vEdt(() -> {
			// A two-digit year, 27, is entered here and is expected to be read as 2027 in the
			// assertion below.
			tVon.setText("01.03.27");
			// stopCellEditing commits the typed start date through the open editor. The next two
			// writes go straight into the model: column 1 holds the end date and column 3 the
			// never value.
			tTabelle.getCellEditor().stopCellEditing();
			tRegeln.setValueAt("05.03.27", 0, 1);
			tRegeln.setValueAt(Main.gettSprache().stNie, 0, 3);
		});
		assertEquals(tTag(2027, 3, 1), tRegel.gettStartdatum());
		assertEquals(tTag(2027, 3, 5), tRegel.gettEnddatum());
		// Column 3 set to the language's never value makes isBoSollGelten false.
		assertFalse(tRegel.isBoSollGelten());
		assertEquals(Main.gettSprache().stNie, tRegeln.getValueAt(0, 3));
		// Turning on the exception flag in column 4 also flips isBoSollGelten to true, although
		// column 3 was set to never just before.
		Programm.vEdt(() -> tRegeln.setValueAt(Main.gettSprache().stJa, 0, 4));
		assertTrue(tRegel.isBoIstAusnahme());
		assertTrue(tRegel.isBoSollGelten());
		Programm.vEdt(() -> {
			// 31 February does not exist, so the model reports stUngültigesDatum and leaves the
			// start at 1 March. The column 5 write in the same batch still applies and deactivates
			// the rule.
			tRegeln.setValueAt("31.02.27", 0, 0);
			tRegeln.setValueAt(Main.gettSprache().stNein, 0, 5);
		});
		assertEquals(Main.gettFehler().stUngültigesDatum, Programm.stLetzterFehler());
		assertEquals(tTag(2027, 3, 1), tRegel.gettStartdatum());
		assertFalse(tRegel.isBoAktiv());

		// Regel löschen
		JPanel tKnoepfe = Programm.tFeld(tGui, "tTabelleButton");
		// The minus button is the second child of the first component inside the tTabelleButton
		// panel, so this path depends on the panel's layout order.
		JButton tMinus = (JButton) ((java.awt.Container) tKnoepfe.getComponent(0)).getComponent(1);
		Programm.vEdt(() -> {
			// A row is selected before the click because the minus button works on the selected
			// rule. Removal empties the category's list and also drops the rule from the
			// database's category rule list.
			tTabelle.setRowSelectionInterval(0, 0);
			tMinus.doClick();
		});
		assertTrue(tKategorie.gettRegelliste().isEmpty());
		assertFalse(tDB.gettKategorieRegelliste().contains(tRegel));

		JButton tLoeschen = Programm.tFeld(tGui, "tLoeschen");
		// The delete confirmation is answered with the Yes text from UIManager, not with a
		// language string.
		Programm.vMitDialog(tLoeschen::doClick, UIManager.getString("OptionPane.yesButtonText"));
		assertNull(tDB.tHole("Vegan", 7));
	}

	@Test
	public void mahlzeitAnlegenMitStandardregelUmbenennenLoeschen() throws Exception {
		// Index 1 of the right-hand tab pane shows the meal-type editor.
		Programm.vEdt(() -> tStart.getTabRechts().setSelectedIndex(1));
		Kategorie_EssenstypGui tGui = tNeu(tStart.getEssenstypGui(), "Frühstück");
		Essenstyp tFruehstueck = (Essenstyp) tDB.tHole("Frühstück", 9);
		assertNotNull(tFruehstueck);
		// Unlike a new category, a new meal type starts with one rule, and that rule applies.
		assertEquals(1, tFruehstueck.gettRegelliste().size());
		Regel tStandard = tFruehstueck.gettRegelliste().get(0);
		assertTrue(tStandard.isBoSollGelten());
		// Regeln einer Mahlzeit sind nie Ausnahmen und gelten immer
		tStandard.setBoIstAusnahme(true);
		tStandard.setBoSollGelten(false);
		// The setters refuse both changes, so the rule keeps exception false and applies true.
		assertFalse(tStandard.isBoIstAusnahme());
		assertTrue(tStandard.isBoSollGelten());
		// "aktiv" wird beim Verlassen der Zelle übernommen, obwohl Spalten ausgeblendet sind
		JTable tTabelle = Programm.tFeld(tGui, "tRegelnTabelle");
		java.awt.Window tVorschlaege = Programm.tFeld(tGui, "tSuchfensterRegel");
		Programm.vEdt(() -> {
			// Column 5 is a model index. convertColumnIndexToView maps it to its visible position
			// in the table.
			tTabelle.editCellAt(0, tTabelle.convertColumnIndexToView(5));
			JTextField tFeld = (JTextField) tTabelle.getEditorComponent();
			tFeld.setText(Main.gettSprache().stNein);
			// The suggestion window is hidden first. Then only the TabellenFocusListener instances
			// get a synthetic FOCUS_LOST, and that handling writes the typed no into the rule.
			tVorschlaege.setVisible(false);
			for (FocusListener tListener : tFeld.getFocusListeners())
				if (tListener instanceof TabellenFocusListener)
					tListener.focusLost(new FocusEvent(tFeld, FocusEvent.FOCUS_LOST));
			// The edit is cancelled rather than stopped, so the inactive state checked below can
			// only come from the focus-loss handling.
			tTabelle.getCellEditor().cancelCellEditing();
		});
		assertFalse(tStandard.isBoAktiv());

		JTextField tName = Programm.tFeld(tGui, "tKategorieNameTextFeld");
		Programm.vEingabeMitDialog(tName, "Morgenessen", Main.gettSprache().stUmbenennen);
		assertNull(tDB.tHole("Frühstück", 9));
		assertNotNull(tDB.tHole("Morgenessen", 9));

		JButton tLoeschen = Programm.tFeld(tGui, "tLoeschen");
		Programm.vMitDialog(tLoeschen::doClick, UIManager.getString("OptionPane.yesButtonText"));
		assertNull(tDB.tHole("Morgenessen", 9));
		// Deleting the meal type also removes its default rule from the database's meal-type rule
		// list.
		assertFalse(tDB.gettEssenstypRegelliste().contains(tStandard));
	}

	@Test
	public void allgemeineMahlzeitBleibt() throws Exception {
		// The general meal type is built in, and this test expects it to survive both renaming and
		// deleting.
		String stAllgemein = Main.gettSprache().stDATENAllgemeinerEssenstyp;
		Programm.vEdt(() -> {
			tStart.getTabRechts().setSelectedIndex(1);
			tStart.gettEssenstypenClass().vSelektiere(stAllgemein);
		});
		Kategorie_EssenstypGui tGui = tStart.getEssenstypGui();
		JTextField tName = Programm.tFeld(tGui, "tKategorieNameTextFeld");
		assertEquals(stAllgemein, tName.getText());
		// Typing another name is rejected: the field reverts to the old name, the entry remains,
		// and the reported error contains the general name.
		Programm.vEingabe(tName, "Irgendwann");
		assertEquals(stAllgemein, tName.getText());
		assertNotNull(tDB.tHole(stAllgemein, 9));
		assertTrue(Programm.stLetzterFehler().contains(stAllgemein));

		JButton tLoeschen = Programm.tFeld(tGui, "tLoeschen");
		Programm.vMitDialog(tLoeschen::doClick, UIManager.getString("OptionPane.yesButtonText"));
		// Even after the deletion is confirmed, the general meal type can still be found.
		assertNotNull(tDB.tHole(stAllgemein, 9));
	}

	@Test(timeout = 20000)
	public void regelZeitraeumeUndWiederholungen() throws Exception {
		// The rule is built with only the database and is tested without any category or GUI.
		Regel tRegel = new Regel(null, null, tDB);
		tRegel.settStartdatum(tTag(2027, 1, 4));	// Montag
		tRegel.settEnddatum(tTag(2027, 1, 5));
		// The period runs from 4 to 5 January, two days, and rate 3 repeats it every 3 days. So 5
		// January applies, 6 January does not, 7 January opens the next period, and 3 January lies
		// before the first start.
		tRegel.setiWiederholRate(3);
		// täglich: alle 3 Tage für 2 Tage
		assertTrue(tRegel.boRegelGilt(tTag(2027, 1, 5)));
		assertFalse(tRegel.boRegelGilt(tTag(2027, 1, 6)));
		assertTrue(tRegel.boRegelGilt(tTag(2027, 1, 7)));
		assertFalse(tRegel.boRegelGilt(tTag(2027, 1, 3)));
		// eine Wiederholrate von 0 wird nicht übernommen: die Prüfung käme sonst nie an ein Ende
		tRegel.setiWiederholRate(0);
		// Because rate 0 is not taken over, the rate stays 3, and 6 January still falls between
		// periods.
		assertFalse(tRegel.boRegelGilt(tTag(2027, 1, 6)));
		// wöchentlich: alle 3 Wochen, nur dienstags
		tRegel.vSetzeWoechentlich(false, true, false, false, false, false, false);
		assertFalse(tRegel.boRegelGilt(tTag(2027, 1, 4)));
		assertTrue(tRegel.boRegelGilt(tTag(2027, 1, 5)));
		assertFalse(tRegel.boRegelGilt(tTag(2027, 1, 12)));
		assertTrue(tRegel.boRegelGilt(tTag(2027, 1, 26)));
		// monatlich und jährlich
		tRegel.vSetzeMonatlich();
		// With monthly repetition at rate 3, 4 April is three months after 4 January and applies,
		// while 4 February is only one month after and does not.
		assertTrue(tRegel.boRegelGilt(tTag(2027, 4, 4)));
		assertFalse(tRegel.boRegelGilt(tTag(2027, 2, 4)));
		tRegel.vSetzeJaehrlich();
		// With yearly repetition at rate 3, 5 January 2030 is three years on and applies, while
		// 2028 is only one year on.
		assertTrue(tRegel.boRegelGilt(tTag(2030, 1, 5)));
		assertFalse(tRegel.boRegelGilt(tTag(2028, 1, 5)));
		// Ende nie vor dem Anfang; inaktive Regeln gelten nie
		tRegel.settEnddatum(tTag(2026, 1, 1));
		// An end date before the start is not stored as given. The end becomes the start date, 4
		// January 2027.
		assertEquals(tTag(2027, 1, 4), tRegel.gettEnddatum());
		tRegel.setBoAktiv(false);
		assertFalse(tRegel.boRegelGilt(tTag(2027, 1, 4)));
	}

	@Test
	public void regelzeitraumRuecktAufHeuteVor() throws Exception {
		Regel tRegel = new Regel(null, null, tDB);
		Calendar tVor10Tagen = Hilfsmethoden.tErstelleNeuenKalender(new Date());
		tVor10Tagen.add(Calendar.DAY_OF_MONTH, -10);
		tRegel.settStartdatum(tVor10Tagen.getTime());
		tRegel.settEnddatum(tVor10Tagen.getTime());
		tRegel.setiWiederholRate(7);
		// Start and end lie 10 days back and the rate is 7. vAktualisieren moves the one-day
		// period forward in steps of 7, from -10 to -3 and then to +4, the first step not in the
		// past, so the start becomes four days from today.
		tRegel.vAktualisieren();
		Calendar tErwartet = Hilfsmethoden.tErstelleNeuenKalender(new Date());
		tErwartet.add(Calendar.DAY_OF_MONTH, 4);
		assertEquals(tErwartet.getTime(), tRegel.gettStartdatum());
	}
}
