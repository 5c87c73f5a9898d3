package EP.DATEN;

import EP.DB.Daten;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.Main;
import EP.UTIL.Hilfsmethoden;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Verwaltet einen Einkaufsort und seine Abteilungen
 * 
 */
public class Einkaufsort implements Serializable
{
	private static final long	serialVersionUID	= -8256357413649210037L;



	/*----------------------------------
	 * 01. Klassenvariablen
	 *----------------------------------*/
	/**
	 * Enthält die Abteilungsobjekte
	 */
	private List<Abteilung>	tAbteilungen	= new ArrayList<Abteilung>();
	/**
	 * Der Name des Einkaufsortes
	 */
	private String			stName;

	/**
	 * One opening flag per weekday; boIstOffen maps each Calendar.DAY_OF_WEEK value to exactly one
	 * of them. The constructor opens Monday to Saturday.
	 */
	private boolean			boMoOffen;
	private boolean			boDiOffen;
	private boolean			boMiOffen;
	private boolean			boDoOffen;
	private boolean			boFrOffen;
	private boolean			boSaOffen;
	private boolean			boSoOffen;

	

	/*----------------------------------
	 * 11. Objektorientierung
	 *----------------------------------*/
	/**
	 * Initialisiert die Klassenvariablen mit Standardwerten
	 */
	public Einkaufsort()
	{
		// This runs while stName is still null, so anything the new department reads from this
		// place during its setup sees no name yet. The call only creates and names an Abteilung
		// bound to this place; tAbteilungen is not touched here.
		boFuegeAbteilungHinzu(Main.gettSprache().stDATENAllgemeineAbteilung);
		stName = Main.gettSprache().stDATENOrt;
		//Standardmaessig sind alle Tage ausser Sonntag geoeffnet
		boMoOffen = true;
		boDiOffen = true;
		boMiOffen = true;
		boDoOffen = true;
		boFrOffen = true;
		boSaOffen = true;
		boSoOffen = false;
	}

	/**
	 * Vergleicht den Einkaufsort anhand von Name und Abteilungen mit einem anderen
	 * @param 	obj		Einkaufsort fuer den Vergleich
	 * @return			true, wenn die Einkaufsorte gleich sind, sonst false
	 */
	public boolean equals(Object obj) 
	{
		boolean boReturn = true;
		// obj must be a non-null Einkaufsort. Any other type fails at this cast, and null fails at
		// the first getter call.
		Einkaufsort tOrt = (Einkaufsort)obj;
		//Name
		if(!tOrt.getStName().equals(getStName()))
		{
			boReturn = false;
		}
		//Abteilungen
		else if(tOrt.gettAbteilungen().size() == gettAbteilungen().size())
		{
			// Departments are compared pairwise by position, so the same departments in a
			// different order make two places unequal. The name check above is case-sensitive,
			// unlike the department lookups.
			for(int i = 0; i < gettAbteilungen().size(); i++)
			{
				if(!tOrt.gettAbteilungen().get(i).equals((gettAbteilungen().get(i))))
				{
					boReturn = false;
					break;
				}
			}
		}
		else
		{
			boReturn = false;
		}
		
		return boReturn;
	}

	
	
	/*----------------------------------
	 * 51. Sonstige Methoden
	 *----------------------------------*/
	/**
	 * Sucht nach einer Abteilung, die den uebergebenen Namen besitzt, und liefert diese zurueck
	 * @param 	stName	Name der Abteilung
	 * @return			Gefundene Abteilung, bei Misserfolg wird null geliefert
	 */
	public Abteilung tHoleAbteilung(String stName)
	{
		Abteilung tReturn = null;
		
		// Returns the first case-insensitive match. A null name matches nothing and yields null.
		for(int i = 0; i < tAbteilungen.size(); i++)
		{
			if(tAbteilungen.get(i).getStName().equalsIgnoreCase(stName))
			{
				tReturn = tAbteilungen.get(i);
				break;
			}
		}
		return tReturn;
	}
	
