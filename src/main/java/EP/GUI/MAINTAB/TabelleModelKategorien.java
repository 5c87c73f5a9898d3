package EP.GUI.MAINTAB;

import EP.DATEN.Gericht;
import EP.DATEN.GerichtInKategorie;
import EP.DATEN.Kategorie;
import EP.DB.Daten;
import EP.GUI.MAINTAB.RECHTS.Kategorien;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.GUI.RENDERER.BeDoTableCellRenderer;
import EP.GUI.StartGui;
import EP.Main;
import EP.UTIL.UpdateGUI;

import java.util.LinkedList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Lists the categories of one dish. Its renderer marks cells whose edit failed.
 */
public class TabelleModelKategorien extends AbstractTableModel	{

	/**Tabelle, diesem Model zugewiesen*/
	private JTable tTabelle = null;
	
	/**Datenbank*/
	private	Daten	tDatenbank;
	
	/**aktuelles Gericht*/
	private Gericht tGericht;
	
	/**Liste mit Gerichten in Kategorien*/
	private	List<GerichtInKategorie> tKategorienliste = new LinkedList<GerichtInKategorie>();
	
	/**Spaltennamen*/
	private String[] stSpaltenNamen = { Main.gettSprache().stKategorie };
	
	/**zugehoeriges Kategorienfenster*/
	private	Kategorien	tKategorienFenster;
	
	/**TableCellRenderer*/
	private	BeDoTableCellRenderer	tCellRenderer;
	
	/**
	 * Standardkonstruktor
	 * 
	 * @param tDB		Datenbank
	 * @param tKat		Kategorienfenster, gehoert zum Model
	 */
	public TabelleModelKategorien(Daten tDB, 
								  Kategorien tKat)	{
		
		tDatenbank = tDB;
		tKategorienFenster = tKat;
		
		tCellRenderer = new BeDoTableCellRenderer();
	}
	
	/**
	 * Liefert Anzahl Spalten
	 * 
	 * @return	Spaltenanzahl
	 */
	public int getColumnCount() {
		
		return stSpaltenNamen.length;
	}
	
	/**
	 * Liefert Spaltennamen
	 * 
	 * @return	Spaltennamen
	 */
	public String getColumnName(int i)	{
		
		return stSpaltenNamen[i];
	}
	
	/**
	 * Liefert Anzahl Reihen
	 * 
	 * @return	Anzahl Reihen
	 */
	public int getRowCount() {
		
		return tKategorienliste.size();
	}

	/**
	 * Sagt ob Tabelle editierbar ist
	 * 
	 * @return	Boolean
	 */
	public boolean isCellEditable(int row, int col) {
		
		return true;
	}

	/**
	 * Liefert Objekt innerhalb der Spalte bzw. Reihe
	 * 
	 * @param row	Reihe
	 * @param col	Spalte
	 * @return		Daten
	 */
	public Object getValueAt(int row, 
							 int col) {
		
		Object tReturn = "";
		
		try {
			
			// The default category is shown without checking the database.
			if(tKategorienliste.get(row).gettKategorie().getStName().
								  equalsIgnoreCase(Main.gettSprache().stDATENKategorie)) {
				
				tReturn = tKategorienliste.get(row).gettKategorie().getStName();
			
			} else	{
				
				// A category that no longer exists under type 7 is removed from the list while the
				// cell is being read, the table is notified, and the cell shows empty.
				if(tDatenbank.tHole(tKategorienliste.get(row).gettKategorie().getStName(), 7) != null) {
					
					tReturn = tKategorienliste.get(row).gettKategorie().getStName();
					
				} else	{
					
					tKategorienliste.remove(row);
					tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
					tReturn = "";
				}
			}
		
		} catch(IndexOutOfBoundsException e)	{
					
				tTabelle.clearSelection();
		}

		return tReturn;
	}

	/**
	 * Verarbeitet festgelegte Daten innerhalb der Spalten bzw. Reihen
	 * 
	 * @param value Daten
	 * @param row	Reihe
	 * @param col	Spalte
	 */
	public void setValueAt(Object value, 
						   int row, 
						   int col) {

		// setzt die Fehlermarkierung des Renderers zurueck
		tCellRenderer.vSetzeFehler(false, row, col);
		
		// A name equal to the current one, ignoring case, skips all database work. The table is
		// still refreshed.
		if(((String) value).equalsIgnoreCase((tKategorienliste.get(row).gettKategorie().getStName())) == false) {
	
			Kategorie tKategorie =  (Kategorie) tDatenbank.tHole((String) value, 7);
			
			// An unknown, non-empty name creates a new category, refreshes the category tree and
			// starts the matching tutorial step.
			if((tKategorie == null) && !(((String) value).equals(""))) {
				
				tKategorie = (Kategorie) tDatenbank.tFuegeHinzu(((String) value).trim(), 7);
				tKategorienFenster.vAktualisiereKategorienBaum(null, null);
				
				StartGui.getStartGui().boStarteTutorial(Main.gettTutorial().stGerichtNeueKategorie);
			
			}

			if(tKategorie != null) {
				
				// The new link is added first. Only when that succeeds is the old link (type 8)
				// deleted and the row replaced by the returned link.
				GerichtInKategorie tKategorieWechsel = tDatenbank.tFuegeGerichtInKategorieHinzu(tKategorienliste.get(row).gettGericht().getStName(),
																							 	tKategorie.getStName());
				
				if(tKategorieWechsel != null) {
					
					tDatenbank.boLoescheVerknüpfung(tKategorienliste.get(row).gettGericht().getStName(), 
							tKategorienliste.get(row).gettKategorie().getStName(),
							8);
				
					tKategorienliste.set(row, tKategorieWechsel);
				}
			
			} else {
		
				// Reached for empty input or when no category could be created. Shows an error and
				// marks the cell for the renderer.
				Fehler tFehlerName = new Fehler(Main.gettFehler().stLeerFehler, false);				
				tFehlerName.start();
			
				// setzt einen Fehler fuer Renderer
				tCellRenderer.vSetzeFehler(true, row, col);
			}
		}

		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
		UpdateGUI.vUpdateGerichtKategorieMahlzeit();

	}
	
