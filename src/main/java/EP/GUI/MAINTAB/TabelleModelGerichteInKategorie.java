package EP.GUI.MAINTAB;

import EP.DATEN.Essenstyp;
import EP.DATEN.Gericht;
import EP.DATEN.GerichtInEssenstyp;
import EP.DATEN.GerichtInKategorie;
import EP.DATEN.Kategorie;
import EP.DB.Daten;
import EP.GUI.StartGui;
import EP.Main;
import EP.UTIL.UpdateGUI;

import java.util.LinkedList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Lists the dishes of either one category or one meal type. Only one of the two lists is filled at
 * a time, and boIstKategorie says which one rows index into.
 */
public class TabelleModelGerichteInKategorie extends AbstractTableModel	{

	/**Tabelle, diesem Model zugewiesen*/
	private JTable tTabelle = null;
	
	/**Spaltennamen*/
	private String[] stSpaltenNamen = { Main.gettSprache().stTitelGerichte };
	
	/**Liste mit Gerichten in der Kategorie*/
	private	List<GerichtInKategorie> tGerichteKategorieListe = new LinkedList<GerichtInKategorie>();
	
	/**Liste mit Gerichten im Essenstyp*/
	private	List<GerichtInEssenstyp> tGerichteEssenstypListe = new LinkedList<GerichtInEssenstyp>();
	
	/**Datenbank*/
	private	Daten	tDatenbank;
	
	/**Gibt an ob aktuelle Ansicht Kategorie ist*/
	private	boolean	boIstKategorie;

	/**aktuelle Kategorie*/
	private	Kategorie	tKategorie;
	
	/**aktueller Essenstyp*/
	private	Essenstyp	tEssenstyp;
	
	/**
	 * Standardkonstruktor
	 * 
	 * @param tDB	Datenbank
	 */
	public TabelleModelGerichteInKategorie(Daten tDB)	{
		tDatenbank = tDB;
	}
	
	/**
	 * Erstellt Liste der angewählten Kategorie oder des angezeigten Essenstyps
	 * 
	 * @param tKat	Angezeigte Kategorie
	 * @param tEss	Angezeigter Essenstyp
	 */
	public void vSetzeKategorieEssenstyp(Kategorie tKat,
										 Essenstyp tEss) {
		
		// Both lists and both selections are reset first, so passing two nulls leaves an empty
		// table. boIstKategorie keeps its old value in that case.
		tGerichteEssenstypListe	= new LinkedList<GerichtInEssenstyp>();
		tGerichteKategorieListe	= new LinkedList<GerichtInKategorie>();
		tKategorie				= null;
		tEssenstyp				= null;
		
		if(tKat != null) {
			
			tKategorie				= tKat;
			boIstKategorie			= true;
			tGerichteKategorieListe	= tDatenbank.tHoleGerichteInKategorieListe(tKat);
			
		} else if(tEss != null) {
			
			tEssenstyp				= tEss;
			boIstKategorie			= false;
			tGerichteEssenstypListe	= tDatenbank.tHoleGerichteInEssenstypListe(tEss);
			
		}

		vTabelleAktualisieren();
		
	}
	
	/**
	 * Liefert Spaltenanzahl
	 * 
	 * @return	Anzahl Spalten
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
		// At most one list is non-empty, so the sum is the size of the list being shown.
		return tGerichteEssenstypListe.size() + tGerichteKategorieListe.size();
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
	 * Liefert Objekte innerhalb der Spalten bzw. Reihen
	 * 
	 * @param row	Reihe
	 * @param col	Spalte
	 * @return		Daten
	 */
	public Object getValueAt(int row, int col) {
		
		String stReturn = "";
		
		if(boIstKategorie) {
			stReturn = tGerichteKategorieListe.get(row).gettGericht().getStName();
		} else {
			stReturn = tGerichteEssenstypListe.get(row).gettGericht().getStName();
		}
		
		return stReturn;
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
		
		// Creates the dish under type 1 if no entry of that name exists yet, and tells the GUI
		// about it.
		if (tDatenbank.tHole(((String) value), 1) == null) {

			tDatenbank.tFuegeHinzu(
								(String) value, 
								1);
			
			UpdateGUI.vUpdateGerichtAenderung((String) value);
		}

		if(boIstKategorie)	{
			// The new link is added before the old one is deleted. The old link is removed only if
			// adding succeeded, so a failed add keeps the previous dish in this row.
			if(tDatenbank.tFuegeGerichtInKategorieHinzu(((String) value),
														tKategorie.getStName()) != null) {	
				tDatenbank.boLoescheVerknüpfung(tGerichteKategorieListe.get(row).gettGericht().getStName(),
												tKategorie.getStName(),
												8);
			}

		} else	{
			if(tDatenbank.tFuegeGerichtInEssenstypHinzu(((String) value),
														tEssenstyp.getStName()) != null) {
				tDatenbank.boLoescheVerknüpfung(tGerichteEssenstypListe.get(row).gettGericht().getStName(),
												tEssenstyp.getStName(),
												10);
			}
		}
		
		// Rebuilds both lists from the database. This also drops the unsaved placeholder row added
		// by vNeuenEintragErstellen.
		vSetzeKategorieEssenstyp(tKategorie, tEssenstyp);
		UpdateGUI.vUpdateGerichtKategorieMahlzeit();
		vTabelleAktualisieren();
		
	}
	
