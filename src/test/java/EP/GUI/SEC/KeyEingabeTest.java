/*
 * Drives the license dialog from a second thread while the thread that opened it waits, and checks
 * that a wrong serial number is turned down and everything stays on the free version; it also
 * checks key parsing and validity on the database directly. vAusfuellen and stFehlermeldung look
 * up an open KeyEingabe through Programm.tImDialog, so they only work while another thread holds
 * the dialog open.
 */
package EP.GUI.SEC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import EP.DB.Daten;
import EP.GUI.MENUTAB.InfoTab;
import EP.GUI.StartGui;
import EP.Main;
import EP.Programm;

import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.Test;

/** Nur Ablehnungen: es wird kein gültiger Schlüssel erzeugt oder gespeichert. */
public class KeyEingabeTest {

	private StartGui tStart;
	private Daten tDB;

	@Before
	public void vStarte() throws Exception {
		tStart = Programm.tStarte();
		tDB = Main.gettDatenbank();
	}

	/** Füllt den offenen Lizenzdialog aus. */
	private static void vAusfuellen(String stMail, String... stBloecke) throws Exception {
		KeyEingabe tEingabe = Programm.tImDialog(KeyEingabe.class, tJede -> true);
		if (tEingabe == null)
			throw new AssertionError("Kein Lizenzdialog");
		SwingUtilities.invokeAndWait(() -> {
			try {
				((JTextField) Programm.tFeld(tEingabe, "tEmailEingabe")).setText(stMail);
				// Fills tBlock1 to tBlock4, so stBloecke must hold at least four strings.
				for (int i = 0; i < 4; i++)
					((JTextField) Programm.tFeld(tEingabe, "tBlock" + (i + 1))).setText(stBloecke[i]);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	/** Wartet auf den wieder geöffneten Lizenzdialog und liefert seine Fehlermeldung. */
	private static String stFehlermeldung() throws Exception {
		// The filter skips a dialog whose error label is still empty, so this returns the reopened
		// dialog and not the first one.
		KeyEingabe tEingabe = Programm.tImDialog(KeyEingabe.class, tJede -> !tJede.gettFehler().getText().isEmpty());
		return tEingabe == null ? null : tEingabe.gettFehler().getText();
	}

	@Test
	public void falscheSeriennummerWirdAbgelehntUndDieFreieVersionBleibt() throws Exception {
		InfoTab tInfo = tStart.gettInfoTab();
		assertEquals(Main.gettSprache().stFreieVersion, ((JLabel) Programm.tFeld(tInfo, "tLizenz")).getText());
		JButton tKnopf = Programm.tFeld(tInfo, "tKeyEingabe");
		// A one-element array lets the lambda hand the message back, since captured locals must be
		// effectively final.
		String[] stMeldung = new String[1];
		// The answering thread is started before the click, because the click does not return
		// until the dialog is closed.
		Thread tAntwort = new Thread(() -> {
			try {
				vAusfuellen("koch@example.org", "0123", "4567", "89AB", "CDEF");
				Programm.vKlicke(UIManager.getString("OptionPane.okButtonText"));
				// abgelehnt: der Dialog kommt mit der Fehlermeldung wieder
				stMeldung[0] = stFehlermeldung();
				Programm.vKlicke(UIManager.getString("OptionPane.cancelButtonText"));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		tAntwort.start();
		Programm.vEdt(tKnopf::doClick);
		// Waits at most 30 seconds; if the answering thread is stuck, stMeldung[0] stays null and
		// the next assertion fails.
		tAntwort.join(30000);
		assertEquals(Main.gettFehler().stKeyEingabeFehler, stMeldung[0]);
		assertTrue(tDB.gettEinstellungen().isBoFreieVersion());
		assertNull(tDB.gettEinstellungen().getAbSerialKey());
		assertNull(Preferences.userRoot().node("bedo my ichef").getByteArray("serial", null));
		assertEquals(Main.gettSprache().stFreieVersion, ((JLabel) Programm.tFeld(tInfo, "tLizenz")).getText());
		assertFalse(tDB.boLadeKey());

		// Der Dialog beim Start: Abbrechen lässt die freie Version
		Thread tAbbrechen = new Thread(() -> {
			try {
				Programm.vKlicke(UIManager.getString("OptionPane.cancelButtonText"));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		tAbbrechen.start();
		boolean[] boErgebnis = new boolean[1];
		// Cancelling the dialog that appears at start makes boSeriennummerEingeben return false.
		Programm.vEdt(() -> boErgebnis[0] = KeyEingabe.boSeriennummerEingeben(tDB, null));
		tAbbrechen.join(30000);
		assertFalse(boErgebnis[0]);
	}

	@Test
	public void schluesselpruefung() {
		// Sixteen characters give eight bytes, so each byte comes from two characters.
		byte[] abFalsch = tDB.tKeyAuslesen("0123456789ABCDEF");
		assertEquals(8, abFalsch.length);
		assertFalse(tDB.boIstGueltigerKey(abFalsch, "koch@example.org"));
		// A null key together with a null address gives false rather than an exception.
		assertFalse(tDB.boIstGueltigerKey(null, null));
		// Testschlüssel tragen das Ablaufdatum in den unteren 4 Bit; ein abgelaufener gilt nicht
		byte[] abAbgelaufen = {(byte) 0xA1, 0x52, (byte) 0xF0, 0x33, 0x72, 0x60, 0x12, (byte) 0xC0};
		assertEquals("12.3.2020", tDB.stDatumAusTestkeyAuslesen(abAbgelaufen));
		assertFalse(tDB.boIstGueltigerKey(abAbgelaufen, null));
	}
}
