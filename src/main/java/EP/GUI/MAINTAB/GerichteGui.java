/*
 * Provides the editing panel for one dish, bound to the selection in the dish list of
 * GerichteFenster: its name, person count, fixed-size flag, notes, and three tables for
 * ingredients, categories and meal types. The constructor builds the widgets, places them with
 * GridBagLayout, loads the selected dish, and then reloads the form on every list selection
 * change. Each edit writes straight into the shared tGericht object, and most edits also push a
 * before/after pair of copies into the database undo log. Name edits go through vNameAendern,
 * which either creates a new dish or renames the current one. The static tGerichteGui lets other
 * classes reach the last constructed instance.
 */
package EP.GUI.MAINTAB;

import EP.DATEN.Gericht;
import EP.DATEN.Zutat;
import EP.DB.Aenderung;
import EP.DB.Daten;
import EP.GUI.LISTENER.FehlerKeyListener;
import EP.GUI.LISTENER.TabellenFocusListener;
import EP.GUI.LoeschenBestaetigung;
import EP.GUI.MAINTAB.LINKS.GerichteFenster;
import EP.GUI.MAINTAB.LINKS.ZutatenFenster;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.GUI.StartGui;
import EP.GUI.VORAUSWAHL.TextFieldAuswahl;
import EP.Main;
import EP.UTIL.Hilfsmethoden;
import EP.UTIL.Konstanten;
import EP.UTIL.UpdateGUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

public class GerichteGui extends JPanel
{
	private Daten tDatenbank;
	/**
	 * Dish currently shown and edited. It is null after vDefaultSetzen or when nothing is
	 * selected. Listeners test whether the name field is empty rather than testing this field for
	 * null.
	 */
	private Gericht tGericht;
	private GerichteFenster tGerichteFenster;
	private ZutatenFenster tZutatenFenster;
	private TextFieldAuswahl tSuchfensterZutat;
	private TextFieldAuswahl tSuchfensterKategorie;
	private TextFieldAuswahl tSuchfensterEssenstyp;
	private StartGui tStartFenster;
	/**
	 * Pool of blank labels handed out by getLeer as row-ending fillers. iLeer counts how many have
	 * been used.
	 */
	private JLabel [] tLeer;
	private JLabel tName;
	private JLabel tPersonenanzahl;
	private JLabel tZutaten;
	private JLabel tKategorien;
	private JLabel tEssenstyp;
	private JLabel tPersonengroesseFest;
	private JTextField tTextFieldName;
	private JSpinner tPersonenanzahlSpinner;
	private JPanel tPanelZutaten;
	private JPanel tPanelKategorien;
	private JPanel tPanelEssenstypen;
	private JPanel tTabellenButton;
	private JPanel tTabellenButtonKate;
	private JPanel tTabellenButtonEssenstyp;
	private JPanel tButtonNeuLoeschen;
	
	private TabelleModelZutaten tTabelleModelZutaten;
	private TabelleModelKategorien tTabelleModelKategorien;
	private TabelleModelEssenstypen tTabelleModelEssenstypen;
	private JTable tTabelleZutaten;
	private JTable tTabelleKategorien;
	private JTable tTabelleEssenstypen;
	private JScrollPane tScrollZutaten;
	private JScrollPane tScrollKategorien;
	private JScrollPane tScrollEssenstypen;
	private JScrollPane tScrollNotizen;
	private JCheckBox tPersonengroesseFestCheck;
	private JButton tNeu;
	private JButton tLoeschen;
	private JTextArea tNotizen;
	private String tNotizenText;
	
	/**
	 * Set at the end of the constructor. getGerichteGui returns null until one instance exists and
	 * the newest instance after that.
	 */
	private static GerichteGui tGerichteGui;
	
	/**
	 * Scratch values for the next addGB call. setDefaultGB resets them, and vFensteraufbau
	 * overrides single ones with assignment expressions inside the argument list.
	 */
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

	protected int top = 15;
    protected int left = 10;
    protected int bottom = 5;
    protected int right = 10;

    protected final Insets insetsTop = new Insets(15, 10, 5, 10);
    protected final Insets insetsComp = new Insets(top = 5, left = 10, bottom = 5, right = 10);
    protected final Insets insetsTabellenButton = new Insets(5, 10, 5, 0);
    protected final Insets insetsTabelle = new Insets(5, 0, 5, 10);
    protected final Insets insetsDown = new Insets(top = 5, left = 10, bottom = 15, right = 10);
    
    /**
     * Cell editor fields for the three tables. The plus buttons and the drop handlers also pass
     * them to the table models when they create a new row.
     */
    JTextField tEssenstypFeld = new JTextField();
    JTextField tKategorienFeld = new JTextField();
    JTextField tZutatenFeld = new JTextField();
    
    /**
     * Set to true while the rename dialog is open. A second vNameAendern call, for example from
     * focus loss while the dialog shows, then skips the whole block.
     */
    boolean boUmbenennungNachgefragt = false;
    
