/*
 * Serializable holder that pairs a NonFood item with a difference amount; its setters store values
 * without checks.
 */
package EP.DATEN;

import java.io.Serializable;

public class ZutatDifferenz implements Serializable
{
	private double dDifferenz;
	private NonFood tZutat;
	private static final long serialVersionUID = -2477655361303281945L;
	public double getdDifferenz() {
		return dDifferenz;
	}
	public void setdDifferenz(double dDifferenz) {
		this.dDifferenz = dDifferenz;
	}
	public NonFood gettZutat() {
		return tZutat;
	}
	public void settZutat(NonFood tZutat) {
		this.tZutat = tZutat;
	}
}
