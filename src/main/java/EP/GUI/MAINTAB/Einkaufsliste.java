/*
 * Builds a Swing panel showing the shopping list for one selected shopping date: a row with back
 * and forward buttons around a date label, a plus/minus button panel, and a scrollable table
 * backed by Tabelle_Einkauf. The constructor fixes the insets, builds every component in
 * vOberflaecheInitialisieren, then places them with vFensteraufbau through GridBagLayout. The
 * layout helpers share the protected grid fields, which setDefaultGB resets before each placement.
 * Both navigation buttons get a new date from Daten and pass it to vEinkaufAktualisieren, which
 * reloads the table model and relabels the date. Dropped strings that Daten can find are appended
 * as a new row.
 */
package EP.GUI.MAINTAB;

import EP.DB.Daten;
import EP.GUI.LISTENER.TabellenFocusListener;
import EP.GUI.StartGui;
import EP.GUI.TUTORIAL.TutorialWindow;
import EP.GUI.Tabelle_Einkauf;
import EP.GUI.VORAUSWAHL.TextFieldAuswahl;
import EP.Main;
import EP.UTIL.Hilfsmethoden;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.TransferHandler;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class Einkaufsliste extends JPanel
    {
    private Daten  tDatenbank;

    /**
     * Pool of spacer labels handed out in order by getLeer, with iLeer as the index of the next
     * unused one.
     */
    private JLabel[] tLeer;//leer
    private JPanel tEinkaufslistenwahl;//panel
    private JPanel tEinkaufsliste;//panel
    private JPanel tButton;//einkaufsliste buttonanzeige für das hinzufügen und entfernen von produkten
    private JButton tEinkaufslisteRueck;//button
    private JButton tEinkaufslisteVor;//button
    private JLabel tEinkaufslisteDatum;//gewählter einkauf
    /**
     * The currently shown shopping date; tKalenderEinkauf mirrors it only so the date can be
     * formatted for the label.
     */
    private Date tSelektierterEinkauf;//date für das gewählt einkauf datum
    private GregorianCalendar tKalenderEinkauf;//einkauf kalendar

    private JTable tTabelleEinkaufsliste;//einkaufsliste
    private Tabelle_Einkauf tTabelleModelEinkauf;// tabel model der einkaufsliste
    private JScrollPane tScrollTabelleEinkaufsliste;//scroleinkaufsliste
    private TextFieldAuswahl tSuchfenster;

    /**
     * Set at the end of each constructor call, so it holds the most recently built panel and is
     * null before the first one.
     */
    private static Einkaufsliste tEinkaufslisteObjekt;//einkaufsliste objekt

    /**
     * Scratch values for the next GridBagConstraints; setDefaultGB resets them and vFensteraufbau
     * overrides single ones before each addGB call.
     */
    protected int gridx;
    protected int gridy;
    protected int gridwidth;
    protected int gridheight;
    protected int fill;
    protected int anchor;
    protected int ipadx;
    protected int ipady;
    protected int iLeer;
    protected double weightx;
    protected double weighty;
    protected Insets insets;
    /**
     * Reused in the constructor to build the final insets, so after construction they hold 0, 10,
     * 6, 10 rather than these starting values.
     */
    protected int top = 5;
    protected int left = 20;
    protected int bottom = 6;
    protected int right = 20;
    protected final Insets insetsLeer = new Insets( 5, 20, 6, 20);
    protected final Insets insetsLabel;
    protected final Insets insetsText;
    protected final Insets insetsNotice;

    /**
     * Shared editor for column 2: the drop handler and the plus button pass it to the model when
     * creating rows, and its caret listener drives the search popup.
     */
    JTextField field;

    private TutorialWindow tTutWin;

    public Einkaufsliste(Daten tDB)
        {

        // The final insets must be assigned here; the scratch fields are overwritten before each
        // one, so insetsLabel gets a right inset of 5 while insetsText and insetsNotice get 10.
        this.top = 0;
        this.left = 10;
        this.bottom = 6;
        this.right = 5;
        insetsLabel = new Insets( this.top, this.left, this.bottom, this.right );

        this.top = 0;
        this.left = 10;
        this.bottom = 6;
        this.right = 10;
        insetsText = new Insets(this.top, this.left, this.bottom, this.right);

        this.top = 0;
        this.left = 10;
        this.bottom = 6;
        this.right = 10;
        insetsNotice = new Insets(this.top, this.left, this.bottom, this.right);

        // Must exist before vOberflaecheInitialisieren, which registers listeners on it and
        // installs it as a cell editor.
        field = new JTextField();

        // Set before building the components because vOberflaecheInitialisieren queries Daten for
        // the starting date.
        tDatenbank = tDB;

        setLayout(new GridBagLayout());

        // Components must be built first; vFensteraufbau adds the panels created here and getLeer
        // needs the filled tLeer array.
        vOberflaecheInitialisieren();

        vFensteraufbau();

        tEinkaufslisteObjekt = this;
        }

    private void vOberflaecheInitialisieren()
        {
            //leere labels für bessere formatierung
            final int anzahlLeer = 50;
            // Fifty spacers are created, and getLeer returns null once all of them have been
            // handed out.
            tLeer = new JLabel[anzahlLeer];
            for( int i = 0; i < anzahlLeer; i++ )
            {
                tLeer[ i ] = new JLabel( " " );
            }

        tEinkaufslistenwahl = new JPanel();
        tEinkaufslisteDatum = new JLabel();
        tKalenderEinkauf = new GregorianCalendar();
        tSelektierterEinkauf = new Date();
        // Starts from the current time and asks Daten for the best matching shopping date; the
        // calendar is then set from that result for the short date text.
        tSelektierterEinkauf = tDatenbank.tHoleDatumDesNaechstbestenEinkaufs(tSelektierterEinkauf);
        tKalenderEinkauf.setTime(tSelektierterEinkauf);
        tEinkaufslisteDatum.setText(Hilfsmethoden.stLeseDatumKurzAus(tKalenderEinkauf));
        tEinkaufslisteRueck = new JButton(Main.gettSprache().stRueck);
        tEinkaufslisteRueck.addActionListener(new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                // Moves back by replacing the selected date with the previous shopping's date,
                // then refreshes the table and label through vEinkaufAktualisieren.
                tSelektierterEinkauf = tDatenbank.tHoleDatumDesVorherigenEinkaufs(tSelektierterEinkauf);
                vEinkaufAktualisieren(tSelektierterEinkauf);
            }
        });
        tEinkaufslisteVor = new JButton(Main.gettSprache().stVor);
        tEinkaufslisteVor.addActionListener(new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                // Same as the back button, but asks Daten for the following shopping's date.
                tSelektierterEinkauf = tDatenbank.tHoleDatumDesNaechstenEinkaufs(tSelektierterEinkauf);
                vEinkaufAktualisieren(tSelektierterEinkauf);
            }
        });

        tEinkaufslistenwahl.add( tEinkaufslisteRueck );
        tEinkaufslistenwahl.add( tEinkaufslisteDatum );
        tEinkaufslistenwahl.add( tEinkaufslisteVor );


        tEinkaufsliste = new JPanel(new BorderLayout());

        tScrollTabelleEinkaufsliste = new JScrollPane();

        // einkaufsliste tabelle model
        tTabelleModelEinkauf = new Tabelle_Einkauf( tDatenbank );

        // einkaufsliste tabelle ohne daten
        tTabelleEinkaufsliste = new JTable( tTabelleModelEinkauf );

        tTabelleEinkaufsliste.setFillsViewportHeight(true);

        // Shows an insert line while dragging, although importData always appends at the end
        // regardless of where the drop lands.
        tTabelleEinkaufsliste.setDropMode(DropMode.INSERT_ROWS);

        tTabelleEinkaufsliste.setTransferHandler(new TransferHandler()
        {
            // Accepts only real drops of string data, not pastes; any failure reading the string
            // rejects it, and the string must be found by tHole with either code 2 or code 6.
            public boolean canImport( TransferSupport support )
            {
                String transferData;
                Transferable transferable;

                if( support.isDataFlavorSupported(DataFlavor.stringFlavor) && support.isDrop())
                {
                    transferable = support.getTransferable();
                    try
                    {
                        transferData = ( String ) transferable.getTransferData( DataFlavor.stringFlavor );
                    }
                    catch( IOException e )
                    {
                        return false;
                    }
                    catch( UnsupportedFlavorException e )
                    {
                        return false;
                    }
                    if( tDatenbank.tHole( transferData, 2 ) == null &&
                        tDatenbank.tHole( transferData, 6 ) == null )
                    {
                        return false;
                    }
                    return true;
                }
                return false;
            }

            // Repeats the canImport check and reads the string again, since importData can be
            // reached without a prior canImport call.
            public boolean importData( TransferSupport support )
            {
                String transferData;
                Transferable transferable;

                if(!canImport(support))
                {
                    return false;
                }

                transferable = support.getTransferable();
                try
                {
                    transferData = ( String ) transferable.getTransferData( DataFlavor.stringFlavor );
                }
                catch( IOException e )
                {
                    return false;
                }
                catch( UnsupportedFlavorException e )
                {
                    return false;
                }

                // Creates a new row, ends editing, then writes the dropped text into column 2 of
                // the last row, which is taken to be the row just created.
                tTabelleModelEinkauf.vNeuesEinkaufsobjektErstellen(field);
                tTabelleEinkaufsliste.getCellEditor().stopCellEditing();
                tTabelleModelEinkauf.setValueAt( transferData, tTabelleModelEinkauf.getRowCount() - 1, 2 );

                return true;
            }
        });

        // Gives the model a reference back to the table it is shown in.
        tTabelleModelEinkauf.setTable( tTabelleEinkaufsliste );

        tTabelleEinkaufsliste.setEnabled( true );

        // Loads the rows for the starting date and sets the date label.
        vEinkaufAktualisieren(tSelektierterEinkauf);

        tTabelleEinkaufsliste.getTableHeader().setReorderingAllowed( false );

        //im die tabelle breiter zu lassen
        tTabelleEinkaufsliste.getColumnModel().getColumn( 0 ).setPreferredWidth(1);
        tTabelleEinkaufsliste.getColumnModel().getColumn( 1 ).setPreferredWidth(1);
        // Columns 0 and 1 ask for one pixel each, so column 2, holding the item names, gets nearly
        // the whole width.
        tTabelleEinkaufsliste.getColumnModel().getColumn( 2 ).setPreferredWidth(300);

        // Suggestion popup bound to the table and Daten; it stays hidden until the caret moves in
        // field.
        tSuchfenster = new TextFieldAuswahl(tTabelleEinkaufsliste, tDatenbank);
        tSuchfenster.setVisible(false);

        field.addFocusListener(new TabellenFocusListener(field, tSuchfenster, tTabelleEinkaufsliste));

        field.addCaretListener(new CaretListener()
        {
            @Override
            public void caretUpdate( CaretEvent e )//sobald sich etwas ändert
            {
                // Runs on every caret move in the name editor, so each keystroke reloads the full
                // list from tHoleZutatNonFoodListe and reshows the popup next to the editor.
                JTextField aktuell = (JTextField)e.getSource();

                String text = aktuell.getText();//auslesen der Text das wir tippen
                List<String> tListe;
                tListe = tDatenbank.tHoleZutatNonFoodListe();

                tSuchfenster.vListeErneuern(tListe);
                tSuchfenster.setVisible(true);
                tSuchfenster.vSetzePosition(aktuell);
            }
        });

        tScrollTabelleEinkaufsliste.getViewport().setView( tTabelleEinkaufsliste );

        JTextField tMenge;
        tMenge = new JTextField();
        // The column 0 editor gets the same focus handling but no popup, since null is passed
        // instead of tSuchfenster.
        tMenge.addFocusListener(new TabellenFocusListener(tMenge, null, tTabelleEinkaufsliste));
        tTabelleEinkaufsliste.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(tMenge));
        // Using field here is what connects name editing in column 2 to the caret listener and the
        // suggestion popup.
        tTabelleEinkaufsliste.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(field));

        tButton = new JPanel(new BorderLayout());

        //plus und minus button layouten
        tButton.add( Hilfsmethoden.getPlusMinus());

        tEinkaufsliste.add( tScrollTabelleEinkaufsliste, BorderLayout.CENTER );

        // tPlus and tMinus are static buttons in Hilfsmethoden, so each constructed panel adds one
        // more listener to them; plus appends an empty row and minus asks the model to remove one.
        Hilfsmethoden.tPlus.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                getTabelleModelEinkauf().vNeuesEinkaufsobjektErstellen(field);
            }
        });
        Hilfsmethoden.tMinus.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                getTabelleModelEinkauf().vEinkaufsobjektEntfernen();
            }
        });
        }


    /**
     * Uses relative placement, so the order of addGB calls decides the grid: row one is a spacer
     * with top inset 10; row two is spacer, navigation panel, spacer; row three is the button
     * panel, the table panel and a closing spacer.
     */
    private void vFensteraufbau()
        {
        // leerraum
        setDefaultGB();
        this.gridwidth = GridBagConstraints.REMAINDER;
        // REMAINDER makes this spacer end the row, so the next component starts a new row.
        addGB(getLeer(), this.gridx, this.gridy, this.gridwidth, this.gridheight, this.fill, this.weightx, this.weighty, this.anchor, this.insets = new Insets(10, 0, 0, 0));

        // auswahl-Buttons
        setDefaultGB();
        addGB(getLeer(), this.gridx, this.gridy, this.gridwidth, this.gridheight, this.fill, this.weightx, this.weighty, this.anchor, this.insets);
        setDefaultGB();
        addGB(tEinkaufslistenwahl, this.gridx, this.gridy, this.gridwidth, this.gridheight, this.fill, this.weightx, this.weighty, this.anchor, this.insets);
        setDefaultGB();
        this.gridwidth = GridBagConstraints.REMAINDER;
        addGB(getLeer(), this.gridx, this.gridy, this.gridwidth, this.gridheight, this.fill, this.weightx, this.weighty, this.anchor, this.insets);
        setDefaultGB();

        // plus und minus Buttons
        addGB(tButton, this.gridx, this.gridy, this.gridwidth, this.gridheight, this.fill, this.weightx, this.weighty, this.anchor, this.insets = new Insets(0, 10, 0, 0));
        setDefaultGB();

        // einkaufsliste
        this.fill = GridBagConstraints.BOTH;
        // The table panel is the only component with weights, so it takes all extra space when the
        // panel grows.
        this.weightx = 1.0;
        this.weighty = 1.0;
        addGB(this.tEinkaufsliste, this.gridx, this.gridy, this.gridwidth, this.gridheight, this.fill, this.weightx, this.weighty, this.anchor, this.insets = new Insets(0, 0, 0, 10));
        setDefaultGB();

        // Leerraum
        this.gridwidth = GridBagConstraints.REMAINDER;
        addGB(getLeer(), this.gridx, this.gridy, this.gridwidth, this.gridheight, this.fill, this.weightx, this.weighty, this.anchor, this.insets);
        }

    /**
    * Fügt die uebergebene Komponente mit den angegebenen Constraints in das Raster ein.
    * @param component Komponente, die eingefuegt werden soll
    */
    private void addGB(Component component,
                       int gridx, int gridy,
                       int gridwidth, int gridheight,
                       int fill,
                       double weightx, double weighty,
                       int anchor,
                       Insets insets)
    {
        // Fills in the padding from the current ipadx and ipady fields, which setDefaultGB sets to
        // zero.
        addGB(component, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty,
                anchor, insets, this.ipadx, this.ipady);
    }

    private void addGB(Component component,
                       int gridx, int gridy,
                       int gridwidth, int gridheight,
                       int fill,
                       double weightx, double weighty,
                       int anchor,
                       Insets insets,
                       int ipadx, int ipady)
    {
        // A fresh constraints object per call keeps one component's settings from leaking into the
        // next.
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.gridwidth = gridwidth;
        gbc.gridheight = gridheight;
        gbc.fill = fill;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gbc.anchor = anchor;
        gbc.insets = insets;
        gbc.ipadx = ipadx;
        gbc.ipady = ipady;

        add(component, gbc);
    }

    /**
    * Belegt alle Komponenten des GB-Constraints mit Default-Werten.
    */
    private void setDefaultGB()
    {
        // Minus one is GridBagConstraints.RELATIVE, placing each component right after the
        // previous one; a new Insets object is created on every reset.
        this.gridx = -1;
        this.gridy = -1;
        this.gridwidth = 1;
        this.gridheight = 1;
        this.fill = GridBagConstraints.NONE;
        this.weightx = 0.0;
        this.weighty = 0.0;
        this.anchor = GridBagConstraints.CENTER;
        this.insets = new Insets(0, 0, 0, 0);
        this.ipadx = 0;
        this.ipady = 0;
    }

    /**
    * Liefert den naechsten Leerraum zurueck.
    *
    * @return Leerraum
    */
    public JLabel getLeer()
    {
        // Stays null when all spacers are used, and iLeer then stops advancing.
        JLabel lReturn = null;

        if( this.iLeer < this.tLeer.length )
        {
            lReturn = tLeer[ this.iLeer ];
            this.iLeer++;
        }
        return lReturn;
    }

    public Tabelle_Einkauf getTabelleModelEinkauf()
    {
        return this.tTabelleModelEinkauf;
    }

    public static Einkaufsliste getEinkaufsliste()
    {
        return tEinkaufslisteObjekt;
    }

    public void vEinkaufAktualisieren(Date tDatum)
    {
        // Stores the date before reloading the model so the field and table stay in step; the
        // calendar and label are updated from the same date afterwards.
        tSelektierterEinkauf = tDatum;
        tTabelleModelEinkauf.vTabelleAktualisieren(tSelektierterEinkauf);
        tKalenderEinkauf.setTime(tSelektierterEinkauf);
        tEinkaufslisteDatum.setText(Hilfsmethoden.stLeseDatumKurzAus(tKalenderEinkauf));
    }

    public void vStarteEinkaufslistenTutorial()
    {
        // Tries the four tutorials in order and stops at the first one whose start call returns
        // true; the result of the last one is ignored.
        if( !StartGui.getStartGui().boStarteTutorial( Main.gettTutorial().stEinkaufAnpassen ) )
        {
            if( !StartGui.getStartGui().boStarteTutorial( Main.gettTutorial().stEinkaufErweitern ) )
            {
                if( !StartGui.getStartGui().boStarteTutorial( Main.gettTutorial().stEinkaufAufaddiert ) )
                {
                    StartGui.getStartGui().boStarteTutorial( Main.gettTutorial().stVieleEinkäufe );
                }
            }
        }
    }
}
