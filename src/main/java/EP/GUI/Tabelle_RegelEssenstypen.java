/*
 * Backs a one-column Swing table listing the meal types of a Regel, working directly on the list
 * returned by tRegel.gettEssenstypen(). Typed names are resolved against the Daten store, and an
 * unknown non-empty name creates a new meal type. Empty names are flagged in a shared cell
 * renderer. setTable must be called before use.
 */
package EP.GUI;

import EP.DATEN.Essenstyp;
import EP.DATEN.Regel;
import EP.DB.Daten;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.GUI.RENDERER.BeDoTableCellRenderer;
import EP.Main;

import java.util.LinkedList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public class Tabelle_RegelEssenstypen extends AbstractTableModel {

	private JTable tTabelle = null;
	private Daten tDatenbank;
	private List<Essenstyp> tEssenstypliste = new LinkedList<Essenstyp>();
	private String[] stSpaltenNamen =  {Main.gettSprache().stMahlzeit};
	private BeDoTableCellRenderer tCellRenderer;

	public Tabelle_RegelEssenstypen(Daten tDB) {
		tDatenbank = tDB;
		tCellRenderer = new BeDoTableCellRenderer();
	}

	
	@Override
	public int getColumnCount() {
		return stSpaltenNamen.length;
	}

	@Override
	public String getColumnName(int i) {
		return stSpaltenNamen[i];
	}

	
	@Override
	public int getRowCount() {
		return tEssenstypliste.size();
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		return true;
	}

	
	@Override
	public Object getValueAt(int row, int col) {
		Object tReturn = "";
		try {
			if (tEssenstypliste.get(row).getStName().equalsIgnoreCase(Main.gettSprache().stDATENEssenstyp)){
				tReturn = tEssenstypliste.get(row).getStName(); 
			} else if (tDatenbank.tHole(tEssenstypliste.get(row).getStName(), 9) != null) {
				tReturn = tEssenstypliste.get(row).getStName();
			} else {
				//Nicht mehr vorhandene Essenstypen aus der Liste entfernen
				tEssenstypliste.remove(row);
				tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
				tReturn = "";
			}
		} catch (IndexOutOfBoundsException e) {
			tTabelle.clearSelection();
		}
		return tReturn;
	}

	
	@Override
	public void setValueAt(Object value, int row, int col) {
		tCellRenderer.vSetzeFehler(false, row, col);
		//wenn value nicht vorher schon der Essenstyp war.
		if (!((String)value).equalsIgnoreCase(tEssenstypliste.get(row).getStName())) { 
			Essenstyp tEssenstyp = (Essenstyp) tDatenbank.tHole((String) value, 9);
			if (tEssenstyp != null ) {
				tEssenstypliste.set(row, tEssenstyp);
			} else {
				if (!((String)value).equals("")) {
					Essenstyp tEssenstypNeu = (Essenstyp) tDatenbank.tFuegeHinzu(((String) value).trim(), 9);
					tEssenstypliste.set(row, tEssenstypNeu);
				} else {
					Fehler tFehlerName = new Fehler(Main.gettFehler().stLeerFehler, false);
					tFehlerName.start();
					tCellRenderer.vSetzeFehler(true, row, col);	
				}
			}
		}
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
		
	}
	
	
	public void setTable(JTable tTable) {
		tTabelle = tTable;
		tTabelle.setDefaultRenderer(Object.class, tCellRenderer);
	}
	
	
	public void setRegel(Regel tRegel) {
		// Error marks belong to the previous rule's rows, so they are reset when the list is
		// swapped.
		tEssenstypliste = tRegel.gettEssenstypen();
		tCellRenderer.vRuecksetzen();
	}
	

	/**
	 * Adds an empty Essenstyp, scrolls to its row and starts editing its cell in column 0, then
	 * gives focus to the passed text field.
	 */
	public void vNeuerEssenstypErstellen(JTextField tName) {
		Essenstyp tNeuerEssenstyp = new Essenstyp();
		tEssenstypliste.add(tNeuerEssenstyp);
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
		//Erstes Feld der neuen Zeile markieren
		tTabelle.scrollRectToVisible(tTabelle.getCellRect(tEssenstypliste.indexOf(tNeuerEssenstyp), 0, true));
		tTabelle.editCellAt(tEssenstypliste.indexOf(tNeuerEssenstyp), 0);
		tName.requestFocus();
	}
	

	public void vEssenstypEntfernen() {
		if (tTabelle.getCellEditor() != null && tTabelle.isEditing()) {
			tTabelle.getCellEditor().cancelCellEditing();
		}
		if (tTabelle.getSelectedRow() > -1) {
			tCellRenderer.vRuecksetzen();
			int [] tEssenstypen = tTabelle.getSelectedRows();
			//von unten nach oben löschen, damit nicht evtl. in falsche Elemente gelöscht wird (1 wird nach oben geschoben und dann gelöscht.
			for (int i = (tEssenstypen.length-1); i >= 0; i--) { 
				tEssenstypliste.remove(tEssenstypen[i]);
			}
		}
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}
	

	public void vTabelleAktualisieren() {
		if (tTabelle.getCellEditor() != null && tTabelle.isEditing()) {
			// stopCellEditing commits the pending input through setValueAt before the redraw,
			// unlike the cancel in vEssenstypEntfernen, which discards it.
			tTabelle.getCellEditor().stopCellEditing();
		}
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}
	
	
	/**
	 * Returns the field itself, so callers see every edit made through this table.
	 */
	public List<Essenstyp> gettEssenstypliste(){
		return tEssenstypliste;
	}
	
}
