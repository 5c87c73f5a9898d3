/*
 * Base class for borderless selection popups. Each popup holds a bordered panel with a central
 * scroll pane and hides itself when it loses window focus. vSetzePosition places the popup just
 * below a component and registers it once as focus listener on a text field, so focusing that
 * field again calls vPruefeEinblendung. The hide button from vSetzeAusblendButton sets
 * boIstAusgeblendet and boIstFokusNachAusblendung, and setVisible refuses to show the window until
 * a later focus gain clears the first flag.
 */
package EP.GUI.VORAUSWAHL;

import EP.DB.Daten;
import EP.GUI.StartGui;
import EP.Main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class AuswahlGUI extends JFrame implements WindowFocusListener, FocusListener {
	/**
	 * Set to this in the constructor so listeners and the flag checks reach this window.
	 */
	protected AuswahlGUI tFenster;
	protected Daten tDatenbank;
	// muss einmal ausgeblendet werden, bevor es wieder eingebledet werden
	// kann
	protected boolean boIstAusgeblendet;

	protected JPanel tHauptPanel = new JPanel();
	// ausschalten, nachdem gefocusgained erkannt wurde
	protected boolean boIstFokusNachAusblendung;
	protected JScrollPane scroll = new JScrollPane();

	public AuswahlGUI(Daten tDB) {
		tHauptPanel.setBorder(BorderFactory.createLineBorder(Color.GRAY));

		// Methoden fuer alle Klassen, die von Kalender oder Tabelle erben
		tFenster = this;
		// keine bandleiste von windows
		this.setUndecorated(true);
		tHauptPanel.setLayout(new BorderLayout());
		// bei Fokusverlust ausblenden
		this.addWindowFocusListener(this);
		tDatenbank = tDB;
		boIstAusgeblendet = false;
		boIstFokusNachAusblendung = false;
		tHauptPanel.add(scroll, BorderLayout.CENTER);

		this.add(tHauptPanel);
	}

	public void vFensteraufbau() {
	}

	public void vSetzePosition(Component tFeld) {
		int iOffsetTabelle = 45;
		int iOffsetZeile = 15;
		if (tFeld instanceof JTextField) {
			JTextField tField = (JTextField) tFeld;
			boolean boHatListener = false;
			// Registers this window as focus listener only once, however often it is repositioned,
			// so each focus gain runs focusGained a single time.
			for (int i = 0; i < tField.getFocusListeners().length; i++)
				if (tField.getFocusListeners()[i].equals(this))
					boHatListener = true;
			if (!boHatListener)
				tField.addFocusListener(this);
		}
		// Centers the window on the field, then moves it 60 pixels down (45 + 15) so it appears
		// below the field.
		this.setLocationRelativeTo(tFeld);
		this.setLocation(this.getX(), this.getY() + iOffsetTabelle
				+ iOffsetZeile);

		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// If the bottom edge would come within 50 pixels of the screen bottom, the window moves up
		// 120 pixels, from 60 below to 60 above the centered spot.
		if ((dim.height - 50) < this.getY() + this.getHeight())
			this.setLocation(this.getX(), this.getY() - 2 * iOffsetTabelle
					- 2 * iOffsetZeile);

		// Shifts left just enough to keep a 50 pixel right margin. Example: with screen width
		// 1920, x 1800 and width 200, x becomes 130, so the new x is 1670 and the right edge is
		// 1870.
		if ((dim.width - 50) < this.getX() + this.getWidth()) {
			int x = (this.getX() + this.getWidth() + 50) - dim.width;
			this.setLocation(this.getX() - x, this.getY());

		}
	}

	@Override
	public void windowGainedFocus(WindowEvent e) {
	}

	@Override
	public void windowLostFocus(WindowEvent e) {
		// Goes through the overridden setVisible, so subclass hide logic runs as well.
		this.setVisible(false);
	}

	@Override
	public void setVisible(boolean b) {
		// While hidden by the user, every request, even setVisible(true), keeps the window hidden.
		if (boIstAusgeblendet) {
			super.setVisible(false);
		} else {
			super.setVisible(b);
			// Showing a window that has a hide button passes the tutorial's stAusblenden text to
			// StartGui.boStarteTutorial.
			if (b && tAusblenden != null) {
				StartGui.getStartGui().boStarteTutorial(
						Main.gettTutorial().stAusblenden);
			}
		}

	}


	public void vPruefeEinblendung() {
		// der Fokus gelangt durch aufrufen der Ausblendmethode auf das
		// textfeld, es darf aber nicht erneut eingeblendet werden.
		if (!tFenster.boIstFokusNachAusblendung) {
			if (tFenster.boIstAusgeblendet == true) {
				tFenster.boIstAusgeblendet = false;
				tFenster.setVisible(true);
			}
		} else {
			// nur Fokus nach Ausblendung sorgt hierfür
			// breche nach erkenntnis des Focus Gain fuer das TextFeld wieder
			// ab
			tFenster.boIstFokusNachAusblendung = false;
		}
	}

	protected JButton tAusblenden;

	public void vSetzeAusblendButton() {
		JPanel tPanel = new JPanel();

		tAusblenden = new JButton(Main.gettSprache().stAusblenden);
		tAusblenden.setMargin(new Insets(0, 0, 0, 0));
		tAusblenden.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				vAusblenden();
			}
		});
		tPanel.add(tAusblenden);
		tHauptPanel.add(tPanel, BorderLayout.SOUTH);
	}

	@Override
	public void focusGained(FocusEvent e) {
		tFenster.vPruefeEinblendung();
	}

	@Override
	public void focusLost(FocusEvent e) {
	}

	public void vAusblenden() {
		// Both flags are set before hiding, so the overridden setVisible keeps the window hidden
		// and the next focus gain is ignored.
		this.boIstAusgeblendet = true;
		tFenster.boIstFokusNachAusblendung = true;
		tFenster.setVisible(false);
	}
}
