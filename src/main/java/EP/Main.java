/*
 * Starts the application in stages: it redirects console output to a file, then loads settings and
 * fixes the language. Next it shows the splash window, checks the key (or falls back to the free
 * version), loads news and data, and finally opens StartGui. Each stage runs only if the one
 * before succeeded, tracked in boContinue. The static language, error and tutorial objects set
 * here are read by other classes through the getters, so they must be set before any window is
 * built.
 */
package EP;

import EP.DB.Daten;
import EP.GUI.SEC.KeyEingabe;
import EP.GUI.StartGui;
import EP.UTIL.Fehler;
import EP.UTIL.Fehler_DE;
import EP.UTIL.Fehler_EN;
import EP.UTIL.Hilfsmethoden;
import EP.UTIL.Sprache;
import EP.UTIL.Sprache_DE;
import EP.UTIL.Sprache_EN;
import EP.UTIL.Tutorial;
import EP.UTIL.Tutorial_DE;
import EP.UTIL.Tutorial_EN;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import javax.swing.JOptionPane;

public class Main {
	/**
	 * @uml.property  name="tDatenbank"
	 * @uml.associationEnd  
	 */
	private static Daten tDatenbank;
	/**
	 * @uml.property  name="tSprache"
	 * @uml.associationEnd  
	 */
	private static Sprache tSprache;
	/**
	 * @uml.property  name="tFehler"
	 * @uml.associationEnd  
	 */
	private static Fehler tFehler;
	/**
	 * @uml.property  name="tTutorial"
	 * @uml.associationEnd  
	 */
	private static Tutorial tTutorial;

