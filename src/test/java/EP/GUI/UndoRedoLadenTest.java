/*
 * Exercises undo and redo for edits made through the GUI, and the save-as and load actions of the
 * main window. Before each test the program is started and the first left tab is selected; helpers
 * read the visible dish list and click buttons looked up by field name on the start window. Undo
 * and redo work on one history, so each undo in the long test reverts only the step just before
 * it.
 */
package EP.GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import EP.DATEN.Gericht;
import EP.DB.Daten;
import EP.GUI.MAINTAB.GerichteGui;
import EP.Main;
import EP.Programm;
import EP.UTIL.Hilfsmethoden;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.Before;
import org.junit.Test;

public class UndoRedoLadenTest {

	private StartGui tStart;
	private Daten tDB;

	@Before
	public void vStarte() throws Exception {
		tStart = Programm.tStarte();
		tDB = Main.gettDatenbank();
		Programm.vEdt(() -> tStart.getTabLinks().setSelectedIndex(0));
	}

	/**
	 * Compares each list element with equals against the name, so it matches only when the model
	 * holds the name string itself.
	 */
	private boolean boInGerichteliste(String stName) {
		ListModel<?> tModell = tStart.getGf().getjListGerichte().getModel();
		for (int i = 0; i < tModell.getSize(); i++)
			if (tModell.getElementAt(i).equals(stName))
				return true;
		return false;
	}

	private void vKlicke(String stKnopf) throws Exception {
		JButton tKnopf = Programm.tFeld(tStart, stKnopf);
		Programm.vEdt(tKnopf::doClick);
	}

	@Test
	public void aenderungenWerdenRueckgaengigGemachtUndWiederhergestellt() throws Exception {
		JButton tNeu = Programm.tFeld(GerichteGui.getGerichteGui(), "tNeu");
		Programm.vEdt(tNeu::doClick);
		JTextField tName = Programm.tFeld(GerichteGui.getGerichteGui(), "tTextFieldName");
		Programm.vEingabe(tName, "Lasagne");
		assertTrue(boInGerichteliste("Lasagne"));

		vKlicke("tButtonUnDo");
		// Kind 1 is used for dishes throughout, as the casts to Gericht show.
		assertNull(tDB.tHole("Lasagne", 1));
		assertFalse(boInGerichteliste("Lasagne"));
		vKlicke("tButtonReDo");
		assertNotNull(tDB.tHole("Lasagne", 1));
		assertTrue(boInGerichteliste("Lasagne"));

		// Geänderte Personenzahl
		Programm.vEdt(() -> tStart.getGf().getjListGerichte().setSelectedValue("Lasagne", true));
		JSpinner tPersonen = Programm.tFeld(GerichteGui.getGerichteGui(), "tPersonenanzahlSpinner");
		Programm.vEdt(() -> tPersonen.setValue(4));
		assertEquals(4, ((Gericht) tDB.tHole("Lasagne", 1)).getsPersonenzahl());
		vKlicke("tButtonUnDo");
		assertEquals(1, ((Gericht) tDB.tHole("Lasagne", 1)).getsPersonenzahl());
		vKlicke("tButtonReDo");
		assertEquals(4, ((Gericht) tDB.tHole("Lasagne", 1)).getsPersonenzahl());

		// Feste Personenzahl: die Kopie für das Rückgängigmachen behält, ob das Gericht zerteilbar ist
		JCheckBox tFest = Programm.tFeld(GerichteGui.getGerichteGui(), "tPersonengroesseFestCheck");
		Programm.vEdt(() -> tStart.getGf().getjListGerichte().setSelectedValue("Lasagne", true));
		Programm.vEdt(() -> tFest.setSelected(true));
		assertFalse(((Gericht) tDB.tHole("Lasagne", 1)).isBoZerteilbar());
		// Undo restores only the divisible flag; the count of 4 from the earlier step stays.
		vKlicke("tButtonUnDo");
		assertTrue(((Gericht) tDB.tHole("Lasagne", 1)).isBoZerteilbar());
		assertEquals(4, ((Gericht) tDB.tHole("Lasagne", 1)).getsPersonenzahl());

		// Einkauf
		Calendar tMorgen = Hilfsmethoden.tErstelleNeuenKalender(new Date());
		tMorgen.add(Calendar.DAY_OF_MONTH, 1);
		Programm.vEdt(() -> {
			tStart.getKF().boSelektiereDatum(tMorgen.getTime(), false, false);
			tStart.getKF().vFuegeEinkaufHinzu();
		});
		assertNotNull(tDB.tHoleEinkauf(tMorgen.getTime()));
		vKlicke("tButtonUnDo");
		assertNull(tDB.tHoleEinkauf(tMorgen.getTime()));
		vKlicke("tButtonReDo");
		assertNotNull(tDB.tHoleEinkauf(tMorgen.getTime()));
		// Once the last undone step is redone, nothing is left to redo, so the button is disabled.
		assertFalse(((JButton) Programm.tFeld(tStart, "tButtonReDo")).isEnabled());
	}

	@Test
	public void speichernUnterSchreibtZweiteDatei() throws Exception {
		tDB.tFuegeHinzu("Risotto", 1);
		File tDatei = new File("kopie.dat").getAbsoluteFile();
		// Deleting first makes the exists() check below prove that this save wrote the file.
		tDatei.delete();
		JMenu tProgramm = Programm.tFeld(tStart, "tProgramm");
		JMenuItem tSpeichernUnter = null;
		// Separators come back from getItem as null and are skipped; if no label matches,
		// tSpeichernUnter stays null and the click below fails.
		for (int i = 0; i < tProgramm.getItemCount(); i++)
			if (tProgramm.getItem(i) != null && Main.gettSprache().stSpeichernUnter.equals(tProgramm.getItem(i).getText()))
				tSpeichernUnter = tProgramm.getItem(i);
		Programm.vMitDialogDatei(tSpeichernUnter::doClick, tDatei);
		assertTrue(tDatei.exists());

		// A separate Daten loads the settings and then the file, so equal dish lists show that the
		// file holds the live data.
		Daten tGelesen = new Daten();
		tGelesen.boLadeEinstellungen();
		assertTrue(tGelesen.boLadeDaten(tDatei));
		assertEquals(tDB.tHoleGerichteliste(), tGelesen.tHoleGerichteliste());
		assertTrue(tGelesen.tHoleGerichteliste().contains("Risotto"));
	}

	@Test
	public void ladenErsetztDieDatenUndZeigtSie() throws Exception {
		File tDatei = new File("anderer.dat").getAbsoluteFile();
		Daten tAndere = new Daten();
		tAndere.boLadeEinstellungen();
		// Loading a file that does not exist leaves tAndere with a fresh data set to fill.
		tAndere.boLadeDaten(new File("fehlt.dat"));
		tAndere.tFuegeHinzu("Gulasch", 1);
		assertTrue(tAndere.boSpeichereDaten(tDatei));
		// Pizza exists only in the live data, so its absence after loading shows the data were
		// replaced, not merged.
		tDB.tFuegeHinzu("Pizza", 1);

		JButton tLaden = Programm.tFeld(tStart, "tButtonLaden");
		assertTrue(((javax.swing.JMenuBar) Programm.tFeld(tStart, "tFensterMenu")).isAncestorOf(tLaden));
		Programm.vMitDialogDatei(tLaden::doClick, tDatei);
		assertNull(tDB.tHole("Pizza", 1));
		assertNotNull(tDB.tHole("Gulasch", 1));
		assertTrue(boInGerichteliste("Gulasch"));
		assertFalse(boInGerichteliste("Pizza"));
	}
}
