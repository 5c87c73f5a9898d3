/*
 * Models a time rule bound to a category and, for a sub-rule, to one meal type: a start-to-end
 * window that repeats every iWiederholRate days, weeks, months or years. boRegelGilt answers
 * whether a given date falls in some repetition of that window, and for weekly rules it also
 * checks the weekday flags from RegelWoechentlich. vAktualisieren moves the stored window forward
 * to the repetition that covers today. The setters keep the end from falling before the start,
 * keep the rate positive, and apply the flag rules for sub-rules and exceptions.
 */
package EP.DATEN;

import EP.DB.Daten;
import EP.UTIL.Hilfsmethoden;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

public class Regel implements Serializable {
	private static final long serialVersionUID = 1286936583922286308L;
	/**
	 * Forced to true for sub-rules and for exceptions by setBoSollGelten.
	 */
	boolean boSollGelten;
	/**
	 * Never true on a sub-rule; see setBoIstAusnahme.
	 */
	boolean boIstAusnahme;
	Date tStartdatum;
	Date tEnddatum;						//kann nie vor Startdatum liegen
	Regelwiederholung tRegelwiederholung;
	RegelTaeglich tTaeglich;
	RegelWoechentlich tWoechentlich;
	RegelMonatlich tMonatlich;
	RegelJaehrlich tJaehrlich;
	int iWiederholRate;					//Für Monatlich, Jaehrlich, Woechenlich, taeglich
	/**
	 * Handed out by gettEssenstypen only when no meal type is assigned.
	 */
	List <Essenstyp> tEssenstypen=new LinkedList<Essenstyp>();
	Essenstyp tZugeordneterEssenstyp;	//Wenn ein Essenstyp gesetzt ist, handelt es sich um eine Unterregel
	Kategorie tZugeordneteKategorie;
	/**
	 * When false, boRegelGilt returns false for every date.
	 */
	boolean boAktiv;

	/**
	 * Starts as an active, daily, rate-1 rule whose window is a single day built from the current
	 * date by the helper, with all weekday flags on; the meal type may be null for a top-level
	 * rule.
	 */
	public Regel(Kategorie tKat, Essenstyp tEssen, Daten tDB){
		tZugeordneteKategorie=tKat;
		tZugeordneterEssenstyp=tEssen;
		boSollGelten=true;
		boIstAusnahme=false;
		tStartdatum=Hilfsmethoden.tErstelleNeuenKalender(new Date()).getTime();
		tEnddatum=Hilfsmethoden.tErstelleNeuenKalender(new Date()).getTime();

		tRegelwiederholung=Regelwiederholung.TAEGLICH;
		tTaeglich=new RegelTaeglich();
		tWoechentlich=new RegelWoechentlich();
		tMonatlich=new RegelMonatlich();
		tJaehrlich=new RegelJaehrlich();

		iWiederholRate=1;
		boAktiv=true;

	}

	/**
	 * The argument must be a non-null Regel, or the cast or the getter calls throw. Category and
	 * meal type match by name, and null only equals null; after that the flags, the rate, both
	 * dates (Date.equals) and the four per-kind objects must match. tEssenstypen and
	 * tRegelwiederholung are not compared.
	 */
	public boolean equals(Object obj){
		boolean boReturn=true;

		//Listen ausklammern!
		Regel tRegel=(Regel) obj;

		if(tRegel.gettZugeordneteKategorie()!=null && gettZugeordneteKategorie()!=null){
			if(!tRegel.gettZugeordneteKategorie().getStName().equals(gettZugeordneteKategorie().getStName())){
				boReturn=false;
			}
		}else if(!(tRegel.gettZugeordneteKategorie()==null && gettZugeordneteKategorie()==null)){
			boReturn=false;
		}

		if(tRegel.gettZugeordneterEssenstyp()!=null && gettZugeordneterEssenstyp()!=null){
			if(!tRegel.gettZugeordneterEssenstyp().getStName().equals(gettZugeordneterEssenstyp().getStName())){
				boReturn=false;
			}
		}else if(!(tRegel.gettZugeordneterEssenstyp()==null && gettZugeordneterEssenstyp()==null)){
			boReturn=false;
		}

		// The per-kind objects are set in the constructor and have no setters, so their equals
		// calls here have non-null receivers.
		if(boReturn){
			if(tRegel.isBoAktiv()!=isBoAktiv()
					||tRegel.isBoIstAusnahme()!=isBoIstAusnahme()
					||tRegel.isBoSollGelten()!=isBoSollGelten()
					||tRegel.getiWiederholRate()!=getiWiederholRate()
					||!tRegel.gettEnddatum().equals(gettEnddatum())
					||!tRegel.gettStartdatum().equals(gettStartdatum())
					||!tRegel.gettTaeglich().equals(gettTaeglich())
					||!tRegel.gettWoechentlich().equals(gettWoechentlich())
					||!tRegel.gettMonatlich().equals(gettMonatlich())
					||!tRegel.gettJaehrlich().equals(gettJaehrlich())){
				boReturn=false;
			}
		}

		return boReturn;
	}

