/*
 * Builds the filter panel whose content follows the tab selected in the main tab pane. A card
 * layout holds three forms, for dishes, ingredients and non-food items. A change listener on the
 * tab pane shows the matching card, sets a type code on the shared filter object from Daten and
 * clears the inputs. Each text field, spinner, checkbox and table writes into that same filter
 * object and then asks the matching StartGui list (getGf, getZf or getNf) to rebuild itself. Table
 * cells are edited through shared text fields whose caret listeners open TextFieldAuswahl search
 * windows next to the field. Builders store labels and models in fields that later builders and
 * listeners read, so their call order matters.
 */
package EP.GUI.MENUTAB;

import EP.DATEN.Einkaufsort;
import EP.DB.Daten;
import EP.GUI.StartGui;
import EP.GUI.VORAUSWAHL.TextFieldAuswahl;
import EP.Main;
import EP.UTIL.Hilfsmethoden;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Das Menu Tab für die eingabe von Filter.
 * 
 */
public class FilterTab extends JPanel{
	//- Gui Elemente -----------------------------------------
	//Labels
	private JLabel tName, tMindesthalt, tNachEinkauf, tNachOeffnung, tAnwendungAufZufall;
	//Layout
	private CardLayout tCardLayout;
	/**
	 * Card container and form panels; tCardLayoutAnzeige is created in the constructor before any
	 * builder adds a card to it, and each form panel is rebuilt from scratch by its getter.
	 */
	private JPanel tCardLayoutAnzeige, tFilterZutat, tFilterNonFood, tFilterGericht, tDreiZeilenGericht, tDreiZeilenZutat, tOrtAbteilungZutat, tOrtAbteilungNonFood,
	tZutatButtonOrtAbteilung, tNonFoodButtonOrtAbteilung, tZutatenPlusMinus, tKategorienPlusMinus, tEssenstypenPlusMinus, tZutatenTabelleButton, tKategorienTabelleButton,
	tEssenstypenTabelleButton;
	//Text felder
	public JTextField tNameGericht, tNameZutat,	tNameNonFood;
	//Spinner felder
	private JSpinner tMindesthaltZutat, tMindesthaltEinkaufSpinner, tMindesthaltOeffnungSpinner;
	//Reiter
	private JTabbedPane tReiter, tMenuTab;
	//Datenbank und Fenster
	private Daten tDatenbank;
	private StartGui tMutterfenster;
	/**
	 * Search windows stay hidden until a caret move in their editor field shows them; the first
	 * three are hidden again by vTabelleEditBeendet.
	 */
	private TextFieldAuswahl tSuchfensterZutat, tSuchfensterKategorie, tSuchfensterEssenstyp;
	private TextFieldAuswahl tSuchfensterOrtAbteilungZutat, tSuchfensterOrtAbteilungNonFood;
	//Tabellen
	private JTable tZutaten, tKategorien, tEssenstypen;
	/**
	 * Location/department tables and their models are replaced on every call of getOrtAbteilung,
	 * so listeners that read these fields always reach the most recently built table.
	 */
	private JTable tTabelleOrtAbteilungZutat, tTabelleOrtAbteilungNonFood;
	//Tabellen Modelle
	private TabelleModelOrtAbteilung tTabelleModelOrtAbteilungZutat, tTabelleModelOrtAbteilungNonFood;
	/**
	 * Each model gets its JTable back through setTable right after the table is built, because the
	 * table needs the model first.
	 */
	private Tabelle_Filter_Zutaten tModellZutaten;
	private Tabelle_Filter_Kategorien tModellKategorien;
	private Tabelle_Filter_Essenstypen tModellEssenstypen;
	//Scroll Pane
	private JScrollPane tScrollZutaten, tScrollKategorien, tScrollEssenstypen, tScrollOrtAbteilungZutat, tScrollOrtAbteilungNonFood;
	//Buttons
	private JCheckBox tSelektierteTage;
	//Sonst
	JTextField tEssenstypFeld = new JTextField();
	/**
	 * Shared text fields used as cell editors for the first table columns; typing in a cell moves
	 * their caret, which is what opens the search windows.
	 */
	JTextField tKategorienFeld = new JTextField();
	JTextField tZutatenFeld = new JTextField();
	/**
	 * Separate editor fields for location and department per table, so the ingredient and non-food
	 * tables do not share editing state.
	 */
	JTextField tOrtFeldZutat = new JTextField(), tOrtFeldNonFood = new JTextField(), tAbteilungFeldZutat = new JTextField(), tAbteilungFeldNonFood = new JTextField();
	
