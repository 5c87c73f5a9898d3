package EP.GUI.MENUTAB;

import EP.DATEN.Essenstyp;
import EP.DB.Daten;
import EP.GUI.StartGui;
import EP.Main;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Tabellen-Definition für die Essenstypen im Filter-Tab
 * 
 */
public class Tabelle_Filter_Essenstypen extends AbstractTableModel{
	
	/* Variablendefinition */
	private String[] stSpaltenNamen 		= 	{Main.gettSprache().stSpalteMahlzeit};
	private JTable tTabelle;
	private Daten tDatenbank;
	
	
	
	/* Konstruktor */
	public Tabelle_Filter_Essenstypen(Daten tDB)
	{
		tDatenbank = tDB;
	}
	
	
	
	/* restliche Methoden */
	public void setTable(JTable tTable) {
		this.tTabelle = tTable;
	}
	
	
	
	/**
	 * übernommene Methoden zum erstellen und verwalten einer Tabelle
	 */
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
		return tDatenbank.gettFilter().gettEssenstypliste().size();
	}
	
	@Override
	public boolean isCellEditable(int row, int col)
    {
		// Zellen in der Tabelle sind editierbar
		return true;
    }
	
	@Override
	public Object getValueAt(int row, int column) {
		Object tReturn;
		
		if (tDatenbank.gettFilter().gettEssenstypliste().get(row).equalsIgnoreCase(Main.gettSprache().stDATENEssenstyp)){
			tReturn = tDatenbank.gettFilter().gettEssenstypliste().get(row);
		}
		else{
			// Wenn ein Essenstyplisteneintrag nicht mehr in der Datenbank existiert, wird er nach dem Zeichnen entfernt
			if (tDatenbank.tHole(tDatenbank.gettFilter().gettEssenstypliste().get(row), 9) == null){
				final String stEintrag = tDatenbank.gettFilter().gettEssenstypliste().get(row);
				SwingUtilities.invokeLater(new Runnable(){
					public void run(){
						tDatenbank.gettFilter().gettEssenstypliste().remove(stEintrag);
						tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
					}
				});
				tReturn = "";
			}
			else{
				tReturn = tDatenbank.gettFilter().gettEssenstypliste().get(row);
			}
		}
		return tReturn;
	}
	
	/**
	 * Setzt einen ausgewählten Essenstyp und passt die Essenstypliste entsprechend an
	 */
	@Override
	public void setValueAt(Object value, int row, int column) {
		if (!((String) value).equalsIgnoreCase(tDatenbank.gettFilter().gettEssenstypliste().get(row))){
			Essenstyp tEssenstyp = (Essenstyp) tDatenbank.tHole((String) value, 9);
			if (tEssenstyp != null){
				tDatenbank.gettFilter().gettEssenstypliste().set(row,tEssenstyp.getStName());
			}
		}
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
		
		StartGui.getStartGui().getGf().vListeErneuern(null);
	}
	
	
	
	/* Methoden für die Essenstypenliste */
	/**
	 * erstellt einen neuen Essenstyp
	 */
	public void vNeuerEssenstypErstellen(JTextField tName){
		Essenstyp tNeuerEssenstyp = new Essenstyp();
		
		tDatenbank.gettFilter().gettEssenstypliste().add(tNeuerEssenstyp.getStName());
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
		tTabelle.scrollRectToVisible(tTabelle.getCellRect(tDatenbank.gettFilter().gettEssenstypliste().indexOf(tNeuerEssenstyp.getStName()), 0, true));
		tTabelle.editCellAt(tDatenbank.gettFilter().gettEssenstypliste().indexOf(tNeuerEssenstyp.getStName()), 0);
		tName.requestFocus();
	}
	
	
	/**
	 * entfernt die ausgewählten Essenstypen
	 */
	public void vEssenstypEntfernen() {
		// Arbeit abbrechen
		if (tTabelle.getCellEditor() != null && tTabelle.isEditing()){
			tTabelle.getCellEditor().cancelCellEditing();
		}
		
		// Entfernen
		if (tTabelle.getSelectedRow() > -1){
			int tEssenstyp[] = tTabelle.getSelectedRows();
			for(int i=tEssenstyp.length-1; i>=0; i--){
				tDatenbank.gettFilter().gettEssenstypliste().remove(tEssenstyp[i]);
			}
		}
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}
	
	
	
	/* Methode für die Tabelle */
	/**
	 * Updated die Tabelle indem man die Editierung beendet und die Tabelle erneut erstellt
	 */
	public void vTabelleAktualisieren(){
		// Editierung beenden
		if (tTabelle.getCellEditor() != null && tTabelle.isEditing()){
			tTabelle.getCellEditor().stopCellEditing();
		}
		
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}
}
