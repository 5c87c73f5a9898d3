package EP;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class Voranzeige extends JFrame {
	/**
	 * @uml.property  name="tBeDoSolutionsLogo"
	 * @uml.associationEnd  
	 */
	private JLabel tBeDoSolutionsLogo;
	/**
	 * @uml.property  name="tHomepage"
	 * @uml.associationEnd  
	 */
	private JLabel tHomepage;
	/**
	 * @uml.property  name="tKontakt"
	 * @uml.associationEnd  
	 */
	private JLabel tKontakt;
	/**
	 * @uml.property  name="tUrheberrecht"
	 * @uml.associationEnd  
	 */
	private JLabel tUrheberrecht;
	/**
	 * @uml.property  name="tLogo"
	 * @uml.associationEnd  
	 */
	private ImageIcon tLogo;
	/**
	 * @uml.property  name="ScreenAnzeige"
	 */
	private Dimension ScreenAnzeige;

	public Voranzeige() {
		// Frame konfigurieren
		setLayout(new GridBagLayout());
		Dimension Screensize = Toolkit.getDefaultToolkit().getScreenSize();
		// Both sides use half the screen height, so the window is square; a 1080-pixel-high screen
		// gives 540 by 540. This must be set before vOberflaecheInitialisieren, which reads it.
		ScreenAnzeige = new Dimension(Screensize.height / 2, Screensize.height / 2);
		setSize(ScreenAnzeige);
		// Passing null centers the window on the screen, so this must follow setSize.
		setLocationRelativeTo(null);
		
		// Swing allows setUndecorated only while the frame is not yet displayable, which holds
		// inside the constructor.
		setUndecorated(true);
		getRootPane().setBorder(BorderFactory.createLineBorder(Color.GRAY));
		setIconImage(new ImageIcon("./images/BeDoSolutionsIcon.png").getImage());

		// Komponenten erstellen
		vOberflaecheInitialisieren();

		// Aufbau des Frames
		vFensteraufbau();
	}

	public void vOberflaecheInitialisieren() {
		// Logo
		tBeDoSolutionsLogo = new JLabel();

		int tWidth = getScreenAnzeige().width;
		// The logo height is three quarters of the width; with a 540-pixel window it becomes 540
		// by 405.
		int tHeight = getScreenAnzeige().width - getScreenAnzeige().width / 4;

		tLogo = new ImageIcon("./images/BeDoSolutionsBig.png");
		tLogo.setImage(tLogo.getImage().getScaledInstance(tWidth, tHeight, Image.SCALE_SMOOTH));
		tBeDoSolutionsLogo.setIcon(tLogo);

		// Links
		tHomepage = new JLabel(Main.gettSprache().stURL);
		tHomepage.setFont(new Font("SansSerif", Font.BOLD, 12));
		tKontakt = new JLabel(Main.gettSprache().stKontakt);
		tKontakt.setFont(new Font("SansSerif", Font.BOLD, 12));

		tUrheberrecht = new JLabel(Main.gettSprache().stUrheber);
	}

	public void vFensteraufbau() {
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.gridx = GridBagConstraints.RELATIVE;
		gbc.gridy = GridBagConstraints.RELATIVE;
		// REMAINDER ends the row after each component, so every added label sits on its own line
		// in the order added.
		gbc.gridwidth = GridBagConstraints.REMAINDER;

		// Icon hinzufuegen
		add(tBeDoSolutionsLogo, gbc);

		// Kontakt und URL
		add(tHomepage, gbc);
		add(tKontakt, gbc);

		// Urheberrecht
		add(tUrheberrecht, gbc);
	}

	/**
	 * @return
	 * @uml.property  name="screenAnzeige"
	 */
	public Dimension getScreenAnzeige() {
		return ScreenAnzeige;
	}

}
