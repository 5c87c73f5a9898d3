package EP.GUI.MAINTAB;

import EP.DATEN.Gericht;
import EP.DATEN.GerichtAufEssensliste;
import EP.DATEN.GerichtInEssenstyp;
import EP.DB.Daten;
import EP.GUI.LISTENER.TabellenFocusListener;
import EP.GUI.StartGui;
import EP.GUI.VORAUSWAHL.KalenderAuswahl;
import EP.GUI.VORAUSWAHL.TextFieldAuswahl;
import EP.Main;
import EP.UTIL.Hilfsmethoden;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DropMode;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.TransferHandler;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Panel with the selected period, a type filter and the meal list table. Two checkboxes hide
 * columns and restore them at saved places, and both tables accept drops.
 */
public class Essensliste extends JPanel {
	
	//Die einzelnen Parameter der Elemente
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

	//Die Standardabstände zu Rändern
	protected int top = 5; //gridy
	protected int left = 20; //gridx
	protected int bottom = 6; //gridy + gridwidth
	protected int right = 20; //gridx + gridheight
	/**
	 * Built by the field initializer from the first values 5, 20, 6, 20, before the constructor
	 * reuses top, left, bottom and right. Later changes to those fields never reach it.
	 */
	protected final Insets insetsLeer = new Insets(top, left, bottom, right);
	
	//Ausnahme-Abstände
	protected final Insets insetsLabel;
	protected final Insets insetsRechts;
	protected final Insets insetsNotice;
	protected final Insets insetsTabelle;
	
	//Einzelne Bereiche
	private Daten tDatenbank;
	private StartGui tStart;
	private JLabel[] tLeer;
	private JLabel tZeitraum;
	private JLabel tAnfang;
	private JLabel tBis;
	private JLabel tEnde;
	private JPanel tFilter;
	private JPanel tAusblenden;
	private JTable tTabelleEssensliste;
	private JTable tTabelleFilterEssenstypen;
	private TabelleModelFilterEssenstypen tTabelleModelFilterEssenstypen;
	private TabelleModelEssensliste tTabelleModelEssensliste;
	private JPanel tTabellenButton;
	private JPanel tFilterButton;
	private JScrollPane tScrollFilterTable;
	private JScrollPane tScrollTable;
	private JCheckBox tPersonenanzahl;
	private JCheckBox tEssenstyp;
	
	//Statische Verweise
	private static Essensliste tEssenslisteKlasse;
	
	//Auswahlfenster
	private TextFieldAuswahl tSuchfensterGericht;
	private TextFieldAuswahl tSuchfensterEssenstyp;
	private TextFieldAuswahl tSuchfensterEssenstypEP;
	private KalenderAuswahl tSuchfensterDatum;
	
	//Anpassung Essensliste
	private TableColumn tcPersonenanzahl;
	private TableColumn tcEssenstyp;
	private int tEssenstypPlatz;
	private int tPersonenanzahlPlatz;
	
	//Filter
	private JTextField tEssenstypFeld;
	private List<String> tDatenbankEssenstypliste;
		
	/**
	 * Der Konstrukter ist für den Aufruf der beiden Methoden der Essensliste zuständig
	 * 
	 * @param tDB Datenbank
	 * @param tStart Übergeordnetes Fenster
	 */
	public Essensliste(Daten tDB, StartGui tStart){
		
		//Standardabständen definieren
		top = 0;
		left = 10;
		bottom = 6;
		right = 5;
		
		//Ausnahme-Abstände
		insetsLabel = new Insets(top, left, bottom, right);
		
		// The four margin fields are scratch values here. Each Insets takes their values when it
		// is built, so every block must set all four before its Insets line: insetsLabel gets 0,
		// 10, 6, 5 and this one gets 0, 0, 0, 10.
		top = 0;
		left = 0;
		bottom = 0;
		right = 10;
		
		insetsRechts = new Insets(top, left, bottom, right);
		
		top = 0;
		left = 10;
		bottom = 6;
		right = 10;
		
		insetsNotice = new Insets(top, left, bottom, right);
		
		top = 0;
		left = 10;
		bottom = 0;
		right = 0;
		
		insetsTabelle = new Insets(top, left, bottom, right);

		//Der Verweis zur Datenbank wird gesetzt
		tDatenbank = tDB;
		tDatenbankEssenstypliste = new LinkedList<String>();
		
		this.tStart = tStart;
		// getEssensliste() returns whichever instance was constructed last and is null before the
		// first one.
		tEssenslisteKlasse = this;
		
		//Layout initialisieren
		setLayout(new GridBagLayout());
		
		//Die Oberflächenelemente initialisieren
		vOberflaecheInitialisieren();
		
		//Die Oberflächenelemente anordnen
		vFensteraufbau();
		
		//Ursprüngliche Position der Spalte Personenanzahl merken
		setPersonenanzahlPlatz(tTabelleEssensliste.getColumnModel().getColumnIndex(Main.gettSprache().stSpaltePersonenanzahl));
		
		//Ursprüngliche Position der Spalte Essenstyp merken
		setEssenstypPlatz(tTabelleEssensliste.getColumnModel().getColumnIndex(Main.gettSprache().stTitelMahlzeiten));
	}
			
