package EP.UTIL;

/**
 * The Class Tutorial.
 */
public class Tutorial {
	
	/** The st tutorial video einfuehrung. */
	public String stTutorialVideoEinfuehrung = "";
	
	/** The st tutorial video einkaufsort. */
	public String stTutorialVideoEinkaufsort = "";
	
	/** The st tutorial video kategorie. */
	public String stTutorialVideoKategorie = "";
	
	/** The st tutorial video mahlzeit. */
	public String stTutorialVideoMahlzeit = "";
	
	/** The st tutorial video zutat. */
	public String stTutorialVideoZutat ="";
	
	/** The st schon gewusst. */
	public String stSchonGewusst = "";
	
	/** The st nicht mehr anzeigen. */
	public String stNichtMehrAnzeigen = "";
	
	/** The st tool tip laden. */
	public String stToolTipLaden = "";
	
	/** The st tool tip speichern. */
	public String stToolTipSpeichern = "";
	
	/** The st tool tip u n do. */
	public String stToolTipUnDo = "";
	
	/** The st tool tip re do. */
	public String stToolTipReDo = "";
	
	/** The st tool tip menu. */
	public String stToolTipMenu = "";
	
	/** The st tool tip optimale einkaeufe setzen. */
	public String stToolTipOptimaleEinkaeufeSetzen = "";
	
	/** The st tool tip optimale einkaeufe loeschen. */
	public String stToolTipOptimaleEinkaeufeLoeschen = "";
	
	/** The st tool tip zufallsgerichte setzen. */
	public String stToolTipZufallsgerichteSetzen = "";
	
	/** The st tool tip zufallsgerichte loeschen. */
	public String stToolTipZufallsgerichteLoeschen = "";
	
	/** The st tool tip drucken einkauf essen. */
	public String stToolTipDruckenEinkaufEssen = "";
	
	/** The st tool tip personenanzahl. */
	public String stToolTipPersonenanzahl = "";
	
	/** The st tool tip fest personenanzahl. */
	public String stToolTipFestPersonenanzahl = "";
	
	/** The st tool tip wiederholung. */
	public String stToolTipWiederholung = "";
	
	/** The st tool tip anwendung. */
	public String stToolTipAnwendung = "";
	
	/** The st tool tip ausnahme. */
	public String stToolTipAusnahme = "";
	
	/** The st tool tip aktiv. */
	public String stToolTipAktiv = "";
	
	/** The st tool tip mahlzeit. */
	public String stToolTipMahlzeit = "";
	
	/** The st haltbarkeiten. */
	public String stHaltbarkeiten = "";
	
	/** The st gericht. */
	public String stGericht = "";
	
	/** The st gericht neue zutat. */
	public String stGerichtNeueZutat = "";
	
	/** The st gericht neue mahlzeit. */
	public String stGerichtNeueMahlzeit = "";
	
	/** The st gericht neue kategorie. */
	public String stGerichtNeueKategorie = "";
	
	/** The st zutat haltbarkeit. */
	public String stZutatHaltbarkeit = "";
	
	/** The st mahlzeit. */
	public String stMahlzeit = "";
	
	/** The st mahlzeit regel. */
	public String stMahlzeitRegel = "";
	
	/** The st mahlzeit taeglicher bedarf. */
	public String stMahlzeitTäglicherBedarf = "";
	
	/** The st kategorie. */
	public String stKategorie = "";
	
	/** The st kategorie regel 1. */
	public String stKategorieRegel1 = "";
	
	/** The st kategorie regel 2. */
	public String stKategorieRegel2 = "";
	
	/** The st kategorie regel 3. */
	public String stKategorieRegel3 = "";
	
	/** The st einkaufsort. */
	public String stEinkaufsort = "";
	
	/** The st abteilung. */
	public String stAbteilung = "";
	
	/** The st allg einkaufsort. */
	public String stAllgEinkaufsort = "";
	
	/** The st einkauf anpassen. */
	public String stEinkaufAnpassen = "";
	
	/** The st einkauf erweitern. */
	public String stEinkaufErweitern = "";
	
	/** The st einkauf aufaddiert. */
	public String stEinkaufAufaddiert = "";
	
	/** The st start. */
	public String stStart = "";
	
	/** The st ausblenden. */
	public String stAusblenden = "";
	
	/** The st zufallsgericht einkauf. */
	public String stZufallsgerichtEinkauf = "";
	
	/** The st viele einkaeufe. */
	public String stVieleEinkäufe = "";
	
	/** The st essensplan anpassen. */
	public String stEssensplanAnpassen = "";
	
	/** The st personenanzahl aendern. */
	public String stPersonenanzahlAendern = "";
	
	/** The st essensplan filtern. */
	public String stEssensplanFiltern = "";

}
