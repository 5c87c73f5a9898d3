package EP.GUI.MENUTAB;

import EP.DATEN.Abteilung;
import EP.DATEN.Einkaufsort;
import EP.DB.Daten;
import EP.GUI.StartGui;
import EP.Main;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * TabelleModelOrtAbteilung-Klasse.
 * Hier wird für die Bearbeitungsfläche der Einkaufsortfilter 
 * die Tabel welche Einkaufsorte und Abteilungen darstellt bestimmt.
 * Zusätzlich das Löschen, Hinzufügen und Editieren der Tabellenzellen.
 * 
 *
 */
@SuppressWarnings("serial")
public class TabelleModelOrtAbteilung  extends AbstractTableModel
{
	private Daten tDatenbank;
	//Spaltennamen
	private String[] stSpaltenNamen = {Main.gettSprache().stEinkaufsorte,Main.gettSprache().stAbteilung};
	private JTable tTabelle;

	/** Konstruktor der Einkaufsort Tabelle des Filters.*/
	public TabelleModelOrtAbteilung(Daten tDB)
	{
		tDatenbank = tDB;
	}

	/** Hole die Anzahl der Reihen der Tabelle.*/
	public int getRowCount()
	{
		// Rows come straight from the filter's department list. The model keeps no copy, so every
		// change to that list shows on the next repaint.
		return tDatenbank.gettFilter().gettAbteilungsliste().size();
	}

	/**
	 * Überschreibe isCellEditable, welche bestimmt ob
	 * eine Tabellen-Zelle (Reihe&Spalte) editierbar
	 * ist oder nicht.
	 * 
	 * @param rowIndex: ebene
	 * @param columnIndex : spalte
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		// Both columns are editable: column 0 moves the row to another place, and column 1 picks
		// another department in the same place.
		return true;
	}

	/** Hole die Anzahl der Spalten der Tabelle.*/
	public int getColumnCount()
	{
		return stSpaltenNamen.length;
	}

	/**
	 * Hole den Spaltennamen der für i angegeben Spalte.
	 * 
	 * @param i: Spaltennummer des Spaltennamens welcher bestimmt werden soll
	 */
	public String getColumnName(int i)
	{
		return stSpaltenNamen[i];
	}

	/**
	 * Hole den Wert für die rowIndex und columnIndex Zelle.
	 * 
	 * @param rowIndex: Ebene
	 * @param columnIndex: Spalte
	 */
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		String stReturn = "";

		switch (columnIndex)
		{
			case 0:
			{
				// Column 0 shows the place of the department, and column 1 shows the department
				// name.
				stReturn = tDatenbank.gettFilter().gettAbteilungsliste().get(rowIndex).gettOrt().getStName();
				break;
			}
			case 1:
			{
				stReturn = tDatenbank.gettFilter().gettAbteilungsliste().get(rowIndex).getStName();
				break;
			}
		}
		
