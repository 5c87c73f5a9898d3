package EP.GUI;

import EP.DATEN.Essenstyp;
import EP.DATEN.Kategorie;
import EP.DATEN.Regel;
import EP.DATEN.Regelwiederholung;
import EP.DB.Daten;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.GUI.RENDERER.BeDoTableCellRenderer;
import EP.Main;
import EP.UTIL.Hilfsmethoden;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Tabellenmodell für die Regelliste einer Kategorie oder eines Essenstyps. Enthält Zugriffsmethoden sowie
 * die Bearbeitung von Datum, Anwendung, Ausnahme und aktiv.
 */
public class Tabelle_Regeln extends AbstractTableModel
{

	// Variablendeklaration
	private String[] stSpaltenNamen =
	{ Main.gettSprache().stSpalteAnfangsDatum, Main.gettSprache().stSpalteEndDatum, Main.gettSprache().stSpalteWiederholung, Main.gettSprache().stSpalteAnwendung, Main.gettSprache().stSpalteAusnahme,
			Main.gettSprache().stSpalteAktiv, Main.gettSprache().stSpalteMahlzeit };
	private List<Regel> tRegelliste = new ArrayList<Regel>();
	private Daten tDatenbank;
	private JTable tTabelle = null;
	private Kategorie tKategorie;
	private Essenstyp tEssenstyp;
	private BeDoTableCellRenderer tCellRenderer;

	// Konstruktor
	public Tabelle_Regeln(Daten tDB, Kategorie tKat, Essenstyp tET)
	{
		tDatenbank = tDB;
		tKategorie = tKat;
		tEssenstyp = tET;
		tCellRenderer = new BeDoTableCellRenderer();
	}

	/**
	 * Liefert die Anzahl der Spalten
	 * 
	 * @return Anzahl der Spalten
	 */
	@Override
	public int getColumnCount()
	{
		return stSpaltenNamen.length;
	}

	/**
	 * Liefert den Namen der Spalte
	 * 
	 * @param int i Index der Spalte
	 * @return Name der Spalte
	 */
	@Override
	public String getColumnName(int i)
	{
		return stSpaltenNamen[i];
	}

	/**
	 * Methode zum liefern der Zeilenzahl
	 * 
	 * @return Anzahl der Regeln in der Liste
	 */
	@Override
	public int getRowCount()
	{
		return tRegelliste.size();
	}

