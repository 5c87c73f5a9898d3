package EP.DATEN;

import EP.UTIL.Hilfsmethoden;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Ermoeglicht eine Zuordnung von Gerichten auf einen Speiseplan
 */
public class GerichtAufEssensliste implements Serializable
{
	private static final long	serialVersionUID	= -2902201483633608670L;

	/*----------------------------------
	 * 01. Klassenvariablen
	 *----------------------------------*/
	private short		sPersonenzahl;
	private Date		tDatum;
	private Date		tDatumErstellung;
	private Gericht		tGericht;
	private Essenstyp	tEssenstyp;
	private Einkaufsliste tEinkauf;
	
	/*----------------------------------
	 * 11. Objektorientierung
	 *----------------------------------*/
	/**
	 * Erstellt eine Verbindung zwischen den uebergebenen Objekten
	 * @param tDatum	Datum des Kochdatums
	 * @param tGericht	Referenz auf ein Gericht
	 */
	public GerichtAufEssensliste(Date tDatum, Gericht tGericht)
	{
		// tDatumErstellung comes from a calendar built from the current time. Because equals
		// compares it, two otherwise identical assignments created at different moments are
		// unequal.
		Date tHeute = new Date();
		Calendar kalender = Hilfsmethoden.tErstelleNeuenKalender(tHeute);

		this.tDatum = tDatum;
		this.tGericht = tGericht;
		// No meal type is set until settEssenstyp is called; equals handles the null case.
		this.tEssenstyp = null;
		// The count is copied once. Later changes to the dish's count do not reach this
		// assignment, and the reverse holds too.
		this.sPersonenzahl = tGericht.getsPersonenzahl();
		this.tDatumErstellung = kalender.getTime();
	}
	
	
	/**
	 * Prueft, ob die aktuelle Zuweisung zur anderen Zuweisung passt
	 * @param 	tGAE	Referenz auf eine Gericht auf Essensliste Zuweisung
	 * @return			true, wenn die Zuweisung zueinander passt, sonst false
	 */
	public boolean equals(Object tGAE)
	{
		boolean boReturn = true;
		// tGAE must be a non-null GerichtAufEssensliste with non-null dates and dish. The dish is
		// matched by name only, and tEinkauf is not compared.
		GerichtAufEssensliste ObjGAE = (GerichtAufEssensliste)tGAE;
		
		//Vergleiche alle Parameter des Objekts
		if(ObjGAE.getsPersonenzahl() != getsPersonenzahl())
		{
			boReturn = false;
		}
		else if(!ObjGAE.gettDatum().equals(gettDatum()))
		{
			boReturn = false;
		}
		else if(!ObjGAE.gettDatumErstellung().equals(gettDatumErstellung()))
		{
			boReturn = false;
		}
		else if(!ObjGAE.gettGericht().getStName().equals(gettGericht().getStName()))
		{
			boReturn = false;
		}
		else if(ObjGAE.gettEssenstyp() == null || gettEssenstyp() == null)
		{
			// Both null counts as equal, exactly one null as unequal.
			boReturn = ObjGAE.gettEssenstyp() == gettEssenstyp();
		}
		else if(!ObjGAE.gettEssenstyp().getStName().equals(gettEssenstyp().getStName()))
		{
			boReturn = false;
		}
		
		return boReturn;
	}
	
	

	
	/*----------------------------------
	 * 91. GetterSetter
	 *----------------------------------*/
	/**
	 * Liefert die Portionsanzahl der Zuweisung zurueck
	 * @return	Personenanzahl, die das Gericht satt bekommen soll
	 */
	public short getsPersonenzahl() 
	{
		return sPersonenzahl;
	}
	/**
	 * Setzt die Personenzahl der Zuweisung auf einen neuen Wert
	 * @param sPersonenzahl	neue Personenzahl
	 */
	public void setsPersonenzahl(short sPersonenzahl) 
	{
		// Unlike Gericht.setsPersonenzahl, zero and negative values are accepted here.
		this.sPersonenzahl = sPersonenzahl;
	}
	/**
	 * Liefert das Datum der Zuweisung zurueck
	 * @return	Datum des Gerichtskochens
	 */
	public Date gettDatum() 
	{
		return tDatum;
	}
	/**
	 * Aendert das Datum der Zuweisung
	 * @param tDatum	neues Datum
	 */
	public void settDatum(Date tDatum) 
	{
		this.tDatum = tDatum;
	}
	/**
	 * Weisst der Zuordnung ein neues Gericht zu
	 * @param tGericht	neues Gericht
	 */
	public void settGericht(Gericht tGericht) 
	{
		this.tGericht = tGericht;
	}
	/**
	 * Liefert das Gericht, das auf den Essensplan gemappt ist
	 * @return	Gericht der Zuweisung
	 */
	public Gericht gettGericht()
	{
		return tGericht;
	}

	public Date gettDatumErstellung() 
	{
		return tDatumErstellung;
	}
	public void settDatumErstellung(Date tDatumErstellung) 
	{
		this.tDatumErstellung = tDatumErstellung;
	}
	/**
	 * Weisst diesem Gericht aud Essensliste eine Einkaufsliste zu
	 * @param tEinkauf	Einkaufsliste
	 */
	public void settEinkauf(Einkaufsliste tEinkauf) 
	{
		this.tEinkauf = tEinkauf;
	}
	
	/**
	 * Liefert die Einkaufsliste (falls nicht-null) zurueck.
	 * @return	Einkaufsliste (eventuell null)
	 */
	public Einkaufsliste gettEinkauf()
	{
		return tEinkauf;
	}
	
	/**
	 * Liefert den Essenstyp zurück, dem diese Zuweisung unterliegt
	 * @return Essenstyp
	 */
	public Essenstyp gettEssenstyp() 
	{
		return tEssenstyp;
	}

	/**
	 * Weist der Zuweisung einen Essenstyp zu
	 * @param tEssenstyp - Einer der auf dem Essensplan erlaubten Essenstypen	
	 */
	public void settEssenstyp(Essenstyp tEssenstyp) 
	{
		this.tEssenstyp = tEssenstyp;
	}
}
