/*
 * Supplies the English counterpart of every message in Fehler, overriding the empty defaults
 * inside the constructor after the superclass initializers have run. The fragments keep the same
 * split and the same tag pairing as in the German class, so the same concatenation of pieces
 * produces a well-formed message with either subclass.
 */
package EP.UTIL;

public class Fehler_EN extends Fehler {

	
	public Fehler_EN() {
		
		
	
		 stFehlerUeberschrift = "error...";
		 stMindesthaltFehler1 = "<html>No possible recipes on <b>";
		 stMindesthaltFehler2 = "</b> .<p>Please set a closer purchase.</html>";
		 stIgnorierlistFehler1 = "<html>No more possible recipes on <b>";
		 stIgnorierlistFehler2 = "</b> .<p>Please reselect the day or set a closer purchase.</html>";
		 stEssenstypFehler1 = "<html>No possible recipes on <b>";
		 stEssenstypFehler2 = "</b> .<p>There are no meals planned.<p>Please check the rules of the meals.</html>";
		 // Unlike the first messages, these fragments have no leading <html>. A value placed after
		 // fragment 1 and another placed after fragment 2 are each closed by the </b> at the start
		 // of the next fragment.
		 stGerichtEssenstypFehler1 = "No (more) possible recipes on <b>";
		 stGerichtEssenstypFehler2 = "</b> for meal <b>";
		 stGerichtEssenstypFehler3 = "</b> .<br>Please reselect date or set a closer purchase.";
		 stGerichtFilterFehler1 = "No (more) possible recipes on <b>";
		 stGerichtFilterFehler2 = "</b> for <b>";
		 stGerichtFilterFehler3 = "</b> .<br>Please check the filter for recipes.";
		 stKategorieFehler1 = "No possible recipes on <b>";
		 stKategorieFehler2 = "</b> for <b>";
		 stKategorieFehler3 = "</b> .<br>Please check the rules of following categories:<br><b>";
		 stKategorieFehler4 = "</b>";
		 stGerichtFehler1 = "No possible recipes on <b>";
		 stGerichtFehler2 = "</b> for <b>";
		 stGerichtFehler3 = "</b> .<br>Please check the rules of the categories or set a closer purchase.";
		 stZutatOhneEinkauf0 = "<html>";
		 stZutatOhneEinkauf1 = "No suitable purchase for  <b>";
		 stZutatOhneEinkauf2 = "</b> of recipe <b>";
		 stZutatOhneEinkauf3 = "</b> on <b>";
		 stZutatOhneEinkauf3a = "</b>";
		 stZutatOhneEinkauf4 = "Ingredients do not keep long enough.<p>Please set a closer purchase.</html>";
		 // Must be set before the lines that append it. Those lines copy the text when they are
		 // assigned, so this order decides whether they end with the English reset notice.
		 stEingabeRueck = "<p>Value is reset.<html/>";

		 stNamensFehler1 = "<html>";
		 stNamensFehler2 = " already exists."+stEingabeRueck;
		 stUmbenennungsFehler1 = "<html>";
		 stUmbenennungsFehler2 = " must not be renamed.</html>";
		 stZahlenFehler	= "<html>Wrong format of number:<p>Number must not be negative.<p>Numbers with decimal point must be written as x.xx."+stEingabeRueck;			
		 stGanzzahlenFehler	= "<html>Wrong format of number:<p>Number must not be negative.<p>A decimal point is not allowed."+stEingabeRueck;			
		 // Lists the allowed unit names shown to the user; where the German text says STK, this
		 // one says unit.
		 stMIFehler	= "<html>The following measures are allowed:<p>G, unit, ML"+stEingabeRueck;
		 stFalscherMIFehler1 = "<html>The measure ";
		 stFalscherMIFehler2 = " is not defined for ingredient ";
		 stFalscherMIFehler3 = "."+stEingabeRueck;
		 stDeaktivierterMI1 = "<html>The measure ";
		 stDeaktivierterMI2 = " for ingredient ";
		 stDeaktivierterMI3 = " must not be deactivated.<p>It is still used in recipe ";
		 stDeaktivierterMI4 = ".</html>";
		 stGerichtLöschFehler1 = "<html><b>";
		 stGerichtLöschFehler2 = "</b> can not be deleted.<p>Ingredient is still used in recipe ";
		 stGerichtLöschFehler3 = ".</html>";
		 stLöschFehler1 = "<html>";
		 stLöschFehler2 = " must not be deleted.</html>";
		 stUngültigesDatum = "<html>Wrong date format:<p>Please use the format DD.MM.YYYY."+stEingabeRueck;
		 stJaNeinFehler = "<html>Invalid input:<p>Please enter yes or no."+stEingabeRueck;
		 stVerknüpfungGerichtEssenstypFehler1 = "<html>";
		 stVerknüpfungGerichtEssenstypFehler2 = " is no ";
		 // Copies the English stEingabeRueck set above. The superclass initializer had left this
		 // field with the earlier empty value.
		 stVerknüpfungGerichtEssenstypFehler3 = stEingabeRueck;
		 
		 stFileNotFound1 = "<html>";
		 stFileNotFound2 = " does not exist.<p><p>A new file is created.</html>";
		 
		 // Plain-text fragments placed around a file name, with a separate title string for
		 // loading and one for saving.
		 stIOExceptionLaden1 = "Error while loading ";
		 stIOExceptionLaden2 = ". Do you want to create an empty storage?";
		 stIOExceptionLadenTitel = "Error while loading";
		 stSpeicheFehlerTitel = "Error while saving";
		 stSpeicherFehler = " could not be saved. Please choose a different file path.";

		 stLeerFehler = "<html>Empty fields are not allowed."+stEingabeRueck;
		 stNamensdoppel = "<html>There is already a drugstore item with this name."+stEingabeRueck;

		 stKeyEingabeFehler="<html>The inserted serial number is wrong.</html>";
		 stEmailEingabeFehler="<html>Please insert your email adress.</html>";
	}
	
}
