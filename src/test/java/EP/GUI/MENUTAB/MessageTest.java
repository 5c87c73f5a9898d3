/*
 * Checks the message tab (Message) of the running StartGui. News entries held in the database are
 * shown one at a time and paged with forward and back buttons. Errors and tutorials appear in
 * their own panes. A Fehler, which runs as its own thread, must not mark Swing components for
 * repaint from that thread. Pane contents are compared as the plain text of their documents.
 */
package EP.GUI.MENUTAB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import EP.DB.Daten;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.GUI.NACHRICHTEN.NachrichtGUI;
import EP.GUI.StartGui;
import EP.Main;
import EP.Programm;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

public class MessageTest {

	private StartGui tStart;
	private Daten tDB;
	private Message tMessage;

	@Before
	public void vStarte() throws Exception {
		tStart = Programm.tStarte();
		tDB = Main.gettDatenbank();
		// The tab instance from Message.getMessageTab is the one whose private fields the tests
		// read through Programm.tFeld.
		tMessage = Message.getMessageTab();
	}

	private static String stText(JEditorPane tAnzeige) throws Exception {
		// Reads the text held in the pane's document from offset 0 to its full length, not
		// JEditorPane.getText, and trims surrounding whitespace before the comparison.
		String stHtml = tAnzeige.getDocument().getText(0, tAnzeige.getDocument().getLength());
		return stHtml.trim();
	}

	private JButton tNewsKnopf(String stText) throws Exception {
		JPanel tNews = Programm.tFeld(tMessage, "tNewsUpdate");
		// Only the direct children of the first component in tNewsUpdate are searched. If no
		// button with that exact label exists, the test fails with an AssertionError naming the
		// label.
		for (Component tTeil : ((JPanel) tNews.getComponent(0)).getComponents())
			if (tTeil instanceof JButton && stText.equals(((JButton) tTeil).getText()))
				return (JButton) tTeil;
		throw new AssertionError(stText);
	}

	@Test
	public void neuigkeitenKommenAusDemFeedUndWerdenGeblaettert() throws Exception {
		// Each news entry is a String array: index 0 holds the title shown in the pane, and index
		// 1 holds the date text.
		List<String[]> tNeuigkeiten = tDB.gettNeuigkeitenListe();
		assertEquals(3, tNeuigkeiten.size());
		assertEquals("Neue Rezepte für den Winter", tNeuigkeiten.get(0)[0]);
		assertEquals("Mon, 07 Dec 2026 10:00:00 +0000", tNeuigkeiten.get(0)[1]);
		assertEquals("my iChef 2.0 erschienen", tNeuigkeiten.get(2)[0]);
		JEditorPane tNews = Programm.tFeld(tMessage, "tNews");
		// vWerteAuslesen fills the news pane, starting on the first entry.
		Programm.vEdt(() -> tMessage.vWerteAuslesen());
		assertEquals(tNeuigkeiten.get(0)[0], stText(tNews));
		JButton tVor = tNewsKnopf(Main.gettSprache().stVor);
		// Three forward clicks from the first of three entries end on the third, not on the first.
		// Paging therefore stops at the last entry instead of wrapping around.
		Programm.vEdt(() -> {
			tVor.doClick();
			tVor.doClick();
			tVor.doClick();
		});
		assertEquals(tNeuigkeiten.get(2)[0], stText(tNews));
		// One back click from the last entry shows the second.
		Programm.vEdt(tNewsKnopf(Main.gettSprache().stRueck)::doClick);
		assertEquals(tNeuigkeiten.get(1)[0], stText(tNews));
	}

	@Test
	public void fehlerUndTutorialsWerdenAufgelistet() throws Exception {
		// The Fehler is started from the lambda passed to vEdt. Its text becomes both the last
		// reported error and the content of tFehlerAnzeige.
		Programm.vEdt(() -> new Fehler("Testfehler im Nachrichtentab", false).start());
		assertEquals("Testfehler im Nachrichtentab", Programm.stLetzterFehler());
		JEditorPane tFehler = Programm.tFeld(tMessage, "tFehlerAnzeige");
		assertEquals("Testfehler im Nachrichtentab", stText(tFehler));

		// Tutorials, die schon gezeigt wurden, lassen sich durchblättern
		Programm.vEdt(() -> {
			// The ignore list is cleared before starting the two tutorials, and vTutorialAuslesen
			// then opens the pane at the first one.
			tStart.gettTutorialIgnorierListe().clear();
			tStart.boStarteTutorial("Erster Hinweis");
			tStart.boStarteTutorial("Zweiter Hinweis");
			tMessage.vTutorialAuslesen("Erster Hinweis");
		});
		JEditorPane tTutorial = Programm.tFeld(tMessage, "tTutorialAnzeige");
		assertTrue(stText(tTutorial).contains("Erster Hinweis"));
		JButton tVor = Programm.tFeld(tMessage, "tVor");
		// Forward moves to the second tutorial, and back returns to the first.
		Programm.vEdt(tVor::doClick);
		assertTrue(stText(tTutorial).contains("Zweiter Hinweis"));
		JButton tRueck = Programm.tFeld(tMessage, "tRueck");
		Programm.vEdt(tRueck::doClick);
		assertTrue(stText(tTutorial).contains("Erster Hinweis"));
	}

	@Test
	public void nachrichtVeraendertDieOberflaecheNurImEreignisThread() throws Exception {
		// A one-element array lets the lambda store the created Fehler, because a local variable
		// used in a lambda must be effectively final.
		Fehler[] tFehler = new Fehler[1];
		Programm.vEdt(() -> tFehler[0] = new Fehler("Meldung aus dem Hintergrund", false));
		// The message's panel is used below to tell whether its window already exists.
		JPanel tPanel = Programm.tFeld(tFehler[0], "tPanel");
		List<String> tVonAussen = new CopyOnWriteArrayList<String>();
		RepaintManager tBisher = RepaintManager.currentManager(tStart);
		// The replacement manager records the class name of every component marked dirty while the
		// Fehler thread is running the call, then passes the call on.
		RepaintManager.setCurrentManager(new RepaintManager() {
			@Override
			public void addDirtyRegion(JComponent tTeil, int x, int y, int w, int h) {
				if (Thread.currentThread() == tFehler[0])
					tVonAussen.add(tTeil.getClass().getSimpleName());
				super.addDirtyRegion(tTeil, x, y, w, h);
			}
		});
		try {
			tFehler[0].start();
			// frühere Nachrichten schließt der Benutzer, die eigene, sobald sie zu sehen ist
			while (tFehler[0].isAlive()) {
				Programm.vEdt(() -> {
					for (Frame tFenster : Frame.getFrames())
						if (tFenster instanceof NachrichtGUI && tFenster.isVisible())
							tFenster.dispatchEvent(new WindowEvent(tFenster, WindowEvent.WINDOW_CLOSING));
				});
				// The loop waits 200 ms while the panel has no window yet and 1200 ms once it has
				// one. Each pass closes every visible NachrichtGUI until the Fehler thread ends.
				Thread.sleep(SwingUtilities.getWindowAncestor(tPanel) == null ? 200 : 1200);
			}
		} finally {
			// The previous manager is restored even if the loop throws, so later tests repaint
			// through the normal manager.
			RepaintManager.setCurrentManager(tBisher);
		}
		// An empty list means the Fehler thread never marked a component dirty.
		assertEquals(List.of(), tVonAussen);
	}
}
