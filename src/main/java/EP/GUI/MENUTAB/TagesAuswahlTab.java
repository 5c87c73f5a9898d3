/*
 * Builds the day-selection panel: a table of shopping places and a table of dishes for the day,
 * each with its own plus/minus buttons, plus a button that adds a random dish. The constructor
 * stores the database and start window, then vOberflaecheInitialisieren creates all components and
 * listeners before vFensteraufbau places them. Both tables accept a dropped string only when a
 * database lookup on it succeeds. Dish cells are edited through text fields that open search
 * popups. Most actions call into the start window's calendar window and then reload the affected
 * table.
 */
package EP.GUI.MENUTAB;

import EP.DATEN.Gericht;
import EP.DATEN.GerichtInEssenstyp;
import EP.DB.Daten;
import EP.GUI.LISTENER.TabellenFocusListener;
import EP.GUI.MAINTAB.KalenderFensterGui;
import EP.GUI.StartGui;
import EP.GUI.Tabelle_Kalender;
import EP.GUI.VORAUSWAHL.TextFieldAuswahl;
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DropMode;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.TransferHandler;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

@SuppressWarnings("serial")
public class TagesAuswahlTab extends JPanel {
	
	private Daten tDatenbank;
	private StartGui tStart;
	private JScrollPane tScrollTagesAuswahlTabelle, tScrollTabelleEinkaufsort;
	private Tabelle_Kalender tTabelleModelTabObenTagesAuswahl;
	private TabelleModelEinkaufsorte tTabelleModelEinkaufsorte;
	private JTable tTabelleTabObenTagesAuswahl, tTabelleEinkaufsorte;
	private TextFieldAuswahl tSuchfensterGericht, tSuchfensterEssenstyp;
	private JTextField tEssenstypField;
	private KalenderFensterGui kf;
	private JButton tGerichte;
	private JPanel JPanelButtonMinus;
	private JPanel tButtonPlusMinusEinkaufsorte;
	
	// Variablen fuer GridBagLayout
	protected int gridx, gridy, gridwidth, gridheight, fill, anchor, ipadx, ipady, iLeer;
	/**
	 * Scratch constraint values: setDefaultGB resets them before each component, vFensteraufbau
	 * overrides some inline inside the argument list, and addGB copies them into a fresh
	 * GridBagConstraints.
	 */
	protected double weightx, weighty;
	protected Insets insets;
	/**
	 * Gap of 10 pixels left and right, used only for the random-dish button.
	 */
	protected final Insets insetsFeld = new Insets(0, 10, 0, 10);

