package EP.GUI.MENUTAB;

import EP.DB.Daten;
import EP.GUI.SEC.KeyEingabe;
import EP.GUI.StartGui;
import EP.Main;
import EP.UTIL.Hilfsmethoden;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Diese Klasse beinhaltet die Infos über eropro
 */
public class InfoTab extends JPanel {
	// Deklaration der Variablen
	private JPanel tProgName;
	private JPanel tReg;
	private JPanel tSerial;
	private JPanel tTest;
	private JPanel tBeDoWeb;
	private JPanel tBeDo;
	private JPanel tUrheber;
	private JLabel tLabelProg;
	private JLabel tVersion;
	private JLabel tEmail;
	private JLabel tKey;
	private JLabel tLizenz;
	private JTextField tTxtEmail;
	private JTextField tTxtKey;
	private JButton tKeyEingabe;
	private CardLayout tCardLayout;
	/**
	 * True when the settings hold a non-null mail address; it becomes true once a serial number
	 * has been entered, and it picks which card and texts are used.
	 */
	private boolean boLicense;
	private Daten tDatenbank;
	private StartGui tStart;

	// Variablen für das GridBagLayout
	protected int gridx;
	protected int gridy;
	protected int gridwidth;
	protected int gridheight;
	protected int fill;
	protected int anchor;
	protected int ipadx;
	protected int ipady;
	protected int iLeer;
	protected double weightx;
	protected double weighty;
	protected Insets insets;

	/**
	 * Konstruktor <i>InfoTab</i>
	 *
	 * @param tDB
	 *            Datenbank
	 * @param tStartGui
	 *            Objekt auf das StartGUI
	 */
	public InfoTab(Daten tDB, StartGui tStartGui) {
		tDatenbank = tDB;
		// Read before the panels are built, because vOberflaecheInitialisieren uses it to choose
		// the card shown at start.
		boLicense = tDatenbank.gettEinstellungen().getStMail() != null;
		tStart = tStartGui;
		setLayout(new GridBagLayout());
		vOberflaecheInitialisieren();
		vFensteraufbau();
		// Must run after vOberflaecheInitialisieren, since it writes into tLizenz and the two text
		// fields, which would still be null before then.
		vWerteAuslesen();
	}

	/**
	 * Funktion <i>vWerteAuslesen</i> liest die Werte ein
	 */
	public void vWerteAuslesen() {
		vLizenzAuslesen();

		// A null tutorial ignore list in the settings is replaced by an empty LinkedList; a
		// non-null list is left as it is.
		if (tDatenbank.gettEinstellungen().gettTutorialIgnorierListe() == null)
			tDatenbank.gettEinstellungen().settTutorialIgnorierListe(new LinkedList<>());
	}

	/**
	 * Funktion <i>vLizenzAuslesen</i> liest die Daten der Lizenz aus
	 */
	public void vLizenzAuslesen() {
		// wenn FreieVersion
		if (tDatenbank.gettEinstellungen().isBoFreieVersion()) {
			tLizenz.setText(Main.gettSprache().stFreieVersion);
		} else {
			// The free-version check comes first and wins, so the mail and key fields are filled
			// only in a non-free version with a stored mail address.
			if (boLicense) {
				tTxtEmail.setText(tDatenbank.gettEinstellungen().getStMail());
				tTxtKey.setText(tDatenbank.gettEinstellungen().stHoleSeriennummer());
			} else
				tLizenz.setText(Main.gettSprache().stTestlizenzBis
						+ tDatenbank.stDatumAusTestkeyAuslesen(tDatenbank.gettEinstellungen().getAbSerialKey()));
		}
	}

