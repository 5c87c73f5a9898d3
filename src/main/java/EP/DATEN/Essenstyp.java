/*
 * Holds a named meal type together with its list of Regel objects. The name starts from the
 * language default supplied by Main, and the rule list starts empty. Equality rests on the name
 * alone, and the rule list is handed out and replaced by reference.
 */
package EP.DATEN;

import EP.Main;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * Stellt ein Datenobjekt fuer einen Speisetyp bereit
 * (Z.B. Hauptspeise)
 *
 */
public class Essenstyp implements Serializable
{

	private static final long	serialVersionUID	= -1792600573359839195L;

	/*----------------------------------
	 * 1. Klassenvariablen
	 *----------------------------------*/
	String stName;
	List<Regel> tRegelliste;
	
	
	
	/*----------------------------------
	 * 11. Objektorientierung
	 *----------------------------------*/
	/**
	 * Legt ein neues Essenstyp Objekt mit Standardwerten an
	 */
	public Essenstyp()
	{
		stName = Main.gettSprache().stDATENEssenstyp;
		tRegelliste = new LinkedList<Regel>();
	}
	
	/**
	 * Only the name is compared, case-sensitively, so two types with different rule lists count as
	 * equal.
	 */
	@Override
	public boolean equals(Object obj)
	{
		boolean boReturn = true;
		Essenstyp tEssenstyp = (Essenstyp)obj;
		if(!tEssenstyp.getStName().equals(getStName()))
		{
			boReturn = false;
		}
		return boReturn;
	}
	
	
	/*----------------------------------
	 * 51. GetterSetter
	 *----------------------------------*/
	public String getStName()
	{
		return stName;
	}

	public void setStName(String stName)
	{
		// An empty name is ignored and the previous name stays.
		if(!stName.equalsIgnoreCase(""))
		{
			this.stName = stName;
		}
	}
	
	/**
	 * Returns the live list, so a caller's additions change this type's rules directly.
	 */
	public List<Regel> gettRegelliste()
	{
		return tRegelliste;
	}
	
	public void settRegelliste(List<Regel> tRegelliste)
	{
		this.tRegelliste = tRegelliste;
	}

	
}
