package EP;

import static org.junit.Assert.fail;

import EP.GUI.MENUTAB.Message;
import EP.GUI.StartGui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Startet das Programm einmal wie Main.main und bedient seine Oberfläche für die Tests. */
public final class Programm {

	private static boolean boGestartet;

	private Programm() {
	}

	/** Startet das Programm als neue Installation im Arbeitsverzeichnis der Tests. */
	public static synchronized StartGui tStarte() throws Exception {
		if (!boGestartet) {
			new File("Settings.conf").delete();
			new File("db.dat").delete();
			vMain();
			boGestartet = true;
		}
		vWarte();
		return StartGui.getStartGui();
	}

	/** Lässt die anstehenden Ereignisse der Oberfläche abarbeiten. */
	public static void vWarte() throws Exception {
		for (int i = 0; i < 3; i++)
			vImEdt(() -> { });
	}

	public static void vEdt(Runnable tAktion) throws Exception {
		vImEdt(tAktion);
		vWarte();
	}

	/** Wie invokeAndWait, aber hängt die Oberfläche, endet der Test mit den Stacks der Threads. */
	private static void vImEdt(Runnable tAktion) throws Exception {
		FutureTask<Void> tAufgabe = new FutureTask<Void>(tAktion, null);
		SwingUtilities.invokeLater(tAufgabe);
		vWarteAuf(tAufgabe, "Die Oberfläche antwortet nicht:");
	}

	/** Startet das Programm wie Main.main in einem eigenen Thread; hängt der Start, endet der Test mit den Stacks. */
	public static void vMain(String... stArgumente) throws Exception {
		FutureTask<Void> tStart = new FutureTask<Void>(() -> Main.main(stArgumente), null);
		new Thread(tStart).start();
		vWarteAuf(tStart, "Der Start endet nicht:");
	}

	/** Wartet eine Minute auf die Aufgabe und gibt ihren Fehler weiter. */
	private static void vWarteAuf(FutureTask<Void> tAufgabe, String stMeldung) throws Exception {
		try {
			tAufgabe.get(60, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			if (e.getCause() instanceof Error)
				throw (Error) e.getCause();
			throw (Exception) e.getCause();
		} catch (TimeoutException e) {
			fail(stMeldung + stStacks());
		}
	}

	private static String stStacks() {
		StringBuilder stStacks = new StringBuilder();
		for (Map.Entry<Thread, StackTraceElement[]> tThread : Thread.getAllStackTraces().entrySet()) {
			stStacks.append("\n").append(tThread.getKey().getName()).append(' ').append(tThread.getKey().getState());
			for (StackTraceElement tZeile : tThread.getValue())
				stStacks.append("\n    at ").append(tZeile);
		}
		return stStacks.toString();
	}

	/** Antwort auf die Dialoge einer Aktion. */
	private interface Antwort {
		void vGeben() throws Exception;
	}

	/** Führt die Aktion auf der Oberfläche aus, gibt die Antwort und wartet, bis die Aktion endet. */
	private static void vAusfuehren(Runnable tAktion, Antwort tAntwort) throws Exception {
		CountDownLatch tFertig = new CountDownLatch(1);
		SwingUtilities.invokeLater(() -> {
			try {
				tAktion.run();
			} finally {
				tFertig.countDown();
			}
		});
		tAntwort.vGeben();
		if (!tFertig.await(30, TimeUnit.SECONDS))
			fail("Aktion endet nicht:" + stStacks());
		vWarte();
	}

	/** Führt die Aktion aus und beantwortet die Dialoge, die sie öffnet, der Reihe nach mit den Knöpfen. */
	public static void vMitDialog(Runnable tAktion, String... stKnoepfe) throws Exception {
		vAusfuehren(tAktion, () -> {
			for (String stKnopf : stKnoepfe)
				vKlicke(stKnopf);
		});
	}

	/** Führt die Aktion aus und wählt im Dateidialog, den sie öffnet, die Datei. */
	public static void vMitDialogDatei(Runnable tAktion, File tDatei) throws Exception {
		vAusfuehren(tAktion, () -> vDateiWaehlen(tDatei));
	}

	/** Wartet auf einen offenen Dialog mit einer passenden Komponente und liefert sie, sonst null. */
	public static <T> T tImDialog(Class<T> tKlasse, Predicate<T> tBedingung) throws Exception {
		long lEnde = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < lEnde) {
			for (Window tFenster : Window.getWindows()) {
				if (tFenster instanceof JDialog && tFenster.isShowing()) {
					T tGefunden = tSuche(tFenster, tKlasse, tBedingung);
					if (tGefunden != null)
						return tGefunden;
				}
			}
			Thread.sleep(50);
		}
		return null;
	}