    public TagesAuswahlTab(final Daten tDB, final StartGui tStartFenster, final KalenderFensterGui tKF) {
    	tDatenbank = tDB;
    	tStart = tStartFenster;
    	// GridBagLayout fertig machen
    	setLayout(new GridBagLayout());
    	// Buttons, Labels, etc. initialisieren und hinzufuegen
    	vOberflaecheInitialisieren();
    	// Buttons, Labels, etc. mit GridBagLayout bestuecken
    	vFensteraufbau();
    }	

	
	public void vOberflaecheInitialisieren() {
		// The image file name is resolved against the working directory.
		tGerichte = new JButton(new ImageIcon("./images/Zufall64.png"));
		// Entfernt den Rand, macht den Button "schoener"
		tGerichte.setMargin(new Insets(0, 0, 0, 0));
		tGerichte.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The random dish is added by the start window's calendar window, not by this
				// panel's table model.
				tStart.getKF().vFuegeZufallsgerichtHinzu();
			}
		});
		
		tButtonPlusMinusEinkaufsorte = new JPanel(new BorderLayout());
		tButtonPlusMinusEinkaufsorte.add(Hilfsmethoden.getPlusMinus());
		// Listeners go on the static Hilfsmethoden.tPlus and tMinus, read right after
		// getPlusMinus() has been added to this panel.
		Hilfsmethoden.tPlus.addActionListener(new ActionListener(){
   			public void actionPerformed(ActionEvent e){
	 			tStart.getKF().vFuegeEinkaufHinzu();
	 			// The shopping-place table is reloaded with null after each add or delete so it
	 			// shows the new state.
	 			tTabelleModelEinkaufsorte.vTabelleAktualisieren(null);
   			}
   		});
   		Hilfsmethoden.tMinus.addActionListener(new ActionListener(){
   			public void actionPerformed(ActionEvent e){
	 			tStart.getKF().vLoescheEinkauf();
	 			tTabelleModelEinkaufsorte.vTabelleAktualisieren(null);
   			}
   		});
   		
   		tTabelleModelEinkaufsorte = new TabelleModelEinkaufsorte(tDatenbank);
   		tTabelleEinkaufsorte = new JTable(tTabelleModelEinkaufsorte);
   		tTabelleEinkaufsorte.setFillsViewportHeight( true);
   		tTabelleEinkaufsorte.setDropMode(DropMode.INSERT_ROWS);
   		// Drop handler for shopping places: only string drops that the database can resolve are
   		// accepted.
   		tTabelleEinkaufsorte.setTransferHandler(new TransferHandler(){

			@Override
			public boolean canImport(TransferHandler.TransferSupport support){
				if (!support.isDataFlavorSupported(DataFlavor.stringFlavor) || !support.isDrop()) return false;

				Transferable transferable = support.getTransferable();
				String transferData;
				try {
					// Hole String
					transferData = (String)transferable.getTransferData(DataFlavor.stringFlavor);
				} catch (UnsupportedFlavorException e){
					return false;
				} catch (IOException e) {
					return false;
				}
				// A drop is refused when the lookup with code 15 returns null, so the cursor shows
				// rejection before release.
				if (tDatenbank.tHole(transferData, 15) == null) return false;
				return (true);
			};
				
			public boolean importData(TransferHandler.TransferSupport support) {
				// Repeats the checks so a paste or any other non-drop transfer is rejected the
				// same way as in canImport.
				if (!canImport(support)) return false;
				
				Transferable transferable = support.getTransferable();
				String transferData = "";
				try{
					// Hole String
					transferData = (String)transferable.getTransferData(DataFlavor.stringFlavor);
				} catch (UnsupportedFlavorException e) {
					return false;
				} catch (IOException e) {
					return false;
				}
				// The entry is created by vFuegeEinkaufHinzu, the same call the plus button makes,
				// and the table is then reloaded.
				tStart.getKF().vFuegeEinkaufHinzu();
	 			tTabelleModelEinkaufsorte.vTabelleAktualisieren(null);
				return(true);
			}
		});
   		tTabelleModelEinkaufsorte.setTable(tTabelleEinkaufsorte);
   		tScrollTabelleEinkaufsort = new JScrollPane();
		tScrollTabelleEinkaufsort.getViewport().setView(tTabelleEinkaufsorte);
		tTabelleEinkaufsorte.getTableHeader().setReorderingAllowed(false);
   		
		
		tTabelleModelTabObenTagesAuswahl = new Tabelle_Kalender(tDatenbank, tStart);
		tTabelleTabObenTagesAuswahl = new JTable(tTabelleModelTabObenTagesAuswahl);
		tTabelleTabObenTagesAuswahl.setFillsViewportHeight( true);
		tTabelleTabObenTagesAuswahl.setDropMode(DropMode.INSERT_ROWS);
		// Drop handler for dishes: a string is accepted only when the lookup with code 1 finds it.
		tTabelleTabObenTagesAuswahl.setTransferHandler(new TransferHandler(){

			@Override
			public boolean canImport(TransferHandler.TransferSupport support){
				if (!support.isDataFlavorSupported(DataFlavor.stringFlavor) || !support.isDrop()) return false;

				Transferable transferable = support.getTransferable();
				String transferData;
				try {
					// Hole String
					transferData = (String)transferable.getTransferData(DataFlavor.stringFlavor);
				} catch (UnsupportedFlavorException e){
					return false;
				} catch (IOException e) {
					return false;
				}
				if (tDatenbank.tHole(transferData, 1) == null) return false;
				return (true);
			};
				
			public boolean importData(TransferHandler.TransferSupport support) {
				if (!canImport(support)) return false;
				
				Transferable transferable = support.getTransferable();
				String transferData = "";
				try{
					// Hole String
					transferData = (String)transferable.getTransferData(DataFlavor.stringFlavor);
				} catch (UnsupportedFlavorException e) {
					return false;
				} catch (IOException e) {
					return false;
				}
				tTabelleModelTabObenTagesAuswahl.vNeuesGerichtErstellen();
				// Appends a row and writes the dropped name into column 1 of the last row; with
				// four rows after the append, it goes to index 3.
				tTabelleModelTabObenTagesAuswahl.setValueAt(transferData, tTabelleModelTabObenTagesAuswahl.getRowCount() - 1, 1);
				return(true);
			}
		});
		tScrollTagesAuswahlTabelle = new JScrollPane();
		tScrollTagesAuswahlTabelle.getViewport().setView(tTabelleTabObenTagesAuswahl);
		tTabelleModelTabObenTagesAuswahl.setTable(tTabelleTabObenTagesAuswahl, tScrollTagesAuswahlTabelle);
		tTabelleTabObenTagesAuswahl.setEnabled(true);
		tTabelleTabObenTagesAuswahl.getTableHeader().setReorderingAllowed(false);
		
		// Only the relative widths matter, so column 1 gets most of the space; the second call on
		// column 2 replaces the first, leaving it at 100.
		tTabelleTabObenTagesAuswahl.getColumnModel().getColumn(0).setPreferredWidth(1);
		tTabelleTabObenTagesAuswahl.getColumnModel().getColumn(1).setPreferredWidth(300); 
		tTabelleTabObenTagesAuswahl.getColumnModel().getColumn(2).setPreferredWidth(1);
		tTabelleTabObenTagesAuswahl.getColumnModel().getColumn(2).setPreferredWidth(100);

		final JTextField tGerichtField = new JTextField();
		// Popup listing dish names under the dish cell editor; the focus listener ties field,
		// popup and table together.
		tSuchfensterGericht = new TextFieldAuswahl(tTabelleTabObenTagesAuswahl, tDatenbank);
		tGerichtField.addFocusListener( new TabellenFocusListener(tGerichtField, tSuchfensterGericht, tTabelleTabObenTagesAuswahl));
		tGerichtField.addCaretListener(new CaretListener() {
			
			@Override
			public void caretUpdate(CaretEvent e) {
				String tNeuerText = ((JTextField) e.getSource()).getText();
				// Every caret move reloads the full dish list from the database and repositions
				// the popup under the field.
				tSuchfensterGericht.vListeErneuern(tDatenbank.tHoleGerichteliste());
				tSuchfensterGericht.setVisible(true);
				tSuchfensterGericht.vSetzePosition( (JTextField)e.getSource());
			}
		});
		tEssenstypField = new JTextField();
		tSuchfensterEssenstyp = new TextFieldAuswahl(tTabelleTabObenTagesAuswahl, tDatenbank);
		tEssenstypField.addFocusListener( new TabellenFocusListener(tEssenstypField, tSuchfensterEssenstyp, tTabelleTabObenTagesAuswahl));
		tEssenstypField.addCaretListener(new CaretListener() {
			
			@Override
			public void caretUpdate(CaretEvent e) {
				String tNeuerText = ((JTextField) e.getSource()).getText();
				// Essenstypen des Gerichts der ausgewaehlten Zeile als Auswahl anbieten
				String stGericht = (String)tTabelleModelTabObenTagesAuswahl.getValueAt(tTabelleTabObenTagesAuswahl.getSelectedRow(), 1);
				List<String> tStringListe = new ArrayList<String>();
				// The lookup result is cast to Gericht, then each linked meal type contributes its
				// name to the list.
				List<GerichtInEssenstyp> tListe = tDatenbank.tHoleEssenstypenInGerichtListe((Gericht) tDatenbank.tHole(stGericht, 1));
				Iterator<GerichtInEssenstyp> it = tListe.iterator();
				while (it.hasNext()) {
					GerichtInEssenstyp tItem = it.next();
					tStringListe.add(tItem.gettEssenstyp().getStName());
				}
				tSuchfensterEssenstyp.vListeErneuern(tStringListe);
				tSuchfensterEssenstyp.setVisible(true);
				tSuchfensterEssenstyp.vSetzePosition( (JTextField)e.getSource());
			}
		});
		final JTextField tPersonenanzahl = new JTextField();
		// The person-count field gets the focus handling but no search popup, hence null.
		tPersonenanzahl.addFocusListener( new TabellenFocusListener(tPersonenanzahl, null, tTabelleTabObenTagesAuswahl));
				
		// Column 1 edits the dish, column 2 the person count and column 3 the meal type.
		tTabelleTabObenTagesAuswahl.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(tGerichtField));
		tTabelleTabObenTagesAuswahl.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(tPersonenanzahl));
		tTabelleTabObenTagesAuswahl.getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(tEssenstypField));
		
		// Rows can also be dragged out of the dish table.
		tTabelleTabObenTagesAuswahl.setDragEnabled(true);
		
		// Buttonleiste "+/-" hinzufuegen
		JPanelButtonMinus = new JPanel(new BorderLayout());
		// Second plus/minus bar, for the dish table; its listeners are again attached right after
		// getPlusMinus().
		JPanelButtonMinus.add(Hilfsmethoden.getPlusMinus());
		Hilfsmethoden.tMinus.addActionListener( new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Loescht das ausgewaehlte Gericht aus der Tabelle
				getTabelleModelTabObenTagesAuswahl().vGerichtEntfernen();
				// Tabelle aktualisieren
				StartGui.getStartGui().getTagesAuswahlTab().getTabelleModelTabObenTagesAuswahl().vTabelleAktualisieren(); 
				// EssenslistenTab aktualisieren
				StartGui.getStartGui().gettEssenslisteClass().vEssenslisteAktualisieren();
				// KalenderFenster aktualisieren
				StartGui.getStartGui().getKF().vAktualisiereKalender(false);
			}
		});
		Hilfsmethoden.tPlus.addActionListener( new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Appends an empty dish row for editing through the cell editors.
				getTabelleModelTabObenTagesAuswahl().vNeuesGerichtErstellen();
			}
		});


	}

	public void vFensteraufbau() {
		// Each component starts from the defaults; gridx and gridy of -1 place it after the
		// previous one, so all five sit in one row: shopping buttons, shopping table, random
		// button, dish buttons, dish table.
		setDefaultGB();
		// Assignments inside the argument list also change the fields, which the next setDefaultGB
		// resets.
		addGB(tButtonPlusMinusEinkaufsorte, gridx, gridy, gridwidth,
				gridheight, fill, weightx, weighty, anchor = GridBagConstraints.EAST, insets = new Insets(0,10,0,0));
		setDefaultGB();
		addGB(tScrollTabelleEinkaufsort, gridx, gridy, gridwidth,
				gridheight, fill = GridBagConstraints.BOTH, weightx = 1, weighty = 1, anchor = GridBagConstraints.WEST, insets = new Insets(10,0,10,10) );
		
		setDefaultGB();
		addGB(tGerichte, gridx, gridy, gridwidth,
				gridheight, fill, weightx, weighty, anchor, insets = insetsFeld);
		setDefaultGB();
		addGB(JPanelButtonMinus , gridx, gridy, gridwidth,
				gridheight, fill = GridBagConstraints.HORIZONTAL, weightx, weighty, anchor = GridBagConstraints.SOUTHEAST, insets = new Insets(0,0,10,0));
		setDefaultGB();
		// Both tables have weightx 1, so extra width is split between them while the buttons keep
		// their preferred size.
		addGB(tScrollTagesAuswahlTabelle, gridx, gridy, gridwidth,
				gridheight, fill = GridBagConstraints.BOTH, weightx = 1, weighty =1, anchor = GridBagConstraints.EAST, insets = new Insets(10,0,10,10) );		
	}
	
	private void addGB(final Component component, final int gridx, final int gridy, final int gridwidth, 
			final int gridheight, final int fill, final double weightx, final double weighty, final int anchor, final Insets insets) {
		// Uses the current ipadx and ipady fields, which setDefaultGB sets to 0.
		addGB(component, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets, ipadx, ipady);
	}

