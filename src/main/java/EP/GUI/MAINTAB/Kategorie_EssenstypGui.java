/*
 * Provides the Swing panel used both for editing a Kategorie and for editing an Essenstyp: a name
 * field, a rules table, a dish table and New/Delete buttons. The constructor picks the mode and
 * stores it in boIsKategorie, and in Essenstyp mode three rule columns are hidden. When the user
 * selects a node in the matching tree, focus is moved first so that the name field commits any
 * pending edit. The panel is then reloaded from the selected entry through vKategorieWerteAuslesen
 * or vEssenstypWerteAuslesen. Name edits are committed on Enter or focus loss in vNamenAuslesen,
 * which renames, creates or rejects the entry in Daten and rebuilds the tree.
 */
package EP.GUI.MAINTAB;

import EP.DATEN.Essenstyp;
import EP.DATEN.Kategorie;
import EP.DB.Daten;
import EP.GUI.LISTENER.FehlerKeyListener;
import EP.GUI.LISTENER.TabellenFocusListener;
import EP.GUI.LoeschenBestaetigung;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.GUI.StartGui;
import EP.GUI.Tabelle_Regeln;
import EP.GUI.VORAUSWAHL.KalenderAuswahl;
import EP.GUI.VORAUSWAHL.TableAuswahl;
import EP.GUI.VORAUSWAHL.TextFieldAuswahl;
import EP.GUI.VORAUSWAHL.WiederholungAuswahl;
import EP.Main;
import EP.UTIL.Hilfsmethoden;
import EP.UTIL.Konstanten;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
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
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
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
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Grund-GUI für Kategoriemitglieder und Mahlzeiten. Das Osteil in dem man
 * Namen ändert sowie mittlere Tabelle mit den Regeln sind beide jeweils in beiden GUIs gleich.
 *
 */
public class Kategorie_EssenstypGui extends JPanel {

    /* GUI-Elemente */
    // Labels
    private JLabel tKategorieName;                // Text-Label "Name der Kategorie"
    private JLabel tKategorieRegelnLabel;        // Text-Label "Regeln für Kategorie"
    private JLabel tRegelservice;                // Text-Label "Regelservice"
    // Text-Feld
    private JTextField tKategorieNameTextFeld;    // Textfeld für Namen
    // Tabellen
    private JTable tRegelnTabelle;                // Tabelle für Regeln
    private JTable tTabelleGerichte;            // Tabelle für Gerichte
    // Tabellen-Modelle
    private Tabelle_Regeln tTabelle_Regeln;                    // Tabellenmodell für Regeln der Kategorie/Mahlzeit
    private TabelleModelGerichteInKategorie tTabelleModelGerichteInKategorie;
    // Suchfenster
    private TextFieldAuswahl tSuchfensterRegel;
    /* Insets, Größenangaben, GridBagConstraints */
    private Insets tLinkerRand = new Insets(0, 10, 0, 0);    // Insets Rand Links
    private Insets tRechterRand = new Insets(0, 0, 0, 10);    // Insets Rand rechts
    private Insets tRandBeideSeiten = new Insets(0, 10, 0, 10); // Insets für beide Seiten gleich
    /**
     * Scratch layout values shared by setDefaultGB and vOberflaecheInitialisieren. setDefaultGB
     * resets them before each placement, and single values are overridden inline in the argument
     * list (for example gridwidth = 2). An override therefore only affects the component placed by
     * that call.
     */
    protected int gridx, gridy, gridwidth, gridheight, fill, anchor, ipadx, ipady, iLeer;
    protected double weightx, weighty;
    protected Insets insets;
    /**
     * Selects Kategorie or Essenstyp behaviour in vFensterAufbau (column hiding), vAktualisieren,
     * vNeuGedrueckt, vLoeschenGedrueckt and vNamenAuslesen. It is set by the constructor but also
     * rewritten by the tree listeners and setBoIsKategorie.
     */
    private boolean boIsKategorie; // Denn daraus wird ersichtlich ob dieses GUI aus einer Mahlzeit oder Kategorie
    private Daten tDatenbank;
    private StartGui tStartfenster;
    private JTree tBaum;
    /**
     * After either load method, at most one of tDatenKategorie and tDatenEssenstyp is non-null.
     * When both are null nothing is loaded, and the rule buttons and Delete do nothing.
     */
    private Kategorie tDatenKategorie;
    private Essenstyp tDatenEssenstyp;
    private TableAuswahl tSuchfensterEssenstyptabelle;    // Auswahlfenster für Essenstyp(Mahlzeiten) in Regeln
    private WiederholungAuswahl tSuchfensterWiederholung;
    private KalenderAuswahl tSuchfensterKalender;
    private TextFieldAuswahl tSuchfensterGericht;    // Textfeld für Suchfenster der Spalte mit Gerichten
    /**
     * Only the Kategorie constructor assigns this static reference.
     */
    private static Kategorie_EssenstypGui tKategorie_EssenstypGui;
    /**
     * Editor field of the Von column. It is kept as a field because vNeueRegelGedrueckt passes it
     * to the rules model when a rule is added.
     */
    private JTextField tVon = new JTextField();

    /* Panel-Elemente */
    private JScrollPane tScrollTabelle;            // Scrollpane in welche die Tabelle für die Regeln eingefügt wird
    private JScrollPane tScrollTabelleGerichte;    // Scrollpane für Tabelle der Gerichte
    private JPanel tTabelleButton;                // Panel welches die Tabelle oben und unten begrentzt und die Buttons mit denen man Zeilen für Tabelle erstellt und löscht beinhaltet
    private JPanel tTabelleGerichteButton;        // Panel welches die Tabelle oben und unten begrentzt und die Buttons mit denen man Zeilen für Tabelle erstellt und löscht beinhaltet
    private JPanel tButtonNeuLoeschen;            // Panel für die Buttons, um Kategorien zu löschen oder neu anzulegen.
    // Buttons.
    private JButton tNeu;
    private JButton tLoeschen;
    // Labels
    private JLabel tLeer[];
    /**
     * True while the rename dialog in vNamenAuslesen is open. A nested call of vNamenAuslesen
     * during that time skips all name handling.
     */
    private boolean boUmbenennungNachgefragt = false;
    /**
     * Makes the first call of either tutorial method only count down instead of starting a
     * tutorial. One counter is shared by both methods of an instance.
     */
    private int iProgrammstartCountDown = 1;
    // eine Array mit den ColumToolTips
    private String[] stColumToolTips = new String[]{null, null,
            Main.gettTutorial().stToolTipWiederholung, Main.gettTutorial().stToolTipAnwendung, Main.gettTutorial().stToolTipAusnahme,
            Main.gettTutorial().stToolTipAktiv, Main.gettTutorial().stToolTipMahlzeit};

