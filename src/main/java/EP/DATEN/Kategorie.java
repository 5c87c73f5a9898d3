/*
 * Represents a named category that owns a list of Regel objects. A new category takes its name
 * from the language default in Main and starts with an empty rule list. Equality depends only on
 * the name, and the setter refuses an empty name.
 */
package EP.DATEN;

import EP.Main;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * Repraesentiert ein Datenobjekt fuer eine Kategorie
 *
 */
public class Kategorie implements Serializable
{

	private static final long	serialVersionUID	= 3235067005039812792L;
	
	/*----------------------------------
	 * 01. Klassenvariablen
	 *----------------------------------*/
	String stName;
	List<Regel> tRegelliste;
	
	
	
	/*----------------------------------
	 * 11. Objektorientierung
	 *----------------------------------*/
	/**
	 * Legt eine neue Kategorie mit Standardwerten an
	 */
	public Kategorie()
	{
		this.stName = Main.gettSprache().stDATENKategorie;
		this.tRegelliste = new LinkedList<Regel>();
	}
	
	/**
	 * Two categories with the same exact name but different rules are treated as equal.
	 */
	@Override
	public boolean equals(Object obj)
	{
		boolean boReturn = true;
		Kategorie tKategorie = (Kategorie) obj;
		if(!tKategorie.getStName().equals(getStName()))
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
		// Rejecting an empty name keeps the last accepted name in place.
		if(!stName.equalsIgnoreCase(""))
		{
			this.stName = stName;
		}
	}
	
	public List<Regel> gettRegelliste()
	{
		return tRegelliste;
	}
	
	/**
	 * Stores the given list itself, so later changes by the caller show up here.
	 */
	public void settRegelliste(List<Regel> tRegelliste)
	{
		this.tRegelliste = tRegelliste;
	}
	

}
