/*
 * Swing table model for the ingredients of one dish, with columns for amount, unit and ingredient
 * name, backed by a list of ZutatInGericht rows loaded from the Daten store. setTable must be
 * called first, since it installs the shared cell renderer and every refresh fires events through
 * that table. setGericht then supplies the store and loads the dish's rows. Edits in setValueAt
 * check the input, mark failing cells in the renderer and show a Fehler message, and a name edit
 * rewrites the dish–ingredient link in the store. After changes the calendar and other views are
 * refreshed through StartGui.
 */
package EP.GUI.MAINTAB;

import EP.DATEN.Gericht;
import EP.DATEN.Mengenindikator;
import EP.DATEN.Zutat;
import EP.DATEN.ZutatInGericht;
import EP.DB.Daten;
import EP.GUI.MAINTAB.LINKS.ZutatenFenster;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.GUI.RENDERER.BeDoTableCellRenderer;
import EP.GUI.StartGui;
import EP.Main;

import java.util.LinkedList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public class TabelleModelZutaten extends AbstractTableModel {
    /**
     * Headers come from the current language object when the model is built, and their order fixes
     * the column indices used below: 0 amount, 1 unit, any other index name.
     */
    private String[] stSpaltenNamen = {Main.gettSprache().stSpalteMenge,
 		Main.gettSprache().stSpalteEinheit, Main.gettSprache().stSpalteZutat};
	private JTable tTabelle = null;
	/**
	 * Rows shown by the table; replaced wholesale on each reload from the store and changed in
	 * place by the setters.
	 */
	private List<ZutatInGericht> tZutatenliste = new LinkedList<ZutatInGericht>();
	/**
	 * Set only in setGericht, so the model needs a dish before any name cell is read or edited.
	 */
	private Daten tDatenbank;
	private ZutatenFenster tZutatenFenster;
	private Gericht tGericht;
	/**
	 * Keeps per-cell error marks that setValueAt sets and clears and that are reset whenever a new
	 * list is loaded or the table is emptied.
	 */
	private BeDoTableCellRenderer tCellRenderer;

	public TabelleModelZutaten(ZutatenFenster tZF) {
		super();
		tZutatenFenster = tZF;
		tCellRenderer = new BeDoTableCellRenderer();
	}

	/**
	 * Anzahl der Spalten
	 */
	@Override
    public int getColumnCount() {
		return stSpaltenNamen.length;
	}

	/**
	 * Anzahl der Reihen
	 */
	@Override
    public int getRowCount() {
		return tZutatenliste.size();
	}

	/**
	 * Name der Spalte
	 * @param i Nummer
	 */
	@Override
    public String getColumnName(int i) {
		return stSpaltenNamen[i];
	}

	/**
	 * Feld auslesen
	 * @param row Reihe
	 * @param col Spalte
	 */
	@Override
    public Object getValueAt(int row, int col) {
		// Returned unchanged when the row is gone or the unit matches none of G, ML and STK, so
		// such cells show as empty.
		Object tReturn = "";
		try {
			switch (col) {
				case 0: {
					tReturn = tZutatenliste.get(row).getdMenge();
					break;
				}

				case 1: {
					// The unit enum is turned into its localized label; setValueAt matches these
					// same labels back, ignoring case.
					switch (tZutatenliste.get(row).geteMI()) {
						case G: {
							tReturn = Main.gettSprache().stGramm;
							break;
						}

						case ML: {
							tReturn =  Main.gettSprache().stML;
							break;
						}

						case STK: {
                            tReturn = Main.gettSprache().stStueck;
							break;
						}
					}

					break;
				}

				default: {
					// A name equal to the language's stDATENZutat text is shown without asking the
					// store.
					if (tZutatenliste.get(row).gettZutat().getStName().equalsIgnoreCase(Main.gettSprache().stDATENZutat)) {
						tReturn = tZutatenliste.get(row).gettZutat().getStName();
					} else {
						// Any other name is looked up in the store with kind 2; if nothing is
						// found, the row is dropped from the list during rendering and the table
						// is told to redraw, and this cell returns an empty string.
						if (tDatenbank.tHole(tZutatenliste.get(row).gettZutat().getStName(), 2) != null) {
							tReturn = tZutatenliste.get(row).gettZutat().getStName();
						} else {
							// Zutat existiert nicht mehr in der Datenbank
							tZutatenliste.remove(row);
							tTabelle.tableChanged(new TableModelEvent(tTabelle
									.getModel()));
							tReturn = "";
						}
					}

					break;
				}

			}
		} catch (IndexOutOfBoundsException e) {
			tTabelle.clearSelection();
		}

		return tReturn;
	}

	/**
	 * Feld setzen
	 */
	@Override
    public void setValueAt(Object value, int row, int col) {
		// Becomes true only when the name column actually changes, and is handed to the calendar
		// refresh at the end.
		boolean boEinkaufsFehlerAnzeigen = false;
		// This cell's error mark is cleared first, so a valid entry removes an earlier mark.
		tCellRenderer.vSetzeFehler(false, row, col);
		switch (col) {
			case 0: {
				boolean boParseError = false;
				try {
					
					double dZahl = Double.valueOf((String) value);

					// Only finite, non-negative numbers are stored: "2.5" sets 2.5, while "-1",
					// "Infinity" and "NaN" fail this test and, like text that does not parse,
					// count as a parse error.
					if (dZahl < Double.POSITIVE_INFINITY && dZahl >= 0.0) {
						tZutatenliste.get(row).setdMenge(dZahl);
					} else {
						boParseError = true;
					}
				} catch (Exception e) {
					boParseError = true;
				}

				// The message and the mark appear only when the renderer does not already report
				// an error for this cell.
				if (boParseError&&!tCellRenderer.boHatFehler(row, col)) {
				    Fehler tZahlenFehler = new Fehler(Main.gettFehler().stZahlenFehler,false);
				    tZahlenFehler.start();
					tCellRenderer.vSetzeFehler(true, row, col);
				}

				break;
			}

			case 1: {
				// The typed label must match one of the three localized unit names ignoring case,
				// and the unit is taken only if the ingredient allows it; otherwise a message
				// naming the unit and the ingredient is shown and the cell is marked.
				if (((String) value).equalsIgnoreCase(Main.gettSprache().stGramm)) {
					if (tZutatenliste.get(row).gettZutat().isBoG()) {
						tZutatenliste.get(row).seteMI(Mengenindikator.G);
					} else {
					    Fehler tMIFehler = new Fehler(Main.gettFehler().stFalscherMIFehler1 + Main.gettSprache().stGramm + 
					            Main.gettFehler().stFalscherMIFehler2+tZutatenliste.get(row).gettZutat().getStName() + 
					            Main.gettFehler().stFalscherMIFehler3,false);
					    tMIFehler.start();
						tCellRenderer.vSetzeFehler(true, row, col);
					}
				} else if (((String) value)
						.equalsIgnoreCase(Main.gettSprache().stML)) {
					if (tZutatenliste.get(row).gettZutat().isBoMl()) {
						tZutatenliste.get(row).seteMI(Mengenindikator.ML);
					} else {
                        Fehler tMIFehler = new Fehler(Main.gettFehler().stFalscherMIFehler1 + Main.gettSprache().stML + 
                                Main.gettFehler().stFalscherMIFehler2+tZutatenliste.get(row).gettZutat().getStName() + 
                                Main.gettFehler().stFalscherMIFehler3,false);
                        tMIFehler.start();
						tCellRenderer.vSetzeFehler(true, row, col);
					}
				} else if (((String) value).equalsIgnoreCase(Main.gettSprache().stStueck)) {
					if (tZutatenliste.get(row).gettZutat().isBoStk()) {
						tZutatenliste.get(row).seteMI(Mengenindikator.STK);
					} else {
                        Fehler tMIFehler = new Fehler(Main.gettFehler().stFalscherMIFehler1 + Main.gettSprache().stStueck + 
                                Main.gettFehler().stFalscherMIFehler2+tZutatenliste.get(row).gettZutat().getStName() + 
                                Main.gettFehler().stFalscherMIFehler3,false);
                        tMIFehler.start();
						tCellRenderer.vSetzeFehler(true, row, col);
					}
				} else {
				    // Text that matches no unit label gets the general unit error.
				    Fehler tMIFehler = new Fehler(Main.gettFehler().stMIFehler,false);
				    tMIFehler.start();
					tCellRenderer.vSetzeFehler(true, row, col);
				}

				break;
			}

			default: {
				// Nothing happens when the new name equals the current one ignoring case, so
				// retyping the same name in other case keeps the row as it is.
				if (!((String) value).equalsIgnoreCase(tZutatenliste.get(row).gettZutat()
						.getStName())) {
					boEinkaufsFehlerAnzeigen = true;
					Zutat tZutat = (Zutat) tDatenbank.tHole((String) value, 2);

					// A non-empty unknown name is created in the store from the trimmed text; a
					// null result from the store is reported as a duplicate name.
					if ((tZutat == null) && !((String) value).equals("")) {
						tZutat = (Zutat) tDatenbank.tFuegeHinzu(((String) value).trim(), 2);
						if (tZutat != null) {
							tZutatenFenster.vListeErneuern(tZutat.getStName());
							StartGui.getStartGui()
									.gettEinkaufsorteClass()
									.vAktualisiereEinkaufsortBaum(null, null, null);
							StartGui.getStartGui().boStarteTutorial(Main.gettTutorial().stGerichtNeueZutat);
						} else {
						    Fehler tFehlerName = new Fehler(Main.gettFehler().stNamensdoppel,false);
						    tFehlerName.start();
							tCellRenderer.vSetzeFehler(true, row, col);
						}
					}
					if (tZutat != null) {
						// The new link is created before the old one is deleted, and the amount is
						// copied from the old row, so the ingredient is swapped while the amount
						// stays; the unit falls back to the new ingredient's default.
						ZutatInGericht tNeueZutat = tDatenbank.tFuegeZutatInGerichtHinzu(
								tZutatenliste.get(row).gettGericht().getStName(),
								(String) value);
						if (tNeueZutat != null) { 
							tNeueZutat.setdMenge(tZutatenliste.get(row).getdMenge());
							tDatenbank.boLoescheVerknüpfung(
									tZutatenliste.get(row).gettZutat().getStName(),
									tZutatenliste.get(row).gettGericht().getStName(), 3);
							tZutatenliste.set(row, tNeueZutat);
							tZutatenliste.get(row).seteMI(tZutat.geteDefaultMI());
						}
					} else if (!tCellRenderer.boHatFehler(row, col)) {
                        Fehler tFehlerName = new Fehler(Main.gettFehler().stLeerFehler,false);
                        tFehlerName.start();
                        tCellRenderer.vSetzeFehler(true, row, col);
                    }
				}
				break;
			}
		}

		// Runs after every column, valid or not, so the table redraws and the calendar re-reads
		// the changed dish.
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
		StartGui.getStartGui()
				.getKF()
				.vAktualisiereKalender(boEinkaufsFehlerAnzeigen);
	}

	/**
	 * ist die Zelle editierbar? Ja.
	 */
	@Override
    public boolean isCellEditable(int row, int col) {
		return true;
	}

	/**
	 * verbindet die Tabelle mit dem Modell und setzt den Renderer
	 * @param tTable Tabelle
	 */
	
	public void setTable(JTable tTable) {
		tTabelle = tTable;
		tTabelle.setDefaultRenderer(Object.class, tCellRenderer);
	}

	
	/**
	 * Store and dish are set together. An open edit is cancelled before the list is replaced, so
	 * it is discarded instead of being written into a row of the new dish, and marks from the
	 * previous dish are cleared.
	 */
	public void setGericht(Daten tDB, Gericht tGericht) {
		tDatenbank = tDB;
		this.tGericht = tGericht;
		if ((tTabelle.getCellEditor() != null) && tTabelle.isEditing()) { 
			  tTabelle.getCellEditor().cancelCellEditing(); 
		 }		
		tZutatenliste = tDatenbank.tHoleZutatenInGerichtListe(tGericht);
		tCellRenderer.vRuecksetzen();
	}

	/**
	 * fügt eine neue, leere Zutat hinzu
	 */
	public void vNeueZutatErstellen(Gericht tGericht, JTextField tName) {

		// Adds an unsaved placeholder row at the end, scrolls to it and opens its name cell for
		// editing; the dish comes from the argument, not from the field.
		Zutat tNeueZutat = new Zutat(tDatenbank, true);
		ZutatInGericht tZutat = new ZutatInGericht(tGericht, tNeueZutat);
		tZutatenliste.add(tZutat);
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
		tTabelle.scrollRectToVisible(tTabelle.getCellRect(tZutatenliste
				.indexOf(tZutat), 0, true));
		tTabelle.editCellAt(tZutatenliste.indexOf(tZutat), 2);
		
		// Focus moves to the passed text field after editing has started.
		tName.requestFocus();
		
	}

	/**
	 * entfernt Zutat in der ausgewählten Reihe
	 */
	public void vZutatEntfernen() {
		// An open edit is cancelled so it cannot be applied to rows that are being removed.
		if ((tTabelle.getCellEditor() != null) && tTabelle.isEditing()) { 
			  tTabelle.getCellEditor().cancelCellEditing(); 
		 }	
		if (tTabelle.getSelectedRow() > -1) {
			tCellRenderer.vRuecksetzen();
			int[] tZutaten = tTabelle.getSelectedRows();
			// Each selected row's link is deleted in the store by ingredient and dish name; the
			// list is not changed in this loop but is reloaded from the store afterwards, which
			// also happens when nothing is selected.
			for (int i = tZutaten.length - 1; i >= 0; i--) {
				tDatenbank.boLoescheVerknüpfung(tZutatenliste.get(tZutaten[i]).gettZutat()
					.getStName(), tZutatenliste.get(tZutaten[i]).gettGericht()
					.getStName(), 3);
			}   
		}
		tZutatenliste = tDatenbank.tHoleZutatenInGerichtListe(tGericht);
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
		StartGui.getStartGui().getKF().vAktualisiereKalender(false);
		StartGui.getStartGui().getTagesAuswahlTab()
				.getTabelleModelTabObenTagesAuswahl().vTabelleAktualisieren();  
	}

	/**
	 * entfernt Mengenindikatoren, die nicht methodisch richtig sind
	 */
	public void vPruefeMengenindikatoren() {
		// Each row whose unit the ingredient does not allow gets the ingredient's default unit;
		// for example a row in ML whose ingredient reports isBoMl false is set to geteDefaultMI().
		// Units other than G, ML and STK are reset too. The table is not redrawn here.
		for (int i = 0; i < tZutatenliste.size(); i++) {
			switch (tZutatenliste.get(i).geteMI()) {
			case G:
				if (tZutatenliste.get(i).gettZutat().isBoG() != true) {
					tZutatenliste.get(i).seteMI(tZutatenliste.get(i).gettZutat().geteDefaultMI());
				}
				break;
			case ML:
				if (tZutatenliste.get(i).gettZutat().isBoMl() != true) {
					tZutatenliste.get(i).seteMI(tZutatenliste.get(i).gettZutat().geteDefaultMI());
				}
				break;
			case STK:
				if (tZutatenliste.get(i).gettZutat().isBoStk() != true) {
					tZutatenliste.get(i).seteMI(tZutatenliste.get(i).gettZutat().geteDefaultMI());
				}
				break;
			default:
				tZutatenliste.get(i).seteMI(tZutatenliste.get(i).gettZutat().geteDefaultMI());
				break;
			}
		}
	}

	  public void vTabelleAktualisieren() { 
		  // Unlike the other reloads, an open edit is committed instead of cancelled before the
		  // list is re-read; without a store the current list is only redrawn.
		  if ((tTabelle.getCellEditor() != null) && tTabelle.isEditing()) { 
			  tTabelle.getCellEditor().stopCellEditing(); 
		  } 
		  if (tDatenbank != null) tZutatenliste =
		  tDatenbank.tHoleZutatenInGerichtListe(tGericht);
		  tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel())); 
	  }		
	 
    /**
     * Hands out the list itself, so changes made by the caller show up in the table.
     */
    public List<ZutatInGericht> tGetZutatenliste() {
		return tZutatenliste;
	}
	public void vTabelleLeeren() {
	    if ((tTabelle.getCellEditor() != null) && tTabelle.isEditing()) { 
            tTabelle.getCellEditor().cancelCellEditing(); 
       }
        // Clears rows and error marks but keeps the store and dish, so a later
        // vTabelleAktualisieren can reload them.
        tZutatenliste = new LinkedList<ZutatInGericht>();
        tCellRenderer.vRuecksetzen();
        tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}
}
