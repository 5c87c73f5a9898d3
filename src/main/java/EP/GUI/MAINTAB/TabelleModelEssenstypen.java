/*
 * Backs a one-column editable table of the meal types the dish set through setGericht is linked
 * to, loaded from Daten as GerichtInEssenstyp rows. Renaming a row re-links the dish: the target
 * type is looked up or created, the new link is added, the old link is removed, and the list is
 * reloaded. setTable must run first, because every method uses tTabelle, and the shared renderer
 * keeps the per-cell error marks that setValueAt sets and reloads reset. Rows whose type no longer
 * exists in the database are removed while the table reads their values.
 */
package EP.GUI.MAINTAB;

import EP.DATEN.Essenstyp;
import EP.DATEN.Gericht;
import EP.DATEN.GerichtInEssenstyp;
import EP.DB.Daten;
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
 * Klasse Tabelle der Essenstypen
 * 
 */
public class TabelleModelEssenstypen extends AbstractTableModel
{
    private JTable tTabelle = null;
    private Daten tDatenbank;
    /**
     * Replaced by a new list on each reload rather than modified, apart from the placeholder rows
     * and the rows removed in getValueAt.
     */
    private List<GerichtInEssenstyp> tEssenstypliste = new LinkedList<GerichtInEssenstyp>();
    private String[] stSpaltenNamen = new String[] { Main.gettSprache().stTitelMahlzeiten };
    /**
     * The dish whose links are shown; set by setGericht and used for every reload, and
     * vTabelleAktualisieren skips the reload while it is null.
     */
    Gericht tGericht;
    private BeDoTableCellRenderer tCellRenderer;