	public boolean boRegelGilt(Date tDatum){
		/*
		 * Content:
		 * gibt zurück, ob diese Einstellung für den übergebenen Tag gelten sollte
		 *
		 * Input:
		 * Date tDatum= (relevanter Tag)
		 *
		 * Output:
		 * boReturn= (Wenn true: gilt für den übergebenen Tag)
		 */

		boolean boReturn=false;

		if(isBoAktiv()){
			Calendar tAnfang=new GregorianCalendar();
			Calendar tEnde=new GregorianCalendar();
			Calendar tTag=Hilfsmethoden.tErstelleNeuenKalender(tDatum);



			tAnfang=Hilfsmethoden.tErstelleNeuenKalender(gettStartdatum());
			tEnde=Hilfsmethoden.tErstelleNeuenKalender(gettEnddatum());


			// Walks the window forward one repetition per pass until it starts after tDatum; this
			// ends because the rate stays at least 1. Example: daily, rate 2, window 1st–1st, date
			// 4th: the 1st and 3rd windows end before the date, the 5th starts after it, so the
			// result is false; for date 5th the third pass gives true.
			while(true){
				if(tAnfang.getTime().after(tDatum)){//Hochlaufen, bis der Anfang nach dem Datum liegt
					break;
				}else if(!tAnfang.getTime().before(tDatum) && !tAnfang.getTime().equals(tDatum) //klärt, dass Datum größer oder gleich Anfang ist
						|| !tEnde.getTime().after(tDatum) && !tEnde.getTime().equals(tDatum)){	//klärt, dass Datum kleiner oder gleich dem Ende ist
					//das Datum muss zwischen tAnfang und tEnde liegen
	            	//do nothing
            	}else{
            		// The date lies within the window. Weekly rules also need the weekday flag; a
            		// cleared flag leaves boReturn false and the loop moves on to the next
            		// repetition.
            		if(gettRegelwiederholung()==Regelwiederholung.WOECHENTLICH){
        				//Wenn wöchentlich ausgewählt ist, wird zusätzlich der Wochentag geprüft
        				switch(tTag.get(Calendar.DAY_OF_WEEK)){
        				case Calendar.MONDAY:
        					if(gettWoechentlich().isBoMontag()){
        						boReturn=true;
        					}
        					break;
        				case Calendar.TUESDAY:
        					if(gettWoechentlich().isBoDienstag()){
        						boReturn=true;
        					}
        					break;
        				case Calendar.WEDNESDAY:
        					if(gettWoechentlich().isBoMittwoch()){
        						boReturn=true;
        					}
        					break;
        				case Calendar.THURSDAY:
        					if(gettWoechentlich().isBoDonnerstag()){
        						boReturn=true;
        					}
        					break;
        				case Calendar.FRIDAY:
        					if(gettWoechentlich().isBoFreitag()){
        						boReturn=true;
        					}
        					break;
        				case Calendar.SATURDAY:
        					if(gettWoechentlich().isBoSamstag()){
        						boReturn=true;
        					}
        					break;
        				case Calendar.SUNDAY:
        					if(gettWoechentlich().isBoSonntag()){
        						boReturn=true;
        					}
        					break;
        				}
        			}else{
        				boReturn=true;//alle anderen Wiederholungen gelten im gesamten Zeitraum
        			}
            	}

				if(boReturn){
					break;
				}else{
					// Start and end move by the same step, which keeps the window length. Months
					// and years use Calendar.add, which clamps the day to the target month (31 Jan
					// plus one month gives the last day of February), and later steps continue
					// from that clamped day.
					switch (gettRegelwiederholung()){
					case TAEGLICH:
						tAnfang.add(Calendar.DATE, getiWiederholRate());
						tEnde.add(Calendar.DATE, getiWiederholRate());
						break;
					case WOECHENTLICH:
						tAnfang.add(Calendar.DATE, (getiWiederholRate()*7)); 	//7 Tage nach vorne
						tEnde.add(Calendar.DATE, (getiWiederholRate()*7)); 	//7 Tage nach vorne
						break;
					case MONATLICH:
						tAnfang.add(Calendar.MONTH, getiWiederholRate());
						tEnde.add(Calendar.MONTH, getiWiederholRate());
						break;
					case JAEHRLICH:
						tAnfang.add(Calendar.YEAR, getiWiederholRate());
						tEnde.add(Calendar.YEAR, getiWiederholRate());
						break;
					}
				}
			}
		}
		return boReturn;
	}

