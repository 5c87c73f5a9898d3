/*
 * Models an ingredient on top of NonFood: the units STK, G and ML it may be given in, a default
 * unit, positive conversion factors between the units, and two limits. Its setters keep that state
 * consistent, so the default unit's flag stays set and sMindestHaltO stays at or below
 * sMindestHaltE. dBerechneMenge converts quantities into the default unit. tErzeugeKopie rebuilds
 * the object for another Daten by replaying the setters in an order their checks allow.
 */
package EP.DATEN;

import EP.DB.Daten;
import EP.Main;

public class Zutat extends NonFood 
{

	private static final long serialVersionUID = -3988307568841954686L;

	/**
	 * StkMl is ML per STK, StkG is G per STK and MlG is G per ML, as dBerechneMenge applies them.
	 */
	private double dUmrechnungStkMl, dUmrechnungStkG, dUmrechnungMlG;
	private short sMindestHaltE, sMindestHaltO;
	private boolean boStk, boG, boMl;
	private Mengenindikator eDefaultMI;
	private String stName = Main.gettSprache().stDATENZutat;
	private Abteilung tEinkaufsabteilung;
	
	
	/**
	 * Starts with all factors at 1, both limits at 0, and STK as the only enabled unit and the
	 * default.
	 */
	public Zutat(Daten tDB, boolean boKopie) 
	{
		super(tDB, boKopie);
		
		stName = Main.gettSprache().stDATENZutat;
		dUmrechnungStkMl = 1;
		dUmrechnungStkG = 1;
		dUmrechnungMlG = 1;
		sMindestHaltE = 0;
		sMindestHaltO = 0;
		boStk = true;
		boG = false;
		boMl = false;
		eDefaultMI = Mengenindikator.STK;
	}	

	
	
	public boolean equals(Object obj)
	{
		// Compares the factors, flags, default unit and limits; other fields count only as far as
		// super.equals checks them.
		boolean boReturn = super.equals(obj);
		
		if (boReturn)
		{
			Zutat tZutat = (Zutat) obj;
			
			if (tZutat.getdUmrechnungMlG() != this.getdUmrechnungMlG() ||
					tZutat.getdUmrechnungStkG() != this.getdUmrechnungStkG() ||
					tZutat.getdUmrechnungStkMl() != this.getdUmrechnungStkMl() ||
					tZutat.geteDefaultMI() != this.geteDefaultMI() ||
					tZutat.getsMindestHaltE() != this.getsMindestHaltE() ||
					tZutat.getsMindestHaltO() != this.getsMindestHaltO() || 
					tZutat.isBoG() != this.isBoG() ||
					tZutat.isBoMl() != this.isBoMl() ||
					tZutat.isBoStk() != this.isBoStk())
				boReturn = false;
		}
		
		return boReturn;
	}
	
	/**
	 * Rechnet die übergebene Menge von dem, in dem übergebenen Mengenindikator, auf den
	 * Default-Mengenindikator um.
	 */
	public double dBerechneMenge(double dMenge, Mengenindikator eMI)
	{
		double dDefaultMenge = dMenge;
		
		// With dUmrechnungStkG = 50, default G and 3 STK gives 3 * 50 = 150, and default STK and
		// 150 G gives 150 / 50 = 3. A unit equal to the default, or a null unit, returns dMenge
		// unchanged.
		switch (this.eDefaultMI)
		{
			case G:
				if (eMI == Mengenindikator.STK) dDefaultMenge = dMenge * dUmrechnungStkG;
				else if (eMI == Mengenindikator.ML) dDefaultMenge = dMenge * dUmrechnungMlG;
				break;
			case ML:
				if (eMI == Mengenindikator.STK) dDefaultMenge = dMenge * dUmrechnungStkMl;
				else if (eMI == Mengenindikator.G) dDefaultMenge = dMenge / dUmrechnungMlG;
				break;
			case STK:
				if (eMI == Mengenindikator.G) dDefaultMenge = dMenge / dUmrechnungStkG;
				else if (eMI == Mengenindikator.ML) dDefaultMenge = dMenge / dUmrechnungStkMl;
				break;
		}
		
		return dDefaultMenge;
	}
	
	/**
	 * Gibt eine Kopie zurück, die in der übergebenen Datenbank eingetragen werden soll.
	 */
	public Zutat tErzeugeKopie(Daten tDatenbank)
	{
		Zutat tReturn = new Zutat (tDatenbank, true);
		
		// Flags are copied before the default unit, because seteDefaultMI accepts a unit only when
		// its flag is set. G and ML are enabled before STK may be switched off.
		tReturn.setBoG(isBoG());
		tReturn.setBoMl(isBoMl());
		tReturn.setBoStk(isBoStk());
		try
		{
			tReturn.setdUmrechnungMlG(getdUmrechnungMlG());
			tReturn.setdUmrechnungStkG(getdUmrechnungStkG());
			tReturn.setdUmrechnungStkMl(getdUmrechnungStkMl());
		}
		catch (Exception e){}
		tReturn.seteDefaultMI(geteDefaultMI());
		// E is set before O, because O is clamped to the current E, which is still 0 in the fresh
		// copy.
		tReturn.setsMindestHaltE(getsMindestHaltE());
		tReturn.setsMindestHaltO(getsMindestHaltO());
		tReturn.setStName(getStName());
		tReturn.settEinkaufsabteilung(gettEinkaufsabteilung(), tDatenbank);
		
		
		return tReturn;
	}
	
