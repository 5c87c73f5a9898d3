package EP.GUI;

import EP.DATEN.Einkaufsliste;
import EP.DATEN.Einkaufsort;
import EP.DATEN.NonFood;
import EP.DATEN.Zutat;
import EP.DATEN.ZutatAufEinkaufsliste;
import EP.DB.Aenderung;
import EP.DB.Daten;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.GUI.RENDERER.BeDoTableCellRenderer;
import EP.Main;
import EP.UTIL.Hilfsmethoden;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Model der Tabellen in den Einkaufslisten.
 */
@SuppressWarnings("serial")
public class Tabelle_Einkauf extends AbstractTableModel {

	/**
	 * Spaltenbezeichnungen.
	 */
	private String[] stSpaltenNamen = {
			Main.gettSprache().stSpalteMenge, Main.gettSprache().stSpalteEinheit,
			Main.gettSprache().stSpalteArtikel };

	/**
	 * Aktuelle Zutatenliste.
	 */
	private List<ZutatAufEinkaufsliste> tZutatenListe;

	/**
	 * Aktuelle Anzeigenliste (nach Differenz Anzeige) kann sich von Zutatenliste
	 * unterscheiden
	 */
	private List<ZutatAufEinkaufsliste> tAnzeigeListe;
	
	/**
	 * Selektiertes Datum in der Tabelle beim Erzeugen eines neuen Listenitems.
	 */
	private Date tSelektiertesDatum;
	
	/**
	 * Referenz auf die Tabelle.
	 */
	private JTable tTabelle;
	
	/**
	 * Referenz auf die Datenbank.
	 */
	private Daten tDatenbank;

	/**
	 * Speichert, ob in diesem Einkaufslisten-Item schon einmal nachgefragt wurde, was erzeugt werden soll.
	 */
	private boolean boErstellungNachgefragt;
	
	/**
	 * Cell-Renderer fuer Farben
	 */
	private BeDoTableCellRenderer tCellRenderer;

	/**
	 * Standard-Konstruktor
	 */
	public Tabelle_Einkauf(Daten tDB) {
		tZutatenListe = new LinkedList<ZutatAufEinkaufsliste>();
		tAnzeigeListe = new LinkedList<ZutatAufEinkaufsliste>();
		tSelektiertesDatum = new Date();
		// Stays null until setTable is called. Nearly every method dereferences it, so setTable
		// must come first.
		tTabelle = null;
		tDatenbank = tDB;
		boErstellungNachgefragt = false;
		tCellRenderer = new BeDoTableCellRenderer();
	}
	
	/**
	 * Spaltenanzahl.
	 */
	public int getColumnCount() {
		return stSpaltenNamen.length;
	}

	/**
	 * Zeilenanzahl.
	 */
	public int getRowCount() {
		return tAnzeigeListe.size();
	}

	/**
	 * Holt den Spaltennamen.
	 * 
	 * @param i
	 *            Spaltenindex
	 * @return String Spaltenname
	 */
	public String getColumnName(int i) {
		return stSpaltenNamen[i];
	}

	/**
	 * Tabellenwert.
	 */
	public Object getValueAt(int row, int col) {

		switch (col) {
		// Mengenspalte
		case 0:
			// The displayed quantity is Menge plus Differenz. For example, Menge 500 with
			// Differenz -200 shows 300.
			return tAnzeigeListe.get(row).getdMenge()
					+ tAnzeigeListe.get(row).getdDifferenz();
		// Einheitenspalte
		case 1:
			// Entries that are not Zutat always show pieces as their unit.
			if (tAnzeigeListe.get(row).gettEintrag() instanceof Zutat) {
				// Zutat gefunden
				Zutat tZutat = (Zutat) tAnzeigeListe.get(row).gettEintrag();
				switch (tZutat.geteDefaultMI()) {
					case G:
						return Main.gettSprache().stGramm;
					case ML:
						return Main.gettSprache().stML;
					case STK:
						return Main.gettSprache().stStueck;
					default:
						return tAnzeigeListe.get(row).gettEintrag().getStName();
				}
			} else {
				// Keine Zutat: Einheit Stueck
				return Main.gettSprache().stStueck;
			}
		// Zutatenspalte
		case 2:
			return tAnzeigeListe.get(row).gettEintrag().getStName();
		}

		return null;
	}

