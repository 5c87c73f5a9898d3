package EP.GUI;

import EP.DB.Daten;
import EP.Main;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Speichern unter für Datenbank.
 */
public class SpeichernUnter {
	
	/**
	 * Dateiauswahlfenster.
	 */
	JFileChooser tDatei;

	/**
	 * Speichert die Daten in eine vom Benutzer ausgewählte Datei.
	 * 
	 * @param tDatenbank
	 *            Die Daten, die gespeichert werden sollen.
	 */
	public void vSpeichern(Daten tDatenbank) {
		// Dateiauswahlfenster öffnen

		tDatei = new JFileChooser();

		File file = new File("/home");

		tDatei.setCurrentDirectory(file);

		// The filter only narrows what the dialog lists; the extension itself is added below.
		tDatei.setFileFilter(new FileNameExtensionFilter(Main.gettSprache().stBeDoSpeicherstaende, "dat"));
		// Schreibgeschützte Datei


		File tSchreibschutzDatei = new File("db.dat");
		// With a null parent the dialog belongs to no window. Only an approved choice writes
		// anything; cancelling or closing the dialog does nothing.
		int state = tDatei.showSaveDialog(null);

		if (state == JFileChooser.APPROVE_OPTION) {
			File tAusgewaehlteDatei = tDatei.getSelectedFile();

			// ist Zieldatei die Quelldatei?
			if(tAusgewaehlteDatei.getAbsoluteFile().equals(tSchreibschutzDatei.getAbsoluteFile())) {
				JOptionPane.showMessageDialog(StartGui.getStartGui(),Main.gettSprache().stDateinameEingeben);
			} else {
				// Pruefe ob mit "." versehen
				if(tAusgewaehlteDatei.getName().contains(".")) {
					if(!tAusgewaehlteDatei.getAbsoluteFile().equals(tSchreibschutzDatei.getAbsoluteFile())) {
						tDatenbank.boSpeichereDaten(tAusgewaehlteDatei);
					} else {
						// Schreibschutz für Quelldatei
						JOptionPane.showMessageDialog(StartGui.getStartGui(), Main.gettSprache().stDateinameEingeben);
					}
				} else {
					// wenn nicht, dann hänge einfach ".dat" an
					File tErweiterteDatei = new File(tAusgewaehlteDatei.getAbsolutePath() + ".dat");
					
					// A name without a dot gets ".dat" appended, so "liste" is saved as
					// "liste.dat". The check uses the extended name because that is the file
					// actually written.
					if (!tErweiterteDatei.getAbsoluteFile().equals(tSchreibschutzDatei.getAbsoluteFile())) {
						tDatenbank.boSpeichereDaten(tErweiterteDatei);
					} else{
						JOptionPane.showMessageDialog(StartGui.getStartGui(),Main.gettSprache().stDateinameEingeben);
					}
				}
			}
		}
	}

}