	public double getdUmrechnungStkMl() {
		return dUmrechnungStkMl;
	}
	public void setdUmrechnungStkMl(double dUmrechnungStkMl) throws Exception{
		if (dUmrechnungStkMl > 0) this.dUmrechnungStkMl = dUmrechnungStkMl;
		else throw new Exception();
	}
	public double getdUmrechnungStkG() {
		return dUmrechnungStkG;
	}
	public void setdUmrechnungStkG(double dUmrechnungStkG) throws Exception {
		if (dUmrechnungStkG > 0) this.dUmrechnungStkG = dUmrechnungStkG;
		else throw new Exception();
	}
	public double getdUmrechnungMlG() {
		return dUmrechnungMlG;
	}
	public void setdUmrechnungMlG(double dUmrechnungMlG) throws Exception{
		if (dUmrechnungMlG > 0) this.dUmrechnungMlG = dUmrechnungMlG;
		else throw new Exception();
	}
	public short getsMindestHaltE() {
		return sMindestHaltE;
	}
	public void setsMindestHaltE(short sMindestHaltE) {
		if (sMindestHaltE >= 0)
		{
			this.sMindestHaltE = sMindestHaltE;
			// Lowering E pulls O down with it: with E=5 and O=5, setting E=3 gives O=3.
			if (getsMindestHaltO() > sMindestHaltE) setsMindestHaltO(sMindestHaltE);
		}
	}
	public short getsMindestHaltO() {
		return sMindestHaltO;
	}
	public void setsMindestHaltO(short sMindestHaltO) {
		// A value above E is clamped to E (E=5 and value 8 gives 5), and a negative value is
		// ignored.
		if (this.sMindestHaltE < sMindestHaltO) this.sMindestHaltO = this.sMindestHaltE;
		else if (sMindestHaltO>=0) this.sMindestHaltO = sMindestHaltO;
	}
	public boolean isBoStk() {
		return boStk;
	}
	public void setBoStk(boolean boStk) {
		this.boStk = boStk;
		// Switching off the default unit moves the default to another enabled unit. If no other
		// unit is enabled, the flag is forced back to true.
		if (!boStk && this.eDefaultMI == Mengenindikator.STK)
		{
			if (isBoG()) eDefaultMI = Mengenindikator.G;
			else if (isBoMl()) eDefaultMI = Mengenindikator.ML;
			else this.boStk = true;
		}
	}
	public boolean isBoG() {
		return boG;
	}
	public void setBoG(boolean boG) {
		this.boG = boG;
		if (!boG && this.eDefaultMI == Mengenindikator.G)
		{
			if (isBoStk()) eDefaultMI = Mengenindikator.STK;
			else if (isBoMl()) eDefaultMI = Mengenindikator.ML;
			else this.boG = true;
		}
	}
	public boolean isBoMl() {
		return boMl;
	}
	public void setBoMl(boolean boMl) {
		this.boMl = boMl;
		if (!boMl && this.eDefaultMI == Mengenindikator.ML)
		{
			if (isBoStk()) eDefaultMI = Mengenindikator.STK;
			else if (isBoG()) eDefaultMI = Mengenindikator.G;
			else this.boMl = true;
		}
	}
	public Mengenindikator geteDefaultMI() {
		return eDefaultMI;
	}
	public void seteDefaultMI(Mengenindikator eDefaultMI) {
		// Takes the requested unit if it is enabled, otherwise keeps the current default if it is
		// enabled, otherwise falls back to the first enabled of STK, G and ML.
		if ((eDefaultMI==Mengenindikator.G && isBoG()) || (eDefaultMI==Mengenindikator.ML && isBoMl()) || (eDefaultMI==Mengenindikator.STK && isBoStk())) this.eDefaultMI = eDefaultMI;
		else if ((this.eDefaultMI==Mengenindikator.G && isBoG()) || (this.eDefaultMI==Mengenindikator.ML && isBoMl()) || (this.eDefaultMI==Mengenindikator.STK && isBoStk()));
		else
		{
			if (boStk) this.eDefaultMI = Mengenindikator.STK;
			else if (boG) this.eDefaultMI = Mengenindikator.G;
			else if (boMl) this.eDefaultMI = Mengenindikator.ML;
		}
	}

	


	/**
	 * @return the stName
	 */
	@Override
	public String getStName() {
		return stName;
	}


	/**
	 * @param stName the stName to set
	 */
	@Override
	public void setStName(String stName) 
	{
		this.stName = stName;
		super.setStName(stName);
	}
	
	
}
