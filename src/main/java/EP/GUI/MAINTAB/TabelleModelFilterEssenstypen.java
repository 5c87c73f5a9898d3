/*
 * Swing table model that shows a single-column list of meal-type name strings for a filter, taken
 * from the Daten object at construction. Every cell is editable, and an edited name replaces its
 * row only when tHole(name, 9) finds an Essenstyp for it. A name whose lookup fails while the
 * table is painting is shown as the language placeholder and removed from the list afterwards. The
 * add, remove and refresh actions change the list and then fire a full tableChanged on the JTable
 * given to setTable, so setTable must be called before any of them and before editing.
 */
package EP.GUI.MAINTAB;

import EP.DATEN.Essenstyp;
import EP.DB.Daten;
import EP.Main;

import java.util.LinkedList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Das TabellenModel für den Essenstyp Filter
 * 
 */
public class TabelleModelFilterEssenstypen extends AbstractTableModel
{
    private Daten tDatenbank;
    private JTable tTabelle;
    private JTable tTabelleGerichte;
    /**
     * A single name, so the table has exactly one column, index 0.
     */
    private String[] stSpaltenName = new String[] { Main.gettSprache().stSpalteMahlzeitDruck };
    private List<String> tEssenstypliste = new LinkedList<String>();

    /**
     * Konstruktor
     * 
     * @param tDB
     */
    public TabelleModelFilterEssenstypen(Daten tDB)
    {
        tDatenbank = tDB;
        // The empty LinkedList from the initializer is replaced here, and the model from now on
        // reads and changes the list object that Daten returns.
        tEssenstypliste = tDatenbank.gettEssenslisteFilterEssenstypListe();
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getRowCount()
     */
    @Override
    public int getRowCount()
    {
        return tEssenstypliste.size();
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    @Override
    public int getColumnCount()
    {
        return stSpaltenName.length;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getColumnName(int)
     */
    @Override
    public String getColumnName(int i)
    {
        return stSpaltenName[i];
    }

    /**
     * Muss gesetzt sein damit die Tabelle editierbar ist
     */
    @Override
    public boolean isCellEditable(int row, int col)
    {
        return true;
    }

    /**
     * Setzt die Tabelle
     * 
     * @param JTable
     *            Tabelle
     */
    public void setTable(JTable tTable)
    {
        // Editing, adding, removing and refreshing all dereference this table, so it has to be set
        // first.
        tTabelle = tTable;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    @Override
    public Object getValueAt(int row, int col)
    {
        Object tReturn;
        // The placeholder entry is returned as it is, without a lookup.
        if (tEssenstypliste.get(row).toString().equalsIgnoreCase(Main.gettSprache().stDATENEssenstyp))
        {
            tReturn = tEssenstypliste.get(row);
        }
        else
        {
            // prüfen ob der Ordner noch existiert
            if (tDatenbank.tHole(tEssenstypliste.get(row).toString(), 9) != null)
            {
                tReturn = tEssenstypliste.get(row);
            }
            else
            {
                // Ordner existiert nicht mehr, also nach dem Zeichnen löschen
                final String stEintrag = tEssenstypliste.get(row);
                // Removal is put on the event queue so the list does not shrink while the table is
                // still painting with the old row count; for this paint the row shows the
                // placeholder text.
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        // Removal by value takes out the first equal string.
                        tEssenstypliste.remove(stEintrag);
                        tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
                    }
                });
                tReturn = Main.gettSprache().stDATENEssenstyp;
            }
        }
        return tReturn;
    }

    /**
     * Methode setzt den Wert einer Zelle
     */
    @Override
    public void setValueAt(Object value, int row, int col)
    {
        // The value must not be null, and an unchanged value does nothing.
        if (!value.equals(tEssenstypliste.get(row)))
        {
            Essenstyp tEssenstyp = (Essenstyp) tDatenbank.tHole((String) value, 9);
            if (tEssenstyp != null)
            {
                // An unknown name is rejected and the row keeps its old text, but the table is
                // still refreshed so the cell shows the stored value again.
                tEssenstypliste.set(row, (String) value);
            }
            tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
        }
        value.equals(Main.gettSprache().stDATENEssenstyp);
    }

    /**
     * Neuen Essenstyp erstellen
     * 
     * @param JTextField
     *            Name des Essenstyp
     */
    public void vNeuerEssenstypErstellen(JTextField tName)
    {
        String tNeuerEssenstyp = new String();
        // An empty entry is appended at the end and opened in the editor, so the name the user
        // types reaches setValueAt and its lookup.
        tEssenstypliste.add(tNeuerEssenstyp);
        tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));

        // Neuen Essenstyp editieren
        tTabelle.scrollRectToVisible(tTabelle.getCellRect(tEssenstypliste
                .indexOf(tNeuerEssenstyp), 0, true));
        tTabelle.editCellAt(tEssenstypliste.indexOf(tNeuerEssenstyp), 0);
        // Neuen Essenstyp mit Cursor
        tName.requestFocus();
    }

    /**
     * Löscht den Essenstyp
     */
    public void vEssenstypEntfernen()
    {
        // Editieren beenden
        if (tTabelle.getCellEditor() != null && tTabelle.isEditing())
        {
            // The edit is cancelled, not stopped, so the editor value is not written into a row
            // whose index is about to change.
            tTabelle.getCellEditor().cancelCellEditing();
        }

        if (tTabelle.getSelectedRow() > -1)
        {
            int[] tEssenstyp = tTabelle.getSelectedRows();
            // Rows are removed from last to first so earlier indices stay valid: with rows {1,3}
            // selected, 3 goes first, then 1. In forward order, removing 1 would shift the old row
            // 4 into index 3.
            for (int i = tEssenstyp.length - 1; i >= 0; i--)
            {
                // With an int argument, List.remove removes by index, not by value.
                tEssenstypliste.remove(tEssenstyp[i]);
            }
        }
        tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
    }

    /**
     * Aktualisiert die Table
     */
    public void vTabelleAktualisieren()
    {
        // Editieren beenden
        if (tTabelle.getCellEditor() != null && tTabelle.isEditing())
        {
            // Stopping the edit commits the editor text through setValueAt before the redraw.
            tTabelle.getCellEditor().stopCellEditing();
        }
        tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
    }

    public List<String> getEssenstypliste()
    {
        // Returns the list the model works on, not a copy.
        return tEssenstypliste;
    }

}
