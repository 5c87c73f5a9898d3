/*
 * Holds one shopping list: a date, the ingredient entries, the dishes and a list of differences.
 * The entries are kept ordered by shop name and then by department name, both compared without
 * regard to case. vFuegeZutatHinzu finds the insertion point by binary search over that order, so
 * new entries must go through it for the order to hold. vSortiereEinkaufsobjektUm uses
 * tHoleZutatObjekte to find an entry by ingredient name, takes it out and inserts it again through
 * the same method.
 */
package EP.DATEN;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class Einkaufsliste implements Serializable {
	private static final long serialVersionUID = -305059519580285347L;

	/**
	 * @uml.property  name="tDatum"
	 */
	private Date tDatum;
	/**
	 * @uml.property  name="tZutatenliste"
	 */
	private List<ZutatAufEinkaufsliste> tZutatenliste;
	/**
	 * @uml.property  name="tGerichteliste"
	 */
	private List<GerichtAufEssensliste> tGerichteliste;
	/**
	 * @uml.property  name="tDifferenzliste"
	 * @uml.associationEnd  multiplicity="(0 -1)" elementType="EP.DATEN.ZutatDifferenz"
	 */
	private List<ZutatDifferenz> tDifferenzliste;

	// Konstruktor ohne Parameter. Listen werden leer erzeugt
	//
	public Einkaufsliste() {
		// All three lists start empty, but the date stays null until settDatum is called, and
		// equals reads that date.
		tZutatenliste = new LinkedList<ZutatAufEinkaufsliste>();
		tGerichteliste = new LinkedList<GerichtAufEssensliste>();
		tDifferenzliste = new LinkedList<ZutatDifferenz>();
	}

	@Override
	public boolean equals(Object e) {
		boolean boReturn = true;
		// The cast assumes the argument is an Einkaufsliste. Two lists are equal when their dates
		// are equal and their entries match pairwise in the same order; dishes and differences are
		// not compared.
		Einkaufsliste tEinkauf = (Einkaufsliste) e;

		if (tEinkauf.gettDatum().equals(gettDatum()) && tEinkauf.gettZutatenliste().size() == gettZutatenliste().size()) {
			for (int i = 0; i < gettZutatenliste().size(); i++) {
				if (!tEinkauf.gettZutatenliste().get(i).equals(gettZutatenliste().get(i))) {
					boReturn = false;
					break;
				}
			}
		}
		else {
			boReturn = false;
		}
		return boReturn;
	}

	// Methode um alle Einträge dieser Zutat zu bekommen
	//
	public List<ZutatAufEinkaufsliste> tHoleZutatObjekte(NonFood tZutat) {
		List<ZutatAufEinkaufsliste> tZutaten = new LinkedList<ZutatAufEinkaufsliste>();

		for (int i = 0; i < tZutatenliste.size(); i++) {
			// Matching uses the entry's ingredient name, ignoring case. The result keeps list
			// order and is empty when nothing matches.
			if (tZutatenliste.get(i).gettEintrag().getStName().equalsIgnoreCase(tZutat.getStName()))
				tZutaten.add(tZutatenliste.get(i));
		}
		return tZutaten;
	}

	/**
	 * Methode die den ersten Eintrag dieser Zutat entfernt und neu einsortiert
	 * 
	 * @param tNonFood
	 */
	public void vSortiereEinkaufsobjektUm(NonFood tNonFood) {
		List<ZutatAufEinkaufsliste> tZutaten = tHoleZutatObjekte(tNonFood);

		if (!tZutaten.isEmpty()) {
			// The entry is taken out first, so the search in vFuegeZutatHinzu runs on the list
			// without it. It then lands where its current shop and department now place it.
			tZutatenliste.remove(tZutaten.get(0));
			vFuegeZutatHinzu(tZutaten.get(0));
		}
	}

	// Methode zum Hinzufuegen von Zutaten.
	// Die Methode wird die Zutat nach Laden und dann nach Abteilung einsortieren
	//
	public void vFuegeZutatHinzu(ZutatAufEinkaufsliste tZutat) {
		// Suchintervall festlegen
		int iEnde = this.tZutatenliste.size();
		// The list must already be sorted by shop and then department. On an empty list both
		// searches are skipped and the entry goes in at index 0.
		int iAnfang = 0;

		// Listen anlegen und initialisieren
		List<ZutatAufEinkaufsliste> tZutatlisteTemp = new LinkedList<ZutatAufEinkaufsliste>();
		// The search works on subList views whose indices restart at 0. After each narrowing,
		// iAnfang and iEnde are reset, and positions are mapped back to the full list with
		// indexOf.
		tZutatlisteTemp = this.tZutatenliste.subList(iAnfang, iEnde);

		// Hilfsvariablen deklarieren
		int i = 0;
		int iIndexZutatliste = 0;
		boolean boEintragGefunden = false;
		String stName;
		// The new entry must have a department with a shop, because the whole chain is read
		// without checks.
		String stSuchname = tZutat.gettEintrag().gettEinkaufsabteilung().gettOrt().getStName();

		// Binaere Suche nach dem Erscheinen des Ladennamens
		while (tZutatlisteTemp.size() > 1 && !boEintragGefunden) {
			// Example with shops [A, C] and new shop B: i = 1 gives C, which is greater, so the
			// candidate index is 1 and the view shrinks to [A]. The single-element step then finds
			// A below B and keeps index 1, which gives [A, B, C].
			i = iEnde / 2;
			stName = tZutatlisteTemp.get(i).gettEintrag().gettEinkaufsabteilung().gettOrt()
					.getStName();
			// Namen vergleichen
			if (stName.compareToIgnoreCase(stSuchname) > 0) {
				iEnde = i;
				// A later shop name means the insertion point is at or before this element, so its
				// absolute index becomes the candidate.
				iIndexZutatliste = this.tZutatenliste.indexOf(tZutatlisteTemp.get(i));
			} else if (stName.compareToIgnoreCase(stSuchname) == 0) {
				iIndexZutatliste = this.tZutatenliste.indexOf(tZutatlisteTemp.get(i));
				boEintragGefunden = true;
			} else if (stName.compareToIgnoreCase(stSuchname) < 0) {
				iAnfang = i + 1;
				// An earlier shop name moves both the search window and the candidate to just
				// after this element.
				iIndexZutatliste = this.tZutatenliste.indexOf(tZutatlisteTemp.get(i)) + 1;
			}
			tZutatlisteTemp = tZutatlisteTemp.subList(iAnfang, iEnde);
			iEnde = tZutatlisteTemp.size();
			iAnfang = 0;
		}
		// A view of one element gets a final comparison that sets the candidate before, at or
		// after it.
		if (tZutatlisteTemp.size() == 1) {
			stName = tZutatlisteTemp.get(iAnfang).gettEintrag().gettEinkaufsabteilung()
					.gettOrt().getStName();
			// Namen vergleichen
			if (stName.compareToIgnoreCase(stSuchname) == 0) {
				iIndexZutatliste = this.tZutatenliste.indexOf(tZutatlisteTemp.get(iAnfang));
				boEintragGefunden = true;
			} else if (stName.compareToIgnoreCase(stSuchname) > 0) {
				iIndexZutatliste = this.tZutatenliste.indexOf(tZutatlisteTemp.get(iAnfang));
			} else if (stName.compareToIgnoreCase(stSuchname) < 0) {
				iIndexZutatliste = this.tZutatenliste.indexOf(tZutatlisteTemp.get(iAnfang)) + 1;
			}
		}

		// Bei treffer suche den ersten Treffer. Rueckwaerts iterieren
		if (boEintragGefunden) {
			// A hit may land in the middle of the shop's block. Example: with [A, B, B, C] and a
			// hit at 2, the walk stops at A (index 0), and i++ returns to the first B at index 1.
			for (i = iIndexZutatliste; i >= 0; i--) {
				stName = tZutatenliste.get(i).gettEintrag().gettEinkaufsabteilung().gettOrt()
						.getStName();
				if (stName.compareToIgnoreCase(stSuchname) != 0) {
					i++;
					break;
				}
			}
			// If every entry down to index 0 matches, the loop leaves i at -1, so it is raised to
			// 0.
			if (i < 0)
				i = 0;
			iIndexZutatliste = i;
		}

		// Suche nach der richtiegn Stelle in den gefundenen Bereich
		if (boEintragGefunden) {
			// Suchintervall anpassen
			iAnfang = iIndexZutatliste;
			boEintragGefunden = false;
			// The forward scan leaves iEnde at the first entry of another shop (exclusive end), or
			// at the list size. In the example above that is 3, giving the block [1, 3).
			for (iEnde = iIndexZutatliste; iEnde < tZutatenliste.size(); iEnde++) {
				stName = tZutatenliste.get(iEnde).gettEintrag().gettEinkaufsabteilung().gettOrt()
						.getStName();
				if (stName.compareToIgnoreCase(stSuchname) != 0)
					break;
			}

			// Gruppenname festlegen
			stSuchname = tZutat.gettEintrag().gettEinkaufsabteilung().getStName();

			// Eintrag innerhalb der Gruppe suchen
			i = 0;
			// The second search runs only inside the found shop's block and compares department
			// names instead. If the shop was not found, this whole part is skipped and the
			// shop-level insertion point stands.
			tZutatlisteTemp = this.tZutatenliste.subList(iAnfang, iEnde);
			iAnfang = 0;
			iEnde = tZutatlisteTemp.size();
			while (tZutatlisteTemp.size() > 1 && !boEintragGefunden) {
				i = iEnde / 2;
				stName = tZutatlisteTemp.get(i).gettEintrag()
						.gettEinkaufsabteilung().getStName();
				// Namen vergleichen
				if (stName.compareToIgnoreCase(stSuchname) > 0) {
					iEnde = i;
					iIndexZutatliste = this.tZutatenliste.indexOf(tZutatlisteTemp.get(i));
				} else if (stName.compareToIgnoreCase(stSuchname) == 0) {
					iIndexZutatliste = this.tZutatenliste.indexOf(tZutatlisteTemp.get(i));
					boEintragGefunden = true;
				} else if (stName.compareToIgnoreCase(stSuchname) < 0) {
					iAnfang = i + 1;
					iIndexZutatliste = this.tZutatenliste.indexOf(tZutatlisteTemp.get(i)) + 1;
				}
				tZutatlisteTemp = tZutatlisteTemp.subList(iAnfang, iEnde);
				iEnde = tZutatlisteTemp.size();
				iAnfang = 0;
			}
			if (tZutatlisteTemp.size() == 1) {
				stName = tZutatlisteTemp.get(iAnfang).gettEintrag()
						.gettEinkaufsabteilung().getStName();
				// Namen vergleichen
				if (stName.compareToIgnoreCase(stSuchname) == 0) {
					iIndexZutatliste = this.tZutatenliste.indexOf(tZutatlisteTemp.get(iAnfang));
					boEintragGefunden = true;
				} else if (stName.compareToIgnoreCase(stSuchname) > 0) {
					iIndexZutatliste = this.tZutatenliste.indexOf(tZutatlisteTemp.get(iAnfang));
				} else if (stName.compareToIgnoreCase(stSuchname) < 0) {
					iIndexZutatliste = this.tZutatenliste.indexOf(tZutatlisteTemp.get(iAnfang)) + 1;
				}
			}

			// Bei treffer suche den ersten Treffer. Rueckwaerts iterieren
			if (boEintragGefunden) {
				// On a department hit, the walk back finds the first entry of that department. The
				// new entry is therefore inserted before existing entries of the same department.
				for (i = iIndexZutatliste; i >= 0; i--) {
					stName = tZutatenliste.get(i).gettEintrag()
							.gettEinkaufsabteilung().getStName();
					if (stName.compareToIgnoreCase(stSuchname) != 0) {
						i++;
						break;
					}
				}
				if (i < 0)
					i = 0;
				iIndexZutatliste = i;
			}
		}
		// Zutat an der ermittelten Position einfuegen.
		// Minimal ist die Position 0 (erster Index)
		this.tZutatenliste.add(iIndexZutatliste, tZutat);
	}

	/**
	 * @return
	 * @uml.property  name="tDatum"
	 */
	public Date gettDatum() {
		return tDatum;
	}

	/**
	 * @param tDatum
	 * @uml.property  name="tDatum"
	 */
	public void settDatum(Date tDatum) {
		this.tDatum = tDatum;
	}

	/**
	 * @return
	 * @uml.property  name="tZutatenliste"
	 */
	public List<ZutatAufEinkaufsliste> gettZutatenliste() {
		// Returns the live list; adding to it directly skips the ordering that vFuegeZutatHinzu
		// keeps.
		return tZutatenliste;
	}

	/**
	 * @return
	 * @uml.property  name="tGerichteliste"
	 */
	public List<GerichtAufEssensliste> gettGerichteliste() {
		return tGerichteliste;
	}

	/**
	 * @return
	 * @uml.property  name="tDifferenzliste"
	 */
	public List<ZutatDifferenz> gettDifferenzliste() {
		return tDifferenzliste;
	}

	/**
	 * @param tDifferenzliste
	 * @uml.property  name="tDifferenzliste"
	 */
	public void settDifferenzliste(List<ZutatDifferenz> tDifferenzliste) {
		// Replaces the list reference with the one passed in.
		this.tDifferenzliste = tDifferenzliste;
	}

}