	/**
	 * Liefert True zurück wenn die Zelle geändert werden darf
	 * 
	 * @param int row Zeile
	 * @param int col Spalte
	 * @return Boolean true = darf geändert werden
	 */
	@Override
	public boolean isCellEditable(int row, int col)
	{
		boolean boReturn = true;
		switch (col)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				break;
			default:
				// The meal column can be edited only when the table is not showing the rules of a
				// single Essenstyp.
				if (tEssenstyp != null)
				{
					boReturn = false;
				}
				break;
		}
		return boReturn;
	}

	/**
	 * Schreibt den aktuell eingegebenen Wert in die Liste der Regeln zurück
	 * 
	 * @param Object value Wert
	 * @param int row Zeile
	 * @param int col Spalte
	 */
	@Override
	public void setValueAt(Object value, int row, int col)
	{
		// Clear the error mark first; only a failing branch below sets it again, so a cell stays
		// marked only while its latest input is invalid.
		tCellRenderer.vSetzeFehler(false, row, col);
		switch (col)
		{
			case 0:
				SimpleDateFormat tDT = new SimpleDateFormat("dd.MM.yy");
				// Non-lenient parsing rejects impossible dates such as "31.02.24" instead of
				// rolling them over to 02.03.24. On a parse error the rule keeps its previous
				// date.
				tDT.setLenient(false);
				try
				{
					tRegelliste.get(row).settStartdatum(tDT.parse(value.toString()));
				} catch (ParseException e)
				{
					Fehler tFehlerDatum = new Fehler(Main.gettFehler().stUngültigesDatum, false);
					tFehlerDatum.start();
					// Zelle Fehlerhaft darstellen
					tCellRenderer.vSetzeFehler(true, row, col);
				}
				break;
			case 1:
				SimpleDateFormat tDT2 = new SimpleDateFormat("dd.MM.yy");
				tDT2.setLenient(false);
				try
				{
					tRegelliste.get(row).settEnddatum(tDT2.parse(value.toString()));
				} catch (ParseException e)
				{
					Fehler tFehlerDatum = new Fehler(Main.gettFehler().stUngültigesDatum, false);
					tFehlerDatum.start();
					// Zelle Fehlerhaft darstellen
					tCellRenderer.vSetzeFehler(true, row, col);
				}
				break;
			case 3:
				// Only the localized "always" and "never" texts are accepted, ignoring case. Any
				// other input keeps the old value and marks the cell.
				if (value.toString().equalsIgnoreCase(Main.gettSprache().stImmer))
				{
					tRegelliste.get(row).setBoSollGelten(true);
				} else if (value.toString().equalsIgnoreCase(Main.gettSprache().stNie))
				{
					tRegelliste.get(row).setBoSollGelten(false);
				} else
				{
					Fehler tFehlerJaNein = new Fehler(Main.gettFehler().stJaNeinFehler, false);
					tFehlerJaNein.start();
					// Zelle Fehlerhaft darstellen
					tCellRenderer.vSetzeFehler(true, row, col);
				}
				break;
			case 4:
				if (value.toString().equalsIgnoreCase(Main.gettSprache().stJa))
				{
					tRegelliste.get(row).setBoIstAusnahme(true);
				} else if (value.toString().equalsIgnoreCase(Main.gettSprache().stNein))
				{
					tRegelliste.get(row).setBoIstAusnahme(false);
				} else
				{
					Fehler tFehlerJaNein = new Fehler(Main.gettFehler().stJaNeinFehler, false);
					tFehlerJaNein.start();
					// Zelle Fehlerhaft darstellen
					tCellRenderer.vSetzeFehler(true, row, col);
				}
				break;
			case 5:
				if (value.toString().equalsIgnoreCase(Main.gettSprache().stJa))
				{
					tRegelliste.get(row).setBoAktiv(true);
				} else if (value.toString().equalsIgnoreCase(Main.gettSprache().stNein))
				{
					tRegelliste.get(row).setBoAktiv(false);
				} else
				{
					Fehler tFehlerJaNein = new Fehler(Main.gettFehler().stJaNeinFehler, false);
					tFehlerJaNein.start();
					// Zelle Fehlerhaft darstellen
					tCellRenderer.vSetzeFehler(true, row, col);
				}
				break;

			default:
				break;
		}

		// Requires setTable to have been called, because tTabelle is null until then.
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}

	/**
	 * Liefert den Wert der Tabellenzelle zurück
	 * 
	 * @param int row Zeile
	 * @param int col Spalte
	 * @return Object Wert
	 */
	@Override
	public Object getValueAt(int row, int col)
	{
		Object tReturn = "";
		try
		{
			switch (col)
			{
				case 0:
					GregorianCalendar tKalender = (GregorianCalendar) Hilfsmethoden.tErstelleNeuenKalender(tRegelliste.get(row).gettStartdatum());
					tReturn = Hilfsmethoden.stLeseDatumKurzAus(tKalender);
					break;
				case 1:
					GregorianCalendar tKalender2 = (GregorianCalendar) Hilfsmethoden.tErstelleNeuenKalender(tRegelliste.get(row).gettEnddatum());
					tReturn = Hilfsmethoden.stLeseDatumKurzAus(tKalender2);
					break;
				case 2:
					// Builds e.g. stAlleTageWochen + "2 " + stTage. Weekly rules append each
					// selected weekday in Monday-to-Sunday order.
					tReturn = Main.gettSprache().stAlleTageWochen + tRegelliste.get(row).getiWiederholRate() + " ";
					switch (tRegelliste.get(row).gettRegelwiederholung())
					{
						case TAEGLICH:
							tReturn = tReturn + Main.gettSprache().stTage;
							break;
						case WOECHENTLICH:
							tReturn = tReturn + Main.gettSprache().stWochenAm;
							if (tRegelliste.get(row).gettWoechentlich().isBoMontag())
							{
								tReturn = tReturn + " " + Main.gettSprache().stMontag;
							}
							if (tRegelliste.get(row).gettWoechentlich().isBoDienstag())
							{
								tReturn = tReturn + " " + Main.gettSprache().stDienstag;
							}
							if (tRegelliste.get(row).gettWoechentlich().isBoMittwoch())
							{
								tReturn = tReturn + " " + Main.gettSprache().stMittwoch;
							}
							if (tRegelliste.get(row).gettWoechentlich().isBoDonnerstag())
							{
								tReturn = tReturn + " " + Main.gettSprache().stDonnerstag;
							}
							if (tRegelliste.get(row).gettWoechentlich().isBoFreitag())
							{
								tReturn = tReturn + " " + Main.gettSprache().stFreitag;
							}
							if (tRegelliste.get(row).gettWoechentlich().isBoSamstag())
							{
								tReturn = tReturn + " " + Main.gettSprache().stSamstag;
							}
							if (tRegelliste.get(row).gettWoechentlich().isBoSonntag())
							{
								tReturn = tReturn + " " + Main.gettSprache().stSonntag;
							}
							break;
						case MONATLICH:
							tReturn = tReturn + Main.gettSprache().stMonate;
							break;
						case JAEHRLICH:
							tReturn = tReturn + Main.gettSprache().stJahre;
							break;
					}
					break;
				case 3:
					if (tRegelliste.get(row).isBoSollGelten())
					{
						tReturn = Main.gettSprache().stImmer;
					} else
					{
						tReturn = Main.gettSprache().stNie;
					}
					break;
				case 4:
					if (tRegelliste.get(row).isBoIstAusnahme())
					{
						tReturn = Main.gettSprache().stJa;
					} else
					{
						tReturn = Main.gettSprache().stNein;
					}
					break;
				case 5:
					if (tRegelliste.get(row).isBoAktiv())
					{
						tReturn = Main.gettSprache().stJa;
					} else
					{
						tReturn = Main.gettSprache().stNein;
					}
					break;
				// The meal column lists the rule's Essenstyp names separated by ", ". It stays
				// empty unless a Kategorie is set.
				default:
					tReturn = "";
					if (tKategorie != null)
					{
						Iterator tEssenstypen = tRegelliste.get(row).gettEssenstypen().iterator();
						while (tEssenstypen.hasNext())
						{
							if (!tReturn.toString().isEmpty()) tReturn = tReturn.toString() + ", ";
							Essenstyp tET = (Essenstyp) tEssenstypen.next();
							tReturn = tReturn.toString() + tET.getStName();
						}
						// A rule with no assigned Essenstypen is shown as applying to all of them.
						if (tReturn.toString().equalsIgnoreCase(""))
						{
							tReturn = Main.gettSprache().stAlle;
						}
					}
					break;
			}
		} catch (IndexOutOfBoundsException e)
		{
			// A row index past the end of the list yields an empty cell and clears the selection
			// instead of failing.
			tTabelle.clearSelection();
		}
		return tReturn;
	}

	/**
	 * Liest die Regeln aus der Kategorie oder dem Essenstyp ein.
	 */
	public void vRegelnEinlesen()
	{
		// The Kategorie takes precedence if both are set. If neither is set, the current list is
		// kept.
		if (tKategorie != null)
		{
			tRegelliste = tKategorie.gettRegelliste();
		} else if (tEssenstyp != null)
		{
			tRegelliste = tEssenstyp.gettRegelliste();
		}
		// Error marks are tied to row and column positions, so they are dropped whenever the list
		// is replaced.
		tCellRenderer.vRuecksetzen();
	}

	/**
	 * Aktualisiert die gesamte Tabelle.
	 */
	public void vTabelleAktualisieren()
	{
		// Stop a running edit before refreshing so the pending input is committed through
		// setValueAt instead of being lost.
		if (tTabelle.getCellEditor() != null && tTabelle.isEditing()) tTabelle.getCellEditor().stopCellEditing();
		tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
	}

	/**
	 * Fügt eine Regel hinzu
	 * 
	 * @param tStartdatum
	 */
	public void vFuegeRegelHinzu(JTextField tStartdatum)
	{
		Regel tRegel = tDatenbank.tFuegeRegelHinzu(tKategorie, tEssenstyp);
		vTabelleAktualisieren();
		// The new rule is located by indexOf in this model's list; if the rule is not in that
		// list, indexOf yields -1.
		tTabelle.scrollRectToVisible(tTabelle.getCellRect(tRegelliste.indexOf(tRegel), 0, true));
		tTabelle.editCellAt(tRegelliste.indexOf(tRegel), 0);
		tStartdatum.requestFocus();
	}

	/**
	 * Liefert die derzeit selektierte Regel.
	 * 
	 * @return tReturn Regel
	 */
	public Regel tHoleSelektierteRegel()
	{
		Regel tReturn = null;
		// getSelectedRow returns -1 when nothing is selected, in which case null is returned.
		if (tTabelle.getSelectedRow() > -1)
		{
			tReturn = tRegelliste.get(tTabelle.getSelectedRow());
		}
		return tReturn;
	}

	/**
	 * Löscht die selektierten Regeln über die Datenbank.
	 */
	public void vLoescheRegel()
	{
		// Cancel rather than stop a running edit, so a half-typed value is not written into a row
		// that is about to be deleted.
		if (tTabelle.getCellEditor() != null && tTabelle.isEditing()) tTabelle.getCellEditor().cancelCellEditing();
		if (tTabelle.getSelectedRow() > -1)
		{
			tCellRenderer.vRuecksetzen();
			int[] tRegeln = tTabelle.getSelectedRows();
			// Walk the selected rows from last to first so that, if a deletion shortens the list,
			// the lower indexes still to be handled keep pointing at the intended rules.
			for (int i = tRegeln.length - 1; i >= 0; i--)
			{
				tDatenbank.boLoescheRegel(tRegelliste.get(tRegeln[i]));
			}
		}
		vTabelleAktualisieren();
	}

	/**
	 * Löscht eine Regel über die Datenbank
	 * 
	 * @param tRegel Regel die gelöscht werden soll
	 */
	public void vLoescheRegel(Regel tRegel)
	{
		tCellRenderer.vRuecksetzen();
		tDatenbank.boLoescheRegel(tRegel);
		vTabelleAktualisieren();
	}

	/**
	 * Setzt die Tabelle, registriert den Renderer und liest die Regeln ein.
	 * 
	 * @param tTable Tabelle
	 */
	public void setTable(JTable tTable)
	{
		// The table must be assigned before the refresh below, which calls methods on it.
		tTabelle = tTable;
		tTabelle.setDefaultRenderer(Object.class, tCellRenderer);
		vRegelnEinlesen();
		vTabelleAktualisieren();
	}

	/**
	 * Liefert Kategorie zurück
	 * 
	 * @return the tKategorie
	 */
	public Kategorie gettKategorie()
	{
		return tKategorie;
	}

	/**
	 * Setzt die Kategorie
	 * 
	 * @param tKategorie the tKategorie to set
	 */
	public void settKategorie(Kategorie tKategorie)
	{
		this.tKategorie = tKategorie;
	}

	/**
	 * Liefert Essenstyp zurück
	 * 
	 * @return the tEssenstyp
	 */
	public Essenstyp gettEssenstyp()
	{
		return tEssenstyp;
	}

	/**
	 * Setzt Essenstyp
	 * 
	 * @param tEssenstyp the tEssenstyp to set
	 */
	public void settEssenstyp(Essenstyp tEssenstyp)
	{
		this.tEssenstyp = tEssenstyp;
	}

	/**
	 * Liefert die Regelliste der Tabelle zurück
	 * 
	 * @return List<Regel> tRegelliste
	 */
	public List<Regel> gettRegelliste()
	{
		return tRegelliste;
	}

	/**
	 * Liefert den Namen einer bestimmten Spalte
	 * 
	 * @param index Spalte Index
	 * @return stSpaltenNamen Name der Spalte
	 */
	public String getSpaltenNamen(int index)
	{
		return stSpaltenNamen[index];
	}

	/**
	 * Löscht den Tabelleninhalt
	 */
	public void vTabelleLeeren()
	{
		// Replaces the list with a new empty one rather than clearing it, so the rule list of the
		// Kategorie or Essenstyp read in earlier is not emptied.
		tRegelliste = new LinkedList<Regel>();
		tCellRenderer.vRuecksetzen();
		vTabelleAktualisieren();
	}
}
