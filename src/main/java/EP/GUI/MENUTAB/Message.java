package EP.GUI.MENUTAB;

import EP.DB.Daten;
import EP.GUI.LISTENER.BedoHyperLinkListener;
import EP.GUI.StartGui;
import EP.Main;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Message hinterhält alles was an Texten nur angezeigt wird und vom User
 * nicht geändert wird.
 * Dazu gehören der letzte Fehler, News und Tutorials.
 */
@SuppressWarnings("serial")
public class Message extends JPanel
{
	private JPanel tFehler;
	private JPanel tNewsUpdate;
	private JPanel tTutorialWiederholung;
	private JLabel tLetzterFehler;
	private JLabel tInfo;
	private JLabel tTutorial;

	private JEditorPane tFehlerAnzeige;
	private JEditorPane tNews;
	private JEditorPane tTutorialAnzeige;

	private JButton tVor;
	private JButton tRueck;

	private int iNewsIndex;
	private int iTutorialIndex;

	private Daten tDatenbank;
	private static Message tMessage;
	private String stLetzterFehler;

	/** Positions-Variable.*/
	protected int gridx, gridy, gridwidth, gridheight, fill, anchor, ipadx, ipady,iLeer;
	/** Positions-Variable.*/
	protected double weightx, weighty;
	/** Positions-Variable.*/
	protected Insets insets;

	/**
	 * Message Tab.
	 * 
	 * @param tDB : Referrenz auf die Datenbank
	 */
	public Message(Daten tDB)
	{
		setLayout(new GridBagLayout());

		// Keeps the last constructed tab for getMessageTab(). It is set before the UI is built, so
		// the static reference exists even while construction is still running.
		tMessage = this;

		this.tDatenbank = tDB;

		this.iTutorialIndex = 0;
		this.iNewsIndex = 0;

		vOberflaecheInitialisieren();
		vFensteraufbau();
		// Must run after vOberflaecheInitialisieren(), because the read methods write into tNews
		// and tTutorialAnzeige.
		vWerteAuslesen();
	}

	/**
	 * Hole Werte für die Modellerstellung.
	 */
	public void vWerteAuslesen()
	{
		// The tutorial methods call size() and get() on this list without a null check. An empty
		// list is stored here first so they work on a fresh setting.
		if(tDatenbank.gettEinstellungen().gettTutorialIgnorierListe() == null)
		{
			tDatenbank.gettEinstellungen().settTutorialIgnorierListe(new LinkedList<String>());
		}

		vTutorialAuslesen();
		vNewsAuslesen();
	}

