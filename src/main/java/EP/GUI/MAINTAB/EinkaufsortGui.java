package EP.GUI.MAINTAB;

import EP.DATEN.Abteilung;
import EP.DATEN.Einkaufsort;
import EP.DB.Daten;
import EP.GUI.AbteilungenTabellenModel;
import EP.GUI.LISTENER.FehlerKeyListener;
import EP.GUI.LISTENER.TabellenFocusListener;
import EP.GUI.LoeschenBestaetigung;
import EP.GUI.MAINTAB.RECHTS.Einkaufsorte;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.GUI.StartGui;
import EP.GUI.VORAUSWAHL.TextFieldAuswahl;
import EP.Main;
import EP.UTIL.Hilfsmethoden;
import EP.UTIL.Konstanten;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

// diese Klasse stellt alle Werte dar, die zu einem bestimmten Einkaufsort, der im Baum ausgewaehlt wurde, gehoeren.
public class EinkaufsortGui extends JPanel
{
  private JLabel tName;
  private JLabel tVerfuegbarkeit;
  private JTextField tNametxt;
  private JPanel tButtonTabelle;
  private JPanel tTage;
  private JPanel tButtonPanel;
  private JPanel tButtonZutatNonFood;
  private JPanel tButtonNeuLoeschen;
  private JTable tTabelleAbteilungen;
  private JTable tTabelleZutatenNonFood;
  private AbteilungenTabellenModel tAbteilungenModel;
  private TabelleModelZutatenNonFood tTabelleModelZutatenNonFood;
  private GridBagConstraints gbc = new GridBagConstraints();
  private Daten tDatenbank;
  private Einkaufsort tOrt;
  private JButton tNeu, tLoeschen; 
  private JScrollPane tScrollAbteilungen;
  private JScrollPane tScrollZutatenNonFood;
  private JTree tBaum;
  private DefaultMutableTreeNode tEinkaufsortRootNode;
  private DefaultTreeModel      tEinkaufsortTreeModel;
  private boolean boGueltigerOrt = false;
  private Einkaufsorte tEinkaufsorteFenster;
  private static EinkaufsortGui tEinkaufsortGui;
  private TextFieldAuswahl tSuchfensterZutatNonFood;
  private Insets tLinkerRand = new Insets(0, 10, 0, 0);
  private Insets tRechterRand = new Insets(0, 0, 0, 10);
  private Insets tDefaultInsets = new Insets(0,0,0,0);
  JTextField tAbteilungsFeld = new JTextField();
  private boolean boUmbenennungNachgefragt = false; // verhindert, dass waehrend der Rueckfrage beim Umbenennen erneut nachgefragt wird
  private StartGui tStart;
  
  /**
   * EinkaufsortGui - constructor
   */
  public EinkaufsortGui( Einkaufsorte tEinkaufsortBaum, Daten tDB, Einkaufsorte tOrteFenster, StartGui tStartfenster)
  {
    // The static reference always points to the last instance created; getEinkaufsortGui returns
    // it.
    tEinkaufsortGui = this;
    this.setLayout( new GridBagLayout());
    tBaum = tEinkaufsortBaum.getEinkaufsortBaum();
    tEinkaufsortRootNode = tEinkaufsortBaum.gettEinkaufsortRootNode();
    tEinkaufsortTreeModel = tEinkaufsortBaum.gettEinkaufsortTreeModel();
    tOrt = null; // noch kein Einkaufsort ausgewaehlt
    tDatenbank = tDB;
    tEinkaufsorteFenster = tOrteFenster;
    tStart = tStartfenster;
    tBaum.addTreeSelectionListener(new TreeSelectionListener()
    {
       public void valueChanged(TreeSelectionEvent e)
       {
         // Moving focus out of the name field fires its focusLost, so an edited name is checked
         // before the new selection is read. If the field does not have focus it gets it here, so
         // that leaving it later triggers the check.
         if( tNametxt.hasFocus())
         {
           tTabelleAbteilungen.requestFocusInWindow(); // damit die Pruefung des Namens laeuft
         }
         else
         {
           tNametxt.requestFocusInWindow();
         }
        // vWerteAuslesen is deferred with invokeLater so that the focus-lost event caused above
        // runs first. That event calls vPruefeNamensfeld while tOrt and the name field still hold
        // the previous place. vWerteAuslesen starts with vLeerSetzen, which would wipe both before
        // the check could see them.
        SwingUtilities.invokeLater( new Runnable()
        {
          public void run()
          {
        	vWerteAuslesen();
          }
        });
      }
    });// wird aufgerufen, wenn im Baum ein anderer Einkaufsort ausgewaehlt wurde
    vOberflaecheInitialisieren();
    vFensterAufbau();
    vWerteAuslesen();
    
  } 
      