	/** Klickt im offenen Dialog den Knopf mit der Aufschrift. */
	public static void vKlicke(String stKnopf) throws Exception {
		AbstractButton tButton = tImDialog(AbstractButton.class, tKnopf -> stKnopf.equals(tKnopf.getText()));
		if (tButton == null)
			fail("Kein Dialog mit dem Knopf " + stKnopf);
		SwingUtilities.invokeLater(tButton::doClick);
		Thread.sleep(100);
	}

	/** Wählt im offenen Dateidialog die Datei und bestätigt. */
	public static void vDateiWaehlen(File tDatei) throws Exception {
		JFileChooser tAuswahl = tImDialog(JFileChooser.class, tJede -> true);
		if (tAuswahl == null)
			fail("Kein Dateidialog");
		SwingUtilities.invokeLater(() -> {
			tAuswahl.setSelectedFile(tDatei);
			tAuswahl.approveSelection();
		});
	}

	/** Sucht die erste Komponente der Klasse im Behälter. */
	public static <T> T tSuche(Container tBehaelter, Class<T> tKlasse) {
		return tSuche(tBehaelter, tKlasse, tJede -> true);
	}

	private static <T> T tSuche(Container tBehaelter, Class<T> tKlasse, Predicate<T> tBedingung) {
		for (Component tTeil : tBehaelter.getComponents()) {
			if (tKlasse.isInstance(tTeil) && tBedingung.test(tKlasse.cast(tTeil)))
				return tKlasse.cast(tTeil);
			if (tTeil instanceof Container) {
				T tGefunden = tSuche((Container) tTeil, tKlasse, tBedingung);
				if (tGefunden != null)
					return tGefunden;
			}
		}
		return null;
	}

	/** Tippt den Text in das Feld und drückt Enter. */
	public static void vEingabe(JTextField tFeld, String stText) throws Exception {
		vEdt(() -> vEnter(tFeld, stText));
	}

	/** Tippt den Text in das Feld, Enter öffnet einen Dialog, der mit den Knöpfen beantwortet wird. */
	public static void vEingabeMitDialog(JTextField tFeld, String stText, String... stKnoepfe) throws Exception {
		vMitDialog(() -> vEnter(tFeld, stText), stKnoepfe);
	}

	/** Die Tastendrücke gehen an die Listener des Felds, wie bei einem Feld mit Fokus. */
	private static void vEnter(JTextField tFeld, String stText) {
		tFeld.setText(stText);
		KeyEvent tGetippt = new KeyEvent(tFeld, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, '\n');
		KeyEvent tLosgelassen = new KeyEvent(tFeld, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
		for (KeyListener tListener : tFeld.getKeyListeners()) {
			tListener.keyTyped(tGetippt);
			tListener.keyReleased(tLosgelassen);
		}
	}

	/** Liest ein privates Feld eines Objekts. */
	@SuppressWarnings("unchecked")
	public static <T> T tFeld(Object tObjekt, String stName) throws Exception {
		Class<?> tKlasse = tObjekt.getClass();
		while (tKlasse != null) {
			try {
				Field tField = tKlasse.getDeclaredField(stName);
				tField.setAccessible(true);
				return (T) tField.get(tObjekt);
			} catch (NoSuchFieldException e) {
				tKlasse = tKlasse.getSuperclass();
			}
		}
		throw new NoSuchFieldException(stName);
	}

	/** Die zuletzt gemeldete Fehlermeldung. */
	public static String stLetzterFehler() {
		return Message.getMessageTab().stLetztenFehlerGeben();
	}
}
