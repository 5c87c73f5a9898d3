/*
 * Swing table model showing the entries of one shopping department in two independent columns,
 * ingredients on the left and non-food items on the right, both rebuilt from the department by
 * vSetzeAbteilung. Edits and deletions move entries into or out of the department through the
 * Daten store, creating unknown names first. Afterwards both lists are rebuilt and the department
 * tree and ZutatGui are refreshed. setTable must be called before any method that refreshes the
 * table.
 */
package EP.GUI.MAINTAB;

import EP.DATEN.Abteilung;
import EP.DATEN.NonFood;
import EP.DATEN.Zutat;
import EP.DB.Daten;
import EP.GUI.StartGui;
import EP.Main;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public class TabelleModelZutatenNonFood extends AbstractTableModel {
	private String[] stSpaltenNamen = { Main.gettSprache().stTitelZutaten,
			Main.gettSprache().stTitelNonFood };
	private JTable tTabelle = null;
	private Daten tDatenbank;
	private Abteilung tAbteilung;
	/**
	 * The two lists are filled side by side, so their lengths can differ; row i pairs the i-th
	 * entry of each.
	 */
	private List<NonFood> tNonFoodListe = new ArrayList<NonFood>();
	private List<Zutat> tZutatListe = new ArrayList<Zutat>();

	public TabelleModelZutatenNonFood(Daten tDB) {
		super();
		tDatenbank = tDB;
	}

	/**
	 * setzt die Abteilung
	 * 
	 * @param tAbt Abteilung
	 */
	public void vSetzeAbteilung(Abteilung tAbt) {
		tAbteilung = tAbt;
		tNonFoodListe.clear();
		tZutatListe.clear();

		// An entry counts as an ingredient when the store's lookup with kind 2 finds its name, and
		// is then cast to Zutat; every other entry goes to the non-food column.
		for (int i = 0; i < tAbt.gettZutaten().size(); i++) {
			if (tDatenbank.tHole(tAbt.gettZutaten().get(i).getStName(), 2) != null) {
				tZutatListe.add((Zutat) tAbt.gettZutaten().get(i));
			} else {
				tNonFoodListe.add(tAbt.gettZutaten().get(i));
			}
		}
		vTabelleAktualisieren();
	}

	/**
	 * alle Zellen sind editierbar
	 */
	public boolean isCellEditable(int row, int col) {
		return true;
	}

	/**
	 * sagt wie viele Zeilen die Tabelle hat
	 */
	public int getRowCount() {
		// The row count is that of the longer list; for example 3 ingredients and 5 non-food items
		// give 5 rows, with rows 3 and 4 empty on the ingredient side.
		if (tNonFoodListe.size() > tZutatListe.size())
			return tNonFoodListe.size();
		else
			return tZutatListe.size();
	}

	/**
	 * sagt wie viele Spalten die Tabelle hat
	 */
	public int getColumnCount() {
		return stSpaltenNamen.length;
	}

	/**
	 * gibt Spaltennamen aus
	 */
	public String getColumnName(int i) {
		return stSpaltenNamen[i];
	}

	/**
	 * übergibt Wert an Tabelle
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		String stReturn = "";
		switch (columnIndex) {
		case 0: {
			// Rows beyond a column's list show an empty string.
			if (rowIndex < tZutatListe.size())
				stReturn = tZutatListe.get(rowIndex).getStName();
			break;
		}
		case 1: {
			if (rowIndex < tNonFoodListe.size())
				stReturn = tNonFoodListe.get(rowIndex).getStName();
			break;
		}
		default:
			break;
		}

		return stReturn;
	}

	/**
	 * setzt Daten aus edit in die DB
	 */
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case 0: {
			// wurde ein neuer Wert editiert?
			if ((tDatenbank.tHole((String) value, 2) == null) && !((String) value).equals("")) {
				Zutat tZutat = (Zutat) tDatenbank.tFuegeHinzu((String) value, 2);
				if (tZutat != null) {
					StartGui.getStartGui().getZf().vListeErneuern(tZutat.getStName());
					StartGui.getStartGui().gettEinkaufsorteClass()
							.vAktualisiereEinkaufsortBaum(null, null, null);
					StartGui.getStartGui().boStarteTutorial(Main.gettTutorial().stGerichtNeueZutat);
				}
			}
			// Once the name exists, the entry that was in this row leaves the department (moved to
			// null) and the named ingredient is moved into it, so typing over a cell replaces that
			// entry; rows with an empty name are not moved out.
			if (tDatenbank.tHole((String) value, 2) != null) {
				if ((rowIndex < tZutatListe.size()) && !tZutatListe.get(rowIndex).getStName().equalsIgnoreCase(""))
					tDatenbank.vVerschiebeNonFoodInAndereAbteilung(tZutatListe.get(rowIndex), null);
				tDatenbank.vVerschiebeNonFoodInAndereAbteilung((Zutat) tDatenbank.tHole((String) value, 2),
						tAbteilung);
			}
			break;
		}
		case 1: {
			// Same steps for the non-food column, with lookup kind 6 and no tutorial.
			if ((tDatenbank.tHole((String) value, 6) == null) && !((String) value).equals("")) {
				NonFood tZutat = (NonFood) tDatenbank.tFuegeHinzu((String) value, 6);
				if (tZutat != null) {
					StartGui.getStartGui().getNf().vListeErneuern(tZutat.getStName());
					StartGui.getStartGui().gettEinkaufsorteClass()
							.vAktualisiereEinkaufsortBaum(null, null, null);
				}
			}
			if (tDatenbank.tHole((String) value, 6) != null) {
				if ((rowIndex < tNonFoodListe.size()) && !tNonFoodListe.get(rowIndex).getStName().equalsIgnoreCase(""))
					tDatenbank.vVerschiebeNonFoodInAndereAbteilung(tNonFoodListe.get(rowIndex), null);
				tDatenbank.vVerschiebeNonFoodInAndereAbteilung((NonFood) tDatenbank.tHole((String) value, 6),
						tAbteilung);
			}
			break;
		}
		default:
			break;
		}
		// Lists are rebuilt from the department instead of patched, so both columns show the
		// department's current contents.
		vSetzeAbteilung(tAbteilung);
		StartGui.getStartGui().gettEinkaufsorteClass()
		.vAktualisiereEinkaufsortBaum(null, null, null);
		ZutatGui.getZutatGui().vAktualisiereEinkaufsort();
	}

	/**
	 * fügt eine neue, leere Zutat oder NonFood hinzu, je nachdem welche Liste größer ist
	 */
	public void vNeuenEintragErstellen() {
		// The new entry goes to the longer list, or to the non-food list on a tie, so the row
		// count always grows by one; for example sizes 3 and 3 give a fourth row with the new item
		// in the non-food column.
		if (tZutatListe.size() > tNonFoodListe.size()) {
			Zutat tNeueZutat = new Zutat(tDatenbank,true);
			tZutatListe.add(tNeueZutat);
		} else {
			NonFood tNeueDrogerie = new NonFood(tDatenbank,true);
			tNonFoodListe.add(tNeueDrogerie);
		}
		vTabelleAktualisieren();
	}

	/**
	 * löscht Eintrag in der Abteilung
	 */
	public void vEintragLoeschen() {
		// An open edit is cancelled first; only the entry in the selected column is removed from
		// the department, and only if the row lies within that column's list and has a non-empty
		// name.
		if ((tTabelle.getCellEditor() != null) && tTabelle.isEditing()) {
			tTabelle.getCellEditor().cancelCellEditing();
		}
		if (tTabelle.getSelectedColumn() == 0) {
			if (tTabelle.getSelectedRow() > -1 && (tTabelle.getSelectedRow() < tZutatListe.size())
					&& !tZutatListe.get((tTabelle.getSelectedRow())).getStName().equalsIgnoreCase(""))
				tDatenbank.vVerschiebeNonFoodInAndereAbteilung(tZutatListe.get((tTabelle.getSelectedRow())),
						null);
		} else if (tTabelle.getSelectedColumn() == 1) {
			if ((tTabelle.getSelectedRow() > -1 && (tTabelle.getSelectedRow() < tNonFoodListe.size())
					&& !tNonFoodListe.get((tTabelle.getSelectedRow())).getStName().equalsIgnoreCase("")))
				tDatenbank.vVerschiebeNonFoodInAndereAbteilung(tNonFoodListe.get((tTabelle.getSelectedRow())), null);
		}
		// Rebuilt and refreshed even when nothing was removed.
		vSetzeAbteilung(tAbteilung);
		StartGui.getStartGui().gettEinkaufsorteClass()
		.vAktualisiereEinkaufsortBaum(null, null, null);
		ZutatGui.getZutatGui().vAktualisiereEinkaufsort();
	}

	/**
	 * Verbindet Tabelle mit der GUI
	 * 
	 * @param tTable Tabelle
	 */
	public void setTable(JTable tTable) {
		tTabelle = tTable;
	}

	/**
	 * Aktualisiert die Tabelle
	 */
	public void vTabelleAktualisieren() {
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}

	/**
	 * löscht Tabelle 
	 */
	public void vTabelleLeeren() {
		// Replaces both lists but keeps the department, which a later edit or vSetzeAbteilung call
		// still uses.
		tNonFoodListe = new ArrayList<NonFood>();
		tZutatListe = new ArrayList<Zutat>();
		vTabelleAktualisieren();
	}
}