/**
 * Add a Component with GridBag and specified values to the JPanel using the
 * GridBagLayout manager
 */
	private void addGB(final Component component, final int gridx, final int gridy, final int gridwidth, 
			final int gridheight, final int fill, final double weightx, 
			final double weighty, final int anchor, final Insets insets, final int ipadx, final int ipady) {
		// A new constraints object per call, so no component shares settings with another.
		final GridBagConstraints gbc = new GridBagConstraints();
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

	private void setDefaultGB() {
		// -1 equals GridBagConstraints.RELATIVE.
		gridx = -1;
		gridy = -1;
		gridwidth = 1;
		gridheight = 1;
		fill = GridBagConstraints.NONE;
		weightx = 0.0;
		weighty = 0.0;
		anchor = GridBagConstraints.CENTER;
		insets = new Insets(0, 0, 0, 0);
		ipadx = 0;
		ipady = 0;
	}
	
	
	// Getter
	public Tabelle_Kalender getTabelleModelTabObenTagesAuswahl() {
		// Shared through the StartGui singleton so other tabs can reload this table.
		return tTabelleModelTabObenTagesAuswahl;
	}
	
	public JTable getTabelleTabObenTagesAuswahl() {
		return tTabelleTabObenTagesAuswahl;
	}
	
	public TabelleModelEinkaufsorte gettTabelleModelEinkaufsorte() {
	    // Gives other parts access to the shopping-place model, for example to reload it.
	    return tTabelleModelEinkaufsorte;
    }
}