	/**
	 * Moves the stored window forward in whole repetitions until it covers today, then stores it;
	 * if the start is already after today, nothing changes. If the steps skip over today (daily
	 * rate 3, window 1st–1st, today 5th: windows on the 1st, 4th, 7th), the loop stops at the
	 * first window that starts after today, and that window is stored.
	 */
	public void vAktualisieren(){
		boolean boZeitraumGefunden=false;
		Calendar tAnfang=new GregorianCalendar();
		Calendar tEnde=new GregorianCalendar();
		Calendar tTag=Hilfsmethoden.tErstelleNeuenKalender(new Date());

		tAnfang=Hilfsmethoden.tErstelleNeuenKalender(gettStartdatum());
		tEnde=Hilfsmethoden.tErstelleNeuenKalender(gettEnddatum());

		while(!tAnfang.getTime().after(tTag.getTime())){
			//Wenn tAnfang auf dem Tag oder bevor der Tag liegt und Ende danach oder an dem Tag dann sind wir am richtigen Zeitraum
			if((tAnfang.getTime().before(tTag.getTime()) || tAnfang.getTime().equals(tTag.getTime()))&&(tEnde.getTime().after(tTag.getTime())||tEnde.getTime().equals(tTag.getTime()))){
				boZeitraumGefunden=true;
			}
			if(boZeitraumGefunden){
				break;
			}else{
				switch (gettRegelwiederholung()){
				case TAEGLICH:
					tAnfang.add(Calendar.DATE, getiWiederholRate());
					tEnde.add(Calendar.DATE, getiWiederholRate());
					break;
				case WOECHENTLICH:
					tAnfang.add(Calendar.DATE, (getiWiederholRate()*7)); 	//7 Tage nach vorne
					tEnde.add(Calendar.DATE, (getiWiederholRate()*7)); 	//7 Tage nach vorne
					break;
				case MONATLICH:
					tAnfang.add(Calendar.MONTH, getiWiederholRate());
					tEnde.add(Calendar.MONTH, getiWiederholRate());
					break;
				case JAEHRLICH:
					tAnfang.add(Calendar.YEAR, getiWiederholRate());
					tEnde.add(Calendar.YEAR, getiWiederholRate());
					break;
				}
			}
		}

		// settStartdatum re-checks the old end against the new start and may clamp it;
		// settEnddatum then stores the shifted end, which is not before the shifted start.
		settStartdatum(tAnfang.getTime());
		settEnddatum(tEnde.getTime());
	}

