/*
 * Supplies the English interface text. The single constructor assigns a string literal to each
 * text field it inherits from Sprache, so creating an instance is all it takes to get the labels,
 * menu entries, tooltips, column headings and dialog messages it sets in English. The class
 * declares no methods. Only one assignment reads other fields: the print footer. The version, firm
 * and address lines must therefore run before it. Several strings are fragments with leading or
 * trailing spaces or an open quote, and they only read correctly when joined with other text.
 */
package EP.UTIL;

/**
 * The Class Sprache_EN.
 * @see EP.UTIL.Sprache
 */
public class Sprache_EN extends Sprache {
	
	/**
	 * Instantiates a new sprache_ en.
	 */
	public Sprache_EN() {
		// tage
		stMontag = "Mon";
		// Weekday names are three-letter abbreviations, like the Monday entry just above.
		stDienstag = "Tue";
		stMittwoch = "Wed";
		stDonnerstag = "Thu";
		stFreitag = "Fri";
		stSamstag = "Sat";
		stSonntag = "Sun";

		// sprachauswahl
		stSprachAenderung = "Do you really want to change the language? The program will then be restarted.";
		// Short title that goes with the language-change question just above.
		stSprachAenderungTitel = "changing language";

		// titel der uebersicht
		stTitelStartseite = "Start";
		stTitelGerichte = "recipes";
		stTitelZutaten = "ingredients";
		stTitelNonFood = "drugstore items";
		stTitelKategorie = "category";
		stTitelMahlzeiten = "meals";
		// Plural and singular forms of the same word are kept as separate fields, because English
		// inflection cannot be built from one of them.
		stEinkaufsorte = "shopping centres";
		stEinkaufsort = "shopping centre";
		stAbteilung = "department";
		stTitelKalender = "calendar";
		stTitelEinkaufsliste = "shopping list";
		stTitelEssensplan = "menu";


		// TableHeadErklaerungen
		stNeuesGericht = "create new recipe";
		stGerichtBearbeiten = "edit selected recipe";
		stGerichtLoeschen = "delete seleted recipe";
		stNeueDrogerie = "create new drugstore item";
		stDrogerieBearbeiten = "edit selected drugstore item";
		stDrogerieLoeschen = "delete selected drugstore item";
		stNeueZutat = "create new ingredient";
		stZutatBearbeiten = "edit selected ingredient";
		stAusgewZutatLoeschen = "delete selected ingredient";
		stUmwandeln = "convert";
		stUmwandelnTT = "converts the selected ingredient to drugstore item";
		stNeuerOrt = "create new shopping centre";
		stOrtBearbeiten = "edit shopping centre";
		stNeueAbteilung = "create new department";
		stAbteilungBearbeiten = "edit department";
		stNeueMahlzeit = "create new meal";
		stMahlzeitBearbeiten = "edit meal";
		stGerichtAusMahlzeit = "delete selected recipe from meal";
		stKategorieLoeschen = "delete selected category";
		stNeueKategorie = "create new category";
		stKategorieBearbeiten = "edit selected category";
		stGerichtAusKategorie = "delete selected recipe from category";
		stWarnungen = "warnings";

		// Namen Spaltenbeschriftungen
		stEinkauf = "date of purchase";
		stKategorie = "category";
		stZutaten = "ingredients";
		stVerfuegbareOrte = "available shopping centres if purchase is planned";
		stAbteilungen = "departments";
		stMahlzeit = "meal";
		stAlle = "all";
		// The same sentence is assigned again to stMindesthaltbarkeit in the settings block below,
		// so a wording change must be made in both places.
		stHaltbarkeit = "length of time for which food may be kept to cook";
		stFilterZufall = "use filter for random dish";

		stNachEinkauf = "after purchase";
		stNachOeffnung = "after opening";
		stTestlizenzBisDatum = "test licence until ... date";
		stLizenzEingeben = "insert serial";
		stRegistrierteEmail = "registered email";

		stTestlizenz = "test licence";
		stSeriennummer = "serial number";
		stEMail = "email";

		stKlickenOffen = "click to keep open";
		stSchliesstIn = "closes in";
		stSekunden = "seconds";

		// dialoge
		stMehr = "more...";
		stLaden = "load";
		// The quote at the end of this string is closed by the next one, so the pair reads
		// correctly only with text between them; for example Soup gives: Do you want to delete
		// 'Soup' for good?
		stLoeschFrage1 = "Do you want to delete '";
		stLoeschFrage2 = "' for good?";
		stBeDoSpeicherstaende = "Acme-files";
		stDateinameEingeben = "Please insert a file name.";
		// Ends in a dash, so that text appended after it reads as a label; stMenuFilter below
		// shows the joined form.
		stFilter = "filter -";
		stAenderungenSpeichern = "Save changes?";

		stFehler = "error";
		stAbbrechen = "abort";

		// spaltenueberschriften
		stSpalteDatum = "date";
		stSpalteEinheit = "measure";
		stSpalteGericht = "recipe";
		stSpalteMahlzeit = "meal";
		stSpalteMahlzeitDruck = "meals filtered for printing";
		stSpalteMenge = "amount";
		stSpaltePersonenanzahl = "number of persons";
		stSpalteZutat = "ingredient";
		stSpalteArtikel = "item";
		// If these strings reach a Swing component, text starting with <html> is rendered as HTML,
		// which lets the long headings wrap instead of being cut off.
		stSpalteAnfangsDatum = "<HTML>start date</HTML>";
		stSpalteEndDatum = "<HTML>end date</HTML>";
		stSpalteWiederholung = "<HTML>repetition</HTML>";
		stSpalteAnwendung = "<HTML>use recipes within period of time</HTML>";
		stSpalteAusnahme = "<HTML>exception</HTML>";
		stSpalteAktiv = "<HTML>active</HTML>";

		// platzhalter fuer spezielle wiederholungen
		stAlleTageWochen = "every ";
		stWochenAm = "weeks on";
		stTage = "days";
		stWochen = "weeks";
		stMonate = "months";
		stJahre = "years";
		// These are arrow glyphs rather than words, so they read the same in any language.
		stVor = ">>";
		stRueck = "<<";
		stGleichzeichen = "=";
		stName = "name";
		stAktionszeitraum = "menu from";

		stInfoTab = "info";
		stMessageTab = "news";

		stFreieVersion = "free version";
		stTestlizenzBis = "test licence until ";
		// Paired with the next field around a day count; for 5 the joined text is: Test licence
		// ends in 5 days. That is why the spaces sit at both inner edges.
		stTestkeyLaeuftAus1 = "Test licence ends in ";
		stTestkeyLaeuftAus2 = " days.";
		stInfoUeberschrift = "news from my iChef:";

		stJa = "yes";
		stNein = "no";
		stImmer = "always";
		stNie = "never";

		stSpracheDeutsch = "deutsch";
		stSpracheEnglisch = "english";

		// Read again by the print footer below, so this assignment must stay above that line.
		stVersion = "Version 1.1";
		stFirma = "Acme Kitchen";
		// Carries the same address as stURL, wrapped as an HTML link whose inline style removes
		// the underline and colours it black. A change of address has to be made in both fields.
		stURLhtml = "<html> <a href=\"http://www.kitchenplanner.example\" style=\"text-decoration:none; Color:black\"> www.kitchenplanner.example</a> </html>";
		stURL = "www.kitchenplanner.example";
		stKontakt = "contact@kitchenplanner.example";
		stBettina = "Muster, Anna";
		stDomenik = "Muster, Jonas";
		stUrheber = "Copyright Acme Kitchen. All rights reserved.";
		stLizenznutzung1 = "The serial number";
		stLizenznutzung2 = "must not be given to any third party.";

		stDruckEinkauf = "shopping list for ";
		stDruckEssen = "menu from ";
		// The footer is built once by concatenating stVersion, stFirma and stURL as they stand at
		// this point. If any of them were assigned after this line, the footer would pick up their
		// earlier inherited value. Later changes to those fields do not update it.
		stDruckFussnote = "generated by my iChef / " + stVersion + " / " + stFirma + " / " + stURL;

		// The embedded line break splits the message into two lines wherever the text is shown
		// with its newline respected.
		stInternetFehler = "Program can't be started. \nPlease connect to the internet at first.";
		stInternetFehlerTitel = "Error";
		stLetzterFehler = "Last shown error";
		stAktuellesURL = "https://news.kitchenplanner.example/en/news/";

		stTabObenDrucken = "print";
		stTabObenTagesAuswahl = "day selection";
		stTabObenWarnung = "unnecessary purchase";

		stUmbenennenTitel = "Rename";
		stUmbenennen = "rename";
		stNeuAnlegen = "create new";
		stZutatUmbenennen = "Do you want to rename the ingredient or do you want to create a new one?";
		stNonFoodUmbenennen = "Do you want to rename the drugstore item or do you want to create a new one?";
		stGerichtUmbenennen = "Do you want to rename the recipe or do you want to create a new one?";
		stKategorieUmbenennen = "Do you want to rename the category or do you want to create a new one?";
		stEssenstypUmbenennen = "Do you want to rename the meal or do you want to create a new one?";
		stEinkaufsortUmbenennen = "Do you want to rename the shopping centre or do you want to create a new one?";
		stAbteilungUmbenennen = "Do you want to rename the department or do you want to create a new one??";

		//Einstellung-Fenster
		stMindesthaltbarkeit = "length of time for which food may be kept to cook";
		//Platzhalter bei Mindesthaltbarkeit
		stTageNachEinkauf = "days after purchase";
		stTageNachOeffnung = "days after opening";
		stMasseinheitZutat = "measure of ingredients";
		stMasseinheitEinkaufsliste = "measure used for shopping list";
		stUmrechnungMasseinheiten = "conversions between measures";
		//Platzhalter bei Umrechnungen
		stGramm = "g";
		stStueck = "units";
		stML = "ml";
		stPck = "Pck";

		// A complete sentence, unlike most entries, so it keeps its capital letter and
		// punctuation.
		stFehlerCheckboxDeaktivierung = "Can not be deactivated!";

		//Toolbar
		stGerichtHinzu = "add recipe";
		stZutatHinzu = "add ingredient";
		stZutatLoeschen = "delete ingredient";
		stNonFoodHinzu = "add drugstore item";
		stKateHinzu = "add category";
		stKateLoeschen = "delete category";
		stEssenstypHinzu = "add meal";
		stEinkaufsortHinzu = "add shopping centre";
		// Plain symbols with no language-specific text.
		stPlus = "+";
		stMinus = "-";

		//TabPane
		stKategorien = "categories";

		//fuer Dateizeile oben
		stPersonengroesseFest = "fixed number of persons";

		stTitelStart = "Acme Kitchen - my iChef";
		stTitelZutatenFenster = "ingredients";


		// Datenfelder
		stProgramm = "Program";
		stDrucken = "Print...";
		stDruckenEinkauf = "shopping list";
		stDruckenEssen = "menu";
		stSpeichern = "save";
		stSpeichernUnter = "save as ...";
		stBeenden = "exit";

		// MenuEditModus
		stMenuBearbeitenNonFood = "edit drugstore item";
		stMenuBearbeitenZutat = "edit ingredient";
		stMenuBearbeitenGericht = "edit recipe";
		stMenuBearbeitenKategorie = "edit category";
		stMenuBearbeitenEssenstyp = "edit meal";

		// MenuLoeschModus
		stMenuLoeschenKategorie = "delete category";
		stMenuLoeschenGerichtKategorie = "delete recipe from category";
		stMenuLoeschenEssenstyp = "delete meal";
		stMenuLoeschenGerichtEssenstyp = "delete recipe from meal";
		stMenuLoeschenNonFood = "delete drugstore item";
		stMenuLoeschenZutat = "delete ingredient";
		stMenuLoeschenGericht = "delete recipe";
		stMenuLoeschenEinkaufsort = "delete shopping centre";

		// MenuNeuModus
		stMenuNeueKategorie = "category";
		stMenuNeuerEssenstyp = "meal";
		stMenuNeuerEinkaufsort = "shopping centre";
		stMenuNeuesGericht = "recipe";
		stMenuNeueZutat = "ingredient";
		stMenuNeuNonFood = "drugstore item";
		stTitelExtras = "?";
		stMenuHilfe = "Help";

		// The spaces on both sides join two names into one phrase, such as a recipe name, this
		// text and a category name.
		stLoeschenAus = " from ";

		stMenuEinstellungen = "settings";

		stMenuFilter = "filter - recipes";
		// The trailing space separates the phrase from the name appended to it.
		stMenuFilterSetzen = "set filter for ";
		stMenuTabFilterGericht = "recipe";
		stMenuTabFilterZutat = "ingredient";
		stMenuTabFilterNonFood = "drugstore item";

		// menus fuer recipytree
		stMenuGerichtHinzu = "add recipe";
		stMenuGerichtLoeschen = "remove recipe";
		stMenuGerichteLoeschen = "remove recipes";

		stMenuEinkaufHinzu = "add purchase";
		stMenuEinkaufLoeschen = "remove purchase";
		stMenuIdealeEinkaufstageErmittlen = "calculate optimal purchase dates";

		stMenuZufallsgerichtErstellen = "add random dish";

		stPersonenzahlDefault = "default number of persons";
		stSprachAuswahl = "language";
		stSpeicherDauer = "storage period in days";
		stSchriftgroesse = "type size";

		// Kategorie aktionen
		stKategorieName = "category name: ";
		stRegelnFuerKategorie = "rules for category";
		stRegelService = "If you have any questions, please contact our free rule service: contact@kitchenplanner.example";

		stNeu = "new...";
		stBearbeiten = "edit";
		stLoeschen = "delete";
		stEntfernen = "remove";

		// Essenstyp aktionen
		stEssenstypName = "meal name: ";
		stRegelnFuerEssenstyp = "rules for meal";

		// The leading space lets this fragment follow an item name directly, e.g. Milk is created
		// as...
		stVorauswahlZutatNonFood = " is created as...";
		stVorauswahlZutatNonFoodTitel = "New purchase item";

		stEssenstypAusblenden = "hide meal";
		stPersonenAusblenden = "hide number of persons";
		stRegeln = "rules";

		stRegelAktiveren = "activate rule ";
		stRegelAnwenden = "use rule:";

		stAusnahmeregel = "special rule";
		stRegelWiederholen = "repeat rule";
		stZeitraum = "period of time";
		stBis = "until";
		// The leading spaces are part of the text and indent the label relative to the
		// neighbouring entries.
		stWiederholenAlle = "    repeat every: ";
		stWiederholenAm = "repeat on: ";
		stWochenTag = "day of week";
		stTagDesMonats = "day of month";
		stVon = "from";

		stFreieVersionTitel = "my iChef - free version activated";
		stFreieVersionText = "You are now using the free version of my iChef. If you want to make you chef intelligent, please insert a valid licence.";

		stAusblenden = "Hide";

		stKeineEinträge = "no entries";
		// tree datensatz namen
		stDATENGericht = "";
		stDATENZutat = "";
		stDATENKategorie = "";
		stDATENEssenstyp = "";
		stDATENEinkauf = "";

		// defaultwerte in tabellen
		stDATENOrt = "";
		stDATENAbteilung = "new department";
		// Text for the general entries used as table defaults, so it should stay distinct from
		// names a user is likely to enter.
		stDATENAllgemeineAbteilung = "general";
		stDATENAllgemeinerEinkaufsort = "unknown centre";
		stDATENAllgemeinerEssenstyp = "not assigned";

	}
}