	/**
	 * Die Methode initialisiert die Oberflächenelemente des Essensplans
	 */
	private void vOberflaecheInitialisieren(){
		
		//Leerfeld
		int iLeerAnzahl = 50;
		// Spacer pool handed out by getLeer(), each label once; vFensteraufbau uses six.
		tLeer = new JLabel[iLeerAnzahl];
		
		for (int i = 0; i < iLeerAnzahl; i++) {
			tLeer[i] = new JLabel(" ");
		}
						
		//Aktionszeitraum
		tZeitraum = new JLabel(Main.gettSprache().stAktionszeitraum);
		
		//Anfang Aktionszeitraum
		tAnfang = new JLabel(tStart.getStartseiteTab().getStTextAuswahlVon());	
		
		//bis
		tBis = new JLabel(Main.gettSprache().stBis);	
				
		//Ende Aktionszeitraum
		tEnde = new JLabel(tStart.getStartseiteTab().getStTextAuswahlBis());	

		//Filter mit Checkboxen, Plus/Minus-Button und Tabelle
		tFilter = new JPanel(new GridBagLayout());
		
		GridBagConstraints gbc = new GridBagConstraints();

		//Filterfunktion
		//Checkbox Personenanzahl ausblenden
		tPersonenanzahl = new JCheckBox(Main.gettSprache().stPersonenAusblenden);
		tPersonenanzahl.addItemListener(new ItemListener() {
					
					public void itemStateChanged(final ItemEvent e) {
						// This fires on both check and uncheck. Columns are matched by header
						// text, not index, because view indices shift once a column is hidden.
						// Checking stores the TableColumn before removing it, so unchecking adds
						// the same object back with its cell editor and width.
						for(int i=0; i<tTabelleEssensliste.getColumnCount();i++){
							if(tTabelleEssensliste.getColumnName(i).equals(Main.gettSprache().stSpaltePersonenanzahl)){
								if(getPersonenanzahl().isSelected()){
									//Platz und TableColumn speichern
									setTCPersonenanzahl(tTabelleEssensliste.getColumnModel().getColumn(i));
									tTabelleEssensliste.getColumnModel().removeColumn(getTCPersonenanzahl());
								}
							}
						}
						if(!getPersonenanzahl().isSelected()){
							tTabelleEssensliste.getColumnModel().addColumn(getTCPersonenanzahl());							
							// A re-added column always lands at the end. It is moved back to the
							// slot saved in the constructor, when all columns were visible, but
							// only if that slot exists now. Example with slots 2 for persons and 3
							// for type, both hidden: restoring type first adds it at index 2, and
							// count 3 is not above 3, so it stays. Restoring persons then adds it
							// at 3 and moves it to 2, which pushes type back to 3.
							if((tTabelleEssensliste.getColumnModel().getColumnIndex(Main.gettSprache().stSpaltePersonenanzahl)!=getPersonenanzahlPlatz()) && (tTabelleEssensliste.getColumnModel().getColumnCount() > getPersonenanzahlPlatz())){
								tTabelleEssensliste.getColumnModel().moveColumn(tTabelleEssensliste.getColumnModel().getColumnIndex(Main.gettSprache().stSpaltePersonenanzahl), getPersonenanzahlPlatz());
							}
						}	
					}
				});
		
		//Checkbox Essenstyp ausblenden
		tEssenstyp = new JCheckBox(Main.gettSprache().stEssenstypAusblenden);
		tEssenstyp.addItemListener(new ItemListener() {
					
			public void itemStateChanged(final ItemEvent e) {
						for(int i=0; i<tTabelleEssensliste.getColumnCount();i++){
							if(tTabelleEssensliste.getColumnName(i).equals(Main.gettSprache().stTitelMahlzeiten)){
								//Platz und TableColumn speichern
								if(getEssenstyp().isSelected()){
									setTCEssenstyp(tTabelleEssensliste.getColumnModel().getColumn(i));
									tTabelleEssensliste.getColumnModel().removeColumn(getTCEssenstyp());
								}
							}
						}
						if(!getEssenstyp().isSelected()){	
							tTabelleEssensliste.getColumnModel().addColumn(getTCEssenstyp());							
							// Same restore rule as for the persons column. The two slots are
							// independent, so the order of restoring decides whether a move
							// applies.
							if((tTabelleEssensliste.getColumnModel().getColumnIndex(Main.gettSprache().stTitelMahlzeiten)!=getEssenstypPlatz()) && (tTabelleEssensliste.getColumnModel().getColumnCount() > getEssenstypPlatz())){
								tTabelleEssensliste.getColumnModel().moveColumn(tTabelleEssensliste.getColumnModel().getColumnIndex(Main.gettSprache().stTitelMahlzeiten), getEssenstypPlatz());
							}
						}				
					}
				});
		
		//Tabelle für den Filter
		tTabelleModelFilterEssenstypen = new TabelleModelFilterEssenstypen(tDatenbank);
		tTabelleFilterEssenstypen = new JTable(tTabelleModelFilterEssenstypen);
		
		//Textfeld für die Filtertabelle
		tEssenstypFeld = new JTextField();

		// Lets the table fill the viewport, so the empty area below the last row still takes
		// drops, even when the table has no rows.
		tTabelleFilterEssenstypen.setFillsViewportHeight(true);
		
		tTabelleFilterEssenstypen.setDropMode(DropMode.INSERT_ROWS);
		tTabelleFilterEssenstypen.setTransferHandler(new TransferHandler() {				

		    public boolean canImport(TransferHandler.TransferSupport support) {
		        if(!support.isDataFlavorSupported(DataFlavor.stringFlavor) || !support.isDrop()) {
		            return false;
		        }
		        Transferable transferable = support.getTransferable();
		        String transferData;
		    	  
				try {
					transferData = (String) transferable.getTransferData(DataFlavor.stringFlavor);
				} catch (IOException e) {

					return false;
				} catch (UnsupportedFlavorException e) {

					return false;
				}
					
				// A drop is accepted only if its text resolves through tDatenbank.tHole(..., 9).
				if(tDatenbank.tHole(transferData, 9)!=null) {
					
				   	return true;			    	
				}
				
				return false;
		    			        
		    }				    

		    public boolean importData(TransferHandler.TransferSupport support) {
		        // importData can also be reached without a drag, as on paste. canImport requires
		        // isDrop(), so every non-drop import is refused here.
		        if(!canImport(support)) {
		            return false;
		        }
		        Transferable transferable = support.getTransferable();
		        String transferData;
		         
		        try {
		            transferData = (String) transferable.getTransferData(DataFlavor.stringFlavor);
		        } catch(IOException e) {
		            return false;
		        } catch(UnsupportedFlavorException e) {
		            return false;
		        }
		        
		        // The new row must exist before the value is written to getRowCount()-1. Editing
		        // is stopped first so that committing the editor cannot overwrite the dropped
		        // text. getCellEditor() is null when no cell is being edited, so this relies on
		        // the new row being in edit mode.
		        tTabelleModelFilterEssenstypen.vNeuerEssenstypErstellen(tEssenstypFeld);
		        tTabelleFilterEssenstypen.getCellEditor().stopCellEditing();
		        tTabelleModelFilterEssenstypen.setValueAt(transferData, tTabelleModelFilterEssenstypen.getRowCount()-1, 0);
		                
		        return true;
		    }
		});
			
		//Tableüberschriften dürfen sich nicht verschieben
		tTabelleModelFilterEssenstypen.setTable(tTabelleFilterEssenstypen);
		// Users cannot drag the filter columns. Header reordering is off for the list table too,
		// whose hide and restore logic depends on the saved column positions.
		tTabelleFilterEssenstypen.getTableHeader().setReorderingAllowed(false);
		
		//Auswahl Feld für das Essenstypfeld im Filter
		tSuchfensterEssenstyp = new TextFieldAuswahl(tTabelleFilterEssenstypen, tDatenbank);
		tSuchfensterEssenstyp.setVisible(false);
				
		//TableColumn für das Extra-Feld belegen, das das editieren vom Tablefeld im addFocusListener ausschaltet
		tEssenstypFeld.addFocusListener(new TabellenFocusListener(tEssenstypFeld, tSuchfensterEssenstyp, tTabelleFilterEssenstypen));
				
		//Wenn etwas in das Feld in der Tabelle getippt wird, soll das Suchfenster für die vorhandenen Essenstypen auftauchen
		tEssenstypFeld.addCaretListener(new CaretListener() {
					@Override
					public void caretUpdate(CaretEvent e){
						@SuppressWarnings("unused")
						String stEntity = ((JTextField)e.getSource()).getText();
						
						// The full type list is reloaded, and the popup shown and placed at the
						// field, on every caret move, not just on typing.
						tSuchfensterEssenstyp.vListeErneuern(tDatenbank.tHoleEssenstypliste());
						tSuchfensterEssenstyp.setVisible(true);
							
						tSuchfensterEssenstyp.vSetzePosition((JTextField) e.getSource());
					}
				});
		
		// The editor wraps tEssenstypFeld, so the focus and caret listeners above run while a
		// filter cell is edited.
		tTabelleFilterEssenstypen.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(tEssenstypFeld));
		
