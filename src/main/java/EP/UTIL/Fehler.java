/*
 * Holds every user-facing error text as a public String field that starts out empty. Fehler_DE and
 * Fehler_EN extend it and fill the fields in their constructors. Most messages are split into
 * numbered fragments, so a caller can insert a date, a name or an amount between two pieces.
 */
package EP.UTIL;

public class Fehler {

	
	
	public String 	stFehlerUeberschrift = "";
	public String 	stMindesthaltFehler1 = "";
	public String 	stMindesthaltFehler2 = "";
	public String 	stIgnorierlistFehler1 = "";
	public String 	stIgnorierlistFehler2 = "";
	public String 	stEssenstypFehler1 = "";
	public String 	stEssenstypFehler2 = "";
	public String 	stGerichtEssenstypFehler1 = "";
	public String 	stGerichtEssenstypFehler2 = "";
	public String 	stGerichtEssenstypFehler3 = "";
	public String 	stGerichtFilterFehler1 = "";
	public String 	stGerichtFilterFehler2 = "";
	public String 	stGerichtFilterFehler3 = "";
	public String 	stKategorieFehler1 = "";
	public String 	stKategorieFehler2 = "";
	public String 	stKategorieFehler3 = "";
	public String 	stKategorieFehler4 = "";
	public String 	stGerichtFehler1 = "";
	public String 	stGerichtFehler2 = "";
	public String 	stGerichtFehler3 = "";
	public String	stZutatOhneEinkauf0 = "";
	public String	stZutatOhneEinkauf1 = "";
	public String	stZutatOhneEinkauf2 = "";
	public String	stZutatOhneEinkauf3 = "";
	public String	stZutatOhneEinkauf3a = "";
	public String	stZutatOhneEinkauf4 = "";
	/**
	 * Declared above every field that appends it, because field initializers run in textual order
	 * and read its value at that moment; here it is still the empty literal.
	 */
	public String 	stEingabeRueck = "";
	public String 	stNamensFehler1 = "";
	/**
	 * The concatenation copies stEingabeRueck's current text once, so a later change to
	 * stEingabeRueck in a subclass does not reach this field. A subclass must assign this field
	 * again after setting stEingabeRueck.
	 */
	public String 	stNamensFehler2 = ""+stEingabeRueck;
	public String 	stUmbenennungsFehler1 = "";
	public String 	stUmbenennungsFehler2 = "";
	public String 	stZahlenFehler = ""+stEingabeRueck;
	public String 	stGanzzahlenFehler	= ""+stEingabeRueck;			
	public String 	stMIFehler = ""+stEingabeRueck;
	public String 	stFalscherMIFehler1 = "";
	public String 	stFalscherMIFehler2 = "";
	public String 	stFalscherMIFehler3 = ""+stEingabeRueck;
	
	public String 	stDeaktivierterMI1 = "";
	public String 	stDeaktivierterMI2 = "";
	public String 	stDeaktivierterMI3 = "";
	public String 	stDeaktivierterMI4 = "";
	
	public String 	stGerichtLöschFehler1 = "";
	public String 	stGerichtLöschFehler2 = "";
	public String 	stGerichtLöschFehler3 = "";
	public String 	stLöschFehler1 = "";
	public String 	stLöschFehler2 = "";
	public String 	stUngültigesDatum = ""+stEingabeRueck;
	public String 	stJaNeinFehler = ""+stEingabeRueck;
	public String 	stVerknüpfungGerichtEssenstypFehler1 = "";
	public String	stVerknüpfungGerichtEssenstypFehler2 = "";
	/**
	 * Takes stEingabeRueck's string as it is at initialization; reassigning stEingabeRueck
	 * afterwards leaves this field unchanged.
	 */
	public String	stVerknüpfungGerichtEssenstypFehler3 = stEingabeRueck;
	public String	stFileNotFound1 = "";
	public String	stFileNotFound2 = "";
	public String	stIOExceptionLaden1 = "";
	public String	stIOExceptionLaden2 = "";
	
	
	public String	stIOExceptionLadenTitel = "";
	public String	stSpeicheFehlerTitel = "";
	public String	stSpeicherFehler = "";
	public String	stLeerFehler = ""+stEingabeRueck;
	public String	stNamensdoppel = ""+stEingabeRueck;

	public String	stKeyEingabeFehler="";
	public String	stEmailEingabeFehler="";
	
}
