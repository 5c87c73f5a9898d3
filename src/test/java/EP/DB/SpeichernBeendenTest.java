/*
 * Exercises saving, loading and quitting against the running program. Each test starts it with
 * Programm.tStarte and takes the shared Daten from Main. What a later start would see is checked
 * with a separate Daten built by tNaechsterStart. Quitting runs tStart.vProgrammBeenden under the
 * KeinExit security manager, so an exit request is recorded instead of ending the JVM, and the
 * dialog answer passed in decides what is saved. kaputt.dat and alt.dat are relative names, so
 * they are written to the working directory.
 */
package EP.DB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import EP.DATEN.Einkaufsliste;
import EP.GUI.StartGui;
import EP.Main;
import EP.Programm;
import EP.UTIL.Hilfsmethoden;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JSpinner;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.Test;

public class SpeichernBeendenTest {

	private StartGui tStart;
	private Daten tDB;

	@Before
	public void vStarte() throws Exception {
		tStart = Programm.tStarte();
		tDB = Main.gettDatenbank();
	}

	/** Liest Einstellungen und Daten so ein, wie es der nächste Start tut. */
	private static Daten tNaechsterStart() {
		// Follows the order of a start: settings are loaded first, then data with null, which
		// leaves finding the saved state to the settings just read.
		Daten tNeu = new Daten();
		tNeu.boLadeEinstellungen();
		tNeu.boLadeDaten(null);
		return tNeu;
	}

	/**
	 * Shifts the current moment by iAbHeute days on the calendar from Hilfsmethoden; for example,
	 * -10 gives ten days ago.
	 */
	private static Date tTag(int iAbHeute) {
		Calendar tKalender = Hilfsmethoden.tErstelleNeuenKalender(new Date());
		tKalender.add(Calendar.DAY_OF_MONTH, iAbHeute);
		return tKalender.getTime();
	}

	@Test
	public void speichernUndWiederLaden() throws Exception {
		JButton tSpeichern = Programm.tFeld(tStart, "tButtonSpeichern");
		// Saving first gives a known state, so the following assertTrue checks the flag and not
		// changes left over from start-up.
		Programm.vEdt(tSpeichern::doClick);
		assertTrue(tDB.boAllesGespeichert());
		tDB.tFuegeHinzu("Gespeicherter Eintopf", 1);
		// Adding a dish clears the saved flag until the next save.
		assertFalse(tDB.boAllesGespeichert());
		Programm.vEdt(tSpeichern::doClick);
		assertTrue(tDB.boAllesGespeichert());
		// der nächste Start findet den Speicherstand über die Einstellungen, die beim Beenden geschrieben werden
		assertTrue(tDB.boSpeichereEinstellungen());
		// Compares the running instance's dish list with what a separate instance reads back from
		// disk.
		assertEquals(tDB.tHoleGerichteliste(), tNaechsterStart().tHoleGerichteliste());
	}

	@Test
	public void beschaedigteDateiBietetNeuenBestandAn() throws Exception {
		File tKaputt = new File("kaputt.dat");
		try (FileOutputStream tAus = new FileOutputStream(tKaputt)) {
			// The file holds plain text, so loading meets content that is not a save state.
			tAus.write("kein Speicherstand".getBytes("UTF-8"));
		}
		Daten tAndere = new Daten();
		tAndere.boLadeEinstellungen();
		// A one-element array lets the lambda hand the loader's result out, since locals captured
		// by a lambda must be effectively final.
		boolean[] boGeladen = new boolean[1];
		// Answering stJa makes boLadeDaten report success, and the lookup of
		// stDATENAllgemeinerEssenstyp below shows the instance holds data afterwards.
		Programm.vMitDialog(() -> boGeladen[0] = tAndere.boLadeDaten(tKaputt), Main.gettSprache().stJa);
		assertTrue(boGeladen[0]);
		assertNotNull(tAndere.tHole(Main.gettSprache().stDATENAllgemeinerEssenstyp, 9));
		// The same file answered with stNein makes boLadeDaten return false.
		Programm.vMitDialog(() -> boGeladen[0] = tAndere.boLadeDaten(tKaputt), Main.gettSprache().stNein);
		assertFalse(boGeladen[0]);
	}

