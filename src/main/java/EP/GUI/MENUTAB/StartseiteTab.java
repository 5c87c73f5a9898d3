package EP.GUI.MENUTAB;

import EP.DB.Daten;
import EP.GUI.LISTENER.FehlerKeyListener;
import EP.GUI.MAINTAB.GerichteGui;
import EP.GUI.MAINTAB.TabelleModelEinkauf;
import EP.GUI.MAINTAB.ZutatGui;
import EP.GUI.StartGui;
import EP.GUI.TUTORIAL.TutorialWindow;
import EP.GUI.VORAUSWAHL.DruckenAuswahl;
import EP.GUI.VORAUSWAHL.KalenderAuswahl;
import EP.Main;
import EP.UTIL.Hilfsmethoden;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**********************************************************************************************
 * Stellt das Layout des Starttabs dar (linke Tabelle und Button)
 * 
 **********************************************************************************************/
@SuppressWarnings("serial")
public class StartseiteTab extends JPanel
{
	// Ein paar (wenige) Vereinfachungen für die Verwendung des GridBagLayouts
	protected int gridx;
	/**
	 * These are working values for vFensteraufbau. setDefaultGB resets them before each add, and
	 * the assignments inside the addGB arguments overwrite them too.
	 */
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
	protected final Insets insetsFeld = new Insets(0,10,0,10);
	
	private Daten tDatenbank;
	private StartGui tStart;
	
	private JLabel tAktionszeitraum;															// Label vor dem Aktionszeitraum Feld

	private JLabel tAuswahlBis;																	// Beschriftung

	private JLabel tNeu;																		// Beschriftung	

	private JTextField tTextAuswahlVon;															// In das Feld wird ein Datum eingetragen, welches als Aktionszeitraum-Start gilt
	private JTextField tTextAuswahlBis;															// In das Feld wird ein Datum eingetragen, welches als Aktionszeitraum-Ende gilt
	
	private KalenderAuswahl tSuchfensterKalenderVon;											// Erscheint beim Klick auf das Textfeld tTextAuswahlVon, liegt über der Oberfläche
	private KalenderAuswahl tSuchfensterKalenderBis;											// Erscheint beim Klick auf das Textfeld tTextAuswahlBis, liegt über der Oberfläche
	private DruckenAuswahl tDruckenButton;
	private JButton tButtonZufall;
	private JButton tButtonOptEinkauf;
	private JButton tButtonDruckenGross;

	private JButton tButtonGerichtNeu;
	private JButton tButtonZutatNeu;
	private JButton tButtonSonstigesNeu;
	private JButton tButtonKategorieNeu;
	private JButton tButtonEssenstypNeu;
	private JButton tButtonEinkaufsortNeu;

	private JTable tTabelleEinkauf;																// Einkaufs-Tabelle der Pläne für den ausgewählten Zeitraum
	private TabelleModelEinkauf tTabelleModelEinkauf;									// Model für tTabelleEinkauf
	private JScrollPane tScrollTabelleEinkauf;													// ScrollPanel für die Einkaufstabelle

	private JPanel tPanelButtonLinks;															// Panel in dem die Buttons links angeordnet sind
	private JPanel tButtonOptEinkaufPanel;														// Panel in dem die Buttons des optimalen Einkaufes angeordnet sind
	private JPanel tDummyPanel;
	private JPanel tButtonZufallPanel;														// Panel in dem die Buttons der Zufälligen Gerichte angeordnet sind
	private JPanel tPanelTabelleEinkauf;														// Panel in dem die Tabelle des Einkaufes angeordnet sind
	private JPanel tPanelButtonRechts;														// Panel in dem die Buttons unten/rechts angeordnet sind
	
	private TutorialWindow tTutWin;

	
	/**
	 * The order matters: vFensteraufbau adds the panels built in vOberflaecheInitialisieren, so it
	 * must run second.
	 */
	public StartseiteTab(Daten pDB, StartGui pMain)
	{
		tDatenbank=pDB;
		tStart=pMain;
		
		setLayout(new GridBagLayout());
		
		vOberflaecheInitialisieren();
		vFensteraufbau();
	}
	
