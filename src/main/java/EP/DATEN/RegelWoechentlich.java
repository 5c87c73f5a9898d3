/*
 * Holds seven weekday flags that Regel.boRegelGilt reads, for weekly rules only, to decide whether
 * a date inside the window counts. Regel.vSetzeWoechentlich writes all seven flags at once, and
 * Regel.equals compares them through this class's equals.
 */
package EP.DATEN;

import java.io.Serializable;

public class RegelWoechentlich implements Serializable {
	private static final long serialVersionUID = -4015257779358604616L;
	boolean boMontag;
	boolean boDienstag;
	boolean boMittwoch;
	boolean boDonnerstag;
	boolean boFreitag;
	boolean boSamstag;
	boolean boSonntag;
	
	/**
	 * Every day is on by default, so a rule read as weekly before any days are chosen matches each
	 * date inside its window.
	 */
	public RegelWoechentlich(){
		boMontag=true;
		boDienstag=true;
		boMittwoch=true;
		boDonnerstag=true;
		boFreitag=true;
		boSamstag=true;
		boSonntag=true;
	}
	
	/**
	 * The argument must be a non-null RegelWoechentlich, or the cast or the calls throw; two
	 * objects are equal when all seven flags match.
	 */
	public boolean equals(Object obj){
		boolean boReturn=true;
		
		RegelWoechentlich tRegel=(RegelWoechentlich) obj;
		
		if(tRegel.isBoMontag()!=isBoMontag()
				||tRegel.isBoDienstag()!=isBoDienstag()
				||tRegel.isBoMittwoch()!=isBoMittwoch()
				||tRegel.isBoDonnerstag()!=isBoDonnerstag()
				||tRegel.isBoFreitag()!=isBoFreitag()
				||tRegel.isBoSamstag()!=isBoSamstag()
				||tRegel.isBoSonntag()!=isBoSonntag()){
			boReturn=false;
		}
		
		return boReturn;
	}
	
	public boolean isBoMontag() {
		return boMontag;
	}
	public void setBoMontag(boolean boMontag) {
		this.boMontag = boMontag;
	}
	public boolean isBoDienstag() {
		return boDienstag;
	}
	public void setBoDienstag(boolean boDienstag) {
		this.boDienstag = boDienstag;
	}
	public boolean isBoMittwoch() {
		return boMittwoch;
	}
	public void setBoMittwoch(boolean boMittwoch) {
		this.boMittwoch = boMittwoch;
	}
	public boolean isBoDonnerstag() {
		return boDonnerstag;
	}
	public void setBoDonnerstag(boolean boDonnerstag) {
		this.boDonnerstag = boDonnerstag;
	}
	public boolean isBoFreitag() {
		return boFreitag;
	}
	public void setBoFreitag(boolean boFreitag) {
		this.boFreitag = boFreitag;
	}
	public boolean isBoSamstag() {
		return boSamstag;
	}
	public void setBoSamstag(boolean boSamstag) {
		this.boSamstag = boSamstag;
	}
	public boolean isBoSonntag() {
		return boSonntag;
	}
	public void setBoSonntag(boolean boSonntag) {
		this.boSonntag = boSonntag;
	}
	
	
}
