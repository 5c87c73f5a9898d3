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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
			Main.main(new String[0]);
			boGestartet = true;
		}
		vWarte();
		return StartGui.getStartGui();
	}

	/** Lässt die anstehenden Ereignisse der Oberfläche abarbeiten. */
	public static void vWarte() throws Exception {
		for (int i = 0; i < 3; i++)
			SwingUtilities.invokeAndWait(() -> { });
	}

	public static void vEdt(Runnable tAktion) throws Exception {
		SwingUtilities.invokeAndWait(tAktion);
		vWarte();
	}

	/** Führt die Aktion aus und beantwortet die Dialoge, die sie öffnet, der Reihe nach mit den Knöpfen. */
	public static void vMitDialog(Runnable tAktion, String... stKnoepfe) throws Exception {
		CountDownLatch tFertig = new CountDownLatch(1);
		SwingUtilities.invokeLater(() -> {
			try {
				tAktion.run();
			} finally {
				tFertig.countDown();
			}
		});
		for (String stKnopf : stKnoepfe)
			vKlicke(stKnopf);
		if (!tFertig.await(30, TimeUnit.SECONDS))
			fail("Aktion endet nicht");
		vWarte();
	}

	/** Führt die Aktion aus und wählt im Dateidialog, den sie öffnet, die Datei. */
	public static void vMitDialogDatei(Runnable tAktion, File tDatei) throws Exception {
		CountDownLatch tFertig = new CountDownLatch(1);
		SwingUtilities.invokeLater(() -> {
			try {
				tAktion.run();
			} finally {
				tFertig.countDown();
			}
		});
		vDateiWaehlen(tDatei);
		if (!tFertig.await(30, TimeUnit.SECONDS))
			fail("Aktion endet nicht");
		vWarte();
	}

	/** Klickt im offenen Dialog den Knopf mit der Aufschrift. */
	public static void vKlicke(String stKnopf) throws Exception {
		long lEnde = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < lEnde) {
			for (Window tFenster : Window.getWindows()) {
				if (tFenster instanceof JDialog && tFenster.isShowing()) {
					AbstractButton tButton = tSucheKnopf(tFenster, stKnopf);
					if (tButton != null) {
						SwingUtilities.invokeLater(tButton::doClick);
						Thread.sleep(100);
						return;
					}
				}
			}
			Thread.sleep(50);
		}
		fail("Kein Dialog mit dem Knopf " + stKnopf);
	}

	/** Wählt im offenen Dateidialog die Datei und bestätigt. */
	public static void vDateiWaehlen(File tDatei) throws Exception {
		long lEnde = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < lEnde) {
			for (Window tFenster : Window.getWindows()) {
				if (tFenster instanceof JDialog && tFenster.isShowing()) {
					JFileChooser tAuswahl = tSuche(tFenster, JFileChooser.class);
					if (tAuswahl != null) {
						SwingUtilities.invokeLater(() -> {
							tAuswahl.setSelectedFile(tDatei);
							tAuswahl.approveSelection();
						});
						return;
					}
				}
			}
			Thread.sleep(50);
		}
		fail("Kein Dateidialog");
	}

	/** Sucht die erste Komponente der Klasse im Behälter. */
	public static <T> T tSuche(Container tBehaelter, Class<T> tKlasse) {
		for (Component tTeil : tBehaelter.getComponents()) {
			if (tKlasse.isInstance(tTeil))
				return tKlasse.cast(tTeil);
			if (tTeil instanceof Container) {
				T tGefunden = tSuche((Container) tTeil, tKlasse);
				if (tGefunden != null)
					return tGefunden;
			}
		}
		return null;
	}

	private static AbstractButton tSucheKnopf(Container tBehaelter, String stKnopf) {
		for (Component tTeil : tBehaelter.getComponents()) {
			if (tTeil instanceof AbstractButton && stKnopf.equals(((AbstractButton) tTeil).getText()))
				return (AbstractButton) tTeil;
			if (tTeil instanceof Container) {
				AbstractButton tGefunden = tSucheKnopf((Container) tTeil, stKnopf);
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
