package EP.GUI.NACHRICHTEN;

import EP.Main;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * Erzeugt eine Info-Nachricht, die im Hintergrund angezeigt wird
 * 
 */
public class Info extends NachrichtThread
{
	/**
	 * Überschrift der Nachricht
	 */
	JLabel tLabelUeberschrift;

	/**
	 * Info-Label
	 */
	JLabel tLabelInfo;

	/**
	 * Leeres Label als unterer Abstand
	 */
	JLabel tLabelLeer;

	/**
	 * Konstruktor
	 * 
	 * @param stText
	 *            Inhalt der Nachricht
	 */
	public Info(final String stText)
	{
		super();

		// Zugehörige GUI-Objekte werden hier gleich erzeugt
		this.tLabelUeberschrift = new JLabel(Main.gettSprache().stInfoUeberschrift);
		
		// Die Beschriftungen setzen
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

		// Scrollpanes setzen
		this.scroll = new JScrollPane(this.tText);
		this.scroll
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		this.scroll
				.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		this.tText.scrollRectToVisible(new Rectangle());

		this.tLabelLeer = new JLabel("");
		// Must come after the heading, scroll pane and empty label exist, because vFensterAnsicht
		// adds all three to the panel.
		this.vFensterAnsicht();

		// boGroß is never set here and stays false, so an Info always uses the small 250x300
		// window.
		this.vBerechneOffenzeit(stText);
	}

	/**
	 * Erzeugt die Info-Ansicht
	 * 
	 */
	public void vFensterAnsicht()
	{
		// Erst alles löschen
		this.tPanel.removeAll();

		this.gbc.gridx = -1;
		this.gbc.gridy = -1;
		this.gbc.fill = GridBagConstraints.BOTH;
		this.gbc.gridwidth = GridBagConstraints.REMAINDER;
		this.gbc.insets = new Insets(10, 10, 5, 10);
		this.tPanel.add(this.tLabelUeberschrift, this.gbc);

		// Only the scroll pane takes the extra space. The weights are reset because gbc is shared
		// with the next add.
		this.gbc.weightx = 1;
		this.gbc.weighty = 1;
		this.gbc.insets = new Insets(0, 10, 0, 10);
		this.tPanel.add(this.scroll, this.gbc);
		this.gbc.weightx = 0;
		this.gbc.weighty = 0;

		this.gbc.insets = new Insets(0, 10, 10, 10);
		this.tPanel.add(this.tLabelLeer, this.gbc);
	}

}
