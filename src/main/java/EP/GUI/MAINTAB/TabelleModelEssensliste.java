/*
 * Backs a four-column Swing table of dishes planned for the dates currently selected in the
 * calendar component reached through StartGui, showing date, dish name, person count and meal
 * type. vAktualisiereEssensliste loads the rows from Daten. Date and dish edits write to the
 * database and then reload the rows. Person-count and meal-type edits are set on the row objects
 * directly. setTable must be called before any method that fires table events, because tTabelle
 * starts null and the shared BeDoTableCellRenderer, which keeps the per-cell error marks set by
 * setValueAt, is installed there.
 */
package EP.GUI.MAINTAB;

import EP.DATEN.Essenstyp;
import EP.DATEN.Gericht;
import EP.DATEN.GerichtAufEssensliste;
import EP.DB.Aenderung;
import EP.DB.Daten;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.GUI.RENDERER.BeDoTableCellRenderer;
import EP.GUI.StartGui;
import EP.Main;
import EP.UTIL.Hilfsmethoden;
import EP.UTIL.UpdateGUI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Klasse die das TabellenModel der Essensliste beinhaltet
 * 
 */
public class TabelleModelEssensliste extends AbstractTableModel
{
    /**
     * Null until setTable runs; every method that fires events, reads the selection or clears it
     * dereferences this field.
     */
    private JTable tTabelle = null;
    private Daten tDatenbank;
    /**
     * The array length fixes the column count at four, and its order (date, dish, persons, meal
     * type) must match the case numbers 0 to 3 used in isCellEditable, getValueAt and setValueAt.
     */
    private String[] stSpaltenNamen = new String[] { Main.gettSprache().stSpalteDatum,
            Main.gettSprache().stSpalteGericht, Main.gettSprache().stSpaltePersonenanzahl,
            Main.gettSprache().stTitelMahlzeiten };
    /**
     * Replaced by a new list on every reload rather than cleared, so a list obtained earlier
     * through gettGerichteListe no longer reflects the table after a reload.
     */
    private List<GerichtAufEssensliste> tGerichteListe = new LinkedList<GerichtAufEssensliste>();
    private BeDoTableCellRenderer tCellRenderer;

    /**
     * Konstruktor
     */
    public TabelleModelEssensliste(Daten tDB)
    {
        this.tDatenbank = tDB;
        tCellRenderer = new BeDoTableCellRenderer();
    }

    /**
     * Bestimmt ob eine Zelle editierbar ist oder nicht. Datum, Gericht, Personenanzahl und
     * Essenstyp sind immer editierbar
     * 
     * @param row
     * @param col
     * @return boolean
     */
    @Override
    public boolean isCellEditable(int row, int col)
    {
        // Every case from 0 to 3 returns true, so only a column index outside that range yields
        // false.
        boolean boReturn = false;
        switch (col)
        {
        // Datum
            case 0:
                boReturn = true;
                break;
            // Gerichte
            case 1:
                boReturn = true;
                break;
            // Personenanzahl
            case 2:
                boReturn = true;
                break;
            // Essenstyp
            case 3:
                boReturn = true;
                break;
        }
        return boReturn;
    }