	/**
	 * Stores the main tab pane, parent window and database, then adds the card panel as the only
	 * child, filling the whole tab with weight 1 in both directions. tReiter must be assigned
	 * before getCardLayoutAnzeige runs, because that method registers its listener on it.
	 */
	public FilterTab(JTabbedPane tReiter, StartGui tStart, Daten tDB, JTabbedPane tmenuTab)
	{
		this.tReiter = tReiter;
		tMutterfenster = tStart;
		tDatenbank = tDB;
		tMenuTab = tmenuTab;
		//Setzen des Layouts
		tCardLayout = new CardLayout();
		// The layout is kept in its own field because show() needs both the layout and the
		// container it manages.
		tCardLayoutAnzeige = new JPanel (tCardLayout);
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = GridBagConstraints.RELATIVE;
		gbc.gridy = GridBagConstraints.RELATIVE;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		add(getCardLayoutAnzeige(), gbc);
	}
	
	private JPanel getCardLayoutAnzeige()
	{
		// Card names are language strings, and the same strings are the keys later passed to
		// show(), so each add and its show must use the same entry.
		tCardLayoutAnzeige.add(getFilterGericht(),Main.gettSprache().stMenuTabFilterGericht);
		tCardLayoutAnzeige.add(getFilterZutat(),Main.gettSprache().stMenuTabFilterZutat);
		tCardLayoutAnzeige.add(getFilterNonFood(),Main.gettSprache().stMenuTabFilterNonFood);
		// The dish card is shown first, whatever tab is selected at start.
		tCardLayout.show(tCardLayoutAnzeige, Main.gettSprache().stMenuTabFilterGericht);
		tReiter.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent arg0) 
			{
				// The card is chosen by comparing the selected tab's title with language strings;
				// a tab whose title matches none of the three leaves the card and the filter's
				// type code unchanged.
				if(tReiter.getTitleAt(tReiter.getSelectedIndex()).equals(Main.gettSprache().stTitelGerichte))
				{
					StartGui.getStartGui().vFilterName();
					tCardLayout.show(tCardLayoutAnzeige, Main.gettSprache().stMenuTabFilterGericht);
					// Type code 1 goes with the dish card, 2 with the ingredient card and 6 with
					// the non-food card.
					tDatenbank.gettFilter().setiTypKennung(1);
					//Frontend zurücksetzen nach reiterwechsel...
					tNameGericht.setText("");
					// Setting the spinner back to 0 fires its change listener when the value was
					// not already 0, which also writes 0 into the filter and rebuilds the list.
					tMindesthaltZutat.setValue(0);
					tSelektierteTage.setSelected(false);
				}
				else if(tReiter.getTitleAt(tReiter.getSelectedIndex()).equals(Main.gettSprache().stTitelZutatenFenster))
				{
					StartGui.getStartGui().vFilterName();
					tCardLayout.show(tCardLayoutAnzeige, Main.gettSprache().stMenuTabFilterZutat);
					tDatenbank.gettFilter().setiTypKennung(2);
					//Frontend zurücksetzen nach reiterwechsel....
					tNameZutat.setText("");
					// Both ingredient spinners are reset, so both shelf-life values in the filter
					// return to 0 through their change listeners.
					tMindesthaltEinkaufSpinner.setValue(0);
					tMindesthaltOeffnungSpinner.setValue(0);
				}
				else if(tReiter.getTitleAt(tReiter.getSelectedIndex()).equals(Main.gettSprache().stTitelNonFood))
				{
					StartGui.getStartGui().vFilterName();
					tCardLayout.show(tCardLayoutAnzeige, Main.gettSprache().stMenuTabFilterNonFood);
					tDatenbank.gettFilter().setiTypKennung(6);
					tNameNonFood.setText(tDatenbank.gettFilter().getStName());
					//Frontend zurücksetzen nach reiterwechsel....
					tNameNonFood.setText("");
				}
				
			}
		});
		return tCardLayoutAnzeige;
	}
	
	/**
	 * Builds the dish form: a name field, a shelf-life spinner, a checkbox and three tables
	 * (ingredients, categories, meal types), each with a plus/minus panel, a shared editor field
	 * and a search window.
	 */
	private JPanel getFilterGericht()
	{
		tFilterGericht = new JPanel(new GridBagLayout());
		GridBagConstraints gbcGericht = new GridBagConstraints();
		//Objecte anlegen
		tName = new JLabel(Main.gettSprache().stName);
		tNameGericht = new JTextField();
		tMindesthalt = new JLabel(Main.gettSprache().stHaltbarkeit);
		// Range 0 to 999 in steps of 1 keeps every value inside a short, so the parse below cannot
		// overflow; for example 14 becomes "14" and then 14 in the filter.
		tMindesthaltZutat = new JSpinner (new SpinnerNumberModel(0,0,999,1));
		//Listener setzen
		tMindesthaltZutat.addChangeListener(new ChangeListener()
		{
			@Override
			public void stateChanged(ChangeEvent che) 
			{
				String stValue = ((JSpinner)che.getSource()).getValue().toString();
				short sMindestHalt = Short.parseShort(stValue);
				// The dish spinner writes through setsMindestHaltO, the same setter the ingredient
				// after-opening spinner uses.
				tDatenbank.gettFilter().setsMindestHaltO(sMindestHalt);
				tMutterfenster.getGf().vListeErneuern(null);
			}
		});
		tSelektierteTage = new JCheckBox();
		tSelektierteTage.addItemListener(new ItemListener(){
			@Override
			public void itemStateChanged(ItemEvent e) 
			{
				// Copies the checkbox state into the filter on every toggle without rebuilding the
				// list.
				tDatenbank.gettFilter().setBoFilterAufZufallAnwenden(tSelektierteTage.isSelected());
			}
			
		});
		tAnwendungAufZufall = new JLabel(Main.gettSprache().stFilterZufall);
		//Scollpane
		tModellZutaten = new Tabelle_Filter_Zutaten(tDatenbank, this);
		tZutaten = new JTable(tModellZutaten);
		tModellZutaten.setTable(tZutaten);
		tZutaten.getTableHeader().setReorderingAllowed(false);
		//Das Suchfenster
		tSuchfensterZutat = new TextFieldAuswahl(tZutaten, tDatenbank);
		tSuchfensterZutat.setVisible(false);
		// Every caret move, including each typed character, reloads the ingredient list into the
		// search window, shows it and moves it next to the field that fired.
		tZutatenFeld.addCaretListener(new CaretListener()
		{
			@Override
			public void caretUpdate(CaretEvent e) 
			{
				String stSuchtext = ((JTextField)e.getSource()).getText();
				tSuchfensterZutat.vListeErneuern(tDatenbank.tHoleZutatenliste(false));
				tSuchfensterZutat.setVisible(true);
				JTextField tFeld = (JTextField)e.getSource();
				tSuchfensterZutat.vSetzePosition(tFeld);
			}
	
		});
		
		// Column 0 is edited with the shared tZutatenFeld, so starting to type in a cell is what
		// triggers the caret listener above.
		tZutaten.getColumnModel().getColumn(0).setCellEditor(new  DefaultCellEditor(tZutatenFeld));
		tScrollZutaten = new JScrollPane();
		tScrollZutaten.getViewport().setView(tZutaten);
		//Tabellen Buttons
		tZutatenTabelleButton = new JPanel(new BorderLayout());
		// The plus/minus panel is added first and the static Hilfsmethoden.tPlus and tMinus are
		// read right after it, so each add and the two registrations that follow must stay
		// together in this order; the same pattern repeats for every table.
		tZutatenTabelleButton.add(Hilfsmethoden.getPlusMinus());
		Hilfsmethoden.tPlus.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0) 
			{
				// The model is refreshed before the new row is created from the editor field.
				tModellZutaten.vTabelleAktualisieren();
				tModellZutaten.vNeueZutatErstellen(tZutatenFeld);
			}
		});
		Hilfsmethoden.tMinus.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				tModellZutaten.vZutatEntfernen();
				// After removal the dish list is rebuilt, because the filter contents have
				// changed.
				tMutterfenster.getGf().vListeErneuern(null);
			}
		});
		// Categories repeat the ingredient pattern: model with back reference to this panel,
		// table, search window fed by the category list, and plus/minus actions.
		tModellKategorien = new Tabelle_Filter_Kategorien(tDatenbank, this);
		tKategorien = new JTable(tModellKategorien);
		tModellKategorien.setTable(tKategorien);
		tKategorien.getTableHeader().setReorderingAllowed(false);
		//Das Suchfenster
		tSuchfensterKategorie = new TextFieldAuswahl(tKategorien, tDatenbank);
		tSuchfensterKategorie.setVisible(false);
		tKategorienFeld.addCaretListener(new CaretListener()
		{
			@Override
			public void caretUpdate(CaretEvent e) 
			{
				String stSuchtext = ((JTextField)e.getSource()).getText();
				tSuchfensterKategorie.vListeErneuern(tDatenbank.tHoleKategorienliste());
				tSuchfensterKategorie.setVisible(true);
				tSuchfensterKategorie.vSetzePosition((JTextField)e.getSource());
			}
	
		});
		
		tKategorien.getColumnModel().getColumn(0).setCellEditor(new  DefaultCellEditor(tKategorienFeld));
		tScrollKategorien = new JScrollPane();
		tScrollKategorien.getViewport().setView(tKategorien);
		//Tabellen Buttons
		tKategorienTabelleButton = new JPanel(new BorderLayout());
		tKategorienTabelleButton.add(Hilfsmethoden.getPlusMinus());
		Hilfsmethoden.tPlus.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				tModellKategorien.vTabelleAktualisieren();
				tModellKategorien.vNeueKategorieErstellen(tKategorienFeld);
			}
		});
		Hilfsmethoden.tMinus.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				tModellKategorien.vKategorieEntfernen();
				tMutterfenster.getGf().vListeErneuern(null);
			}
		});
		// The meal type model receives only the database, unlike the ingredient and category
		// models, which also get this panel.
		tModellEssenstypen = new Tabelle_Filter_Essenstypen(tDatenbank);
		tEssenstypen = new JTable(tModellEssenstypen);
		tModellEssenstypen.setTable(tEssenstypen);
		tEssenstypen.getTableHeader().setReorderingAllowed(false);
		//Das Suchfenster
		tSuchfensterEssenstyp = new TextFieldAuswahl(tEssenstypen, tDatenbank);
		tSuchfensterEssenstyp.setVisible(false);
		tEssenstypFeld.addCaretListener(new CaretListener()
		{
			@Override
			public void caretUpdate(CaretEvent e) 
			{
				String stSuchtext = ((JTextField)e.getSource()).getText();
				tSuchfensterEssenstyp.vListeErneuern(tDatenbank.tHoleEssenstypliste());
				tSuchfensterEssenstyp.setVisible(true);
				tSuchfensterEssenstyp.vSetzePosition((JTextField)e.getSource());
			}
		});
		
		tEssenstypen.getColumnModel().getColumn(0).setCellEditor(new  DefaultCellEditor(tEssenstypFeld));
		tScrollEssenstypen = new JScrollPane();
		tScrollEssenstypen.getViewport().setView(tEssenstypen);
		//Tabellen Buttons
		tEssenstypenTabelleButton = new JPanel(new BorderLayout());
		tEssenstypenTabelleButton.add(Hilfsmethoden.getPlusMinus());
		Hilfsmethoden.tPlus.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				tModellEssenstypen.vTabelleAktualisieren();
				tModellEssenstypen.vNeuerEssenstypErstellen(tEssenstypFeld);
			}
		});
		Hilfsmethoden.tMinus.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				tModellEssenstypen.vEssenstypEntfernen();
				tMutterfenster.getGf().vListeErneuern(null);
			}
		});
		//Listener
		tNameGericht.addCaretListener(new CaretListener()
		{
			@Override
			public void caretUpdate(CaretEvent e) 
			{
				String stSuchtext =  ((JTextField)e.getSource()).getText();
				tDatenbank.gettFilter().setStName(stSuchtext);
				tMutterfenster.getGf().vListeErneuern(null);
			}			
		});
		
		//Positionen setzen
		//tFilterGericht
		gbcGericht.gridx = GridBagConstraints.RELATIVE;
		gbcGericht.gridy = GridBagConstraints.RELATIVE;
		gbcGericht.weightx = 0;
		gbcGericht.fill = GridBagConstraints.HORIZONTAL;
		gbcGericht.anchor = GridBagConstraints.LINE_START;
		gbcGericht.insets= new Insets(10,10,10,10);
		tFilterGericht.add(getDreiZeilenGericht(),gbcGericht);
		//Zutatentabelle
		gbcGericht.insets= new Insets(10,10,10, 0);
		gbcGericht.fill = GridBagConstraints.NONE;
		gbcGericht.anchor = GridBagConstraints.EAST;
		gbcGericht.weightx = 0;
		tFilterGericht.add(tZutatenTabelleButton, gbcGericht);
		gbcGericht.anchor = GridBagConstraints.WEST;
		gbcGericht.fill = GridBagConstraints.BOTH;
		gbcGericht.insets= new Insets(10,0,10,10);
		gbcGericht.weighty = 1;
		// Only the scroll panes get weightx 1, so extra width is split equally among the three
		// tables while the fixed parts keep their preferred size.
		gbcGericht.weightx = 1;
		tFilterGericht.add(tScrollZutaten, gbcGericht);
		//Kategorien tabelle
		gbcGericht.insets= new Insets(10,10,10, 0);
		gbcGericht.fill = GridBagConstraints.NONE;
		gbcGericht.anchor = GridBagConstraints.EAST;
		gbcGericht.weightx = 0;
		tFilterGericht.add(tKategorienTabelleButton, gbcGericht);
		gbcGericht.anchor = GridBagConstraints.WEST;
		gbcGericht.fill = GridBagConstraints.BOTH;
		gbcGericht.insets= new Insets(10,0,10,10);
		gbcGericht.weighty = 1;
		gbcGericht.weightx = 1;
		tFilterGericht.add(tScrollKategorien, gbcGericht);
		//Essenstypen tabelle
		gbcGericht.insets= new Insets(10,10,10, 0);
		gbcGericht.fill = GridBagConstraints.NONE;
		gbcGericht.anchor = GridBagConstraints.EAST;
		gbcGericht.weightx = 0;
		tFilterGericht.add(tEssenstypenTabelleButton, gbcGericht);
		gbcGericht.anchor = GridBagConstraints.WEST;
		gbcGericht.fill = GridBagConstraints.BOTH;
		gbcGericht.insets= new Insets(10,0,10,10);
		gbcGericht.weighty = 1;
		gbcGericht.weightx = 1;
		tFilterGericht.add(tScrollEssenstypen, gbcGericht);
		return tFilterGericht;
	}
	
	/**
	 * Builds the ingredient form: a name field, after-purchase and after-opening spinners, and a
	 * location/department table with plus/minus buttons, all refreshing the list reached through
	 * getZf.
	 */
	private JPanel getFilterZutat()
	{
		//Objecte anlegen
		tFilterZutat = new JPanel(new GridBagLayout());
		GridBagConstraints gbcZutat = new GridBagConstraints();
		// tName and tMindesthalt are replaced by new labels here, because a Swing component can
		// have only one parent and the dish form still holds the earlier ones.
		tName = new JLabel(Main.gettSprache().stName);
		tNameZutat = new JTextField();
		tNameZutat.addCaretListener(new CaretListener()
		{

			@Override
			public void caretUpdate(CaretEvent e) 
			{
				String stSuchtext =  ((JTextField)e.getSource()).getText();
				tDatenbank.gettFilter().setStName(stSuchtext);
				tMutterfenster.getZf().vListeErneuern(null);
			}			
		});
		tMindesthalt = new JLabel(Main.gettSprache().stMindesthaltbarkeit);
		tNachEinkauf = new JLabel(Main.gettSprache().stNachEinkauf);
		tNachOeffnung = new JLabel(Main.gettSprache().stNachOeffnung);
		tMindesthaltEinkaufSpinner = new JSpinner (new SpinnerNumberModel(0,0,999,1));
		tMindesthaltEinkaufSpinner.addChangeListener(new ChangeListener()
		{
			@Override
			public void stateChanged(ChangeEvent che) 
			{
				String stValue = ((JSpinner)che.getSource()).getValue().toString();
				short sMindestHalt = Short.parseShort(stValue);
				// The after-purchase spinner writes setsMindestHaltE; the after-opening spinner
				// below writes setsMindestHaltO, with the same 0 to 999 range, so both values fit
				// in a short.
				tDatenbank.gettFilter().setsMindestHaltE(sMindestHalt);
				tMutterfenster.getZf().vListeErneuern(null);
			}
		});
		tMindesthaltOeffnungSpinner = new JSpinner (new SpinnerNumberModel(0,0,999,1));
		tMindesthaltOeffnungSpinner.addChangeListener(new ChangeListener()
		{
			@Override
			public void stateChanged(ChangeEvent che) 
			{
				String stValue = ((JSpinner)che.getSource()).getValue().toString();
				short sMindestHalt = Short.parseShort(stValue);
				tDatenbank.gettFilter().setsMindestHaltO(sMindestHalt);
				tMutterfenster.getZf().vListeErneuern(null);
			}
		});
		tZutatButtonOrtAbteilung = new JPanel(new BorderLayout());
		tZutatButtonOrtAbteilung.add(Hilfsmethoden.getPlusMinus());
		// These listeners read tTabelleModelOrtAbteilungZutat when clicked, not when registered;
		// that is why they work even though the model is only created later by
		// getOrtAbteilung(true).
		Hilfsmethoden.tPlus.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				tTabelleModelOrtAbteilungZutat.vTabelleAktualisieren();
				// Refresh, then add a new entry, then rebuild the ingredient list.
				tTabelleModelOrtAbteilungZutat.vNeuenEintragErstellen();
				StartGui.getStartGui().getZf().vListeErneuern(null);
			}
		});
		Hilfsmethoden.tMinus.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				tTabelleModelOrtAbteilungZutat.vEintragLoeschen();
				StartGui.getStartGui().getZf().vListeErneuern(null);
			}
		});
		//tFilterZutat
		gbcZutat.gridx = GridBagConstraints.RELATIVE;
		gbcZutat.gridy = GridBagConstraints.RELATIVE;
		gbcZutat.anchor = GridBagConstraints.LINE_START;
		gbcZutat.insets= new Insets(10,10,10,10);
		gbcZutat.fill = GridBagConstraints.BOTH;
		gbcZutat.weighty = 1;
		gbcZutat.weightx = 0;
		tFilterZutat.add(getDreiZeilenZutat(),gbcZutat);
		gbcZutat.anchor = GridBagConstraints.EAST;
		gbcZutat.insets= new Insets(10,10,10, 0);
		gbcZutat.fill = GridBagConstraints.NONE;
		tFilterZutat.add(tZutatButtonOrtAbteilung, gbcZutat);
		gbcZutat.fill = GridBagConstraints.BOTH;
		gbcZutat.anchor = GridBagConstraints.WEST;
		gbcZutat.insets= new Insets(10,0,10,10);
		gbcZutat.weightx = 1;
		tFilterZutat.add(getOrtAbteilung(true), gbcZutat);
		return tFilterZutat;
	}
	
	/**
	 * Builds the non-food form: the name label and field are placed directly, followed by the
	 * location/department table and its plus/minus buttons, all refreshing the list reached
	 * through getNf.
	 */
	private JPanel getFilterNonFood()
	{
		//Objecte anlegen
		tFilterNonFood = new JPanel(new GridBagLayout());
		GridBagConstraints gbcNonFood = new GridBagConstraints();
		// A fresh label again, so this form does not take the label away from the ingredient form.
		tName = new JLabel(Main.gettSprache().stName);
		tNameNonFood = new JTextField();
		tNameNonFood.addCaretListener(new CaretListener()
		{

			@Override
			public void caretUpdate(CaretEvent e) 
			{
				String stSuchtext =  ((JTextField)e.getSource()).getText();
				tDatenbank.gettFilter().setStName(stSuchtext);
				tMutterfenster.getNf().vListeErneuern(null);
			}			
		});
		tNonFoodButtonOrtAbteilung = new JPanel(new BorderLayout());
		tNonFoodButtonOrtAbteilung.add(Hilfsmethoden.getPlusMinus());
		Hilfsmethoden.tPlus.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				tTabelleModelOrtAbteilungNonFood.vTabelleAktualisieren();
				tTabelleModelOrtAbteilungNonFood.vNeuenEintragErstellen();
				StartGui.getStartGui().getNf().vListeErneuern(null);
			}
		});
		Hilfsmethoden.tMinus.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				tTabelleModelOrtAbteilungNonFood.vEintragLoeschen();
				StartGui.getStartGui().getNf().vListeErneuern(null);
			}
		});
		
		gbcNonFood.gridx = GridBagConstraints.RELATIVE;
		gbcNonFood.gridy = GridBagConstraints.RELATIVE;
		gbcNonFood.anchor = GridBagConstraints.LINE_START;
		gbcNonFood.insets= new Insets(10,10,10,10);
		gbcNonFood.fill = GridBagConstraints.HORIZONTAL;
		tFilterNonFood.add(tName, gbcNonFood);
		// With weights 0.25 for the name field and 1 for the table, extra width is split 1 to 4;
		// 250 extra pixels give the field 50 and the table 200.
		gbcNonFood.weightx = 0.25;
		tFilterNonFood.add(tNameNonFood, gbcNonFood);
		gbcNonFood.weightx = 0;
		gbcNonFood.fill = GridBagConstraints.NONE;
		gbcNonFood.anchor = GridBagConstraints.EAST;
		gbcNonFood.insets= new Insets(10,10,10, 0);
		tFilterNonFood.add(tNonFoodButtonOrtAbteilung, gbcNonFood);
		gbcNonFood.insets= new Insets(10,0,10,10);
		gbcNonFood.anchor = GridBagConstraints.WEST;
		gbcNonFood.weightx = 1;
		gbcNonFood.weighty = 1;
		gbcNonFood.fill = GridBagConstraints.BOTH;
		tFilterNonFood.add(getOrtAbteilung(false), gbcNonFood);
		return tFilterNonFood;
	}
	
	/**
	 * Retuniert ein Panel mit den Feldern fuer Name, Haltbarkeit und die Anwendung auf den Zufall
	 * @return JPanel
	 */
	private JPanel getDreiZeilenGericht()
	{// GridBagLayout anlegen
		// Three rows: name label and field, shelf-life label spanning two columns and spinner,
		// random-use label spanning two columns and checkbox; REMAINDER ends each row. It reads
		// tName, tNameGericht, tMindesthalt, tMindesthaltZutat, tAnwendungAufZufall and
		// tSelektierteTage, so getFilterGericht must create them before calling it.
		tDreiZeilenGericht = new JPanel(new GridBagLayout());
		// GridBagConstraints anlegen
		GridBagConstraints gbcDreiZeilenGericht = new GridBagConstraints();
		// GridBagConstraints setzen und den JPanel hinzufuegen
		gbcDreiZeilenGericht.gridx = GridBagConstraints.RELATIVE;
		gbcDreiZeilenGericht.gridy = GridBagConstraints.RELATIVE;
		gbcDreiZeilenGericht.anchor = GridBagConstraints.LINE_START;
		gbcDreiZeilenGericht.insets= new Insets(10,10,0,10);
		gbcDreiZeilenGericht.fill = GridBagConstraints.HORIZONTAL;
		gbcDreiZeilenGericht.weightx = 0;
		tDreiZeilenGericht.add(tName, gbcDreiZeilenGericht);
		gbcDreiZeilenGericht.gridwidth = GridBagConstraints.REMAINDER;
		tDreiZeilenGericht.add(tNameGericht, gbcDreiZeilenGericht);
		gbcDreiZeilenGericht.gridwidth = 2;
		gbcDreiZeilenGericht.fill = GridBagConstraints.NONE;
		gbcDreiZeilenGericht.weightx = 0;
		tDreiZeilenGericht.add(tMindesthalt, gbcDreiZeilenGericht);
		gbcDreiZeilenGericht.gridwidth = GridBagConstraints.REMAINDER;
		tDreiZeilenGericht.add(tMindesthaltZutat, gbcDreiZeilenGericht);
		gbcDreiZeilenGericht.gridwidth = 2;
		tDreiZeilenGericht.add(tAnwendungAufZufall, gbcDreiZeilenGericht);
		// weightx 1 on the checkbox column lets that column take the block's extra width, keeping
		// the labels and spinner at their preferred size.
		gbcDreiZeilenGericht.weightx = 1;
		gbcDreiZeilenGericht.gridwidth = GridBagConstraints.REMAINDER;
		tDreiZeilenGericht.add(tSelektierteTage, gbcDreiZeilenGericht);
		gbcDreiZeilenGericht.fill = GridBagConstraints.HORIZONTAL;
		gbcDreiZeilenGericht.gridwidth = 1;
		
		return tDreiZeilenGericht;
	}
	
	/**
	 * Retuniert ein Panel mit den Felder fuer Name und 2-fach Haltbarkeit
	 * @return JPanel
	 */
	private JPanel getDreiZeilenZutat()
	{// GridBagLayout anlegen
		// Rows: name label and field; shelf-life label over two columns, "after purchase" label
		// and spinner; then a blank filler, "after opening" label and spinner. The labels and
		// spinners come from getFilterZutat, which must create them first.
		tDreiZeilenZutat = new JPanel(new GridBagLayout());
		// GridBagConstraints anlegen
		GridBagConstraints gbcDreiZeilenZutat = new GridBagConstraints();
		// GridBagConstraints setzen und den JPanel hinzufuegen
		gbcDreiZeilenZutat.gridx = GridBagConstraints.RELATIVE;
		gbcDreiZeilenZutat.gridy = GridBagConstraints.RELATIVE;
		gbcDreiZeilenZutat.anchor = GridBagConstraints.LINE_START;
		gbcDreiZeilenZutat.insets= new Insets(10,10,0,10);
		tDreiZeilenZutat.add(tName, gbcDreiZeilenZutat);
		gbcDreiZeilenZutat.fill = GridBagConstraints.HORIZONTAL;
		gbcDreiZeilenZutat.gridwidth = GridBagConstraints.REMAINDER;
		tDreiZeilenZutat.add(tNameZutat, gbcDreiZeilenZutat);
		gbcDreiZeilenZutat.gridwidth = 2;
		tDreiZeilenZutat.add(tMindesthalt, gbcDreiZeilenZutat);
		gbcDreiZeilenZutat.gridwidth = 1;
		tDreiZeilenZutat.add(tNachEinkauf, gbcDreiZeilenZutat);
		gbcDreiZeilenZutat.gridwidth = GridBagConstraints.REMAINDER;
		tDreiZeilenZutat.add(tMindesthaltEinkaufSpinner, gbcDreiZeilenZutat);
		//Platzhalter
		gbcDreiZeilenZutat.gridwidth = 2;
		// The blank label fills the two columns under the shelf-life label, so "after opening"
		// lines up in the column under "after purchase".
		tDreiZeilenZutat.add(new JLabel(" "), gbcDreiZeilenZutat);
		gbcDreiZeilenZutat.gridwidth = 1;
		//----
		tDreiZeilenZutat.add(tNachOeffnung, gbcDreiZeilenZutat);
		gbcDreiZeilenZutat.gridwidth = GridBagConstraints.REMAINDER;
		tDreiZeilenZutat.add(tMindesthaltOeffnungSpinner, gbcDreiZeilenZutat);
		
		return tDreiZeilenZutat;
	}
	
	/**
	 * Liefert ein Panel mit Ort/Abteilungspaaren zurueck
	 * @param boIsZutat true fuer die Zutaten-Tabelle, false fuer die NonFood-Tabelle
	 * @return JPanel
	 */
	public JPanel getOrtAbteilung(boolean boIsZutat)
	{
		// Each call builds a new model, table, search window and scroll pane for one branch and
		// overwrites that branch's fields. The location editor offers all shopping locations. The
		// department editor offers only the departments of the location in column 0 of the
		// selected row, so a row's location must be set before its department.
		if(boIsZutat)
		{
			tOrtAbteilungZutat = new JPanel(new BorderLayout());
			tTabelleModelOrtAbteilungZutat = new TabelleModelOrtAbteilung(tDatenbank);
			tTabelleOrtAbteilungZutat = new JTable(tTabelleModelOrtAbteilungZutat);
			tTabelleModelOrtAbteilungZutat.setTable(tTabelleOrtAbteilungZutat);
			tTabelleOrtAbteilungZutat.getTableHeader().setReorderingAllowed(false);
			tSuchfensterOrtAbteilungZutat = new TextFieldAuswahl(tTabelleOrtAbteilungZutat, tDatenbank);
			tSuchfensterOrtAbteilungZutat.setVisible(false);
			tOrtFeldZutat.addCaretListener(new CaretListener()
			{
				@Override
				public void caretUpdate(CaretEvent e) 
				{
					tSuchfensterOrtAbteilungZutat.vListeErneuern(tDatenbank.tHoleEinkaufsortliste());
					tSuchfensterOrtAbteilungZutat.setVisible(true);
					JTextField tFeld = (JTextField)e.getSource();
					tSuchfensterOrtAbteilungZutat.vSetzePosition(tFeld);
				}
				
			});
			tAbteilungFeldZutat.addCaretListener(new CaretListener()
			{
				@Override
				public void caretUpdate(CaretEvent e) 
				{
					// The column 0 string of the selected row is passed to tHole with 15, and the
					// result is cast to Einkaufsort to get its department list.
					Einkaufsort tOrt = (Einkaufsort)tDatenbank.tHole((String)tTabelleModelOrtAbteilungZutat.getValueAt(tTabelleOrtAbteilungZutat.getSelectedRow(), 0), 15);
					tSuchfensterOrtAbteilungZutat.vListeErneuern(tOrt.tHoleAbteilungsliste());
					tSuchfensterOrtAbteilungZutat.setVisible(true);
					JTextField tFeld = (JTextField)e.getSource();
					tSuchfensterOrtAbteilungZutat.vSetzePosition(tFeld);
				}				
			});
			// Column 0 uses the location editor and column 1 the department editor, which matches
			// the column read at the lookup above.
			tTabelleOrtAbteilungZutat.getColumnModel().getColumn(0).setCellEditor( new DefaultCellEditor(tOrtFeldZutat));
			tTabelleOrtAbteilungZutat.getColumnModel().getColumn(1).setCellEditor( new DefaultCellEditor(tAbteilungFeldZutat));
			tScrollOrtAbteilungZutat = new JScrollPane();
			tScrollOrtAbteilungZutat.getViewport().setView(tTabelleOrtAbteilungZutat);
			tOrtAbteilungZutat.add(tScrollOrtAbteilungZutat, BorderLayout.CENTER);
			return tOrtAbteilungZutat;
		}else
		{
			// Same structure for non-food, with its own editor fields and search window, so the
			// two tables keep separate state.
			tOrtAbteilungNonFood = new JPanel(new BorderLayout());
			tTabelleModelOrtAbteilungNonFood = new TabelleModelOrtAbteilung(tDatenbank);
			tTabelleOrtAbteilungNonFood = new JTable(tTabelleModelOrtAbteilungNonFood);
			tTabelleModelOrtAbteilungNonFood.setTable(tTabelleOrtAbteilungNonFood);
			tTabelleOrtAbteilungNonFood.getTableHeader().setReorderingAllowed(false);
			tSuchfensterOrtAbteilungNonFood = new TextFieldAuswahl(tTabelleOrtAbteilungNonFood, tDatenbank);
			tSuchfensterOrtAbteilungNonFood.setVisible(false);
			tOrtFeldNonFood.addCaretListener(new CaretListener()
			{
				@Override
				public void caretUpdate(CaretEvent e) 
				{
					tSuchfensterOrtAbteilungNonFood.vListeErneuern(tDatenbank.tHoleEinkaufsortliste());
					tSuchfensterOrtAbteilungNonFood.setVisible(true);
					JTextField tFeld = (JTextField)e.getSource();
					tSuchfensterOrtAbteilungNonFood.vSetzePosition(tFeld);
				}
				
			});
			tAbteilungFeldNonFood.addCaretListener(new CaretListener()
			{
				@Override
				public void caretUpdate(CaretEvent e) 
				{
					// Same department lookup as for ingredients, reading column 0 of the selected
					// row in the non-food table.
					Einkaufsort tOrt = (Einkaufsort)tDatenbank.tHole((String)tTabelleModelOrtAbteilungNonFood.getValueAt(tTabelleOrtAbteilungNonFood.getSelectedRow(), 0), 15);
					tSuchfensterOrtAbteilungNonFood.vListeErneuern(tOrt.tHoleAbteilungsliste());
					tSuchfensterOrtAbteilungNonFood.setVisible(true);
					JTextField tFeld = (JTextField)e.getSource();
					tSuchfensterOrtAbteilungNonFood.vSetzePosition(tFeld);
				}				
			});
			tTabelleOrtAbteilungNonFood.getColumnModel().getColumn(0).setCellEditor( new DefaultCellEditor(tOrtFeldNonFood));
			tTabelleOrtAbteilungNonFood.getColumnModel().getColumn(1).setCellEditor( new DefaultCellEditor(tAbteilungFeldNonFood));
			tScrollOrtAbteilungNonFood = new JScrollPane();
			tScrollOrtAbteilungNonFood.getViewport().setView(tTabelleOrtAbteilungNonFood);
			tOrtAbteilungNonFood.add(tScrollOrtAbteilungNonFood, BorderLayout.CENTER);
			return tOrtAbteilungNonFood;
		}
	}
	
	/**
	 * Setzt die Suchfenster fuer Zutaten, Kategorien und Essenstypen auf unsichtbar.
	 */
	public void vTabelleEditBeendet()
	{
		// Hides only the three dish-form search windows; the location/department search windows
		// are not touched here. The ingredient and category models receive this panel and so have
		// access to this method.
		tSuchfensterZutat.setVisible(false);          
		tSuchfensterKategorie.setVisible(false);	 
		tSuchfensterEssenstyp.setVisible(false);
	}
}