	/**
	 * Tabellenwert setzen.
	 */
	public void setValueAt(Object value, int row, int col) {

		// entferne eventuelle Fehlermarkierung und markiere dann ggf. erneut
		tCellRenderer.vSetzeFehler(false, row, col);
		
		switch (col) {
		// Mengenspalte
		case 0:
			try {
				// A non-numeric string, a null or a non-String value ends in the catch below. NaN
				// fails both comparisons, so it is rejected just like negative numbers and
				// infinity.
				double dZahl = Double.valueOf((String) value);
				if (!(dZahl < Double.POSITIVE_INFINITY && dZahl >= 0)) {
					if(!tCellRenderer.boHatFehler(row, col)) {
						// Fehlermeldung ausgeben
						Fehler tZahlenFehler = new Fehler(Main.gettFehler().stZahlenFehler, false);
						tZahlenFehler.start();
						tCellRenderer.vSetzeFehler(true, row, col);
					}
				} else {
					ZutatAufEinkaufsliste tAlteZutat;
					tAlteZutat = tAnzeigeListe.get(row);
					// The input is stored as a difference and Menge stays untouched. For example,
					// Menge 2 and input 5 give Differenz 3.
					tAlteZutat.setdDifferenz(dZahl - tAlteZutat.getdMenge());
		
					// Menge 0? Dann aus der Einkaufsliste löschen (Anzeige)
					if (tAlteZutat.getdMenge() + tAlteZutat.getdDifferenz() == 0) {
						// A total of 0 removes the row from the display only. The entry stays in
						// tZutatenListe with Differenz equal to -Menge.
						tAnzeigeListe.remove(row);
					}
				}
			} catch (Exception e) {
				if(!tCellRenderer.boHatFehler(row, col)) {
					// Fehlermeldung ausgeben
					Fehler tZahlenFehler = new Fehler(Main.gettFehler().stZahlenFehler, false);
					tZahlenFehler.start();
					tCellRenderer.vSetzeFehler(true, row, col);
				}
			}
			
			break;
		// Zutatenspalte
		case 2:
				// ist der neue und der alte Zutatenname nicht gleich
			if (!boErstellungNachgefragt && !((String) value).equalsIgnoreCase(tAnzeigeListe.get(row).gettEintrag().getStName())) {
				// haben wir diese Zutat schon?
				boolean boZutatAngezeigt = false;
				for (int i = 0; i < tAnzeigeListe.size(); i++) {
					if (((String) value).equalsIgnoreCase(tAnzeigeListe.get(i).gettEintrag().getStName())) boZutatAngezeigt = true;
				}
	
				// If the name is already displayed in another row, the rename is dropped without a
				// message.
				if (!boZutatAngezeigt) {
					// Ist bereits eine Menge vorhanden, so wird ein neuer Eintrag bei der aktuellen Zeilennummer
					// mit Menge und Differenz erzeugt und der alte Eintrag auf Menge 0 gesetzt
					if (tAnzeigeListe.get(row).getdMenge() != 0) {
						NonFood tNeueZutat = new NonFood(tDatenbank, true);
						ZutatAufEinkaufsliste tNeueZutatAufEP = new ZutatAufEinkaufsliste();
						tNeueZutatAufEP.settEintrag(tNeueZutat);
						tNeueZutatAufEP.setdMenge((tAnzeigeListe.get(row).getdMenge()));
						tNeueZutatAufEP.setdDifferenz(tAnzeigeListe.get(row).getdDifferenz());
	
						tNeueZutatAufEP.settEinkaufsliste(tDatenbank.tHoleEinkauf(tSelektiertesDatum));
						tZutatenListe.add(tNeueZutatAufEP);
						tAnzeigeListe.add(row, tNeueZutatAufEP);					
						
						tAnzeigeListe.get(row + 1).setdDifferenz(0.0 - tAnzeigeListe.get(row + 1).getdMenge());
						tAnzeigeListe.remove(row + 1);
					}
					
					Zutat tZutat = (Zutat) tDatenbank.tHole((String) value, 2);
					NonFood tNonFood = (NonFood) tDatenbank.tHole((String) value, 6);
					
					// Alte Einkaufsliste, um Zutat aus EP zu löschen
					Date tAltesDatum = tSelektiertesDatum;
					Einkaufsliste tEL = tDatenbank.tHoleEinkauf(tAltesDatum);
					ZutatAufEinkaufsliste tAlteZutat = tAnzeigeListe.get(row);
					
					// An empty name never opens the dialog and ends in the error below.
					if (tZutat == null && tNonFood == null && !((String) value).equals("") && !boErstellungNachgefragt) {
						boErstellungNachgefragt = true;
						
						// Optionen
						Object[] options = { Main.gettSprache().stSpalteZutat, Main.gettSprache().stTitelNonFood, Main.gettSprache().stAbbrechen };
						// YES is the first option (Zutat) and NO is the second (NonFood).
						// Cancelling or closing the dialog leaves both null, so the error below is
						// shown.
						int n = JOptionPane.showOptionDialog(StartGui.getStartGui(),
								((String) value) + Main.gettSprache().stVorauswahlZutatNonFood,
								Main.gettSprache().stVorauswahlZutatNonFoodTitel, JOptionPane.YES_NO_CANCEL_OPTION,
								JOptionPane.QUESTION_MESSAGE, null, options, options[2]);
						if (n == JOptionPane.YES_OPTION) {
							tZutat = (Zutat) tDatenbank.tFuegeHinzu((String) value, 2);
							StartGui.getStartGui().getZf().vListeErneuern(tZutat.getStName());
							StartGui.getStartGui().gettEinkaufsorteClass().vAktualisiereEinkaufsortBaum(null, null, null);
						} else if (n == JOptionPane.NO_OPTION) {
							tNonFood = (NonFood) tDatenbank.tFuegeHinzu((String) value, 6);
							StartGui.getStartGui().getNf().vListeErneuern(tNonFood.getStName());
							StartGui.getStartGui().gettEinkaufsorteClass().vAktualisiereEinkaufsortBaum(null, null, null);
						} 
						boErstellungNachgefragt = false;
					}
	
					// If a name exists both as Zutat and as NonFood, the Zutat wins because of the
					// break.
					if (tZutat != null) {

						// ist diese Zutat dem aktuellen Einkaufsobjekt bereits
						// zugewiesen?
						boolean boZutatExistiert = false;
						// If the name is already on the day's list, the existing entry gets
						// Differenz 0 and the edited entry is removed instead of being duplicated.
						for (int i = 0; i < tEL.gettZutatenliste().size(); i++) {
							if (tZutat.getStName()
									.equalsIgnoreCase(tEL.gettZutatenliste().get(i).gettEintrag().getStName())) {
								// setze die differenz auf 0, damit wird die Zutat auf dem Einkaufstag gelöscht
								// das ist weiterhin relevant, da ja weiterhin eine alte Einkaufsliste vorliegt,
								// von welcher dieses Objekt gelöscht werden muss.
								tEL.gettZutatenliste().get(i).setdDifferenz(0);
								
								// Zutat von der alte Einkaufsliste entfernen
								tEL.gettZutatenliste().remove(tAlteZutat);
																
								if(tSelektiertesDatum.equals(tAltesDatum)) tAnzeigeListe.remove(row);
								boZutatExistiert = true;
								vTabelleAktualisieren(tSelektiertesDatum);
							}
	
						}
						if (!boZutatExistiert) {

							// füge das Element hier hinzu, sollte es einem Element in der
							// Liste entsprechen, wird es dort
							// gelöscht und das Element wird nachträglich hinzugefügt
							tAlteZutat.settEintrag(tZutat);
							// The check keeps an entry that is already on the list from being
							// added twice.
							if(!tEL.gettZutatenliste().contains(tAlteZutat)) tEL.gettZutatenliste().add(tAlteZutat);

							// Zutatenliste ist verändert worden
							tDatenbank.tHoleEinkauf(tAltesDatum).vSortiereEinkaufsobjektUm(tZutat);
							vTabelleAktualisieren(tSelektiertesDatum);
						}
						break;
					} 
					// Nonfoods auch beachten
					if (tNonFood != null) {

						// ist diese Zutat dem aktuellen Einkaufsobjekt bereits
						// zugewiesen?
						boolean boZutatExistiert = false;
						for (int i = 0; i < tEL.gettZutatenliste().size(); i++) {
							if (tNonFood.getStName()
									.equalsIgnoreCase(tEL.gettZutatenliste().get(i).gettEintrag().getStName())) {
								// setze die differenz auf 0, damit wird die Zutat auf dem Einkaufstag gelöscht
								// das ist weiterhin relevant, da ja weiterhin eine alte Einkaufsliste vorliegt,
								// von welcher dieses Objekt gelöscht werden muss.
								tEL.gettZutatenliste().get(i).setdDifferenz(0);
								
								// Zutat von der alte Einkaufsliste entfernen
								tEL.gettZutatenliste().remove(tAlteZutat);
																
								if(tSelektiertesDatum.equals(tAltesDatum)) tAnzeigeListe.remove(row);
								boZutatExistiert = true;
								vTabelleAktualisieren(tSelektiertesDatum);
							}
	
						}
						if (!boZutatExistiert) {

							// füge das Element hier hinzu, sollte es einem Element in der
							// Liste entsprechen, wird es dort
							// gelöscht und das Element wird nachträglich hinzugefügt
							tAlteZutat.settEintrag(tNonFood);
							if(!tEL.gettZutatenliste().contains(tAlteZutat)) tEL.gettZutatenliste().add(tAlteZutat);
	
							// Zutatenliste ist verändert worden
							tDatenbank.tHoleEinkauf(tAltesDatum).vSortiereEinkaufsobjektUm(tNonFood);
							vTabelleAktualisieren(tSelektiertesDatum);
						}
						break;
					} 
				if(!boErstellungNachgefragt) {
					// es ist ein Objekt mit einer leeren Zutat hinzugefügt worden
					Fehler tFehlerName = new Fehler(Main.gettFehler().stLeerFehler, false);
					tFehlerName.start();
					tCellRenderer.vSetzeFehler(true, row, col);
				}
			}
			}
		}

		// Rows may have been inserted or removed, so the whole table is refreshed.
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}