	/**
	 * The order matters: the widgets must exist before the layout adds them, and vWerteAuslesen
	 * needs the table models created in vOberflaechenInitialisieren.
	 */
	public GerichteGui(Daten tD, Gericht tG, GerichteFenster tGF, StartGui tSt, ZutatenFenster tZF, boolean boNeuesGericht)
	{
		tDatenbank = tD;
		tGericht = tG;
		tGerichteFenster = tGF; 
		tStartFenster = tSt;
		tZutatenFenster = tZF;
		this.setLayout(new GridBagLayout());

		
		vOberflaechenInitialisieren();
		vFensteraufbau();
		vWerteAuslesen();
		
		// On each selection change, focus is moved first so that pending edits are committed to
		// the old dish, and the reload is then deferred.
		tGerichteFenster.tGetGerichteListe().addListSelectionListener(new ListSelectionListener()
		{

			@Override
			public void valueChanged(ListSelectionEvent e) 
			{
				// Setzt automatisch Focus auf richtige Komponente, sodass nie mehrere Focus auf verschiedene Komponenten sind
				if(tTextFieldName.hasFocus())
				{
					tNotizen.requestFocusInWindow();

				}
				else if (!StartGui.getStartGui().gettFilterTab().tNameGericht.hasFocus())
				{
					// Focusing the name field makes the notes area lose focus if it had it, which
					// saves the notes into the old dish before the reload. The filter tab's name
					// field keeps its focus.
					tTextFieldName.requestFocusInWindow();
				}
				
				// invokeLater queues the reload behind the focus events requested above, so the
				// old dish is saved before vWerteAuslesen replaces tGericht.
				SwingUtilities.invokeLater(new Runnable()
				{
					
					@Override
					public void run() 
					{
						vWerteAuslesen();
					}
				});
			}
		});
		tGerichteGui = this;
	}

