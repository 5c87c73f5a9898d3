package EP.GUI.NACHRICHTEN;

import EP.GUI.StartGui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Thread um eine Meldung im Hintergrund anzuzeigen
 * 
 */
@SuppressWarnings("serial")
public class NachrichtThread extends Thread
{
	/**
	 * Das Panel für die Anzeige
	 */
	JPanel tPanel;

	/**
	 * ScrollPanel für den Text
	 */
	protected JScrollPane scroll;

	/**
	 * Offenzeit des Fensters
	 */
	long lOffenzeit;

	/**
	 * Große Darstellung des Fensters
	 */
	boolean boGroß;

	/**
	 * EditorPane für die Anzeige des Textes
	 */
	protected JEditorPane tText;

	/**
	 * Constraints für das Layout
	 */
	GridBagConstraints gbc;

	/**
	 * Konstruktor
	 * 
	 */
	public NachrichtThread()
	{
		super();

		// All subclasses lay out their panel through this one shared GridBagConstraints.
		this.tPanel = new JPanel();
		this.tPanel.setLayout(new GridBagLayout());
		this.gbc = new GridBagConstraints();
	}

	/**
	 * Berechnet die Offenzeit des Objektes in ms
	 * 
	 * @param stAnzeigetext
	 *            Text, der in der Nachricht steht
	 * 
	 */
	protected void vBerechneOffenzeit(final String stAnzeigetext)
	{
		// Angenommene Lesegeschwindigkeit in Zeichen pro Sekunde
		final int iZeichenProSekunde = 8;
		// Divides before multiplying, so only full groups of 8 characters count. 20 characters
		// give 2 * 1000 = 2000 ms, and fewer than 8 give 0. NachrichtGUI raises both to 5000.
		this.lOffenzeit = (stAnzeigetext.length() / iZeichenProSekunde) * 1000;
	}

	/**
	 * Zeigt die Nachricht an
	 */
	@Override
	public void run()
	{
		// Den Text anzeigen
		if (StartGui.getStartGui() == null)
		{
			// Without StartGui there is no info tab, so the shrink animation aims at the origin.
			NachrichtGUI.vAnzeigen(this.tPanel, this.lOffenzeit,
					this.boGroß, this.tText, this.scroll, new Point());
		}
		else
		{
			NachrichtGUI.vAnzeigen(this.tPanel, this.lOffenzeit,
					this.boGroß, this.tText, this.scroll, StartGui.getStartGui()
							.gettInfoTab().getLocation());
		}
	}

}
