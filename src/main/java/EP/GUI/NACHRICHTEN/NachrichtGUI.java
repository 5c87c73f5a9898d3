package EP.GUI.NACHRICHTEN;

import EP.GUI.StartGui;
import EP.Main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Erzeugt eine Nachricht, die im Hintergrund abgearbeitet wird.
 * 
 */
@SuppressWarnings("serial")
public class NachrichtGUI extends JFrame implements MouseListener,
		WindowListener, WindowFocusListener, ComponentListener
{
	/**
	 * Das einzige Nachrichtenfenster
	 */
	private static NachrichtGUI tFenster;

	/**
	 * Thread in dem sich das Fenster befindet
	 */
	private Thread tCurrentThread;

	/**
	 * Fenster bleibt nach einem Mausklick offen
	 */
	private boolean boOffenLassen;

	/**
	 * Fenster muss geschlossen werden
	 */
	private boolean boSchließen;

	/**
	 * das Panel
	 */
	private JPanel tPanel;

	/**
	 * Label mit der verbleibenden Anzeigezeit
	 */
	private JLabel tLabelOben;

	/**
	 * Klicken-Label
	 */
	private JLabel tLabelKlicken;

	/**
	 * Konstruktor
	 * 
	 */
	public NachrichtGUI()
	{
		// var setzen
		this.setTitle(Main.gettSprache().stTitelStart);
		this.boOffenLassen = false;
		this.boSchließen = false;

		this.tPanel = new JPanel();
		this.addMouseListener(this);
		this.addWindowListener(this);
		this.addWindowFocusListener(this);
		this.addComponentListener(this);

		// Ein BorderLayout
		this.setLayout(new BorderLayout());
		this.add(this.tPanel, BorderLayout.CENTER);

		// Panels für den oberen und unteren Bereich
		final JPanel tPanelOben = new JPanel(new GridBagLayout());
		final GridBagConstraints gbcOben = new GridBagConstraints();

		// Font
		final Font tDialogItalic = new Font("Dialog", Font.ITALIC, 11);

		// Oberer Bereich
		this.tLabelOben = new JLabel("");
		this.tLabelOben.setFont(tDialogItalic);
		this.tLabelKlicken = new JLabel(Main.gettSprache().stKlickenOffen);
		this.tLabelKlicken.setFont(tDialogItalic);

		gbcOben.gridx = -1;
		gbcOben.gridy = -1;
		gbcOben.fill = GridBagConstraints.BOTH;
		gbcOben.gridwidth = GridBagConstraints.REMAINDER;
		gbcOben.insets = new Insets(10, 10, 0, 10);
		tPanelOben.add(this.tLabelOben, gbcOben);
		gbcOben.insets = new Insets(0, 10, 0, 10);
		tPanelOben.add(this.tLabelKlicken, gbcOben);
		this.add(tPanelOben, BorderLayout.NORTH);

		// Unterer Bereich -> nichts
		final JLabel tLabelUnten = new JLabel("      ");
		this.add(tLabelUnten, BorderLayout.SOUTH);
		this.setAlwaysOnTop(true);
	}

	/**
	 * die Nachricht anzeigen
	 * 
	 * @param tPanel
	 *            Panel, dass angezeigt werden muss
	 * @param lOffenzeit
	 *            Wie lang das Fenster offen bleibt
	 * @param boGroß
	 *            Große Darstellung, sonst kleine
	 * @param tEditorPane
	 *            Der EditorPane von dem Panel, oder null, falls keiner vorhanden
	 * @param tScrollPane
	 *            Der ScrollPane von dem Panel, oder null, falls keiner vorhanden
	 * @param tLocationInfoTab
	 *            Für die Animation der INFO-Nachrichten, wo sich das Info-Tab
	 *            befindet
	 */
	synchronized public static void vAnzeigen(final JPanel tPanel,
			long lOffenzeit, final boolean boGroß,
			final JEditorPane tEditorPane, final JScrollPane tScrollPane,
			final Point tLocationInfoTab)
	{
		// Maximale und minimale Anzeigezeit
		final long lMaxZeit = 300000;
		final long lMinZeit = 5000;

		// In welcher Größe wird das Fenster angezeigt
		int x = 250;
		int y = 300;
		if (boGroß)
		{
			x = 350;
			y = 400;
		}

		// Prüfen, ob die Offenzeit im Bereich ist
		if (lOffenzeit < lMinZeit)
		{
			lOffenzeit = lMinZeit;
		}
		else if (lOffenzeit > lMaxZeit)
		{
			lOffenzeit = lMaxZeit;
		}

		// Frame initialisieren
		if (NachrichtGUI.tFenster == null)
		{
			NachrichtGUI.tFenster = new NachrichtGUI();
		}
		final int iBreite = x;
		final int iHoehe = y;

		// Thread muss im Fenster vorhanden sein => interrupt
		NachrichtGUI.tFenster.tCurrentThread = Thread.currentThread();

		// Das Fenster wird nur im Event-Thread verändert, dieser Thread wartet
		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				NachrichtGUI.tFenster.setSize(iBreite, iHoehe);
				NachrichtGUI.tFenster.setPreferredSize(new Dimension(iBreite, iHoehe));
				NachrichtGUI.tFenster.setLocation(Toolkit.getDefaultToolkit()
						.getScreenSize().width
						- iBreite, Toolkit.getDefaultToolkit().getScreenSize().height - iHoehe);
				NachrichtGUI.tFenster
						.remove(NachrichtGUI.tFenster.tPanel);
				NachrichtGUI.tFenster.tPanel = tPanel;
				NachrichtGUI.tFenster.add(NachrichtGUI.tFenster.tPanel,
						BorderLayout.CENTER);

				// MouseListener auf Editor und Scrollbar -> offen lassen
				if (tEditorPane != null)
				{
					tEditorPane.addMouseListener(NachrichtGUI.tFenster);
					tEditorPane.setMargin(new Insets(5, 5, 5, 5));
				}
				if (tScrollPane != null)
				{
					tScrollPane.getVerticalScrollBar().addMouseListener(
							NachrichtGUI.tFenster);
				}

				// Und jetzt kanns los gehen
				NachrichtGUI.tFenster.setVisible(true);
			}
		});

		// Wann Starte ich
		long lStartZeit = System.currentTimeMillis();
		while (System.currentTimeMillis() - lStartZeit < lOffenzeit)
		{
			try
			{
				// Aktuelle Anzeigezeit
				final long lVergangeneZeit = System.currentTimeMillis()
						- lStartZeit;
				final long lSchliessZeit = (lOffenzeit - lVergangeneZeit) / 1000;

				SwingUtilities.invokeLater(new Runnable()
				{
					@Override
					public void run()
					{
						NachrichtGUI.tFenster.tLabelOben.setText(Main.gettSprache().stSchliesstIn
								+ " " + lSchliessZeit + " " + Main.gettSprache().stSekunden);
					}
				});

				// Eine Sekunde warten
				Thread.sleep(1000);

				// Wurde das Fenster geschlossen? -> beenden der
				// while-Schleife
				if (NachrichtGUI.tFenster.boSchließen)
				{
					break;
				}
			}
			catch (final InterruptedException e)
			{
				// Soll das Fenster offen bleiben, wird bis zur maximalen
				// Anzeigezeit gewartet
				if (!NachrichtGUI.tFenster.boSchließen
						&& NachrichtGUI.tFenster.boOffenLassen)
				{
					while (System.currentTimeMillis() - lStartZeit < lMaxZeit)
					{
						try
						{
							// Aktuelle Anzeigezeit
							final long lVergangeneZeit = System.currentTimeMillis()
									- lStartZeit;
							final long lSchliessZeit = (lMaxZeit - lVergangeneZeit) / 1000;

							SwingUtilities.invokeLater(new Runnable()
							{
								@Override
								public void run()
								{
									NachrichtGUI.tFenster.tLabelOben
											.setText(Main.gettSprache().stSchliesstIn
													+ " "
													+ lSchliessZeit
													+ " "
													+ Main.gettSprache().stSekunden);
								}
							});

							// Eine Sekunde warten
							Thread.sleep(1000);

							// Wurde das Fenster geschlossen?
							if (NachrichtGUI.tFenster.boSchließen)
							{
								break;
							}
						}
						catch (final InterruptedException f)
						{
							// Wurde das Fenster geschlossen?
							if (NachrichtGUI.tFenster.boSchließen)
							{
								break;
							}
						}
					}
				}
			}
		}

		// Animation mit dem Zusammenziehen
		if (!NachrichtGUI.tFenster.boSchließen)
		{
			lStartZeit = System.currentTimeMillis();
			final Dimension dStartSize = NachrichtGUI.tFenster.getSize();
			final int iStartX = NachrichtGUI.tFenster.getLocation().x;
			final int iStartY = NachrichtGUI.tFenster.getLocation().y;
			final long lDauer = 1500;
			final long lIntervall = 100;
			final int iIntervall = 100;

			for (int iLauf = 1; iLauf <= iIntervall; iLauf++)
			{
				try
				{
					SwingUtilities.invokeLater(new Runnable()
					{
						@Override
						public void run()
						{
							NachrichtGUI.tFenster.setSize(NachrichtGUI.tFenster
									.getSize().width
									- dStartSize.width / iIntervall,
									NachrichtGUI.tFenster.getSize().height - dStartSize.height
											/ iIntervall);
							NachrichtGUI.tFenster.setLocation(NachrichtGUI.tFenster
									.getLocation().x
									- (iStartX - tLocationInfoTab.x - 300)
									/ iIntervall, NachrichtGUI.tFenster.getLocation().y
									- (iStartY - tLocationInfoTab.y) / iIntervall);
						}
					});
					Thread.sleep(lDauer / lIntervall);
				}
				catch (final InterruptedException f)
				{
					// Unterbrechung wird ignoriert
				}
			}
		}

		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				// Frame wieder verstecken
				NachrichtGUI.tFenster.setVisible(false);

				// Tab markieren, dass Message da ist
				if (StartGui.getStartGui() != null
						&& StartGui.getStartGui().getTabOben().getSelectedIndex() != 3)
				{
					StartGui.getStartGui().getTabOben().setBackgroundAt(3,
							Color.ORANGE);
				}
			}
		});

		// Variablen zurücksetzen
		NachrichtGUI.tFenster.boOffenLassen = false;
		NachrichtGUI.tFenster.boSchließen = false;

		// Warten bis zur nächsten Nachricht
		try
		{
			Thread.sleep(700);
		}
		catch (final InterruptedException f)
		{
			// Brauche ich nicht zu behandeln
		}
	}

	/**
	 * Fenster offen lassen, weil der Benutzer die Nachricht ansieht
	 */
	@Override
	public void mouseClicked(final MouseEvent e)
	{
		NachrichtGUI.tFenster.boOffenLassen = true;
		NachrichtGUI.tFenster.tCurrentThread.interrupt();

	}

	@Override
	public void mousePressed(final MouseEvent e)
	{
		NachrichtGUI.tFenster.boOffenLassen = true;
		NachrichtGUI.tFenster.tCurrentThread.interrupt();
	}

	@Override
	public void mouseReleased(final MouseEvent e)
	{
		NachrichtGUI.tFenster.boOffenLassen = true;
		NachrichtGUI.tFenster.tCurrentThread.interrupt();
	}

	// Hier müssen die Listener leider noch implementiert werden
	@Override
	public void mouseEntered(final MouseEvent e)
	{
	}

	@Override
	public void mouseExited(final MouseEvent e)
	{
	}

	@Override
	public void windowOpened(final WindowEvent e)
	{
	}

	@Override
	public void windowClosing(final WindowEvent e)
	{
		NachrichtGUI.tFenster.boOffenLassen = false;
		NachrichtGUI.tFenster.boSchließen = true;

		NachrichtGUI.tFenster.tCurrentThread.interrupt();
	}

	@Override
	public void windowClosed(final WindowEvent e)
	{
	}

	@Override
	public void windowIconified(final WindowEvent e)
	{
	}

	@Override
	public void windowDeiconified(final WindowEvent e)
	{
	}

	@Override
	public void windowActivated(final WindowEvent e)
	{
	}

	@Override
	public void windowDeactivated(final WindowEvent e)
	{
	}

	@Override
	public void windowGainedFocus(final WindowEvent e)
	{
	}

	@Override
	public void windowLostFocus(final WindowEvent e)
	{
		if (NachrichtGUI.tFenster.boOffenLassen)
		{
			NachrichtGUI.tFenster.boOffenLassen = false;
			NachrichtGUI.tFenster.tCurrentThread.interrupt();
		}
	}

	@Override
	public void componentResized(final ComponentEvent e)
	{
	}

	@Override
	public void componentMoved(final ComponentEvent e)
	{
	}

	@Override
	public void componentShown(final ComponentEvent e)
	{
	}

	@Override
	public void componentHidden(final ComponentEvent e)
	{
	}

}