	/**
	 * Fuegt neuen Eintrag hinzu
	 * 
	 */
	public void vNeuenEintragErstellen()	{
		
		// The empty dish exists only in the in-memory list. It is stored once its cell is edited
		// through setValueAt.
		Gericht tNeuesGericht = new Gericht();
		
		if(boIstKategorie == true)	{
			
			GerichtInKategorie tGiK = new GerichtInKategorie(tNeuesGericht, tKategorie);
			tGerichteKategorieListe.add(tGiK);
			
			// Notify the table first so the new last row exists before its rectangle is requested
			// and editing starts.
			tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));	
			tTabelle.scrollRectToVisible(tTabelle.getCellRect(tGerichteKategorieListe.indexOf(tGiK), 0, true));
			tTabelle.editCellAt(tGerichteKategorieListe.indexOf(tGiK), 0);
			
		} else	{
			
			GerichtInEssenstyp tGiE = new GerichtInEssenstyp(tNeuesGericht, tEssenstyp);
			tGerichteEssenstypListe.add(tGiE);
			
			tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));	
			tTabelle.scrollRectToVisible(tTabelle.getCellRect(tGerichteEssenstypListe.indexOf(tGiE), 0, true));
			tTabelle.editCellAt(tGerichteEssenstypListe.indexOf(tGiE), 0);
		}
		
	}
	
	/**
	 * Entfernt Eintrag(e)
	 * 
	 */
	public void vEintragEntfernen()	{
		
		// Cancel editing so a pending editor value is not written through setValueAt while rows
		// are being deleted.
		if(tTabelle.getCellEditor() != null) {
			
			if(tTabelle.isEditing() == true) {
				tTabelle.getCellEditor().cancelCellEditing();
			}
		}
		
		if(tTabelle.getSelectedRow() > -1) {
		
			int[] tGerichte = tTabelle.getSelectedRows();
		
			// Deletes from the highest selected index down, so lower indices stay valid if entries
			// disappear during the loop. The list is reloaded from the database afterwards.
			for(int i = tGerichte.length - 1; i >= 0; i--) {
			
				if(boIstKategorie)	{
					StartGui.getStartGui().gettKategorienClass().vLoescheGerichtAusKate(tGerichteKategorieListe.get(tGerichte[i]).gettGericht().getStName(), 
																						tKategorie.getStName());
				} else	{
					StartGui.getStartGui().gettEssenstypenClass().vLoescheGerichtAusEssenstyp(tGerichteEssenstypListe.get(tGerichte[i]).gettGericht().getStName(), 
																							  tEssenstyp.getStName());
				}	
			}
		}
		
		vSetzeKategorieEssenstyp(tKategorie, tEssenstyp);
		
		vTabelleAktualisieren();
	}
	
	/**
	 * Setzt die Tabelle, die diesem Model zugewiesen ist
	 * 
	 * @param tTable	Tabelle
	 */
	public void	setTable(JTable tTable)	{
		
		// Must be called before any method that refreshes, edits or reads the selection.
		tTabelle = tTable;
	}
	
	/**
	 * Aktualisiert die Tabelle
	 * 
	 */
	public void vTabelleAktualisieren()	{
		
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}
	
	public void vTabelleLeeren() {
		
		vSetzeKategorieEssenstyp(null, null);
		vTabelleAktualisieren();
	}

}
