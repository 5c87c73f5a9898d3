/*
 * Builds and runs the main application window: a GridBag frame with a menu bar, a top tab pane of
 * overview tabs, and a lower split pane. In that split pane the left tabs list dishes, ingredients
 * and non-food items, the middle tabs show calendar, shopping list, meal plan and two editors, and
 * the right tabs hold categories, meal types and shops. The constructor first creates the list and
 * tree panels, then wires them into tabs and listeners, then lays out the frame, and finally shows
 * recent news, the start tutorial and a full refresh. Selecting a left or right tab swaps the
 * editor in the fourth or fifth middle tab and renames that tab to match. Menu items and toolbar
 * buttons save, load, print, undo and redo against the shared data object, and vRefresh brings
 * every view back in line with that object afterwards.
 */
package EP.GUI;

import EP.DB.Aenderung;
import EP.DB.Daten;
import EP.GUI.DRUCKEN.EinkaufPrintable;
import EP.GUI.DRUCKEN.EssenPrintable;
import EP.GUI.MAINTAB.Einkaufsliste;
import EP.GUI.MAINTAB.EinkaufsortGui;
import EP.GUI.MAINTAB.Essensliste;
import EP.GUI.MAINTAB.GerichteGui;
import EP.GUI.MAINTAB.KalenderFensterGui;
import EP.GUI.MAINTAB.Kategorie_EssenstypGui;
import EP.GUI.MAINTAB.LINKS.GerichteFenster;
import EP.GUI.MAINTAB.LINKS.NonFoodFenster;
import EP.GUI.MAINTAB.LINKS.ZutatenFenster;
import EP.GUI.MAINTAB.RECHTS.Einkaufsorte;
import EP.GUI.MAINTAB.RECHTS.Essenstypen;
import EP.GUI.MAINTAB.RECHTS.Kategorien;
import EP.GUI.MAINTAB.TabelleModelEinkauf;
import EP.GUI.MAINTAB.ZutatGui;
import EP.GUI.MENUTAB.FilterTab;
import EP.GUI.MENUTAB.InfoTab;
import EP.GUI.MENUTAB.Message;
import EP.GUI.MENUTAB.StartseiteTab;
import EP.GUI.MENUTAB.TagesAuswahlTab;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.GUI.NACHRICHTEN.Info;
import EP.GUI.NACHRICHTEN.Tutorial;
import EP.GUI.VORAUSWAHL.TextFieldAuswahl;
import EP.Main;
import EP.UTIL.Hilfsmethoden;
import EP.UTIL.Konstanten;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Main frame; it listens to its own window events so that closing the window goes through the
 * unsaved-changes prompt in vProgrammBeenden.
 */
public class StartGui extends JFrame implements WindowListener{
   
    //Objekte wo ich auf andere Objekte verweise
    private Daten tDatenbank;
    
	//Objekte
    private JLabel[] tLeer;
    private JMenuBar tFensterMenu;
    private JMenu tProgramm, tMenuEinstellungen, tMenuEinstellungenPersonenanzahlSetzen, tMenuEinstellungenSprache, tMenuEinstellungenSchriftgroesse, tMenuEinstellungenSpeicherdauer;
    private JSpinner tPersonenAnzahlSetzen, tSchriftgroesseSpinner, tSpeicherDauerSpinner;
	private ButtonGroup tGroup;
	private JRadioButtonMenuItem tRadioSprachAuswahlDeutsch, tRadioSprachAuswahlEnglisch;
    private JButton tButtonSpeichern, tButtonDrucken, tButtonReDo, tButtonUnDo, tButtonLaden, tButtonKey;
    private JTabbedPane tTabOben, tTabLinks, tTabMitte, tTabRechts;
    private JSplitPane tSplitTabUntenGesamt, tSplitTabUntenRechts;
    private JLabel tTagesDatum;
    private JPanel tGerichte, tZutaten, tNonFood, tKalenderAnsicht, tEinkaufsliste, tEssensliste, tGerichteZutatenNonFoodBearbeiten, tKategorieEssenstypenEinkaufsorte, tKategorien, tEssenstypen, tEinkaufsorte;
    private TabelleModelEinkauf tTabelleModelEinkauf;
    private TextFieldAuswahl tSuchfensterEssenstyp, tSuchfensterGericht;
    private JTextField tSpeicherDauerFeld;
    private GerichteFenster gf;
    private ZutatenFenster zf;
    private NonFoodFenster nf;
    private KalenderFensterGui kf;
    private Essensliste tEssenslisteClass;
    private Kategorien tKategorienClass;
    private Essenstypen tEssenstypenClass;
    private Einkaufsorte tEinkaufsorteClass;
    private TagesAuswahlTab tTagesAuswahltab;
    private StartseiteTab tStartseiteTab;
    private FilterTab tFilterTab;
    private Message tMessageTab;
    private InfoTab tInfoTab;
    /**
     * Set in the constructor, so getStartGui returns the most recently constructed frame to code
     * that has no reference to it.
     */
    private static StartGui tStartGui;
    private ZutatGui tZutatGui;
    private Einkaufsliste tEinkaufsListe;
    /**
     * Session-only list of tutorial texts to skip; boStarteTutorial checks it together with the
     * list persisted in the settings.
     */
    private List<String> tTutorialIgnorierListe;
    private Kategorie_EssenstypGui tKategorieGui, tEssentypGui;
    private EinkaufsortGui tEinkaufsGui;
    
    //Merker
    protected int gridx, gridy, gridwidth, gridheight, fill, anchor, ipadx, ipady, iLeer;
    protected double weightx, weighty;
    protected Insets insets;
    protected int top=5, left=20, bottom=6, right=20;
    protected final Insets insetsLeer=new Insets(5,20,6,20);
    protected final Insets insetsLabel=new Insets(top=0, left=10, bottom=6, right=5);
    protected final Insets insetsText=new Insets(top=0, left=10, bottom=6, right=10);
    protected final Insets insetsNotice=new Insets(top=0, left=10, bottom=6, right=10);
    private boolean boKalenderSelektionRuecksetzen=false;   
    