	/**
	 * Prueft, ob der Ort an einem bestimmten Datum geoeffnet ist
	 * @param tDatum		Datum, das geprueft werden soll
	 * @return				true, wenn der Ort geoffnet ist, sonst false
	 */
	public boolean boIstOffen(Date tDatum)
	{
		boolean boReturn = false;
		Calendar kalenderEinkauf = Hilfsmethoden.tErstelleNeuenKalender(tDatum);
		
		// Every DAY_OF_WEEK value has a case, so false is returned only when that day's flag is
		// off.
		switch(kalenderEinkauf.get(Calendar.DAY_OF_WEEK))
		{
			case Calendar.SUNDAY :
				if(isBoSoOffen())
				{
					boReturn = true;
				}
				break;
			case Calendar.MONDAY :
				if(isBoMoOffen())
				{
					boReturn = true;
				}
				break;
			case Calendar.TUESDAY :
				if(isBoDiOffen())
				{
					boReturn = true;
				}
				break;
			case Calendar.WEDNESDAY :
				if(isBoMiOffen())
				{
					boReturn = true;
				}
				break;
			case Calendar.THURSDAY :
				if(isBoDoOffen())
				{
					boReturn = true;
				}
				break;
			case Calendar.FRIDAY :
				if(isBoFrOffen())
				{
					boReturn = true;
				}
				break;
			case Calendar.SATURDAY :
				if(isBoSaOffen())
				{
					boReturn = true;
				}
				break;
		}
		
		return boReturn;
	}

	/**
	 * Prueft, ob der uebergebene Abtelungsname schon in der Liste vergeben ist
	 * @param 	stName	Name der Abteilung, der getestet werden soll
	 * @return			false, wenn der Name noch nicht vergeben ist, sonst true;
	 * 					ein leerer Name liefert ebenfalls true
	 */
	public boolean boIstAbteilungsnameSchonVergeben(String stName)
	{
		boolean boReturn = false;
		
		//Gehe durch alle Abteilungen
		for(int i = 0; i < tAbteilungen.size(); i++)
		{
			//Ueberpruefe den Namen
			if(tAbteilungen.get(i).getStName().equalsIgnoreCase(stName))
			{
				boReturn = true;
				break;
			}
		}
		
		//Ein leerer Name gilt ebenfalls als vergeben
		if(stName.equalsIgnoreCase(""))
		{
			boReturn = true;
		}
		
		return boReturn;
	}


	

	/*----------------------------------
	 * 91. GetterSetter   
	 *----------------------------------*/
	public String getStName() 
	{
		return stName;
	}
	public void setStName(String stName) 
	{
		this.stName = stName;
	}

	public boolean isBoMoOffen() 
	{
		return boMoOffen;
	}
	public void setBoMoOffen(boolean boMoOffen) 
	{
		this.boMoOffen = boMoOffen;
	}

	public boolean isBoDiOffen() 
	{
		return boDiOffen;
	}
	public void setBoDiOffen(boolean boDiOffen) 
	{
		this.boDiOffen = boDiOffen;
	}

	public boolean isBoMiOffen() 
	{
		return boMiOffen;
	}
	public void setBoMiOffen(boolean boMiOffen) 
	{
		this.boMiOffen = boMiOffen;
	}

	public boolean isBoDoOffen() 
	{
		return boDoOffen;
	}
	public void setBoDoOffen(boolean boDoOffen) 
	{
		this.boDoOffen = boDoOffen;
	}

	public boolean isBoFrOffen() 
	{
		return boFrOffen;
	}
	public void setBoFrOffen(boolean boFrOffen) 
	{
		this.boFrOffen = boFrOffen;
	}

	public boolean isBoSaOffen() 
	{
		return boSaOffen;
	}
	public void setBoSaOffen(boolean boSaOffen) 
	{
		this.boSaOffen = boSaOffen;
	}

	public boolean isBoSoOffen() 
	{
		return boSoOffen;
	}
	public void setBoSoOffen(boolean boSoOffen) 
	{
		this.boSoOffen = boSoOffen;
	}
	

	/**
	 * Liefert die interne Liste der Abteilungen zurueck
	 * @return	Interne Liste von Abteilungsobjekten
	 */
	public List<Abteilung> gettAbteilungen() 
	{
		// Live list, not a copy. Changes made by callers alter this place directly, including what
		// equals compares.
		return tAbteilungen;
	}
	