	public void vSetzeTaeglich(){
		tRegelwiederholung=Regelwiederholung.TAEGLICH;
	}
	/**
	 * Switches to weekly and overwrites all seven weekday flags. The other vSetze methods only
	 * change the kind and leave these flags alone; boRegelGilt reads them only for weekly rules.
	 */
	public void vSetzeWoechentlich(boolean boMo, boolean boDi, boolean boMi, boolean boDo, boolean boFr, boolean boSa, boolean boSo){
		tRegelwiederholung=Regelwiederholung.WOECHENTLICH;
		tWoechentlich.setBoMontag(boMo);
		tWoechentlich.setBoDienstag(boDi);
		tWoechentlich.setBoMittwoch(boMi);
		tWoechentlich.setBoDonnerstag(boDo);
		tWoechentlich.setBoFreitag(boFr);
		tWoechentlich.setBoSamstag(boSa);
		tWoechentlich.setBoSonntag(boSo);
	}
	public void vSetzeMonatlich(){
		tRegelwiederholung=Regelwiederholung.MONATLICH;
	}
	public void vSetzeJaehrlich(){
		tRegelwiederholung=Regelwiederholung.JAEHRLICH;
	}
	public boolean isBoSollGelten() {
		return boSollGelten; 
	}

	/**
	 * Sub-rules (meal type set) and exceptions always keep true; only a top-level rule that is not
	 * an exception takes the passed value.
	 */
	public void setBoSollGelten(boolean boSollGelten) {
		if(tZugeordneterEssenstyp == null){
		    this.boSollGelten = boSollGelten;
		}else{
		    this.boSollGelten = true;
		}
        if(isBoIstAusnahme()){
            this.boSollGelten = true;
            
        }

		
	}
	public boolean isBoIstAusnahme() {
		return boIstAusnahme;
	}
	/**
	 * A sub-rule can never be an exception. Marking a rule as an exception also forces
	 * boSollGelten to true, so the two setters can be called in either order.
	 */
	public void setBoIstAusnahme(boolean boIstAusnahme) {
		if(tZugeordneterEssenstyp == null){
            this.boIstAusnahme = boIstAusnahme;
        }else{
            this.boIstAusnahme = false;
        }
		if(isBoIstAusnahme()){
		    setBoSollGelten(true); 
		}
		
	}
	public Date gettStartdatum() {
		return tStartdatum;
	}
	/**
	 * Re-applies the current end so settEnddatum can clamp it to the new start.
	 */
	public void settStartdatum(Date tStartdatum) {
		this.tStartdatum = tStartdatum;
		settEnddatum(tEnddatum);
	}
	public int getiWiederholRate() {
		return iWiederholRate;
	}
	/**
	 * Values of 0 or below are ignored, keeping the rate at least 1 so the loops in boRegelGilt
	 * and vAktualisieren always advance.
	 */
	public void setiWiederholRate(int iWiederholRate) {
		if(iWiederholRate>0){
			this.iWiederholRate = iWiederholRate;
		}
	}
	/**
	 * Returns null for a sub-rule; otherwise it returns the list object held by this rule.
	 */
	public List <Essenstyp> gettEssenstypen() {
		if(tZugeordneterEssenstyp == null){
		    return tEssenstypen; 
		}else{
		    return null;
		}
	}

	public Date gettEnddatum() {
		return tEnddatum;
	}

	/**
	 * Needs tStartdatum non-null. An end before the start is replaced by the start's own Date
	 * object, so both dates then match.
	 */
	public void settEnddatum(Date tEnde) {
		tEnddatum = tEnde;
	    Calendar tKalenderStart =  Hilfsmethoden.tErstelleNeuenKalender(tStartdatum);
	    Calendar tKalenderEnde =  Hilfsmethoden.tErstelleNeuenKalender(tEnddatum);
	    
	    if (tKalenderEnde.before(tKalenderStart)){
	        tEnddatum = tStartdatum;   
	    }
	}

	public Essenstyp gettZugeordneterEssenstyp() {
		return tZugeordneterEssenstyp;
	}
	public Kategorie gettZugeordneteKategorie() {
		return tZugeordneteKategorie;
	}
	public Regelwiederholung gettRegelwiederholung() {
		return tRegelwiederholung;
	}
	public RegelTaeglich gettTaeglich() {
		return tTaeglich;
	}
	public RegelWoechentlich gettWoechentlich() {
		return tWoechentlich;
	}
	public RegelMonatlich gettMonatlich() {
		return tMonatlich;
	}
	public RegelJaehrlich gettJaehrlich() {
		return tJaehrlich;
	}

	public boolean isBoAktiv() {
		return boAktiv;
	}

	public void setBoAktiv(boolean boIstAktiv) {
		this.boAktiv = boIstAktiv;
	}
	

}