	private void vOberflaechenInitialisieren()
	{
		// 50 fillers is more than enough: vFensteraufbau requests six, one per row end plus the
		// spacer row.
		int leerAnzahl = 50;
		tLeer = new JLabel[leerAnzahl];
		for(int i = 0; i < leerAnzahl; i++)
		{
			tLeer[i] = new JLabel(" ");
		}
		
		tName = new JLabel(Main.gettSprache().stName);
		tTextFieldName = new JTextField();
		tTextFieldName.addKeyListener(new FehlerKeyListener());
		// Enter (checked on key release) and focus loss both commit the name. After a successful
		// commit, the second trigger finds the name equal to the dish's name and does nothing.
		tTextFieldName.addKeyListener(new KeyListener()
		{

			@Override
			public void keyTyped(KeyEvent e) { }

			@Override
			public void keyPressed(KeyEvent e){	}

			@Override
			public void keyReleased(KeyEvent e) 
			{
				if(e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					vNameAendern();
				}
				
			}
		});
		tTextFieldName.addFocusListener(new FocusListener()
		{

			@Override
			public void focusGained(FocusEvent e) { }

			@Override
			public void focusLost(FocusEvent e){ 
				vNameAendern();
			}

		});
		
		
		tPersonenanzahl = new JLabel(Main.gettSprache().stSpaltePersonenanzahl);
		// The range 0 to 999 keeps the value inside a short, so the parseShort calls below cannot
		// overflow.
		tPersonenanzahlSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 999, 1));
		tPersonenanzahlSpinner.addChangeListener(new ChangeListener()
		{
			@Override
			public void stateChanged(ChangeEvent e)
			{
				// Checkt das Textfeld, da Change-Event direkt bei der Initialisierung aufgerufen wird
				if(!tTextFieldName.getText().equalsIgnoreCase(""))
				{
					// An undo entry is recorded only when the value differs. Example: the dish has
					// 4 people and the spinner moves to 6, so a copy with 4 is stored, 6 is set, a
					// copy with 6 is stored, and the pair goes to the undo log. When the form
					// loads a dish, the value matches and nothing is recorded.
					if(tGericht.getsPersonenzahl() != Short.parseShort(tPersonenanzahlSpinner.getValue().toString()))
					{
						// The change holds two copies in order: the state before the edit, then
						// the state after it.
						Aenderung tAenderung = new Aenderung(1, 1, false, tDatenbank);	// UNDO
						tAenderung.gettObjekte().add(tGericht.tErzeugeKopie(tDatenbank));
						
						tGericht.setsPersonenzahl(Short.parseShort(tPersonenanzahlSpinner.getValue().toString()));
						
						tAenderung.gettObjekte().add(tGericht.tErzeugeKopie(tDatenbank));
						tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
						StartGui.getStartGui().getKF().vAktualisiereKalender(false);	// Aktualisiert den Kalender

					}
				} 
	        }
		});
		
		tPersonengroesseFest = new JLabel(Main.gettSprache().stPersonengroesseFest);
		tPersonengroesseFest.setToolTipText(Main.gettTutorial().stToolTipFestPersonenanzahl);
		tPersonengroesseFestCheck = new JCheckBox();
		tPersonengroesseFestCheck.setToolTipText(Main.gettTutorial().stToolTipFestPersonenanzahl);

		// The checkbox is the inverse of the divisible flag: checked means setBoZerteilbar(false).
		tPersonengroesseFestCheck.addItemListener(new ItemListener()
		{

			@Override
			public void itemStateChanged(ItemEvent e) 
			{
				if(!tTextFieldName.getText().equalsIgnoreCase(""))
				{
					Aenderung tAenderung = new Aenderung(1, 1, false, tDatenbank);	// UNDO
					tAenderung.gettObjekte().add(tGericht.tErzeugeKopie(tDatenbank));
					
					tGericht.setBoZerteilbar(!tPersonengroesseFestCheck.isSelected());
					
					tAenderung.gettObjekte().add(tGericht.tErzeugeKopie(tDatenbank));
				
					Gericht tVorher = (Gericht) tAenderung.gettObjekte().get(0);
					Gericht tNachher = (Gericht) tAenderung.gettObjekte().get(1);
					// The entry is pushed only if the flag actually changed between the two
					// copies. Otherwise the checkbox is set back from the model so that it matches
					// the dish again.
					if(tVorher.isBoZerteilbar() != tNachher.isBoZerteilbar())
					{
						tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
						StartGui.getStartGui().getKF().vAktualisiereKalender(false);
					}
					else
					{
						tPersonengroesseFestCheck.setSelected(!tGericht.isBoZerteilbar());
					}
				}
			}
		});
		
		tZutaten = new JLabel(Main.gettSprache().stTitelZutaten);
		tPanelZutaten = new JPanel(new BorderLayout());
		tTabelleModelZutaten = new TabelleModelZutaten(tZutatenFenster);
		tTabelleZutaten = new JTable(tTabelleModelZutaten);
		tTabelleZutaten.setFillsViewportHeight(true);

		tTabelleZutaten.setDropMode(DropMode.INSERT_ROWS);
		// Accepts only string drops that name an existing item. The lookup uses type code 2, which
		// is the same code used to fetch a Zutat from a name below.
		tTabelleZutaten.setTransferHandler(new TransferHandler()
		{
            @Override
            public boolean canImport(TransferSupport support) 
            {
                if (!support.isDataFlavorSupported(DataFlavor.stringFlavor))
                    return false;

                if (!support.isDrop()) 
                    return false;
                
                Transferable transferable = support.getTransferable();
				String transferData;
				try 
				{
					transferData = (String) transferable.getTransferData(DataFlavor.stringFlavor);
				} catch (IOException e) 
				{
					return false;
				} catch (UnsupportedFlavorException e) 
				{
					return false;
				}
				// Drops of unknown names are refused, so a table row is never created for text
				// that does not match a stored item.
				if(tDatenbank.tHole(transferData, 2) == null)
			    {
					return false;
			    }
				
                return true;
            }
		
            @Override
            public boolean importData(TransferSupport support) 
            {
                // The check is repeated because importData can also be reached for pastes.
                // canImport rejects anything that is not a drop.
                if (!canImport(support)) 
                {
                    return false;
                }
                
                Transferable transferable = support.getTransferable();
				String transferData;
				try 
				{
					transferData = (String) transferable.getTransferData(DataFlavor.stringFlavor);
				} catch (IOException e) 
				{
					return false;
				} catch (UnsupportedFlavorException e) 
				{
					return false;
				}
				// Neue Zeile anlegen und mit dem gezogenen Wert füllen
                tTabelleModelZutaten.vNeueZutatErstellen(tGericht, tZutatenFeld);
                // Editing of the freshly added row is stopped first so that the editor does not
                // overwrite the value written next.
                tTabelleZutaten.getCellEditor().stopCellEditing();

                // The dropped name goes into column 2 of the last row, which is the row appended
                // just above. Column 2 holds the ingredient name.
                tTabelleModelZutaten.setValueAt(transferData, tTabelleModelZutaten.getRowCount() - 1, 2);

                
                return true;
            }
        });
		
		tTabelleModelZutaten.setTable(tTabelleZutaten);
		tTabelleZutaten.getTableHeader().setReorderingAllowed(false);

		// Erzeugt versteckte AutoCompletion-Textbox, welche angezeigt wird, wenn Caret bewegt wird
		tSuchfensterZutat = new TextFieldAuswahl(tTabelleZutaten, tDatenbank);
		tSuchfensterZutat.setVisible(false);
		// Every caret move refills the suggestion popup with the full ingredient list from the
		// database and places it at the editor field.
		tZutatenFeld.addCaretListener(new CaretListener()
		{

			@Override
			public void caretUpdate(CaretEvent e) 
			{
				JTextField tFeld = (JTextField) e.getSource();
				tSuchfensterZutat.vListeErneuern(tDatenbank.tHoleZutatenliste(false));
				tSuchfensterZutat.setVisible(true);
				tSuchfensterZutat.vSetzePosition(tFeld);
			}
		});
		tZutatenFeld.addFocusListener(new TabellenFocusListener(tZutatenFeld, tSuchfensterZutat, tTabelleZutaten));

		TableColumn tZutatSpalte = tTabelleZutaten.getColumnModel().getColumn(2);
		tZutatSpalte.setCellEditor(new DefaultCellEditor(tZutatenFeld));

		// Editor for column 1. It offers a choice of unit only when the ingredient in column 2 of
		// the selected row allows more than one unit.
		JTextField tMengenFeld = new JTextField();
		tMengenFeld.addFocusListener(new TabellenFocusListener(tMengenFeld, tSuchfensterZutat, tTabelleZutaten));
		tMengenFeld.addCaretListener(new CaretListener()
		{
			@Override
			public void caretUpdate(CaretEvent e) 
			{
				String stTyp = ((JTextField) e.getSource()).getText();
				String stZutat = (String) tTabelleModelZutaten.getValueAt(tTabelleZutaten.getSelectedRow(), 2);
				
				// Names that do not match a stored ingredient produce no popup.
				Zutat tZutat = (Zutat)tDatenbank.tHole(stZutat, 2);
				if(tZutat != null)
				{
					List<String> tMengenliste = new ArrayList<String>();
					if(tZutat.isBoG())
						tMengenliste.add(Main.gettSprache().stGramm);
					if(tZutat.isBoMl())
						tMengenliste.add(Main.gettSprache().stML);
					if(tZutat.isBoStk())
						tMengenliste.add(Main.gettSprache().stStueck);
					
					// Example: an ingredient flagged for grams and pieces yields two entries and
					// the popup appears; one flagged for grams only yields one entry and no popup
					// is shown.
					if(tMengenliste.size() > 1)
					{
						tSuchfensterZutat.vListeErneuern(tMengenliste);
						tSuchfensterZutat.setVisible(true);
						tSuchfensterZutat.vSetzePosition(((JTextField) e.getSource()));
					}
				}
			}
		});
		
		TableColumn tMengenSpalte = tTabelleZutaten.getColumnModel().getColumn(1);
		tMengenSpalte.setCellEditor(new DefaultCellEditor(tMengenFeld));

		// Plain editor for column 0. It gets no suggestion popup, which is why null is passed to
		// the focus listener.
		JTextField tAnzahl = new JTextField();
		tAnzahl.addFocusListener(new TabellenFocusListener(tAnzahl, null, tTabelleZutaten));
		
		TableColumn tEinheitSpalte = tTabelleZutaten.getColumnModel().getColumn(0);
		tEinheitSpalte.setCellEditor(new DefaultCellEditor(tAnzahl));
	
		tScrollZutaten = new JScrollPane();
		tScrollZutaten.getViewport().setView(tTabelleZutaten);
		// The height is taken from the plus button as it is at this moment.
		tScrollZutaten.setPreferredSize(new Dimension(0, Hilfsmethoden.tPlus.getHeight()));
		
		tTabellenButton = new JPanel(new BorderLayout());
		tTabellenButton.add(Hilfsmethoden.getPlusMinus(), BorderLayout.CENTER);
		
		tPanelZutaten.add(tScrollZutaten, BorderLayout.CENTER);

		// The listener is attached to the button held in Hilfsmethoden.tPlus right after the
		// getPlusMinus call above. No row is added while the name field is empty, so rows only
		// attach to a named dish.
		Hilfsmethoden.tPlus.addActionListener(new ActionListener()	// Aktion beim Klick auf den Plus-Button
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				if(!tTextFieldName.getText().equalsIgnoreCase(""))
				{
					tTabelleModelZutaten.vTabelleAktualisieren();
					tTabelleModelZutaten.vNeueZutatErstellen(tGericht, tZutatenFeld);
				}
			}
		});
		
		Hilfsmethoden.tMinus.addActionListener(new ActionListener() // Aktion beim Klick auf den Minus-Button
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// The minus button removes a row through the model without checking the name
				// field.
				tTabelleModelZutaten.vZutatEntfernen();
			}
		});
		
		tNotizen = new JTextArea();
		tNotizen.setWrapStyleWord(true);
		tNotizen.setLineWrap(true);
		tNotizen.setMargin(new Insets(5,5,5,5));
		tScrollNotizen = new JScrollPane(tNotizen);
		tScrollNotizen.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		tScrollNotizen.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		// Notes are written into the dish only on focus loss, and no undo entry is recorded for
		// them.
		tNotizen.addFocusListener(new FocusListener()
		{

			@Override
			public void focusGained(FocusEvent e) 
			{
				
			}

			@Override
			public void focusLost(FocusEvent e)
			{
				// Notes are not saved when no dish is loaded.
				if(tGericht != null)
				{
					tNotizenText = tNotizen.getText();
					tGericht.setStNotizen(tNotizenText);
				}
			}
			
		});
		tKategorien = new JLabel(Main.gettSprache().stKategorien);
		tEssenstyp = new JLabel(Main.gettSprache().stTitelMahlzeiten);
		
		// The category model also receives the category object from the start window.
		tTabelleModelKategorien = new TabelleModelKategorien(tDatenbank, tStartFenster.gettKategorienClass());
		tTabelleKategorien = new JTable(tTabelleModelKategorien);
		tTabelleKategorien.setDropMode(DropMode.INSERT_ROWS);
		// Same drop logic as the ingredient table, but the lookup uses type code 7 and the name
		// goes into column 0.
		tTabelleKategorien.setTransferHandler(new TransferHandler()
		{
            @Override
            public boolean canImport(TransferSupport support) 
            {
                if (!support.isDataFlavorSupported(DataFlavor.stringFlavor))
                    return false;

                if (!support.isDrop()) 
                    return false;
                
                Transferable transferable = support.getTransferable();
				String transferData;
				try 
				{
					transferData = (String) transferable.getTransferData(DataFlavor.stringFlavor);
				} catch (IOException e) 
				{
					return false;
				} catch (UnsupportedFlavorException e) 
				{
					return false;
				}
				if(tDatenbank.tHole(transferData, 7) == null)
			    {
					return false;
			    }
				
                return true;
            }
		
            @Override
            public boolean importData(TransferSupport support) 
            {
                if (!canImport(support)) 
                {
                    return false;
                }
                
                Transferable transferable = support.getTransferable();
				String transferData;
				try 
				{
					transferData = (String) transferable.getTransferData(DataFlavor.stringFlavor);
				} catch (IOException e) 
				{
					return false;
				} catch (UnsupportedFlavorException e) 
				{
					return false;
				}
				// Neue Zeile anlegen und mit dem gezogenen Wert füllen
                tTabelleModelKategorien.vNeueKategorieErstellen(tGericht, tKategorienFeld);
                tTabelleKategorien.getCellEditor().stopCellEditing();
                // The value is written to the last row, which the new category row from the line
                // above occupies.
                tTabelleModelKategorien.setValueAt(transferData, tTabelleModelKategorien.getRowCount() - 1, 0);
                
                return true;
            }
        });
		
		tTabelleModelKategorien.setTable(tTabelleKategorien);
		tTabelleKategorien.getTableHeader().setReorderingAllowed(false);
		
		// Erzeugt versteckte AutoCompletion-Textbox, welche angezeigt wird, wenn Caret bewegt wird
		tSuchfensterKategorie = new TextFieldAuswahl(tTabelleKategorien, tDatenbank);
		tSuchfensterKategorie.setVisible(false);
		tKategorienFeld.addFocusListener(new TabellenFocusListener(tKategorienFeld, tSuchfensterKategorie, tTabelleKategorien));
		// Each caret move refreshes the popup with the full category list.
		tKategorienFeld.addCaretListener(new CaretListener()
		{
			@Override
			public void caretUpdate(CaretEvent e) 
			{
				String stTyp = ((JTextField) e.getSource()).getText();
				tSuchfensterKategorie.vListeErneuern(tDatenbank.tHoleKategorienliste());
				tSuchfensterKategorie.setVisible(true);
				tSuchfensterKategorie.vSetzePosition((JTextField) e.getSource());
			}
		});
		
		// Column 0 is the only edited column of the category table.
		TableColumn tKategorienSpalte = tTabelleKategorien.getColumnModel().getColumn(0);
		tKategorienSpalte.setCellEditor(new DefaultCellEditor(tKategorienFeld));
	
		tScrollKategorien = new JScrollPane();
		tScrollKategorien.getViewport().setView(tTabelleKategorien);
		
		tTabellenButtonKate = new JPanel(new BorderLayout());
		tTabellenButtonKate.add(Hilfsmethoden.getPlusMinus(), BorderLayout.CENTER);
		
		Hilfsmethoden.tPlus.addActionListener(new ActionListener()	// Aktion beim Klick auf den Plus-Button
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				if(!tTextFieldName.getText().equalsIgnoreCase(""))
				{
					tTabelleModelKategorien.vTabelleAktualisieren();
					tTabelleModelKategorien.vNeueKategorieErstellen(tGericht, tKategorienFeld);
				}
			}
		});
		
		Hilfsmethoden.tMinus.addActionListener(new ActionListener() // Aktion beim Klick auf den Minus-Button
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				tTabelleModelKategorien.vKategorieEntfernen();
			}
		});
		
		// Essenstypen
		
		
		tTabelleModelEssenstypen = new TabelleModelEssenstypen(tDatenbank);
		// The meal-type table repeats the same pattern as the category table: a drop handler, a
		// suggestion popup, and plus/minus buttons.
		tTabelleEssenstypen = new JTable(tTabelleModelEssenstypen);
		
		tTabelleEssenstypen.setFillsViewportHeight(true);
		
		tTabelleEssenstypen.setDropMode(DropMode.INSERT_ROWS);
		tTabelleEssenstypen.setTransferHandler(new TransferHandler()
		{
            @Override
            public boolean canImport(TransferSupport support) 
            {
                if (!support.isDataFlavorSupported(DataFlavor.stringFlavor))
                    return false;

                if (!support.isDrop()) 
                    return false;
                
                Transferable transferable = support.getTransferable();
				String transferData;
				try 
				{
					transferData = (String) transferable.getTransferData(DataFlavor.stringFlavor);
				} catch (IOException e) 
				{
					return false;
				} catch (UnsupportedFlavorException e) 
				{
					return false;
				}
				// Drops are checked against type code 9, so only names of stored items of that
				// kind are accepted.
				if(tDatenbank.tHole(transferData, 9) == null)
			    {
					return false;
			    }
				
                return true;
            }
		
            @Override
            public boolean importData(TransferSupport support) 
            {
                if (!canImport(support)) 
                {
                    return false;
                }
                
                Transferable transferable = support.getTransferable();
				String transferData;
				try 
				{
					transferData = (String) transferable.getTransferData(DataFlavor.stringFlavor);
				} catch (IOException e) 
				{
					return false;
				} catch (UnsupportedFlavorException e) 
				{
					return false;
				}
				// Neue Zeile anlegen und mit dem gezogenen Wert füllen
                tTabelleModelEssenstypen.vNeuerEssenstypErstellen(tGericht, tEssenstypFeld);
                tTabelleEssenstypen.getCellEditor().stopCellEditing();
                // The dropped name fills column 0 of the row that was just appended.
                tTabelleModelEssenstypen.setValueAt(transferData, tTabelleModelEssenstypen.getRowCount() - 1, 0);
                
                return true;
            }
        });

		tTabelleModelEssenstypen.setTable(tTabelleEssenstypen);
		tTabelleEssenstypen.getTableHeader().setReorderingAllowed(false);
		
		// Erzeugt versteckte AutoCompletion-Textbox, welche angezeigt wird, wenn Caret bewegt wird
		tSuchfensterEssenstyp = new TextFieldAuswahl(tTabelleEssenstypen, tDatenbank);
		tSuchfensterEssenstyp.setVisible(false);
		tEssenstypFeld.addFocusListener(new TabellenFocusListener(tEssenstypFeld, tSuchfensterEssenstyp, tTabelleEssenstypen));
		// Each caret move refreshes the popup with the full meal-type list.
		tEssenstypFeld.addCaretListener(new CaretListener()
		{
			@Override
			public void caretUpdate(CaretEvent e) 
			{
				String stTyp = ((JTextField) e.getSource()).getText();
				tSuchfensterEssenstyp.vListeErneuern(tDatenbank.tHoleEssenstypliste());
				tSuchfensterEssenstyp.setVisible(true);
				tSuchfensterEssenstyp.vSetzePosition((JTextField) e.getSource());
			}
		});
	
		TableColumn tEssenstypSpalte = tTabelleEssenstypen.getColumnModel().getColumn(0);
		tEssenstypSpalte.setCellEditor(new DefaultCellEditor(tEssenstypFeld));
		
		tScrollEssenstypen = new JScrollPane();
		tScrollEssenstypen.getViewport().setView(tTabelleEssenstypen);
	
		tTabellenButtonEssenstyp = new JPanel(new BorderLayout());
		tTabellenButtonEssenstyp.add(Hilfsmethoden.getPlusMinus());
		
		// As with the other tables, the new meal-type row is only created when a dish name is
		// present.
		Hilfsmethoden.tPlus.addActionListener(new ActionListener()	// Aktion beim Klick auf den Plus-Button
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				
				if(!tTextFieldName.getText().equalsIgnoreCase(""))
				{
					tTabelleModelEssenstypen.vTabelleAktualisieren();
					tTabelleModelEssenstypen.vNeuerEssenstypErstellen(tGericht, tEssenstypFeld);
				}
			}
		});
		
		Hilfsmethoden.tMinus.addActionListener(new ActionListener() // Aktion beim Klick auf den Minus-Button
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				tTabelleModelEssenstypen.vEssenstypEntfernen();
			}
		});
		
		tButtonNeuLoeschen = new JPanel(new GridBagLayout());
		GridBagConstraints gbcButtonNeuLoeschen = new GridBagConstraints();
		tNeu = new JButton(Main.gettSprache().stNeu);
		tNeu.setMargin(new Insets(2, 37, 2, 36));
		// Clearing the list selection fires the selection listener, whose deferred reload finds no
		// selection and only resets the form.
		tNeu.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				tGerichteFenster.getjListGerichte().clearSelection();
				vDefaultSetzen();
				// Moves focus from the label to the next focusable component, so the user can type
				// the new name.
				tName.transferFocus();

			}
		});
		
		tLoeschen = new JButton(Main.gettSprache().stLoeschen);
		tLoeschen.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// Ohne ausgewähltes Gericht gibt es nichts zu löschen
				if(tGerichteFenster.getjListGerichte().getSelectedValue() == null)
				{
					return;
				}
				// The dish is deleted only after the user confirms.
				LoeschenBestaetigung lb = new LoeschenBestaetigung(tGerichteFenster.getjListGerichte().getSelectedValue().toString());
				if(lb.bWirklichLoeschen())
				{
					tGerichteFenster.vGerichtLoeschen();
				}
			}
		});

		// -1 equals GridBagConstraints.RELATIVE, so each button is placed right after the previous
		// one in the same row.
		gbcButtonNeuLoeschen.gridx = -1; // automatically
		gbcButtonNeuLoeschen.gridy = -1; // automatically
		gbcButtonNeuLoeschen.fill = GridBagConstraints.BOTH;
		gbcButtonNeuLoeschen.anchor = GridBagConstraints.WEST;
		tButtonNeuLoeschen.add(tNeu, gbcButtonNeuLoeschen);
		// The 50-pixel left inset separates the delete button from the new button.
		gbcButtonNeuLoeschen.insets = new Insets(0, 50, 0, 0);
		gbcButtonNeuLoeschen.anchor = GridBagConstraints.EAST;
		tButtonNeuLoeschen.add(tLoeschen, gbcButtonNeuLoeschen);
	}
		
	/**
	 * Every component uses RELATIVE for gridx and gridy, so components flow left to right. A
	 * filler with gridwidth 0 (REMAINDER) closes each row, which is why the add order is the
	 * visual order.
	 */
	private void vFensteraufbau()
    {
    	// Y 0
    	setDefaultGB();
    	// The assignments inside the call set the scratch field and pass the same value. Here the
    	// label spans 2 columns and the text field that follows spans 5.
    	addGB(tName, gridx, gridy, gridwidth = 2, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.FIRST_LINE_START, insets = insetsTop);

    	setDefaultGB();
		addGB(tTextFieldName, gridx, gridy, gridwidth = 5, gridheight, fill = GridBagConstraints.HORIZONTAL, weightx = 1, weighty, anchor, insets = insetsTop);
    	
		setDefaultGB();
		// gridwidth 0 is REMAINDER: this filler takes the rest of row 0 and ends it.
		addGB(getLeer(), gridx, gridy, gridwidth = 0, gridheight, fill = GridBagConstraints.HORIZONTAL, weightx, weighty, anchor, insets = insetsTop);

		// Y 1
    	setDefaultGB();
    	addGB(tPersonenanzahl, gridx, gridy, gridwidth = 2, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_START, insets = insetsComp);
    	
    	setDefaultGB();
		addGB(tPersonenanzahlSpinner, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.WEST, insets = insetsComp);
    	
		setDefaultGB();
		addGB(tPersonengroesseFest, gridx, gridy, gridwidth = 2, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_START, insets = insetsComp);
		
		setDefaultGB();
		addGB(tPersonengroesseFestCheck, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.WEST, insets = insetsComp);
    	
		setDefaultGB();
		addGB(getLeer(), gridx, gridy, gridwidth = 0, gridheight, fill, weightx, weighty, anchor, insets);
		
		// Y 2
		setDefaultGB();
		addGB(tZutaten, gridx, gridy, gridwidth = 5, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_START, insets = new Insets(5, 10, 0, 0));
		
		setDefaultGB();
		JLabel label = new JLabel("Notizen");
		addGB(label, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_START, insets = new Insets(5, 10, 0, 0));
		
		setDefaultGB();
		addGB(getLeer(), gridx, gridy, gridwidth = 0, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_START, insets);

		
		// Y 3
		setDefaultGB();
		// Row 3 holds the plus/minus panel (1 column), the ingredient table (4 columns), then the
		// notes (2 columns).
		addGB(tTabellenButton, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.EAST, insets = insetsTabellenButton);
		
		setDefaultGB();
		// weighty 0.5 lets the ingredient table and the notes take the extra height, and weightx 1
		// against 0.5 gives the table twice the spare width of the notes.
		addGB(tPanelZutaten, gridx, gridy, gridwidth = 4, gridheight, fill = GridBagConstraints.BOTH, weightx = 1, weighty = 0.5, anchor, insets = insetsTabelle);
		
		setDefaultGB();
		addGB(tScrollNotizen, gridx, gridy, gridwidth = 2, gridheight, fill = GridBagConstraints.BOTH, weightx = 0.5, weighty = 0.5, anchor, insets = insetsTabelle);
		
		setDefaultGB();
		addGB(getLeer(), gridx, gridy, gridwidth = 0, gridheight, fill, weightx, weighty, anchor, insets);

		// Y 4
		setDefaultGB();
		addGB(tTabellenButtonKate, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.EAST, insets = insetsTabellenButton);
		
		setDefaultGB();
		// Row 4 holds the category buttons and table (1 + 2 columns), then the meal-type buttons
		// and table (1 + 3 columns), 7 columns in total.
		addGB(tScrollKategorien, gridx, gridy, gridwidth = 2, gridheight, fill = GridBagConstraints.BOTH, weightx = 0.5, weighty, anchor, insets = insetsTabelle);
		
		setDefaultGB();
		addGB(tTabellenButtonEssenstyp, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.EAST, insets = insetsTabellenButton);
		
		setDefaultGB();
		addGB(tScrollEssenstypen, gridx, gridy, gridwidth = 3, gridheight, fill = GridBagConstraints.BOTH, weightx = 1, weighty, anchor = GridBagConstraints.WEST, insets = insetsTabelle);
		
		setDefaultGB();
		addGB(getLeer(), gridx, gridy, gridwidth = 0, gridheight, fill, weightx, weighty, anchor, insets);
		
		// Leerzeile vor den Buttons
		setDefaultGB();
		// This second filler sits alone in its row and makes an empty spacer row.
		addGB(getLeer(), gridx, gridy, gridwidth = 0, gridheight, fill, weightx, weighty, anchor, insets);
		
		setDefaultGB();
		// REMAINDER width centers the new/delete panel across the full width of the last row.
		addGB(tButtonNeuLoeschen, gridx, gridy, gridwidth = 0, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.CENTER, insets = insetsDown);
    }
	
	public JLabel getLeer() // Liefert das nächste freie Platzhalter-Label oder null, wenn alle vergeben sind
	{
		JLabel tReturn = null;
		// Returns null once all 50 labels are used.
		if(iLeer < tLeer.length)
		{
			tReturn = tLeer[iLeer];
			iLeer++;
		}
		return tReturn;
	}
	
	/**
	 * Uses the current ipadx and ipady fields, which setDefaultGB resets to 0.
	 */
	private void addGB(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill, double weightx, double weighty, int anchor, Insets insets)
    {
        addGB(component, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets, ipadx, ipady);
    }
	
	private void addGB(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill, double weightx, double weighty, int anchor, Insets insets, int ipadx, int ipady)
    {
        // A new GridBagConstraints is built for each call, so no constraint object is shared
        // between components.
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
	 * Must be called before each addGB, otherwise values set for the previous component carry
	 * over.
	 */
	private void setDefaultGB()
	{
		gridx = GridBagConstraints.RELATIVE;
		gridy = GridBagConstraints.RELATIVE;
		gridwidth = 1;
		gridheight = 1;
		fill = GridBagConstraints.NONE;
		weightx = 0.0;
		weighty = 0.0;
		anchor = GridBagConstraints.CENTER;
		insets = new Insets(0,0, 0, 0);

		ipadx = 0;
		ipady = 0;
	}
	
	public void vTabelleEditBeendet()
	{
		
	}
	
	public void toBack() {
		
	}
	
	/**
	 * The form is reset first, so any value left over from the previous dish disappears even when
	 * nothing is selected.
	 */
	private void vWerteAuslesen() {
		vDefaultSetzen();
		
		if(tGerichteFenster.tGetGerichteListe().getSelectedValue() != null)
		{
			// The selected list entry's text is looked up under type code 1 to get the Gericht.
			tGericht = (Gericht)tDatenbank.tHole(tGerichteFenster.tGetGerichteListe().getSelectedValue().toString(), 1);	// Gericht auslesen
			// The spinner and the checkbox are set while the name field is still empty. Their
			// listeners return early, so loading a dish records no undo entries.
			tPersonenanzahlSpinner.setValue(tGericht.getsPersonenzahl());
			if(tGericht != null)
			{
				tTabelleModelZutaten.setGericht(tDatenbank, tGericht);
				tTabelleModelKategorien.setGericht(tDatenbank, tGericht);
				tTabelleModelEssenstypen.setGericht(tDatenbank, tGericht);
			}
	
			tPersonengroesseFestCheck.setSelected(!tGericht.isBoZerteilbar());
			// The name is set last, so the listeners above become active only after all values are
			// loaded.
			tTextFieldName.setText(tGericht.getStName());
			tNotizenText = tGericht.getStNotizen();
			tNotizen.setText(tNotizenText);
			
		}
	}
	
	/**
	 * The name is cleared before the spinner and the checkbox are reset, so those resets do not
	 * reach the undo-recording branches of their listeners.
	 */
	public void vDefaultSetzen()
	{
		tGericht = null;
		tTextFieldName.setText("");
		// Restoring white re-arms the error message in vNameAendern, which only appears when the
		// background is white.
		tTextFieldName.setBackground(Color.WHITE);
		tNotizen.setText("");
		tPersonenanzahlSpinner.getModel().setValue(0);
		tTabelleModelZutaten.vTabelleLeeren();
		tTabelleModelKategorien.vTabelleLeeren();
		tTabelleModelEssenstypen.vTabelleLeeren();
		tPersonengroesseFestCheck.setSelected(false);
	}
	
	public static GerichteGui getGerichteGui()
	{
		return tGerichteGui;
	}
	
	public StartGui gettStartFenster() 
	{
		return tStartFenster;
	}
	
	public TabelleModelZutaten gettTabelleModelZutaten() {
		return tTabelleModelZutaten;
	}
	
	public TabelleModelKategorien gettTabelleModelKategorien() {
		return tTabelleModelKategorien;
	}
	
	public TabelleModelEssenstypen gettTabelleModelEssenstypen() {
		return tTabelleModelEssenstypen;
	}
	
	/**
	 * Decides between creating a dish, renaming the current one, or rejecting the name. It is
	 * called from Enter and from focus loss on the name field.
	 */
	private void vNameAendern()
	{
		String stName = tTextFieldName.getText();
		String stAlterName = "";
		// The old name is empty when no dish is loaded; the cancel branch uses it.
		if(tGericht != null)
		{
			stAlterName = tGericht.getStName();
		}
		
		// Wenn etwas am Namen geändert wurde, der Name nicht schon in der Datenbank ist und keine Umbenennung nachgefragt wird, dann Umbenennen
		if ((tGericht == null || !(tTextFieldName.getText().equalsIgnoreCase(tGericht.getStName())))
				&& !boUmbenennungNachgefragt)
		{
			// Only a name not yet stored under type code 1 is acted on. Because of
			// equalsIgnoreCase above, a change in letter case alone does nothing.
			if(!tDatenbank.boIstNameSchonInDB(tTextFieldName.getText(), 1))
			{
				if(tGericht != null)
				{
					// The flag is set before the modal dialog so that a nested call made while it
					// is open returns at once.
					boUmbenennungNachgefragt = true;
					
					Object[] options = {Main.gettSprache().stUmbenennen,
	                        Main.gettSprache().stNeuAnlegen,
	                        Main.gettSprache().stAbbrechen};
					

					int n = JOptionPane.showOptionDialog(StartGui.getStartGui(), Main.gettSprache().stGerichtUmbenennen,
							Main.gettSprache().stUmbenennenTitel,
					               JOptionPane.YES_NO_CANCEL_OPTION,
					               JOptionPane.QUESTION_MESSAGE,
					               null,
					               options,
					               options[0]);
					
					// Option 0 (rename) keeps tGericht, so the rename branch below runs.
					if (n == JOptionPane.YES_OPTION) {
						// Gericht wird Umbenannt
					} 
					else if (n == JOptionPane.NO_OPTION) {
						
						// Neues Gericht wird erzeugt
						tGericht = null;
					}
					else if (n == JOptionPane.CANCEL_OPTION || n == JOptionPane.CLOSED_OPTION) {
						// On cancel or close, tGericht is still set, so the rename branch runs
						// with the old name.
						stName = stAlterName;
					}
					
					// The flag is cleared once the user has answered, so later edits are handled
					// again.
					boUmbenennungNachgefragt = false;
				}
				if(tGericht == null)	// Wenn neues Gericht erzeugt werden soll
				{
					// The name is stored trimmed. If the database returns null, the tables stay
					// unbound and no undo entry is added.
					tGericht = (Gericht) tDatenbank.tFuegeHinzu(stName.trim(), 1);
					
					if(tGericht != null)
					{
						tTabelleModelZutaten.setGericht(tDatenbank, tGericht);
						tTabelleModelEssenstypen.setGericht(tDatenbank, tGericht);
						tTabelleModelKategorien.setGericht(tDatenbank, tGericht);
					
						// A creation entry stores the dish object itself, not a copy.
						Aenderung tAenderung = new Aenderung(1, 0, false, tDatenbank);	// UNDO
						tAenderung.gettObjekte().add(tGericht);
						tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
					}
				}
				else	// Wenn ein Gericht umbenannt werden soll
				{
					Aenderung tAenderung = new Aenderung(1, 1, false, tDatenbank);	// UNDO
					tAenderung.gettObjekte().add(tGericht.tErzeugeKopie(tDatenbank));
					
					// The dish to rename is looked up by its old name. The copies taken before and
					// after this call make up the undo pair.
					tDatenbank.boBenenneGerichtUm(stName.trim(), (Gericht)tDatenbank.tHole(stAlterName, 1));
					
					tAenderung.gettObjekte().add(tGericht.tErzeugeKopie(tDatenbank));
					tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
				}
				// Runs after both creation and renaming, with the trimmed name.
				UpdateGUI.vUpdateGerichtAenderung(stName.trim());
			}
			else
			{
				// Prüft, ob der Name bereits vergeben oder leer ist
				boolean boFalscherName = false;
				// This branch is reached when the name already exists. A non-empty name is flagged
				// as taken; an empty name counts as empty only when a dish is loaded.
				boolean boLeererName = false;
				if(tGericht == null && !stName.equalsIgnoreCase(""))
				{
					boFalscherName = true;
				}
				else if(tGericht != null && !stName.equalsIgnoreCase(""))
				{
					boFalscherName = true;
				}
				else if (tGericht != null && stName.equalsIgnoreCase(""))	
				{
					boLeererName = true;
				}
				if(boFalscherName)
				{
					// The message appears only on the first failure while the field is white, so
					// Enter followed by focus loss shows it once.
					if(tTextFieldName.getBackground().equals(Color.WHITE))
					{
						tTextFieldName.setBackground(Konstanten.tFehlerFarbe);
						Fehler tFehlerName = new Fehler(Main.gettFehler().stNamensFehler1 + stName + Main.gettFehler().stNamensFehler2, false);
						tFehlerName.start();
					}
				}
				else if(boLeererName)
				{
					if(tTextFieldName.getBackground().equals(Color.WHITE))
					{
						tTextFieldName.setBackground(Konstanten.tFehlerFarbe);
						Fehler tFehlerName = new Fehler(Main.gettFehler().stLeerFehler, false);
						tFehlerName.start();
					}
				}
				// The field shows the current dish name again, or is cleared when no dish is
				// loaded.
				if(tGericht == null)
					tTextFieldName.setText("");
				else
					tTextFieldName.setText(tGericht.getStName());
			}
		}
	}
}