    /**
     * Ctor falls es um Kategorien geht
     *
     * @param tKategorieBaum
     * @param tDB
     * @param boIsKategorie
     * @param tKat
     */
    public Kategorie_EssenstypGui(JTree tKategorieBaum, Daten tDB, boolean boIsKategorie, Kategorie tKat, StartGui tStart, boolean boNeueKategorie) {
        // Only this constructor stores the instance in the static field; the Essenstyp constructor
        // leaves it unchanged.
        tKategorie_EssenstypGui = this;
        tDatenbank = tDB;
        tDatenKategorie = tKat;
        tStartfenster = tStart;
        this.boIsKategorie = boIsKategorie;
        setName(Main.gettSprache().stTitelKategorie);
        tBaum = tKategorieBaum;

        // Focus is moved first on every selection change. If the name field has focus, moving it
        // to the rules table fires the field's focusLost, which runs vNamenAuslesen. An edited
        // name is thus committed against the entry that is still loaded. Otherwise focus goes to
        // the name field, so the next change takes the first branch.
        tBaum.addTreeSelectionListener(new TreeSelectionListener() {

            @Override
            public void valueChanged(TreeSelectionEvent e) {
                if (tKategorieNameTextFeld.hasFocus())
                    tRegelnTabelle.requestFocusInWindow();
                else
                    tKategorieNameTextFeld.requestFocusInWindow();

                // Reading is deferred with invokeLater so it runs after the focus change and its
                // vNamenAuslesen call have been handled. The flag is set on the Kategorie panel
                // held by StartGui, not necessarily on this instance, and then this panel reloads
                // from the tree.
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        StartGui.getStartGui().getKategorieGui().boIsKategorie = true;
                        vKategorieWerteAuslesen();
                    }
                });
            }
        });

        setLayout(new GridBagLayout());

        // Components must be created before vOberflaecheInitialisieren places them, and both steps
        // must finish before the first load fills the tables.
        vFensterAufbau();

        vOberflaecheInitialisieren();

        // Loads whatever is already selected in the Kategorie tree. With no selection the panel
        // stays empty.
        vKategorieWerteAuslesen();
    }

    /**
     * Ctor falls es um Essenstypen geht
     *
     * @param tEssenstypBaum - Der Baum
     * @param tDB            - DB
     * @param tEssen         - Der aktuell gewählte Essenstyp
     */
    public Kategorie_EssenstypGui(JTree tEssenstypBaum, Daten tDB, Essenstyp tEssen, StartGui tStart, boolean boNeueKategorie) {
        tDatenbank = tDB;
        tDatenEssenstyp = tEssen;
        tStartfenster = tStart;
        // The flag must be false before vFensterAufbau runs, because that method removes the
        // Mahlzeit, Anwendung and Ausnahme columns only in this case.
        boIsKategorie = false;
        setName(Main.gettSprache().stTitelMahlzeiten);
        tBaum = tEssenstypBaum;

        // Same focus-then-reload pattern as the Kategorie constructor. It clears the flag on
        // StartGui's Essenstyp panel and reloads through vEssenstypWerteAuslesen.
        tBaum.addTreeSelectionListener(new TreeSelectionListener() {

            @Override
            public void valueChanged(TreeSelectionEvent e) {
                if (tKategorieNameTextFeld.hasFocus())
                    tRegelnTabelle.requestFocusInWindow();
                else
                    tKategorieNameTextFeld.requestFocusInWindow();

                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        StartGui.getStartGui().getEssenstypGui().boIsKategorie = false;
                        vEssenstypWerteAuslesen();
                    }
                });
            }
        });

        setLayout(new GridBagLayout());

        vFensterAufbau();

        vOberflaecheInitialisieren();

        vEssenstypWerteAuslesen();
    }

    /**
     * Baut das Fenster rund um die Regel-Tabelle auf
     */
    private void vFensterAufbau() {
        // Thirty spacers are more than the six getLeer calls in vOberflaecheInitialisieren need.
        // getLeer returns null once the pool is used up.
        int anzahlLeer = 30;
        tLeer = new JLabel[anzahlLeer];
        for (int i = 0; i < anzahlLeer; i++) {
            tLeer[i] = new JLabel(" ");
        }
        // The label text follows the component name set by the constructor, so this method has to
        // run after setName.
        if (getName().equalsIgnoreCase(Main.gettSprache().stTitelKategorie))
            tKategorieName = new JLabel(Main.gettSprache().stKategorieName);
        else
            tKategorieName = new JLabel(Main.gettSprache().stEssenstypName);

        tKategorieNameTextFeld = new JTextField();
        // Losing focus commits the typed name through vNamenAuslesen. The tree listeners rely on
        // this to save an edit before another entry is loaded.
        tKategorieNameTextFeld.addFocusListener(new FocusListener() {

            @Override
            public void focusLost(FocusEvent e) {
                vNamenAuslesen();
            }

            @Override
            public void focusGained(FocusEvent e) {
                // In Mahlzeitenname wird erst mal nichts gemacht
            }
        });
        tKategorieNameTextFeld.addKeyListener(new FehlerKeyListener());
        tKategorieNameTextFeld.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {

            }

            @Override
            public void keyPressed(KeyEvent e) {

            }

            // Enter commits the name the same way focus loss does. The commit happens when the key
            // is released, after FehlerKeyListener has seen the same event.
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                    vNamenAuslesen();

            }
        });

        if (getName().equalsIgnoreCase(Main.gettSprache().stTitelKategorie))
            tKategorieRegelnLabel = new JLabel(Main.gettSprache().stRegelnFuerKategorie);
        else
            tKategorieRegelnLabel = new JLabel(Main.gettSprache().stRegelnFuerEssenstyp);

        tRegelservice = new JLabel(Main.gettSprache().stRegelService);
        tRegelservice.setFont(new Font("SansSerif", Font.ITALIC, 10));

        // The rules model starts with the entries given to the constructor. For a Kategorie the
        // Essenstyp is null, and for an Essenstyp the Kategorie is null. The load methods later
        // replace them through settKategorie or settEssenstyp.
        tTabelle_Regeln = new Tabelle_Regeln(tDatenbank, tDatenKategorie, tDatenEssenstyp);
        tRegelnTabelle = new JTable(tTabelle_Regeln) {
            @Override
            protected JTableHeader createDefaultTableHeader() {
                // Header tooltips are looked up by model index rather than view position, so they
                // still match after columns are hidden. Example in Essenstyp mode: with Anwendung,
                // Ausnahme and Mahlzeit removed, view column 3 shows model column 5 and gets
                // stColumToolTips[5]. The first two entries are null, so the Von and Bis headers
                // show no tooltip.
                return new JTableHeader(columnModel) {
                    private static final long serialVersionUID = 1L;

                    @Override
                    public String getToolTipText(MouseEvent e) {
                        String tip = null;
                        Point p = e.getPoint();
                        int index = columnModel.getColumnIndexAtX(p.x);
                        int realIndex =
                                columnModel.getColumn(index).getModelIndex();
                        return stColumToolTips[realIndex];
                    }
                };
            }
        };
        // Links the model back to the table it feeds, before any rules are read into it.
        tTabelle_Regeln.setTable(tRegelnTabelle);

        // Column dragging is disabled, so the header order stays as set up in this method.
        tRegelnTabelle.getTableHeader().setReorderingAllowed(false);

        tScrollTabelle = new JScrollPane();
        tScrollTabelle.getViewport().setView(tRegelnTabelle);
        // The preferred height is only the height of the minus button. Because the layout gives
        // this scroll pane weighty 1, it takes its height from the free space instead of reserving
        // a large size up front.
        tScrollTabelle.setPreferredSize(new Dimension(0, Hilfsmethoden.tMinus.getHeight()));

        // Columns are addressed by view position here. That position still equals the model
        // position because no column has been removed yet.
        tRegelnTabelle.getColumnModel().getColumn(0).setPreferredWidth(75);
        tRegelnTabelle.getColumnModel().getColumn(1).setPreferredWidth(75);
        tRegelnTabelle.getColumnModel().getColumn(2).setPreferredWidth(100);
        tRegelnTabelle.getColumnModel().getColumn(3).setPreferredWidth(175);
        tRegelnTabelle.getColumnModel().getColumn(4).setPreferredWidth(50);
        tRegelnTabelle.getColumnModel().getColumn(5).setPreferredWidth(30);
        tRegelnTabelle.getColumnModel().getColumn(6).setPreferredWidth(100);

        // One calendar popup is shared by the Von and Bis editors. It starts hidden. Each caret
        // move in either field renews it with today's date, shows it and moves it next to the
        // field that fired the event.
        tSuchfensterKalender = new KalenderAuswahl(tRegelnTabelle, tDatenbank);
        tSuchfensterKalender.setVisible(false);
        tVon.addFocusListener(new TabellenFocusListener(tVon, tSuchfensterKalender, tRegelnTabelle));
        tVon.addCaretListener(new CaretListener() {

            @Override
            public void caretUpdate(CaretEvent e) {
                tSuchfensterKalender.vKalenderErneuern(new Date());
                tSuchfensterKalender.setVisible(true);
                tSuchfensterKalender.vSetzePosition((JTextField) e.getSource());
            }
        });

        JTextField tBis = new JTextField();
        tBis.addFocusListener(new TabellenFocusListener(tBis, tSuchfensterKalender, tRegelnTabelle));
        tBis.addCaretListener(new CaretListener() {

            @Override
            public void caretUpdate(CaretEvent e) {
                tSuchfensterKalender.vKalenderErneuern(new Date());
                tSuchfensterKalender.setVisible(true);
                tSuchfensterKalender.vSetzePosition((JTextField) e.getSource());
            }
        });

        // The repeat picker is refilled from the currently selected rule each time the caret moves
        // in the Wiederholung editor, then shown at that editor.
        tSuchfensterWiederholung = new WiederholungAuswahl(tRegelnTabelle, tDatenbank);
        tSuchfensterWiederholung.setVisible(false);
        JTextField tWiederholung = new JTextField();
        tWiederholung.addCaretListener(new CaretListener() {

            @Override
            public void caretUpdate(CaretEvent e) {
                tSuchfensterWiederholung.vComboErneuern(tTabelle_Regeln.tHoleSelektierteRegel());
                tSuchfensterWiederholung.setVisible(true);
                tSuchfensterWiederholung.vSetzePosition((JTextField) e.getSource());
            }
        });

        // The Essenstyp picker for the last rule column is rebuilt from the selected rule on every
        // caret move, as with the repeat picker.
        tSuchfensterEssenstyptabelle = new TableAuswahl(tRegelnTabelle, tDatenbank);
        tSuchfensterEssenstyptabelle.setVisible(false);
        JTextField tEssenstypen = new JTextField();
        tEssenstypen.addCaretListener(new CaretListener() {

            @Override
            public void caretUpdate(CaretEvent e) {
                tSuchfensterEssenstyptabelle.vTabelleErneuern(tTabelle_Regeln.tHoleSelektierteRegel());
                tSuchfensterEssenstyptabelle.setVisible(true);
                tSuchfensterEssenstyptabelle.vSetzePosition((JTextField) e.getSource());
            }
        });

        // One list popup serves the Anwendung, Ausnahme and Aktiv editors. Each caret listener
        // refills it with its own two choices before showing it, so the list always matches the
        // field being edited.
        tSuchfensterRegel = new TextFieldAuswahl(tRegelnTabelle, tDatenbank);
        tSuchfensterRegel.setVisible(false);

        // Anwendung offers stImmer and stNie. The focus listener lets the shared popup react to
        // the field gaining or losing focus.
        JTextField tJaNeinFeld = new JTextField();
        tJaNeinFeld.addFocusListener(new TabellenFocusListener(tJaNeinFeld, tSuchfensterRegel, tRegelnTabelle));
        tJaNeinFeld.addCaretListener(new CaretListener() {

            @Override
            public void caretUpdate(CaretEvent e) {
                ((JTextField) e.getSource()).getText();
                List<String> tJaNeinliste = new ArrayList<String>();
                tJaNeinliste.add(Main.gettSprache().stImmer);
                tJaNeinliste.add(Main.gettSprache().stNie);

                tSuchfensterRegel.vListeErneuern(tJaNeinliste);
                tSuchfensterRegel.setVisible(true);
                tSuchfensterRegel.vSetzePosition((JTextField) e.getSource());
            }
        });

        // Aktiv offers stJa and stNein; the Ausnahme editor below builds the same pair.
        JTextField tAktivFeld = new JTextField();
        tAktivFeld.addFocusListener(new TabellenFocusListener(tAktivFeld, tSuchfensterRegel, tRegelnTabelle));
        tAktivFeld.addCaretListener(new CaretListener() {

            @Override
            public void caretUpdate(CaretEvent e) {
                ((JTextField) e.getSource()).getText();
                List<String> tJaNeinliste = new ArrayList<String>();
                tJaNeinliste.add(Main.gettSprache().stJa);
                tJaNeinliste.add(Main.gettSprache().stNein);

                tSuchfensterRegel.vListeErneuern(tJaNeinliste);
                tSuchfensterRegel.setVisible(true);
                tSuchfensterRegel.vSetzePosition((JTextField) e.getSource());

            }
        });

        JTextField tAusnahmeFeld = new JTextField();
        tAusnahmeFeld.addFocusListener(new TabellenFocusListener(tAusnahmeFeld, tSuchfensterRegel, tRegelnTabelle));
        tAusnahmeFeld.addCaretListener(new CaretListener() {

            @Override
            public void caretUpdate(CaretEvent e) {
                ((JTextField) e.getSource()).getText();
                List<String> tJaNeinliste = new ArrayList<String>();
                tJaNeinliste.add(Main.gettSprache().stJa);
                tJaNeinliste.add(Main.gettSprache().stNein);

                tSuchfensterRegel.vListeErneuern(tJaNeinliste);
                tSuchfensterRegel.setVisible(true);
                tSuchfensterRegel.vSetzePosition((JTextField) e.getSource());
            }
        });

        // Editor für die Spalte Von
        tRegelnTabelle.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(tVon));
        // Editor für die Spalte Bis
        tRegelnTabelle.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(tBis));
        // Editor für die Spalte Wiederholung
        tRegelnTabelle.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(tWiederholung));
        // Editor für die Spalte Anwendung
        tRegelnTabelle.getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(tJaNeinFeld));
        // Editor für die Spalte Ausnahme
        tRegelnTabelle.getColumnModel().getColumn(4).setCellEditor(new DefaultCellEditor(tAusnahmeFeld));
        // Editor für die Spalte Aktiv
        tRegelnTabelle.getColumnModel().getColumn(5).setCellEditor(new DefaultCellEditor(tAktivFeld));
        // Editor für die Essenstypen
        tRegelnTabelle.getColumnModel().getColumn(6).setCellEditor(new DefaultCellEditor(tEssenstypen));

        // einen Rand um die Tabelle setzen  
        tRegelnTabelle.setBorder(BorderFactory.createLineBorder(Color.BLACK));

        // Bei Essenstypen werden die Spalten Mahlzeit, Anwendung und Ausnahme ausgeblendet
        if (!boIsKategorie) {
            // Hidden columns are removed from the column model only, so the table model keeps
            // every column and the editors set above stay attached. This must follow the editor
            // setup, because removing first would shift the view positions used there. Columns are
            // found by header text, which must equal the Sprache column names.
            tRegelnTabelle.getColumnModel().removeColumn(tRegelnTabelle.getColumnModel().
                    getColumn(tRegelnTabelle.getColumnModel().getColumnIndex(Main.gettSprache().stSpalteMahlzeit)));
            tRegelnTabelle.getColumnModel().removeColumn(tRegelnTabelle.getColumnModel().
                    getColumn(tRegelnTabelle.getColumnModel().getColumnIndex(Main.gettSprache().stSpalteAnwendung)));
            tRegelnTabelle.getColumnModel().removeColumn(tRegelnTabelle.getColumnModel().
                    getColumn(tRegelnTabelle.getColumnModel().getColumnIndex(Main.gettSprache().stSpalteAusnahme)));
        }

        /*
          Regelbuttons
         */
        tTabelleButton = new JPanel(new BorderLayout());
        // The rule table's plus/minus panel comes from Hilfsmethoden. The listeners below are
        // registered on Hilfsmethoden.tPlus and tMinus.
        tTabelleButton.add(Hilfsmethoden.getPlusMinus());

        Hilfsmethoden.tPlus.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                vNeueRegelGedrueckt();
            }
        });

        Hilfsmethoden.tMinus.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                vRegelLoeschenGedrueckt();
            }
        });

        /*
          Tabelletabelle für Gerichte in Kategorieen
         */
        tTabelleModelGerichteInKategorie = new TabelleModelGerichteInKategorie(tDatenbank);
        tTabelleGerichte = new JTable(tTabelleModelGerichteInKategorie);
        tTabelleModelGerichteInKategorie.setTable(tTabelleGerichte);
        // Gives the dish model the same current Kategorie and Essenstyp as the rules model, so
        // both tables start on the same entry.
        tTabelleModelGerichteInKategorie.vSetzeKategorieEssenstyp(tDatenKategorie, tDatenEssenstyp);

        // A separate list popup for the dish column. On each caret move it is refilled from
        // Daten's complete dish list and positioned at the editor.
        tSuchfensterGericht = new TextFieldAuswahl(tTabelleGerichte, tDatenbank);
        tSuchfensterGericht.setVisible(false);
        JTextField tGericht = new JTextField();
        tGericht.addFocusListener(new TabellenFocusListener(tGericht, tSuchfensterGericht, tTabelleGerichte));
        tGericht.addCaretListener(new CaretListener() {

            @Override
            public void caretUpdate(CaretEvent e) {
                ((JTextField) e.getSource()).getText();
                List<String> tGerichteliste = tDatenbank.tHoleGerichteliste();

                tSuchfensterGericht.vListeErneuern(tGerichteliste);
                tSuchfensterGericht.setVisible(true);
                tSuchfensterGericht.vSetzePosition((JTextField) e.getSource());

            }
        });

        // Setzt in die Tabelle einen Editor für die Gerichte-Spalte
        tTabelleGerichte.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(tGericht));

        // Fügt DragAndDrop für die Einträge ein
        tTabelleGerichte.setDropMode(DropMode.INSERT_ROWS);
        // Rows can be dragged out as text and strings dropped between rows. fillsViewportHeight
        // lets the empty area below the last row accept drops as well, which matters when the
        // table is still empty.
        tTabelleGerichte.setDragEnabled(true);
        tTabelleGerichte.setFillsViewportHeight(true);
        tTabelleGerichte.setTransferHandler(new TransferHandler() {

            @Override
            public boolean canImport(TransferSupport support) {
                // A transfer is accepted only when it carries a plain string, is a drop and not a
                // paste, and the text resolves with tHole(text, 1). An unknown dish name is
                // therefore rejected before importData runs.
                if (!support.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                    return false;
                }

                if (!support.isDrop()) {
                    return false;
                }

                Transferable transferable = support.getTransferable();
                String transferData;
                try {
                    transferData = (String) transferable.getTransferData(DataFlavor.stringFlavor);
                } catch (IOException e) {
                    return false;
                } catch (UnsupportedFlavorException e) {
                    return false;
                }
                // Es wird geprüft ob der Eintrag in der Datenbank ist
                if (tDatenbank.tHole(transferData, 1) == null)
                    return false;

                return true;
            }

            @Override
            public boolean importData(TransferSupport support) {
                // canImport is checked again because importData can also be reached for a paste. A
                // paste fails the isDrop test, so only drops get through, and the data is then
                // read a second time.
                if (!canImport(support)) {
                    return false;
                }

                Transferable transferable = support.getTransferable();
                String transferData;
                try {
                    transferData = (String) transferable.getTransferData(DataFlavor.stringFlavor);
                } catch (IOException e) {
                    return false;
                } catch (UnsupportedFlavorException e) {
                    return false;
                }

                // A new entry is created, any running cell edit is cancelled, and the text goes
                // into column 0 of the last row. The drop location is not used, so dropped dishes
                // end up in the last row rather than where they were released.
                tTabelleModelGerichteInKategorie.vNeuenEintragErstellen();
                tTabelleGerichte.getCellEditor().cancelCellEditing();
                tTabelleModelGerichteInKategorie.setValueAt(transferData, tTabelleModelGerichteInKategorie.getRowCount() - 1, 0);

                return true;
            }

            @Override
            public Transferable createTransferable(JComponent c) {
                // Exports the dish name in column 0 of the selected row. getSourceActions allows
                // only COPY, so dragging never removes the source row.
                String stReturn = "";
                stReturn = (String) tTabelleModelGerichteInKategorie.getValueAt(tTabelleGerichte.getSelectedRow(), 0);
                return new StringSelection(stReturn);
            }

            @Override
            public int getSourceActions(JComponent c) {
                return TransferHandler.COPY;
            }
        });


        tScrollTabelleGerichte = new JScrollPane();
        tScrollTabelleGerichte.getViewport().setView(tTabelleGerichte);

        tTabelleGerichteButton = new JPanel(new BorderLayout());
        // The dish table gets its own plus/minus panel. Plus creates an entry and minus removes
        // one through the dish model, regardless of whether an entry is loaded.
        tTabelleGerichteButton.add(Hilfsmethoden.getPlusMinus());

        Hilfsmethoden.tPlus.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                tTabelleModelGerichteInKategorie.vNeuenEintragErstellen();
            }
        });

        Hilfsmethoden.tMinus.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                tTabelleModelGerichteInKategorie.vEintragEntfernen();
            }
        });

        /*
          Buttons
         */
        tButtonNeuLoeschen = new JPanel(new GridBagLayout());
        GridBagConstraints gbcButtonNeuLoeschen = new GridBagConstraints();

        // Neu and Loeschen act on the whole Kategorie or Essenstyp, not on table rows. Their
        // handlers branch on boIsKategorie.
        tNeu = new JButton(Main.gettSprache().stNeu);
        tNeu.setMargin(new Insets(2, 37, 2, 36));
        tNeu.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent arg0) {
                vNeuGedrueckt();
            }
        });

        tLoeschen = new JButton(Main.gettSprache().stLoeschen);
        tLoeschen.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                vLoeschenGedrueckt();
            }
        });

        // RELATIVE positions place Neu and Loeschen side by side. The 50-pixel left inset set just
        // before Loeschen is added keeps the two buttons apart.
        gbcButtonNeuLoeschen.gridx = GridBagConstraints.RELATIVE;
        gbcButtonNeuLoeschen.gridy = GridBagConstraints.RELATIVE;
        gbcButtonNeuLoeschen.fill = GridBagConstraints.BOTH;
        gbcButtonNeuLoeschen.anchor = GridBagConstraints.WEST;
        tButtonNeuLoeschen.add(tNeu, gbcButtonNeuLoeschen);

        gbcButtonNeuLoeschen.insets = new Insets(0, 50, 0, 0);
        gbcButtonNeuLoeschen.anchor = GridBagConstraints.EAST;
        tButtonNeuLoeschen.add(tLoeschen, gbcButtonNeuLoeschen);
    }

    /**
     * Ordnet alle UI-Elemente im Fenster an
     */
    private void vOberflaecheInitialisieren() {
        // Leerzeile
        setDefaultGB();
        // Each element is placed with RELATIVE positions. A gridwidth of 0 equals
        // GridBagConstraints.REMAINDER, so every getLeer call with width 0 closes the current row.
        // This first spacer forms an empty top row with a 10-pixel top inset.
        addGB(getLeer(), gridx, gridy, 0, gridheight, GridBagConstraints.HORIZONTAL, weightx, weighty, anchor, insets = new Insets(10, 0, 0, 0));

        // Name der Kategorie
        setDefaultGB();
        // The name row: a label two cells wide, then the text field five cells wide with weightx 1
        // so it takes the spare width. A spacer then ends the row.
        addGB(tKategorieName, gridx, gridy, gridwidth = 2, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.FIRST_LINE_START, insets = tLinkerRand);
        setDefaultGB();
        addGB(tKategorieNameTextFeld, gridx, gridy, gridwidth = 5, gridheight, fill = GridBagConstraints.BOTH, weightx = 1, weighty, anchor, insets = tLinkerRand);
        setDefaultGB();
        addGB(getLeer(), gridx, gridy, 0, gridheight, GridBagConstraints.HORIZONTAL, weightx, weighty, anchor, insets);
        // Regeln für die Kategorie
        setDefaultGB();
        // A label three cells wide is ended by a spacer, and the Regelservice note fills a row of
        // its own.
        addGB(tKategorieRegelnLabel, gridx, gridy, gridwidth = 3, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_START, insets = tLinkerRand);
        setDefaultGB();
        addGB(getLeer(), gridx, gridy, 0, gridheight, GridBagConstraints.HORIZONTAL, weightx, weighty, anchor, insets);

        // Label Regelservice
        setDefaultGB();
        addGB(tRegelservice, gridx, gridy, 0, gridheight, fill, weightx, weighty, anchor, insets);

        // Regeltabellenbutton
        setDefaultGB();
        // The rule toolbar and the rules table share one row: the button panel takes one cell
        // anchored east, and the table spans eight cells with both weights 1. The next two spacers
        // end that row and add an empty one.
        addGB(tTabelleButton, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.EAST, insets = tLinkerRand);
        // Regeltabelle
        setDefaultGB();
        addGB(tScrollTabelle, gridx, gridy, gridwidth = 8, gridheight, fill = GridBagConstraints.BOTH, weightx = 1, weighty = 1, anchor, insets);
        setDefaultGB();
        addGB(getLeer(), gridx, gridy, 0, gridheight, fill, weightx, weighty, anchor, insets = tRandBeideSeiten);
        setDefaultGB();
        addGB(getLeer(), gridx, gridy, 0, gridheight, fill, weightx, weighty, anchor, insets);
        setDefaultGB();
        // The dish table repeats the same pattern. Since both table rows carry weighty 1, extra
        // height is split between the two tables.
        addGB(tTabelleGerichteButton, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.EAST, insets = tLinkerRand);
        setDefaultGB();
        addGB(tScrollTabelleGerichte, gridx, gridy, gridwidth = 8, gridheight, fill = GridBagConstraints.BOTH, weightx = 1, weighty = 1, anchor, insets);
        setDefaultGB();
        addGB(getLeer(), gridx, gridy, 0, gridheight, fill = GridBagConstraints.HORIZONTAL, weightx, weighty, anchor, insets = tRechterRand);

        setDefaultGB();
        // The Neu/Loeschen panel is centred in the last row with a larger bottom inset.
        addGB(tButtonNeuLoeschen, gridx, gridy, 0, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.CENTER, insets = new Insets(5, 10, 15, 10));
    }

    /**
     * Returns the next unused spacer and advances iLeer, so each label is placed once. After all
     * 30 have been handed out it returns null. Nothing in this class resets iLeer.
     */
    public JLabel getLeer() {
        JLabel tReturn = null;
        if (iLeer < tLeer.length) {
            tReturn = tLeer[iLeer];
            iLeer++;
        }
        return tReturn;
    }

    /**
     * Fügt ein Element in die GridBagLayout Oberfläche ein
     *
     * @param component
     * @param gridx
     * @param gridy
     * @param gridwidth
     * @param gridheight
     * @param fill
     * @param weightx
     * @param weighty
     * @param anchor
     * @param insets
     */
    private void addGB(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill,
                       double weightx, double weighty, int anchor, Insets insets) {
        // Passes the current ipadx and ipady fields, which setDefaultGB sets to 0.
        addGB(component, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets, ipadx, ipady);
    }

    /**
     * Fügt ein Element in die GridBagLayout Oberfläche ein
     *
     * @param component
     * @param gridx
     * @param gridy
     * @param gridwidth
     * @param gridheight
     * @param fill
     * @param weightx
     * @param weighty
     * @param anchor
     * @param insets
     * @param ipadx
     * @param ipady
     */
    private void addGB(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill,
                       double weightx, double weighty, int anchor, Insets insets, int ipadx, int ipady) {
        // A fresh GridBagConstraints is built for each call, so no setting leaks from one
        // component to the next. The passed Insets object is used directly.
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
        this.add(component, gbc);
    }

    /**
     * gemeinsame default Werte für GridBagLayout
     */
    private void setDefaultGB() {
        // These are the baseline values every placement starts from: RELATIVE puts each component
        // after the previous one, with width 1, no fill, no weight, zero insets and no padding.
        gridx = gridy = GridBagConstraints.RELATIVE;
        gridwidth = gridheight = 1;
        fill = GridBagConstraints.NONE;
        weightx = weighty = 0;
        anchor = GridBagConstraints.CENTER;
        insets = new Insets(0, 0, 0, 0);
        ipadx = ipady = 0;
    }

    /**
     * Listener für 'Neue Regel' Button
     */
    private void vNeueRegelGedrueckt() {
        // Adding a rule is ignored while neither a Kategorie nor an Essenstyp is loaded. Otherwise
        // the Von editor is passed to the rules model along with the request.
        if (tDatenKategorie != null || tDatenEssenstyp != null)
            tTabelle_Regeln.vFuegeRegelHinzu(tVon);
    }

    /**
     * Listener für 'Regel Löschen' Button
     */
    private void vRegelLoeschenGedrueckt() {
        // Deleting a rule is likewise ignored when nothing is loaded; the rules model decides
        // which rule is removed.
        if (tDatenKategorie != null || tDatenEssenstyp != null)
            tTabelle_Regeln.vLoescheRegel();
    }

    /**
     * Aktualisiert die Kategorie-gui
     */
    public void vAktualisieren() {
        // Reloads from the tree that matches the current mode, using the current tree selection
        // rather than the stored entry.
        if (boIsKategorie)
            vKategorieWerteAuslesen();
        else
            vEssenstypWerteAuslesen();
    }

    /**
     * Liest die Werte der einen neuen ausgewählten Kategorie aus und befüllt die Textfelder damit.
     */
    public void vKategorieWerteAuslesen() {
        // Clearing first means that if nothing is selected, or Daten does not know the name, both
        // entries stay null and the panel stays empty.
        vDefaultSetzen();

        // The tree is fetched again from StartGui, replacing the tree passed to the constructor.
        tBaum = StartGui.getStartGui().gettKategorienClass().getKategorienBaum();
        TreePath path = tBaum.getSelectionPath();

        if (path != null) {
            DefaultMutableTreeNode tNode = (DefaultMutableTreeNode) path.getLastPathComponent();

            DefaultMutableTreeNode tRootNode;
            DefaultMutableTreeNode tParentNode;

            // The Kategorie is taken from a node near the top of the selected path, based on the
            // node's parent and grandparent.
            tParentNode = (DefaultMutableTreeNode) tNode.getParent();
            if (tParentNode == null)
                tRootNode = null;
            else
                tRootNode = (DefaultMutableTreeNode) tParentNode.getParent();

            // Example with root > Obst > Apfel. Selecting Obst gives a null grandparent, so Obst
            // itself is used. Selecting Apfel gives the root as grandparent, so its parent Obst is
            // used. Selecting a child of Apfel gives grandparent Obst, which is not the root, so
            // Obst is used again. Selecting the root uses the root's own user object.
            if (tRootNode == null)
                tParentNode = tNode;
            else if (!tRootNode.isRoot()) {
                tNode = tParentNode;
                tParentNode = tRootNode;
            }

            // The node's user object must be a String. Only a successful lookup replaces the
            // cleared entry and keeps the Essenstyp null.
            String stKategorieName = (String) tParentNode.getUserObject();
            Kategorie tKat = (Kategorie) tDatenbank.tHole(stKategorieName, 7);
            if (tKat != null) {
                tDatenKategorie = tKat;
                tDatenEssenstyp = null;
            }
        }

        // Order matters here: the rules model gets the Kategorie before it reads the rules and
        // refreshes. The name field then shows the stored name.
        if (tDatenKategorie != null) {
            tTabelle_Regeln.settKategorie(tDatenKategorie);
            tTabelle_Regeln.vRegelnEinlesen();
            tTabelle_Regeln.vTabelleAktualisieren();

            tKategorieNameTextFeld.setText(tDatenKategorie.getStName());

            // The dish table is given the Kategorie with a null Essenstyp and refreshed, so it
            // lists the dishes of that Kategorie.
            tTabelleModelGerichteInKategorie.vSetzeKategorieEssenstyp(tDatenKategorie, tDatenEssenstyp);
            tTabelleModelGerichteInKategorie.vTabelleAktualisieren();

        }
    }

    /**
     * Liest die Werte des einen neu ausgewählten Essenstyps aus und befüllt die Textfelder damit
     */
    private void vEssenstypWerteAuslesen() {
        // Same flow as vKategorieWerteAuslesen, but it reads the Essenstyp tree and walks its path
        // the same way.
        vDefaultSetzen();

        tBaum = StartGui.getStartGui().gettEssenstypenClass().getEssenstypenBaum();
        TreePath path = tBaum.getSelectionPath();

        if (path != null) {
            DefaultMutableTreeNode tNode = (DefaultMutableTreeNode) path.getLastPathComponent();

            DefaultMutableTreeNode tRootNode;
            DefaultMutableTreeNode tParentNode;

            tParentNode = (DefaultMutableTreeNode) tNode.getParent();
            if (tParentNode == null)
                tRootNode = null;
            else
                tRootNode = (DefaultMutableTreeNode) tParentNode.getParent();

            if (tRootNode == null)
                tParentNode = tNode;
            else if (!tRootNode.isRoot()) {
                tNode = tParentNode;
                tParentNode = tRootNode;
            }

            // The top-level node's String user object is looked up. Only a successful lookup sets
            // the Essenstyp and keeps the Kategorie null.
            String stEssenstypenName = (String) tParentNode.getUserObject();
            Essenstyp tEss = (Essenstyp) tDatenbank.tHole(stEssenstypenName, 9);
            if (tEss != null) {
                tDatenEssenstyp = tEss;
                tDatenKategorie = null;
            }
        }

        if (tDatenEssenstyp != null) {
            tTabelle_Regeln.settEssenstyp(tDatenEssenstyp);
            tTabelle_Regeln.vRegelnEinlesen();
            tTabelle_Regeln.vTabelleAktualisieren();
            tKategorieNameTextFeld.setText(tDatenEssenstyp.getStName());

            // For an Essenstyp the dish table is only emptied and given the entry, with no refresh
            // call, unlike the Kategorie path.
            tTabelleModelGerichteInKategorie.vTabelleLeeren();
            tTabelleModelGerichteInKategorie.vSetzeKategorieEssenstyp(tDatenKategorie, tDatenEssenstyp);
        }
    }

    /**
     * Falls nichts ausgewählt ist sollen Namen und damit auch die Essenslisten leer sein
     */
    public void vDefaultSetzen() {
        // Clears both entries, the name field and both tables. Resetting the background to white
        // also re-enables the one-time error messages in vNamenAuslesen.
        tDatenEssenstyp = null;
        tDatenKategorie = null;
        tKategorieNameTextFeld.setText("");
        tKategorieNameTextFeld.setBackground(Color.WHITE);

        tTabelle_Regeln.vTabelleLeeren();
        tTabelleModelGerichteInKategorie.vTabelleLeeren();
    }

    /**
     * Wenn neue angelegt wird muss je nachdem ein derzeitiges Element im Baum de-selektiert werden. Dies leitet der Kategorie/Essenstyp Class weiter. Und ein anderes Fenster soll in den Fokus gesetzt werden.
     */
    private void vNeuGedrueckt() {

        // Both paths clear the tree selection and empty the form, so that the next committed name
        // is created as a new entry.
        if (boIsKategorie)
            vNeueKategorieAnlegen();
        else if (!boIsKategorie)
            vNeueMahlzeitAnlegen();
    }

    /**
     * Löscht nach Bestätigung abhängig von dem jetzt gewählten Tab (Mahlzeit oder Kategorie) die aktuelle Kategorie/Mahlzeit.
     *
     */
    private void vLoeschenGedrueckt() {

        // Deletes only after LoeschenBestaetigung confirms. Removal goes by name through
        // StartGui's tree class, and the form is then cleared. With nothing loaded the button does
        // nothing.
        if (boIsKategorie) {
            if (tDatenKategorie != null) {
                LoeschenBestaetigung lb = new LoeschenBestaetigung(tDatenKategorie.getStName());
                if (lb.bWirklichLoeschen()) {
                    tStartfenster.gettKategorienClass().vLoescheKategorie(tDatenKategorie.getStName());
                    vDefaultSetzen();
                }
            }
        } else if (tDatenEssenstyp != null) {
            LoeschenBestaetigung lb = new LoeschenBestaetigung(tDatenEssenstyp.getStName());
            if (lb.bWirklichLoeschen()) {
                tStartfenster.gettEssenstypenClass().vLoescheEssenstyp(tDatenEssenstyp.getStName());
                vDefaultSetzen();
            }
        }

    }

    /**
     * Startet, falls noch nicht, das Tutorial für die Mahlzeiten
     */
    public void vStarteEssenstypTutorial() {
        // 1x beim Init wird es durchgecallt
        if (iProgrammstartCountDown > 0)
            iProgrammstartCountDown--;
        else {
            // Hier sollen die entsprechenden Tutorials gestartet werden.
            if (!StartGui.getStartGui().boStarteTutorial(Main.gettTutorial().stMahlzeit)) {
                // Each further Mahlzeit tutorial is tried only when the previous boStarteTutorial
                // call returned false. The countdown makes the very first call do nothing.
                if (!StartGui.getStartGui().boStarteTutorial(Main.gettTutorial().stMahlzeitRegel)) {
                    StartGui.getStartGui().boStarteTutorial(Main.gettTutorial().stMahlzeitTäglicherBedarf);
                }
            }
        }
    }

    /**
     * Startet, falls noch nicht, das Tutorial für Kategorien
     */
    public void vStarteKategorieTutorial() {
        // 1x beim Init wird es durchgecallt
        if (iProgrammstartCountDown > 0)
            iProgrammstartCountDown--;
        else {
            // Hier sollen die entsprechenden Tutorials gestartet werden.
            if (!StartGui.getStartGui().boStarteTutorial(Main.gettTutorial().stKategorie)) {
                // The four Kategorie tutorials are tried in order. Each one is tried only when the
                // call before it returned false, and the first call after construction is skipped
                // by the countdown.
                if (!StartGui.getStartGui().boStarteTutorial(Main.gettTutorial().stKategorieRegel1)) {
                    if (!StartGui.getStartGui().boStarteTutorial(Main.gettTutorial().stKategorieRegel2)) {
                        StartGui.getStartGui().boStarteTutorial(Main.gettTutorial().stKategorieRegel3);
                    }
                }
            }
        }
    }

    /**
     * Liest die Namen aus
     */
    private void vNamenAuslesen() {
        // stAlterName keeps the loaded name so that a cancelled rename can fall back to it and the
        // rename can look the entry up by it.
        String stAlterName = "";
        String stName = tKategorieNameTextFeld.getText();
        if (boIsKategorie) {
            if (tDatenKategorie != null)
                stAlterName = tDatenKategorie.getStName();
            // wenn der Name auch tatsächlich geändert wurde.
            if (tDatenKategorie == null || !tKategorieNameTextFeld.getText().equalsIgnoreCase(tDatenKategorie.getStName())) {
                // Reached when no entry is loaded or the text differs from the loaded name,
                // ignoring case. The flag blocks a nested call while the modal dialog below is
                // open, since the dialog taking focus can fire the field's focusLost again.
                if (!boUmbenennungNachgefragt) {
                    // A name Daten already reports goes to the error branch. Any other name is
                    // either renamed or created.
                    if (!tDatenbank.boIstNameSchonInDB(tKategorieNameTextFeld.getText(), 7)) {
                        // wenn umbenannt wird muss der Benutzer gefragt werden ob dies gewünscht ist. Sonst wird es neu angelegt
                        if (tDatenKategorie != null) {
                            boUmbenennungNachgefragt = true;
                            // Option 0 (Umbenennen) maps to YES, 1 (NeuAnlegen) to NO and 2
                            // (Abbrechen) to CANCEL. YES keeps the entry for a rename. NO drops
                            // it, so a new Kategorie is created under the typed name. CANCEL or
                            // closing sets stName back to the old name, so the rename below writes
                            // the old name again.
                            Object[] options = {Main.gettSprache().stUmbenennen, Main.gettSprache().stNeuAnlegen, Main.gettSprache().stAbbrechen};
                            int n = JOptionPane.showOptionDialog(
                                    StartGui.getStartGui(),
                                    Main.gettSprache().stKategorieUmbenennen,
                                    Main.gettSprache().stUmbenennenTitel,
                                    JOptionPane.YES_NO_CANCEL_OPTION,
                                    JOptionPane.QUESTION_MESSAGE,
                                    null,     //do not use a custom Icon
                                    options,  //the titles of buttons
                                    options[0]); //default button title
                            if (n != JOptionPane.YES_OPTION) {
                                if (n == JOptionPane.NO_OPTION) {
                                    tDatenKategorie = null;
                                } else if (n == JOptionPane.CANCEL_OPTION || n == JOptionPane.CLOSED_OPTION) {
                                    stName = stAlterName;
                                }
                            }
                            // Cleared right after the answer so that the next name change asks
                            // again.
                            boUmbenennungNachgefragt = false;
                        }

                        // Eine neue Kategorie wird angelegt
                        if (tDatenKategorie == null) {
                            // A new entry is added under the trimmed name. If Daten returns it,
                            // both tables are pointed at it and the rules are read. If Daten
                            // returns null, the tables are left as they are.
                            tDatenKategorie = (Kategorie) tDatenbank.tFuegeHinzu(stName.trim(), 7);
                            if (tDatenKategorie != null) {
                                this.tTabelle_Regeln.settKategorie(tDatenKategorie);
                                this.tTabelle_Regeln.settEssenstyp(tDatenEssenstyp);
                                this.tTabelle_Regeln.vRegelnEinlesen();
                                this.tTabelle_Regeln.vTabelleAktualisieren();
                                this.tTabelleModelGerichteInKategorie.vSetzeKategorieEssenstyp(tDatenKategorie, tDatenEssenstyp);
                            }
                        }
                        // eine bereits existierende Kategorie wird umbenannt
                        else {
                            // The existing entry is found by its old name and renamed to stName.
                            // GerichteGui's Kategorie table is then refreshed.
                            tDatenbank.boBenenneKategorieUm(stName, (Kategorie) tDatenbank.tHole(stAlterName, 7));
                            GerichteGui.getGerichteGui().gettTabelleModelKategorien().vTabelleAktualisieren();

                        }
                        // The tree is rebuilt in both the create and rename cases, then the
                        // trimmed name is selected in it.
                        tStartfenster.gettKategorienClass().vAktualisiereKategorienBaum(null, null);
                        StartGui.getStartGui().gettKategorienClass().vSelektiere(stName.trim());
                    }


                    // Es gab einen Fehler im Namen
                    else {
                        // Case table: no entry and a non-empty name gives a name error; a loaded
                        // entry and a non-empty name gives a name error; a loaded entry and an
                        // empty name gives an empty-name error; no entry and an empty name shows
                        // no message. In every case the field is reset to the loaded name or to
                        // empty.
                        boolean boFalscherName = false;    // für den Fall dass der Name falsch ist
                        boolean boLeererName = false;    // für den Fall dass der Name leer ist

                        // Falls neu angelegt ("+" Button oder als Index eine neue Kategorie/Mahlzeit an darüber befindliche Kategorie/Mahlzeit anfügen) wird und ein Name angegeben ist
                        if (tDatenKategorie == null && !stName.equalsIgnoreCase("")) {
                            boFalscherName = true;
                        }
                        // Es handelt sich um ein bereits existierendes Kategoriemitglied und es will den Namen ändern
                        else if (tDatenKategorie != null && !stName.equalsIgnoreCase("")) {
                            boFalscherName = true;
                        }
                        // Es handelt sich um eine bereits existierende Kategorie und es wurde alles aus dem Namen gelaöscht
                        else if (tDatenKategorie != null && stName.equalsIgnoreCase("")) {
                            boLeererName = true;
                        }
                        // Wenn der Name schon vorhanden ist kommt eine Fehlermeldung
                        if (boFalscherName) {
                            // A message appears only while the field is still white. The field is
                            // then tinted with tFehlerFarbe, so repeated failures stay silent
                            // until vDefaultSetzen makes it white again.
                            if (tKategorieNameTextFeld.getBackground().equals(Color.WHITE)) {
                                tKategorieNameTextFeld.setBackground(Konstanten.tFehlerFarbe);
                                Fehler tFehlerName = new Fehler(Main.gettFehler().stNamensFehler1 + stName + Main.gettFehler().stNamensFehler2, false);
                                tFehlerName.start();
                            }
                        } else if (boLeererName) {
                            if (tKategorieNameTextFeld.getBackground().equals(Color.WHITE)) {
                                tKategorieNameTextFeld.setBackground(Konstanten.tFehlerFarbe);
                                Fehler tFehlerName = new Fehler(Main.gettFehler().stLeerFehler, false);
                                tFehlerName.start();
                            }
                        }
                        // es wird wieder der orginalname eingetragen
                        if (tDatenKategorie == null)
                            tKategorieNameTextFeld.setText("");
                        else
                            tKategorieNameTextFeld.setText(tDatenKategorie.getStName());
                    }
                }
            }
        } else {
            // Same flow as the Kategorie branch, using Essenstyp lookups and creation, plus a
            // guard for the general Essenstyp.
            if (tDatenEssenstyp != null)
                stAlterName = tDatenEssenstyp.getStName();
            // wenn der Name auch tatsächlich geändert wurde.
            if (tDatenEssenstyp == null || !tKategorieNameTextFeld.getText().equalsIgnoreCase(tDatenEssenstyp.getStName())) {
                // Der Allgemeine Essenstyp darf nicht verändert werden
                if (tDatenEssenstyp != null && tDatenEssenstyp.getStName().equalsIgnoreCase(Main.gettSprache().stDATENAllgemeinerEssenstyp)) {
                    // The general Essenstyp, matched ignoring case against
                    // stDATENAllgemeinerEssenstyp, cannot be renamed. Its name is put back and a
                    // message is shown, and no dialog appears.
                    tKategorieNameTextFeld.setText(tDatenEssenstyp.getStName());
                    Fehler tFehlerName = new Fehler(Main.gettFehler().stUmbenennungsFehler1 + Main.gettSprache().stDATENAllgemeinerEssenstyp + Main.gettFehler().stUmbenennungsFehler2, false);
                    tFehlerName.start();
                } else if (!boUmbenennungNachgefragt) {
                    // Only runs when the name really differs and the entry is not the general
                    // type. A name already in Daten leads to the error branch below.
                    if (!tDatenbank.boIstNameSchonInDB(tKategorieNameTextFeld.getText(), 9)) {
                        // wenn umbenannt wird muss der Benutzer gefragt werden ob dies gewünscht ist. Sonst wird es neu angelegt
                        if (tDatenEssenstyp != null) {
                            boUmbenennungNachgefragt = true;
                            Object[] options = {Main.gettSprache().stUmbenennen, Main.gettSprache().stNeuAnlegen, Main.gettSprache().stAbbrechen};
                            int n = JOptionPane.showOptionDialog(
                                    StartGui.getStartGui(),
                                    Main.gettSprache().stEssenstypUmbenennen,
                                    Main.gettSprache().stUmbenennenTitel,
                                    JOptionPane.YES_NO_CANCEL_OPTION,
                                    JOptionPane.QUESTION_MESSAGE,
                                    null,     //do not use a custom Icon
                                    options,  //the titles of buttons
                                    options[0]); //default button title
                            // The same option mapping as for Kategorien: YES renames, NO creates a
                            // new Essenstyp, and CANCEL or closing restores the old name for the
                            // rename below.
                            if (n != JOptionPane.YES_OPTION) {
                                if (n == JOptionPane.NO_OPTION) {
                                    tDatenEssenstyp = null;
                                } else if (n == JOptionPane.CANCEL_OPTION || n == JOptionPane.CLOSED_OPTION) {
                                    stName = stAlterName;
                                }
                            }
                            boUmbenennungNachgefragt = false;
                        }

                        // Eine neue Mahlzeit wird angelegt
                        if (tDatenEssenstyp == null) {
                            // The trimmed name is added. On success the rules and dish models are
                            // pointed at the new Essenstyp and the rules are read.
                            tDatenEssenstyp = (Essenstyp) tDatenbank.tFuegeHinzu(stName.trim(), 9);
                            if (tDatenEssenstyp != null) {
                                this.tTabelle_Regeln.settKategorie(tDatenKategorie);
                                this.tTabelle_Regeln.settEssenstyp(tDatenEssenstyp);
                                this.tTabelle_Regeln.vRegelnEinlesen();
                                this.tTabelle_Regeln.vTabelleAktualisieren();
                                this.tTabelleModelGerichteInKategorie.vSetzeKategorieEssenstyp(tDatenKategorie, tDatenEssenstyp);
                            }
                        }
                        // eine bereits existierende Mahlzeit wird umbenannt
                        else {
                            // Besides GerichteGui, a renamed Essenstyp also triggers refreshes of
                            // the day selection table in StartGui and of the meal list.
                            tDatenbank.boBenenneEssenstypUm(stName, (Essenstyp) tDatenbank.tHole(stAlterName, 9));
                            GerichteGui.getGerichteGui().gettTabelleModelKategorien().vTabelleAktualisieren();
                            tStartfenster.getTagesAuswahlTab().getTabelleModelTabObenTagesAuswahl().vTabelleAktualisieren();
                            tStartfenster.gettEssenslisteClass().vEssenslisteAktualisieren();

                        }

                        // The Essenstyp tree is rebuilt and the trimmed name selected, as in the
                        // Kategorie branch.
                        tStartfenster.gettEssenstypenClass().vAktualisiereEssenstypBaum(null, null);
                        StartGui.getStartGui().gettEssenstypenClass().vSelektiere(stName.trim());
                    }

                    // Es gab einen Fehler im Namen
                    else {
                        // The same case table and one-time message rule as in the Kategorie error
                        // branch, applied to the Essenstyp.
                        boolean boFalscherName = false;    // für den Fall dass der Name falsch ist
                        boolean boLeererName = false;    // für den Fall dass der Name leer ist

                        // Falls neu angelegt ("+" Button oder als Index eine neue Kategorie/Mahlzeit an darüber befindliche Kategorie/Mahlzeit anfügen) wird und ein Name angegeben ist
                        if (tDatenEssenstyp == null && !stName.equalsIgnoreCase("")) {
                            boFalscherName = true;
                        }
                        // Es handelt sich um ein bereits existierendes Kategoriemitglied und es will den Namen ändern
                        else if (tDatenEssenstyp != null && !stName.equalsIgnoreCase("")) {
                            boFalscherName = true;
                        }
                        // Es handelt sich um eine bereits existierende Kategorie und es wurde alles aus dem Namen gelaöscht
                        else if (tDatenEssenstyp != null && stName.equalsIgnoreCase("")) {
                            boLeererName = true;
                        }
                        // Wenn der Name schon vorhanden ist kommt eine Fehlermeldung
                        if (boFalscherName) {
                            if (tKategorieNameTextFeld.getBackground().equals(Color.WHITE)) {
                                tKategorieNameTextFeld.setBackground(Konstanten.tFehlerFarbe);
                                Fehler tFehlerName = new Fehler(Main.gettFehler().stNamensFehler1 + stName + Main.gettFehler().stNamensFehler2, false);
                                tFehlerName.start();
                            }
                        } else if (boLeererName) {
                            if (tKategorieNameTextFeld.getBackground().equals(Color.WHITE)) {
                                tKategorieNameTextFeld.setBackground(Konstanten.tFehlerFarbe);
                                Fehler tFehlerName = new Fehler(Main.gettFehler().stLeerFehler, false);
                                tFehlerName.start();
                            }

                        }
                        // es wird wieder der orginalname eingetragen
                        if (tDatenEssenstyp == null)
                            tKategorieNameTextFeld.setText("");
                        else
                            tKategorieNameTextFeld.setText(tDatenEssenstyp.getStName());
                    }
                }
            }
        }
    }


    public boolean isBoIsKategorie() {
        return boIsKategorie;
    }

    /**
     * Changes the mode only. The panel is not reloaded until vAktualisieren or a tree listener
     * runs.
     */
    public void setBoIsKategorie(boolean boIsKategorie) {
        this.boIsKategorie = boIsKategorie;

    }

    /**
     * Works on StartGui's Kategorie panel, not necessarily this instance. It clears the Kategorie
     * tree selection, switches the middle tab to index 4 and empties that form, so a name typed
     * next is created as a new Kategorie when committed.
     */
    public void vNeueKategorieAnlegen() {
        tStartfenster.gettKategorienClass().getKategorienBaum().clearSelection();
        tStartfenster.getTabMitte().setSelectedIndex(4);
        tStartfenster.getKategorieGui().vDefaultSetzen();
    }

    /**
     * The Essenstyp counterpart: it clears the Essenstyp tree selection, switches to tab index 4
     * and empties StartGui's Essenstyp panel so the next committed name creates a new Essenstyp.
     */
    public void vNeueMahlzeitAnlegen() {
        // Hier soll der Baum deselektiert werden
        tStartfenster.gettEssenstypenClass().getEssenstypenBaum().clearSelection();
        tStartfenster.getTabMitte().setSelectedIndex(4);
        tStartfenster.getEssenstypGui().vDefaultSetzen();
    }
}
