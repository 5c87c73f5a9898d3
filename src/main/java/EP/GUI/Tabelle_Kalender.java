/*
 * Backs the Swing table that lists the dishes planned for one selected calendar day, with the rows
 * held in a list that is reloaded from the Daten store. Edits to the dish, head-count and
 * meal-type columns go through setValueAt. A dish change is written to the store and the list is
 * reloaded, while head count and meal type are set on the listed entry objects. Failed edits are
 * flagged per cell in a shared renderer. setTable must be called before any edit, refresh, add or
 * remove, since each of these fires tableChanged on the stored JTable. Removals are recorded as
 * one undo change.
 */
package EP.GUI;

import EP.DATEN.Essenstyp;
import EP.DATEN.Gericht;
import EP.DATEN.GerichtAufEssensliste;
import EP.DB.Aenderung;
import EP.DB.Daten;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.GUI.RENDERER.BeDoTableCellRenderer;
import EP.GUI.TUTORIAL.TutorialWindow;
import EP.Main;
import EP.UTIL.Hilfsmethoden;
import EP.UTIL.UpdateGUI;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public class Tabelle_Kalender extends AbstractTableModel{

	/**
	 * Column headers; index 0 has an empty header because that column only shows the error text
	 * for entries that have no purchase.
	 */
	private String[] stSpaltenNamen = {"", 
			Main.gettSprache().stSpalteGericht,
			Main.gettSprache().stSpaltePersonenanzahl, 
			Main.gettSprache().stTitelMahlzeiten};
	/**
	 * Table rows in display order; replaced by the store's list for the selected date on each
	 * refresh and after a dish edit, so row indices only hold until the next reload.
	 */
	private List <GerichtAufEssensliste> tGerichteListe = new LinkedList<GerichtAufEssensliste>();
	/**
	 * Date whose dishes are shown; starts as the moment of construction and changes only through
	 * vTabelleAktualisieren(Date).
	 */
	private Date tSelektiertesDatum = new Date();
	private JTable tTabelle = null;
	private JScrollPane tScroll;
	private Daten tDatenbank;
	private StartGui tStartfenster;
	private TutorialWindow tTutWin = null;
	/**
	 * Installed on the JTable by setTable; setValueAt clears and sets its per-cell error flags,
	 * and a date change or a removal resets all of them.
	 */
	private BeDoTableCellRenderer tCellRenderer;
	
	
	public Tabelle_Kalender(Daten tDB, StartGui tStart) {
		tDatenbank = tDB;
		tStartfenster = tStart;
		tCellRenderer = new BeDoTableCellRenderer();
	}
	
	@Override
	public int getColumnCount() {
		return stSpaltenNamen.length;
	}

	
	@Override
	public int getRowCount() {
		return tGerichteListe.size();
	}

	
	@Override
	public String getColumnName(int i) {
		return stSpaltenNamen[i];
	}


	@Override
	public Object getValueAt(int row, int col) {
		switch (col) {
		case 0:	//Ohne Einkauf wird das Fehlerzeichen angezeigt, sonst nichts
			if (tGerichteListe.get(row).gettEinkauf() == null) {
				return Main.gettSprache().stFehler;
			}else {
				return null;
			}
		case 1:
			return tGerichteListe.get(row).gettGericht().getStName();
		case 2: 
			return tGerichteListe.get(row).getsPersonenzahl();
		case 3: 
			if (tGerichteListe.get(row).gettEssenstyp() != null) {
				return tGerichteListe.get(row).gettEssenstyp().getStName();
			} else {
				return "";
			}
		default: return null;
		}
	}


	@Override
	public void setValueAt(Object value, int row, int col) {
		// Becomes true only when column 1 receives a name that differs from the current one
		// ignoring case, and is passed to UpdateGUI at the end.
		boolean boEinkaufsFehlerAnzeigen = false;
		// Clears the flag of the edited cell first, so the cell stays marked only if this edit
		// fails again.
		tCellRenderer.vSetzeFehler(false, row, col);
		switch(col) {
		case 1:
			// Retyping "Suppe" as "suppe" matches ignoring case and leaves both the entry and the
			// store untouched.
			if (!((String)value).equalsIgnoreCase(tGerichteListe.get(row).gettGericht().getStName())) {
				boEinkaufsFehlerAnzeigen = true;
				//Wenn das ursprüngliche Gericht gelöscht werden soll, wird das durch die Änderung abgedeckt
				//Trotzdem muss die GerichteListeKalender so angepasst werden, dass die ursprüngliche Ansicht
				//bei einem undo wiederhergestellt wird, daher auf das Platzhalter-Gericht abfragen
				boolean boNachfolgeAenderung = false;
				String stEssenstyp = null;

				// The old plan link is removed only when the row held a real dish rather than the
				// placeholder name and the new value is not empty; otherwise stEssenstyp stays
				// null.
				if (!tGerichteListe.get(row).gettGericht().getStName().equalsIgnoreCase(Main.gettSprache().stDATENGericht)
						&& !((String)value).equals("")) {
					stEssenstyp = tGerichteListe.get(row).gettEssenstyp() != null ? tGerichteListe.get(row).gettEssenstyp().getStName() : null;
					//Verknüpfung innerhalb removeGericht löschen. Wichtig beim undo, sonst wird die Verknüpfung doppelt angezeigt
					tDatenbank.boLoescheGerichtVonEP(tSelektiertesDatum,stEssenstyp, 
							tGerichteListe.get(row).gettGericht().getStName());
				}
				// An existing dish with the typed name is added to the plan for the selected date.
				Gericht tGericht = (Gericht) tDatenbank.tHole(((String) value), 1);
				if (tGericht != null ) {
					//Bsp: Um 11 Uhr da sind Würstchen vorgeschrieben, ich ändere auf Frikadelle
					//Funktioniert, da das Gericht Frikadelle vom jetzigen (14) und URSPRUENGLICHEN (11) 
					//Essenstyp erreichbar ist. (Die abgespeicherte ID des Essenstyps ändert nichts)
					if (tGerichteListe.get(row).gettEssenstyp() != null ) {
						// The old meal type is kept only if the store links it to the new dish;
						// for example, if "Frikadelle" has no link to the row's old type, the dish
						// is added without a meal type.
						if (tDatenbank.tHoleVerknüpfung(tGericht.getStName(), stEssenstyp, 10) == null) {
							stEssenstyp = null;
						}
					}
					if (stEssenstyp != null) {
						tDatenbank.tFuegeGerichtZuEPHinzu(tSelektiertesDatum, stEssenstyp, tGericht.getStName());
					} else {
						tDatenbank.tFuegeGerichtZuEPHinzu(tSelektiertesDatum, null, tGericht.getStName());
					}				
				} else {
					// An unknown non-empty name creates a new dish from the trimmed text and adds
					// it without a meal type; an empty name shows an error and marks the cell
					// instead.
					if (!((String)value).equals("")) {
						Gericht tGerichtNeu = (Gericht) tDatenbank.tFuegeHinzu(((String) value).trim(), 1);
						tDatenbank.tFuegeGerichtZuEPHinzu(tSelektiertesDatum, null, tGerichtNeu.getStName());	
						UpdateGUI.vUpdateGerichtAenderung(tGerichtNeu.getStName());
					} else if (((String)value).equals("")) {
						Fehler tFehlerName = new Fehler(Main.gettFehler().stLeerFehler, false);
						tFehlerName.start();
						tCellRenderer.vSetzeFehler(true, row, col);
					}
				}
				// Reloads the rows after the removal and the additions above, so the table shows
				// the plan as the store now holds it.
				tGerichteListe = tDatenbank.tHoleGerichteAnDatum(tSelektiertesDatum);
			}
			break;
		case 2:
			try {
				// "4" sets 4 and may start the tutorial step; "-1", "abc" and "40000" (beyond the
				// short range) all end in the integer error and a marked cell.
				short sAnzahl = Short.parseShort((String) value);
				if (sAnzahl >= 0) {
					tGerichteListe.get(row).setsPersonenzahl(sAnzahl);
					StartGui.getStartGui().boStarteTutorial(Main.gettTutorial().stPersonenanzahlAendern);
				
				} else { 	//throwt gleich FormatExeption, wenn Buchstaben eingegeben werden
					Fehler tZahlenFehler = new Fehler(Main.gettFehler().stGanzzahlenFehler, false);
					tZahlenFehler.start();
					tCellRenderer.vSetzeFehler(true, row, col);
					break;
				}
			} catch (Exception e) {
				Fehler tZahlenFehler = new Fehler(Main.gettFehler().stGanzzahlenFehler, false);
				tZahlenFehler.start();
				tCellRenderer.vSetzeFehler(true, row, col);
				break;
			}
			break;
		case 3:
			//Wenn mehrere gleichnamige Essenstypen existieren, wird der vordere genommen.
			//Für Änderung wird jedoch der ORIGINALE Essenstyp benötigt, deshalb nicht fest einbauen!!
			if (tDatenbank.tHoleVerknüpfung(tGerichteListe.get(row).gettGericht().getStName(), (String)value, 10) != null) {
				tGerichteListe.get(row).settEssenstyp((Essenstyp) tDatenbank.tHole((String)value, 9));
			} else {
				Fehler tVerknüpfungFehler = new Fehler(Main.gettFehler().stVerknüpfungGerichtEssenstypFehler1 +
						tGerichteListe.get(row).gettGericht().getStName() +
						Main.gettFehler().stVerknüpfungGerichtEssenstypFehler2 +
						(String)value +
						Main.gettFehler().stVerknüpfungGerichtEssenstypFehler3, false);
				tVerknüpfungFehler.start();
				tCellRenderer.vSetzeFehler(true, row, col);
				break;
			}
			break;
		}
		// Needs setTable to have been called, and runs even after a failed edit so the error mark
		// is drawn.
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));	
		//Update Ausführen
		UpdateGUI.vUpdateGerichtEssensplan(boEinkaufsFehlerAnzeigen);
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		boolean boReturn = false;
		switch(col) {
		case 1:	boReturn = true; 
		break;
		case 2: boReturn = true;
		break;
		case 3:	boReturn = true;
		break;
		}
		return boReturn;
	}

	
	/**
	 * Must run before any other method that touches the table; the renderer is installed for all
	 * Object cells so the error flags become visible.
	 */
	public void setTable(JTable tTable, JScrollPane tScrollPane) {
		tTabelle = tTable;
		tScroll = tScrollPane;
		tTabelle.setDefaultRenderer(Object.class, tCellRenderer);
	}
	
	
	public void vTabelleAktualisieren() {
		vTabelleAktualisieren(tSelektiertesDatum);
	}
	
	
	/**
	 * Only an actual date change runs the store's consistency check and clears the error marks;
	 * reloading the same date keeps them.
	 */
	public void vTabelleAktualisieren(Date tDatum) {
		Date tHeute = new Date();
		Calendar kalender = Hilfsmethoden.tErstelleNeuenKalender(tHeute);
		if (!tSelektiertesDatum.equals(tDatum)) {
			tDatenbank.vPruefeGerichteAufKalenderAufKonsistenz();
			tCellRenderer.vRuecksetzen();
		}
		
		tSelektiertesDatum = tDatum;
		
		//Vergangene Tage sind nicht mehr bearbeitbar
		if (tSelektiertesDatum.before(kalender.getTime())) {
			tTabelle.setEnabled(false);
		}else {
			tTabelle.setEnabled(true);
		}
		
		tGerichteListe.clear();
		tGerichteListe = tDatenbank.tHoleGerichteAnDatum(tSelektiertesDatum);
		
		if (tTabelle.getCellEditor() != null) {
			if (tTabelle.isEditing()) {
			}
		}
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
		//ersten Eintrag der Liste selektieren, falls nicht gleich etwas geändert wird.
		if (tTabelle.getRowCount() > 0) {
			// Needs at least one row, since selecting row 0 of an empty table would fail.
			tTabelle.setRowSelectionInterval(0, 0);
		}
	}
	
	
	/**
	 * Adds an empty Gericht row only to the in-memory list, with today's calendar date as the
	 * creation date and the default head count from the settings. A reload before its name is
	 * edited drops the row again.
	 */
	public void vNeuesGerichtErstellen() {
		Gericht tNeuesGericht = new Gericht();
		GerichtAufEssensliste tNeuesGerichtAufEL = new GerichtAufEssensliste(tSelektiertesDatum, tNeuesGericht);
		Date tHeute = new Date();
		Calendar kalender = Hilfsmethoden.tErstelleNeuenKalender(tHeute);
		tNeuesGerichtAufEL.settDatumErstellung(kalender.getTime());
		tNeuesGerichtAufEL.setsPersonenzahl(tDatenbank.gettEinstellungen().getsStandardPersonenzahl());
		tGerichteListe .add(tNeuesGerichtAufEL);
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}
	

	/**
	 * Does nothing for dates before today's calendar time. A running edit is cancelled so its
	 * input is discarded rather than written into a removed row. Selected rows are removed from
	 * last to first to keep the earlier indices valid: for a selection of [1, 3], row 3 goes
	 * first, then row 1.
	 */
	public void vGerichtEntfernen() {
		Date tHeute = new Date();
		Calendar kalender = Hilfsmethoden.tErstelleNeuenKalender(tHeute);
		if (!tSelektiertesDatum.before(kalender.getTime())) {
			if (tTabelle.getCellEditor() != null) {
				if (tTabelle.isEditing()) {
					tTabelle.getCellEditor().cancelCellEditing();
				}
			}
			if (tTabelle.getSelectedRow() > -1) {
				tCellRenderer.vRuecksetzen();
				// One Aenderung collects every removed entry, so a single undo step restores the
				// whole selection.
				Aenderung tAenderung = new Aenderung(5, 2, false, tDatenbank);
				int [] tGerichte = tTabelle.getSelectedRows();
				for (int i = (tGerichte.length-1); i >= 0; i--) {
					//aus DB entfernen
					tDatenbank.boLoescheGerichtVonEP(tSelektiertesDatum,
							tGerichteListe.get(tGerichte[i]).gettEssenstyp() != null ? tGerichteListe.get(tGerichte[i]).gettEssenstyp().getStName() : null, 
							tGerichteListe.get(tGerichte[i]).gettGericht().getStName());
					
					// Also passes the removed dish name to getKF().vLoescheGericht.
					tStartfenster.getKF().vLoescheGericht(tGerichteListe.get(tGerichte[i]).gettGericht().getStName());
					
					//Kopie für das Undo merken und aus GUI entfernen
					GerichtAufEssensliste tKopie = new GerichtAufEssensliste(tSelektiertesDatum, tGerichteListe.get(tGerichte[i]).gettGericht());
					tKopie.setsPersonenzahl(tGerichteListe.get(tGerichte[i]).getsPersonenzahl());
					tKopie.settDatumErstellung(tGerichteListe.get(tGerichte[i]).gettDatumErstellung());
					tKopie.settEssenstyp(tGerichteListe.get(tGerichte[i]).gettEssenstyp());
					tAenderung.gettObjekte().add(tKopie);
					tGerichteListe.remove(tGerichte[i]);
				}
				tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
			}
			tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
		}
	}
	
	
	public void settStartfenster(StartGui tStartfenster) {
		this.tStartfenster = tStartfenster;
	}
}