	@Test
	public void alteKalendereintraegeFallenBeimLadenWeg() throws Exception {
		File tDatei = new File("alt.dat");
		Daten tAlt = new Daten();
		tAlt.boLadeEinstellungen();
		// The result is ignored; the instance is then filled by hand with entries 100 and 10 days
		// old.
		tAlt.boLadeDaten(new File("fehlt-auch.dat"));
		tAlt.tFuegeHinzu("Suppe", 1);
		tAlt.tFuegeEinkaufHinzu(tTag(-100));
		tAlt.tFuegeEinkaufHinzu(tTag(-10));
		tAlt.tFuegeGerichtZuEPHinzu(tTag(-100), null, "Suppe");
		tAlt.tFuegeGerichtZuEPHinzu(tTag(-10), null, "Suppe");
		assertTrue(tAlt.boSpeichereDaten(tDatei));
		// After saving and reloading, only the -10 day entries remain: one shopping list dated
		// tTag(-10) and one planned dish, so the -100 day ones are dropped on load.
		assertTrue(tAlt.boLadeDaten(tDatei));
		assertEquals(1, tAlt.gettEinkaufslisteListe().size());
		assertEquals(tTag(-10), ((Einkaufsliste) tAlt.gettEinkaufslisteListe().get(0)).gettDatum());
		assertEquals(1, tAlt.gettGeplanteGerichteListe().size());
	}

	/** Verhindert System.exit, damit der Test nach dem Beenden weiterläuft. */
	private static final class KeinExit extends SecurityManager {
		/**
		 * Set by checkExit, so boBeenden can report whether exit was requested.
		 */
		boolean boBeendet;

		@Override
		public void checkExit(int iStatus) {
			boBeendet = true;
			// Throwing stops System.exit before the runtime ends; the caller swallows this
			// exception.
			throw new SecurityException("exit");
		}

		@Override
		public void checkPermission(Permission tRecht) {
		}
	}

	/**
	 * Installs the guard, quits while answering the dialog with stAntwort, and returns whether
	 * exit was attempted.
	 */
	private boolean boBeenden(String stAntwort) throws Exception {
		KeinExit tWaechter = new KeinExit();
		System.setSecurityManager(tWaechter);
		try {
			Programm.vMitDialog(() -> {
				try {
					tStart.vProgrammBeenden();
				} catch (SecurityException e) {
					// System.exit wurde aufgerufen
				}
			}, stAntwort);
		} finally {
			// Removed in finally so later tests run without the guard even if the dialog helper
			// fails.
			System.setSecurityManager(null);
		}
		return tWaechter.boBeendet;
	}

	@Test
	public void beendenFragtNachDemSpeichernUndSchreibtDieEinstellungen() throws Exception {
		JButton tSpeichern = Programm.tFeld(tStart, "tButtonSpeichern");
		Programm.vEdt(tSpeichern::doClick);
		JSpinner tPersonen = Programm.tFeld(tStart, "tPersonenAnzahlSetzen");
		// The spinner writes straight into the settings, so the next-start check below shows
		// whether quitting wrote them.
		Programm.vEdt(() -> tPersonen.setValue(6));
		assertEquals(6, tDB.gettEinstellungen().getsStandardPersonenzahl());

		tDB.tFuegeHinzu("Ungespeichert", 1);
		// Cancel keeps the program open: no exit, and the unsaved dish is still there.
		assertFalse(boBeenden(UIManager.getString("OptionPane.cancelButtonText")));
		assertNotNull(tDB.tHole("Ungespeichert", 1));
		assertFalse(tDB.boAllesGespeichert());

		// No quits without saving the dish, yet the next start sees a person count of 6, so the
		// settings are written anyway.
		assertTrue(boBeenden(UIManager.getString("OptionPane.noButtonText")));
		assertFalse(tDB.boAllesGespeichert());
		Daten tNaechster = tNaechsterStart();
		assertNull(tNaechster.tHole("Ungespeichert", 1));
		assertEquals(6, tNaechster.gettEinstellungen().getsStandardPersonenzahl());

		// Yes saves and quits, and the next start then finds the dish.
		assertTrue(boBeenden(UIManager.getString("OptionPane.yesButtonText")));
		assertTrue(tDB.boAllesGespeichert());
		assertNotNull(tNaechsterStart().tHole("Ungespeichert", 1));
	}
}
