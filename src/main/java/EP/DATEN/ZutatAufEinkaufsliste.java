/*
 * Holds one entry of an Einkaufsliste: a NonFood item with its amount, a difference amount, a
 * first-use date and a reference back to the list. Its fields are plain and unchecked, and equals
 * ignores the list reference.
 */
package EP.DATEN;

import java.io.Serializable;
import java.util.Date;

public class ZutatAufEinkaufsliste implements Serializable{
	private static final long serialVersionUID = 8953651148583783144L;
	private double dMenge, dDifferenz=0;
	private Date tDatumErsterVerwendung;
	private NonFood tEintrag;
	private Einkaufsliste tEinkaufsliste;	
	
	public ZutatAufEinkaufsliste()
	{
		// dDifferenz also starts at 0, and the entry and the date start as null.
		this.dMenge=0;
		this.tEinkaufsliste=null;
	}	
	
	public boolean equals(Object obj)
	{
		boolean boReturn = true;
		ZutatAufEinkaufsliste tZutat = (ZutatAufEinkaufsliste) obj;
		
		// Entries match by name only; the empty statement keeps boReturn true when all three
		// values agree.
		if (tZutat.getdDifferenz() == this.getdDifferenz() &&
				tZutat.getdMenge() == this.getdMenge() &&
				tZutat.gettEintrag().getStName().equals(this.gettEintrag().getStName()));
		else boReturn = false;
		
		// Two null dates count as equal and one null date as unequal; otherwise Date.equals
		// decides.
		if (!(tZutat.gettDatumErsterVerwendung() == null && this.gettDatumErsterVerwendung() == null))
			if (tZutat.gettDatumErsterVerwendung() == null || this.gettDatumErsterVerwendung() == null)
				boReturn = false;
			else if (!tZutat.gettDatumErsterVerwendung().equals(this.gettDatumErsterVerwendung()))
				boReturn = false;
		
		return boReturn;
	}

	public double getdMenge() {
		return dMenge;
	}

	public void setdMenge(double dMenge) {
		this.dMenge = dMenge;
	}

	public Date gettDatumErsterVerwendung() {
		return tDatumErsterVerwendung;
	}

	public void settDatumErsterVerwendung(Date tDatumErsterVerwendung) {
		this.tDatumErsterVerwendung = tDatumErsterVerwendung;
	}

	public NonFood gettEintrag() {
		return tEintrag;
	}

	public void settEintrag(NonFood tZutat) {
		this.tEintrag = tZutat;
	}

	public double getdDifferenz() {
		return dDifferenz;
	}

	public void setdDifferenz(double dDifferenz) {
		this.dDifferenz = dDifferenz;
	}

	public Einkaufsliste gettEinkaufsliste() {
		return tEinkaufsliste;
	}

	public void settEinkaufsliste(Einkaufsliste tEinkaufsliste) {
		this.tEinkaufsliste = tEinkaufsliste;
	}
}