	public static void main(String[] args) {
		boolean boContinue = false;
		PrintStream orgStream = null;
		PrintStream fileStream = null;
		try {
			orgStream = System.out;
			// Output is appended to out.txt in the working directory, and from here on both
			// System.out and System.err write only there.
			fileStream = new PrintStream(new FileOutputStream("out.txt",true));
			System.setOut(fileStream);
			System.setErr(fileStream);
			tDatenbank = new Daten();
			// The redo stack is given the undo stack of the same Daten instance.
			tDatenbank.gettRedo().settUndo(tDatenbank.gettUndo());

			// Einstellungen öffnen
			boContinue = tDatenbank.boLadeEinstellungen();
			// Sprache 2: Systemsprache verwenden (0 = Deutsch, 1 = Englisch)
			if (tDatenbank.gettEinstellungen().getiSprache() == 2) {
				if (Locale.getDefault().getLanguage().equalsIgnoreCase(Locale.GERMAN.getLanguage()))
					tDatenbank.gettEinstellungen().setiSprache(0);
				else
					tDatenbank.gettEinstellungen().setiSprache(1);
			}

			// If loading the settings fails, nothing is shown and main simply ends.
			if (boContinue) {

				// This must happen before Voranzeige is built, since its labels read
				// Main.gettSprache(). Any value other than 0 selects English.
				switch (tDatenbank.gettEinstellungen().getiSprache()) {
				case 0:
					tSprache = new Sprache_DE();
					tFehler = new Fehler_DE();
					tTutorial = new Tutorial_DE();
					break;
				default:
					tSprache = new Sprache_EN();
					tFehler = new Fehler_EN();
					tTutorial = new Tutorial_EN();
					break;
				}

				// Voranzeige
				Voranzeige tVoranzeige = new Voranzeige();
				tVoranzeige.setVisible(true);

				// Key öffnen
				boContinue = tDatenbank.boLadeKey();
				// Without a stored key, a free-version setting lets the program go on. Otherwise
				// the serial number dialog is shown while the splash window is hidden.
				if (!boContinue) {
					if (tDatenbank.gettEinstellungen().isBoFreieVersion()) {
						boContinue = true;
					}
					else {
						tVoranzeige.setVisible(false);
						// Seriennummer prüfen
						boContinue = KeyEingabe.boSeriennummerEingeben(tDatenbank, null);
						if (!boContinue) {
							// Freie Version der Software
							tDatenbank.gettEinstellungen().setBoFreieVersion(true);
							// Declining or failing the serial entry still continues, but marks the
							// settings as the free version.
							JOptionPane.showMessageDialog(null, Main.gettSprache().stFreieVersionText, Main
									.gettSprache().stFreieVersionTitel, JOptionPane.INFORMATION_MESSAGE);
							boContinue = true;
						} else {
							tDatenbank.gettEinstellungen().setBoFreieVersion(false);
						}
						tVoranzeige.setVisible(true);
					}
				}
				else {
					tDatenbank.gettEinstellungen().setBoFreieVersion(false);
				}

				if (boContinue) {
					// Neuigkeiten laden
					boContinue = tDatenbank.boLadeNeuigkeiten();
					if (boContinue) {
						// Aktuelles-Seite im Browser anzeigen
						if(tDatenbank.gettEinstellungen().isBoFreieVersion()){
							try {
								URL myURL = new URL(Main.gettSprache().stAktuellesURL);
								Hilfsmethoden.vBrowserOeffnen(myURL);
							} catch (MalformedURLException e) {
								e.printStackTrace();
							}
						}
						// Daten öffnen
						if (boContinue) {
							File tFile = null;
							// Only with "fixit" as the first argument and a second argument is
							// data loaded from that path; otherwise null is passed.
							if (args.length > 1) {
								if (args[0].equalsIgnoreCase("fixit"))
									tFile = new File(args[1]);
							}
							tDatenbank.boLadeDaten(tFile);

							// Argumente eingeben für spezielle Befehle
							for (String s : args) {
								// Sortiere alle Listen neu
								if (s.equalsIgnoreCase("fixit")) {
									// "fixit" anywhere in the arguments re-sorts all lists and
									// adds a rule for each meal type whose looked-up status is 0.
									// It also replaces missing dish notes with an empty string.
									tDatenbank.vSortiereListenAlphabetischNeu();
									// Füge eine Regel hinzu, wenn der Listenstatus 0 ist
									for (int i = 0; i < tDatenbank.gettEssenstypliste().size(); i++) {
										if (tDatenbank.iHoleListenIndex(tDatenbank.gettEssenstypliste().get(i)
												.getStName(), 12, null)[1] == 0) {
											tDatenbank.tFuegeRegelHinzu(null, tDatenbank.gettEssenstypliste().get(
													i));
										}
									}
									// Setze leere Notizen bei alten Gerichten
									for (int j = 0; j < tDatenbank.gettGerichteliste().size(); j++) {
										if (tDatenbank.gettGerichteliste().get(j).getStNotizen() == null) {
											tDatenbank.gettGerichteliste().get(j).setStNotizen("");
										}
									}
								}
							}

							// Daten speichern, um Änderungen festzuhalten
							tDatenbank.boSpeichereDaten(null);

							// Startmethode des Hauptfensters aufrufen
							new StartGui(tDatenbank);
						} else {
							JOptionPane.showMessageDialog(null, Main.gettSprache().stInternetFehler, Main
									.gettSprache().stInternetFehlerTitel, JOptionPane.ERROR_MESSAGE);
						}
					} else {
						JOptionPane.showMessageDialog(null, Main.gettSprache().stInternetFehler, Main.gettSprache()
								.stInternetFehlerTitel, JOptionPane.ERROR_MESSAGE);
					}
				}
				// Reached after the main window is built or an error was shown, so the splash
				// window never stays open.
				tVoranzeige.setVisible(false);
			}

		} catch (FileNotFoundException fnfEx) {
			// This exception comes from opening out.txt before the redirect, so the message still
			// reaches the original console.
			System.out.println ( "Error in IO Redirection" );
			fnfEx.printStackTrace();
		}

	}

	/**
	 * @uml.property  name="tDatenbank"
	 */
	public static Daten gettDatenbank() {
		return tDatenbank;
	}

	/**
	 * @uml.property  name="tSprache"
	 */
	public static Sprache gettSprache() {
		// Stays null until main has chosen the language. Callers such as Voranzeige and the
		// Abteilung constructor must run after that.
		return tSprache;
	}

	/**
	 * @uml.property  name="tFehler"
	 */
	public static Fehler gettFehler() {
		return tFehler;
	}
	/**
	 * @uml.property  name="tTutorial"
	 */
	public static Tutorial gettTutorial() {
		return tTutorial;
	}
}