	/**
	 * Editierbarkeit der Zellen.
	 */
	public boolean isCellEditable(int row, int col) {
		boolean boReturn = false;
		// Only quantity and name can be edited; the unit column is derived.
		switch (col) {
		// Mengenspalte
		case 0:
			boReturn = true;
			break;
		// Zutatenspalte
		case 2:
			boReturn = true;
			break;
		}
		return boReturn;
	}

	/**
	 * Ein Tab hat sich seit der letzten Aktualisierung verändert, wir
	 * aktualisieren die Einkaufsliste mit dem übergebenen neuen Datum.
	 * 
	 * @param tNeuesDatum
	 *            Das Datum, für das wir jetzt diese Einkaufsliste setzen.
	 */
	public void vTabelleAktualisieren(Date tNeuesDatum) {
		
		Date tHeute = new Date();
		Calendar kalender = Hilfsmethoden.tErstelleNeuenKalender(tHeute);
		
		// Achtung, aktuelle Einkaufsliste
		if (!tSelektiertesDatum.equals(tNeuesDatum)) {
			// Prüfen, ob die Eingaben konsistent waren und dies im Fehlerfall korrigieren
			// aktuelle Einkaufsliste
			tDatenbank.vPruefeEinkaufslisteAufKonsistenz(tZutatenListe);
			tCellRenderer.vRuecksetzen();
		}
			// Neues Datum setzen
			tSelektiertesDatum = tNeuesDatum;
		
			// ist der Tab sperrbar?
			if(tSelektiertesDatum.before(kalender.getTime())) tTabelle.setEnabled(false);
			else tTabelle.setEnabled(true);

			// Nimm Tagesobjekt mit der neuen Einkaufsliste
			Einkaufsliste tEL = tDatenbank.tHoleEinkauf(tSelektiertesDatum);

			// Trage Einkaufsliste in Tabelle ein
			if (tEL != null){
				tZutatenListe = tEL.gettZutatenliste();
			}
			// Falls am Tag noch keine Einkaufsliste existiert, setze eine leere Liste
			else{
				// No list exists for that day, so entries added now belong to no stored
				// Einkaufsliste.
				tZutatenListe = new LinkedList<ZutatAufEinkaufsliste>();
			}
			// Aktualisiere die Anzeigenliste
			tAnzeigeListe.clear();
			for(int i = 0; i < tZutatenListe.size(); i++){
				// Only positive totals are shown. Entries with total 0 remain in tZutatenListe.
				if(tZutatenListe.get(i).getdMenge() + tZutatenListe.get(i).getdDifferenz() > 0) tAnzeigeListe.add(tZutatenListe.get(i)); 
			}
			
			// Beende akute Editiervorgänge
			if(tTabelle.getCellEditor() != null && tTabelle.isEditing()){
				// Ends a running edit so its value does not land in a row of the newly loaded
				// list.
				tTabelle.getCellEditor().stopCellEditing();
			}
			tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));			
		}

	/**
	 * Setter für die Tabelle.
	 * 
	 * @param tTable
	 *            Tabelle
	 */
	public void setTable(JTable tTable){
		tTabelle = tTable;
		// Installed for Object so error marks show in every column.
		tTabelle.setDefaultRenderer(Object.class, tCellRenderer);
	}

	/**
	 * Methode zum Hinzufügen einer neuen Zutat zum aktuellen Einkaufsobjekt.
	 * @param tName TextField, welches nach der Methode aktiv und markiert sein soll.
	 */
	public void vNeuesEinkaufsobjektErstellen(JTextField tName) {
		
		// boNachfolgeAenderung prüft, ob auf eine Einkaufslisten-Erstellung eine temporäre weitere Änderung folgt
		boolean boNachfolgeAenderung = false;
		
		// Prüfe, ob überhaupt eine Einkaufsliste existiert
		if (tDatenbank.tHoleEinkauf(tSelektiertesDatum) == null) {
			// Erstelle Einkaufstag
			Einkaufsliste tOriginal = tDatenbank.tFuegeEinkaufHinzu(tSelektiertesDatum);

			// Tabelle aktualisieren
			vTabelleAktualisieren(tSelektiertesDatum);
		
			// Einkaufsanzeige der Einkaufstage aktualisieren
			StartGui.getStartGui().vRefresh(false);
			
			// Tabelle bei Einkaufsorte neu laden, damit auch die Einträge erscheinen
			StartGui.getStartGui().getTagesAuswahlTab().gettTabelleModelEinkaufsorte().vTabelleAktualisieren(null);
			
			StartGui.getStartGui().getStartseiteTab().gettTabelleModelEinkauf().vAktualisiereTabelle();
			
			// Aenderung vordefinieren
			Aenderung tAenderung = new Aenderung(4, 0, false, tDatenbank);
			
			// Ehemaliges Originalobjekt
			Einkaufsliste tKopie = new Einkaufsliste();
			// The copy carries only the date of the new day.
			tKopie.settDatum(tOriginal.gettDatum());
			tAenderung.gettObjekte().add(tKopie);
			
			// Fuege diese Aenderung zum Stapel hinzu
			tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
			// Nachfolgeaenderung vorhanden
			boNachfolgeAenderung = true;
		}
		
		// Erstelle eine neue Zutat
		NonFood tNeueZutat = new NonFood(tDatenbank, true);
		
		// Neuer Einkaufsort
		Einkaufsort tAllgOrt = (Einkaufsort) tDatenbank.tHole(Main.gettSprache().stDATENAllgemeinerEinkaufsort, 15);
		tNeueZutat.settEinkaufsabteilung(tAllgOrt.tHoleAbteilung(Main.gettSprache().stDATENAllgemeineAbteilung), tDatenbank);
		
		// Erzeuge ZutatAufEinkaufsliste
		ZutatAufEinkaufsliste tNeueZutatAufEP = new ZutatAufEinkaufsliste();
		tNeueZutatAufEP.settEintrag(tNeueZutat);
		// Menge 0 with Differenz 1 gives a total of 1, so the row is visible. Removing it later
		// deletes it outright.
		tNeueZutatAufEP.setdMenge(0.0);
		tNeueZutatAufEP.setdDifferenz(1.0);

		// Setze ihn der Zeile zu
		tNeueZutatAufEP.settEinkaufsliste(tDatenbank.tHoleEinkauf(tSelektiertesDatum));
		tZutatenListe.add(tNeueZutatAufEP);

		// Und hänge ihn an das Ende der Anzeigeliste ran
		tAnzeigeListe.add(tNeueZutatAufEP);
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
		// Scrolle hin
		tTabelle.scrollRectToVisible(tTabelle.getCellRect(tAnzeigeListe.indexOf(tNeueZutatAufEP), 0, true));
		// setze den Editor
		tTabelle.editCellAt(tAnzeigeListe.indexOf(tNeueZutatAufEP), 2);
		// fordere Focus
		tName.requestFocus();
	}

	/**
	 * Methode zum Löschen einer Zutat vom aktuellen Einkaufsobjekt.
	 */
	public void vEinkaufsobjektEntfernen() {
		// Beende eventuelle Zelleneditiervorgänge
		if(tTabelle.getCellEditor() != null && tTabelle.isEditing()) tTabelle.getCellEditor().cancelCellEditing();
		
		// Zeilen selektiert?
		if (tTabelle.getSelectedRow() > -1) {
			
			// Speichere den aktuellen Zustand in vorher
			Aenderung tAenderung = new Aenderung(4, 1, false, tDatenbank);

			// The snapshot uses new entry objects, so changes to Differenz below leave the before
			// state intact.
			Einkaufsliste tVorher = new Einkaufsliste();
			tVorher.settDatum(tSelektiertesDatum);
			for(int i = 0; i < tZutatenListe.size(); i++){
				ZutatAufEinkaufsliste tZutat = new ZutatAufEinkaufsliste();
				tZutat.settEintrag(tZutatenListe.get(i).gettEintrag());
				tZutat.setdDifferenz(tZutatenListe.get(i).getdDifferenz());
				tZutat.settDatumErsterVerwendung(tZutatenListe.get(i).gettDatumErsterVerwendung());
				tZutat.settEinkaufsliste(tZutatenListe.get(i).gettEinkaufsliste());
				tZutat.setdMenge(tZutatenListe.get(i).getdMenge());
				
				tVorher.vFuegeZutatHinzu(tZutat);
			}
			tAenderung.gettObjekte().add(tVorher);
			
			int tZutaten[] = tTabelle.getSelectedRows();

			// Entferne alle selektierten Zeilen. Aber rückwärts!
			for (int i = tZutaten.length - 1; i >= 0; i--) {
				// Wenn Menge 0 -> Löschen
				if (tAnzeigeListe.get(tZutaten[i]).getdMenge() == 0) {
					tZutatenListe.remove(tAnzeigeListe.get(tZutaten[i]));
					tAnzeigeListe.remove(tZutaten[i]);
				} else {
					// Sonst Differenz auf minus Menge
					tAnzeigeListe.get(tZutaten[i]).setdDifferenz(0.0 - tAnzeigeListe.get(tZutaten[i]).getdMenge());
					tAnzeigeListe.remove(tZutaten[i]);
				}
				tCellRenderer.vRuecksetzen();
			}
			
			// Speichere den neuen Zustand in nachher
			Einkaufsliste tNachher = new Einkaufsliste();
			tNachher.settDatum(tSelektiertesDatum);
			for(int i = 0; i < tZutatenListe.size(); i++){
				ZutatAufEinkaufsliste tZutat = new ZutatAufEinkaufsliste();
				tZutat.settEintrag(tZutatenListe.get(i).gettEintrag());
				tZutat.setdDifferenz(tZutatenListe.get(i).getdDifferenz());
				tZutat.settDatumErsterVerwendung(tZutatenListe.get(i).gettDatumErsterVerwendung());
				tZutat.settEinkaufsliste(tZutatenListe.get(i).gettEinkaufsliste());
				tZutat.setdMenge(tZutatenListe.get(i).getdMenge());
				
				tNachher.vFuegeZutatHinzu(tZutat);
			}
			tAenderung.gettObjekte().add(tNachher);
			
			// The undo entry holds the before and after states, in that order.
			tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
		}
		
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}
}