		return stReturn;
	}
	
	/**
	 * Setze bei der EP Datenbank 
	 * Abteilung value für die Zelle (row,col).
	 * 
	 * @param value: neuer Wert
	 * @param row: index der Ebene
	 * @param col: Index der Spalte
	 */
	public void setValueAt(Object value, int row, int col)
	{
		switch (col)
		{
			case 0:
			{
				//Setze neuen Einkaufsort
				if(!((String)value).equalsIgnoreCase(tDatenbank.gettFilter().gettAbteilungsliste().get(row).gettOrt().getStName()))
				{
					//Typ 15: Einkaufsort
					Einkaufsort tOrt = (Einkaufsort) tDatenbank.tHole((String)value, 15);
					
					if(tOrt != null)
					{
						//Suche nach der ausgewählten Abteilung im neuen Einkaufsort
						Abteilung tAbteilung = tOrt.tHoleAbteilung(tDatenbank.gettFilter().gettAbteilungsliste().get(row).getStName());
						
						//Falls diese nicht gefunden wurde nehme die allgemeine Abteilung des Einkaufsortes
						if(tAbteilung == null)
						{
							tAbteilung = tOrt.tHoleAbteilung(Main.gettSprache().stDATENAllgemeineAbteilung);
						}
						
						//Abteilung anhängen
						tDatenbank.gettFilter().gettAbteilungsliste().set(row,tAbteilung);
					}
				}
				break;
			}
			case 1:
			{
				//Setze neue Abteilungsbezeichnung als Grundeinstellung für den Filter
				if(!((String)value).equalsIgnoreCase(tDatenbank.gettFilter().gettAbteilungsliste().get(row).getStName()))
				{
					//Hole Einkaufsort in welchem sich diese Abteilung befinden soll
					Einkaufsort tOrt = tDatenbank.gettFilter().gettAbteilungsliste().get(row).gettOrt();
					
					// If the place has no department of that name, the row keeps its old
					// department.
					Abteilung tAbteilung = tOrt.tHoleAbteilung((String)value);
					
					//Falls eine Abteilung existiert dann übernehme sie in den Filter
					if(tAbteilung != null)
					{
						tDatenbank.gettFilter().gettAbteilungsliste().set(row, tAbteilung);
					}
				}
				break;
			}
		}

		//Editiere die Tabelle beim Zellentausch
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
		
		// Both lists are rebuilt after every edit, even when the row was left unchanged.
		StartGui.getStartGui().getZf().vListeErneuern(null);
		StartGui.getStartGui().getNf().vListeErneuern(null);
	}
	
	/**Füge einen neuen Eintrag in das Modell der Abteilung-Tabelle.*/
	public void vNeuenEintragErstellen()
	{
		//Hole Einkaufsort in welchem die Abteilung existiert (Typ 15: Einkaufsort)
		Einkaufsort tOrt = (Einkaufsort)tDatenbank.tHole(Main.gettSprache().stDATENAllgemeinerEinkaufsort, 15);
		
		//Hole die allgemeine Abteilung und hänge sie an die Abteilungsliste im Filter an
		tDatenbank.gettFilter().gettAbteilungsliste().add(tOrt.tHoleAbteilung(Main.gettSprache().stDATENAllgemeineAbteilung));
		
		//ÄNdere den Tabellenwert
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}
	
	/**Lösche den ausgewählten Eintrag aus der Abteilung-Tabelle.*/
	public void vEintragLoeschen()
	{
		//Beende das Eintragen, damit er nicht nochmal in die Liste geschrieben wird
		if(tTabelle.getCellEditor() != null && tTabelle.isEditing())
		{
			// Cancel, not stop, so a pending edit is discarded rather than written into a row that
			// is about to be removed or shifted.
			tTabelle.getCellEditor().cancelCellEditing();
		}

		if(tTabelle.getSelectedRow() > -1)//Ist ein Abteilung ausgewählt
		{
			//Nehme die ausgewählten Abteilungen
			int[] tOrte = tTabelle.getSelectedRows();
			
			//Durchlaufe die ausgewählten Zeilen rückwärts und lösche sie
			for(int i = tOrte.length-1; i >= 0; i--)
			{
				// getSelectedRows() is ascending, so removing from the end keeps the lower indices
				// valid. Example: for rows {1,3}, 3 is removed before 1. In forward order,
				// removing 1 first would shift the old row 3 to index 2, and the call for 3 would
				// then remove the wrong row. The int argument selects List.remove(int index).
				this.tDatenbank.gettFilter().gettAbteilungsliste().remove(tOrte[i]);
			}
		}

		//Mache die Lösch-Änderungen in der Tabelle sichtbar
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}

	/**
	 * Überträgt das Tabellenobjekt dieses Model.
	 * 
	 * @param tTable: Tabelle welche verwaltet wird
	 */
	public void setTable(JTable tTable)
	{
		tTabelle = tTable;
	}

	/** Setze die Werte der Tabellen aus der Daten-Datenbank.*/
	public void vTabelleAktualisieren()
	{
		//Falls eine Zelle nicht deaktiviert wurde wird sie geschlossen
		if(tTabelle.getCellEditor() != null && tTabelle.isEditing())
		{
			// Commits a running edit before the table is redrawn, so the typed value is kept, not
			// lost.
			tTabelle.getCellEditor().stopCellEditing();
		}

		//Editiere die Tabelle beim Zellentausch
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}
}