	/**Initialisiere ein paar Variablen deren Werte vom Programm bestimmt werden.*/
	private void vOberflaecheInitialisieren()
	{	
		tFehler = new JPanel(new GridBagLayout());
		
		//Fehler Panel Objekte
		tLetzterFehler = new JLabel(Main.gettSprache().stLetzterFehler);
		tLetzterFehler.setForeground(Color.RED);
		
		// Returning true makes the pane always take the viewport width, so the HTML wraps instead
		// of growing sideways. This matches HORIZONTAL_SCROLLBAR_NEVER on the scroll pane.
		tFehlerAnzeige = new JEditorPane()
		{
			// Als Pane Breit genug muss für einen Scrollbalken, gerade in der
			//News/Tutorial/Fehler Anzeige einer Liste
			public boolean getScrollableTracksViewportWidth()
			{
				return true;
			}
		};
		// With text/html, every string passed to setText is rendered as HTML, not as plain text.
		tFehlerAnzeige.setContentType("text/html");
		tFehlerAnzeige.setEditable(false);
		tFehlerAnzeige.setMargin(new Insets(5,5,5,5));
		
		//Horizontaler Scrollbalken wird nicht gebraucht
		JScrollPane tScrollFehler = new JScrollPane(tFehlerAnzeige);
		tScrollFehler.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		tScrollFehler.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		tScrollFehler.scrollRectToVisible(new Rectangle());
		
		//Dem Panel die Objekte hinzufügen
		GridBagConstraints gbcFehler = new GridBagConstraints();
		// RELATIVE together with REMAINDER width ends the row after each component, so the label
		// and the scroll pane stack vertically.
		gbcFehler.gridx = GridBagConstraints.RELATIVE;
		gbcFehler.gridy = GridBagConstraints.RELATIVE;
		gbcFehler.fill = GridBagConstraints.BOTH;
		gbcFehler.anchor = GridBagConstraints.EAST;
		gbcFehler.insets = new Insets(10,0,0,0);
		gbcFehler.gridwidth = GridBagConstraints.REMAINDER;
		tFehler.add(tLetzterFehler, gbcFehler);
		
		gbcFehler.insets = new Insets(5,0,0,0);
		gbcFehler.anchor = GridBagConstraints.WEST;
		// Only the scroll pane gets weight, so it takes all extra space and the label keeps its
		// preferred height.
		gbcFehler.weightx = 1.0;
		gbcFehler.weighty = 1.0;
		tFehler.add(tScrollFehler, gbcFehler);

		tNewsUpdate = new JPanel(new GridBagLayout());
		
		//News & Updates Panel Objekte
		JPanel tBtn = new JPanel();
		
		// These fields are reassigned further down to the tutorial buttons. After construction,
		// tVor and tRueck refer to those, and the news buttons are reachable only through their
		// panel.
		this.tVor = new JButton(Main.gettSprache().stVor);
		this.tVor.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Steps forward only while a next entry exists. Example: with 3 news and index 2,
				// 3 > 3 is false, so the last entry stays shown.
				if(tDatenbank.gettNeuigkeitenListe().size() > iNewsIndex+1)
				{
					iNewsIndex = iNewsIndex+1;
					vNewsAuslesen();
				}
			}
		});
		tVor.setMargin(new Insets(0,0,0,0));

		this.tRueck = new JButton(Main.gettSprache().stRueck);
		this.tRueck.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(iNewsIndex > 0)
				{
					iNewsIndex = iNewsIndex-1;
					vNewsAuslesen();
				}
			}
		});
		tRueck.setMargin(new Insets(0,0,0,0));

		this.tInfo = new JLabel(Main.gettSprache().stInfoUeberschrift);
		tBtn.add(tRueck);
		tBtn.add(tInfo);
		tBtn.add(tVor);

		this.tNews = new JEditorPane()
		{
			// Als Pane Breit genug muss für einen Scrollbalken, gerade in der
			//News/Tutorial/Fehler Anzeige einer Liste
			public boolean getScrollableTracksViewportWidth()
			{
				return true;
			}
		};
		tNews.setContentType("text/html");
		tNews.setEditable(false);

		JScrollPane scroll1 = new JScrollPane(this.tNews);
		scroll1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scroll1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		tNews.scrollRectToVisible(new Rectangle());
		tNews.setMargin(new Insets(5,5,5,5));
		
		//Dem PAnel die Objekte hinzufügen
		GridBagConstraints tNewsUpdategbc = new GridBagConstraints();
		tNewsUpdategbc.gridx = GridBagConstraints.RELATIVE;
		tNewsUpdategbc.gridy = GridBagConstraints.RELATIVE;
		tNewsUpdategbc.fill = GridBagConstraints.BOTH;
		tNewsUpdategbc.gridwidth = GridBagConstraints.REMAINDER;
		tNewsUpdate.add(tBtn, tNewsUpdategbc);
		
		tNewsUpdategbc.weightx = 1.0;
		tNewsUpdategbc.weighty = 1.0;
		tNewsUpdate.add(scroll1, tNewsUpdategbc);

		tTutorialWiederholung = new JPanel(new GridBagLayout());
		
		//Tutorial Panel Objekte
		JPanel tButton = new JPanel();
		
		tVor = new JButton(Main.gettSprache().stVor);
		tVor.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The tutorial index runs over two lists joined end to end: first the database
				// ignore list, then the StartGui list. Example: 2 + 3 entries give indices 0 to 4,
				// so forward stops at 4.
				if(tDatenbank.gettEinstellungen().gettTutorialIgnorierListe().size() + 
				   StartGui.getStartGui().gettTutorialIgnorierListe().size() > iTutorialIndex+1)
				{
					iTutorialIndex = iTutorialIndex+1;
					vTutorialAuslesen();
				}
			}
		});
		tVor.setMargin(new Insets(0,0,0,0));

		tRueck = new JButton(Main.gettSprache().stRueck);
		tRueck.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(iTutorialIndex > 0)
				{
					iTutorialIndex = iTutorialIndex-1;
					vTutorialAuslesen();
				}
			}
		});
		tRueck.setMargin(new Insets(0,0,0,0));

		tTutorial = new JLabel(Main.gettTutorial().stSchonGewusst);
		tTutorial.setForeground(Color.BLUE);
		tButton.add(tRueck);
		tButton.add(tTutorial);
		tButton.add(tVor);
		
		tTutorialAnzeige = new JEditorPane()
		{
			// Als Pane Breit genug muss für einen Scrollbalken, gerade in der
			//News/Tutorial/Fehler Anzeige einer Liste
			public boolean getScrollableTracksViewportWidth()
			{
				return true;
			}
		};
		
		tTutorialAnzeige.setContentType("text/html");
		tTutorialAnzeige.setEditable(false);
		// Swing reports hyperlink events from a JEditorPane only while it is not editable, so
		// setEditable(false) above is needed for the links to work.
		tTutorialAnzeige.addHyperlinkListener(new BedoHyperLinkListener());

		JScrollPane scroll = new JScrollPane(tTutorialAnzeige);
		scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		tTutorialAnzeige.scrollRectToVisible(new Rectangle());
		tTutorialAnzeige.setMargin(new Insets(5,5,5,5));

		//Dem Panel die Objekte hinzufügen
		GridBagConstraints tTutorialWiederholunggbc = new GridBagConstraints();
		tTutorialWiederholunggbc.gridx = GridBagConstraints.RELATIVE;
		tTutorialWiederholunggbc.gridy = GridBagConstraints.RELATIVE;
		tTutorialWiederholunggbc.fill = GridBagConstraints.BOTH;
		tTutorialWiederholunggbc.gridwidth = GridBagConstraints.REMAINDER;
		tTutorialWiederholung.add(tButton, tTutorialWiederholunggbc);
		
		tTutorialWiederholunggbc.weightx = 1.0;
		tTutorialWiederholunggbc.weighty = 1.0;
		tTutorialWiederholung.add(scroll, tTutorialWiederholunggbc);
	}

	/** Füge alle Teile des MESSAGE TABS hinzu.*/
	private void vFensteraufbau()
	{
		setDefaultGB();
		// The assignments inside the argument list also overwrite the protected fields. That is
		// why setDefaultGB() runs before every add. With width 1 and RELATIVE positions, the three
		// panels sit side by side in one row with equal weight.
		addGB(tFehler,gridx,gridy,gridwidth,gridheight,fill = GridBagConstraints.BOTH,weightx = 1.,weighty = 1.,anchor,insets = new Insets(0,10,0,0));
		
		setDefaultGB();
		addGB(tTutorialWiederholung,gridx,gridy,gridwidth,gridheight,fill = GridBagConstraints.BOTH,weightx = 1.,weighty = 1.,anchor,insets = new Insets(0,10,0,0));
		
		setDefaultGB();
		// Only the last panel gets a right inset, so all three have 10 pixels of space on the left
		// and the row also ends with 10 pixels.
		addGB(tNewsUpdate,gridx,gridy,gridwidth,gridheight,fill = GridBagConstraints.BOTH,weightx = 1.,weighty = 1.,anchor,insets = new Insets(0,10,0,10));
	}

	/**
	 * Fügt die Komponente zu dem Panel mit dem übergeben Belegungen hinzu.
	 * 
	 * @param component: Komponente welche hinzugefügt wird.
	 * @param gridx: gridx Position
	 * @param gridy: gridy Position
	 * @param gridwidth: gridwidth Position
	 * @param gridheight: gridheight Position
	 * @param fill: fill Position
	 * @param weightx: weightx Position
	 * @param weighty: weighty Position
	 * @param anchor: anchor Position
	 * @param pInsets: insets Position
	 */
	private void addGB(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill,
			double weightx, double weighty, int anchor, Insets pInsets)
	{
		// ipadx and ipady come from the fields, which are 0 after setDefaultGB().
		addGB(component, gridx, gridy, gridwidth, gridheight,
				fill, weightx, weighty, anchor, pInsets, ipadx, ipady);
	}

	/**
	 * Fügt die Komponente zu dem Panel mit dem übergeben Belegungen hinzu.
	 * 
	 * @param component: Komponente welche hinzugefügt wird.
	 * @param gridx: gridx Position
	 * @param gridy: gridy Position
	 * @param gridwidth: gridwidth Position
	 * @param gridheight: gridheight Position
	 * @param fill: fill Position
	 * @param weightx: weightx Position
	 * @param weighty: weighty Position
	 * @param anchor: anchor Position
	 * @param pInsets: insets Position
	 * @param ipadx: ipadx Position
	 * @param ipady: ipady Position
	 */
	private void addGB(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill,
			double weightx, double weighty, int anchor, Insets pInsets, int ipadx, int ipady)
	{
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.fill = fill;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		gbc.anchor = anchor;
		gbc.insets = pInsets;
		gbc.ipadx = ipadx;
		gbc.ipady = ipady;

		add(component, gbc);
	}

	/** setzt alle Positionsvariablen auf ihre Standardwerte.*/
	private void setDefaultGB()
	{
		gridx = GridBagConstraints.RELATIVE;
		gridy = GridBagConstraints.RELATIVE;
		gridwidth = 1;
		gridheight = 1;
		fill = GridBagConstraints.NONE;
		weightx = 0;
		weighty = 0;
		anchor = GridBagConstraints.CENTER;
		insets = new Insets(0,0,0,0);
		ipadx = 0;
		ipady = 0;
	}
	
	/**Liest die nächste News in der Liste aus der Datenbank aus.*/
	private void vNewsAuslesen()
	{
		// If the index is outside the list, the pane keeps its current text instead of being
		// cleared.
		if(tDatenbank.gettNeuigkeitenListe().size() > 0 &&
			tDatenbank.gettNeuigkeitenListe().size() > iNewsIndex)
		{
			// Only the first element of each news entry is displayed.
			tNews.setText(tDatenbank.gettNeuigkeitenListe().get(iNewsIndex)[0]);
		}
	}

	/**Liest den letzten Fehler aus.*/
	public void vLetzerFehlerAuslesen(String stText)
	{
		tFehlerAnzeige.setText(stText);
		// The raw text is kept so stLetztenFehlerGeben() can return exactly what was displayed.
		this.stLetzterFehler = stText;
	}
	
	/** Gibt den letzten Fehler wieder.*/
	public String stLetztenFehlerGeben()
	{
		return stLetzterFehler;
	}

	/**Liest den nächsten Tutorials aus der Datenbank aus.*/
	public void vTutorialAuslesen()
	{
		// Indices below the size of the database list address that list. Higher indices fall
		// through to the StartGui list.
		if(tDatenbank.gettEinstellungen().gettTutorialIgnorierListe().size() > 0 &&
		   tDatenbank.gettEinstellungen().gettTutorialIgnorierListe().size() > iTutorialIndex)
		{
			tTutorialAnzeige.setText(tDatenbank.gettEinstellungen().gettTutorialIgnorierListe().get(iTutorialIndex));
		}
		else if(StartGui.getStartGui().gettTutorialIgnorierListe().size() > 0)
		{
			// Maps the joined index into the StartGui list. Example: database list size 2 and
			// index 3 give index 1.
			int iNeuerIndex = iTutorialIndex - tDatenbank.gettEinstellungen().gettTutorialIgnorierListe().size(); 
			tTutorialAnzeige.setText(StartGui.getStartGui().gettTutorialIgnorierListe().get(iNeuerIndex));
		}
	}

	/**Liest den nächsten Tutorials aus der Datenbank aus.*/
	public void vTutorialAuslesen(String stText)
	{
		// indexOf finds the first equal entry, and the database list is searched first. A text
		// present in both lists therefore resolves to its database position.
		int iIndex = tDatenbank.gettEinstellungen().gettTutorialIgnorierListe().indexOf(stText);
		
		if(iIndex > -1)//Überprüfe ob Tutorial in der Datenbank Liste den Index besitzt
		{
			// If the text is found in neither list, the index stays unchanged and the current
			// entry is shown again.
			iTutorialIndex = iIndex;
		}
		else//Überprüfe ob Tutorial in der StartGUI Liste den Index besitzt
		{
			iIndex = StartGui.getStartGui().gettTutorialIgnorierListe().indexOf(stText);
			
			if(iIndex > -1)
			{
				//Da der neue Index nach der Datenbank Liste kommt muss diese wieder dazu addiert werden
				iTutorialIndex = tDatenbank.gettEinstellungen().gettTutorialIgnorierListe().size()+iIndex;
			}
		}
		
		vTutorialAuslesen();
	}
	
	/**
	 * Setzt den TutorialIndex, dieser dient der Durchblätter Funktion. 
	 * 
	 * @param pIIndex Zahl auf welche der Tutorial index gesetzt werden soll
	 */
	public void setiTutorialIndex(int pIIndex)
	{
		// This only moves the index. The display changes on the next vTutorialAuslesen() call.
		this.iTutorialIndex = pIIndex;
	}

	/**Hole das MessageTab.*/
	public static Message getMessageTab()
	{
		return tMessage;
	}
}