		//ScrollPanes mit den Tables als View
		//Filter
		tScrollFilterTable = new JScrollPane();
		tScrollFilterTable.getViewport().setView(tTabelleFilterEssenstypen);
		
		//Filter Plus/Minus-Button
		tFilterButton = new JPanel(new BorderLayout());
		
		//Plus/Minus-Button
		tFilterButton.add(Hilfsmethoden.getPlusMinus(), BorderLayout.CENTER);

		
		//Daten in Tabelle eintragen
    	Hilfsmethoden.tPlus.addActionListener(new ActionListener() {
			
			// Registered right after the first getPlusMinus() call, so it attaches to whatever
			// button Hilfsmethoden.tPlus holds at that moment. The list table's plus listener is
			// added after the second call further down.
			@Override
			public void actionPerformed(ActionEvent e) {
				tTabelleModelFilterEssenstypen.vNeuerEssenstypErstellen(tEssenstypFeld);
				tTabelleModelFilterEssenstypen.vTabelleAktualisieren();
				
			}
		});

    	Hilfsmethoden.tMinus.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {	
				tTabelleModelFilterEssenstypen.vEssenstypEntfernen();
				tTabelleModelFilterEssenstypen.vTabelleAktualisieren();
				
			}
		});
			
		//Filter AP
		gbc.gridx = GridBagConstraints.RELATIVE;
		gbc.gridy = GridBagConstraints.RELATIVE;
		gbc.fill=GridBagConstraints.BOTH;
		
		tAusblenden = new JPanel(new BorderLayout());
		tAusblenden.add(tPersonenanzahl, BorderLayout.CENTER);
		tAusblenden.add(tEssenstyp, BorderLayout.SOUTH);
		
		// RELATIVE puts the checkboxes, the buttons and the filter table side by side in one row.
		// Only the table has weightx, so it gets the extra width.
		tFilter.add(tAusblenden, gbc);
		tFilter.add(tFilterButton, gbc);
		
		gbc.weightx = 0.5;
		tFilter.add(tScrollFilterTable, gbc);

		//Neue Tabelle für den Essenslistenplan
		tTabelleModelEssensliste = new TabelleModelEssensliste(tDatenbank);
			
		//Tabelle initialisieren
		tTabelleEssensliste = new JTable(tTabelleModelEssensliste)   { //Der Tipp für die Essensplanseite
			
			//Tipptext für die Zellen
			public String getToolTipText(MouseEvent e) {
				String tip = null;
				Point p = e.getPoint();
				int rowIndex = rowAtPoint(p);
				int colIndex = columnAtPoint(p);
				// Converted to the model index so the tip stays on the persons column, model
				// column 2, after the checkboxes hide or move columns.
				int realColumnIndex = convertColumnIndexToModel(colIndex);

				if (realColumnIndex == 2) { //Spalte 2 = Personenanzahl
					tip = Main.gettTutorial().stToolTipPersonenanzahl;					
				} else { //another column
					tip = super.getToolTipText(e);
				}
				return tip;
			}
			
			//Tipptext für die Spaltenüberschriften
			protected JTableHeader createDefaultTableHeader() {
			    return new JTableHeader(columnModel) {
			        
				private static final long serialVersionUID = 1L;

			        public String getToolTipText(MouseEvent e) {
			            String tip = null;
			            Point p = e.getPoint();
			            int index = columnModel.getColumnIndexAtX(p.x);
			            // Same model index rule for the header; other headers get no tip.
			            int realIndex = columnModel.getColumn(index).getModelIndex();
			            if (realIndex == 2) {
							tip = Main.gettTutorial().stToolTipPersonenanzahl;
						}
			            
			            return tip;
			        }
			    };
			}
		
		};
		
		// Same reason as for the filter table: the empty area below the rows stays a drop target.
		tTabelleEssensliste.setFillsViewportHeight(true);
		
		tTabelleEssensliste.setDropMode(DropMode.INSERT_ROWS);
		// A drag from this table exports only the selected row index (see createTransferable), so
		// a drop back into it moves that row. Text dropped from elsewhere is taken as a dish name.
		tTabelleEssensliste.setDragEnabled(true);
		
		tTabelleEssensliste.setTransferHandler(new TransferHandler() {
				//Überprüfen ob das, was ausgewählt ist ein gültiges Gericht ist

			    public boolean canImport(TransferHandler.TransferSupport support) {
			        if(!support.isDataFlavorSupported(DataFlavor.stringFlavor) || !support.isDrop()) {
			            return false;
			        }
			        Transferable transferable = support.getTransferable();
			        String transferData;
			        
			        
					try {
						transferData = (String) transferable.getTransferData(DataFlavor.stringFlavor);
					} catch (IOException e) {

						return false;
					} catch (UnsupportedFlavorException e) {

						return false;
					}
					
					// Text that parses as an int is accepted unchecked and treated as a row index
					// from a drag inside this table. Any other text must resolve to a dish through
					// tHole(..., 1). A dish name made only of digits therefore takes the row index
					// path.
					try{
			    		Integer.parseInt(transferData);					    		
			    	} catch(Exception e){
			    		if(tDatenbank.tHole(transferData, 1)==null){					    			
				    		
				    		return false;				    			
				    	}
			    	}
			    	
					return true;
			    	
			    			        
			    }
			    			    		    
			    //Wenn an die Liste übergeben wird, wird einfach das Gericht zum übergebenen Datum erstellt

			    public boolean importData(TransferHandler.TransferSupport support) {
			        if(!canImport(support)) {
			            return false;
			        }
			        Transferable transferable = support.getTransferable();
			        String transferData;
			         
			        try {
			            transferData = (String) transferable.getTransferData(DataFlavor.stringFlavor);
			        } catch(IOException e) {
			            return false;
			        } catch(UnsupportedFlavorException e) {
			            return false;
			        }
			        
			        //Den Index für die Position bekommen
					JTable.DropLocation tDropLocation = (JTable.DropLocation) support.getDropLocation();
					int iDropIndex = tDropLocation.getRow();
					
					// getRow() gives the insertion index for INSERT_ROWS; a negative value is
					// treated as a drop at the top.
					if(iDropIndex<0){
						iDropIndex = 0;
					}
					
					//Das Datum der Position bekommen
					java.util.Date tDropDate = null;
					
					//Wenn an die erste Position gezogen wird, soll das Datum der erste Tag sein.
					if(iDropIndex==0){
						// A drop at the very top takes the first day of the selected period,
						// parsed strictly as dd.MM.yy. If that text does not parse, tDropDate
						// stays null, the same value the plus button passes.
						try {
							SimpleDateFormat tDT = new SimpleDateFormat("dd.MM.yy"); //SimpleDateFormat um String in Deutsches Datum zu wandeln
							tDT.setLenient(false); //Kein ungültiges Datum als gültig erkennen
							
							//Das Von-Datum wird geholt
							GregorianCalendar tVon = new GregorianCalendar();
							tVon.setTime(tDT.parse(tStart.getStartseiteTab().getStTextAuswahlVon()));
							
							//Das Von-Datum wird übergeben
							tDropDate = tVon.getTime();
						} catch (ParseException e1) {

						}
					} else{
						// For insertion index n above 0 the new row takes the date of entry n-1,
						// the row just above the drop line. Dropping at index 3 copies the date of
						// entry 2, which relies on the model list having the table's row order.
						tDropDate = tTabelleModelEssensliste.gettGerichteListe().get(iDropIndex-1).gettDatum();
					}
					
					//Wenn sich das Gericht bewegt hat, und nicht durch direkte Eingabe kam, soll es auch überall gespeichert werden
					try{
						//Werte Holen
						int iDragIndex = Integer.parseInt(transferData);
						// The entry is read before any row is removed, because removal changes the
						// list and the drag index refers to the order before the move. Its name,
						// persons count and type are copied onto the new row below. The name goes
						// to getRowCount()-1, so the new row must be appended last.
						GerichtAufEssensliste tGericht = tTabelleModelEssensliste.gettGerichteListe().get(iDragIndex);
						
						//Flüchtiges Gericht entfernen
						tTabelleModelEssensliste.vGerichtEntfernen();
						
						//Flüchtiges Gericht am richtigen Datum erstellen
						tTabelleModelEssensliste.vNeuesGerichtErstellen(tDropDate);
						
						//Gericht eintragen und fertig
						tTabelleModelEssensliste.setValueAt(tGericht.gettGericht().getStName(), tTabelleModelEssensliste.getRowCount()-1, 1);
						
						//Das neu erstellte Gericht am Datum holen
						GerichtAufEssensliste tGerichtNeu = tTabelleModelEssensliste.tHoleGerichtAnDatum(tGericht.gettGericht().getStName(), tDropDate);
						
						// The lookup by name and date can find nothing; then persons count and
						// type are not carried over.
						if(tGerichtNeu!=null){
							//Zusatz
							tGerichtNeu.setsPersonenzahl(tGericht.getsPersonenzahl());
							tGerichtNeu.settEssenstyp(tGericht.gettEssenstyp());
						}
						
					} catch (Exception e){
						//Falls kein Zeilenindex übergeben wurde, wird das Gericht über seinen Namen neu erstellt
						tTabelleModelEssensliste.vNeuesGerichtErstellen(tDropDate);
						// Reached for a non-numeric drop and also when the number is not a valid
						// index into the list. The dropped text becomes the dish name of a new row
						// at the drop date.
						tTabelleModelEssensliste.setValueAt(transferData, tTabelleModelEssensliste.getRowCount()-1, 1);
					}

			        
			        return true;
			    }
			    

			    public Transferable createTransferable(JComponent c) {
			    	String stReturn = "";			    	
			    	
		    		stReturn = Integer.toString(tTabelleEssensliste.getSelectedRow());

			        return new StringSelection(stReturn);
			    }
			
			    public int getSourceActions(JComponent c) {
			        // Only MOVE is offered and exportDone is not overridden, so the handler
			        // removes nothing at the source; importData calls vGerichtEntfernen itself.
			        return MOVE;
			    }
			});
		
		tTabelleModelEssensliste.setTable(tTabelleEssensliste);
		tTabelleEssensliste.setEnabled(true);
		
		//Tableüberschrift dürfen sich nicht verschieben
		tTabelleEssensliste.getTableHeader().setReorderingAllowed(false);
		
		//Textfelder für die Tableeditierung
		JTextField tDatumFeld = new JTextField();
		
		//Auswahl Feld für Datumstextfeld in der Essensliste
		tSuchfensterDatum = new KalenderAuswahl(tTabelleEssensliste, tDatenbank);
		tSuchfensterDatum.setVisible(false);

		//TableColumn für das Extra-Feld belegen, das das editieren vom Tablefeld im addFocusListener ausschaltet
		tDatumFeld.addFocusListener(new TabellenFocusListener(tDatumFeld, tSuchfensterDatum, tTabelleEssensliste));
		
		//Wenn etwas in das Feld in der Tabelle getippt wird, soll der Kalender auftauchen
		tDatumFeld.addCaretListener(new CaretListener() {
					@Override
					public void caretUpdate(CaretEvent e){
						// The calendar always opens on today's date, not on the cell's date.
						tSuchfensterDatum.vKalenderErneuern(new Date());
						tSuchfensterDatum.setVisible(true);
							
						tSuchfensterDatum.vSetzePosition((JTextField) e.getSource());
					}
				});
				
		//Textfeld für die Tableeditierung
		JTextField tGerichtField = new JTextField();
		
		//Auswahl Feld für Textfelder in der Essensliste
		tSuchfensterGericht = new TextFieldAuswahl(tTabelleEssensliste, tDatenbank);
		tSuchfensterGericht.setVisible(false);
		
		//TableColumn für das Extra-Feld belegen, das das editieren vom Tablefeld im addFocusListener ausschaltet
		tGerichtField.addFocusListener(new TabellenFocusListener(tGerichtField, tSuchfensterGericht, tTabelleEssensliste));
		
		//Wenn etwas in das Feld in der Tabelle getippt wird, soll das Suchfenster für die vorhandenen Gerichte auftauchen
		tGerichtField.addCaretListener(new CaretListener() {
					@Override
					public void caretUpdate(CaretEvent e){
						@SuppressWarnings("unused")
						String stEntity = ((JTextField)e.getSource()).getText();
							
						tSuchfensterGericht.vListeErneuern(tDatenbank.tHoleGerichteliste());
						tSuchfensterGericht.setVisible(true);
							
						tSuchfensterGericht.vSetzePosition((JTextField) e.getSource());
					}
				});
		
		//Auswahl Feld für den Essenstyp in der Essensliste
		tSuchfensterEssenstypEP = new TextFieldAuswahl(tTabelleEssensliste, tDatenbank);
		tSuchfensterEssenstypEP.setVisible(false);
		
		//Feld für den Essenstyp
		JTextField tEssenstypFeldEP = new JTextField();
		
		//Wenn etwas in das Feld in der Tabelle getippt wird, soll das Suchfenster für die Essenstypen des Gerichts auftauchen
		tEssenstypFeldEP.addCaretListener(new CaretListener() {
					@Override
					public void caretUpdate(CaretEvent e){
						@SuppressWarnings("unused")
						String stEntity = ((JTextField)e.getSource()).getText();
		
						List<String> tStringListe = new ArrayList<String>();
						
						// Uses the row being edited, else the selected row. The popup lists only
						// the types of the dish in column 1 of that row.
						int iRow = tTabelleEssensliste.getEditingRow();
						if(iRow==-1){
							iRow=tTabelleEssensliste.getSelectedRow();
						}
						
						String stGericht = (String) tTabelleModelEssensliste.getValueAt(iRow, 1); 
						
						// Same tHole(..., 1) lookup as in canImport; null means the row holds no
						// known dish and no popup appears.
						Gericht tGericht = (Gericht) tDatenbank.tHole(stGericht, 1); 
						
						if(tGericht!=null){//Nur wenn in der Zeile ein gültiges Gericht steht
						
						//Jetzt einfach alle GerichtInEssentypen raussuchen, zu denen das Gericht gehört
							List<GerichtInEssenstyp> tListe = tDatenbank.tHoleEssenstypenInGerichtListe(tGericht);
		
							//Die Namen der Essenstypen sammeln
							for(Iterator<GerichtInEssenstyp> it = tListe.iterator(); it.hasNext();){
								GerichtInEssenstyp tItem = it.next();
								
								tStringListe.add(tItem.gettEssenstyp().getStName());
							}
							
							// No popup when the dish belongs to no type.
							if(!tStringListe.isEmpty()){
								//Dann das Fenster dem Suchfenster übergeben 
								tSuchfensterEssenstypEP.vListeErneuern(tStringListe);
								
								tSuchfensterEssenstypEP.setVisible(true);
								tSuchfensterEssenstypEP.vSetzePosition((JTextField)e.getSource());
							}
						}
					}
				});
				
		tEssenstypFeldEP.addFocusListener(new TabellenFocusListener(tEssenstypFeldEP, tSuchfensterEssenstypEP, tTabelleEssensliste));
				
		//Textfeld für die Tableeditierung
		JTextField tPersonenanzahl = new JTextField();
		
		//TableColumn für das Extra-Feld belegen, das das editieren vom Tablefeld im addFocusListener ausschaltet
		tPersonenanzahl.addFocusListener(new TabellenFocusListener(tPersonenanzahl, null, tTabelleEssensliste));		
		
		// Editors are bound by view index while all columns are visible and in model order. Each
		// editor is kept on its TableColumn, so hiding and restoring a column keeps it.
		tTabelleEssensliste.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(tDatumFeld));
		tTabelleEssensliste.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(tGerichtField));
		tTabelleEssensliste.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(tPersonenanzahl));
		tTabelleEssensliste.getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(tEssenstypFeldEP));
	
		tTabelleEssensliste.getColumnModel().getColumn(0).setPreferredWidth(1);
		tTabelleEssensliste.getColumnModel().getColumn(1).setPreferredWidth(200);
		tTabelleEssensliste.getColumnModel().getColumn(2).setPreferredWidth(1);
		tTabelleEssensliste.getColumnModel().getColumn(3).setPreferredWidth(1);
				
		tScrollTable = new JScrollPane();
		tScrollTable.getViewport().setView(tTabelleEssensliste);

		//Table ScrollPane Plus/Minus Button
		tTabellenButton = new JPanel(new BorderLayout());
		tTabellenButton.add(Hilfsmethoden.getPlusMinus(), BorderLayout.CENTER);

		//Daten in Essensplan-Tabelle entfernen
    	Hilfsmethoden.tMinus.addActionListener(new ActionListener() {
			
			// Attaches to the button Hilfsmethoden.tMinus holds after the second getPlusMinus()
			// call.
			public void actionPerformed(ActionEvent e) {				
				tTabelleModelEssensliste.vGerichtEntfernen();
			}
		});

		//Daten in Essensplan-Tabelle eintragen
    	Hilfsmethoden.tPlus.addActionListener(new ActionListener() {
			
			
			// Adds a row with no date, unlike a drop, which passes the date of its position.
			public void actionPerformed(ActionEvent e) {				
				tTabelleModelEssensliste.vNeuesGerichtErstellen(null);							
			}
		});		
		
	}
	
	//Init + Fensteraufbau
	/**
	 * Diese Methode fügt die initialisierten Elemente dem Panel hinzu
	 */
	private void vFensteraufbau(){
		setDefaultGB();

		//____________________________________________Leer________________________________________________

		addGB(getLeer(), gridx, gridy, gridwidth=0, gridheight, fill, weightx, weighty, anchor, insets);
		
		//____________________________________________Aktionszeitraum_____________________________________
		
		setDefaultGB();
		addGB(tZeitraum, gridx, gridy, gridwidth=2, gridheight, fill, weightx, weighty, anchor, insets=insetsLabel);
		
		//____________________________________________Anfang Aktionszeitraum_______________________________

		setDefaultGB();
		addGB(tAnfang, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets=insetsLabel);
		
		//____________________________________________bis_________________________________________________

		setDefaultGB();
		addGB(tBis, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets=insetsLabel);
		
		//____________________________________________Ende Aktionszeitraum________________________________

		setDefaultGB();
		addGB(tEnde, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets=insetsLabel);
		
		//____________________________________________Leer________________________________________________

		setDefaultGB();
		addGB(getLeer(), gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets);
		
		//____________________________________________Filter______________________________________________

		setDefaultGB();
		// The filter spans three rows and takes the extra width through weightx 1.
		addGB(tFilter, gridx, gridy, gridwidth, gridheight = 3, fill=GridBagConstraints.BOTH, weightx=1, weighty, anchor, insets=insetsRechts);
		
		//____________________________________________Leer________________________________________________
		
		//____________________________________________next________________________________________________
		for(int i=0; i < 4; i++){
			setDefaultGB();
			addGB(getLeer(), gridx, gridy, gridwidth=0, gridheight, fill, weightx, weighty, anchor, insets);		
		}
		
		//____________________________________________Plus Minus btn Table+  Table+ _______________________
		
		setDefaultGB();
		addGB(tTabellenButton, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets=insetsTabelle);

		setDefaultGB();
		// Last component: REMAINDER width and both weights 1, so the table gets the remaining
		// space in both directions.
		addGB(tScrollTable, gridx, gridy, gridwidth=0 ,gridheight, fill=GridBagConstraints.BOTH, weightx = 1, weighty = 1, anchor, insets=insetsRechts);		
	}
	
	/**
	 * Hier wird die int-Werte übergeben, um ihn in die GridBagConstraints zu übergeben, und an das Panel zu übergeben.
	 * Hierdurch wird die erstgenannte Methode übersichtlicher.
	 * 	
	 * @param component Die zu Beinhaltende Komponente
	 * @param gridx X-Position
	 * @param gridy Y-Position
	 * @param gridwidth Ein-Feld Breite
	 * @param gridheight Ein-Linie Höhe
	 * @param fill Wie die Komponente ihren Bereich ausfüllt
	 * @param weightx Komponente soll sich an x-Achse mitbiegen lassen
	 * @param weighty Komponente soll sich an y-Achse mitbiegen lassen
	 * @param anchor Ausrichtung der Komponente in ihrem Bereich
	 * @param insets Die Ränder.
	 */
	private void addGB(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill, double weightx, double weighty, int anchor, Insets insets){
		addGB(component, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets, ipadx, ipady);
	}
	
	/**
	 * Hier wird die int-sowie double-Werte übergeben, um ihn in die GridBagConstraints zu übergeben, und an das Panel zu übergeben.
	 * Hierdurch wird die erstgenannte Methode übersichtlicher.
	 * 	
	 * @param component Die zu Beinhaltende Komponente
	 * @param gridx X-Position
	 * @param gridy Y-Position
	 * @param gridwidth Ein-Feld Breite
	 * @param gridheight Ein-Linie Höhe
	 * @param fill Wie die Komponente ihren Bereich ausfüllt
	 * @param weightx Komponente soll sich an x-Achse mitbiegen lassen
	 * @param weighty Komponente soll sich an y-Achse mitbiegen lassen
	 * @param anchor Ausrichtung der Komponente in ihrem Bereich
	 * @param insets Die Ränder.
	 * @param ipadx Innerer Abstand in der Breite
	 * @param ipady Innerer Abstand in der Höhe
	 */
	//Für das Übergeben der ipadx/ipady-Werte
	private void addGB(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill, double weightx, double weighty, int anchor, Insets insets, int ipadx, int ipady){
		// A fresh object per call; GridBagLayout keeps its own copy of the constraints.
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
	 * Hier werden Standardwerte gesetzt.
	 * Standardkoordinaten = (-1;-1)
	 * Standardbreite = 1
	 * Keine Stretching an der x- und y-Achse der Linien (0)
	 * Standardposition == Mitte 
	 * Standardabstand == 0
	 */
	private void setDefaultGB(){
		// RELATIVE places a component right after the previous one; fill 0 is
		// GridBagConstraints.NONE.
		gridx = GridBagConstraints.RELATIVE;
		gridy = GridBagConstraints.RELATIVE;
		gridwidth = 1;
		gridheight = 1;
		fill = 0;
		weightx = 0.0; 
		weighty = 0.0; 
		anchor = GridBagConstraints.CENTER;
		insets = new Insets(0,0,0,0);
		ipadx = 0;
		ipady = 0;	
	}
	
	//Spacer
	/**
	 * Methode um anhand eines Indizes ein JLabel als Spacer auf zu fädeln.
	 * Genutzt wird dabei ein Array. Sollte mal mehr Spacer benötigt werden, als vorher definiert, 
	 * sollte die Anzahl in tLeer in vOberflaecheInitialisieren erhöht werden.
	 * 
	 * @return JLabel benutzbar als Spacer
	 */
	public JLabel getLeer(){
		
		JLabel tReturn = null;
		
		// iLeer is never reset, so after 50 calls this returns null, and adding null to the panel
		// fails.
		if(iLeer<tLeer.length){
			tReturn = tLeer[iLeer];
			iLeer++;
		}

		return tReturn;
	}
	
	//Methoden um die Essensliste aktualisieren
	/**
	 * Diese Methode soll dafür sorgen, dass wenn was geändert wird der Essensplan aktuell ist<br>
	 * Es wird auch das Datum upgedated
	 */
	public void vEssenslisteAktualisieren(){
		//Upgedated den angezeigten Aktionszeitraum
		tAnfang.setText(tStart.getStartseiteTab().getStTextAuswahlVon());	
		tEnde.setText(tStart.getStartseiteTab().getStTextAuswahlBis());		
		
		//Upgedated die Tabelle Essensliste
		tTabelleModelEssensliste.vAktualisiereEssensliste();
	}
	
	/**
	 * Liefert die Table
	 * 
	 * @return JTable
	 */
	public JTable getTabelleEssensliste(){
		return tTabelleEssensliste;
	}
	
	/**
	 * Statischer Return der zuletzt erstellten Essensliste.
	 * 
	 * @return Dieses Object
	 */
	public static Essensliste getEssensliste(){
		return tEssenslisteKlasse;
	}

	/**
	 * Dieses Determiniert die JCheckBox vom Essensplan, die die Personenanzahl ausblenden soll.
	 * 
	 * @return JCheckBox
	 */
	public JCheckBox getPersonenanzahl(){
		return tPersonenanzahl;
	}
	
	/**
	 * Dieses Determiniert die JCheckBox vom Essensplan, die den Essenstyp ausblenden soll.
	 * 
	 * @return JCheckBox
	 */
	public JCheckBox getEssenstyp(){
		return tEssenstyp;
	}
	
	/**
	 * Setzt die TableColumn der Personenanzahl
	 * 
	 * @param TC TableColumn der Personenanzahl
	 */
	public void setTCPersonenanzahl(TableColumn TC){
		tcPersonenanzahl = TC;
	}
	
	/**
	 * Liefert die TableColumn der Personenanzahl
	 * @return TableColumn
	 */
	public TableColumn getTCPersonenanzahl(){
		return tcPersonenanzahl;
	}
	
	/**
	 * Setzt die TableColumn des Essenstyps
	 * 
	 * @param TC TableColumn des Essenstyps
	 */
	public void setTCEssenstyp(TableColumn TC){
		tcEssenstyp = TC;
	}
	
	/**
	 * Liefert die TableColumn der Essenstyps
	 * @return TableColumn
	 */
	public TableColumn getTCEssenstyp(){
		return tcEssenstyp;
	}
	
	/**
	 * Überschreibt den alten Platz der Personenanzahl-Sparte.
	 * Dies dient dazu die Spatle, wenn sie wieder angezeigt werden soll, wieder an die richtige Stelle sortiert wird.
	 * 
	 * @param iPlatz Der neue Platz
	 */
	public void setPersonenanzahlPlatz(int iPlatz){
		tPersonenanzahlPlatz = iPlatz;
	}
	
	/**
	 * Liefert den PersonenanzahlPlatz.
	 * Dies dient dazu die Spatle, wenn sie wieder angezeigt werden soll, wieder an die richtige Stelle sortiert wird.
	 * 
	 * @return Integer
	 */
	public int getPersonenanzahlPlatz(){
		return tPersonenanzahlPlatz;
	}
	
	/**
	 * Überschreibt den alten Platz der Essenstyp-Sparte.
	 * Dies dient dazu die Spatle, wenn sie wieder angezeigt werden soll, wieder an die richtige Stelle sortiert wird.
	 * 
	 * @param iPlatz Der neue Platz
	 */
	public void setEssenstypPlatz(int iPlatz){
		tEssenstypPlatz = iPlatz;
	}
	
	/**
	 * Liefert den EssenstypPlatz.
	 * Dies dient dazu die Spatle, wenn sie wieder angezeigt werden soll, wieder an die richtige Stelle sortiert wird.
	 * 
	 * @return Integer
	 */
	public int getEssenstypPlatz(){
		return tEssenstypPlatz;
	}
	
	/**
	 * Diese Methode trägt die Essenstypen des Filters in die Datenbank ein und baut den Filterstring aus den nicht erlaubten Essenstypen auf
	 * 
	 * @param stUebergabe Bisheriger Filterstring
	 */
	public void vEssenslisteFiltern(String stUebergabe){
		
		String stFilter = stUebergabe;
		
		// Nothing is stored or computed while the filter table is empty. Otherwise the list read
		// from the database ends up holding the types that are not in the filter list.
		if(tTabelleModelFilterEssenstypen.getEssenstypliste().size()>0){
			
			//Essenstypen in die Datenbank eintragen
			tDatenbank.settEssenslisteFilterEssenstypListe(tTabelleModelFilterEssenstypen.getEssenstypliste());
		
			//Erst gibt es in der Datenbank alle Essenstypen
			tDatenbankEssenstypliste = tDatenbank.tHoleEssenstypliste();
			
			//Dann löschen wir die Typen, die erlaubt sind
			tDatenbankEssenstypliste.removeAll( tDatenbank.gettEssenslisteFilterEssenstypListe());
				
			//Der neue DATEN-Filter wird gesetzt, wenn zuvor noch keiner benutzt wurde
			if(!stFilter.equals(Main.gettSprache().stDATENEssenstyp)){
				
				stFilter = Main.gettSprache().stDATENEssenstyp;
				
				for (int i=0;i<tDatenbankEssenstypliste.size();i++){
					
					//Der erste Eintrag wird ohne | angehängt
					if(stFilter.equals(Main.gettSprache().stDATENEssenstyp)){
						stFilter += tDatenbankEssenstypliste.get(i);
					}
					
					//Wenn neue hinzugefügte werden
					stFilter +="|"+ tDatenbankEssenstypliste.get(i);				
				}
			}
			
			for(int i=0; i<tTabelleEssensliste.getRowCount(); i++){		
			}
		}		
	}
	
	public List<String> getEssenstypliste(){
		return tDatenbank.gettEssenslisteFilterEssenstypListe();
	}
	

	/**
	 * Starte das Tutorial
	 */
	public void vStarteEssensplanTutorial(){

		// The filter tutorial starts only if boStarteTutorial returns false for the plan
		// adjustment tutorial.
		if(!StartGui.getStartGui().boStarteTutorial(Main.gettTutorial().stEssensplanAnpassen)){
			StartGui.getStartGui().boStarteTutorial(Main.gettTutorial().stEssensplanFiltern);
		}
	}
	
}
