package EP.DATEN;

import java.io.Serializable;

/**
 * Links a dish to a meal type; equality goes only by the two names.
 */
public class GerichtInEssenstyp implements Serializable
{

	private static final long	serialVersionUID	= -6529092006526128122L;
	/**
	 * Gericht, das unter dem unten definierten Essenstyp vorkommen soll
	 */
	private Gericht				tGericht;
	/**
	 * Essenstyp, unter dem das oben definierte Gericht beschrieben wird
	 */
	private Essenstyp			tEssenstyp;
	
	/**
	 * Legt ein Objekt an, das dem uebergebenen Gericht den uebergebenen
	 * Essenstyp zuordnet
	 * @param tGericht	Das Gericht, dem ein Essenstyp zugeordnet werden soll
	 * @param tEssenstyp	Ein Essenstyp fuer das Gericht
	 */
	public GerichtInEssenstyp(Gericht tGericht, Essenstyp tEssenstyp)
	{
		// Stores references, so renaming the dish or meal type later changes what equals reports.
		this.tGericht = tGericht;
		this.tEssenstyp = tEssenstyp;
	}
	
	/**
	 * Prueft anhand der Namen von Gericht und Essenstyp, ob 2 Zuordnungen gleich sind
	 * @param 	obj		Zu vergleichendes Objekt
	 * @return			true, wenn die Zuordnungen gleich sind, sonst false
	 */
	public boolean equals(Object obj)
	{
		boolean boReturn = true;
		// obj must be a non-null GerichtInEssenstyp, and both objects need a non-null dish and
		// meal type, or a getter call throws.
		GerichtInEssenstyp tGIE = (GerichtInEssenstyp)obj;
		//Vergleiche alle Klassenvariablen
		if(!tGIE.gettGericht().getStName().equals(gettGericht().getStName()) 
		|| !tGIE.gettEssenstyp().getStName().equals(gettEssenstyp().getStName()))
		{
			boReturn = false;
		}
		
		return boReturn;
	}
	
	
	/**
	 * Aendert das Gericht dieses Objektes
	 * @param tGericht	Neues Gericht, das auf den definierten Essenstyp gemappt werden soll
	 */
	public void settGericht(Gericht tGericht)
	{
		this.tGericht = tGericht;
	}

	/**
	 * Liefert das Gericht dieses Objektes zurueck
	 * @return	Gericht, das auf den definierten Essenstyp gemappt ist
	 */
	public Gericht gettGericht()
	{
		return tGericht;
	}
	
	/**
	 * Setzt den Essenstyp, der dem definierten Gericht zugeordnet werden soll
	 * @param tEssenstyp	Essenstyp, unter dem das Gericht geschrieben wird
	 */
	public void settEssenstyp(Essenstyp tEssenstyp)
	{
		this.tEssenstyp = tEssenstyp;
	}
	
	/**
	 * Liefert den Essenstyp zurueck, der diesem Gericht zugeordnet ist
	 * @return	Essenstyp, unter dem dieses Gericht beschrieben wird
	 */
	public Essenstyp gettEssenstyp()
	{
		return tEssenstyp;
	}
	
	
}