    /**
     * Aktualisiert die Essensliste mit allen Gerichten für das selektierte Datum
     * 
     */
    public void vAktualisiereEssensliste()
    {
        // Rows are fetched for the single selected date together with the calendar's multiple
        // selection; the third argument is always passed as null here.
        tGerichteListe = tDatenbank.tHoleEssensliste(
                StartGui.getStartGui().getKF().tHoleSelektiertesDatum(), StartGui
                        .getStartGui().getKF().gettMehrfachSelektion(), null);
        // Error marks are kept per row and column, so they are cleared because the row indices no
        // longer refer to the same entries after a reload.
        tCellRenderer.vRuecksetzen();
        // A whole-table event makes the JTable ask for the row count and every cell again.
        tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));

        // The first row is selected only when rows exist, because setRowSelectionInterval(0, 0) on
        // an empty table throws IllegalArgumentException.
        if (tTabelle.getRowCount() > 0)
        {
            tTabelle.setRowSelectionInterval(0, 0);
        }
    }

    /**
     * Fragt die Anzahl der Gerichte am Tag ab
     * 
     * @return int Anzahl der Gerichte
     */
    @Override
    public int getRowCount()
    {
        return tGerichteListe.size();
    }

    /**
     * Fragt die Anzahl der Spalten ab
     * 
     * @return int Anzahl der Spalten
     */
    @Override
    public int getColumnCount()
    {
        return stSpaltenNamen.length;
    }

    /**
     * Stellt die Namen der Spalten bereit
     * 
     * @param i
     * @return String Name der Spalte i
     */
    @Override
    public String getColumnName(int i)
    {
        return stSpaltenNamen[i];
    }

    /**
     * Speichert den neuen Wert in die Datenbank. Dabei müssen die einzelnen Teile der Essensliste
     * Zeile editiert werden.
     * 
     * @param value
     * @param row
     * @param col
     */
    @Override
    public void setValueAt(Object value, int row, int col)
    {
        // Becomes true as soon as a date edit is attempted or a dish name really changes, and is
        // handed to vUpdateGerichtEssensplan at the end; person-count and meal-type edits pass
        // false.
        boolean boEinkaufsFehlerAnzeigen = false;
        // Any earlier mark on this cell is cleared first, and the error branches below set it
        // again, so only the latest attempt decides how the cell is drawn.
        tCellRenderer.vSetzeFehler(false, row, col);

        switch (col)
        {
            // Datum
            case 0:
                // Lenient parsing is off, so an impossible day such as the 31st of a 30-day month
                // raises ParseException instead of rolling over into the next month.
                SimpleDateFormat tDT = new SimpleDateFormat("dd.MM.yy");
                tDT.setLenient(false);

                try
                {
                    boEinkaufsFehlerAnzeigen = true;
                    Date tDatumNeu = tDT.parse(value.toString());
                    // Only a date that differs from the stored one triggers the move; re-entering
                    // the same date leaves the database untouched.
                    if (tGerichteListe.get(row).gettDatum().compareTo(tDatumNeu) != 0)
                    {
                        // A move is a delete followed by an add, using the same meal type and dish
                        // name; the person count is copied from the old in-memory row, which still
                        // exists because the list is reloaded only after the copy.
                        tDatenbank.boLoescheGerichtVonEP(tGerichteListe.get(row)
                                .gettDatum(), stHoleEssenstypName(tGerichteListe.get(row)),
                                tGerichteListe.get(row).gettGericht().getStName());
                        GerichtAufEssensliste tNeu = tDatenbank
                                .tFuegeGerichtZuEPHinzu(tDatumNeu, stHoleEssenstypName(
                                        tGerichteListe.get(row)), tGerichteListe.get(
                                        row).gettGericht().getStName());
                        tNeu.setsPersonenzahl(tGerichteListe.get(row).getsPersonenzahl());
                        // The list is reloaded because the moved entry may now fall outside, or
                        // newly inside, the selected dates.
                        tGerichteListe = tDatenbank.tHoleEssensliste(StartGui
                                .getStartGui().getKF().tHoleSelektiertesDatum(),
                                StartGui.getStartGui().getKF().gettMehrfachSelektion(),
                                null);
                    }
                }
                catch (ParseException e)
                {
                    // An unparsable date shows the invalid-date message and marks the cell as
                    // faulty; the database is not touched.
                    Fehler tFehlerDatum = new Fehler(Main.gettFehler().stUngültigesDatum,
                            false);
                    tFehlerDatum.start();
                    tCellRenderer.vSetzeFehler(true, row, col);
                }

                break;
            // Gericht
            case 1:
                // The comparison ignores case, so changing only capitalization, for example "Soup"
                // to "soup", counts as no change and nothing is saved.
                if (!((String) value).equalsIgnoreCase(tGerichteListe.get(row).gettGericht()
                        .getStName()))
                {
                    Gericht tGericht;
                    boolean boNachfolgeAenderung = false;
                    boEinkaufsFehlerAnzeigen = true;
                    String stEssenstyp = null;
                    // Date and meal type are captured before the old entry is deleted, because the
                    // row object is later replaced by the reload.
                    Date tDatum = tGerichteListe.get(row).gettDatum();
                    stEssenstyp = stHoleEssenstypName(tGerichteListe.get(row));

                    // The old entry is deleted only when its name differs from the language's
                    // placeholder dish name and the new text is not empty; with empty text the old
                    // entry stays and the lookup below runs on "".
                    if (!tGerichteListe.get(row).gettGericht().getStName()
                            .equalsIgnoreCase(Main.gettSprache().stDATENGericht)
                            && !((String) value).equals(""))
                    {
                        // Altes Gericht löschen
                        tDatenbank.boLoescheGerichtVonEP(tGerichteListe.get(row).gettDatum(),
                                stHoleEssenstypName(tGerichteListe.get(row)),
                                tGerichteListe.get(row).gettGericht().getStName());
                    }
                        // neues Gericht hinzufuegen
                        tGericht = (Gericht) tDatenbank.tHole((String) value, 1);
                        // An existing dish is added on the same date; the old meal type is kept
                        // only if the link lookup with code 10 finds the new dish linked to that
                        // type, otherwise the entry is added without a type.
                        if (tGericht != null)
                        {
                            // Prüfen ob beim alten Gericht ein Essenstyp
                            // eingetragen ist
                            if (tGerichteListe.get(row).gettEssenstyp() != null)
                            {
                                // Prüfen ob das neue Gericht eine
                                // Verknüpfung mt dem Essenstyp hat
                                if (tDatenbank
                                        .tHoleVerknüpfung(tGericht.getStName(),
                                                stEssenstyp, 10) == null)
                                {
                                    // Verknutz des neuen Gerichts mit dem
                                    // Essenstyp existiert nicht also keinen
                                    // Essenstyp setzen
                                    stEssenstyp = null;
                                }
                            }
                            // stEssenstyp is null here either because the row had no meal type or
                            // because the link check above cleared it.
                            if (stEssenstyp != null)
                            {
                                tDatenbank.tFuegeGerichtZuEPHinzu(tDatum, stEssenstyp, tGericht
                                        .getStName());
                            }
                            else
                            {
                                tDatenbank.tFuegeGerichtZuEPHinzu(tDatum, null, tGericht
                                        .getStName());
                            }
                        }
                        else
                        {
                            // gericht existiert nicht, falls gericht nicht
                            // leer, hinzufügen
                            if (!((String) value).equals(""))
                            {
                                // An unknown non-empty name creates the dish under its trimmed
                                // name and plans it without a meal type. The change check at the
                                // top compares the untrimmed text.
                                Gericht tGerichtNeu = (Gericht) tDatenbank.tFuegeHinzu(((String) value)
                                        .trim(), 1);
                                tDatenbank
                                        .tFuegeGerichtZuEPHinzu(tDatum, null, tGerichtNeu
                                                .getStName());
                                UpdateGUI.vUpdateGerichtAenderung(tGerichtNeu.getStName());
                            }
                        }
                    
                    // Neue Essensliste mit Änderung erstellen
                    tGerichteListe = tDatenbank.tHoleEssensliste(StartGui
                            .getStartGui().getKF().tHoleSelektiertesDatum(), StartGui
                            .getStartGui().getKF().gettMehrfachSelektion(), null);
                }
                break;
            // Personenzahl
            case 2:
                try
                {
                    // parseShort accepts -32768 to 32767: text such as "abc" or "40000" throws and
                    // reaches the catch below, while "-2" parses but fails the check below; zero
                    // is accepted.
                    short sAnzahl = Short.parseShort((String) value);
                    if (sAnzahl >= 0)
                    {
                        // The count is stored on the row object; no Daten method is called for it
                        // in this method.
                        tGerichteListe.get(row).setsPersonenzahl(sAnzahl);
                        // Tutorial zur Personenanzahl starten
                        StartGui.getStartGui().boStarteTutorial(
                                Main.gettTutorial().stPersonenanzahlAendern);
                    }
                    else
                    {
                        Fehler tZahlenFehler = new Fehler(Main.gettFehler()
                                .stGanzzahlenFehler, false);
                        tZahlenFehler.start();
                        tCellRenderer.vSetzeFehler(true, row, col);
                    }

                }
                catch (Exception e)
                {
                    // Any exception, including a ClassCastException if the editor delivers no
                    // String, produces the same integer error and cell mark.
                    Fehler tZahlenFehler = new Fehler(Main.gettFehler().stGanzzahlenFehler,
                            false);
                    tZahlenFehler.start();
                    tCellRenderer.vSetzeFehler(true, row, col);
                }
                break;
            // Essenstyp
            case 3:
                // prüfen ob das Gericht eine Verknüpfung mit dem neuen
                // Essenstyp haben
                if (tDatenbank.tHoleVerknüpfung(tGerichteListe.get(row).gettGericht()
                        .getStName(), (String) value, 10) != null)
                {
                    // The type is set only if the dish is linked to it (link lookup code 10); the
                    // object comes from the lookup with code 9, whose result is cast to Essenstyp.
                    tGerichteListe.get(row).settEssenstyp(
                            (Essenstyp) tDatenbank.tHole((String) value, 9));
                }
                else
                {
                    // The message is built from three localized fragments wrapped around the dish
                    // name and the rejected type name.
                    Fehler tVerknüpfungFehler = new Fehler(
                            Main.gettFehler().stVerknüpfungGerichtEssenstypFehler1
                                    + tGerichteListe.get(row).gettGericht().getStName()
                                    + Main.gettFehler()
                                            .stVerknüpfungGerichtEssenstypFehler2
                                    + ((String) value) + Main.gettFehler()
                                    .stVerknüpfungGerichtEssenstypFehler3, false);
                    tVerknüpfungFehler.start();
                    tCellRenderer.vSetzeFehler(true, row, col);
                }
                break;
        }

        // This event is fired on every path, including errors, so the renderer's new marks and any
        // reloaded rows appear.
        tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
        UpdateGUI.vUpdateGerichtEssensplan(boEinkaufsFehlerAnzeigen);
    }

    /**
     * Gibt einen bestimmten Wert zurück
     * 
     * @param row
     * @param col
     * @return Object
     */
    @Override
    public Object getValueAt(int row, int col)
    {
        // The empty-string default is what a row without a meal type shows in column 3.
        Object tReturn = "";
        try
        {
            switch (col)
            {
            // Datum
                case 0:
                    GregorianCalendar tKalender = new GregorianCalendar();
                    // The Date is wrapped in a calendar for the short-date helper; edits to this
                    // column are parsed back with the pattern dd.MM.yy in setValueAt.
                    tKalender.setTime(tGerichteListe.get(row).gettDatum());
                    tReturn = Hilfsmethoden.stLeseDatumKurzAus(tKalender);
                    break;
                // Gericht
                case 1:
                    tReturn = tGerichteListe.get(row).gettGericht().getStName();
                    break;
                // Personenanzahl
                case 2:
                    tReturn = tGerichteListe.get(row).getsPersonenzahl();
                    break;
                // Essenstyp
                case 3:
                    if (tGerichteListe.get(row).gettEssenstyp() != null)
                    {
                        tReturn = tGerichteListe.get(row).gettEssenstyp().getStName();
                    }
                    break;
            }
        }
        catch (IndexOutOfBoundsException e)
        {
            // If the JTable asks for a row the list no longer has, the selection is cleared and ""
            // is returned instead of propagating the exception.
            tTabelle.clearSelection();
        }
        return tReturn;
    }

    /**
     * Setzt den CellRenderer für die Tabelle.
     * 
     * @param JTable Tabelle
     */
    public void setTable(JTable tTable)
    {
        tTabelle = tTable;
        // AbstractTableModel reports Object.class for every column unless overridden, so this
        // renderer draws all four columns.
        tTabelle.setDefaultRenderer(Object.class, tCellRenderer);
    }

    /**
     * Diese Methode entfernt alle in der Tabelle markierten Gerichte. Es können mehrer Gerichte
     * entfernt werden
     */
    public void vGerichtEntfernen()
    {
        if (tTabelle.getSelectedRow() > -1)
        {
            // Änderungseintrag in DB
            new Aenderung(5, 2, false, tDatenbank);
            
            // getSelectedRows returns ascending indices, and the loop removes from the highest
            // down: with rows 1 and 3 selected, removing 3 first leaves index 1 still pointing at
            // the right entry.
            int[] tGerichte = tTabelle.getSelectedRows();
            for (int i = tGerichte.length - 1; i >= 0; i--)
            {
                // Gericht aus DB entfernen
                tDatenbank.boLoescheGerichtVonEP(tGerichteListe.get(tGerichte[i]).gettDatum(),
                        stHoleEssenstypName(tGerichteListe.get(tGerichte[i])),
                        tGerichteListe.get(tGerichte[i]).gettGericht().getStName());
                // aus Einkaufsliste entfernen
                StartGui.getStartGui().getKF().vLoescheGericht(
                        tGerichteListe.get(tGerichte[i]).gettGericht().getStName());
                // aus eigener Liste entfernen
                tGerichteListe.remove(tGerichte[i]);
            }
        }
        // Tabelle aktualisieren
        vAktualisiereEssensliste();
        // Einkaufsliste aktualisieren
        UpdateGUI.vUpdateGerichtEssensplan(false);
    }

    /**
     * vNeuesGerichtErstellen - Diese Methode erstellt ein neues, leeres Gericht und fügt es der
     * Essensliste hinzu
     * 
     * @param tDatum
     *            Date
     */
    public void vNeuesGerichtErstellen(Date tDatum)
    {
        // Without a date the last entry of the calendar's multiple selection is used; an empty
        // selection would make get(-1) throw IndexOutOfBoundsException.
        if (tDatum == null)
        {
            // Letztes Auswahl Tag nehmen falls das Datum nicht uebergeben
            // wurde.
            tDatum = StartGui.getStartGui().getKF().gettMehrfachSelektion().get(
                    StartGui.getStartGui().getKF().gettMehrfachSelektion().size() - 1);
        }

        // The new row exists only in memory here; nothing is written to Daten until a dish name is
        // entered in column 1 and setValueAt handles it.
        Gericht tNeuesGericht = new Gericht();
        GerichtAufEssensliste tNeuesGerichtAufEL = new GerichtAufEssensliste(tDatum,
                tNeuesGericht);

        // The creation date is set from the current time through the Hilfsmethoden calendar
        // helper.
        Date tHeute = new Date();
        Calendar kalender = Hilfsmethoden.tErstelleNeuenKalender(tHeute);
        tNeuesGerichtAufEL.settDatumErstellung(kalender.getTime());

        // The person count defaults to the value in the settings, and the meal type to the general
        // type looked up by its localized name.
        tNeuesGerichtAufEL.setsPersonenzahl(tDatenbank.gettEinstellungen()
                .getsStandardPersonenzahl());
        tNeuesGerichtAufEL.settEssenstyp((Essenstyp) tDatenbank.tHole(Main.gettSprache().stDATENAllgemeinerEssenstyp,
                9));

        tGerichteListe.add(tNeuesGerichtAufEL);

        tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));

    }

    /**
     * Holt ein Gericht an einem bestimmten tDatum, da ein Gericht an mehreren Tagen in der
     * Essensliste auftauchen kann
     * 
     * @param stGericht
     * @param tDatum
     * @return GerichtAufEssensliste
     */
    public GerichtAufEssensliste tHoleGerichtAnDatum(String stGericht, Date tDatum)
    {
        // The scan matches the name ignoring case and the date by exact Date equality, and stops
        // at the first hit; if nothing matches, iIndex ends equal to the size (for example 3 for
        // three rows), which selects null.
        int iIndex = 0;

        for (iIndex = 0; iIndex < tGerichteListe.size(); iIndex++)
        {
            if (tGerichteListe.get(iIndex).gettGericht().getStName().equalsIgnoreCase(
                    stGericht))
            {
                if (tGerichteListe.get(iIndex).gettDatum().equals(tDatum))
                {
                    break;
                }
            }
        }
        if (iIndex == tGerichteListe.size())
        {
            return null;
        }
        else
        {
            return tGerichteListe.get(iIndex);
        }
    }

    /**
     * Returns null for rows without a meal type, and that null is what the Daten delete and add
     * calls receive.
     */
    private String stHoleEssenstypName(GerichtAufEssensliste tEintrag)
    {
        return tEintrag.gettEssenstyp() != null ? tEintrag.gettEssenstyp().getStName() : null;
    }

    /**
     * The live list is returned, so changes by the caller affect the rows the table shows until
     * the next reload.
     */
    public List<GerichtAufEssensliste> gettGerichteListe()
    {
        return tGerichteListe;
    }
}
