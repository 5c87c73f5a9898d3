package EP.DATEN;

import java.util.Date;

/**
 * Modelliert ein NonFood, das auf die Autoeinkaufliste verlinkt ist
 *
 */
public class NonFoodInAutoEinkauf 
{
	/*----------------------------------
	 * 01. Klassenvariablen
	 *----------------------------------*/
	/**
	 * Link auf ein NonFood
	 */
	private NonFood tEintrag;
	
	/**
	 * Menge des NonFoods, die zum naechsten Einkauf unter
	 * dem gesetzten Datum betroffen ist
	 */
	private double dMenge;
	
	/**
	 * Naechster Einkaufstermin an dem dieses NonFood
	 * gekauft wird
	 */
	private Date tNaechsterEinkauf;
	

	/*----------------------------------
	 * 11. Objektorientierung
	 *----------------------------------*/
	/**
	 * Erzeugt ein leeres NonFoodInAutoEinkauf Objekt
	 */
	public NonFoodInAutoEinkauf()
	{
	}
	
	
	/*----------------------------------
	 * 91. GetterSetter
	 *----------------------------------*/
	
	public double getdMenge() {
		// dMenge starts at 0, and tEintrag and tNaechsterEinkauf start as null, because the
		// constructor sets nothing.
		return dMenge;
	}
	public void setdMenge(double dMenge) {
		// Any double is accepted, including zero and negative values.
		this.dMenge = dMenge;
	}

	public NonFood gettEintrag() {
		return tEintrag;
	}
	public void settEintrag(NonFood tEintrag) {
		this.tEintrag = tEintrag;
	}

	public Date gettNaechsterEinkauf() {
		return tNaechsterEinkauf;
	}
	public void settNaechsterEinkauf(Date tNaechsterEinkauf) {
		// Stores the Date reference, so later changes by the caller show up here.
		this.tNaechsterEinkauf = tNaechsterEinkauf;
	}
	
}
