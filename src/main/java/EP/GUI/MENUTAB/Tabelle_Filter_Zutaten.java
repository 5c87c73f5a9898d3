package EP.GUI.MENUTAB;

import EP.DATEN.Zutat;
import EP.DB.Daten;
import EP.GUI.StartGui;
import EP.Main;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Tabellen-Definition für die Zutaten im Filter-Tab
 * 
 */
public class Tabelle_Filter_Zutaten extends AbstractTableModel{
	
	/* Variablendefinition */
	private String[] stSpaltenNamen = {Main.gettSprache().stZutaten};
	private Daten tDatenbank;
	private JTable tTabelle;
	private FilterTab tFilterTab;
	
	
	
	/* Konstruktor */
	public Tabelle_Filter_Zutaten(Daten tDB, FilterTab tTab)
	{
		tDatenbank = tDB;
		tFilterTab = tTab;
	}
	
	
	
	/* Restliche Methoden */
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
		return tDatenbank.gettFilter().gettZutatenliste().size();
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
		
		if (tDatenbank.gettFilter().gettZutatenliste().get(row).equalsIgnoreCase(Main.gettSprache().stDATENZutat)){
			tReturn = tDatenbank.gettFilter().gettZutatenliste().get(row);
		}
		else{
			// Wenn ein Zutateneintrag nicht mehr in der Datenbank existiert, wird er nach dem Zeichnen entfernt
			if (tDatenbank.tHole(tDatenbank.gettFilter().gettZutatenliste().get(row), 2) == null){
				final String stEintrag = tDatenbank.gettFilter().gettZutatenliste().get(row);
				SwingUtilities.invokeLater(new Runnable(){
					public void run(){
						tDatenbank.gettFilter().gettZutatenliste().remove(stEintrag);
						tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
					}
				});
				tReturn = "";
			}
			else{
				tReturn = tDatenbank.gettFilter().gettZutatenliste().get(row);
			}
		}
		return tReturn;
	}
	
	/**
	 * Setzt eine ausgewählte Zutat und passt die Zutatenliste entsprechend an
	 */
	@Override
	public void setValueAt(Object value, int row, int column) {
		tFilterTab.vTabelleEditBeendet();
		if (!((String) value).equalsIgnoreCase(tDatenbank.gettFilter().gettZutatenliste().get(row))){
			Zutat tZutat = (Zutat) tDatenbank.tHole((String) value, 2);
			if (tZutat != null){
				tDatenbank.gettFilter().gettZutatenliste().set(row,tZutat.getStName());
			}
		}
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
		
		StartGui.getStartGui().getGf().vListeErneuern(null);
	}
	
	
	
	/* Methoden für die Zutatenliste */
	/**
	 * erstellt eine neue Zutat
	 */
	public void vNeueZutatErstellen(JTextField tName){
		Zutat tNeueZutat = new Zutat(tDatenbank, true);
		
		tDatenbank.gettFilter().gettZutatenliste().add(tNeueZutat.getStName());
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
		tTabelle.scrollRectToVisible(tTabelle.getCellRect(tDatenbank.gettFilter().gettZutatenliste().indexOf(tNeueZutat.getStName()), 0, true));
		tTabelle.editCellAt(tDatenbank.gettFilter().gettZutatenliste().indexOf(tNeueZutat.getStName()), 0);
		tName.requestFocus();
	}
	
	
	/**
	 * entfernt die ausgewählten Zutaten
	 */
	public void vZutatEntfernen() {
		// Arbeit abbrechen
		if (tTabelle.getCellEditor() != null && tTabelle.isEditing()){
			tTabelle.getCellEditor().cancelCellEditing();
		}
		
		// Entfernen
		if (tTabelle.getSelectedRow() > -1){
			int tZutaten[] = tTabelle.getSelectedRows();
			for(int i=tZutaten.length-1; i>=0; i--){
				tDatenbank.gettFilter().gettZutatenliste().remove(tZutaten[i]);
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
