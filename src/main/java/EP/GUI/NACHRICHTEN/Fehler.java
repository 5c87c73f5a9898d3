package EP.GUI.NACHRICHTEN;

import EP.GUI.MENUTAB.Message;
import EP.Main;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * Erzeugt eine Fehler-Nachricht die im Hintergrund abgearbeitet wird.
 * 
 */
@SuppressWarnings("serial")
public class Fehler extends NachrichtThread
{
	/**
	 * Text, der angezeigt wird
	 */
	private String stFehlerText;

	/**
	 * Überschrift der Nachricht
	 */
	private JLabel tLabelUeberschrift;

	/**
	 * Leeres Label als unterer Abstand
	 */
	private JLabel tLabelLeer;

	/**
	 * Konstruktor 
	 * 
	 * @param stText
	 *            Inhalt der Nachricht
	 * @param boGroß
	 *            Große Darstellung, sonst kleine
	 */
	public Fehler(final String stText, final boolean boGroß)
	{
		super();

		// run() passes this inherited flag on, so a Fehler can use the 350x400 window instead of
		// 250x300.
		this.boGroß = boGroß;

		// Höchste Priorität
		this.setPriority(Thread.MAX_PRIORITY);

		// Die Beschriftungen setzen
		this.tLabelUeberschrift = new JLabel(Main.gettFehler().stFehlerUeberschrift);
		this.tLabelUeberschrift.setForeground(Color.RED);

		// Tracking the viewport width makes the HTML wrap at the scroll pane's width. With the
		// horizontal bar set to never, long lines cannot scroll sideways.
		this.tText = new JEditorPane() {
			@Override
			public boolean getScrollableTracksViewportWidth()
			{
				return true;
			}
		};
		this.tText.setContentType("text/html");
		this.tText.setText(stText);
		this.tText.setEditable(false);

		// Text setzen
		this.setStFehlerText(stText);

		// Scrollpanes setzen
		this.scroll = new JScrollPane(this.tText);
		this.scroll
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		this.scroll
				.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		this.tText.scrollRectToVisible(new Rectangle());

		this.tLabelLeer = new JLabel("");
		this.vFensterAnsicht();

		// The open time is taken from the raw text, so HTML tags count as characters too.
		this.vBerechneOffenzeit(stText);
	}

	/**
	 * Setter des Fehler-Textes
	 * 
	 * @param stFehlerText
	 *            <code>String</code>
	 */
	public void setStFehlerText(final String stFehlerText)
	{
		this.stFehlerText = stFehlerText;
	}

	/**
	 * Liefert den Fehlertext zurück
	 * 
	 * @return Den Fehlertext
	 */
	public String getStFehlerText()
	{
		return this.stFehlerText;
	}

	/**
	 * Erzeugt die Fehler-Ansicht
	 * 
	 */
	public void vFensterAnsicht()
	{
		// Erst alles löschen
		tPanel.removeAll();

		// -1 is GridBagConstraints.RELATIVE. Together with REMAINDER, each added component gets a
		// row of its own below the previous one.
		this.gbc.gridx = -1;
		this.gbc.gridy = -1;
		this.gbc.fill = GridBagConstraints.BOTH;
		this.gbc.gridwidth = GridBagConstraints.REMAINDER;
		this.gbc.insets = new Insets(10, 10, 5, 10);
		this.tPanel.add(this.tLabelUeberschrift, this.gbc);

		// Only the scroll pane gets extra space. The weights are set back to 0 because the same
		// gbc is reused for the next component.
		this.gbc.weightx = 1;
		this.gbc.weighty = 1;
		this.gbc.insets = new Insets(0, 10, 0, 10);
		this.tPanel.add(this.scroll, this.gbc);
		this.gbc.weightx = 0;
		this.gbc.weighty = 0;

		this.gbc.insets = new Insets(0, 10, 10, 10);
		this.tPanel.add(this.tLabelLeer, this.gbc);
	}

	/**
	 * Startet den Thread
	 */
	@Override
	public void start()
	{
		// Ist das NachrichtenTab da, soll der Fehler gespeichert werden...
		if (Message.getMessageTab() != null)
		{
			// Darf der Fehler benachrichtigt werden?
			if (!this.getStFehlerText().equalsIgnoreCase(
					Message.getMessageTab().stLetztenFehlerGeben()))
			{
				// The thread, and so the window, only starts when the text differs, ignoring case,
				// from the error the message tab returns as the last one. A repeat is not shown
				// again, but it is still handed to the tab below.
				super.start();
			}

			// Übergabe an das NachrichtenTab
			Message.getMessageTab().vLetzerFehlerAuslesen(
					this.getStFehlerText());
		}
		else
		{
			// Die Nachricht muss ausgegeben werden
			super.start();
		}
	}

}