	/**********************************************************************************************
	 * Initialisiert alle Objekte, beschriftet Elemente und fügt diese zu diversen Sub-Panels zusammen
	 * 
	 **********************************************************************************************/
	private void vOberflaecheInitialisieren()
	{
		// ############################ Initialisierung ############################
		// Grid für den Menüleisten Bereich
		tPanelButtonLinks = new JPanel(new GridBagLayout());
		GridBagConstraints gbcPanelButtonLinks = new GridBagConstraints();
		// Panel für den Button optimaler Einkauf initialisieren
		tButtonOptEinkaufPanel = new JPanel(new GridBagLayout());
		GridBagConstraints gbcOptEinkauf = new GridBagConstraints();
		// --------------------------- Button optimale Einkäufe --------------------------------------------
		// Centerpanel für den Button (Icon oben)
		JPanel tPanelButtonOptimEinkauf = new JPanel(new BorderLayout());
		tPanelButtonOptimEinkauf.add(new JLabel(new ImageIcon("./images/OptimalerEinkauf64.png")), BorderLayout.NORTH);
		// Button zum Setzen der optimalen Einkäufe
		tButtonOptEinkauf = new JButton();
		tButtonOptEinkauf.add(tPanelButtonOptimEinkauf);
		tButtonOptEinkauf.setMargin(new Insets(0,0,0,0));
		tButtonOptEinkauf.setToolTipText(Main.gettTutorial().stToolTipOptimaleEinkaeufeSetzen);
		tButtonOptEinkauf.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
					tStart.getKF().vFuegeEinkaufHinzu();
			}
		});
		// --------------------------- /Button optimale Einkäufe --------------------------------------------
		// --------------------------- Löschen Button optimale Einkäufe --------------------------------------------
		// Panel für den Löschen-Button
		JPanel tMinusButtonOptEinkauf = new JPanel(new BorderLayout());
		tMinusButtonOptEinkauf.add(Hilfsmethoden.getButtonMinus());
		// The margin, tooltip and listener go through the static field Hilfsmethoden.tMinus, not
		// through the button returned above. The Zufall minus button further down uses the same
		// field, so these three calls must stay directly after the getButtonMinus call they belong
		// to.
		Hilfsmethoden.tMinus.setMargin(new Insets(0,0,0,0));
		Hilfsmethoden.tMinus.setToolTipText(Main.gettTutorial().stToolTipOptimaleEinkaeufeLoeschen);
		Hilfsmethoden.tMinus.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				tStart.getKF().vLoescheEinkauf();
			}
		});
		// --------------------------- /Löschen Button optimale Einkäufe --------------------------------------------
		// Button und "Löschen" Button zum Panel für den Button optimaler Einkauf hinzufügen
		gbcOptEinkauf.gridx = GridBagConstraints.RELATIVE;
		gbcOptEinkauf.gridy = GridBagConstraints.RELATIVE;
		gbcOptEinkauf.fill = GridBagConstraints.HORIZONTAL;
		tButtonOptEinkaufPanel.add(tButtonOptEinkauf,gbcOptEinkauf);
		// GridBagLayout copies the constraints on each add, so SOUTH applies only to the minus
		// panel added next, not to the button already added.
		gbcOptEinkauf.anchor = GridBagConstraints.SOUTH;
		tButtonOptEinkaufPanel.add(tMinusButtonOptEinkauf,gbcOptEinkauf);
		
		// ############################ Labels für den Zeitraum der Einkaufsliste erstellen und verknüpfen ############################
		
		tAktionszeitraum = new JLabel(Main.gettSprache().stAktionszeitraum);
		tTextAuswahlVon = new JTextField(tStart.getStTagesDatum());	
		tTextAuswahlBis = new JTextField(tStart.getStBisDatum());
		tTextAuswahlBis.setBackground(Color.WHITE);
		tSuchfensterKalenderVon = new KalenderAuswahl(tTextAuswahlVon,tDatenbank);
		tSuchfensterKalenderBis = new KalenderAuswahl(tTextAuswahlBis,tDatenbank);
		// The calendars stay hidden until a click on their text field.
		tSuchfensterKalenderVon.setVisible(false);
				
		// ----------------------- Aktions ZeitraumVon-Feld -----------------------------
		// Fokus Listener-Objekt dem Textfeld auswahlVon hinzuügen, welches bei Focusverlust Methode vAendereKalenderSelektion aufruft
		tTextAuswahlVon.addFocusListener(new FocusListener(){
			public void focusGained(FocusEvent arg0) {}
			public void focusLost(FocusEvent arg0) {
				// Focus loss and Enter both call the same refresh. Pressing Enter and then leaving
				// the field therefore runs vAendereKalenderSelektion twice.
				tStart.vAendereKalenderSelektion();
		}});
		
		// Key Listener-Objekt dem Textfeld auswahlVon hinzuügen, welches beim Druck auf Return Methode vAendereKalenderSelektion aufruft
		tTextAuswahlVon.addKeyListener(new FehlerKeyListener());																		// Fehler-Keylistener via Klasse
		tTextAuswahlVon.addKeyListener(new KeyListener(){														// Nur keyReleased wird benötigt
			public void keyTyped(KeyEvent arg0) {}
			public void keyPressed(KeyEvent arg0) {}
			public void keyReleased(KeyEvent arg0) {
			// "Return"-Taste gedrückt?
				if(arg0.getKeyCode() == KeyEvent.VK_ENTER)
					tStart.vAendereKalenderSelektion();
			}
		});
		
		// Mouselistener um das Klicken auf den Textfeldern abzufangen um dort vielleicht einen Kalender darüber fliegen zu lassen
		tTextAuswahlVon.addMouseListener(new MouseListener(){
			public void mouseReleased(MouseEvent e) {}
			public void mousePressed(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseClicked(MouseEvent e) {
				// überprüfen ob der Kalender des Bis-Feldes sichtbar ist
				if(!tSuchfensterKalenderBis.isVisible()) {
					// Wenn nicht dann den Kalender machen
					tSuchfensterKalenderVon.vKalenderErneuern(new Date());
					tSuchfensterKalenderVon.setVisible(true);
					// The cast holds because this listener is registered only on a JTextField.
					tSuchfensterKalenderVon.vSetzePosition((JTextField)e.getSource());
				}
			}
		});
		// ----------------------- /Aktions ZeitraumVon-Feld -----------------------------
		// ----------------------- Aktions ZeitraumBis-Feld -----------------------------
		tAuswahlBis = new JLabel(Main.gettSprache().stBis);
		tSuchfensterKalenderBis.setVisible(false);
		// Fokus Listener-Objekt dem Textfeld auswahlBis hinzuügen, welches bei Focusverlust Methode vAendereKalenderSelektion aufruft
		tTextAuswahlBis.addFocusListener(new FocusListener(){
			public void focusGained(FocusEvent arg0) {}
			public void focusLost(FocusEvent arg0) {
				tStart.vAendereKalenderSelektion();
		}});
		
		// Key Listener-Objekt dem Textfeld auswahlBis hinzuügen, welches beim Druck auf Return Methode vAendereKalenderSelektion aufruft
		tTextAuswahlBis.addKeyListener(new FehlerKeyListener());																		// Fehler-Keylistener via Klasse
		tTextAuswahlBis.addKeyListener(new KeyListener(){														// Nur keyReleased wird benötigt
			public void keyTyped(KeyEvent arg0) {}
			public void keyPressed(KeyEvent arg0) {}
			public void keyReleased(KeyEvent arg0) {
			// "Return"-Taste gedrückt?
				if(arg0.getKeyCode() == KeyEvent.VK_ENTER)
					tStart.vAendereKalenderSelektion();
			}
		});
		
		tTextAuswahlBis.addMouseListener(new MouseListener(){
			public void mouseReleased(MouseEvent e) {}
			public void mousePressed(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseClicked(MouseEvent e) {
				// überprüfen ob der Kalender des VON-Feldes sichtbar ist
				if(!tSuchfensterKalenderVon.isVisible()) {
					// Wenn nicht dann den Kalender machen
					tSuchfensterKalenderBis.vKalenderErneuern(new Date());
					tSuchfensterKalenderBis.setVisible(true);
					tSuchfensterKalenderBis.vSetzePosition((JTextField)e.getSource());
				}
			}
		});
		// ----------------------- /Aktions ZeitraumBis-Feld -----------------------------
		// Dummy panel zwischen Optimalem einkauf und zufälligen Gerichten
		tDummyPanel = new JPanel(new GridBagLayout());
		GridBagConstraints gbcDummy = new GridBagConstraints();
		// Felder einfügen
		gbcDummy.gridx = GridBagConstraints.RELATIVE;
		gbcDummy.gridy = GridBagConstraints.RELATIVE;
		gbcDummy.fill = GridBagConstraints.HORIZONTAL;
		gbcDummy.weightx = 1;
		// REMAINDER ends the row after each component, so the label, Von field, "bis" label and
		// Bis field stack in one column.
		gbcDummy.gridwidth = GridBagConstraints.REMAINDER;
		tDummyPanel.add(tAktionszeitraum, gbcDummy);
		
		// Textfeld von
		tDummyPanel.add(tTextAuswahlVon, gbcDummy);
		// Text "bis"
		tDummyPanel.add(tAuswahlBis, gbcDummy);
		// Textfeld bis
		tDummyPanel.add(tTextAuswahlBis, gbcDummy);
		
		// Panel für den Button Zufällgies gericht initialisieren
		tButtonZufallPanel = new JPanel(new GridBagLayout());
		GridBagConstraints gbcButtonZufall = new GridBagConstraints();
		// --------------------------- Button Zufälliges Gericht --------------------------------------------
		// Centerpanel für den Button (Icon oben)
		JPanel tPanelButtonZufall = new JPanel(new BorderLayout());
		tPanelButtonZufall.add(new JLabel(new ImageIcon("./images/Zufall64.png")), BorderLayout.NORTH);
		// Button zum setzen eines zufälligen Gerichts
		tButtonZufall = new JButton();
		tButtonZufall.add(tPanelButtonZufall);
		tButtonZufall.setToolTipText(Main.gettTutorial().stToolTipZufallsgerichteSetzen);
		tButtonZufall.setMargin(new Insets(0,0,0,0));
		tButtonZufall.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
					tStart.getKF().vFuegeZufallsgerichtHinzu();
			}
		});
		// --------------------------- /Button Zufälliges Gericht --------------------------------------------
		// --------------------------- Löschen Button Zufälliges Gericht --------------------------------------------
		// Panel für den Löschen-Button
		JPanel tMinusButtonZufall = new JPanel(new BorderLayout());
		tMinusButtonZufall.add(Hilfsmethoden.getButtonMinus());
		// This uses the same static Hilfsmethoden.tMinus as the optimal-purchase minus button, so
		// these calls must come after the getButtonMinus call just above.
		Hilfsmethoden.tMinus.setMargin(new Insets(0,0,0,0));
		Hilfsmethoden.tMinus.setToolTipText(Main.gettTutorial().stToolTipZufallsgerichteLoeschen);
		Hilfsmethoden.tMinus.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				// Every row of the day-selection table is selected first, so vLoescheGericht runs
				// with all rows selected rather than only the user's current selection.
				StartGui.getStartGui().getTagesAuswahlTab().getTabelleTabObenTagesAuswahl().selectAll();
				StartGui.getStartGui().getKF().vLoescheGericht();
			}
		});
		// --------------------------- /Löschen Button Zufälliges Gericht --------------------------------------------

		// Button und "Löschen" Button zum Panel für den Button Zufällgies Gericht hinzufügen
		gbcButtonZufall.gridx = GridBagConstraints.RELATIVE;
		gbcButtonZufall.gridy = GridBagConstraints.RELATIVE;
		gbcButtonZufall.fill = GridBagConstraints.HORIZONTAL;
		tButtonZufallPanel.add(tButtonZufall,gbcButtonZufall);
		// As above, SOUTH affects only the minus panel, because the constraints were copied when
		// the button was added.
		gbcButtonZufall.anchor = GridBagConstraints.SOUTH;
		tButtonZufallPanel.add(tMinusButtonZufall,gbcButtonZufall);
		
		// --------------------------- Button Drucken --------------------------------------------
		// Centerpanel für den Button (Icon oben)
		JPanel tPanelButtonDruckenGross = new JPanel(new BorderLayout());
		tPanelButtonDruckenGross.add(new JLabel(new ImageIcon("./images/DruckenGross.png")), BorderLayout.NORTH);
		// Button zum Drucken
		tButtonDruckenGross = new JButton();
		tButtonDruckenGross.add(tPanelButtonDruckenGross);
		tButtonDruckenGross.setMargin(new Insets(0,0,0,0));
		tButtonDruckenGross.setToolTipText(Main.gettTutorial().stToolTipDruckenEinkaufEssen);
		tButtonDruckenGross.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) 
			{
				// Druckt nur, wenn die Druckauswahl nicht sichtbar ist
				if(!tDruckenButton.isVisible())
				{
					tStart.vDruckenEinkauf();
					tStart.vDruckenEssen();
				}
			}
		});
	
		// This is created after the listeners above that use it. They read the field only when an
		// event arrives, and by then it is set.
		tDruckenButton = new DruckenAuswahl(tDatenbank);
		tDruckenButton.setVisible(false);
		
		tButtonDruckenGross.addMouseListener(new MouseListener(){
			// A full click hides the selection opened on press and prints both the purchase list
			// and the meal list.
			public void mouseClicked(MouseEvent e) {
				tDruckenButton.setVisible(false);
				tStart.vDruckenEinkauf();
				tStart.vDruckenEssen();
			}
			public void mousePressed(MouseEvent e) {
				// The selection pops up on every press, positioned at the large print button.
				tDruckenButton.vSetzePosition(tButtonDruckenGross);
				tDruckenButton.setVisible(true);
			}
			public void mouseReleased(MouseEvent e) {
				// A release while the selection is open passes the click on to the selection, via
				// vKlickeButton.
				if(tDruckenButton.isVisible())
					tDruckenButton.vKlickeButton();
			}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
		});
		
		
		
		// --------------------------- /Button Drucken --------------------------------------------
		// Buttons und Labels dem Top_Panel hinzufügen
		// gridx und gridy resetten
		gbcPanelButtonLinks.gridx = GridBagConstraints.RELATIVE;
		gbcPanelButtonLinks.gridy = GridBagConstraints.RELATIVE;
		gbcPanelButtonLinks.fill = GridBagConstraints.BOTH;
		gbcPanelButtonLinks.weightx = 1;
		gbcPanelButtonLinks.insets = insetsFeld;
		
		// GridBagLayout falls back to minimum sizes when space is short. This keeps the date
		// fields at least 120x70 instead of letting them collapse.
		tDummyPanel.setMinimumSize(new Dimension(120,70));

		tPanelButtonLinks.add(tButtonOptEinkaufPanel,gbcPanelButtonLinks);
		tPanelButtonLinks.add(tDummyPanel,gbcPanelButtonLinks);

		tPanelButtonLinks.add(tButtonZufallPanel,gbcPanelButtonLinks);

		tPanelButtonLinks.add(tButtonDruckenGross,gbcPanelButtonLinks);
		
		
		// ############################ Einkaufs-Tabelle erstellen ############################
		tTabelleModelEinkauf = new TabelleModelEinkauf(tDatenbank);
		tTabelleEinkauf = new JTable(tTabelleModelEinkauf);
		tScrollTabelleEinkauf = new JScrollPane();
		tScrollTabelleEinkauf.getViewport().setView(tTabelleEinkauf);
		tTabelleModelEinkauf.setTable(tTabelleEinkauf, tScrollTabelleEinkauf);
		// A fixed column order keeps view column indices equal to model indices, which the
		// index-based width calls below rely on.
		tTabelleEinkauf.getTableHeader().setReorderingAllowed(false);
		// Weite der ersten beiden Spalten minimieren
		tTabelleEinkauf.getColumnModel().getColumn(0).setPreferredWidth(1);
		tTabelleEinkauf.getColumnModel().getColumn(1).setPreferredWidth(1);
		
		tPanelTabelleEinkauf = new JPanel(new BorderLayout());
		tPanelTabelleEinkauf.add(tScrollTabelleEinkauf, BorderLayout.CENTER);
		
		// Grid für den Menüleisten Bereich
		tPanelButtonRechts = new JPanel(new GridBagLayout());
		
		// ############################ Labels und Buttons des mittleren Bereichs der StartGui erstellen ############################
		// Label "Neu"
		tNeu = new JLabel(Main.gettSprache().stNeu);
		
		// Button für ein neues Gericht
		tButtonGerichtNeu = new JButton(Main.gettSprache().stMenuNeuesGericht, new ImageIcon("./images/GerichtKlein.png"));
		tButtonGerichtNeu.setHorizontalAlignment(SwingConstants.LEFT);
		tButtonGerichtNeu.setMargin(new Insets(0,5,0,5));
		tButtonGerichtNeu.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				StartGui.getStartGui().getGf().getjListGerichte().clearSelection();
				// This switches only when the tab at fixed index 0 carries the expected title. If
				// the tabs are reordered, nothing is switched, but vDefaultSetzen below still
				// runs.
				if(tStart.getTabLinks().getTitleAt(0).equals(Main.gettSprache().stTitelGerichte)){
					tStart.getTabLinks().setSelectedIndex(0);
					if(tStart.getTabMitte().getTitleAt(3).equals(Main.gettSprache().stTitelGerichte)){
						tStart.getTabMitte().setSelectedIndex(3);
						// The selection is cleared again after the tab switch, in case switching
						// tabs selected an entry.
						tStart.getGf().getjListGerichte().clearSelection();
					}
				}
				GerichteGui.getGerichteGui().vDefaultSetzen();
		}});
		
		// Button für eine neue Zutat
		tButtonZutatNeu = new JButton(Main.gettSprache().stMenuNeueZutat, new ImageIcon("./images/ZutatKlein.png"));
		tButtonZutatNeu.setHorizontalAlignment(SwingConstants.LEFT);
		tButtonZutatNeu.setMargin(new Insets(0,5,0,5));
		tButtonZutatNeu.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				StartGui.getStartGui().getZf().tGetZutatenListe().clearSelection();
				// This uses the same fixed-index check as for dishes, here index 1 on the left and
				// 3 in the middle. vDefaultSetzen runs in every case.
				if(tStart.getTabLinks().getTitleAt(1).equals(Main.gettSprache().stTitelZutatenFenster)){
					tStart.getTabLinks().setSelectedIndex(1);
					if(tStart.getTabMitte().getTitleAt(3).equals(Main.gettSprache().stTitelZutatenFenster)){
						tStart.getTabMitte().setSelectedIndex(3);
						tStart.getZf().tGetZutatenListe().clearSelection();
					}
				}
				ZutatGui.getZutatGui().vDefaultSetzen();
		}});

		tButtonSonstigesNeu = new JButton(Main.gettSprache().stMenuNeuNonFood, new ImageIcon("./images/NonFoodKlein.png"));
		tButtonSonstigesNeu.setHorizontalAlignment(SwingConstants.LEFT);
		tButtonSonstigesNeu.setMargin(new Insets(0,5,0,5));
		tButtonSonstigesNeu.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				StartGui.getStartGui().getNf().getNonFoodListe().clearSelection();
				// Unlike dishes and ingredients, vDefaultSetzenNonFood runs only when both tab
				// titles match.
				if(tStart.getTabLinks().getTitleAt(2).equals(Main.gettSprache().stTitelNonFood)){
					tStart.getTabLinks().setSelectedIndex(2);
					if(tStart.getTabMitte().getTitleAt(3).equals(Main.gettSprache().stTitelNonFood)){
						tStart.getTabMitte().setSelectedIndex(3);
						tStart.getNf().getNonFoodListe().clearSelection();
						ZutatGui.getZutatGui().vDefaultSetzenNonFood();
					}
				}
		}});
		
		tButtonKategorieNeu = new JButton(Main.gettSprache().stMenuNeueKategorie, new ImageIcon("./images/KategorieKlein.png"));
		tButtonKategorieNeu.setHorizontalAlignment(SwingConstants.LEFT);
		tButtonKategorieNeu.setMargin(new Insets(0,5,0,5));
		tButtonKategorieNeu.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				// The category, meal type and shop buttons act only when the right tab at the
				// fixed index and middle tab 4 carry the expected titles. Otherwise the click does
				// nothing.
				if(tStart.getTabRechts().getTitleAt(0).equals(Main.gettSprache().stTitelKategorie)){
					tStart.getTabRechts().setSelectedIndex(0);
					if(tStart.getTabMitte().getTitleAt(4).equals(Main.gettSprache().stTitelKategorie)){
						tStart.getKategorieGui().vNeueKategorieAnlegen();
					}
				}
		}});
		
		// Button für einen neuen Essenstyp
		tButtonEssenstypNeu = new JButton(Main.gettSprache().stMenuNeuerEssenstyp, new ImageIcon("./images/EssenstypKlein.png"));
		tButtonEssenstypNeu.setHorizontalAlignment(SwingConstants.LEFT);
		tButtonEssenstypNeu.setMargin(new Insets(0,5,0,5));
		tButtonEssenstypNeu.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				if(tStart.getTabRechts().getTitleAt(1).equals(Main.gettSprache().stTitelMahlzeiten)){
					tStart.getTabRechts().setSelectedIndex(1);
					if(tStart.getTabMitte().getTitleAt(4).equals(Main.gettSprache().stTitelMahlzeiten)){
						tStart.getEssenstypGui().vNeueMahlzeitAnlegen();
					}
				}
		}});
		
		tButtonEinkaufsortNeu = new JButton(Main.gettSprache().stMenuNeuerEinkaufsort, new ImageIcon("./images/EinkaufsortKlein.png"));
		tButtonEinkaufsortNeu.setHorizontalAlignment(SwingConstants.LEFT);
		tButtonEinkaufsortNeu.setMargin(new Insets(0,5,0,5));
		tButtonEinkaufsortNeu.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				if(tStart.getTabRechts().getTitleAt(2).equals(Main.gettSprache().stEinkaufsorte)){
					tStart.getTabRechts().setSelectedIndex(2);
					if(tStart.getTabMitte().getTitleAt(4).equals(Main.gettSprache().stEinkaufsorte)){
						tStart.getEinkaufsGui().vNeuerEinkaufsortAnlegen();
					}
				}
		}});
		
		// ############################ Buttons des Menüleisten Bereichs dem Top_Panel hinzufügen ############################
		// gridx und gridy resetten, fill festlegen
		GridBagConstraints gbcButtonRechts = new GridBagConstraints();
		gbcButtonRechts.gridx = GridBagConstraints.RELATIVE;
		gbcButtonRechts.gridy = GridBagConstraints.RELATIVE;
		gbcButtonRechts.fill = GridBagConstraints.HORIZONTAL;
		gbcButtonRechts.weightx = 1;
		// Buttons und Labels dem Top_Panel hinzufügen
		gbcButtonRechts.gridwidth = GridBagConstraints.REMAINDER;
		tPanelButtonRechts.add(tNeu, gbcButtonRechts);
		
		// This affects only the buttons added after it. The "Neu" label keeps zero insets.
		gbcButtonRechts.insets = new Insets(5,0,5,5);
		gbcButtonRechts.gridwidth = 1;
		tPanelButtonRechts.add(tButtonGerichtNeu, gbcButtonRechts);
		gbcButtonRechts.gridwidth = GridBagConstraints.REMAINDER;
		tPanelButtonRechts.add(tButtonKategorieNeu, gbcButtonRechts);
		gbcButtonRechts.gridwidth = 1;
		tPanelButtonRechts.add(tButtonZutatNeu, gbcButtonRechts);
		
		gbcButtonRechts.gridwidth = GridBagConstraints.REMAINDER;
		tPanelButtonRechts.add(tButtonEssenstypNeu, gbcButtonRechts);
		gbcButtonRechts.gridwidth = 1;
		tPanelButtonRechts.add(tButtonSonstigesNeu, gbcButtonRechts);
		
		gbcButtonRechts.gridwidth = GridBagConstraints.REMAINDER;
		tPanelButtonRechts.add(tButtonEinkaufsortNeu, gbcButtonRechts);
	}
	
	/**********************************************************************************************
	 * Fensteraufbau der Oberfläche des Einkaufs
	 **********************************************************************************************/
	private void vFensteraufbau()
	{
		// Panel zum Fenster hinzufügen
		
		setDefaultGB();
		// The assignments in the arguments also set the fields. Because of this, setDefaultGB must
		// run before each add, or values leak into the next one.
		addGB(tPanelButtonLinks,gridx,gridy,gridwidth,gridheight,fill = GridBagConstraints.BOTH,weightx,weighty,anchor,insets = insetsFeld);

		setDefaultGB();
		// With gridx and gridy RELATIVE, the three panels sit side by side in one row. Extra width
		// is split by weightx: left 0, table 1, right 0.3. For example, 130 extra pixels give 100
		// to the table and 30 to the right panel.
		addGB(tPanelTabelleEinkauf,gridx,gridy,gridwidth,gridheight,fill = GridBagConstraints.BOTH,weightx = 1,weighty = 1,anchor,insets = new Insets(10,10,10,10));
		setDefaultGB();
		// weighty 1 here and on the table gives the row its height share. The left panel has
		// weighty 0 but still fills the row height through fill BOTH.
		addGB(tPanelButtonRechts,gridx,gridy,gridwidth,gridheight,fill = GridBagConstraints.BOTH,weightx = 0.3,weighty = 1,anchor,insets = insetsFeld);
	}

	/**********************************************************************************************
	 * Erzeugt ein Objekt vom Typ GridBagConstraints mit den übergebenen Werten und den
	 * aktuellen ipadx/ipady-Werten und fügt die Komponente damit hinzu
	 * 
	 **********************************************************************************************/
	private void addGB(Component pObjekt, int pGridx, int pGridy, int pGridwidth, int pGridheight, int pFill, double pWeightx, double pWeighty,int pAnchor, Insets pInsets)
	{
		// This takes ipadx and ipady from the fields, which setDefaultGB sets to 0.
		addGB(pObjekt,pGridx,pGridy,pGridwidth,pGridheight,pFill,pWeightx,pWeighty,pAnchor,pInsets,ipadx,ipady);
	}
	
	/**********************************************************************************************
	 * Erzeugt ein Objekt vom Typ GridBagConstraints mit den übergebenen Werten
	 * und fügt die Komponente damit hinzu
	 * 
	 **********************************************************************************************/
	private void addGB(Component pObjekt, int pGridx, int pGridy, int pGridwidth, int pGridheight,int pFill, double pWeightx, double pWeighty,int pAnchor, Insets pInsets, int pIpadx, int ipady)
	{
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx=pGridx;
		gbc.gridy=pGridy;
		gbc.gridwidth=pGridwidth;
		gbc.gridheight=pGridheight;
		gbc.fill=pFill;
		gbc.weightx=pWeightx;
		gbc.weighty=pWeighty;
		gbc.anchor=pAnchor;
		gbc.insets=pInsets;
		gbc.ipadx=pIpadx;
		// The parameter ipady hides the field of the same name, so the argument is used here, not
		// the field.
		gbc.ipady = ipady;
		add(pObjekt,gbc);
	}
	/**********************************************************************************************
	 * Setzt alle GridBag-Felder auf Defaultwerte
	 * 
	 **********************************************************************************************/
	private void setDefaultGB()
	{
		// These match GridBagConstraints' own defaults, except that insets get a fresh object each
		// time.
		gridx=GridBagConstraints.RELATIVE;
		gridy=GridBagConstraints.RELATIVE;
		gridwidth=1;
		gridheight=1;
		fill=GridBagConstraints.NONE;
		weightx=0.0;
		weighty=0.0;
		anchor=GridBagConstraints.CENTER;
		insets=new Insets(0,0,0,0);
		ipadx=0;
		ipady = 0;
	}
	
	/**
	 * The text is returned trimmed, so surrounding spaces never reach the date parsing of the
	 * caller.
	 */
	public String getStTextAuswahlVon(){		return tTextAuswahlVon.getText().trim().toString();}
	public String getStTextAuswahlBis(){		return tTextAuswahlBis.getText().trim().toString();}
	
	public JTextField getTextAuswahlVon(){		return tTextAuswahlVon;}
	public JTextField getTextAuswahlBis(){		return tTextAuswahlBis;}
	
	public KalenderAuswahl getSuchfensterKalenderVon(){		return tSuchfensterKalenderVon;}
	public KalenderAuswahl getSuchfensterKalenderBis(){		return tSuchfensterKalenderBis;}
	
	public TabelleModelEinkauf gettTabelleModelEinkauf() {
		return tTabelleModelEinkauf;
	}
	
	public JTable	getTabelleEinkauf()
	{
		return tTabelleEinkauf;
	}
}
