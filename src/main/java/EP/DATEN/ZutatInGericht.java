/*
 * Links a Zutat to a Gericht with a positive amount and a unit the Zutat allows. equals and
 * hashCode use the same four values, and both compare the Gericht and the Zutat by name.
 */
package EP.DATEN;

import java.io.Serializable;
import java.util.Objects;

public class ZutatInGericht implements Serializable{

	private static final long serialVersionUID = 3600741166440379920L;

	private double dMenge;
	private Zutat tZutat;
	private Gericht tGericht;
	private Mengenindikator eMI;
	
	
	public ZutatInGericht(Gericht tGericht, Zutat tZutat)
	{
		// The Zutat must be set before seteMI, which reads its flags and default. eMI is still
		// null here, so the Zutat's default unit is accepted.
		settGericht(tGericht);
		settZutat(tZutat);
		setdMenge(1);
		seteMI(tZutat.geteDefaultMI());
	}
	
	/**
	 * Return true, wenn Gericht, Zutat, Menge und Mengenindikator gleich sind
	 */
	public boolean equals(Object obj)
	{
		boolean boReturn = true;
		ZutatInGericht tZutat = (ZutatInGericht) obj;
		
		if (!tZutat.gettGericht().getStName().equals(this.gettGericht().getStName()) ||
				!tZutat.gettZutat().getStName().equals(this.gettZutat().getStName()) ||
				tZutat.getdMenge() != this.getdMenge() ||
				tZutat.geteMI() != this.geteMI())
			boReturn = false;
		
		return boReturn;
	}
	
	public int hashCode()
	{
		return Objects.hash(this.gettGericht().getStName(), this.gettZutat().getStName(),
				this.getdMenge(), this.geteMI());
	}
	
	
	public double getdMenge() {
		return dMenge;
	}


	public void setdMenge(double dMenge) {
		// An amount of zero or less is ignored, which leaves the previous value (1 after
		// construction).
		if (dMenge>0) this.dMenge = dMenge;
	}


	public Zutat gettZutat() {
		return tZutat;
	}


	public void settZutat(Zutat tZutat) {
		this.tZutat = tZutat;
	}


	public Gericht gettGericht() {
		return tGericht;
	}


	public void settGericht(Gericht tGericht) {
		this.tGericht = tGericht;
	}


	public Mengenindikator geteMI() {
		return eMI;
	}


	public void seteMI(Mengenindikator eMI) {
		// Same rule as Zutat.seteDefaultMI, except that the fallback is the Zutat's default unit.
		if ((eMI==Mengenindikator.G && tZutat.isBoG()) || (eMI==Mengenindikator.ML && tZutat.isBoMl()) || (eMI==Mengenindikator.STK && tZutat.isBoStk())) this.eMI = eMI;
		else if ((this.eMI==Mengenindikator.G && tZutat.isBoG()) || (this.eMI==Mengenindikator.ML && tZutat.isBoMl()) || (this.eMI==Mengenindikator.STK && tZutat.isBoStk()));
		else this.eMI = tZutat.geteDefaultMI();
	}
}
