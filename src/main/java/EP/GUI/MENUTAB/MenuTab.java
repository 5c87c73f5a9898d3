/*
 * Lays out a panel with a left part in the WEST area and a right part filling the CENTER area of a
 * BorderLayout.
 */
package EP.GUI.MENUTAB;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Panel mit einer linken und einer rechten Seite.
 */

public class MenuTab extends JPanel {
	// Deklaration der Variablen
	private JPanel tLinkeSeite;
	private JPanel tRechteSeite;
	private GridBagConstraints gbc;
	// Buttons: Speichern Unter ...
	private JButton tSpeichern,
			tSpeichernUnter,
			tLaden,
			tDrucken,
			tUndo,
			tRedo;

	public MenuTab() {
		setLayout(new BorderLayout());
		add(getLinkeSeite(), BorderLayout.WEST);
		add(getRechteSeite(), BorderLayout.CENTER);
	}

	/**
	 * Each call builds a new left panel and new constraints and replaces the fields, unlike
	 * getRechteSeite.
	 */
	public JPanel getLinkeSeite() {
		tLinkeSeite = new JPanel(new GridBagLayout());
		gbc = new GridBagConstraints();

		return tLinkeSeite;
	}

	public JPanel getRechteSeite() {
		// Created on the first call only; later calls return the same panel.
		if (tRechteSeite == null) {
			tRechteSeite = new JPanel();
		}
		return tRechteSeite;
	}

}
