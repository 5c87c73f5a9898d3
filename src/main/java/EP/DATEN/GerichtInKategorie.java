/*
 * Pairs one Gericht with one Kategorie as a serializable link between the two objects.
 */
package EP.DATEN;

import java.io.Serializable;

public class GerichtInKategorie implements Serializable
{

	private static final long	serialVersionUID	= 1983321523075901330L;
	private Gericht				tGericht;
	private Kategorie			tKategorie;
	
	public GerichtInKategorie(Gericht tGericht, Kategorie tKategorie)
	{
		this.tGericht = tGericht;
		this.tKategorie = tKategorie;
	}
	
	/**
	 * Equality compares only the names of the linked dish and category, so links built from
	 * different instances with the same names are equal. Both linked objects must be non-null,
	 * since their names are read without checks.
	 */
	public boolean equals(Object obj)
	{
		boolean boReturn = true;
		GerichtInKategorie tGIK = (GerichtInKategorie)obj;
		//Vergleiche alle Klassenvariablen
		if(!tGIK.gettGericht().getStName().equals(gettGericht().getStName()) 
		|| !tGIK.gettKategorie().getStName().equals(gettKategorie().getStName()))
		{
			boReturn = false;
		}
		
		return boReturn;
	}
	

	public void settGericht(Gericht tGericht)
	{
		this.tGericht = tGericht;
	}

	public Gericht gettGericht()
	{
		return tGericht;
	}

	public Kategorie gettKategorie()
	{
		return tKategorie;
	}

	public void settKategorie(Kategorie tKategorie)
	{
		this.tKategorie = tKategorie;
	}
	
	
}
