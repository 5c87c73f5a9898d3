/*
 * Shows the departments (Abteilung) of one Einkaufsort as a single editable column of names.
 * setTable has to be called first, because every other method works through tTabelle.
 * vSetzeEinkaufsort loads the place's department list and fixes the selection. Adding and deleting
 * go through the Einkaufsort itself and then fire a table change. setValueAt checks each new name
 * against the general department, names already taken and empty input, and marks rejected cells in
 * the renderer. After structural changes the shopping-place tree and the ingredient view are
 * refreshed.
 */
package EP.GUI;

import EP.DATEN.Abteilung;
import EP.DATEN.Einkaufsort;
import EP.DB.Daten;
import EP.GUI.MAINTAB.ZutatGui;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.GUI.RENDERER.BeDoTableCellRenderer;
import EP.Main;

import java.util.LinkedList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Tabellenmodel fuer die Abteilungsliste
 *
 *
 */
public class AbteilungenTabellenModel
    extends AbstractTableModel
{

    /** Spaltennamen */
    private String[ ] stSpaltenNamen =
    {
        Main.gettSprache( ).stAbteilungen
    };
    /** Zugeordnete Tabelle */
    private JTable tTabelle;
    /** Die uebergebene Datenbankreferenz, die verlinkt ist */
    private Daten tDatenbank;
    /**
     * Der Einkaufsort, dessen Abteilungen dargestellt werden sollen
     */
    private Einkaufsort tOrt;
    /** Die angezeigten Abteilungen */
    private List< Abteilung > tAbteilungsliste;
    /** Der CellRenderer markiert fehlerhafte zellen */
    private BeDoTableCellRenderer tCellRenderer;



    /** Konstruktor */
    public AbteilungenTabellenModel( Daten tDB )
    {
        // Starting with an empty list makes getRowCount return 0 until a place is set.
        tAbteilungsliste = new LinkedList< Abteilung >( );
        tDatenbank = tDB;

        // The model keeps its own renderer because setValueAt sets and clears error marks on it
        // and other methods reset it.
        tCellRenderer = new BeDoTableCellRenderer( );
    }



    public boolean isCellEditable( int row, int col )
    {
        // Every cell is editable, so each rename goes through setValueAt.
        return true;
    }



    /**
     * Tabelle wird zugeordnet
     * @param tTabelle auf welche sich bezogen wird
     */
    public void setTable( JTable tTabelle )
    {
        this.tTabelle = tTabelle;
        // Registering the renderer for Object.class makes it draw every cell, so error marks from
        // setValueAt become visible.
        this.tTabelle.setDefaultRenderer( Object.class, tCellRenderer );
    }



    /**
     * Der Einkaufsort wird gesetzt, dessen Abteilungen dann angezeigt werden sollen
     * @param tOrt der Einkaufsort
     */
    public void vSetzeEinkaufsort( Einkaufsort tOrt )
    {
        // The selected row is read before the list is swapped so that, when the same place is
        // shown again, that row can be reselected.
        int iRow = this.tTabelle.getSelectedRow( );
        tAbteilungsliste = tOrt.gettAbteilungen( );
        // Error marks are reset because their row indices refer to the list shown before.
        tCellRenderer.vRuecksetzen( );
        vTabelleAktualisieren( );
        // Places are compared by reference. A different place selects the first row; the same
        // place goes back to the row read above.
        if ( this.tOrt != tOrt )
        {
            tTabelle.getSelectionModel( ).setSelectionInterval( 0, 0 );
        }
        else
        {
            this.tTabelle.getSelectionModel( ).setSelectionInterval( 0, 0 );
            this.tTabelle.getSelectionModel( ).setSelectionInterval( iRow, iRow );
        }
        // The place is stored only after the comparison, so the check above still sees the
        // previous place.
        this.tOrt = tOrt;
    }



    /** Erstellt eine neue Einkaufsabteilung
     * @param tName textfeld, welches nach Abteilungsserstellung den Fokus bekommt
     */
    public void vNeueAbteilungErstellen( JTextField tName )
    {
        // The new department gets the default name from the language set. The following lines look
        // it up by that name to scroll to its row and open the editor.
        this.tOrt.boFuegeAbteilungHinzu( Main.gettSprache( ).stDATENAbteilung );
        // tabelle aktualisieren
        tTabelle.tableChanged( new TableModelEvent( tTabelle.getModel( ) ) );
        // nun in die tabelle scrollen, indem die zeile angezeigt wird, in der unser eintrag ist
        tTabelle.scrollRectToVisible( tTabelle.getCellRect( this.tOrt.gettAbteilungen( ).indexOf(
                this.tOrt.tHoleAbteilung( Main.gettSprache( ).stDATENAbteilung ) ), 0, true ) );
     // nun in den editiereintrag
        this.tTabelle.editCellAt( this.tOrt.gettAbteilungen( ).indexOf(
                this.tOrt.tHoleAbteilung( Main.gettSprache( ).stDATENAbteilung ) ), 0 );
        
        // Focus is handed to the given text field after the editor has been opened.
        tName.requestFocus( );
    }



    /** Entfernt die selektierte Abteilung aus der Liste */
    public void vAbteilungEntfernen( )
    {

        // A running edit is cancelled first so that it cannot write its value back through
        // setValueAt into a row that is about to be removed.
        if ( tTabelle.getCellEditor( ) != null && tTabelle.isEditing( ) )
        {
            tTabelle.getCellEditor( ).cancelCellEditing( );
        }

        if ( tTabelle.getSelectedRow( ) > -1 )
        {
            int[ ] tEinkaufsorte = tTabelle.getSelectedRows( );

            // Rows are handled from the last selected index down to the first. Where a removal
            // shortens the displayed list, the rows still to be handled keep their indices.
            for ( int i = ( tEinkaufsorte.length - 1 ); i >= 0; i-- )
            {
                // Each selected row gets its own confirmation, so three selected rows mean three
                // questions, and a "no" skips only that row.
                LoeschenBestaetigung lb = new LoeschenBestaetigung( tAbteilungsliste.get( tEinkaufsorte[i] ).getStName( ) );
                if ( lb.bWirklichLoeschen( ) )
                {
                    tOrt.boLoescheAbteilung( tAbteilungsliste.get( tEinkaufsorte[i] ).getStName( ), this.tDatenbank );
                }
            }

            tCellRenderer.vRuecksetzen( );
        }

        // The table and the dependent views are refreshed even when no row was selected.
        tTabelle.tableChanged( new TableModelEvent( tTabelle.getModel( ) ) );
        //fenster aktualisieren
        ( StartGui.getStartGui( ) ).getKF( ).vAktualisiereKalender( false );
        ( StartGui.getStartGui( ) ).gettEinkaufsorteClass( ).vAktualisiereEinkaufsortBaum( null, null, null );
        ZutatGui.getZutatGui( ).vAktualisiereEinkaufsort( );
    }



    /** Tabelleninformationen aktualisieren */
    public void vTabelleAktualisieren( )
    {
        // An open editor is cancelled before refreshing so that it does not keep showing a stale
        // value.
        if ( tTabelle.getCellEditor( ) != null && tTabelle.isEditing( ) )
        {
            tTabelle.getCellEditor( ).cancelCellEditing( );
        }

        tTabelle.tableChanged( new TableModelEvent( tTabelle.getModel( ) ) );
    }



    /** Tabellendaten/Auswahl loeschen */
    public void vTabelleLeeren( )
    {
        // The reference is replaced with a new list instead of being cleared, so the list obtained
        // from the Einkaufsort is not emptied.
        tAbteilungsliste = new LinkedList< Abteilung >( );
        tCellRenderer.vRuecksetzen( );
        // With no place stored, the next vSetzeEinkaufsort counts as a new place and selects the
        // first row.
        this.tOrt = null;
        vTabelleAktualisieren( );
    }



    public int getColumnCount( )
    {
        return stSpaltenNamen.length;
    }



    public String getColumnName( int i )
    {
        return stSpaltenNamen[i];
    }



    public int getRowCount( )
    {
        return tAbteilungsliste.size( );
    }



    public Object getValueAt( int row, int col )
    {
        // The column index is ignored because there is only one column.
        return tAbteilungsliste.get( row ).getStName( );
    }



    public void setValueAt( Object value, int row, int col )
    {
        // The cell's error mark is cleared first and set again below only if the input is
        // rejected.
        tCellRenderer.vSetzeFehler( false, row, col );

        // The comparison ignores case, so a change such as "obst" to "Obst" counts as no change
        // and nothing is stored.
        if ( !( ( ( String ) value ).equalsIgnoreCase( tAbteilungsliste.get( row ).getStName( ) ) ) )
        {

            // The general department cannot be renamed. The user only gets a message, and the cell
            // is not marked.
            if ( tAbteilungsliste.get( row ).getStName( ).equalsIgnoreCase( Main.gettSprache( ).stDATENAllgemeineAbteilung ) )
            {
                Fehler tFehler;
                tFehler = new Fehler( Main.gettFehler( ).stUmbenennungsFehler1 + Main.gettSprache( ).stDATENAllgemeineAbteilung
                        + Main.gettFehler( ).stUmbenennungsFehler2, false );
                tFehler.start( );
            }
            // fremdnamen prüfen
            else if ( !( this.tOrt.boIstAbteilungsnameSchonVergeben( ( String ) value ) ) )
            {
                // wenn der name "neue abteilung" heißt, anders behandeln
                if ( !( tAbteilungsliste.get( row ).getStName( ).equalsIgnoreCase( Main.gettSprache( ).stDATENAbteilung ) ) )
                {
                    // ab hier gucken, ob umbenennen oder neu anlegen
                    Object[ ] options = {Main.gettSprache( ).stUmbenennen, Main.gettSprache( ).stNeuAnlegen};
                    // YES renames the row's department and NO adds a new department with the
                    // entered name. Closing the dialog matches neither option, so nothing changes.
                    int n = JOptionPane.showOptionDialog( ( StartGui.getStartGui( ) ), Main.gettSprache( ).stAbteilungUmbenennen,
                            Main.gettSprache( ).stUmbenennenTitel, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
                            options, options[0] );

                    if ( n == JOptionPane.YES_OPTION )
                    {
                        tAbteilungsliste.get( row ).boSetStName( ( String ) value );
                    }
                    else if ( n == JOptionPane.NO_OPTION )
                    {
                        this.tOrt.boFuegeAbteilungHinzu( ( String ) value );
                    }
                }
                else
                {
                    // A row that still has the default name for new departments is renamed
                    // directly, without asking.
                    tAbteilungsliste.get( row ).boSetStName( ( String ) value );
                }
                ( StartGui.getStartGui( ) ).gettEinkaufsorteClass( ).vAktualisiereEinkaufsortBaum( null, null, null );
                ZutatGui.getZutatGui( ).vAktualisiereEinkaufsort( );
            }
            else
            {
                // In this branch a non-empty value gets the name-taken error and an empty value
                // gets the empty-name error. Both mark the cell in the renderer.
                boolean boFalscherName = false;
                boolean boLeererName = false;

                if ( !( ( ( ( String ) value ).equalsIgnoreCase( "" ) ) ) )
                {
                    boFalscherName = true;
                }
                else if ( ( ( ( String ) value ).equalsIgnoreCase( "" ) ) )
                {
                    boLeererName = true;
                }

                if ( boFalscherName )
                {
                    Fehler tFehlerName;
                    tFehlerName = new Fehler( Main.gettFehler( ).stNamensFehler1 + ( String ) value
                            + Main.gettFehler( ).stNamensFehler2, false );
                    tFehlerName.start( );
                    tCellRenderer.vSetzeFehler( true, row, col );
                }
                else if ( boLeererName )
                {
                    Fehler tFehlerName;
                    tFehlerName = new Fehler( Main.gettFehler( ).stLeerFehler, false );
                    tFehlerName.start( );
                    tCellRenderer.vSetzeFehler( true, row, col );
                }
            }
        }
        // The table is always refreshed so that either the new name or the error mark is drawn.
        tTabelle.tableChanged( new TableModelEvent( tTabelle.getModel( ) ) );
    }
}
