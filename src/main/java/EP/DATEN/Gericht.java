package EP.DATEN;

import EP.DB.Daten;
import EP.Main;

import java.io.Serializable;
import java.util.Date;

/**
 * Beinhaltet Datenobjekt fuer ein Gericht
 */
public class Gericht implements Serializable
{

	private static final long	serialVersionUID	= 5998021226559213079L;

	/*----------------------------------
	 * 1. Klassenvariablen
	 *----------------------------------*/
	//Name
	private String stName;
	
	//Personenzahl
	private short sPersonenzahl;
	
	//Kleinste Mindesthaltbarkeit aller Zutaten
	private short sKleinsteMindestHaltE;
	
	//Zerteilbarkeit
	private boolean boZerteilbar;
	
	//Datum des letzten Kochens
	private Date tAktuellstesKochdatum;
	
	//Notizen
	private String stNotizen;

	
	
	/*----------------------------------
	 * 11. Objektorientierung
	 *----------------------------------*/
	/**
	 * Legt ein neues Gericht Objekt mit Standardwerten an
	 */
	public Gericht()
	{
		stName = Main.gettSprache().stDATENGericht;
		sPersonenzahl = 1;
		//Setzte die kleinste Mindesthaltbarkeit auf den groessten Wert wegen der Vergleiche
		sKleinsteMindestHaltE = Short.MAX_VALUE;
		//Standardmaessig ist ein Gericht zerteilbar
		boZerteilbar = true;
	}
	
	/**
	 * Vergleicht 2 Gerichte miteinander
	 * @param 	obj		Referenz auf ein Gericht fuer den Vergleich
	 * @return			true, wenn die Parameter gleich sind, sonst false
	 */
	@Override
	public boolean equals(Object obj)
	{
		boolean boReturn = true;
		// obj must be a non-null Gericht. Notes and the last cooking date are not compared.
		Gericht tGericht = (Gericht)obj;
		//Parameter vergleichen
		if(!tGericht.getStName().equals(getStName()))
		{
			boReturn = false;
		}
		else if(tGericht.getsKleinsteMindestHaltE() != sKleinsteMindestHaltE)
		{
			boReturn = false;
		}
		else if(tGericht.getsPersonenzahl() != getsPersonenzahl())
		{
			boReturn = false;
		}
		else if(tGericht.boZerteilbar != boZerteilbar)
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
		// An empty name is ignored and the current one kept; null throws.
		if(!stName.equalsIgnoreCase(""))
		{
			this.stName = stName;
		}
	}

	public short getsPersonenzahl()
	{
		return sPersonenzahl;
	}

	public void setsPersonenzahl(short sPersonenzahl)
	{
		// Zero or negative counts are ignored, so the previous value stays (1 after construction).
		if(sPersonenzahl > 0)
		{
			this.sPersonenzahl = sPersonenzahl;
		}
	}


	public short getsKleinsteMindestHaltE()
	{
		return sKleinsteMindestHaltE;
	}

	public void setsKleinsteMindestHaltE(short sKleinsteMindestHaltE)
	{
		// No check and no minimum is taken here; callers must pass the already reduced value.
		this.sKleinsteMindestHaltE = sKleinsteMindestHaltE;
	}

	/**
	 * Liefert zurueck, ob ein Gericht zerteilbar ist (also nicht zu allen Mahlzeiten nur das gleiche isst)
	 * @return	true, wenn das Gericht zerteilt werden kann, sonst false
	 */
	public boolean isBoZerteilbar()
	{
		return boZerteilbar;
	}

	/**
	 * Setzt, ob das Gericht zerteilbar ist (also nicht zu allen Mahlzeiten nur das gleiche isst)
	 * @param boZerteilbar true, wenn das Gericht zerteilt werden kann, sonst false
	 */
	public void setBoZerteilbar(boolean boZerteilbar) 
	{
		this.boZerteilbar = boZerteilbar;
	}

	/**
	 * Liefert das Datum des letzten Kochens dieses Gerichtes zurueck
	 * @return Datum des aktuellsten Kochens
	 */
	public Date gettAktuellstesKochdatum() 
	{
		return tAktuellstesKochdatum;
	}

	/**
	 * Setzt das aktuellste Kochdatum
	 * @param tAktuellsteKochdatum
	 */
	public void settAktuellstesKochdatum(Date tAktuellsteKochdatum) 
	{
		this.tAktuellstesKochdatum = tAktuellsteKochdatum;
	}
	
	/**
	 * Erzeugt ein Kopie des vorliegenden Gerichts und liefert diese zurueck
	 * @param tDatenbank	Referenz auf die Datenbank
	 * @return				Kopie des Gerichts
	 */
	public Gericht tErzeugeKopie(Daten tDatenbank)
	{
		// The copy goes through the setters, so their guards apply. The Date object is shared with
		// the original, not duplicated.
		Gericht tReturn = new Gericht();
		
		tReturn.setStName(this.getStName());
		tReturn.setsPersonenzahl(this.getsPersonenzahl());
		tReturn.setsKleinsteMindestHaltE(this.getsKleinsteMindestHaltE());
		tReturn.setBoZerteilbar(this.isBoZerteilbar());
		tReturn.setStNotizen(this.getStNotizen());
		tReturn.settAktuellstesKochdatum(this.gettAktuellstesKochdatum());
		
		return tReturn;
	}

	/**
	 * Liefert die Notizen zurueck
	 * @return	Notizen
	 */
	public String getStNotizen()
	{
		return stNotizen;
	}

	/**
	 * Setzt die Notizen des Gerichts
	 * @param stNotizen	Neue Notizen
	 */
	public void setStNotizen(String stNotizen)
	{
		this.stNotizen = stNotizen;
	}
	
	
}
