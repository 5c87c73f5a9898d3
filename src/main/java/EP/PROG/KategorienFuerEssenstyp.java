package EP.PROG;

import EP.DATEN.Essenstyp;
import EP.DATEN.Kategorie;

import java.util.LinkedList;
import java.util.List;

/**
 * Klasse zur Suche nach Gerichten, die dem Essenstyp in tEssenstyp entsprechen.<br>
 * Es wird entweder eine Liste aller Kategorien, die nicht verwendet werden dürfen (tNeinKategorienliste),
 * oder eine Liste, die ausschliesslich aus Kategorien besteht, die verwendet werden dürfen (tJaKategorienliste),<br>
 * oder eine Ausnahmekategorie (tAusnahmeKategorie) definiert.
 *
 */
public class KategorienFuerEssenstyp
{
	/**
	 * Set only by the constructor and never changed afterwards, since there is no setter. A null
	 * argument is stored as is.
	 */
	Essenstyp 	tEssenstyp;
	/**
	 * Stays null until settAusnahmeKategorie is called, so callers of gettAusnahmeKategorie must
	 * handle null.
	 */
	Kategorie 	tAusnahmeKategorie = null;
	
	/**
	 * Both lists start empty and are filled from outside through the getters.
	 */
	List<Kategorie>	tJaKategorienliste 		= new LinkedList<Kategorie>();
	List<Kategorie>  tNeinKategorienliste		= new LinkedList<Kategorie>();

	/**
	 * In tJaKategorienliste sind die Kategorien, die verwendet werden dürfen.<br>
	 * In tNeinKategorienliste sind alle Kategorien, die nicht verwendet werden dürfen.<br>
	 * 
	 * Dem Konstruktor wird der Essenstyp übergeben.
	 * 
	 * @see EP.PROG.KategorienFuerEssenstyp#gettJaKategorienliste()
	 * @see EP.PROG.KategorienFuerEssenstyp#gettNeinKategorienliste()
	 * @see EP.PROG.KategorienFuerEssenstyp#gettAusnahmeKategorie()
	 * @see EP.PROG.KategorienFuerEssenstyp#gettEssenstyp()
	 * @param pEssenstyp Essenstyp für die Suche
	 */
	public KategorienFuerEssenstyp (Essenstyp pEssenstyp)
	{
		tEssenstyp=pEssenstyp;
		
	}
	/**
	 * Liste aller Kategorien, die dem Essenstypen entsprechen bzw. verwendet werden dürfen.
	 * 
	 * @see EP.PROG.KategorienFuerEssenstyp#gettNeinKategorienliste()
	 * @return Liste mit Kategorien
	 */
	public List<Kategorie> gettJaKategorienliste() 
	{
		// Returns the live list, not a copy, so adding to the result changes this object's Ja
		// list.
		return tJaKategorienliste;
	}
	/**
	 * Liste aller Kategorien, die dem Essenstyp nicht entsprechen bzw. nicht verwendet werden dürfen.
	 * 
	 * @see EP.PROG.KategorienFuerEssenstyp#gettJaKategorienliste()
	 * @return Liste mit Kategorien
	 */
	public List<Kategorie> gettNeinKategorienliste() 
	{
		// Returns the live list as well, so changes by the caller go straight into this object.
		return tNeinKategorienliste;
	}
	/**
	 * Liefert den Essenstypen zurück, der im Konstruktor KategorienFuerEssenstyp(Essenstyp pEssenstyp)
	 * hinterlegt wurde.
	 * 
	 * @see EP.PROG.KategorienFuerEssenstyp#KategorienFuerEssenstyp(Essenstyp)
	 * @return Essenstyp
	 */
	public Essenstyp gettEssenstyp() 
	{
		return tEssenstyp;
	}
	/** 
	 * Liefert die Ausnahmekategorie zurück.
	 * 
	 * @see EP.PROG.KategorienFuerEssenstyp#settAusnahmeKategorie(Kategorie)
	 * @return Ausnahmekategorie
	 */
	public Kategorie gettAusnahmeKategorie() 
	{
		return tAusnahmeKategorie;
	}
	/**
	 * Hinterlegt die Ausnahmekategorie.
	 * 
	 * @param pAusnahmeKategorie Ausnahmekategorie des Essenstyps tEssenstyp
	 * @see EP.PROG.KategorienFuerEssenstyp#gettAusnahmeKategorie()
	 */
	public void settAusnahmeKategorie(Kategorie pAusnahmeKategorie) 
	{
		tAusnahmeKategorie = pAusnahmeKategorie;
	}
}
