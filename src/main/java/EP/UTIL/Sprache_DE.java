/*
 * Supplies the German text for the program's user interface by filling in the string fields that
 * it inherits from Sprache. All of the work happens in the one constructor, which assigns each
 * field in turn. The values cover weekday abbreviations, window titles, tooltips, menu entries,
 * dialog questions, table headers, licence notices, print headings, units and default data names.
 * Some values are sentence fragments with leading or trailing spaces, so they can be joined with
 * names or numbers. One value is built from two fields that are assigned earlier, so the order of
 * assignments matters.
 */
package EP.UTIL;

/**
 * Declares no fields or methods of its own; it only gives German values to the fields Sprache
 * declares, so every text shown through this class comes from the constructor below.
 */
public class Sprache_DE extends Sprache {

	/**
	 * Assigns every text in one pass; a field not set here keeps whatever value Sprache gives it.
	 */
	public Sprache_DE() {

		// Two-letter weekday abbreviations, Monday first and Sunday last.
		stMontag = "Mo";
		stDienstag = "Di";
		stMittwoch = "Mi";
		stDonnerstag = "Do";
		stFreitag = "Fr";
		stSamstag = "Sa";
		stSonntag = "So";

		// The question warns that the program restarts after a language change; the dialog title
		// is set on the next line.
		stSprachAenderung = "Wollen Sie wirklich die Sprache ändern? Das Programm wird danach neu gestartet.";
		stSprachAenderungTitel = "Sprach-Änderung";

		// alle Titelbezeichnungen
		// ===================================================================================
		stTitelStartseite = "Startseite";
		stTitelGerichte = "Gerichte";
		stTitelZutaten = "Zutaten";
		stTitelNonFood = "Drogerieartikel";
		stTitelKategorie = "Kategorie";
		stTitelMahlzeiten = "Mahlzeiten";
		stEinkaufsorte = "Einkaufsorte";
		stEinkaufsort = "Einkaufsort";
		stAbteilung = "Abteilung";
		stTitelKalender = "Kalender";
		stTitelEinkaufsliste = "Einkaufsliste";
		stTitelEssensplan = "Essensplan";

		// alle Werkzeugtipps
		// =============================================================================================
		stNeuesGericht = "Neues Gericht anlegen";
		stGerichtBearbeiten = "Ausgewähltes Gericht bearbeiten";
		stGerichtLoeschen = "löscht selektiertes Gericht";
		stNeueDrogerie = "Neuer Drogerieartikel anlegen";
		stDrogerieBearbeiten = "Ausgewählter Drogerieartikel bearbeiten";
		stDrogerieLoeschen = "Ausgewählter Drogerieartikel löschen";
		stNeueZutat = "Neue Zutat anlegen";
		stZutatBearbeiten = "Ausgewählte Zutat bearbeiten";
		stAusgewZutatLoeschen = "Ausgewählte Zutat löschen";
		stUmwandeln = "Umwandeln";
		stUmwandelnTT = "Wandelt ausgewählte Zutat in Drogerieartikel um";
		stNeuerOrt = "Neuer Einkaufsort anlegen";
		stOrtBearbeiten = "Einkaufsort bearbeiten";
		stNeueAbteilung = "Neue Abteilung anlegen";
		stAbteilungBearbeiten = "Abteilung bearbeiten";
		stNeueMahlzeit = "Neue Mahlzeit anlegen";
		stMahlzeitBearbeiten = "Mahlzeit bearbeiten";
		stGerichtAusMahlzeit = "Selektiertes Gericht aus Mahlzeit entfernen";
		stKategorieLoeschen = "Selektierte Kategorie wird gelöscht";
		stNeueKategorie = "Neue Kategorie anlegen";
		stKategorieBearbeiten = "selektierte Kategorie bearbeiten";
		stGerichtAusKategorie = "Selektiertes Gericht aus Kategorie entfernen";

		stWarnungen = "Warnungen";
		stEinkauf = "Einkauf";
		stKategorie = "Kategorie";
		stZutaten = "Zutaten";
		stVerfuegbareOrte = "verfügbare Einkaufsorte bei gesetztem Einkauf";
		stAbteilungen = "Abteilungen";
		stMahlzeit = "Mahlzeit";
		stAlle = "alle";

		stHaltbarkeit = "Haltbarkeit bis zur Zubereitung";

		stFilterZufall = "Filter auf Zufallsgericht anwenden";
		stNachEinkauf = "nach Einkauf";
		stNachOeffnung = "nach Öffnung";

		stTestlizenzBisDatum = "Testlizenz bis ... Datum";

		stLizenzEingeben = "Seriennummer eingeben";
		stRegistrierteEmail = "Registrierte eMail";
		stTestlizenz = "Testlizenz";

		// Überschriften
		stSeriennummer = "Seriennummer";
		stEMail = "eMail";
		stKlickenOffen = "Klicken, um länger offen zu lassen";
		stSchliesstIn = "Schließt in";
		stSekunden = "Sekunden";
		stMehr = "mehr...";
		stLaden = "Laden";
		// The two halves end and begin with a quote mark, so a name placed between them appears
		// quoted, e.g. Salz gives: Soll 'Salz' endgültig gelöscht werden?
		stLoeschFrage1 = "Soll '";
		stLoeschFrage2 = "' endgültig gelöscht werden?";
		stBeDoSpeicherstaende = "Muster-Speicherstände";
		stDateinameEingeben = "Bitte geben Sie einen Dateinamen ein.";
		stFilter = "Filter -";
		stAenderungenSpeichern = "Änderungen speichern?";
		stFehler = "Fehler";
		stAbbrechen = "Abbrechen";

		stSpalteDatum = "Datum";
		stSpalteEinheit = "Einheit";
		stSpalteGericht = "Gericht";
		stSpalteMahlzeit = "Mahlzeit";
		stSpalteMahlzeitDruck = "beim Druck gefilterte Mahlzeit";
		stSpalteMenge = "Menge";
		stSpaltePersonenanzahl = "Personenanzahl";
		stSpalteZutat = "Zutat";
		stSpalteArtikel = "Artikel";
		// Unlike the plain column headers above, these six headers are wrapped in HTML tags.
		stSpalteAnfangsDatum = "<HTML>Anfangsdatum</HTML>";
		stSpalteEndDatum = "<HTML>Enddatum</HTML>";
		stSpalteWiederholung = "<HTML>Wiederholung</HTML>";
		stSpalteAnwendung = "<HTML>Gerichte im Zeitraum verwenden</HTML>";
		stSpalteAusnahme = "<HTML>Ausnahme</HTML>";
		stSpalteAktiv = "<HTML>Aktiv</HTML>";

		// The trailing space keeps this word apart from whatever text follows it.
		stAlleTageWochen = "alle ";
		stWochenAm = "Wochen am";
		stTage = "Tage";
		stWochen = "Wochen";
		stMonate = "Monate";
		stJahre = "Jahre";
		// Forward and back are arrow symbols rather than words, so they read the same in any
		// language.
		stVor = ">>";
		stRueck = "<<";
		stGleichzeichen = "=";
		stName = "Name";
		stAktionszeitraum = "Essensplan von";

		stInfoTab = "Info";
		stMessageTab = "Nachrichten";
		stFreieVersion = "Kostenlose Version";
		stTestlizenzBis = "Testlizenz bis ";
		// Part 1 ends with a space and part 2 begins with one, so a number fits between them, e.g.
		// 5 gives: Die Testlizenz läuft in 5 Tagen aus.
		stTestkeyLaeuftAus1 = "Die Testlizenz läuft in ";
		stTestkeyLaeuftAus2 = " Tagen aus.";
		stInfoUeberschrift = "Neues von my iChef:";

		stJa = "Ja";
		stNein = "Nein";
		stImmer = "immer";
		stNie = "nie";

		// The English option is spelled in English, not German, in this German text set.
		stSpracheDeutsch = "deutsch";
		stSpracheEnglisch = "english";

		stVersion = "Version 1.1";
		stFirma = "Muster Software";
		// The HTML form wraps the web address in an anchor styled with no underline and black
		// text; the next line holds the same address as plain text for places that do not render
		// markup.
		stURLhtml = "<html> <a href=\"http://www.kochplan.example\" style=\"text-decoration:none; Color:black\"> www.kochplan.example</a> </html>";
		stURL = "www.kochplan.example";
		stKontakt = "kontakt@kochplan.example";
		stBettina = "Beispiel, Anna";
		stDomenik = "Beispiel, Max";
		stUrheber = "Dieses Programm unterliegt dem Urheberrecht.";
		stLizenznutzung1 = "Der Lizenzschlüssel / die Seriennummer";
		stLizenznutzung2 = "darf nicht an Dritte weitergeben werden.";

		// Drucktext
		stDruckEinkauf = "Einkaufszettel für ";
		stDruckEssen = "Essensplan ab ";
		// Built by joining stFirma and stURL with slash separators, so both must be assigned
		// before this line; moving it above them would join their earlier values instead.
		stDruckFussnote = "erstellt von my iChef / " + stFirma + " / " + stURL;
		stInternetFehler = "Programm kann nicht gestartet werden. \nBitte stellen Sie zuerst eine Internetverbindung her.";
		stInternetFehlerTitel = "Fehler";
		stLetzterFehler = "Letzter angezeigter Fehler";
		// Unlike stURL, this is a full address with scheme and path, and the path carries the
		// language code de.
		stAktuellesURL = "https://news.kochplan.example/de/aktuelles/";

		// Texte für Infotabelle oben
		stTabObenTagesAuswahl = "Tagesauswahl";
		stTabObenDrucken = "Drucken";
		stTabObenWarnung = "unnötiger Einkauf";

		// dialog texte zum umbenennen
		stUmbenennenTitel = "Umbenennen";
		stUmbenennen = "Umbenennen";
		stNeuAnlegen = "Neu anlegen";
		// Each question offers the same two choices, rename or create new, and the button texts
		// are the two lines just above.
		stZutatUmbenennen = "Wollen Sie die Zutat umbenennen oder eine neue Zutat anlegen?";
		stNonFoodUmbenennen = "Wollen Sie den Drogerieartikel umbenennen oder einen neuen Drogerieartikel anlegen?";
		stGerichtUmbenennen = "Wollen Sie das Gericht umbenennen oder ein neues Gericht anlegen?";
		stKategorieUmbenennen = "Wollen Sie die Kategorie umbenennen oder eine neue Kategorie anlegen?";
		stEssenstypUmbenennen = "Wollen Sie die Mahlzeit umbenennen oder eine neue Mahlzeit anlegen?";
		stEinkaufsortUmbenennen = "Wollen Sie den Einkaufsort umbenennen oder einen neuen Einkaufsort anlegen?";
		stAbteilungUmbenennen = "Wollen Sie die Abteilung umbenennen oder eine neue Abteilung anlegen?";
		stMindesthaltbarkeit = "Mindesthaltbarkeit";
		stTageNachEinkauf = "Tage nach Einkauf";
		stTageNachOeffnung = "Tage nach Öffnung";
		stMasseinheitZutat = "Maßeinheit der Zutat";
		stMasseinheitEinkaufsliste = "Maßeinheit für den Einkaufszettel";
		stUmrechnungMasseinheiten = "Umrechnungen zwischen den Maßeinheiten";

		// masseinheiten
		stGramm = "g";
		stStueck = "Stk";
		stML = "ml";
		stPck = "Pck";

		// Beim Deaktivieren von checkboxen
		stFehlerCheckboxDeaktivierung = "Kann nicht deaktiviert werden!";

		// Tooltips zur Hinzufügen und Löschen von Subelementen
		stGerichtHinzu = "Gericht hinzufügen";
		stZutatHinzu = "Zutat hinzufügen";
		stZutatLoeschen = "Zutat löschen";
		stNonFoodHinzu = "Drogerieartikel hinzufügen";
		stKateHinzu = "Kategorie hinzufügen";
        // The capital L differs from stZutatLoeschen above, which uses lower case.
        stKateLoeschen = "Kategorie Löschen";
		stEssenstypHinzu = "Mahlzeit hinzufügen";
		stEinkaufsortHinzu = "Einkaufsort hinzufügen";
		// Plus and minus are bare symbols, so they look the same in every language.
		stPlus = "+";
		stMinus= "-";

		stKategorien = "Kategorien";
		stPersonengroesseFest = "Feste Personengröße";

		// =================================================================================================================
		// Programmtexte

		stTitelStart = "Muster Software - my iChef";

		stTitelZutatenFenster = "Zutaten";

		// Menu Programm
		// ===========================================================================
		stProgramm = "Programm";
		stDrucken = "Drucken...";
		stDruckenEinkauf = "Einkaufsliste";
		stDruckenEssen = "Essensplan";

		stSpeichern = "Speichern";
		stSpeichernUnter = "Speichern unter ...";
		stBeenden = "Beenden";

		// POPUPMENU
		stMenuBearbeitenNonFood = "Drogerieartikel Bearbeiten";
		stMenuBearbeitenZutat = "Zutat bearbeiten";
		stMenuBearbeitenGericht = "Gericht bearbeiten";
		stMenuBearbeitenKategorie = "Kategorie bearbeiten";
		stMenuBearbeitenEssenstyp = "Mahlzeit bearbeiten";
		stMenuLoeschenKategorie = "Kategorie löschen";
		stMenuLoeschenGerichtKategorie = "Gericht aus Kategorie löschen";
		stMenuLoeschenEssenstyp = "Mahlzeit löschen";
		stMenuLoeschenGerichtEssenstyp = "Gericht aus Mahlzeit löschen";
		stMenuLoeschenNonFood = "Drogerieartikel löschen";
		stMenuLoeschenZutat = "Zutat löschen";
		stMenuLoeschenGericht = "Gericht löschen";
		stMenuLoeschenEinkaufsort = "Einkaufsort löschen";

		stMenuNeueKategorie = "Kategorie";
		stMenuNeuerEssenstyp = "Mahlzeit";
		stMenuNeuerEinkaufsort = "Einkaufsort";
		stMenuNeuesGericht = "Gericht";
		stMenuNeueZutat = "Zutat";
		stMenuNeuNonFood = "Drogerieartikel";

		// Menu Hilfe
		// =========================================================================
		stTitelExtras = "?";
		stMenuHilfe = "Hilfe";
		// Has a space on both sides so it can stand between two names, e.g. an item and the group
		// it is removed from.
		stLoeschenAus = " aus ";
		stMenuEinstellungen = "Einstellungen";

		// Filter Menu
		stMenuFilter = "Filter - Gerichte";
		// The trailing space leaves room for the name of the tab the filter applies to.
		stMenuFilterSetzen = "Filter setzen für ";
		stMenuTabFilterGericht = "Gericht";
		stMenuTabFilterZutat = "Zutat";
		// The NonFood tab label stays in English, while elsewhere the same items are called
		// Drogerieartikel.
		stMenuTabFilterNonFood = "NonFood";

		// weitere Menupunkte
		stMenuGerichtHinzu = "Gericht hinzufügen";
		stMenuGerichtLoeschen = "Gericht entfernen";
		stMenuGerichteLoeschen = "Gerichte entfernen";
		stMenuEinkaufHinzu = "Einkauf hinzufügen";
		stMenuEinkaufLoeschen = "Einkauf entfernen";
        stMenuIdealeEinkaufstageErmittlen = "Optimale Einkaufstage ermitteln";
		stMenuZufallsgerichtErstellen = "Zufallsgericht hinzufügen";

		// Einstellungen

		stPersonenzahlDefault = "Personenzahl Standard";
		stSprachAuswahl = "Sprache";
		stSpeicherDauer = "Speicherdauer in Tagen";
		stSchriftgroesse = "Schriftgröße";

        // Weitere Einträge für die Regeln
        stKategorieName = "Name der Kategorie: ";
        stRegelnFuerKategorie = "Regeln für diese Kategorie";
        stRegelService = "Bei Fragen wenden Sie sich an unseren kostenlosen Regelservice: kontakt@kochplan.example";

        stNeu = "Neu...";
        stBearbeiten = "Bearbeiten";
        stLoeschen = "Löschen";
        stEntfernen = "Entfernen";

        stEssenstypName = "Name der Mahlzeit: ";
        stRegelnFuerEssenstyp = "Regeln für diese Mahlzeit";

        // The leading space lets this fragment follow the name of the new item.
        stVorauswahlZutatNonFood = " anlegen als...";
        stVorauswahlZutatNonFoodTitel = "Neues Einkaufsobjekt";

        stEssenstypAusblenden = "Mahlzeit ausblenden";
        stPersonenAusblenden = "Personenanzahl ausblenden";


        stRegeln = "Regeln";
        // The trailing space leaves room for text that follows.
        stRegelAktiveren = "Regel aktivieren ";
        stRegelAnwenden = "Regel anwenden:";
        stAusnahmeregel = "Ausnahmeregel";
        stRegelWiederholen = "Regel Wiederholen";
        stZeitraum = "Zeitraum";
        stBis = "bis";
        // Both repeat labels end in a colon and a space, so the interval or the day can follow on
        // the same line.
        stWiederholenAlle = "Wiederholen alle: ";
        stWiederholenAm = "Wiederholen am: ";
        stWochenTag = "Wochentag";
        stTagDesMonats = "Tag des Monats";
        stVon = "von";


         stFreieVersionTitel = "my iChef - Kostenlose Version aktiv";
         // Shown when the program switches to the free version; it asks for a valid licence to
         // restore the full features.
         stFreieVersionText = "Sie benutzen ab jetzt die kostenlose Version von my iChef. Wenn Sie Ihren Küchenchef wieder intelligent machen wollen, so geben Sie eine gültige Lizenz ein.";
         stAusblenden = "Ausblenden";

		// Keine Einträge in Zutaten, nonfood, ...
		stKeineEinträge = "Keine Einträge";


		// Standarddaten für die Auswahlmenüs.
		stDATENGericht = "";
		stDATENZutat = "";
		stDATENKategorie = "";
		stDATENEssenstyp = "";
		stDATENEinkauf = "";
		stDATENOrt = "";
		stDATENAbteilung = "Neue Abteilung";
		stDATENAllgemeineAbteilung = "Allgemein";
		// The general fallback names (Allgemein, Unbekannter Ort, Nicht zugeordnet) are German
		// words, so they show in German as long as this text set is active.
		stDATENAllgemeinerEinkaufsort = "Unbekannter Ort";
		stDATENAllgemeinerEssenstyp = "Nicht zugeordnet";

	}

}
