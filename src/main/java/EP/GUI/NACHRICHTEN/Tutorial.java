/*
 * Builds a tutorial message that shows only a short HTML version of the given text, with a "more"
 * button and a "don't show again" checkbox, and is then shown by the inherited run(). The
 * constructor shortens the text, wires the listeners, lays out the panel with vFensterAnsicht()
 * and derives the open time from the short text. The full text goes into the session ignore list
 * held by StartGui at once. The checkbox later moves it between that list and the stored settings
 * list.
 */
package EP.GUI.NACHRICHTEN;

import EP.GUI.LISTENER.BedoHyperLinkListener;
import EP.GUI.StartGui;
import EP.Main;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.MouseInputAdapter;

/**
 * Erzeugt eine Tutorial-Nachricht
 * 
 */


@SuppressWarnings("serial")
public class Tutorial extends NachrichtThread
{
	// Listener
	private final class RolloverListener extends MouseInputAdapter
	{
		/**
		 * Original Color of the button
		 */
		private Color origColor;

		@Override
		public void mouseEntered(final MouseEvent e)
		{
			// The color is saved on every entry, so mouseExited can restore whatever color the
			// button had just before the hover.
			this.origColor = Tutorial.this.tMehr.getForeground();
			Tutorial.this.tMehr.setForeground(Color.BLACK);
		}

		@Override
		public void mouseExited(final MouseEvent e)
		{
			// This compares against the Color.BLACK instance, so the color is restored only if
			// nothing else recolored the button during the hover.
			if (Tutorial.this.tMehr.getForeground() == Color.BLACK)
				Tutorial.this.tMehr.setForeground(origColor);
		}
	}

	/**
	 * Checkbox zum Ignorieren des Tutorials
	 */
	JCheckBox tIgnorieren;
	
	/**
	 * Button um das Tutorial in NachrichtenTAB anzuzeigen
	 */
	JButton tMehr;
	
	/**
	 * Tutorial-Text
	 */
	String stTutorialText;

	/**
	 * Überschrift der Nachricht
	 */
	JLabel tLabelUeberschrift;

	/**
	 * Konstruktor
	 * 
	 * @param stText
	 *            Inhalt der Nachricht
	 */
	public Tutorial(final String stText)
	{
		// StartGui.getStartGui() is dereferenced without a null check below, so the start GUI must
		// already exist when a Tutorial is created.
		super();

		this.stTutorialText = stText;
		
		// Ignorieren muss jetzt Global sofort gesetzt werden
		StartGui.getStartGui().gettTutorialIgnorierListe().add(this.stTutorialText);

		// Zugehörige GUI-Objekte werden hier gleich erzeugt
		this.tLabelUeberschrift = new JLabel(Main.gettTutorial().stSchonGewusst);
		this.tLabelUeberschrift.setForeground(Color.BLUE);

		// Die Beschriftungen setzen
		this.tText = new JEditorPane() {
			@Override
			public boolean getScrollableTracksViewportWidth()
			{
				return true;
			}
		};
		this.tText.setContentType("text/html");

		// Text bis zum ersten <p> kürzen
		int iIndexOfP = stText.indexOf("<p>");
		// Without "<p>" the whole text is kept as the short version.
		if (iIndexOfP == -1)
			iIndexOfP = stText.length();

		// Link anhängen, falls vorhanden
		final int iIndexOfURL = stText.indexOf("<a href");
		// Example: "<html>Tip<p>Info <a href='u'>x</a></html>" gives "<html>Tip" and then appends
		// "<p><a href='u'>x</a></html>". Because that already contains "</html>", nothing else is
		// added.
		String stKurzerText = stText.substring(0, iIndexOfP);
		if (iIndexOfURL > -1)
		{
			stKurzerText += "<p>" + stText.substring(iIndexOfURL, stText.length());
			this.tText.addHyperlinkListener(new BedoHyperLinkListener());
		}

		// Fehlendes </html> ergänzen
		if (stKurzerText.indexOf("</html>") == -1)
			stKurzerText += "</html>";

		this.tText.setText(stKurzerText);
		this.tText.setEditable(false);

		// Scrollpanes setzen
		this.scroll = new JScrollPane(this.tText);
		this.scroll
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		this.scroll
				.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		this.tText.scrollRectToVisible(new Rectangle());

		// Mehr ... button
		this.tMehr = new JButton(Main.gettSprache().stMehr);
		this.tMehr.setBorderPainted(false);
		this.tMehr.setContentAreaFilled(false);
		this.tMehr.setForeground(Color.BLUE);
		this.tMehr.addMouseListener(new RolloverListener());
		this.tMehr.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e)
			{
				// The full original text is handed over, not the shortened one, so the message tab
				// shows the complete tutorial.
				StartGui.getStartGui().getMessageTab()
						.vTutorialAuslesen(stText);
				StartGui.getStartGui()
						.getTabOben()
						.setSelectedComponent(
								StartGui.getStartGui().getMessageTab());
			}
			
		});

		// Ignorieren Checkbox
		this.tIgnorieren = new JCheckBox(Main.gettTutorial().stNichtMehrAnzeigen);
		this.tIgnorieren.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(final ItemEvent e)
			{
				// When checked, the text moves from the session list to the persistent settings
				// list. Unchecking reverses the move, so the text sits in exactly one of the two
				// lists after each change.
				if (Tutorial.this.tIgnorieren.isSelected())
				{
					Main.gettDatenbank().gettEinstellungen()
							.gettTutorialIgnorierListe()
							.add(Tutorial.this.stTutorialText);
					StartGui.getStartGui().gettTutorialIgnorierListe()
							.remove(Tutorial.this.stTutorialText);
				}
				else
				{
					Main.gettDatenbank().gettEinstellungen()
							.gettTutorialIgnorierListe()
							.remove(Tutorial.this.stTutorialText);
					StartGui.getStartGui().gettTutorialIgnorierListe()
							.add(Tutorial.this.stTutorialText);
				}
			}

		});

		this.vFensterAnsicht();

		// Timing uses the short text at 8 characters per second with integer division. For
		// example, 40 characters gives 5000 ms. NachrichtGUI.vAnzeigen then clamps the value to
		// between 5000 and 300000 ms.
		this.vBerechneOffenzeit(stKurzerText);
	}

	/**
	 * Erzeugt die Tutorial-Ansicht
	 * 
	 */
	public void vFensterAnsicht()
	{
		// Erst alles löschen
		this.tPanel.removeAll();

		// Negative grid coordinates with REMAINDER width put each added component on its own row
		// in adding order.
		this.gbc.gridx = -1;
		this.gbc.gridy = -1;
		this.gbc.fill = GridBagConstraints.BOTH;
		this.gbc.gridwidth = GridBagConstraints.REMAINDER;
		this.gbc.insets = new Insets(10, 10, 5, 10);
		this.tPanel.add(this.tLabelUeberschrift, this.gbc);

		this.gbc.weightx = 1;
		this.gbc.weighty = 1;
		this.gbc.insets = new Insets(0, 10, 0, 10);
		this.tPanel.add(this.scroll, this.gbc);
		// The weights are reset so only the scroll pane grows. The button reuses the scroll pane's
		// insets, and the checkbox adds a bottom margin.
		this.gbc.weightx = 0;
		this.gbc.weighty = 0;

		this.tPanel.add(this.tMehr, this.gbc);
		
		this.gbc.insets = new Insets(0, 10, 10, 10);
		this.tPanel.add(this.tIgnorieren, this.gbc);
	}

}
