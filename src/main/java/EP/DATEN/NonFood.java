package EP.DATEN;

import EP.DB.Daten;

import java.io.Serializable;

public class NonFood implements Serializable
{

	private static final long	serialVersionUID	= 1L;
	protected String			stName;
	protected Abteilung			tEinkaufsabteilung;
	
	/**
	 * tDB may be null only when boKopie is true. Otherwise the database places the object in a
	 * department while stName is still empty.
	 */
	public NonFood(Daten tDB, boolean boKopie)
	{
		//Initialisiere
		this.stName = "";
		
		//Ordne das NonFood ueber die Datenbank einer Abteilung zu, wenn kein
		//kopiertes Objekt erzeugt wird
		if(!boKopie)
		{
			tDB.vVerschiebeNonFoodInAndereAbteilung(this, null);
		}
	}
	
	@Override
	public boolean equals(Object obj)
	{
		boolean boReturn = true;
		NonFood tNonFood = (NonFood) obj;
		// Both objects need a department that has a place, or this throws. Equality means same
		// name, department name and place name.
		if(!tNonFood.getStName().equals(getStName())
			|| !tNonFood.gettEinkaufsabteilung().getStName().equals(gettEinkaufsabteilung().getStName())
			|| !tNonFood.gettEinkaufsabteilung().gettOrt().getStName().equals(gettEinkaufsabteilung().gettOrt().getStName()))
		{
			boReturn = false;
		}
		return boReturn;
	}
	
	/**
	 * Erzeugt ein Kopie des vorliegenden NonFoods und liefert diese zurueck
	 * @param tDatenbank	Referenz auf die Datenbank
	 * @return				Kopie des NonFoods
	 */
	public NonFood tErzeugeKopie(Daten tDatenbank)
	{
		// boKopie true keeps the database from placing the copy; it takes the original's
		// department reference directly instead.
		NonFood tReturn = new NonFood(tDatenbank, true);
		
		tReturn.setStName(this.getStName());
		tReturn.settEinkaufsabteilung(this.gettEinkaufsabteilung(), tDatenbank);
		
		return tReturn;
	}
	
	public String getStName()
	{
		return stName;
	}
	public void setStName(String stName)
	{
		// Once set, the name can never return to empty, and null throws.
		if(!stName.equalsIgnoreCase(""))
		{
			this.stName = stName;
		}
	}

	public Abteilung gettEinkaufsabteilung()
	{
		return tEinkaufsabteilung;
	}
	public void settEinkaufsabteilung(Abteilung tEinkaufsabteilung, Daten tDB)
	{
		//Setze neue Abteilung
		this.tEinkaufsabteilung = tEinkaufsabteilung;
	}
	
	
	

}
