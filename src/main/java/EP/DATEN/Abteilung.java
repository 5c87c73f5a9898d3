package EP.DATEN;

import EP.DB.Daten;
import EP.Main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A department of one Einkaufsort. It holds the NonFood entries filed under it, and its name must
 * be unique within that Einkaufsort.
 */
public class Abteilung implements Serializable {

	private static final long serialVersionUID = -7939332819634588959L;
	
	private String stName;
	/**
	 * @uml.property  name="tOrt"
	 * @uml.associationEnd  
	 */
	private Einkaufsort tOrt;
	/**
	 * @uml.property  name="tZutaten"
	 * @uml.associationEnd  multiplicity="(0 -1)" elementType="EP.DATEN.NonFood"
	 */
	private List<NonFood> tZutaten;

	/**
	 * The name starts as the language's default department name. Main.gettSprache() must therefore
	 * be set before any department is created.
	 */
	public Abteilung(Einkaufsort tLaden) {
		stName = Main.gettSprache().stDATENAbteilung;
		tOrt = tLaden;
		tZutaten = new ArrayList<NonFood>();
	}

	/**
	 * Equal when the names match and the entries have the same names in the same order. tOrt is
	 * not compared.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean boReturn = true;
		Abteilung tAbteilung = (Abteilung) obj;

		if (tAbteilung.getStName().equals(getStName())
				&& tAbteilung.gettZutaten().size() == gettZutaten().size()) {
			for (int i = 0; i < gettZutaten().size(); i++) {
				if (!tAbteilung.gettZutaten().get(i).getStName().equals(
						gettZutaten().get(i).getStName()))
					boReturn = false;
			}
		}
		else {
			boReturn = false;
		}
		return boReturn;
	}

	/**
	 * Bei Löschen einer Abteilung sollen alle Zutaten in eine andere Abteilung wandern
	 */
	public void vLoescheZutaten(Daten tDB, Abteilung tNeueAbteilung) {
		// This loop ends only if each move removes tZutaten.get(0) from this list.
		while (!tZutaten.isEmpty()) {
			tDB.vVerschiebeNonFoodInAndereAbteilung(tZutaten.get(0), tNeueAbteilung);
		}
	}

	/**
	 * @return
	 * @uml.property  name="stName"
	 */
	public String getStName() {
		return stName;
	}

	/**
	 * Wenn der Name schon bei einem anderen Eintrag vergeben ist, wird false zurückgegeben
	 * 
	 * @param stName
	 * @uml.property  name="stName"
	 */
	public boolean boSetStName(String stName) {
		boolean boReturn = false;

		// Wenn es noch keine Abteilung mit dem gegebenen Namen in dem Laden gibt, setze den Namen
		if (!tOrt.boIstAbteilungsnameSchonVergeben(stName) && !stName.isEmpty()) {
			this.stName = stName;
			// Lege sie an der richtigen alphabetischen Stelle ein
			tOrt.gettAbteilungen().remove(this);
			int iIndex = 0;
			// Finds the first department that is not smaller, ignoring case, so the list stays
			// sorted. For example, [Brot, Obst] plus "Milch" goes to index 1.
			while ((iIndex < tOrt.gettAbteilungen().size() && tOrt.gettAbteilungen().get(iIndex)
					.getStName().compareToIgnoreCase(stName) < 0)) {
				iIndex++;
			}
			tOrt.gettAbteilungen().add(iIndex, this);

			boReturn = true;
		}

		return boReturn;
	}

	/**
	 * @return
	 * @uml.property  name="tOrt"
	 */
	public Einkaufsort gettOrt() {
		return tOrt;
	}

	/**
	 * @return
	 * @uml.property  name="tZutaten"
	 */
	public List<NonFood> gettZutaten() {
		return tZutaten;
	}

}