	/**
	 * Setzt die Tabelle, die diesem Model zugewiesen ist
	 * 
	 * @param tTable	Tabelle
	 */
	public void	setTable(JTable tTable)	{
		
		tTabelle = tTable;	
		// The renderer is installed for all Object cells so error marks become visible.
		tTabelle.setDefaultRenderer(Object.class, tCellRenderer);
	}
	
	/**
	 * Setzt Datenbankobjekt und Gericht dieser Klasse
	 * 
	 * @param tDB	neue Datenbank
	 * @param tGericht neues Gericht
	 */
	public void	setGericht(Daten tDB,
						   Gericht tGericht)	{
		
		// Cancel editing before switching dishes so the editor value is not written into the new
		// dish's rows.
		if(tTabelle.getCellEditor() != null) {
			
			if(tTabelle.isEditing() == true) {
				tTabelle.getCellEditor().cancelCellEditing();
			}
		}
		
		tDatenbank = tDB;
		this.tGericht = tGericht;
		
		// Error marks refer to rows of the previous dish, so they are cleared.
		tCellRenderer.vRuecksetzen();
		
		tKategorienliste = tDatenbank.tHoleKategorienInGerichtListe(tGericht);
	}
	
	/**
	 * Fuegt diesem Gericht eine neue Kategorie hinzu
	 * 
	 * @param tGericht	angezeigtes Gericht
	 * @param tName		Textfeld, das danach den Fokus erhaelt
	 */
	public void vNeueKategorieErstellen(Gericht tGericht,
										JTextField tName) {
		
		// The empty category exists only in memory until its cell is edited through setValueAt.
		// Afterwards the given text field receives focus.
		Kategorie tNeueKategorie = new Kategorie();
		
		GerichtInKategorie tGerichtKategorieNeu = new GerichtInKategorie(tGericht, tNeueKategorie);
		
		tKategorienliste.add(tGerichtKategorieNeu);
		
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));	
		tTabelle.scrollRectToVisible(tTabelle.getCellRect(tKategorienliste.indexOf(tGerichtKategorieNeu), 0, true));
		tTabelle.editCellAt(tKategorienliste.indexOf(tGerichtKategorieNeu), 0);
		
		tName.requestFocus();
	}

	/**
	 * Entfernt Kategorie vom angezeigten Gericht
	 * 
	 */
	public void vKategorieEntfernen() {
		
		if(tTabelle.getCellEditor() != null) {
			
			if(tTabelle.isEditing() == true) {
				tTabelle.getCellEditor().cancelCellEditing();
			}
		}
		
		if(tTabelle.getSelectedRow() > -1) {
			
			tCellRenderer.vRuecksetzen();
			
			int[] tKategorien = tTabelle.getSelectedRows();
			
			// Highest selected index first, matching the deletion order in the dish table.
			for(int i = tKategorien.length - 1; i >= 0; i--) {
			
				tDatenbank.boLoescheVerknüpfung(tKategorienliste.get(tKategorien[i]).gettGericht().getStName(), 
										  		tKategorienliste.get(tKategorien[i]).gettKategorie().getStName(),
										  		8);
			}
		}
		
		// Reload from the database after deleting and update the category tree.
		tKategorienliste = tDatenbank.tHoleKategorienInGerichtListe(tGericht);
		
		vTabelleAktualisieren();
		
		StartGui.getStartGui().gettKategorienClass().vAktualisiereKategorienBaum(null, null);
	}
	
	/**
	 * Aktualisiert die Tabelle
	 * 
	 */
	public void vTabelleAktualisieren()	{
	
		
		if(tTabelle.getCellEditor() != null) {
			
			tTabelle.isEditing();
		}
		
		// Without a dish, the current list, including unsaved rows, is kept.
		if(tGericht != null) {
			tKategorienliste = tDatenbank.tHoleKategorienInGerichtListe(tGericht);
		}
		
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}
	
	/**
	 * Returns the field itself, so changes by the caller affect the table.
	 */
	public List<GerichtInKategorie> gettKategorienliste() {
		return tKategorienliste;
	}

	/**
	 * Cancel editing, empty the list and clear error marks before the table is redrawn.
	 */
	public void vTabelleLeeren() {
		
		if(tTabelle.getCellEditor() != null) {
			
			if(tTabelle.isEditing() == true) {
				
				tTabelle.getCellEditor().cancelCellEditing();
			}
		}

		tKategorienliste = new LinkedList<GerichtInKategorie>();
		
		tCellRenderer.vRuecksetzen();
		
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}
}
