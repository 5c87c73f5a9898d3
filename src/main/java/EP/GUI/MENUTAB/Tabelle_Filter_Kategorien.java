package EP.GUI.MENUTAB;

import EP.DATEN.Kategorie;
import EP.DB.Daten;
import EP.GUI.StartGui;
import EP.Main;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Tabellen-Definition für die Kategorien im Filter-Tab
 * 
 */
public class Tabelle_Filter_Kategorien extends AbstractTableModel{
	
	/* Variablendefinition */
	private String[] stSpaltenNamen = {Main.gettSprache().stKategorien};
	private Daten tDatenbank;
	private JTable tTabelle;
	private FilterTab tFilterTab;

	
	
	/* Konstruktor */
	public Tabelle_Filter_Kategorien(Daten tDB, FilterTab tTab)
	{
		tDatenbank = tDB;
		tFilterTab = tTab;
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
		return tDatenbank.gettFilter().gettKategorienliste().size();
	}
	
	@Override
	public boolean isCellEditable(int row, int col)
    {
		// Zellen in der Tabelle sind editierbar
        return true;
    }
	
	@Override
	public Object getValueAt(int row, int column) {
		Object tReturn = null;
		
		if (tDatenbank.gettFilter().gettKategorienliste().get(row).equalsIgnoreCase(Main.gettSprache().stDATENKategorie)){
			tReturn = tDatenbank.gettFilter().gettKategorienliste().get(row);
		}
		else{
			// Wenn ein Kategorienlisteneintrag nicht mehr in der Datenbank existiert, wird er nach dem Zeichnen entfernt
			if (tDatenbank.tHole(tDatenbank.gettFilter().gettKategorienliste().get(row), 7) == null){
				final String stEintrag = tDatenbank.gettFilter().gettKategorienliste().get(row);
				SwingUtilities.invokeLater(new Runnable(){
					public void run(){
						tDatenbank.gettFilter().gettKategorienliste().remove(stEintrag);
						tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
					}
				});
				tReturn = "";
			}
			else{
				tReturn = tDatenbank.gettFilter().gettKategorienliste().get(row);
			}
		}
		return tReturn;
	}
	
	/**
	 * Setzt eine ausgewählte Kategorie und passt die Kategorienliste entsprechend an
	 */
	@Override
	public void setValueAt(Object value, int row, int column) {
		tFilterTab.vTabelleEditBeendet();
		if (!((String) value).equalsIgnoreCase(tDatenbank.gettFilter().gettKategorienliste().get(row))){
			Kategorie tKategorie = (Kategorie) tDatenbank.tHole((String) value, 7);
			if (tKategorie != null){
				tDatenbank.gettFilter().gettKategorienliste().set(row,tKategorie.getStName());
			}
		}
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
		StartGui.getStartGui().getGf().vListeErneuern(null);
	}
	
	
	
	/* Methoden für die Kategorienliste */
	/**
	 * erstellt eine neue Kategorie
	 */
	public void vNeueKategorieErstellen(JTextField tName){
		Kategorie tNeueKategorie = new Kategorie();
		
		tDatenbank.gettFilter().gettKategorienliste().add(tNeueKategorie.getStName());
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
		tTabelle.scrollRectToVisible(tTabelle.getCellRect(tDatenbank.gettFilter().gettKategorienliste().indexOf(tNeueKategorie.getStName()), 0, true));
		tTabelle.editCellAt(tDatenbank.gettFilter().gettKategorienliste().indexOf(tNeueKategorie.getStName()), 0);
		tName.requestFocus();
	}
	
	
	/**
	 * entfernt die ausgewählten Kategorien
	 */
	public void vKategorieEntfernen() {
		// Arbeit abbrechen
		if (tTabelle.getCellEditor() != null && tTabelle.isEditing()){
			tTabelle.getCellEditor().cancelCellEditing();
		}
		
		// Entfernen
		if (tTabelle.getSelectedRow() > -1){
			int tKategorien[] = tTabelle.getSelectedRows();
			for(int i=tKategorien.length-1; i>=0; i--){
				tDatenbank.gettFilter().gettKategorienliste().remove(tKategorien[i]);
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
