package EP.GUI.MENUTAB;

import EP.DB.Daten;
import EP.Main;
import EP.UTIL.Hilfsmethoden;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * TabelleModelEinkaufsorte.
 * Berechnet das Tabellen Modell für die Tabelle der verfügbaren Einkaufsorte.
 * 
 *
 */
@SuppressWarnings("serial")
public class TabelleModelEinkaufsorte extends AbstractTableModel
{
	//Spaltennamen
	private String[] stSpaltenNamen = {Main.gettSprache().stVerfuegbareOrte};
	
	private List<String> tEinkaufsorteListe = new LinkedList<String>();
	private JTable tTabelle;
	private Daten tDatenbank;
	private Date tAktuellesDatum;

	/**
	 * TabelleModelEinkaufsorte Konstruktor.
	 * 
	 * @param tDB: Referenz zur Datenbank
	 */
	public TabelleModelEinkaufsorte(Daten tDB)
	{
		tDatenbank = tDB;
	}

	/**
	 * Anzahl der Listenelemente, hier der Einkaufsorte.
	 * 
	 */
	public int getRowCount()
	{
		return tEinkaufsorteListe.size();
	}

	/** Anzahl der Spalten des Modells, hier Einkaufsort.*/
	public int getColumnCount()
	{
		return stSpaltenNamen.length;
	}

	/**
	 * Gibt den Spaltennamen der i.ten übergebenen Spalte wieder.
	 * 
	 * @param i: Nummer der Spalte von welcher der Spaltennamen benötigt wird
	 */
	public String getColumnName(int i)
	{
		return stSpaltenNamen[i];
	}

	/**
	 * Hole den Wert für eine Tabellen Zelle.
	 * 
	 * @param row: Tabellen Zeilen Nummer
	 * @param col: Tabellen Spalten Nummer
	 */
	public Object getValueAt(int row, int col)
	{
		Object tReturn = null;

		if(tEinkaufsorteListe != null)
		{
			switch(col)
			{
				case 0:
				{
					// The model has a single column, so every other column yields null.
					tReturn = tEinkaufsorteListe.get(row);
					break;
				}
			}
		}

		return tReturn;
	}

	/** Da dies kein Editierbares Modell ist wird hier nichts ausgeführt.*/
	public void setValueAt(Object value, int row, int col){ }

	/**
	 * Überträgt das Tabellenobjekt dem Model.
	 * 
	 * @param tTable: Tabellenobjekt der Liste welche dieses Modell anhängen hat
	 */
	public void setTable(JTable tTable)
	{
		tTabelle = tTable;
	}

	/** Tabellenmodell aktualisieren.*/
	public void vTabelleAktualisieren(Date tDatum)
	{
		if(tDatum != null)
		{
			// A null date reuses the date of the previous call, so the table can be refreshed
			// without knowing the current day.
			tAktuellesDatum = tDatum;
		}
		else
		{
			tDatum = tAktuellesDatum;
		}
		
		Date tHeute = new Date();
		Calendar kalender = Hilfsmethoden.tErstelleNeuenKalender(tHeute);
				
		// Dates before the calendar time built from now make the table read-only. Later dates keep
		// it editable.
		if(tDatum.before(kalender.getTime()))
		{
			tTabelle.setEnabled(false);
		}
		else
		{
			tTabelle.setEnabled(true);
		}
		
		// Cleared first so that a date without a purchase leaves the table empty, not showing the
		// previous day's places.
		tEinkaufsorteListe.clear();
		
		//Holt die Liste mit offenen Einkaufsorten
		if(tDatenbank.tHoleEinkauf(tDatum) != null)
		{
			tEinkaufsorteListe = tDatenbank.tHoleOffeneEinkaufsortListe(tDatum);
		}
		
		//Falls eine Zelle in Aktion ist muss dieser Status beendet werden
		if(tTabelle.getCellEditor() != null && tTabelle.isEditing())
		{
			tTabelle.getCellEditor().stopCellEditing();
		}

		//Der Tabelle mitteilen dass sich das Modell geändert hat
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));

		//Falls sich in der Liste Einträge befinden wird die erste Zeile gewählt
		if(tTabelle.getRowCount() > 0)
		{
			// The first row is selected so a place is always chosen when the list is not empty.
			tTabelle.setRowSelectionInterval(0, 0);
		}
	}
}