    /**
     * Konstruktor
     */
    public TabelleModelEssenstypen(Daten tDB)
    {
        this.tDatenbank = tDB;
        tCellRenderer = new BeDoTableCellRenderer();
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    @Override
    public int getColumnCount()
    {
        return stSpaltenNamen.length;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getColumnName(int)
     */
    @Override
    public String getColumnName(int i)
    {
        return stSpaltenNamen[i];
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
     * @see javax.swing.table.TableModel#isCellEditable(int, int)
     */
    @Override
    public boolean isCellEditable(int row, int col)
    {
        // Every cell is editable, which the JTable needs before it opens an editor on the row
        // started by vNeuerEssenstypErstellen.
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    @Override
    public Object getValueAt(int row, int col)
    {
        Object tReturn = "";
        try
        {
            // A row carrying the localized placeholder type name is shown without a database
            // check; any other name is looked up with code 9 to confirm it still exists.
            if (tEssenstypliste.get(row).gettEssenstyp().getStName().equalsIgnoreCase(Main.gettSprache().stDATENEssenstyp))
            {
                tReturn = tEssenstypliste.get(row).gettEssenstyp().getStName();
            }
            else
            {
                // prüfen ob der Folder noch existiert
                if (tDatenbank.tHole(tEssenstypliste.get(row).gettEssenstyp()
                        .getStName(), 9) != null)
                {
                    tReturn = tEssenstypliste.get(row).gettEssenstyp().getStName();
                }
                else
                {
                    // Folder existiert nicht mehr, also löschen
                    tEssenstypliste.remove(row);
                    tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
                    tReturn = "";
                }
            }
        }
        catch (IndexOutOfBoundsException e)
        {
            // Reads past the end of the list, for example after the removal above, clear the
            // selection and show "".
            tTabelle.clearSelection();
        }
        return tReturn;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
     */
    @Override
    public void setValueAt(Object value, int row, int col)
    {
        tCellRenderer.vSetzeFehler(false, row, col);

        // The name comparison ignores case, so an unchanged or only re-capitalized name skips
        // straight to the refresh at the end.
        if (!((String) value).equalsIgnoreCase(tEssenstypliste.get(row).gettEssenstyp().getStName()))
        {
            // An unknown non-empty name creates the type under its trimmed name and refreshes the
            // type tree. An empty name that the lookup does not find leaves tEssenstyp null and
            // leads to the empty-name error.
            Essenstyp tEssenstyp = (Essenstyp) tDatenbank.tHole((String) value, 9);
            if (tEssenstyp == null && !((String) value).equals(""))
            {
                tEssenstyp = (Essenstyp) tDatenbank
                        .tFuegeHinzu(((String) value).trim(), 9);
                StartGui.getStartGui().gettEssenstypenClass().vAktualisiereEssenstypBaum(
                        null, null);
                
                // Tutorial
                StartGui.getStartGui().boStarteTutorial(
                        Main.gettTutorial().stGerichtNeueMahlzeit);
            }
            if (tEssenstyp != null)
            {
                // The new link is added first, and the old one is deleted only when that add
                // returns non-null, so a failed add leaves the dish linked to its old type.
                GerichtInEssenstyp tEssenstypWechsel = tDatenbank
                        .tFuegeGerichtInEssenstypHinzu(tEssenstypliste.get(row)
                                .gettGericht().getStName(), tEssenstyp.getStName());

                if (tEssenstypWechsel != null)
                {

                    tDatenbank.boLoescheVerknüpfung(tEssenstypliste.get(row)
                            .gettGericht().getStName(), tEssenstypliste.get(row)
                            .gettEssenstyp().getStName(), 10);
                    tEssenstypliste = tDatenbank.tHoleEssenstypenInGerichtListe(tGericht);
                }
            }
            else
            {
                Fehler tFehlerName = new Fehler(Main.gettFehler().stLeerFehler, false);
                tFehlerName.start();
                tCellRenderer.vSetzeFehler(true, row, col);
            }
        }
        // notwendig um den Renderer neu zu setzen
        tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
        // This runs on every path, including an unchanged name and the error path.
        UpdateGUI.vUpdateGerichtKategorieMahlzeit();
    }

    /**
     * Setzt den Renderer für die Tabelle
     * 
     * @param JTable Tabelle die gesetzt werden soll
     */
    public void setTable(JTable tTable)
    {
        tTabelle = tTable;
        tTabelle.setDefaultRenderer(Object.class, tCellRenderer);
    }

    /**
     * Aktualisiert die Essenstypliste basierend auf dem übergebenen Gericht
     * 
     * @param tDB
     *            Datenbank auf die zugegriffen werden soll
     * @param tGericht
     *            Gericht basierend auf eingelesen wird
     */
    public void setGericht(Daten tDB, Gericht tGericht)
    {
        // Editor beenden
        if (tTabelle.getCellEditor() != null && tTabelle.isEditing())
        {
            // Editing is cancelled before the list is swapped, so a pending edit is not written by
            // row index into the list of a different dish.
            tTabelle.getCellEditor().cancelCellEditing();
        }
        tDatenbank = tDB;
        this.tGericht = tGericht;
        tCellRenderer.vRuecksetzen();
        // Error marks are reset just before, since row indices now belong to the new dish's list.
        tEssenstypliste = tDatenbank.tHoleEssenstypenInGerichtListe(tGericht);
    }

    /**
     * Erstellt einen neuen Essenstyp
     * 
     * @param tGericht
     *            Gericht
     * @param tName
     *            JTextField
     */
    public void vNeuerEssenstypErstellen(Gericht tGericht, JTextField tName)
    {
        // The placeholder row exists only in memory; its cell is opened in the editor, and the
        // name typed there is handled by setValueAt, which creates and links the type.
        Essenstyp tNeuerEssenstyp = new Essenstyp();
        GerichtInEssenstyp tGerichtEssenstypNeu = new GerichtInEssenstyp(tGericht,
                tNeuerEssenstyp);
        tEssenstypliste.add(tGerichtEssenstypNeu);
        tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));

        // Neuen Essenstyp editieren
        tTabelle.scrollRectToVisible(tTabelle.getCellRect(tEssenstypliste
                .indexOf(tGerichtEssenstypNeu), 0, true));
        tTabelle.editCellAt(tEssenstypliste.indexOf(tGerichtEssenstypNeu), 0);
        // Neuen Essenstyp mit Cursor
        tName.requestFocus();
    }

    /**
     * Methode um den Essenstyp zu entfernen
     */
    public void vEssenstypEntfernen()
    {
        // Editor beenden
        if (tTabelle.getCellEditor() != null && tTabelle.isEditing())
        {
            tTabelle.getCellEditor().cancelCellEditing();
        }
        if (tTabelle.getSelectedRow() > -1)
        {
            tCellRenderer.vRuecksetzen();
            // The loop only deletes database links and never changes the in-memory list, so the
            // selected indices stay valid; the reload after the loop replaces the list.
            int[] tEssenstypen = tTabelle.getSelectedRows();
            for (int i = tEssenstypen.length - 1; i >= 0; i--)
            {
                tDatenbank.boLoescheVerknüpfung(tEssenstypliste.get(tEssenstypen[i])
                        .gettGericht().getStName(), tEssenstypliste.get(tEssenstypen[i])
                        .gettEssenstyp().getStName(), 10);
            }
        }
        // Anzeigen aktualisieren
        tEssenstypliste = tDatenbank.tHoleEssenstypenInGerichtListe(tGericht);
        // After the reload the type tree and the day-selection table are refreshed too, because
        // both show dish-to-type links.
        tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
        
        // Akualisiere Gerichte & Mahlzeiten
        StartGui.getStartGui().gettEssenstypenClass().vAktualisiereEssenstypBaum(null,
                null);
        // Update Tabelle
        StartGui.getStartGui().getTagesAuswahlTab().getTabelleModelTabObenTagesAuswahl()
                .vTabelleAktualisieren();
    }

    /**
     * Methode um die Table zu aktualisieren
     */
    public void vTabelleAktualisieren()
    {
        if (tTabelle.getCellEditor() != null)
        {
            tTabelle.isEditing();
        }

        // Without a dish the list is not reloaded, and only the change event below is fired.
        if (tGericht != null)
        {
            tEssenstypliste = tDatenbank.tHoleEssenstypenInGerichtListe(tGericht);
        }

        tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
    }

    /**
     * Liefert die Essenstyp Liste
     * 
     * @return List<GerichtInEssenstyp>
     */
    public List<GerichtInEssenstyp> gettEssenstypliste()
    {
        // The live list is returned, not a copy.
        return tEssenstypliste;
    }

    /**
     * Tabelle leeren, wenn nicht alle Mahlzeiten selektiert sind
     */
    public void vTabelleLeeren()
    {
        // Editor beenden
        if (tTabelle.getCellEditor() != null && tTabelle.isEditing())
        {
            tTabelle.getCellEditor().cancelCellEditing();
        }
        // A new empty list is assigned rather than clearing the old one, so a list previously
        // returned by gettEssenstypliste keeps its content.
        tEssenstypliste = new LinkedList<GerichtInEssenstyp>();
        tCellRenderer.vRuecksetzen();
        tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
    }
}