	/**
	 * Funktion <i>vOberflaecheInitialisieren</i> initialisiert die
	 * Benutzeroberfläche
	 */
	public void vOberflaecheInitialisieren() {
		tProgName = new JPanel(new GridBagLayout());
		tLabelProg = new JLabel(new ImageIcon("./images/BeDoSolutionsLogo.png"));
		GridBagConstraints tProggbc = new GridBagConstraints();
		tProggbc.gridx = GridBagConstraints.RELATIVE;
		tProggbc.gridy = GridBagConstraints.RELATIVE;
		// REMAINDER ends the row after each component, so anything added to this panel stacks
		// vertically.
		tProggbc.gridwidth = GridBagConstraints.REMAINDER;
		tProggbc.fill = GridBagConstraints.HORIZONTAL;
		tProgName.add(tLabelProg, tProggbc);
		tVersion = new JLabel(Main.gettSprache().stVersion);
		tVersion.setFont(new Font("SansSerif", Font.ITALIC, 10));

		// zunächst: Firma
		Font tDick = new Font("SansSerif", Font.BOLD, 14);
		Font tKursiv = new Font("SansSerif", Font.ITALIC, 12);
		JLabel tBedoSolutions = new JLabel(Main.gettSprache().stFirma);
		tBedoSolutions.setFont(tDick);
		JLabel tBettina = new JLabel(Main.gettSprache().stBettina);
		JLabel tDomenik = new JLabel(Main.gettSprache().stDomenik);
		tBettina.setFont(tKursiv);
		tDomenik.setFont(tKursiv);

		// dann: Link zur Webseite der Firma
		JLabel tKontakt = new JLabel(Main.gettSprache().stKontakt);
		JLabel tWeb = new JLabel(Main.gettSprache().stURLhtml);
		tWeb.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		tWeb.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() > 0) {
					try {
						Hilfsmethoden.vBrowserOeffnen(new URL("http://" + Main.gettSprache().stURL));
					} catch (MalformedURLException ex) {
					}
				}
			}
		});

		// Web Panel
		tBeDoWeb = new JPanel(new GridBagLayout());
		GridBagConstraints gbcBeDoWeb = new GridBagConstraints();
		gbcBeDoWeb.gridx = GridBagConstraints.RELATIVE;
		gbcBeDoWeb.gridy = GridBagConstraints.RELATIVE;
		gbcBeDoWeb.gridwidth = GridBagConstraints.REMAINDER;
		gbcBeDoWeb.fill = GridBagConstraints.BOTH;

		gbcBeDoWeb.insets = new Insets(5, 20, 0, 0);
		tBeDoWeb.add(tKontakt, gbcBeDoWeb);
		tBeDoWeb.add(tWeb, gbcBeDoWeb);
		// The version label gets a 10 px top gap and no left inset, unlike the two contact labels
		// above it.
		gbcBeDoWeb.insets = new Insets(10, 0, 0, 0);
		tBeDoWeb.add(tVersion, gbcBeDoWeb);

		// Firmen-Panel
		tBeDo = new JPanel(new GridBagLayout());
		GridBagConstraints gbcBeDo = new GridBagConstraints();
		gbcBeDo.gridx = GridBagConstraints.RELATIVE;
		gbcBeDo.gridy = GridBagConstraints.RELATIVE;
		gbcBeDo.gridwidth = GridBagConstraints.REMAINDER;
		gbcBeDo.fill = GridBagConstraints.BOTH;

		gbcBeDo.insets = new Insets(0, 10, 0, 0);
		tBeDo.add(tBedoSolutions, gbcBeDo);
		tBeDo.add(tBettina, gbcBeDo);
		// Both credit name labels share the same 10 px left inset.
		gbcBeDo.insets = new Insets(0, 10, 0, 0);
		tBeDo.add(tDomenik, gbcBeDo);

		// dann Key & Email
		tCardLayout = new CardLayout();
		tReg = new JPanel(tCardLayout);
		tSerial = new JPanel(new GridBagLayout());
		tTest = new JPanel(new GridBagLayout());
		GridBagConstraints tReggbc = new GridBagConstraints();
		tReggbc.gridx = GridBagConstraints.RELATIVE;
		tReggbc.gridy = GridBagConstraints.RELATIVE;
		tReggbc.fill = GridBagConstraints.HORIZONTAL;
		tReggbc.gridwidth = GridBagConstraints.REMAINDER;
		tLizenz = new JLabel(Main.gettSprache().stTestlizenzBisDatum);
		tKeyEingabe = new JButton(Main.gettSprache().stLizenzEingeben);
		tKeyEingabe.setMargin(new Insets(0, 0, 0, 0));
		tKeyEingabe.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				vSeriennummerEingeben();
			}
		});
		tReggbc.gridwidth = GridBagConstraints.REMAINDER;
		tTest.add(tLizenz, tReggbc);
		// RELATIVE makes the button the next-to-last item of a new row, so it sits below the
		// licence label.
		tReggbc.gridwidth = GridBagConstraints.RELATIVE;
		tTest.add(tKeyEingabe, tReggbc);
		tEmail = new JLabel(Main.gettSprache().stRegistrierteEmail + ": ");
		tTxtEmail = new JTextField();
		tTxtEmail.setEditable(false);
		tTxtEmail.setBackground(Color.white);
		tKey = new JLabel(Main.gettSprache().stSeriennummer + ": ");
		// Read-only field sized for 19 columns; the white background keeps it from looking
		// disabled.
		tTxtKey = new JTextField(19);
		tTxtKey.setEditable(false);
		tTxtKey.setBackground(Color.white);
		tReggbc.gridwidth = GridBagConstraints.REMAINDER;
		tSerial.add(tEmail, tReggbc);
		// The 10 px bottom inset on the mail field plus the 10 px top inset on the key label give
		// a 20 px gap between the two pairs.
		tReggbc.insets = new Insets(0, 0, 10, 0);
		tSerial.add(tTxtEmail, tReggbc);
		tReggbc.insets = new Insets(10, 0, 0, 0);
		tSerial.add(tKey, tReggbc);
		tReggbc.insets = new Insets(0, 0, 0, 0);
		tSerial.add(tTxtKey, tReggbc);
		tReg.add(tSerial, Main.gettSprache().stSeriennummer);
		tReg.add(tTest, Main.gettSprache().stTestlizenz);

		// The free version always shows the trial card, even when a mail address is stored;
		// otherwise a stored mail address selects the serial card.
		if (tDatenbank.gettEinstellungen().isBoFreieVersion())
			tCardLayout.show(tReg, Main.gettSprache().stTestlizenz);
		else if (boLicense)
			tCardLayout.show(tReg, Main.gettSprache().stSeriennummer);
		else
			tCardLayout.show(tReg, Main.gettSprache().stTestlizenz);

		// Urheberschaft
		JLabel tUrheberrecht = new JLabel(Main.gettSprache().stUrheber);
		JLabel tLizenznutzung1 = new JLabel(Main.gettSprache().stLizenznutzung1);
		JLabel tLizenznutzung2 = new JLabel(Main.gettSprache().stLizenznutzung2);
		tUrheber = new JPanel(new GridBagLayout());
		GridBagConstraints gbcUrheber = new GridBagConstraints();
		gbcUrheber.gridx = GridBagConstraints.RELATIVE;
		gbcUrheber.gridy = GridBagConstraints.RELATIVE;
		gbcUrheber.fill = GridBagConstraints.HORIZONTAL;

		gbcUrheber.insets = new Insets(0, 20, 0, 10);
		gbcUrheber.gridwidth = GridBagConstraints.REMAINDER;
		tUrheber.add(tUrheberrecht, gbcUrheber);
		gbcUrheber.insets = new Insets(10, 20, 0, 10);
		tUrheber.add(tLizenznutzung1, gbcUrheber);
		gbcUrheber.insets = new Insets(0, 20, 0, 10);
		tUrheber.add(tLizenznutzung2, gbcUrheber);
	}

	/**
	 * Funktion <i>vFensteraufbau</i> initialisiert den Fensteraufbau
	 */
	public void vFensteraufbau() {
		// Every panel is added with gridx and gridy RELATIVE and width 1, so the five panels sit
		// side by side in one row in the order they are added here.
		setDefaultGB();
		anchor = GridBagConstraints.WEST;
		addGB(tProgName, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets = new Insets(0, 10, 0, 0));
		// Resetting before each panel keeps changes such as weightx = 1 or fill = BOTH from
		// carrying over to the next panel.
		setDefaultGB();
		anchor = GridBagConstraints.SOUTH;
		addGB(tBeDoWeb, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets = new Insets(0, 10, 0, 0));
		setDefaultGB();
		// tBeDo and tReg both have weightx 1, so they share extra horizontal space equally; the
		// other panels keep their preferred width.
		this.weightx = 1;
		addGB(tBeDo, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets = new Insets(0, 10, 0, 0));
		setDefaultGB();
		this.fill = GridBagConstraints.BOTH;
		this.weightx = 1;
		// Only tReg fills its cell in both directions, so the card area stretches.
		addGB(tReg, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets = new Insets(0, 10, 0, 0));
		setDefaultGB();
		addGB(tUrheber, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets = new Insets(0, 10, 0, 10));
	}

	/**
	 * Funktion <i>addGB</i> fuegt den Layouts die Komponenten hinzu
	 *
	 * @param component
	 *            Komponente
	 * @param gridx
	 *            Gridx
	 * @param gridy
	 *            Gridy
	 * @param gridwidth
	 *            Gridwidth
	 * @param gridheight
	 *            Gridheight
	 * @param fill
	 *            Fill
	 * @param weightx
	 *            Weightx
	 * @param weighty
	 *            Weighty
	 * @param anchor
	 *            Anchor
	 * @param insets
	 *            Insets
	 */
	private void addGB(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill, double weightx, double weighty, int anchor, Insets insets) {
		// Shorter form: passes on the current ipadx and ipady fields, which setDefaultGB sets to
		// 0.
		addGB(component, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets, ipadx, ipady);
	}

	/**
	 * Funktion <i>addGB</i> fuegt den Layouts die Komponenten hinzu
	 *
	 * @param component
	 *            Komponente
	 * @param gridx
	 *            Gridx
	 * @param gridy
	 *            Gridy
	 * @param gridwidth
	 *            Gridwidth
	 * @param gridheight
	 *            Gridheight
	 * @param fill
	 *            Fill
	 * @param weightx
	 *            Weightx
	 * @param weighty
	 *            Weighty
	 * @param anchor
	 *            Anchor
	 * @param insets
	 *            Insets
	 * @param ipadx
	 *            Ipadx
	 * @param ipady
	 *            Ipady
	 */
	private void addGB(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill, double weightx, double weighty, int anchor, Insets insets, int ipadx, int ipady) {
		// A new GridBagConstraints for each call, so components added earlier keep their own
		// settings.
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.fill = fill;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		gbc.anchor = anchor;
		gbc.insets = insets;
		gbc.ipadx = ipadx;
		gbc.ipady = ipady;

		add(component, gbc);
	}

	/**
	 * Funktion <i>setDefaultGB</i> initialisiert GridBag
	 */
	private void setDefaultGB() {
		// Defaults: next free cell, one cell wide and high, no fill or weight, centred, with no
		// insets or padding.
		gridx = GridBagConstraints.RELATIVE;
		gridy = GridBagConstraints.RELATIVE;
		gridwidth = 1;
		gridheight = 1;

		fill = GridBagConstraints.NONE;
		weightx = 0.0;
		weighty = 0.0;
		anchor = GridBagConstraints.CENTER;
		insets = new Insets(0, 0, 0, 0);
		ipadx = 0;
		ipady = 0;
	}

	/**
	 * Funktion <i>vSeriennummerEingeben</i> gibt eine neue Seriennummer ein
	 */
	private void vSeriennummerEingeben() {
		// The panel changes only when the key dialog returns true; on false the card, texts and
		// settings stay as they were.
		if (KeyEingabe.boSeriennummerEingeben(tDatenbank, tStart)) {
			// Set before the reread so that, outside the free version, vLizenzAuslesen takes the
			// branch that fills the mail and key fields.
			boLicense = true;
			vLizenzAuslesen();
			tCardLayout.show(tReg, Main.gettSprache().stSeriennummer);
			// Clearing the free-version flag in the settings makes later rereads and rebuilds
			// treat this as a licensed version.
			tDatenbank.gettEinstellungen().setBoFreieVersion(false);
		}
	}
}