	/**
	 * Liefert ein Liste von Strings zurueck, die alle Abteilungen beinhaltet,
	 * deren Name den uebergebenen Teilstring enthaelt
	 * @param 	stTeilstring	String, der in den Namen vorkommen muss
	 * @return	Liste aller Strings, die den uebergebenen Teilstring enthalten
	 */
	public List<String> tHoleAbteilungsliste(String stTeilstring)
	{
		List<String> tReturn = new LinkedList<String>();
		
		for(int i = 0; i < tAbteilungen.size(); i++)
		{
			// Matching is case-insensitive via toLowerCase in the default locale. An empty
			// substring matches every department, and the result keeps the order of tAbteilungen.
			if(tAbteilungen.get(i).getStName().toLowerCase().contains(stTeilstring.toLowerCase()))
			{
				tReturn.add(tAbteilungen.get(i).getStName());
			}
		}
		
		return tReturn;
	}
	
	/**
	 * Erstellt eine Liste aus allen Abteilungen und liefert sie zurueck
	 * @return	Liste von Strings mit allen Abteilungsnamen
	 */
	public List<String> tHoleAbteilungsliste()
	{
		List<String> tReturn = new LinkedList<String>();
		
		for(int i = 0; i < tAbteilungen.size(); i++)
		{
			tReturn.add(tAbteilungen.get(i).getStName());
		}
		
		return tReturn;
	}

	/**
	 * Erzeugt ein neues Abteilungsobjekt fuer diesen Einkaufsort
	 * @param 	stName	Name der Abteilung
	 * @return			true, wenn der Name der Abteilung gesetzt werden konnte,
	 * 					sonst false
	 */
	public boolean boFuegeAbteilungHinzu(String stName)
	{
		boolean boReturn = false;
		
		Abteilung tAbteilung = new Abteilung(this);
		// The Abteilung is created whether or not the name is accepted; false reports only a
		// rejected name.
		boReturn = tAbteilung.boSetStName(stName);
		
		return boReturn;
	}
	
	/**
	 * Loescht alle Abteilungen am Einkaufsort
	 * @param tDB	Datenbank
	 */
	public void vLoescheAlleAbteilungen(Daten tDB)
	{
		Abteilung tAbteilung;
		// Iterator.remove is required here, because removing through the list inside this loop
		// would throw ConcurrentModificationException. Ingredients are deleted before each
		// department leaves the list. Unlike boLoescheAbteilung, this also removes the general
		// department.
		for(Iterator<Abteilung> itAbteilung = tAbteilungen.iterator(); itAbteilung.hasNext();)
		{
			tAbteilung = itAbteilung.next();
			tAbteilung.vLoescheZutaten(tDB, null);
			itAbteilung.remove();
		}
	}
	
	/**
	 * Loescht die Abteilung mit dem uebergebenen Namen
	 * @param 	stName	Name der Abteilung
	 * @param	tDB		Referenz auf die Datenbank
	 * @return			true, wenn eine Abteilung geloescht wurde, sonst false
	 */
	public boolean boLoescheAbteilung(String stName, Daten tDB)
	{
		boolean boReturn = false;
		
		//Ueberpruefe, ob eine Abteilung mit dem Namen existiert
		if(boIstAbteilungsnameSchonVergeben(stName))
		{
			//Die Allgemeine Abteilung darf nicht geloescht werden
			if(!stName.equalsIgnoreCase(Main.gettSprache().stDATENAllgemeineAbteilung))
			{
				Abteilung tAbteilung;
				
				//Suche Abteilungsobjekt
				for(Iterator<Abteilung> itAbteilung = tAbteilungen.iterator(); itAbteilung.hasNext();)
				{
					tAbteilung = itAbteilung.next();
					
					if(tAbteilung.getStName().equalsIgnoreCase(stName))
					{
						//Loesche darin alle vorhandenen Zutaten
						tAbteilung.vLoescheZutaten(tDB, null);
						
						//Loesche die Abteilung aus der Liste
						itAbteilung.remove();
						
						boReturn = true;
						break;
					}
				}
			}
			else
			{
				// Nothing is deleted on this branch; the error is shown and false is returned.
				Fehler tFehler = new Fehler(Main.gettFehler().stLöschFehler1 + Main.gettSprache().stDATENAllgemeineAbteilung + Main.gettFehler().stLöschFehler2, false);
				tFehler.start();
			}
		}
		
		
		return boReturn;
	}


}
