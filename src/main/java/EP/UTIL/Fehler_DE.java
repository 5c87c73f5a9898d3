/*
 * Fills every message field of Fehler with German text. Fehler's own field initializers run before
 * this constructor body, so each assignment here overrides an empty default. A fragment that ends
 * with an opening tag such as <b> pairs with a following fragment that closes it, so a value
 * placed between them appears bold. Texts beginning with <html> are rendered as HTML by Swing
 * components.
 */
package EP.UTIL;

public class Fehler_DE extends Fehler {

	
	public Fehler_DE() {
		
		
	
		 stFehlerUeberschrift = "Fehler...";
		 // Example: stMindesthaltFehler1, then a date text, then stMindesthaltFehler2 gives
		 // "<html>Keine Gerichte am <b>", the date, then "</b> möglich...". This closes both the
		 // bold text and the html block.
		 stMindesthaltFehler1 = "<html>Keine Gerichte am <b>";
		 stMindesthaltFehler2 = "</b> möglich.<p>Bitte näheren Einkauf setzen.</html>";
		 stIgnorierlistFehler1 = "<html>Keine weiteren Gerichte am <b>";
		 stIgnorierlistFehler2 = "</b> möglich.<p>Bitte Datum neu selektieren oder näheren Einkauf setzen.</html>";
		 stEssenstypFehler1 = "<html>Keine Gerichte am <b>";
		 stEssenstypFehler2 = "</b> möglich.<p>Es sind keine Mahlzeiten geplant.<p>Bitte die Regeln der Mahlzeiten überprüfen.</html>";
		 stGerichtEssenstypFehler1 = "Keine (weiteren) Gerichte am <b>";
		 stGerichtEssenstypFehler2 = "</b> für Mahlzeit <b>";
		 stGerichtEssenstypFehler3 = "</b> möglich.<br>Bitte Datum neu selektieren oder näheren Einkauf setzen.";
		 stGerichtFilterFehler1 = "Keine (weiteren) Gerichte am <b>";
		 stGerichtFilterFehler2 = "</b> für <b>";
		 stGerichtFilterFehler3 = "</b> möglich.<br>Bitte Filter für Gerichte prüfen.";
		 stKategorieFehler1 = "Keine Gerichte am <b>";
		 stKategorieFehler2 = "</b> für <b>";
		 // Ends with an open <b>. The category list inserted after it is closed by
		 // stKategorieFehler4.
		 stKategorieFehler3 = "</b> möglich.<br>Bitte die Regeln der folgenden Kategorien überprüfen:<br><b>";
		 stKategorieFehler4 = "</b>";
		 stGerichtFehler1 = "Keine Gerichte am <b>";
		 stGerichtFehler2 = "</b> für <b>";
		 stGerichtFehler3 = "</b> möglich.<br>Bitte die Regeln der Kategorien überprüfen oder näheren Einkauf setzen.";
		 stZutatOhneEinkauf0 = "<html>";
		 stZutatOhneEinkauf1 = "Kein passender Einkauf für <b>";
		 stZutatOhneEinkauf2 = "</b> im Gericht <b>";
		 stZutatOhneEinkauf3 = "</b> vom <b>";
		 stZutatOhneEinkauf3a = "</b>";
		 stZutatOhneEinkauf4 = "Haltbarkeiten der Zutaten ist zu kurz.<p>Bitte näheren Einkauf setzen.</html>";
		 // Assigned before every field that appends it, because those fields copy its text when
		 // they are built. Moving this line lower would leave them holding the superclass's empty
		 // value.
		 stEingabeRueck = "<p>Wert wird zurückgesetzt.<html/>";

		 stNamensFehler1 = "<html>";
		 stNamensFehler2 = " existiert bereits."+stEingabeRueck;
		 stUmbenennungsFehler1 = "<html>";
		 stUmbenennungsFehler2 = " darf nicht umbenannt werden.</html>";
		 stZahlenFehler	= "<html>Falsches Zahlenformat:<p>Zahl darf nicht negativ sein.<p>Kommazahlen müssen im Format x.xx geschrieben werden."+stEingabeRueck;			
		 stGanzzahlenFehler	= "<html>Falsches Zahlenformat:<p>Zahl darf nicht negativ sein.<p>Es ist kein Komma erlaubt."+stEingabeRueck;			
		 stMIFehler	= "<html>Folgende Maßeinheiten sind zulässig:<p>G, STK, ML"+stEingabeRueck;
		 stFalscherMIFehler1 = "<html>Maßeinheit ";
		 stFalscherMIFehler2 = " ist nicht für Zutat ";
		 stFalscherMIFehler3 = " definiert."+stEingabeRueck;
		 stDeaktivierterMI1 = "<html>Maßeinheit ";
		 stDeaktivierterMI2 = " in Zutat ";
		 stDeaktivierterMI3 = " darf nicht deaktiviert werden.<p>Sie wird in Gericht ";
		 stDeaktivierterMI4 = " verwendet.</html>";
		 stGerichtLöschFehler1 = "<html><b>";
		 stGerichtLöschFehler2 = "</b> kann nicht gelöscht werden.<p>Zutat wird noch im Gericht ";
		 stGerichtLöschFehler3 = "  verwendet.</html>";
		 stLöschFehler1 = "<html>";
		 stLöschFehler2 = " darf nicht gelöscht werden.</html>";
		 stUngültigesDatum = "<html>Falsches Datumsformat:<p>Bitte im Format TT.MM.JJJJ eintragen."+stEingabeRueck;
		 stJaNeinFehler = "<html>Ungültige Eingabe:<p>Bitte ja oder nein angeben."+stEingabeRueck;
		 stVerknüpfungGerichtEssenstypFehler1 = "<html>";
		 stVerknüpfungGerichtEssenstypFehler2 = " ist kein ";
		 // Reads stEingabeRueck after its German value was set above, so this field holds that
		 // text instead of the value copied by the superclass initializer.
		 stVerknüpfungGerichtEssenstypFehler3 = stEingabeRueck;
		 
		 stFileNotFound1 = "<html>";
		 stFileNotFound2 = " existiert nicht.<p><p>Es wird eine neue Datei angelegt.</html>";
		 
		 // The loading and saving texts carry no <html> prefix, so Swing shows them as plain text.
		 // A file name goes between stIOExceptionLaden1 and stIOExceptionLaden2.
		 stIOExceptionLaden1 = "Fehler beim Laden von ";
		 stIOExceptionLaden2 = ". Leeren Speicherstand erstellen?";
		 stIOExceptionLadenTitel = "Ladefehler";
		 stSpeicheFehlerTitel = "Speicherfehler";
		 stSpeicherFehler = " konnte nicht gespeichert werden. Bitte wählen Sie einen anderen Speicherort.";

		 stLeerFehler = "<html>Leere Felder sind nicht erlaubt."+stEingabeRueck;
		 stNamensdoppel = "<html>Es existiert bereits ein Drogerieartikel mit diesem Namen."+stEingabeRueck;

		 stKeyEingabeFehler="<html>Die eingegebene Seriennummer ist falsch</html>";
		 stEmailEingabeFehler="<html>Bitte geben sie Ihre Emailadresse ein</html>";
	}
	
}