  /**
   * Erzeuge die Felder, mit denen die Nutzdaten bearbeitet werden koennen und die Labels
   */
  public void vOberflaecheInitialisieren()
  {
    tName = new JLabel(Main.gettSprache().stName);
    
    tNametxt = new JTextField();
    tNametxt.addFocusListener( new FocusListener()
    {
        public void focusGained( FocusEvent arg0)
        {
            // hier ist nichts zu tun
        }
        
        public void focusLost( FocusEvent arg0)
        {
            vPruefeNamensfeld();
        }
    });
    tNametxt.addKeyListener( new FehlerKeyListener());
    
    tNametxt.addKeyListener( new KeyListener()
    {
        public void keyTyped( KeyEvent e)
        {}
        
        public void keyPressed( KeyEvent e)
        {}
        
        public void keyReleased( KeyEvent e)
        {
            // Key code 10 is KeyEvent.VK_ENTER.
            if( e.getKeyCode() == 10)
            {
                vPruefeNamensfeld();
            }
        }
        
    });
    
    // Buttons fuer die Abteilungen
    tButtonTabelle = new JPanel( new BorderLayout());
    // The listeners below go to the static Hilfsmethoden.tPlus and tMinus as they stand right
    // after this getPlusMinus() call. The same fields are used again after the second call further
    // down, so each call must stay directly before its own listeners.
    tButtonTabelle.add( Hilfsmethoden.getPlusMinus());
    Hilfsmethoden.tPlus.addActionListener( new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
      {
        if( tOrt != null) // ohne Einkaufsort keine Abteilung anlegen
        {
          tAbteilungenModel.vNeueAbteilungErstellen( tAbteilungsFeld);
          tEinkaufsorteFenster.vAktualisiereEinkaufsortBaum( null, null, null); // damit die Aenderung in den Baum uebernommen wird          
        }
      }
    });
    Hilfsmethoden.tMinus.addActionListener( new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
      {
        if( tOrt != null)// ohne Einkaufsort keine Abteilung entfernen
        {
          tAbteilungenModel.vAbteilungEntfernen();
          tEinkaufsorteFenster.vAktualisiereEinkaufsortBaum( null, null, null); // damit die Aenderung in den Baum uebernommen wird
        }
      }
    });
    tAbteilungenModel = new AbteilungenTabellenModel( tDatenbank);
    tTabelleAbteilungen = new JTable( tAbteilungenModel);
    tAbteilungenModel.setTable( tTabelleAbteilungen);
    tTabelleAbteilungen.getTableHeader().setReorderingAllowed(false);
    tScrollAbteilungen  = new JScrollPane();
    tScrollAbteilungen.getViewport().setView(tTabelleAbteilungen);
    
    tAbteilungsFeld.addFocusListener( new TabellenFocusListener( tAbteilungsFeld, null, tTabelleAbteilungen));
    tAbteilungsFeld.addFocusListener
    (
      new FocusListener()
      {
        public void focusGained( FocusEvent arg0)
        {
          // hier ist nichts zu tun
        }
          
        public void focusLost( FocusEvent arg0)
        {
           tEinkaufsorteFenster.vAktualisiereEinkaufsortBaum( null, null, null); // damit die Aenderung in den Baum uebernommen wird          
        }
      }
    );
    
    // Editing column 0 uses tAbteilungsFeld, whose focus listeners refresh the tree when the edit
    // ends.
    tTabelleAbteilungen.getColumnModel().getColumn(0).setCellEditor( new DefaultCellEditor(tAbteilungsFeld));
     
    // Buttons fuer Zutaten und NonFood der Abteilung
    tButtonZutatNonFood = new JPanel( new BorderLayout());
    tButtonZutatNonFood.add( Hilfsmethoden.getPlusMinus());
    Hilfsmethoden.tPlus.addActionListener( new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
      {
        tTabelleModelZutatenNonFood.vNeuenEintragErstellen();
      }
    });
    Hilfsmethoden.tMinus.addActionListener( new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
      {
        tTabelleModelZutatenNonFood.vEintragLoeschen();
      }
    });
    tTabelleModelZutatenNonFood = new TabelleModelZutatenNonFood(tDatenbank);
    tTabelleZutatenNonFood = new JTable( tTabelleModelZutatenNonFood);
    tSuchfensterZutatNonFood = new TextFieldAuswahl( tTabelleZutatenNonFood, tDatenbank);
    tSuchfensterZutatNonFood.setVisible(false);
    
    JTextField tZutat = new JTextField();
    tZutat.addFocusListener( new TabellenFocusListener( tZutat, tSuchfensterZutatNonFood, tTabelleZutatenNonFood));
    tZutat.addCaretListener( new CaretListener()
    {
      public void caretUpdate(CaretEvent e)
      {
         // die Liste der Zutaten wird im Suchfenster unter dem Feld angezeigt
        String stText = ( (JTextField)e.getSource()).getText();
        List<String> tZutatenliste = tDatenbank.tHoleZutatenliste("");
        tSuchfensterZutatNonFood.vListeErneuern( tZutatenliste);
        tSuchfensterZutatNonFood.setVisible(true);
        tSuchfensterZutatNonFood.vSetzePosition( ( (JTextField)e.getSource()));
      }
    });
    JTextField tNonFood = new JTextField();
    tNonFood.addFocusListener( new TabellenFocusListener( tNonFood, tSuchfensterZutatNonFood, tTabelleZutatenNonFood));
    tNonFood.addCaretListener( new CaretListener()
    {
      public void caretUpdate(CaretEvent e)
      {
         // die Liste der NonFood-Artikel wird im Suchfenster unter dem Feld angezeigt
        String stText = ( (JTextField)e.getSource()).getText();
        List<String> tNonFoodListe = tDatenbank.tHoleNonFoodliste("");
        tSuchfensterZutatNonFood.vListeErneuern( tNonFoodListe);
        tSuchfensterZutatNonFood.setVisible(true);
        tSuchfensterZutatNonFood.vSetzePosition( ( (JTextField)e.getSource()));
      }
    });

    tTabelleZutatenNonFood.getColumnModel().getColumn(0).setCellEditor( new DefaultCellEditor(tZutat));
    tTabelleZutatenNonFood.getColumnModel().getColumn(1).setCellEditor( new DefaultCellEditor(tNonFood));
    
    // Die Tabelle wird zum Ziel beim Drag&Drop
    tTabelleZutatenNonFood.setDropMode(DropMode.INSERT_ROWS);
    tTabelleZutatenNonFood.setDragEnabled( true);
    tTabelleZutatenNonFood.setFillsViewportHeight(true);
    tTabelleZutatenNonFood.setTransferHandler( new TransferHandler()
      {
        @Override
        public boolean canImport( TransferHandler.TransferSupport support)
        {
           if( ! support.isDataFlavorSupported( DataFlavor.stringFlavor))
           {
              return false;
           }
           if( ! support.isDrop())
           {
              return false;
           }
           Transferable transferable = support.getTransferable();
           String transferData;
           try
           {
             transferData = (String) transferable.getTransferData(DataFlavor.stringFlavor);
           }
           catch (IOException e)
           {
             return false;
           }
           catch (UnsupportedFlavorException e)
           {
             return false;
           }
           // weder Zutat (2) noch NonFood (6) gezogen
           if( tDatenbank.tHole( transferData, 2) == null &&
               tDatenbank.tHole( transferData, 6) == null)
           { 
              return false;
           }
           return true;
        }
        
     // importData(): Daten aus dem Transferable Object als neuen Eintrag in die Tabelle
     // einfuegen. Rueckgabewert gibt an, ob der DnD-Vorgang erfolgreich war.
     public boolean importData(TransferHandler.TransferSupport support)
     {
        // canImport rejects anything that is not a drop, so a paste through this handler always
        // returns false.
        if( ! canImport(support))
        {
           return false;
        }
        Transferable transferable = support.getTransferable();
        String transferData;
        try
        {
           transferData = (String) transferable.getTransferData(DataFlavor.stringFlavor);
        }
        catch (IOException e)
        {
           return false;
        }
        catch (UnsupportedFlavorException e)
        {
           return false;
        }
        // The new entry is created first and the value goes into the last row, so this relies on
        // vNeuenEintragErstellen appending at the end; the drop position is not used. A name that
        // exists both as Zutat and as NonFood goes into column 1.
        tTabelleModelZutatenNonFood.vNeuenEintragErstellen();
        int iColumn = 0; // Annahme 1. Spalte
        if( tDatenbank.tHole( transferData, 6) != null)
        {
           iColumn = 1;
        }
        tTabelleModelZutatenNonFood.setValueAt( transferData, tTabelleModelZutatenNonFood.getRowCount() - 1, iColumn); // Wert in die neue letzte Zeile schreiben
        return true;
     }
     
     // Methode wird vor Beginn des DnD-Vorgangs aufgerufen und liefert den Wert
     // der selektierten Zelle, der per DnD uebertragen werden soll.
     public Transferable createTransferable(JComponent c)
     {
        String stReturn = "";
       stReturn =  (String) tTabelleModelZutatenNonFood.getValueAt( tTabelleZutatenNonFood.getSelectedRow(), tTabelleZutatenNonFood.getSelectedColumn());
       return new StringSelection(stReturn);
     }
     public int getSourceActions( JComponent c)
     {
        // Only COPY is offered, so a dragged entry stays in its source row.
        return COPY;// der Eintrag wird kopiert
     }     
     } );

    tTabelleModelZutatenNonFood.setTable( tTabelleZutatenNonFood);
    tTabelleZutatenNonFood.getTableHeader().setReorderingAllowed(false);
    tScrollZutatenNonFood  = new JScrollPane();
    tScrollZutatenNonFood.getViewport().setView(tTabelleZutatenNonFood);

    // tOrt is used here without a null check, so a row in the Abteilungen table may only be
    // selected while a place is set.
    ListSelectionModel tSelectionModel = tTabelleAbteilungen.getSelectionModel();
    tSelectionModel.addListSelectionListener( new ListSelectionListener()
    {
      public void valueChanged( ListSelectionEvent e)
      {
        // Zutaten und NonFood der ausgewaehlten Abteilung anzeigen
        if( tTabelleAbteilungen.getSelectedRow() > - 1)
        {
          String stAbteilung = (String) tAbteilungenModel.getValueAt( tTabelleAbteilungen.getSelectedRow(), 0);
          Abteilung tAbteilung = tOrt.tHoleAbteilung( stAbteilung);
          if( tAbteilung != null)
          {
            tTabelleModelZutatenNonFood.vSetzeAbteilung( tAbteilung);
          }
        }        
      }      
    });

    // Buttons fuer Einkaufsorte
    tButtonNeuLoeschen = new JPanel( new GridBagLayout());
    GridBagConstraints gbcButtonNeuLoeschen = new GridBagConstraints();
    tNeu = new JButton(Main.gettSprache().stNeu);
    tNeu.setMargin(new Insets(2, 37, 2, 36));
    tNeu.addActionListener( new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
      {
        vNeuerEinkaufsortAnlegen();
      }
    });
    tLoeschen = new JButton(Main.gettSprache().stLoeschen);
    tLoeschen.addActionListener( new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
      {
        vEinkaufsortLoeschen();
      }
    });
    
    gbcButtonNeuLoeschen.gridx = GridBagConstraints.RELATIVE;
    gbcButtonNeuLoeschen.gridy = GridBagConstraints.RELATIVE;
    gbcButtonNeuLoeschen.fill = GridBagConstraints.BOTH;
    gbcButtonNeuLoeschen.anchor = GridBagConstraints.WEST;
    tButtonNeuLoeschen.add( tNeu, gbcButtonNeuLoeschen);
    // Only the Loeschen button gets the 50-pixel left gap, which separates it from Neu.
    gbcButtonNeuLoeschen.insets = new Insets( 0,50,0,0);
    gbcButtonNeuLoeschen.anchor = GridBagConstraints.EAST;
    tButtonNeuLoeschen.add( tLoeschen, gbcButtonNeuLoeschen);
  }  
  
  /**
   * Baue die Gui so zusammmen, dass sie aussieht wie gewuenscht.
   */
  public void vFensterAufbau()
  {
    gbc.gridx = GridBagConstraints.RELATIVE;
    gbc.gridy = GridBagConstraints.RELATIVE;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = GridBagConstraints.REMAINDER; 
    gbc.insets = new Insets( 10, 0, 0, 0);
    // The empty label spans the full row and, with its 10-pixel top inset, forms the top margin.
    add( new JLabel( " "), gbc); 
    
    // Der Name
    gbc.gridwidth = 2;
    gbc.insets = tLinkerRand; // 10 Pixel Abstand links vom Text
    add( tName, gbc);
    gbc.gridwidth = 2;
    // JTextField soll ueber die Breite skaliert werden
    gbc.weightx = 1;
    add( tNametxt, gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER; 
    gbc.insets = tRechterRand;// 10 Pixel Abstand rechts vom JTextField
    add( new JLabel( " "), gbc); // Platzhalter, damit das JTextField nur so breit ist, wie es sein soll
    add( new JLabel( " "), gbc); // Platzhalter

    // die Abteilungen + Menue
    gbc.gridwidth = 1;
    gbc.weightx = 0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets = tLinkerRand; // linker Rand wie beim Namen
    add( tButtonTabelle, gbc);
    gbc.insets = new Insets( 0, 0, 10, 10);
    gbc.gridwidth = 2;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.BOTH;
    add( tScrollAbteilungen, gbc);

    // Zutaten und NonFood + Menue
    gbc.gridwidth = 1;
    gbc.weightx = 0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets = tLinkerRand; // linker Rand wie beim Namen
    add( tButtonZutatNonFood, gbc);
    gbc.insets = new Insets( 10, 0, 0, 10);
    gbc.gridwidth = 2;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.BOTH;
    add( tScrollZutatenNonFood, gbc);
       
    // Buttons fuer Einkaufsorte  
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor =  GridBagConstraints.CENTER;
    gbc.insets = new Insets( 5, 10, 15, 10);
    add( tButtonNeuLoeschen, gbc);
  }

  /**
   * Lese die Werte aus, die noetig sind, um die Gui auszufuellen.
   */
  public void vWerteAuslesen()
  {
    // Clearing first means that a selection which does not resolve to a known place leaves the
    // form empty instead of showing the previous place.
    vLeerSetzen();
    // welcher Einkaufsort ist im Baum ausgewaehlt?
    TreePath path = tBaum.getSelectionPath();
    if( path != null)
    {
      // Walks up from the selected node to the node one level below the root, whose user object is
      // the place name. At depth 1 the grandparent is null and the node itself is used. At depth 2
      // the grandparent is the root, so the parent is used. At depth 3 the grandparent is used.
      DefaultMutableTreeNode tNode = (DefaultMutableTreeNode) path.getLastPathComponent();
      DefaultMutableTreeNode tParentNode = (DefaultMutableTreeNode) tNode.getParent();
      DefaultMutableTreeNode tRootNode = (DefaultMutableTreeNode) tParentNode.getParent();
      // gibt es einen root node?
      if( tRootNode == null)
      {
        tParentNode = tNode;
      }
      else if( ! tRootNode.isRoot())
      {
        tNode = tParentNode; 
        tParentNode = tRootNode;
      }
      String stEinkaufsortName = (String) tParentNode.getUserObject();
      // Type 15 is the type this class uses for places throughout. A name that is not found leaves
      // tOrt null.
      Einkaufsort tEinkaufsort = (Einkaufsort) tDatenbank.tHole( stEinkaufsortName, 15);
      if( tEinkaufsort != null)
      {
        vPruefeNamensfeld(); // Falls der gerade eben bearbeitete Name ungueltig ist, wird dies dem Bediener mitgeteilt.
        tOrt = tEinkaufsort;
      }
    }
    if(tOrt != null)
    {
      tNametxt.setText(tOrt.getStName());
      tAbteilungenModel.vSetzeEinkaufsort( tOrt);
    }
  }
  
  /**
   * Setzt die Gui leer, z.B. wenn kein Einkaufsort ausgewaehlt wurde.
   */
  public void vLeerSetzen()
  {
    tOrt = null;
    tNametxt.setText("");
    // White again allows the next name error to be reported, since vPruefeNamensfeld only reports
    // while the background is white.
    tNametxt.setBackground(Color.WHITE);
    tAbteilungenModel.vTabelleLeeren();
    tTabelleModelZutatenNonFood.vTabelleLeeren();
  }
  
  /**
   * Checks the typed name against the current place; it runs on focus loss and on Enter. The
   * comparison ignores case, so changing only letter case is neither a rename nor a new place. A
   * name not yet stored as type 15 renames tOrt or adds a new place. A name that already exists
   * shows an error and restores the field.
   */
  public void vPruefeNamensfeld()
  {
    String stName = tNametxt.getText();
    String stAlterName = "";
    if( tOrt != null)
    {
      stAlterName = tOrt.getStName();
    }
    if( tOrt == null || ! tNametxt.getText().equalsIgnoreCase(tOrt.getStName())) // der Text im Feld ist ein neuer Name
    {
      // The general place is matched ignoring case. Its name is put back and an error is shown
      // instead of any rename or new entry.
      if( tOrt != null && tOrt.getStName().equalsIgnoreCase(Main.gettSprache().stDATENAllgemeinerEinkaufsort)) // Nutzer darf allgemeinen Einkaufsort nicht umbenennen!
      {
        tNametxt.setText(tOrt.getStName()); // alten Namen wiederherstellen
        Fehler tFehlerName = new Fehler( Main.gettFehler().stUmbenennungsFehler1 + Main.gettSprache().stDATENAllgemeinerEinkaufsort + Main.gettFehler().stUmbenennungsFehler2, false);
        tFehlerName.start();
      }
      else if( boUmbenennungNachgefragt == false)
      {
        // gibt es noch keinen Einkaufsort mit diesem Namen, wird umbenannt oder neu angelegt
        if( ! tDatenbank.boIstNameSchonInDB( tNametxt.getText(), 15))
        {
          if( tOrt != null) // ein bereits existierender Ort wurde umbenannt. Bediener nach Absicht fragen
          {
            boUmbenennungNachgefragt = true; // keine weitere Nachfrage, solange der Dialog offen ist
            Object[] options = {Main.gettSprache().stUmbenennen, Main.gettSprache().stNeuAnlegen, Main.gettSprache().stAbbrechen};
            int n = JOptionPane.showOptionDialog( StartGui.getStartGui(), Main.gettSprache().stEinkaufsortUmbenennen, Main.gettSprache().stUmbenennenTitel, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
            // Yes keeps tOrt, so the rename branch below runs. No sets tOrt to null, so a new
            // place is added under the typed name and the old one stays. Cancel or closing the
            // dialog resets stName to the old name, so the rename branch runs with the unchanged
            // name and that place is selected again.
            if( n != JOptionPane.YES_OPTION)
            {
              if( n == JOptionPane.NO_OPTION)
              {
                tOrt = null; 
              }
              else if( n == JOptionPane.CANCEL_OPTION || n == JOptionPane.CLOSED_OPTION)
              {
                stName = stAlterName;
              }
            }
            boUmbenennungNachgefragt = false;
          }
          if(  tOrt == null) // es wurde noch kein Einkaufsort ausgewaehlt oder neu anlegen gewaehlt --> neu eintragen
          {
            // Names are stored trimmed. If tFuegeHinzu returns null, tOrt stays null and the tree
            // is not refreshed.
            tOrt = (Einkaufsort) tDatenbank.tFuegeHinzu( stName.trim(), 15);
            if( tOrt != null)
            {
              tAbteilungenModel.vSetzeEinkaufsort( tOrt);
              // Einkaufsort in den Baum uebernehmen          
              tEinkaufsorteFenster.vAktualisiereEinkaufsortBaum( null, null, null);                      
            }
          }
          else
          {
              // The object to rename is looked up again by its old name rather than taken from
              // tOrt.
              tDatenbank.boBenenneEinkaufsortUm( stName.trim(), (Einkaufsort) tDatenbank.tHole( stAlterName, 15));
              // Aenderung in den Baum uebernehmen   
              tEinkaufsorteFenster.vAktualisiereEinkaufsortBaum( null, null, null);
              // After a rename ZutatGui is told to refresh its place data as well.
              ZutatGui.getZutatGui().vAktualisiereEinkaufsort();              
          }
          // Selecting the trimmed name in the tree fires the tree listener, which reloads the form
          // for that place.
          StartGui.getStartGui().gettEinkaufsorteClass().vSelektiere( stName.trim()); // den Einkaufsort im Baum wieder selektieren
        }
        else // es existiert bereits ein Ort mit diesem Namen --> zeige eine Fehlermeldung an
        {
          // A non-empty name is reported as already used. An empty name is reported as empty only
          // when a place is selected. With no place and an empty name no message appears and the
          // field is just cleared.
          boolean boFalscherName = false;
          boolean boLeererName = false;
          if( tOrt == null && ! stName.equalsIgnoreCase(""))
            boFalscherName = true;
          else if( tOrt != null && ! stName.equalsIgnoreCase(""))
            boFalscherName = true;
          else if( tOrt != null && stName.equalsIgnoreCase(""))
            boLeererName = true;
          if( boFalscherName)//wenn der Fehler schon gemeldet wurde (= Hintergrund ist rot), dann wird keine weitere Meldung ausgegeben
          {
            // The red background is the only mark that this error was already shown. Only
            // vLeerSetzen sets it back to white, so until then further errors on this field stay
            // silent.
            if( tNametxt.getBackground().equals(Color.WHITE))
            {
              tNametxt.setBackground( Konstanten.tFehlerFarbe);
              Fehler tFehlerName = new Fehler( Main.gettFehler().stNamensFehler1 + stName + Main.gettFehler().stNamensFehler2, false);
              tFehlerName.start();
            }
          }
          else if( boLeererName)
          {
            if( tNametxt.getBackground().equals(Color.WHITE))
            {
              tNametxt.setBackground( Konstanten.tFehlerFarbe);
              Fehler tFehlerName = new Fehler( Main.gettFehler().stLeerFehler, false);
              tFehlerName.start();
            }
          }
          // Focus goes back to the name field so the name is corrected there.
          tNametxt.requestFocusInWindow();
          if( tOrt == null)
          {
            tNametxt.setText( "");
          }
          else // Namen des Einkaufsorts wiederherstellen
          {
            tNametxt.setText(tOrt.getStName());
          }
        }
      }
    }
  }

  /**
   * Hier werden die nicht darstellbaren Daten der Klasse zur Verfuegung gestellt.
   * @return - Liefert das EinkaufsortGui-Objekt zurueck.
   */
  public static EinkaufsortGui getEinkaufsortGui()
  {
    return tEinkaufsortGui;
  }
  
  /**
   * Hier werden die nicht darstellbaren Daten der Klasse zur Verfuegung gestellt.
   * @return - Liefert das AbteilungenTabellenmodell zurueck.
   */
  public AbteilungenTabellenModel getAbteilungenTabellenModel()
  {
    return tAbteilungenModel;
  }
  
  /**
   * Hier werden die nicht darstellbaren Daten der Klasse zur Verfuegung gestellt.
   * @return - Liefert das TabelleModelZutatenNonFood-Objekt zurueck.
   */
  public TabelleModelZutatenNonFood getTabelleModelZutatenNonFood()
  {
    return tTabelleModelZutatenNonFood;
  }  
  
  public JTextField gettAbteilungsFeld()
  {
    return tAbteilungsFeld;
  }
  
  public void vStarteEinkaufsortTutorial()
  {
    if( ! StartGui.getStartGui().boStarteTutorial( Main.gettTutorial().stEinkaufsort))
    {
      // Einkaufsort-Tutorial wurde nicht gestartet, also das Tutorial zu den Abteilungen versuchen
      StartGui.getStartGui().boStarteTutorial( Main.gettTutorial().stAbteilung);
    }
  }

  public void vNeuerEinkaufsortAnlegen()
  {
    // Clearing the selection fires the tree listener, which later reloads with no path and so
    // leaves the form empty; vLeerSetzen below empties it at once.
    tStart.gettEinkaufsorteClass().getEinkaufsortBaum().clearSelection(); // Auswahl im Baum aufheben, damit ein neuer Einkaufsort eingegeben werden kann
    tStart.getTabMitte().setSelectedIndex(4);
    vLeerSetzen();
  }

   /**
    * Deletes the current place by name after the user confirms; with no place set nothing happens.
    */
   public void vEinkaufsortLoeschen()
   {
       if(tOrt != null)
       {
           LoeschenBestaetigung lb = new LoeschenBestaetigung(tOrt.getStName());
           if(lb.bWirklichLoeschen())
           {
               tEinkaufsorteFenster.vLoescheEinkaufsort(tOrt.getStName());
           }
       }
   }
  
}
