/*
 * Represents one day cell of a calendar window as a bordered panel whose four quadrants show a
 * warning or error icon, the day number, a meal icon and a shopping icon. Text dropped on an
 * active cell is read either as one plain name or as HTML list items, and each name found in the
 * database is passed to the owning KalenderFensterGui for this cell's date. A right-click popup
 * triggers dish and shopping actions on the owner, and each action ends with the owner refreshing
 * the calendar. A mouse release selects the cell and reports the modifier keys to the owner, so
 * setTag must have stored a date before any drop or selection.
 */
package EP.GUI.MAINTAB;

import EP.DB.Daten;
import EP.GUI.StartGui;
import EP.Main;
import EP.UTIL.Hilfsmethoden;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.StringReader;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class KalenderblattGui extends JPanel implements ActionListener
{
   private KalenderFensterGui tKfGui;

   private JLabel jLabelTagesNummer = new JLabel();
   private JLabel jLabelEssen = new JLabel();
   private JLabel jLabelEinkauf = new JLabel();
   private JLabel jLabelWarnung = new JLabel();

   /**
    * Only the value 2 counts as active: white background, drags accepted and selection or error
    * tinting applied; any other value gives light grey and rejects drops.
    */
   private int aktiv = 0; //2...aktiver Tag (weiß, Drop erlaubt), sonst grau
   private boolean selektiert = false;
   private int fehlerhaft = 0; //0..kein Fehler, 1..Warnung, 2..Fehler
   private int essen = 0; //0..kein Essen, 1 und 2..Essen-Symbol
   private boolean einkauf = false;

   private GridBagConstraints gbc = new GridBagConstraints();

   /**
    * First popup entry, used as a date title; it starts with the owner's calendar date and is
    * retitled to this cell's date each time the cell is selected.
    */
   private JMenuItem tMenu = null;
   private JPopupMenu tPopmenu = new JPopupMenu();

   private Daten tDatenbank;

   /**
    * Set only by setTag with a non-null date, and read by the drop handler, selection and the menu
    * title.
    */
   private Date tDatum;

   public KalenderblattGui (KalenderFensterGui kf, Daten tDB)
   {
      tKfGui = kf;
      tDatenbank = tDB;

      /**
       * drag and drop
       */
      setDropTarget(new DropTarget(this, new DropTargetListener()  
      {
         @Override
         public void dragEnter(DropTargetDragEvent dtde)
         {
         }
         @Override
         public void dragExit(DropTargetEvent dte)
         {
         }
         @Override
         public void dragOver(DropTargetDragEvent dtde)
         {
            // Rejecting here removes drag feedback over inactive cells; drop checks aktiv again on
            // its own.
            if (aktiv != 2)
            {
               dtde.rejectDrag();
            }
         }
         @Override
         public void drop(DropTargetDropEvent dtde)
         {
            try
            {
               if (aktiv == 2)
               {
                  DropTarget dtTarget = (DropTarget) dtde.getSource();
                  // The drop target's component is this panel, so blatt is this cell and its owner
                  // receives the additions.
                  KalenderblattGui blatt = (KalenderblattGui) dtTarget.getComponent();
                  Transferable tr = dtde.getTransferable();
                  DataFlavor[] flavors = tr.getTransferDataFlavors();
                  
                  for (int i = 0; i < flavors.length; i++)
                  {
                     // Only the first text flavor is processed, since the handler returns after
                     // it; if no flavor is text, the loop ends and the drop is rejected.
                     if (flavors[i].isFlavorTextType())
                     {
                        dtde.acceptDrop(dtde.getDropAction());

                        // The cast requires the text reader to be a StringReader; any other reader
                        // type throws, is caught below and ends in rejectDrop.
                        StringReader tStReader = (StringReader) flavors[i].getReaderForText(tr);
                        StringBuilder tSbText = new StringBuilder();
                        char[] text = new char[100];
                        int iGelesen;
                        // Reads in chunks of up to 100 characters until read returns -1, so the
                        // whole dropped text ends up in tSbText.
                        while ((iGelesen = tStReader.read(text, 0, 100)) > 0)
                        {
                           tSbText.append(text, 0, iGelesen);
                        }
                        text = tSbText.toString().toCharArray();
                        
                        int k = 0;
                        int no = 0;
                        int liOrt = 0;
                        do
                        {
                           String stText = new String(text);

                           liOrt = stText.indexOf("<li>", liOrt + 1);
                           // No list item marker, so the whole trimmed text is taken as one name.
                           if (liOrt == -1)
                           {
                        	   //anscheinend kein HTML-Text enthalten
                        	   String stGericht = stText.trim();
                               // The name is looked up with kind 1 first, which adds it as a dish
                               // for tDatum, and otherwise with kind 15, which adds a shopping
                               // entry for tDatum; empty text or a name found under neither kind
                               // is ignored.
                               if (tDatenbank.boIstNameSchonInDB(stGericht, 1) && !stGericht.isEmpty())
                               {
                                  blatt.tKfGui.vFuegeGerichtHinzu(1, tDatum, stGericht);
                               }
                               else if (tDatenbank.boIstNameSchonInDB(stGericht, 15) && !stGericht.isEmpty())
                               {
                            	   blatt.tKfGui.vFuegeEinkaufHinzu(tDatum);
                               }
                           }
                           else
                           {
                              int liEndOrt = 0;
                              do
                              {
                                 // Each item's name runs from just after "<li>" to the next "<";
                                 // for "<ul><li> Pasta </li>" liOrt is 4, liEndOrt is 15, and
                                 // substring(8, 15) trims to "Pasta".
                                 liEndOrt = stText.indexOf("<", liOrt + 4);
                                 if (liEndOrt > 0)
                                 {
                                    String stGericht = stText.substring(liOrt + 4, liEndOrt);
                                    stGericht = stGericht.trim();
                                    // In list mode only names of kind 1 are added; kind 15 is not
                                    // checked here.
                                    if (tDatenbank.boIstNameSchonInDB(stGericht, 1))
                                    {
                                       blatt.tKfGui.vFuegeGerichtHinzu(1, tDatum, stGericht);
                                    }
                                 }
                                 else
                                 {
                                    // No "<" follows the last item, so that unterminated item is
                                    // skipped and the loop stops.
                                    liOrt--;
                                    k += liOrt;
                                    break;
                                 }

                                 // Looks for the next item after the current one; -1 ends the loop
                                 // once no more items remain.
                                 liOrt = stText.indexOf("<li>", liOrt + 1);
                              }
                              while (liOrt > 0);
                           }

                           k += 100;
                        } while (no == 100);
                        // Signals a successful transfer to the drag source, and returning skips
                        // the rejectDrop below.
                        dtde.dropComplete(true);
                        return;
                     }
                  }
               }
            }
            catch (Throwable tExc)
            {
               // Any failure, including a wrong reader type or an I/O error, is printed and falls
               // through to rejectDrop.
               tExc.printStackTrace();
            }
            
            dtde.rejectDrop();
         }
         @Override
         public void dropActionChanged(DropTargetDragEvent dtde)
         {
         }
      }));
      
      // These shared constraints give each label equal weight and full fill, so the four labels
      // split the cell into equal quadrants; only gridx and gridy change per label.
      gbc.gridheight = 1;
      gbc.gridwidth = 1;
      gbc.weightx = 1;
      gbc.weighty = 1;
      gbc.fill = GridBagConstraints.BOTH;
      setLayout(new GridBagLayout());

      setBorder(BorderFactory.createLineBorder(Color.GRAY));
      setBackground(Color.WHITE);
      setOpaque(true);

      // linke obere Ecke
      gbc.gridx = 0;
      gbc.gridy = 0;
      jLabelWarnung.setHorizontalAlignment(JLabel.CENTER);
      add(jLabelWarnung, gbc);

      // rechte obere Ecke
      gbc.gridx = 1;
      gbc.gridy = 0;
      jLabelTagesNummer.setHorizontalAlignment(JLabel.CENTER);
      add(getjLabelTagesNummer(), gbc);

      // linke untere Ecke
      gbc.gridx = 0;
      gbc.gridy = 1;
      jLabelEssen.setHorizontalAlignment(JLabel.CENTER);
      add(jLabelEssen, gbc);

      // rechte untere Ecke
      gbc.gridx = 1;
      gbc.gridy = 1;
      jLabelEinkauf.setHorizontalAlignment(JLabel.CENTER);
      add(jLabelEinkauf, gbc);

      // Builds day.month.year from the owner's calendar, adding 1 because Calendar months start at
      // 0, so March shows as 3.
      tMenu = new JMenuItem(tKfGui.getKalender().get(GregorianCalendar.DAY_OF_MONTH) + "." + (tKfGui.getKalender().get(GregorianCalendar.MONTH) + 1) + "." + tKfGui.getKalender().get(GregorianCalendar.YEAR));
      tPopmenu.add(tMenu);

      tPopmenu.addSeparator();
      // Item texts come from the language object, and actionPerformed compares the action command
      // with the same strings, so each item is dispatched by its label.
      JMenuItem tZufallsgericht = new JMenuItem(Main.gettSprache().stMenuZufallsgerichtErstellen);
      tZufallsgericht.addActionListener(this);
      tPopmenu.add(tZufallsgericht);
      JMenuItem tEinkaufHinzu = new JMenuItem(Main.gettSprache().stMenuEinkaufHinzu);
      tEinkaufHinzu.addActionListener(this);
      tPopmenu.add(tEinkaufHinzu);
      tPopmenu.addSeparator();
      JMenuItem tGerichteLoeschen = new JMenuItem(Main.gettSprache().stMenuGerichteLoeschen);
      tGerichteLoeschen.addActionListener(this);
      tPopmenu.add(tGerichteLoeschen);
      JMenuItem tEinkaufLoeschen = new JMenuItem(Main.gettSprache().stMenuEinkaufLoeschen);
      tEinkaufLoeschen.addActionListener(this);
      tPopmenu.add(tEinkaufLoeschen);

      addMouseListener(new MouseListener()
      {
         @Override
         public void mouseClicked(MouseEvent arg0)
         {
         }
         @Override
         public void mouseEntered(MouseEvent arg0)
         {
         }
         @Override
         public void mouseExited(MouseEvent arg0)
         {
         }
         @Override
         public void mousePressed(MouseEvent arg0)
         {
            // The popup is checked on both press and release because platforms differ in which of
            // the two events is the popup trigger.
            if (arg0.isPopupTrigger())
            {
               tPopmenu.show(arg0.getComponent(), arg0.getX() + 20, arg0.getY() + 10);
            }
         }
         @Override
         public void mouseReleased(MouseEvent arg0)
         {
            // Every release, whatever the button, selects this cell before the popup may appear.
            KalenderblattGui blatt = (KalenderblattGui) arg0.getSource();
            vKalenderblattGuiSelektieren(blatt, arg0);
            if (arg0.isPopupTrigger())
            {
               tPopmenu.show(arg0.getComponent(), arg0.getX() + 20, arg0.getY() + 10);
            }
         }
      });
   }

   public boolean isSelektiert()
   {
      return selektiert;
   }

   public void setSelektiert(boolean selektiert)
   {
      // Selecting sets a blue border, a light cyan background on active cells only, and the menu
      // title from tDatum, which must already be set; deselecting restores the grey border but
      // leaves the background for setAktiv or setFehlerhaft to reset.
      if (selektiert)
      {
         setBorder(BorderFactory.createLineBorder(Color.BLUE));
         if (aktiv == 2)
         {
            setBackground(new Color(210, 255, 255));
         }
         this.selektiert = true;

         GregorianCalendar tZeit = new GregorianCalendar();
         tZeit.setTime(tDatum);
         tMenu.setText(Hilfsmethoden.stLeseDatumKurzAus(tZeit));
      }
      else
      {
         setBorder(BorderFactory.createLineBorder(Color.GRAY));
         this.selektiert = false;
      }
   }

   public int getAktiv()
   {
      return aktiv;
   }

   public void setAktiv(int aktiv)
   {
      // Only 2 gives white; every other value, including 0 and 1, gives light grey.
      if (aktiv == 2)
      {
         setBackground(Color.WHITE);
      }
      else
      {
         setBackground(Color.LIGHT_GRAY);
      }

      this.aktiv = aktiv;
   }

   public JLabel getjLabelTagesNummer()
   {
      return jLabelTagesNummer;
   }

   public void setjLabelTagesNummer(JLabel jLabelTagesNummer)
   {
      this.jLabelTagesNummer = jLabelTagesNummer;
   }

   public int isEssen()
   {
      return essen;
   }

   public void setEssen(int essen)
   {
      this.essen = essen;

      ImageIcon tImageEssen = new ImageIcon("./images/Essen.png");
      // Values 1 and 2 show the same icon; any other value clears text and sets an empty icon. The
      // image path is relative to the working directory and is loaded on each call.
      switch (essen)
      {
      case 1:
      {
         jLabelEssen.setIcon(tImageEssen);
         break;
      }
      case 2:
      {
         jLabelEssen.setIcon(tImageEssen);
         break;

      }
      default: // kein Essen
      {
         jLabelEssen.setText("");
         jLabelEssen.setIcon(new ImageIcon());
         break;
      }
      }
   }

   public boolean isEinkauf()
   {
      return einkauf;
   }

   public void setEinkauf(boolean einkauf)
   {
      this.einkauf = einkauf;

      ImageIcon tImageEinkauf = new ImageIcon("./images/Einkauf.png");
      if (einkauf)
      {
         jLabelEinkauf.setIcon(tImageEinkauf);
      }
      else
      {
         jLabelEinkauf.setIcon(new ImageIcon());
      }
   }

   public int isFehlerhaft()
   {
      return fehlerhaft;
   }

   public void setFehlerhaft(int fehlerhaft)
   {
      this.fehlerhaft = fehlerhaft;

      // 1 shows only the warning icon; 2 shows the error icon and tints active cells orange; any
      // other value removes the icon without resetting the background.
      switch (fehlerhaft)
      {
      case 1: //Warnung
      {
         jLabelWarnung.setIcon(new ImageIcon("./images/WarnungKlein.png"));
         break;
      }
      case 2: //Fehler
      {
         jLabelWarnung.setIcon(new ImageIcon("./images/FehlerKlein.png"));
         if (aktiv == 2)
         {
            setBackground(new Color(255, 190, 100));
         }
         break;
      }
      default: //kein Fehler
      {
         jLabelWarnung.setIcon(null);
         break;
      }
      }
   }

   public void setTag(Date tDatum)
   {
      // A null date clears the day number but keeps the previously stored tDatum.
      if (tDatum != null)
      {
         GregorianCalendar tZeit = new GregorianCalendar();
         tZeit.setTime(tDatum);

         this.tDatum = tDatum;

         jLabelTagesNummer.setText(Integer.toString(tZeit.get(GregorianCalendar.DAY_OF_MONTH)));
      }
      else
      {
         jLabelTagesNummer.setText("");
      }
   }

   @Override
   public void actionPerformed(ActionEvent ae)
   {
      // Passed to vAktualisiereKalender; it is true only after deleting a shopping entry or adding
      // a random dish.
      boolean boEinkaufsFehlerAnzeigen = false;
      
      if (ae.getActionCommand().equals(Main.gettSprache().stMenuGerichteLoeschen))
      {
         // All rows of the day-selection table on the start window are selected before
         // vLoescheGericht runs.
         StartGui.getStartGui().getTagesAuswahlTab().getTabelleTabObenTagesAuswahl().selectAll();
         tKfGui.vLoescheGericht();
      }
      else if (ae.getActionCommand().equals(Main.gettSprache().stMenuEinkaufHinzu))
      {
         tKfGui.vFuegeEinkaufHinzu();
      }
      else if (ae.getActionCommand().equals(Main.gettSprache().stMenuEinkaufLoeschen))
      {
         tKfGui.vLoescheEinkauf();
         boEinkaufsFehlerAnzeigen = true;
      }
      else if (ae.getActionCommand().equals(Main.gettSprache().stMenuIdealeEinkaufstageErmittlen))
      {
         tKfGui.vEinkaufstageErmitteln();
      }
      else if (ae.getActionCommand().equals(Main.gettSprache().stMenuZufallsgerichtErstellen))
      {
    	  tKfGui.vFuegeZufallsgerichtHinzu();
    	  boEinkaufsFehlerAnzeigen = true;
      }
      
      // Runs for every command, including one that matches no branch.
      tKfGui.vAktualisiereKalender(boEinkaufsFehlerAnzeigen);
   }

   public void vKalenderblattGuiSelektieren(KalenderblattGui blatt, MouseEvent tEvent)
   {
      blatt.setSelektiert(true);
      
      // Alt or Ctrl requests multiple selection; Shift requests a range and also implies multiple,
      // so a Shift-click passes true, true and a plain click false, false.
      boolean boMehrfach = tEvent.isAltDown();
      if (!boMehrfach) 
      {
    	  boMehrfach = tEvent.isControlDown();
      }
      
      boolean boIntervall = tEvent.isShiftDown();
      if (boIntervall)
      {
    	  boMehrfach = true;
      }
      
      // The owner decides how the other cells' selection changes.
      blatt.tKfGui.boSelektiereDatum(tDatum, boMehrfach, boIntervall);
   }
}
