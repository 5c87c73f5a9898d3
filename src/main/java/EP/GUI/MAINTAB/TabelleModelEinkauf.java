/*
 * Adapts the database's list of shopping lists to a two-column table of a warning column and a
 * shopping date, shown newest-first by reading the list backwards. The list object is taken once
 * at construction, so later changes show only when vAktualisiereTabelle fires. setTable must run
 * before vAktualisiereTabelle, and before getValueAt can hit an index error.
 */
package EP.GUI.MAINTAB;

import EP.DATEN.Einkaufsliste;
import EP.DB.Daten;
import EP.GUI.TUTORIAL.TutorialWindow;
import EP.Main;
import EP.UTIL.Hilfsmethoden;

import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public class TabelleModelEinkauf extends AbstractTableModel
{
   private String[] stSpaltenNamen =
   { Main.gettSprache().stWarnungen, Main.gettSprache().stEinkauf };
   private Daten tDatenbank;
   private JTable tTabelle = null;
   private JScrollPane tScroll = null;

   private List<Einkaufsliste> tEinkaufsliste = new LinkedList<>();
   
   private TutorialWindow tTutWin = null;
   
   public TabelleModelEinkauf(Daten tDB)
   {
      tDatenbank = tDB;

      tEinkaufsliste = tDatenbank.gettEinkaufslisteListe();
   }

   @Override
   public int getColumnCount()
   {
      return stSpaltenNamen.length;
   }

   @Override
   public String getColumnName(int i)
   {
      return stSpaltenNamen[i];
   }

   @Override
   public int getRowCount()
   {
      return tEinkaufsliste.size();
   }

   @Override
   public Object getValueAt(int row, int col)
   {
      Object tReturn = "";
      try
      {
         switch (col)
         {
         case 0: //Warnungen
         {
            // Rows are read in reverse: with 3 entries row 0 shows index 2; the warning text
            // appears when that entry has no dishes.
            if (tEinkaufsliste.get(getRowCount() - 1 - row).gettGerichteliste().size() == 0)
            {
               tReturn = Main.gettSprache().stTabObenWarnung;
            }
            break;
         }
         case 1: //Einkauf am
         {
            GregorianCalendar tKalender = new GregorianCalendar();
            tKalender.setTime(tEinkaufsliste.get(getRowCount() - 1 - row).gettDatum());
            tReturn = Hilfsmethoden.stLeseDatumKurzAus(tKalender);
            break;
         }
         }
      }
      catch (IndexOutOfBoundsException e)
      {
         tTabelle.clearSelection();
      }

      return tReturn;
   }

   /**
    * aktualisiert die Tabelle
    */
   public void vAktualisiereTabelle()
   {
      // A whole-table event makes the table re-read the row count and every cell.
      tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
   }

   /**
    * setzt Tabelle und Scrollpane und sperrt die Tabelle
    * 
    * @param tTable
    * @param tScrollPane
    */
   public void setTable(JTable tTable, JScrollPane tScrollPane)
   {
      tTabelle = tTable;
      tScroll = tScrollPane;
      // Disabled so rows can be neither selected nor edited.
      tTabelle.setEnabled(false);
   }
}