    //Konstruktor
    public StartGui(Daten tDB){
        tDatenbank=tDB;
        // Assigned before any panel is built, so getStartGui already returns this frame while the
        // panels below are being constructed.
        tStartGui=this;
        tTutorialIgnorierListe=new ArrayList<String>();
        // The order matters: vFensterInitialisieren creates gf, zf, nf, kf and the tree panels
        // that vOberflaecheInitialisieren then puts into tabs; swapping the two calls would add
        // null components.
        vFensterInitialisieren();      //Dinge die zu Beginn vom Fenster noch nicht wissen
        vOberflaecheInitialisieren();   //Dinge die vom Richtigen Fenster informationen brauchen
        vFensteraufbau();               //Richtiges Fenster erstellen
        this.setIconImage(new ImageIcon("./images/BeDoSolutionsIcon.png").getImage());
        this.setVisible(true);
        // Pairs with DO_NOTHING_ON_CLOSE set earlier: the frame does not close by itself, and
        // windowClosing decides.
        addWindowListener(this);
        // News is considered only when iTestkeyLaeuftAus returns exactly Integer.MAX_VALUE, the
        // settings do not mark the free version, and the news list has at least one entry.
        if(tDatenbank.iTestkeyLaeuftAus()==Integer.MAX_VALUE){
        	if(!tDatenbank.gettEinstellungen().isBoFreieVersion()){
	        	if(tDatenbank.gettNeuigkeitenListe().size()>0){
		        	// Each news entry is a string array; element 1 holds the publication date in
		        	// this English day/month-name pattern (hence Locale.US, whatever the program
		        	// language), and element 0 holds the text to show.
		        	SimpleDateFormat date_format=new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US); 
		        	try {
						Date tPubDate=date_format.parse(tDatenbank.gettNeuigkeitenListe().get(0)[1]);
						GregorianCalendar tKalender=(GregorianCalendar) Hilfsmethoden.tErstelleNeuenKalender(new Date());
						// The calendar is moved seven days back from now, so only news published
						// within the last seven days opens an Info popup; anything older is
						// skipped silently.
						tKalender.add(GregorianCalendar.DAY_OF_MONTH, -7);
						if(tKalender.getTime().before(tPubDate)){
							Info tInfo=new Info(tDatenbank.gettNeuigkeitenListe().get(0)[0]);
							tInfo.start();
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
	        	}
	    	}
        }
        // The start tutorial is offered first, then vRefresh(true) fills every view from the data
        // object, with shopping errors allowed to show.
        boStarteTutorial(Main.gettTutorial().stStart);
        vRefresh(true);
    }
    
    
    private void vFensterInitialisieren(){
        this.setLayout(new GridBagLayout());
        this.setMinimumSize(new Dimension(800, 600));
        // Starts maximized; the 800x600 minimum set above still applies when the user restores the
        // window.
        this.setExtendedState(Frame.MAXIMIZED_BOTH); //Startet das Programm im maximierten Fenster
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        this.setTitle(Main.gettSprache().stTitelStart);
        tEinkaufsListe=new Einkaufsliste(tDatenbank);
        gf=new GerichteFenster(tDatenbank, this);
        zf=new ZutatenFenster(tDatenbank, this);
        nf=new NonFoodFenster(tDatenbank, this);
        kf= new KalenderFensterGui(tDatenbank, this);
        tKategorienClass=new Kategorien(tDatenbank, this);
        // The same editor class serves categories and meal types; each instance is bound to the
        // tree of the panel created just before it, so each panel must exist before its editor.
        tKategorieGui=new Kategorie_EssenstypGui(tKategorienClass.getKategorienBaum(), tDatenbank, true, null, this, false);
        tEssenstypenClass=new Essenstypen(tDatenbank, this);
        tEssentypGui=new Kategorie_EssenstypGui(tEssenstypenClass.getEssenstypenBaum(), tDatenbank, null, this, false);
        tEinkaufsorteClass=new Einkaufsorte(tDatenbank, this);
        tEinkaufsGui=new EinkaufsortGui(tEinkaufsorteClass, tDatenbank, tEinkaufsorteClass, this);
        // Uses getZf, so it depends on zf having been assigned a few lines above.
        tZutatGui= new ZutatGui(tDatenbank, null, getZf(), null, false);
    }    
    
    private void vOberflaecheInitialisieren(){

        final int a=50;
        // Fifty single-space labels are prepared as spacers, with the iLeer counter starting at 0.
        tLeer=new JLabel[a];
        for(int i=0;i<a;i++) tLeer[i]=new JLabel(" ");
        iLeer=0;

        //Menu
        tProgramm=new JMenu();
        // The program menu shows only an icon and a tooltip, no text.
        tProgramm.setIcon(new ImageIcon("./images/Einstellungen.png"));
        tProgramm.setToolTipText(Main.gettTutorial().stToolTipMenu);
        JMenuItem tSpeichern=new JMenuItem(Main.gettSprache().stSpeichern, new ImageIcon("./images/Speichern.png"));
        tSpeichern.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                vSpeichern();
            }
        });
        tProgramm.add(tSpeichern);
        JMenuItem tSpeichernUnter=new JMenuItem(Main.gettSprache().stSpeichernUnter);
        tSpeichernUnter.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Save-as creates a fresh SpeichernUnter on each click and passes it the data
                // object.
                new SpeichernUnter().vSpeichern(tDatenbank);
            }
        });
        tProgramm.add(tSpeichernUnter);
        // Menu Drucken
        JMenu tDrucken= new JMenu(Main.gettSprache().stDrucken);
        JMenuItem tDruckenEinkauf=new JMenuItem(Main.gettSprache().stDruckenEinkauf);
        tDruckenEinkauf.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent arg0) {
            	vDruckenEinkauf();
            }            
        });
        tDrucken.add(tDruckenEinkauf);
        JMenuItem tDruckenEssen=new JMenuItem(Main.gettSprache().stDruckenEssen);
        tDruckenEssen.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
            	vDruckenEssen();
            }
        });
        tDrucken.add(tDruckenEssen);
        tProgramm.add(tDrucken);
        tProgramm.addSeparator();
        // The model's start value 2 is overwritten right away with the stored default; the
        // listener is attached only afterwards, so this setValue does not write back into the
        // settings.
        tPersonenAnzahlSetzen=new JSpinner(new SpinnerNumberModel(2, 1, 999, 1));
        tPersonenAnzahlSetzen.setValue(tDatenbank.gettEinstellungen().getsStandardPersonenzahl());
        tPersonenAnzahlSetzen.addChangeListener(new ChangeListener(){
        	public void stateChanged(ChangeEvent che) {
                // The spinner value is converted through its text into a short; the 1–999 range of
                // the model keeps it within short range.
                tDatenbank.gettEinstellungen().setsStandardPersonenzahl(Short.parseShort(tPersonenAnzahlSetzen.getValue().toString()));         		
        	}
        });
        // Starts at the stored number of days kept, limited to 1–999.
        tSpeicherDauerSpinner=new JSpinner(new SpinnerNumberModel(tDatenbank.gettEinstellungen().getiTageSpeicherdauer(), 1, 999, 1));
        tSpeicherDauerSpinner.addChangeListener(new ChangeListener(){
        	public void stateChanged(ChangeEvent arg0){
                tDatenbank.gettEinstellungen().setiTageSpeicherdauer(Integer.parseInt(tSpeicherDauerSpinner.getValue().toString()));
        	}
        });
        tSpeicherDauerFeld=new JTextField();
        tSpeicherDauerFeld.setText(Integer.toString(tDatenbank.gettEinstellungen().getiTageSpeicherdauer()));
        // Writes the field's text, parsed as an int, into the settings when the field gains focus.
        tSpeicherDauerFeld.addFocusListener(new FocusListener(){
			public void focusGained(FocusEvent e){
				if(e.getSource()==tSpeicherDauerFeld)
					tDatenbank.gettEinstellungen().setiTageSpeicherdauer(Integer.parseInt(tSpeicherDauerFeld.getText()));
			}
			public void focusLost(FocusEvent e){	}        	
        });
        // Font size is limited to 8–20; because the model is built from ints, its value can be
        // cast straight to Integer.
        tSchriftgroesseSpinner=new JSpinner(new SpinnerNumberModel(tDatenbank.gettEinstellungen().getiSchriftgroesse(), 8, 20, 1));
        tSchriftgroesseSpinner.addChangeListener(new ChangeListener(){
        	public void stateChanged(ChangeEvent arg0) {
                tDatenbank.gettEinstellungen().setiSchriftgroesse((Integer) tSchriftgroesseSpinner.getValue());
        	}
        });
        // Menu Sprachauswahl
        tRadioSprachAuswahlDeutsch=new JRadioButtonMenuItem();
    	tMenuEinstellungen=new JMenu(Main.gettSprache().stMenuEinstellungen);
    	tMenuEinstellungenPersonenanzahlSetzen=new JMenu(Main.gettSprache().stPersonenzahlDefault);
    	tMenuEinstellungenPersonenanzahlSetzen.add(tPersonenAnzahlSetzen);
    	tMenuEinstellungenSprache=new JMenu(Main.gettSprache().stSprachAuswahl);
    	tGroup=new ButtonGroup();
		tRadioSprachAuswahlDeutsch=new JRadioButtonMenuItem(Main.gettSprache().stSpracheDeutsch);
		// Preselects the radio item matching the stored language index (0 German, 1 English)
		// before any listener exists, so startup opens no dialog.
		if(Main.gettDatenbank().gettEinstellungen().getiSprache()==0)
			tRadioSprachAuswahlDeutsch.setSelected(true);
		// A ChangeListener fires on many state changes (rollover, arming), so the dialog opens
		// only while this item is selected and the stored language is still different. Declining
		// reselects English; that fires the English listener, but there the stored language
		// already matches, so no second dialog opens.
		tRadioSprachAuswahlDeutsch.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				if(tRadioSprachAuswahlDeutsch.isSelected()){
					if(Main.gettDatenbank().gettEinstellungen().getiSprache()!=0){
						Object[] options = {Main.gettSprache().stJa, Main.gettSprache().stNein};
						int n = JOptionPane.showOptionDialog(null, Main.gettSprache().stSprachAenderung, Main.gettSprache().stSprachAenderungTitel, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
						// 0 is the index of the first option (stJa); "no" or closing the dialog,
						// which returns -1, restores the previous selection instead of restarting.
						if(n==0){
							Main.gettDatenbank().gettEinstellungen().setiSprache(0);
							vProgrammNeuStarten();
						}else
							tRadioSprachAuswahlEnglisch.setSelected(true);
					}
				}	
			}    			
		});
		tGroup.add(tRadioSprachAuswahlDeutsch);
		tMenuEinstellungenSprache.add(tRadioSprachAuswahlDeutsch);
		tRadioSprachAuswahlEnglisch=new JRadioButtonMenuItem(Main.gettSprache().stSpracheEnglisch);
		if(Main.gettDatenbank().gettEinstellungen().getiSprache()==1)
			tRadioSprachAuswahlEnglisch.setSelected(true);
		// Mirror of the German listener with language index 1; declining reselects German.
		tRadioSprachAuswahlEnglisch.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				if(tRadioSprachAuswahlEnglisch.isSelected()){
					if(Main.gettDatenbank().gettEinstellungen().getiSprache()!=1){
						Object[] options = {Main.gettSprache().stJa, Main.gettSprache().stNein};
						int n = JOptionPane.showOptionDialog(null, Main.gettSprache().stSprachAenderung, Main.gettSprache().stSprachAenderungTitel, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
						if(n==0){
							Main.gettDatenbank().gettEinstellungen().setiSprache(1);
							vProgrammNeuStarten();
						}else
							tRadioSprachAuswahlDeutsch.setSelected(true);
					}
				}	
			}    		
		});
		// Both items share one ButtonGroup, so selecting one deselects the other and fires both
		// listeners.
		tGroup.add(tRadioSprachAuswahlEnglisch);
		tRadioSprachAuswahlDeutsch.setEnabled(true);	
		tRadioSprachAuswahlEnglisch.setEnabled(true);
		tMenuEinstellungenSprache.add(tRadioSprachAuswahlEnglisch);
		// Schriftgroesse
		tMenuEinstellungenSchriftgroesse=new JMenu(Main.gettSprache().stSchriftgroesse);
		tMenuEinstellungenSchriftgroesse.add(tSchriftgroesseSpinner);
		// Speicherdauer
    	tMenuEinstellungenSpeicherdauer=new JMenu(Main.gettSprache().stSpeicherDauer);
    	tMenuEinstellungenSpeicherdauer.add(tSpeicherDauerSpinner);
    	//Menu tMenuEinstellungen Abschluss
    	tMenuEinstellungen.add(tMenuEinstellungenPersonenanzahlSetzen);
    	tMenuEinstellungen.add(tMenuEinstellungenSprache);
    	tMenuEinstellungen.add(tMenuEinstellungenSchriftgroesse);
    	tMenuEinstellungen.add(tMenuEinstellungenSpeicherdauer);
    	tProgramm.add(tMenuEinstellungen);
    	JMenuItem tBeenden=new JMenuItem(Main.gettSprache().stBeenden);
        // Same exit path as closing the window, including the unsaved-changes prompt.
        tBeenden.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
            	vProgrammBeenden();
            }
        });
        tProgramm.add(tBeenden);
        
        //Buttons
        tButtonDrucken=new JButton(new ImageIcon("./images/Drucken.png"));
        tButtonDrucken.setMargin(new Insets(0, 0, 0, 0));
        tButtonDrucken.setToolTipText(Main.gettTutorial().stToolTipDruckenEinkaufEssen);
        // Prints shopping lists and then the meal plan; each call opens its own print dialog, so
        // the user sees two dialogs in a row.
        tButtonDrucken.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent arg0) {
            	vDruckenEinkauf();
            	vDruckenEssen();
            }
        });
        tButtonSpeichern=new JButton(new ImageIcon("./images/Speichern.png"));
        tButtonSpeichern.setMargin(new Insets(0, 0, 0, 0));
        tButtonSpeichern.setToolTipText(Main.gettTutorial().stToolTipSpeichern);
        tButtonSpeichern.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e){
        		vSpeichern();
        	}
        });
        tButtonUnDo=new JButton(new ImageIcon("./images/UnDo.png"));
        tButtonUnDo.setMargin(new Insets(0, 0, 0, 0));
        tButtonUnDo.setToolTipText(Main.gettTutorial().stToolTipUnDo);
        // Starts disabled and is handed to the undo store, which receives the button object
        // itself.
        tButtonUnDo.setEnabled(false);
        tDatenbank.gettUndo().settButton(tButtonUnDo);
        tButtonUnDo.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e){
        		vUndo();
        	}
        });
        tButtonReDo=new JButton(new ImageIcon("./images/ReDo.png"));
        tButtonReDo.setMargin(new Insets(0, 0, 0, 0));
        tButtonReDo.setToolTipText(Main.gettTutorial().stToolTipReDo);
        // Same setup as the undo button, registered with the redo store.
        tButtonReDo.setEnabled(false);
        tDatenbank.gettRedo().settButton(tButtonReDo);
        tButtonReDo.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e){
        		vRedo();
        	}
        });
        
        tButtonLaden=new JButton(new ImageIcon(Konstanten.stIconLaden));
        tButtonLaden.setMargin(new Insets(0, 0, 0, 0));
        tButtonLaden.setToolTipText(Main.gettTutorial().stToolTipLaden);
        tButtonLaden.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e){
        		// After loading a file, vRefresh(true) is needed because every panel still shows
        		// the data it had before.
        		new Laden().vDateiLaden(tDatenbank);
        		vRefresh(true);
        	}
        });
        
        //Menubarerstellung (Menubar um Buttons unterzubringen)
        tFensterMenu=new JMenuBar();
        tFensterMenu.add(tProgramm);
        tFensterMenu.add(tButtonSpeichern);
        tFensterMenu.add(tButtonDrucken);
        tFensterMenu.add(tButtonUnDo);
        tFensterMenu.add(tButtonReDo);
        tFensterMenu.add(tButtonLaden);
        
        //Oberer Tab
        tTabOben = new JTabbedPane();
        // Index 3 is the message tab (see the addTab order below); selecting it clears any
        // background colour set on that tab.
        tTabOben.addChangeListener(new ChangeListener(){
        	public void stateChanged(ChangeEvent e) {
        		if(getTabOben().getSelectedComponent()==tMessageTab)
        			StartGui.getStartGui().getTabOben().setBackgroundAt(3, null);
        	}
        });
        tStartseiteTab = new StartseiteTab(tDatenbank, this);
        // The day-selection tab receives the calendar panel so it can read the selected date.
        tTagesAuswahltab = new TagesAuswahlTab(tDatenbank, this, getKF());
        
        //Unter-untere Tab-Komponente
        tSplitTabUntenGesamt=new JSplitPane();
        tSplitTabUntenGesamt.setDividerSize(5);
        // The left tab pane gets a quarter of any extra width, and the rest goes to the right
        // side.
        tSplitTabUntenGesamt.setResizeWeight(0.25);
        tSplitTabUntenGesamt.setContinuousLayout(true);
        
        //Linker Tab
        // Tab Rezepte
        tGerichte=new JPanel(new BorderLayout());
        tGerichte.add(gf);
        // Tab tZutaten
        tZutaten=new JPanel(new BorderLayout());
        tZutaten.add(zf);
        // Tab tNonFood
        tNonFood=new JPanel(new BorderLayout());
        tNonFood.add(nf);
        //Tab-Erstellung
        tTabLinks = new JTabbedPane();
        tTabLinks.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        tTabLinks.addTab(Main.gettSprache().stTitelGerichte, new ImageIcon("./images/GerichtKlein.png"), tGerichte);
        tTabLinks.addTab(Main.gettSprache().stTitelZutatenFenster, new ImageIcon("./images/ZutatKlein.png"), tZutaten);
        tTabLinks.addTab(Main.gettSprache().stTitelNonFood, new ImageIcon("./images/NonFoodKlein.png"), tNonFood);
        // The listener is added after the three addTab calls: the first addTab selects index 0 and
        // fires a change event, and vFilterName would then touch tTabMitte before it exists.
        tTabLinks.addChangeListener(new ChangeListener(){
        	public void stateChanged(ChangeEvent e) {
        		vFilterName();
        	}
        });
        tSplitTabUntenGesamt.setLeftComponent(tTabLinks);
        
        //Rechte Untere Seite
        tSplitTabUntenRechts=new JSplitPane();
        tSplitTabUntenRechts.setDividerSize(5);
        // The middle tabs get 60% of the extra width of the right half, and the right tab pane
        // gets the rest.
        tSplitTabUntenRechts.setResizeWeight(0.6);
        tSplitTabUntenRechts.setContinuousLayout(true);
        
        // Panels und Komponenten zuerst erstellen:        
        // Tab Kategorien
        tKategorien=new JPanel(new BorderLayout());
        tKategorien.add(getKategorieGui());
        // Tab Essenstypen
        tEssenstypen=new JPanel(new BorderLayout());
        tEssenstypen.add(getEssenstypGui());
        // Tab Einkaufsorte
        tEinkaufsorte=new JPanel(new BorderLayout());
        tEinkaufsorte.add(getEinkaufsGui());
        
        //Tab Erstellung
        tTabRechts = new JTabbedPane();
        tTabRechts.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        // The right tabs show the tree panels themselves; the wrapper panels tKategorien,
        // tEssenstypen and tEinkaufsorte hold the editors and are moved into middle tab 4 by
        // vTabRechtsChange.
        tTabRechts.addTab(Main.gettSprache().stTitelKategorie, new ImageIcon("./images/KategorieKlein.png"), tKategorienClass);
        tTabRechts.addTab(Main.gettSprache().stTitelMahlzeiten, new ImageIcon("./images/EssenstypKlein.png"), tEssenstypenClass);
        tTabRechts.addTab(Main.gettSprache().stEinkaufsorte, new ImageIcon("./images/EinkaufsortKlein.png"), tEinkaufsorteClass);
        // Attached after the tabs for the same reason as the left tab listener.
        tTabRechts.addChangeListener(new ChangeListener(){
        	public void stateChanged(ChangeEvent e) {
        		vTabRechtsChange();
        	}
        });
        //Untere-mittlere Tab
        tKalenderAnsicht=new JPanel(new BorderLayout());
        tKalenderAnsicht.add(kf);
        
        // Middle tab order: 0 calendar, 1 shopping list, 2 meal plan, 3 editor mirroring the left
        // tab, 4 editor mirroring the right tab; vFilterName and vTabRechtsChange write to indices
        // 3 and 4.
        tTabMitte = new JTabbedPane();
        tTabMitte.addTab(Main.gettSprache().stTitelKalender, null, tKalenderAnsicht);
        tEinkaufsliste=new JPanel(new BorderLayout());
        tEinkaufsliste.add(tEinkaufsListe);
        tTabMitte.addTab(Main.gettSprache().stTitelEinkaufsliste, null, tEinkaufsliste);
        // tGerichte tZutaten tNonFood
        tGerichteZutatenNonFoodBearbeiten=new JPanel(new BorderLayout());
        tGerichteZutatenNonFoodBearbeiten.add(new GerichteGui(tDatenbank, null, gf, this, zf, false));
        tEssensliste=new JPanel(new BorderLayout());
        tEssenslisteClass=new Essensliste(tDatenbank, this);
        tEssensliste.add(tEssenslisteClass);
        tTabMitte.addTab(Main.gettSprache().stTitelEssensplan, null, tEssensliste);
        // Title and icon are copied from the currently selected left tab, so tab 3 starts as the
        // dish editor.
        tTabMitte.addTab(tTabLinks.getTitleAt(tTabLinks.getSelectedIndex()), tTabLinks.getIconAt(tTabLinks.getSelectedIndex()), tGerichteZutatenNonFoodBearbeiten);
        // Kategory Essenstype Einkaufsorte
        tKategorieEssenstypenEinkaufsorte=new JPanel(new BorderLayout());
        // Initial content of tab 4; it is replaced on the first vTabRechtsChange, which the
        // vRefresh at the end of the constructor triggers.
        tKategorieEssenstypenEinkaufsorte.add(new Kategorie_EssenstypGui(tKategorienClass.getKategorienBaum(), tDatenbank, true, null, this, false));
        tTabMitte.addTab(tTabRechts.getTitleAt(tTabRechts.getSelectedIndex()), tTabRechts.getIconAt(tTabRechts.getSelectedIndex()), tKategorieEssenstypenEinkaufsorte);

        
        tSplitTabUntenRechts.setLeftComponent(tTabMitte);
        tSplitTabUntenRechts.setRightComponent(tTabRechts);
        tSplitTabUntenGesamt.setRightComponent(tSplitTabUntenRechts);
        
        //Tab-Erstellung
        tFilterTab=new FilterTab(tTabLinks, this, tDatenbank, getTabOben());
        tMessageTab=new Message(tDatenbank);
        tInfoTab=new InfoTab(tDatenbank, this);
        // Top tab order: 0 start page, 1 selected date (retitled in vRefresh), 2 filter (retitled
        // by setFilterName), 3 messages, 4 info.
        getTabOben().addTab(Main.gettSprache().stTitelStartseite, null, tStartseiteTab);
        getTabOben().addTab(getStTagesDatum(), null, tTagesAuswahltab);
        getTabOben().addTab(Main.gettSprache().stMenuFilter, new ImageIcon("./images/GerichtKlein.png"), tFilterTab);
        getTabOben().addTab(Main.gettSprache().stMessageTab, null, tMessageTab);
        getTabOben().addTab(Main.gettSprache().stInfoTab, null, tInfoTab);
        // Dispatches by tab title. Tabs 3 and 4 carry the titles of the selected left and right
        // tabs, so the editor type shown there decides which tutorial starts; the calendar tab
        // starts none.
        tTabMitte.addChangeListener(new ChangeListener(){
        	public void stateChanged(ChangeEvent e) {
        		if(!tTabMitte.getTitleAt(tTabMitte.getSelectedIndex()).equals(Main.gettSprache().stTitelKalender)){
        			if(tTabMitte.getTitleAt(tTabMitte.getSelectedIndex()).equals(Main.gettSprache().stTitelEinkaufsliste)){
        				Einkaufsliste.getEinkaufsliste().vStarteEinkaufslistenTutorial();
        			}else if(tTabMitte.getTitleAt(tTabMitte.getSelectedIndex()).equals(Main.gettSprache().stTitelEssensplan)){
        				Essensliste.getEssensliste().vStarteEssensplanTutorial();        				
        			}else if(tTabMitte.getTitleAt(tTabMitte.getSelectedIndex()).equals(Main.gettSprache().stTitelGerichte)){
        				StartGui.this.boStarteTutorial(Main.gettTutorial().stGericht);
        			}else if(tTabMitte.getTitleAt(tTabMitte.getSelectedIndex()).equals(Main.gettSprache().stTitelZutatenFenster)){
        				StartGui.this.boStarteTutorial(Main.gettTutorial().stZutatHaltbarkeit);
        			}else if(tTabMitte.getTitleAt(tTabMitte.getSelectedIndex()).equals(Main.gettSprache().stTitelNonFood)){
        				
        			}else if(tTabMitte.getTitleAt(tTabMitte.getSelectedIndex()).equals(Main.gettSprache().stTitelKategorie)){      
        				getKategorieGui().vStarteKategorieTutorial();
        			}else if(tTabMitte.getTitleAt(tTabMitte.getSelectedIndex()).equals(Main.gettSprache().stTitelMahlzeiten)){
        				getEssenstypGui().vStarteEssenstypTutorial();
        			}else if(tTabMitte.getTitleAt(tTabMitte.getSelectedIndex()).equals(Main.gettSprache().stEinkaufsorte)){
        				getEinkaufsGui().vStarteEinkaufsortTutorial();
        			}
        		}
        	}
        });
    }
    
    /**
     * Lays out two rows: the top tab pane across the full width, then the split pane below it.
     */
    private void vFensteraufbau(){
        setJMenuBar(tFensterMenu);
        setDefaultGB();
        // REMAINDER ends the row, so the split pane goes to the next row. With weighty 0.25
        // against 0.75, 400 px of spare height gives 100 px to the top tabs and 300 px to the
        // split pane.
        addGB(getTabOben(), gridx, gridy, gridwidth=GridBagConstraints.REMAINDER, gridheight, fill=GridBagConstraints.BOTH, weightx, weighty=0.25, anchor, insets);
        // Reset again because the call above assigned gridwidth, fill and weighty inline.
        setDefaultGB();
        addGB(tSplitTabUntenGesamt, gridx, gridy, gridwidth, gridheight, fill=GridBagConstraints.BOTH, weightx=1.0, weighty=0.75, anchor, insets);        
    }
    
    /**
     * Builds a German long date from the calendar selection: weekday name, day number followed by
     * a period, month name, year.
     */
    public void setTagesDatum(){
            GregorianCalendar tKalender=new GregorianCalendar();
            tKalender.setTime(kf.tHoleSelektiertesDatum());
            String tDatum=tKalender.getDisplayName(Calendar.DAY_OF_WEEK, GregorianCalendar.LONG, Locale.GERMANY)+" "
                    +tKalender.get(GregorianCalendar.DAY_OF_MONTH)+". "
                    +tKalender.getDisplayName(Calendar.MONTH, GregorianCalendar.LONG, Locale.GERMANY)+" "
                    +tKalender.get(GregorianCalendar.YEAR);
            tTagesDatum.setText(tDatum);
    }
    
    
    /**
     * Short date text of the date selected in the calendar, formatted by Hilfsmethoden.
     */
    public String getStTagesDatum(){
    	GregorianCalendar tKalender=new GregorianCalendar();
    	tKalender.setTime(kf.tHoleSelektiertesDatum());
    	String tDatum=Hilfsmethoden.stLeseDatumKurzAus(tKalender);
    	return tDatum;
    }

    /**
     * Without a multi-selection this is the selected date. Otherwise it is the end of the
     * selection opposite the selected date: for a selection of the 3rd, 4th and 5th with the 3rd
     * selected it returns the 5th, and with the 5th selected it returns the 3rd.
     */
    public String getStBisDatum(){
    	String stDatum=getStTagesDatum();
    	GregorianCalendar tKalender=new GregorianCalendar();
    	if(!kf.gettMehrfachSelektion().isEmpty()){
    		if(kf.gettMehrfachSelektion().get(0).equals(kf.tHoleSelektiertesDatum()))
    			tKalender.setTime(kf.gettMehrfachSelektion().get(kf.gettMehrfachSelektion().size()-1));
    		else
    			tKalender.setTime(kf.gettMehrfachSelektion().get(0));
    		stDatum=Hilfsmethoden.stLeseDatumKurzAus(tKalender);
    	}
		return stDatum;    	
    }
    
    /**
     * Applies the start-page "from" and "to" fields to the calendar. A field that does not parse
     * is flagged, rewritten from the calendar, and the method calls itself again to apply the
     * rewritten text.
     */
    public void vAendereKalenderSelektion(){
    	try{
			SimpleDateFormat tDT=new SimpleDateFormat("dd.MM.yy");
	    	// Non-lenient parsing rejects a day 32 or month 13 instead of rolling it into the next
	    	// month.
	    	tDT.setLenient(false);
	    	GregorianCalendar tVon=new GregorianCalendar();
			tVon.setTime(tDT.parse(tStartseiteTab.getStTextAuswahlVon()));
	    	try{
	    		GregorianCalendar tBis=new GregorianCalendar();
    			tBis.setTime(tDT.parse(tStartseiteTab.getStTextAuswahlBis()));
    			// Equal dates select a single day; otherwise "from" is selected first and "to" is
    			// then selected with both flags true.
    			if(tVon.getTime().equals(tBis.getTime())){
    				kf.boSelektiereDatum(tVon.getTime(), false, false);
    			}else{
    				kf.boSelektiereDatum(tVon.getTime(), false, false);
    				kf.boSelektiereDatum(tBis.getTime(), true, true);
    			}
	    	}catch (ParseException e2){
    			// Turns the field red and shows the error only while it is still white, so
    			// repeated failures on an already red field open no further error popups.
    			if(tStartseiteTab.getTextAuswahlBis().getBackground().equals(Color.WHITE)){
            		tStartseiteTab.getTextAuswahlBis().setBackground(Konstanten.tFehlerFarbe);
            		final Fehler tFehlerDatum=new Fehler(Main.gettFehler().stUngültigesDatum, false);
            		tFehlerDatum.start();
            	}
    			// The "to" text is rewritten to the calendar's date when nothing is
    			// multi-selected, otherwise to the end of the selection opposite the calendar
    			// date; the recursive call then applies it.
    			if(kf.gettMehrfachSelektion().isEmpty())
    				tStartseiteTab.getTextAuswahlBis().setText(Hilfsmethoden.stLeseDatumKurzAus(kf.getKalender()));
    			else{
    				GregorianCalendar tBis=new GregorianCalendar();
    				if(kf.gettMehrfachSelektion().get(kf.gettMehrfachSelektion().size()-1).compareTo(kf.getKalender().getTime())==0)
    					tBis.setTime(kf.gettMehrfachSelektion().get(0));
    				else
    					tBis.setTime(kf.gettMehrfachSelektion().get(kf.gettMehrfachSelektion().size()-1));
        			tStartseiteTab.getTextAuswahlBis().setText(Hilfsmethoden.stLeseDatumKurzAus(tBis));
        			vAendereKalenderSelektion();
    			}
    		}
    	}catch (ParseException e1){
    		// Reached only when the "from" field fails, because the "to" parse has its own catch.
    		// The field is reset to the calendar's date and the whole method runs again.
    		if(tStartseiteTab.getTextAuswahlVon().getBackground().equals(Color.WHITE)){
        		tStartseiteTab.getTextAuswahlVon().setBackground(Konstanten.tFehlerFarbe);
        		final Fehler tFehlerDatum=new Fehler(Main.gettFehler().stUngültigesDatum, false);
        		tFehlerDatum.start();
        	}
    		tStartseiteTab.getTextAuswahlVon().setText(Hilfsmethoden.stLeseDatumKurzAus(kf.getKalender()));
    		vAendereKalenderSelektion();
    	}
    }
    
    
    //Positionierungstools für die GridBagConstraints (GridBagLayout)
    private void addGB(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill, double weightx, double weighty, int anchor, Insets insets){
        // Shorter overload that takes the padding from the current ipadx/ipady fields.
        addGB(component, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets, ipadx, ipady);
    }
    private void addGB(Component component,
                     int gridx,
                     int gridy,
                     int gridwidth,
                     int gridheight,
                     int fill,
                     double weightx,
                     double weighty,
                     int anchor,
                     Insets insets,
                     int ipadx,
                     int ipady){
        
        // A fresh constraints object per call keeps components from sharing one mutable instance;
        // the Insets object is passed through as given.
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
    private void setDefaultGB(){
        // -1 is GridBagConstraints.RELATIVE, so each component is placed after the previously
        // added one.
        gridx=-1;
        gridy=-1;
        gridwidth=1;
        gridheight=1;
        fill=GridBagConstraints.NONE;
        weightx=0.0;
        weighty=0.0;
        anchor=GridBagConstraints.CENTER;
        insets=new Insets(0,0,0,0);
        ipadx=0;
        ipady=0;
    }
    
    public GerichteFenster getGf() {
        return gf;
    }

    public ZutatenFenster getZf() {
        return zf;
    }

    public NonFoodFenster getNf() {
        return nf;
    }  
    
    public KalenderFensterGui getKF(){
        return kf;
    }
    
    public void setFilterName(String name){
        // Index 2 is the filter tab in the top pane.
        getTabOben().setTitleAt(2, name);
    }
    
    /**
     * Follows the left tab selection: it renames and re-icons the filter tab and middle tab 3,
     * puts a new editor for the chosen list into tab 3, and makes sure that list has a selection.
     */
    public void vFilterName(){
    	if(tTabLinks.getTitleAt(tTabLinks.getSelectedIndex()).equals(Main.gettSprache().stTitelGerichte)){
    		setFilterName(Main.gettSprache().stFilter+tTabLinks.getTitleAt(tTabLinks.getSelectedIndex()));
        	getTabOben().setIconAt(2, new ImageIcon("./images/GerichtKlein.png"));
        	tTabMitte.setTitleAt(3, tTabLinks.getTitleAt(tTabLinks.getSelectedIndex()));
        	tTabMitte.setIconAt(3, new ImageIcon("./images/GerichtKlein.png"));
        	// The old editor is removed and a new GerichteGui is built on each switch, not reused.
        	tGerichteZutatenNonFoodBearbeiten.removeAll();
        	tGerichteZutatenNonFoodBearbeiten.add(new GerichteGui(tDatenbank, null, gf, this, zf, false));
        	// Selects the first dish when none is selected; on an empty list
        	// JList.setSelectedIndex(0) does nothing.
        	if(gf.getjListGerichte().isSelectionEmpty())
        		gf.getjListGerichte().setSelectedIndex(0);
        	boStarteTutorial(Main.gettTutorial().stGericht);
    	}else if(tTabLinks.getTitleAt(tTabLinks.getSelectedIndex()).equals(Main.gettSprache().stTitelZutatenFenster)){
    		setFilterName(Main.gettSprache().stFilter+tTabLinks.getTitleAt(tTabLinks.getSelectedIndex()));
        	getTabOben().setIconAt(2, new ImageIcon("./images/ZutatKlein.png"));
        	tTabMitte.setTitleAt(3, tTabLinks.getTitleAt(tTabLinks.getSelectedIndex()));
        	tTabMitte.setIconAt(3, new ImageIcon("./images/ZutatKlein.png"));
        	tGerichteZutatenNonFoodBearbeiten.removeAll();
        	tGerichteZutatenNonFoodBearbeiten.add(new ZutatGui(tDatenbank, null, getZf(), null, false));
        	if(zf.tGetZutatenListe().isSelectionEmpty())
        		zf.tGetZutatenListe().setSelectedIndex(0);
        	boStarteTutorial(Main.gettTutorial().stZutatHaltbarkeit);
    	}else if(tTabLinks.getTitleAt(tTabLinks.getSelectedIndex()).equals(Main.gettSprache().stTitelNonFood)){
    		setFilterName(Main.gettSprache().stFilter+tTabLinks.getTitleAt(tTabLinks.getSelectedIndex()));
        	getTabOben().setIconAt(2, new ImageIcon("./images/NonFoodKlein.png"));
        	tTabMitte.setTitleAt(3, tTabLinks.getTitleAt(tTabLinks.getSelectedIndex()));
        	tTabMitte.setIconAt(3, new ImageIcon("./images/NonFoodKlein.png"));
        	tGerichteZutatenNonFoodBearbeiten.removeAll();
        	// Non-food items use the ingredient editor class, bound to the non-food list.
        	tGerichteZutatenNonFoodBearbeiten.add(new ZutatGui(tDatenbank, null, getNf(), null, false));
        	if(nf.getNonFoodListe().isSelectionEmpty())
        		nf.getNonFoodListe().setSelectedIndex(0);
    	}
    }
    
    /**
     * Right-tab counterpart of vFilterName: it renames middle tab 4, moves the matching editor
     * panel into it, selects the first tree row if nothing is selected, and starts that editor's
     * tutorial.
     */
    public void vTabRechtsChange(){
    	if(tTabRechts.getTitleAt(tTabRechts.getSelectedIndex()).equals(Main.gettSprache().stTitelKategorie)){
    		tTabMitte.setTitleAt(4, tTabRechts.getTitleAt(tTabRechts.getSelectedIndex()));
        	tTabMitte.setIconAt(4, new ImageIcon("./images/KategorieKlein.png"));
        	tKategorieEssenstypenEinkaufsorte.removeAll();
        	tKategorieEssenstypenEinkaufsorte.add(tKategorien);
        	if(gettKategorienClass().getKategorienBaum().isSelectionEmpty())
        		gettKategorienClass().getKategorienBaum().setSelectionRow(0);
        	getKategorieGui().vStarteKategorieTutorial();
    	}else if(tTabRechts.getTitleAt(tTabRechts.getSelectedIndex()).equals(Main.gettSprache().stEinkaufsorte)){
    		tTabMitte.setTitleAt(4, tTabRechts.getTitleAt(tTabRechts.getSelectedIndex()));
        	tTabMitte.setIconAt(4, new ImageIcon("./images/EinkaufsortKlein.png"));
        	tKategorieEssenstypenEinkaufsorte.removeAll();
        	tKategorieEssenstypenEinkaufsorte.add(tEinkaufsorte);
        	if(gettEinkaufsorteClass().getEinkaufsortBaum().isSelectionEmpty())
        		gettEinkaufsorteClass().getEinkaufsortBaum().setSelectionRow(0);
        	EinkaufsortGui.getEinkaufsortGui().vStarteEinkaufsortTutorial();
    	}else if(tTabRechts.getTitleAt(tTabRechts.getSelectedIndex()).equals(Main.gettSprache().stTitelMahlzeiten)){
    		tTabMitte.setTitleAt(4, tTabRechts.getTitleAt(tTabRechts.getSelectedIndex()));
        	tTabMitte.setIconAt(4, new ImageIcon("./images/EssenstypKlein.png"));
        	tKategorieEssenstypenEinkaufsorte.removeAll();
        	tKategorieEssenstypenEinkaufsorte.add(tEssenstypen);
        	if(gettEssenstypenClass().getEssenstypenBaum().isSelectionEmpty())
        		gettEssenstypenClass().getEssenstypenBaum().setSelectionRow(0);
        	getEssenstypGui().vStarteEssenstypTutorial();
    	}
    }

	
	public void windowActivated(WindowEvent e) {
		
	}

	public void windowClosed(WindowEvent e) {
		
	}

	/**
	 * Called for the window close button, because the default close operation does nothing.
	 */
	public void windowClosing(WindowEvent e) {
		this.vProgrammBeenden();
	}

	public void windowDeactivated(WindowEvent e) {
		
	}

	public void windowDeiconified(WindowEvent e) {
		
	}

	public void windowIconified(WindowEvent e) {
		
	}

	public void windowOpened(WindowEvent e) {
		
	}
	
	/**
	 * If there are unsaved changes, asks yes/no/cancel: yes saves and exits only if saving reports
	 * success, no exits without saving, and cancel or closing the dialog keeps the program
	 * running.
	 */
	public void vProgrammBeenden(){
		boolean boBeenden=false;
        if(!tDatenbank.boAllesGespeichert()){
        	System.out.println("Speichern vergessen!");
			int n = JOptionPane.showConfirmDialog(null, Main.gettSprache().stAenderungenSpeichern);
			if(n==JOptionPane.YES_OPTION){
        		boBeenden=tDatenbank.boSpeichereDaten(null);
			}else if(n==JOptionPane.NO_OPTION)
				boBeenden=true;
        }else
        	boBeenden=true;
		if(boBeenden){
			// Settings are saved on every exit path, even when the user chose to discard the data
			// changes.
			tDatenbank.boSpeichereEinstellungen();
	        System.exit(0);
		}
	}
	
	/**
	 * Same save prompt as vProgrammBeenden, but instead of exiting it disposes this frame and runs
	 * Main.main again; the language listeners call this after storing the new language index.
	 */
	public void vProgrammNeuStarten(){
		boolean boBeenden=false;
        if(!tDatenbank.boAllesGespeichert()){
        	System.out.println("Speichern vergessen!");
			int n = JOptionPane.showConfirmDialog(null, Main.gettSprache().stAenderungenSpeichern);
			if(n==JOptionPane.YES_OPTION){
        		boBeenden=tDatenbank.boSpeichereDaten(null);
			}else if(n==JOptionPane.NO_OPTION)
				boBeenden=true;
        }else
        	boBeenden=true;
		if(boBeenden){
			tDatenbank.boSpeichereEinstellungen();
			this.dispose();
			Main.main(new String[]{});
		}
	}
	
	/**
	 * Redoes one group of changes that are chained by the follow-up flag, using the same flag
	 * handling as vUndo, then refreshes without shopping error popups.
	 */
	public void vRedo(){
		boolean boErster=true;
		Aenderung tRedoAenderung=tDatenbank.gettRedo().tHoleLetzteAenderung();
		if(tRedoAenderung!=null)
			tRedoAenderung.vRedo();
		while(tRedoAenderung!=null && tRedoAenderung.isBoMitNachfolgeaenderung()){
			if(boErster){
				tRedoAenderung.setBoMitNachfolgeaenderung(false);
				boErster=false;
			}
			tRedoAenderung=tDatenbank.gettRedo().tHoleLetzteAenderung();
			if(tRedoAenderung!=null)
				tRedoAenderung.vRedo();
		}
		// The flag cleared on the first change of the group is set on the last change reached, so
		// the group marker moves from one end of the chain to the other.
		if(!boErster)
			tRedoAenderung.setBoMitNachfolgeaenderung(true);
		vRefresh(false);
	}
	
	/**
	 * Undoes one group of changes. Example: with C (flagged), B (flagged) and A (unflagged)
	 * returned in that order, C is undone and its flag cleared, B and A are undone, the loop stops
	 * at A, and A gets the flag; one click undoes three changes.
	 */
	public void vUndo(){
		boolean boErster=true;
		Aenderung tUndoAenderung=tDatenbank.gettUndo().tHoleLetzteAenderung();
		if(tUndoAenderung!=null)
			tUndoAenderung.vUndo();
		while(tUndoAenderung!=null && tUndoAenderung.isBoMitNachfolgeaenderung()){
			if(boErster){
				tUndoAenderung.setBoMitNachfolgeaenderung(false);
				boErster=false;
			}
			tUndoAenderung=tDatenbank.gettUndo().tHoleLetzteAenderung();
			if(tUndoAenderung!=null)
				tUndoAenderung.vUndo();
		}
		if(!boErster)
			tUndoAenderung.setBoMitNachfolgeaenderung(true);
		vRefresh(false);
	}
	
	public void vSpeichern(){
	    // The success value from the data object is not checked here.
	    tDatenbank.boSpeichereDaten(null);
	}
	
	public void vTabelleEditBeendet(){
		tSuchfensterGericht.setVisible(false);
    	tSuchfensterEssenstyp.setVisible(false);
	}
	
	/**
	 * One print dialog, then one print call per shopping list, reusing the same job. A failing
	 * list prints its stack trace and the loop goes on with the next.
	 */
	public void vDruckenEinkauf(){
		PrinterJob pjob=PrinterJob.getPrinterJob();
    	if(pjob.printDialog()){
	    	// The lists come from the purchase selected in the calendar together with the
	    	// calendar's multi-selection.
	    	List<EP.DATEN.Einkaufsliste> tEinkaeufe=tDatenbank.tHoleEinkaeufe(kf.tHoleSelektiertenEinkauf(), kf.gettMehrfachSelektion());
	    	for(int i=0; i<tEinkaeufe.size(); i++){
	    		pjob.setPrintable(new EinkaufPrintable(tEinkaeufe.get(i), tDatenbank.gettEinstellungen().getiSchriftgroesse()));
		    	pjob.setJobName(Main.gettSprache().stDruckenEinkauf);
		    	try {
		    		pjob.print();                           
		    	} catch(PrinterException e) {
		    		e.printStackTrace();
		    	}
	    	}
    	}
	}
	
	public void vDruckenEssen(){
		PrinterJob pjob=PrinterJob.getPrinterJob();
        if(pjob.printDialog()){
        	// A single job prints the meal plan for the selected date and multi-selection, limited
        	// to the meal types the meal-plan panel currently lists.
        	pjob.setPrintable(new EssenPrintable(tDatenbank.tHoleEssensliste(kf.tHoleSelektiertesDatum(), kf.gettMehrfachSelektion(), Essensliste.getEssensliste().getEssenstypliste()), tDatenbank));
        	pjob.setJobName(Main.gettSprache().stDruckenEssen);
            try {
                pjob.print();                           
            }catch(PrinterException e) {
                e.printStackTrace();
            }
        }
	}
	
	// Getters und Setter
    public JTabbedPane getTabUntenRechtsKalender(){
    	// Returns the same pane as getTabMitte.
    	return tTabMitte;
    }

	public static StartGui getStartGui() {
		return tStartGui;
	}
	
	public void vRefresh(boolean boEinkaufsFehlerAnzeigen){
    	// The calendar is updated first because every later step reads the selected date or
    	// purchase from it.
    	getKF().vAktualisiereKalender(boEinkaufsFehlerAnzeigen);
    	tTagesAuswahltab.getTabelleModelTabObenTagesAuswahl().vTabelleAktualisieren(getKF().tHoleSelektiertesDatum());
    	tTagesAuswahltab.gettTabelleModelEinkaufsorte().vTabelleAktualisieren(getKF().tHoleSelektiertesDatum());
    	if(getKF().tHoleSelektiertenEinkauf()!=null)
    		Einkaufsliste.getEinkaufsliste().vEinkaufAktualisieren(getKF().tHoleSelektiertenEinkauf());
        getTabOben().setTitleAt(1, getStTagesDatum());
    	// Popup visibility is read before and restored after the two setText calls, so rewriting
    	// the date fields leaves the popups as they were.
    	boolean boVonDa=tStartseiteTab.getSuchfensterKalenderVon().isVisible();
		boolean boBisDa=tStartseiteTab.getSuchfensterKalenderBis().isVisible();
    	tStartseiteTab.getTextAuswahlVon().setText(getStTagesDatum());
    	tStartseiteTab.getSuchfensterKalenderVon().setVisible(boVonDa);
    	tStartseiteTab.getTextAuswahlBis().setText(getStBisDatum());
    	tStartseiteTab.getSuchfensterKalenderBis().setVisible(boBisDa);
		getGf().vListeErneuern(null);
		getZf().vListeErneuern(null);
		getNf().vListeErneuern(null);
    	gettEssenslisteClass().vEssenslisteAktualisieren();
    	gettKategorienClass().vAktualisiereKategorienBaum(null, null);
    	gettEssenstypenClass().vAktualisiereEssenstypBaum(null, null);
    	gettEinkaufsorteClass().vAktualisiereEinkaufsortBaum(null, null, null);
    	// Selecting index 1 and then 0 always fires a change event, so vTabRechtsChange runs with
    	// categories selected even when index 0 was already selected.
    	getTabRechts().setSelectedIndex(1);
    	getTabRechts().setSelectedIndex(0);
	}

	public Kategorien gettKategorienClass() {
		return tKategorienClass;
	}

	public Essenstypen gettEssenstypenClass() {
		return tEssenstypenClass;
	}

	public Einkaufsorte gettEinkaufsorteClass() {
		return tEinkaufsorteClass;
	}
	
	public TagesAuswahlTab getTagesAuswahlTab(){
		return tTagesAuswahltab;
	}
	
	public Essensliste gettEssenslisteClass() {
		return tEssenslisteClass;
	}
	
	public TabelleModelEinkauf gettTabelleModelEinkauf(){
    	// Taken from the start page tab.
    	return getStartseiteTab().gettTabelleModelEinkauf();
    }
	
	public StartseiteTab getStartseiteTab(){
        return tStartseiteTab;
    }
	
	public JTabbedPane getTabOben(){
        return tTabOben;
    }
	
	public JTabbedPane getTabLinks(){
        return tTabLinks;
    }
	
	public JTabbedPane getTabMitte(){
        return tTabMitte;
    }
	
	public JTabbedPane getTabRechts(){
        return tTabRechts;
    }

	public List<String> gettTutorialIgnorierListe() {
		return tTutorialIgnorierListe;
	}

	/**
	 * Starts the tutorial for stText unless it is in the session ignore list or the persisted one,
	 * and returns whether it started.
	 */
	public boolean boStarteTutorial(String stText) {//false->schon erledigt oder ignoriert, true->Tutorial gestartet
		boolean boReturn=false;
		// The persisted list is created on first use so the contains and size calls below never
		// see null.
		if(tDatenbank.gettEinstellungen().gettTutorialIgnorierListe()==null)
			tDatenbank.gettEinstellungen().settTutorialIgnorierListe(new LinkedList<String>());
		if(!gettTutorialIgnorierListe().contains(stText) && !tDatenbank.gettEinstellungen().gettTutorialIgnorierListe().contains(stText)){
			Tutorial tTutorial=new Tutorial(stText);
        	tTutorial.start();
        	boReturn=true;
		}
		// When the two ignore lists together hold exactly one entry, the message tab's tutorial
		// index is reset to 0 and its tutorial text re-read; this method itself never adds to
		// either list.
		if(tDatenbank.gettEinstellungen().gettTutorialIgnorierListe().size()+gettTutorialIgnorierListe().size()==1){
			getMessageTab().setiTutorialIndex(0);
			getMessageTab().vTutorialAuslesen();
		}
		return boReturn;
	}
	
	public InfoTab gettInfoTab(){
		return tInfoTab;
	}
	
	public Message getMessageTab(){
    	return tMessageTab;
    }
	
	public Kategorie_EssenstypGui getKategorieGui(){
    	return tKategorieGui;
    }
	
	public Kategorie_EssenstypGui getEssenstypGui(){
    	return tEssentypGui;
    }
	
	public EinkaufsortGui getEinkaufsGui(){
    	return tEinkaufsGui;
    }

	public FilterTab gettFilterTab() {
		return tFilterTab;
	}
	
}
