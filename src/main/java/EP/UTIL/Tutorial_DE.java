/*
 * Supplies the German texts for the tutorial hints, tool tips and help dialogs by filling fields
 * declared in Tutorial inside the constructor. Nothing is computed except string concatenation:
 * five video-link fragments are built first, and several help texts append one of them just before
 * their closing html tag. The help and tool-tip strings are wrapped in html tags, so they are
 * meant for a component that renders markup such as br, p, small and b. Constructing the object is
 * the only step needed to get the full set of texts.
 */
package EP.UTIL;

/**
 * Declares no fields or methods of its own. Its whole effect is the values the constructor stores
 * in inherited fields, which callers read through the Tutorial type.
 */
public class Tutorial_DE extends Tutorial
{

    /**
     * The order of assignments matters. Each concatenation below copies the current value of a
     * video-link field at the moment it runs. Those fields must therefore be set before any help
     * text that embeds them. If a link assignment moved below its use, the help text would keep
     * the older value, or the literal text null if the field was still unset.
     */
    public Tutorial_DE()
    {
        // Each link fragment opens a new paragraph with p and wraps the label "Video-Tutorial" in
        // an anchor. It never closes the paragraph and relies on the embedding text adding its
        // html end tag right after it. This introduction link is embedded by stEinkaufAnpassen and
        // stStart.
        stTutorialVideoEinfuehrung = "<p> <a href=\"http://www.mealplanner.example/de/tutorial/\">"
                + "Video-Tutorial" + "</a>";
    
        // Shopping-place link, embedded by stEinkaufsort, stAbteilung and stEinkaufErweitern.
        stTutorialVideoEinkaufsort = "<p> <a href=\"http://www.mealplanner.example/de/tutorial/\">"
                + "Video-Tutorial" + "</a>";
        
        // Category link, embedded by stGerichtNeueKategorie, stKategorie and the three
        // stKategorieRegel texts.
        stTutorialVideoKategorie = "<p> <a href=\"http://www.mealplanner.example/de/tutorial/w\">"
                + "Video-Tutorial" + "</a>";

        // Meal link, embedded by stGerichtNeueMahlzeit, stMahlzeit, stMahlzeitRegel and
        // stMahlzeitTäglicherBedarf.
        stTutorialVideoMahlzeit = "<p> <a href=\"http://www.mealplanner.example/de/tutorial/\">"
                + "Video-Tutorial" + "</a>";

        // Ingredient link, embedded by stGerichtNeueZutat, stZutatHaltbarkeit and
        // stEinkaufAufaddiert.
        stTutorialVideoZutat = "<p> <a href=\"http://www.mealplanner.example/de/tutorial/\">"
                + "Video-Tutorial" + "</a>";

        // The caption ("Did you know...?") and the opt-out label ("don't show again") for the
        // hints. Unlike the help texts they carry no html markup, so they are plain text.
        stSchonGewusst = "Schon gewusst...?";
        stNichtMehrAnzeigen = "nicht mehr anzeigen";

        // Tool tips for the load, save, undo, redo and menu actions. The br tag breaks a tool tip
        // onto two lines, and small shows the German gloss under the English word UnDo or ReDo.
        stToolTipLaden = "<HTML>Datenbank<br />laden</HTML>";
        stToolTipSpeichern = "<HTML>Speichern</HTML>";
        stToolTipUnDo = "<HTML>UnDo<br /><small>Rückgängig</small></HTML>";
        stToolTipReDo = "<HTML>ReDo<br/><small>Wiederherstellen</small></HTML>";
        stToolTipMenu = "<HTML>Menu</HTML>";
        
        // Tool tips for the planning actions. They cover setting or deleting purchases for the
        // selected days, setting or deleting random dishes for the chosen period, printing the
        // shopping list with the meal plan, and the number of people eating on the selected day.
        stToolTipOptimaleEinkaeufeSetzen = "<HTML>Einkauf für selektierte<br /> Tage setzen</HTML>";
        stToolTipOptimaleEinkaeufeLoeschen = "<html>Einkäufe für selektierte<br />Tage löschen</html>";
        stToolTipZufallsgerichteSetzen = "<HTML>Zufallsgerichte für gewählten <br />Zeitraum setzen</HTML>";
        stToolTipZufallsgerichteLoeschen = "<html>Gerichte für gewählten<br />Zeitraum löschen</html>";
        stToolTipDruckenEinkaufEssen = "<HTML>Einkaufsliste und Essensplan<br /> drucken</HTML>";
        stToolTipPersonenanzahl = "<HTML>Anzahl Personen, die am<br />selektieren Tag mitessen</HTML>";

        // Explains a dish meant for a fixed number of people. The small print gives the cake
        // example: for more people, two cakes must be baked rather than one scaled cake.
        stToolTipFestPersonenanzahl = "<HTML>Das Gericht ist für eine feste <br />Personenanzahl vorgesehen.<br />"
                + "<small>z.B. Kuchen. Bei mehr Personen müssen 2 gebacken werden.</small></HTML>";
        // Tool tips for the rule editor: the repeat interval, then the two application modes.
        // "immer" means only dishes of this category are used, and "nie" means they are not used.
        stToolTipWiederholung = "<HTML>Abstand in dem der <br />gewählte Zeitraum  wiederholt wird.</HTML>";
        stToolTipAnwendung = "<HTML><b>immer:</b> Nur Gerichte dieser Kategorie verwenden."
                + "<br /><b>nie:</b> Gerichte dieser Kategorie nicht verwenden.</HTML>";
        // An exception rule takes precedence over all other rules. The example is a holiday that
        // falls on a fish Friday, where the holiday roast should still be made.
        stToolTipAusnahme = "<HTML>Regel soll vor allen anderen Regeln gelten."
                + "<br /><small>Ein Feiertag fällt auf einen Freitag an dem es Fisch gibt,"
                + "<br /> aber es soll der Feiertagsbraten gemacht werden.</small></HTML>";
        // Single-line tool tips for the rule's active flag and for the meals the rule applies to.
        stToolTipAktiv = "<HTML>Besagt, ob die Regel gültig ist (aktiv)</HTML>";
        stToolTipMahlzeit = "<HTML>Besagt, auf welche Mahlzeiten sich die Regel bezieht.</HTML>";

        // Text for the case in which every ingredient's shelf life is 0. It warns that dishes
        // could then only be cooked on the shopping day, and asks the user to adjust the shelf
        // lives so the random generator works.
        stHaltbarkeiten
                = "<html>"
                + "Die Haltbarkeiten Ihrer Zutaten sind alle auf 0. Das bedeutet, dass Ihre Gericht nur am Einkaufstag gekocht werden können."
                + "<p>Soll das so sein?"
                + "<p>Wenn nicht, passen Sie bitte die Haltbarkeiten Ihrer Zutaten an, damit die Zufallsfunktion korrekt arbeitet."
                + "</html>";

        // Help for entering a dish. It tells the user to enter the recipe as written for its own
        // number of persons, because the quantity is adjusted later when the dish is placed in the
        // calendar with the desired number of persons.
        stGericht
                = "<html>"
                + "Tragen Sie hier ruhig Ihr Rezept ein wie in Ihrem Buch, auch wenn die Personenanzahl"
                + " nicht mit Ihrer üblichen Personenanzahl übereinstimmt.<p>"
                + "Wenn Sie das Gericht im Kalender später einplanen, können Sie dort"
                + " die gewünschte Personenanzahl einstellen.<p>"
                + "My iChef ermittelt dann automatisch die benötigte Menge der Zutaten."
                + "<p>Unter Einstellungen können Sie auch angeben, wie viele Personen für gewöhnlich mitessen."
                + "</html>";

        // This reminder and the two that follow share one pattern. Each asks the user to complete
        // a newly created ingredient, meal or category under its own tab, then adds the matching
        // video link.
        stGerichtNeueZutat
                = "<html>"
                + "Denken Sie daran, Ihre neu erstellte Zutat nachher noch unter \"Zutat\" zu vervollständigen.<p>"
                + "My iChef benötigt diese Daten für die Generierung Ihres Essensplans."
                + stTutorialVideoZutat
                + "</html>";

        stGerichtNeueMahlzeit
                = "<html>"
                + "Denken Sie daran, Ihre neu erstellte Mahlzeit nachher noch unter \"Mahlzeit\" zu vervollständigen.<p>"
                + "My iChef benötigt diese Daten für die Generierung Ihres Essensplans."
                + stTutorialVideoMahlzeit
                + "</html>";

        stGerichtNeueKategorie
                = "<html>"
                + "Denken Sie daran, Ihre neu erstellte Kategorie nachher noch unter \"Kategorie\" zu vervollständigen.<p>"
                + "My iChef benötigt diese Daten für die Generierung Ihres Essensplans."
                + stTutorialVideoKategorie
                + "</html>";

        // Distinguishes shelf life after purchase, which lets dishes be placed so nothing spoils,
        // from shelf life after opening, which lets leftovers be planned into another dish.
        // Estimates are suggested at first, to be refined over time.
        stZutatHaltbarkeit
                = "<html>"
                + "Die angegebenen Haltbarkeiten Ihrer Zutaten beeinflussen die Essensplan-Generierung."
                + "<p>Die Mindesthaltbarkeit nach Einkauf gibt an, wie lange die Zutat bei Ihnen nach dem Einkauf"
                + " sicher gelagert werden kann, ohne zu verderben. My iChef achtet dann darauf, dass die Gerichte"
                + " im Essensplan so gesetzt werden, dass Sie keine Zutaten wegwerfen müssen."
                + "<p>Die Mindesthaltbarkeit nach Öffnung gibt an, wie lange Sie eine angebrochene Zutat lagern können,"
                + " bevor sie verdorben ist. My iChef kann diese dann für ein weiteres Gericht in diesem Zeitrahmen verplanen."
                + " Werfen Sie übrig gebliebenes also nicht weg."
                + "<p>Wenn Sie sich unsicher sind, geben Sie am Anfang Schätzwerte an, die Sie dann"
                + " im Laufe der Zeit noch anpassen können."
                + stTutorialVideoZutat
                + "</html>";

        // Meals can repeat daily or at longer intervals, such as a weekly cake or a
        // Monday-to-Friday school snack, and each needs a matching rule.
        stMahlzeit
                = "<html>"
                + "Erstellen Sie einen Eintrag für jede Mahlzeit, die Sie mit my iChef planen wollen."
                + "<p>Dabei können Sie nicht nur sich täglich wiederholende Mahlzeiten planen, wie zum Beispiel Mittagessen."
                + " Sie können auch Mahlzeiten eintragen, die in größeren Abständen generiert werden sollen, wie zum"
                + " Beispiel ein wöchentlicher Kuchen oder das Schulvesper von Mo-Fr."
                + "<p>Erstellen Sie einfach eine passende Regel für Ihre Mahlzeit."
                + stTutorialVideoMahlzeit
                + "</html>";

        // Describes the rule model: a first valid period plus a repeat interval, with weekdays
        // selectable for weekly repetition. A daily meal uses today as the first period with a
        // 1-day repeat. A weekday-only meal uses a full week with a 1-week repeat and the chosen
        // weekdays selected.
        stMahlzeitRegel
                = "<html>"
                + "Sie müssen mindestens eine aktive Regel pro Mahlzeit erstellen, wenn Sie die Mahlzeit bei der Generierung Ihres Essensplans verwenden wollen."
                + "<p>Geben Sie dazu den ersten gültigen Zeitraum an, in dem Ihre Mahlzeit erstellt werden soll."
                + " Das kann ein Tag, mehrere Tage, Wochen oder auch länger sein. Für gewöhnlich wird in diesem Zeitraum"
                + " dann täglich ihre Mahlzeit generiert."
                + "<p>Danach legen Sie fest, in welchem Abstand dieser Erst-Zeitraum wiederholt werden soll."
                + " Dabei kann man bei wöchentlicher Wiederholung auch noch die speziellen Wochentage selektieren."
                + "<p>Für eine tägliche Mahlzeit wählt man also als Erst-Zeitraum das aktuelle Datum und legt dann die"
                + " Wiederholungsrate auf 1 Tag fest."
                + " Möchten Sie eine Mahlzeit nur an einem bestimmten Wochentag generieren lassen, so geben Sie als"
                + " Erst-Zeitraum eine volle Woche an und legen die Wiederholung auf 1 Woche fest."
                + " Selektieren Sie dann die gewünschten Wochentage."
                + stTutorialVideoMahlzeit
                + "</html>";

        // Suggests a meal for regular daily needs such as drinks, whose dish lists the daily
        // amounts as ingredients so they land on the shopping list automatically.
        stMahlzeitTäglicherBedarf
                = "<html>"
                + "Sie können auch eine Mahlzeit für Ihren regelmäßigen Bedarf erstellen,"
                + " zum Beispiel für Getränke."
                + "<p>Erstellen Sie dann ein Gericht für diese Mahlzeit, in dem Sie Ihren Tagesbedarf als Zutaten"
                + " hinzufügen. Wenn Sie dann eine passende Regel für diese Mahlzeit erstellen, plant My iChef"
                + " Ihren Bedarf ein und setzt ihn automatisch auf die Einkaufsliste."
                + stTutorialVideoMahlzeit
                + "</html>";

        // Categories group dishes across meals, for example by effort, fish, meat, vegetarian,
        // holidays or seasonal vegetables, and rules control when they apply.
        stKategorie
                = "<html>"
                + "In Kategorien können Sie Ihre Gerichte nach Themen sortieren, auch Mahlzeit übergreifend."
                + "<p>Sie könnten zum Beispiel Ihre Gerichte nach Aufwand, Fisch, Fleisch oder Vegetarisch sortieren."
                + " Erstellen Sie auch Kategorien für Ihre Feiertagsessen. Oder"
                + " erstellen Sie Kategorien für Gerichte mit saisonalem Gemüse."
                + "<p>Über Regeln können Sie dann festlegen, wann die Gerichte"
                + " in Ihrer Kategorie verwendet werden sollen, und wann nicht."
                + stTutorialVideoKategorie
                + "</html>";

        // At least one active rule per category is required. Rules either force use, as in fish
        // every Friday, or forbid it, as in no fish Saturday to Thursday. In periods without a
        // rule the category may or may not be chosen.
        stKategorieRegel1
                = "<html>"
                + "Sie müssen mindestens eine aktive Regel pro Kategorie erstellen, wenn Sie die Kategorie bei der Generierung Ihres Essensplans verwenden wollen."
                + "<p>Es gibt zwei Arten von Regeln:"
                + "<br>Regeln, die definieren, wann die Gerichte in der Kategorie auf jeden Fall benutzt werden müssen."
                + " Zum Beispiel Freitags immer Fisch."
                + "<br>Regeln, die definieren, wann die Gerichte in der Kategorie auf keinen Fall benutzt werden dürfen."
                + " Zum Beispiel Sa-Do nie Fisch."
                + "<p>Oftmals werden beide Regelarten benötigt."
                + "<p>In den Zeiträumen, für die keine Regel definiert wurde,"
                + " darf my iChef die Gerichte für die Essensplanung verwenden,"
                + " es kann aber auch passieren, dass er kein Gericht aus der"
                + " Kategorie wählt."
                + stTutorialVideoKategorie
                + "</html>";

        // Repeats the first-period and repeat-interval model for categories. For seasonal dishes,
        // the rule covers the period when they cannot be cooked, repeats every 1 year and uses the
        // NIE (never) mode.
        stKategorieRegel2
                = "<html>"
                + "Geben Sie bei der Regelerstellung den ersten gültigen Zeitraum an, in dem die Regel für die Kategorie gelten soll."
                + "<p>Das kann ein Tag, mehrere Tage, Wochen oder auch länger sein. Für gewöhnlich wird in diesem Zeitraum"
                + " dann die Regel täglich für die angegebene Kategorie benutzt."
                + "<p>Danach legen Sie fest, in welchem Abstand dieser Erst-Zeitraum wiederholt werden soll."
                + " Dabei kann man bei wöchentlicher Wiederholung auch noch die speziellen Wochentage selektieren."
                + "<p>Für eine tägliche Wiederholung wählt man also als Erst-Zeitraum das aktuelle Datum und legt dann die"
                + " Wiederholungsrate auf 1 Tag fest."
                + "<p>Möchten Sie die Regel nur an einem bestimmten Wochentag benutzen lassen, so geben Sie als"
                + " Erst-Zeitraum eine volle Woche an und legen die Wiederholung auf 1 Woche fest."
                + " Selektieren Sie dann die gewünschten Wochentage."
                + "<p>Für saisonale Kategorien erstellen Sie eine Regel, die den Zeitraum umfasst,"
                + " bei dem die Gerichte NICHT gekocht werden können. Setzen Sie die Wiederholung auf"
                + " 1 Jahr und geben Sie an, dass die Kategorie NIE verwendet werden soll."
                + stTutorialVideoKategorie
                + "</html>";

        // Exception rules for special days override every other rule on those days. The text warns
        // against marking the complementary "never" rule as an exception, because it would then
        // disable all other rules for that whole period.
        stKategorieRegel3
                = "<html>"
                + "Sie können auch eine Kategorie für besondere Ereignisse wie zum"
                + " Beispiel Geburtstag oder einen Feiertag erstellen."
                + "<p>Erstellen Sie dann eine Regel für diese besonderen Tage, an denen die Kategorie gelten soll"
                + " und setzen Sie diese als Ausnahmeregel fest."
                + " In diesem Fall wird my iChef an diesem Tag alle anderen geltenden"
                + " Regeln ignorieren, und Ihre Ausnahmeregel bevorzugen."
                + "<p>Achtung: Wenn Sie eine Regel für den übrigen Zeitraum festlegen,"
                + " an denen die Gerichte aus der Kategorie NICHT gekocht werden dürfen,"
                + " setzen Sie diese Regel NICHT als Ausnahmeregel, da Sie sonst auch hier"
                + " alle anderen Regeln für diesen Zeitraum deaktivieren."
                + stTutorialVideoKategorie
                + "</html>";

        // One shopping place per shopping list, such as a shop, a market, or one per household
        // member to split the purchases.
        stEinkaufsort
                = "<html>"
                + "Erstellen Sie für jede benötigte Einkaufsliste einen Einkaufsort."
                + "<p>Das werden"
                + " normalerweise die Läden oder auch der Markt sein, die"
                + " Sie besuchen. Sie können aber auch einen Einkaufsort pro Einkäufer erstellen und somit Ihre Einkäufe"
                + " auf Ihre Haushaltsmitglieder verteilen."
                + stTutorialVideoEinkaufsort
                + "</html>";

        // Departments sort the shopping list so that items shelved together also appear together
        // on the list.
        stAbteilung
                = "<html>"
                + "Über die Abteilung können Sie Ihre Einkaufsliste sortierter anzeigen lassen,"
                + " so dass beisammen stehende Artikel auch auf Ihrem Einkaufszettel beisammen stehen."
                + stTutorialVideoEinkaufsort
                + "</html>";

        // If a purchase falls on a day the needed shop is closed, the ingredient goes to a
        // separate list. Automatic planning instead skips the dish entirely.
        stAllgEinkaufsort
                = "<html>"
                + "Planen Sie einen Einkauf an einem Tag, an dem der für die"
                + " Zutaten benötigte Einkaufsort geschlossen ist, so setzt"
                + " my iChef die benötigte Zutat auf einen separaten Einkaufszettel."
                + "<p>Dies gibt Ihnen die Möglichkeit, die benötigte Zutat"
                + " woanders einzukaufen."
                + "<p>Lassen Sie Ihre Gerichte von my iChef planen, so wird der"
                + " geschlossene Einkaufsort berücksichtigt und das Gericht gar nicht eingeplant."
                + "</html>";

        // The generated shopping list only needs trimming for items already at home, either by
        // changing the amount or deleting the item, provided those stocks are still within their
        // shelf life.
        stEinkaufAnpassen
                = "<html>"
                + "Ihre Einkaufsliste wird von my iChef automatisch gefüllt,"
                + " wenn passende Gerichte im Kalender sind."
                + "<p>Sie müssen dann lediglich die generierte Einkaufsliste anpassen,"
                + " wenn Sie benötigte Zutaten bereits zuhause haben."
                + " Dafür können Sie entweder die Menge anpassen,"
                + " oder die Zutat ganz löschen."
                + " Denken Sie aber daran, dass Ihre vorrätigen Lebensmittel"
                + " noch haltbar sein müssen."
                + stTutorialVideoEinfuehrung
                + "</html>";

        // Notes that extra ingredients or drugstore items can be added to the shopping list by
        // hand.
        stEinkaufErweitern
                = "<html>"
                + "Sie können Ihrer Einkaufsliste auch weitere Zutaten oder Drogerieartikel hinzufügen."
                + stTutorialVideoEinkaufsort
                + "</html>";

        // Equal ingredients from different dishes are summed, and an opened remainder, such as
        // half a cucumber, is planned again if it keeps until its next use.
        stEinkaufAufaddiert
                = "<html>"
                + "Denken Sie daran, dass gleiche Zutaten aus unterschiedlichen Gerichten aufaddiert werden."
                + "<p>Ist eine angebrochene Zutat (z.B. eine halbe Salatgurke)"
                + " bis zur nächsten Verwendung haltbar, so wird auch der"
                + " angebrochene Rest verplant."
                + "<p>Werfen Sie diese also erst weg, wenn Sie sicher sind, dass sie nicht mehr benötigt werden."
                + stTutorialVideoZutat
                + "</html>";

        // Getting-started guide in five numbered steps: set purchases, set the planning period,
        // generate or drag dishes, adjust the meal plan before the shopping list, then print.
        stStart
                = "<html>"
                + "Erstellen Sie am Anfang Ihre wichtigsten Gerichte."
                + "<p>Danach können Sie mit Ihrer Essensplanung beginnen:"
                + "<p>1. Selektieren Sie Ihre(n) gewünschten Einkaufstag(e)"
                + " und setzen Sie einen Einkauf."
                + "<p>2. Legen Sie den Planungszeitraum für Ihre Gerichte fest."
                + "<p>3. Starten Sie entweder die Zufallsgenerierung oder"
                + " ziehen Sie die gewünschten Gerichte einfach in den Kalender."
                + "<p>4. Passen Sie erst den Essensplan und danach die Einkaufsliste an."
                + "<p>5. Sie können jetzt Ihren Essensplan und die dazugehörige Einkaufsliste ausdrucken."
                + stTutorialVideoEinfuehrung
                + " </html>";

        // Explains the "Ausblenden" button, which hides the suggestions so the field can be typed
        // into and new objects such as an ingredient or category can be created directly.
        stAusblenden

                = "<html>"
                + "Drücken Sie auf \"Ausblenden\", um selbst in das gewünschte Feld zu schreiben."
                + "<p>Sie können dann auch bei Bedarf hier direkt neue Objekte, wie Zutat, Kategorie, etc., erstellen."
                + "</html>";

        // The further a generated dish lies from the shopping day, the fewer fresh ingredients it
        // can use, so dishes with long-lasting ingredients are chosen.
        stZufallsgerichtEinkauf
                = "<html>"
                + "Je weiter ein generiertes Gericht vom Einkaufstag entfernt ist, desto weniger frische Zutaten können verwendet werden."
                + "<p>Es werden dann Gerichte mit lange haltbaren Zutaten gewählt."
                + "</html>";

        // With several shopping days in the period, all durable ingredients go into the first
        // purchase and later purchases hold only fresh ones.
        stVieleEinkäufe
                = "<html>"
                + "Befinden sich mehrere Einkaufstage in Ihrem Zeitraum für den Essensplan,"
                + " so werden alle haltbaren Zutaten beim ersten Einkauf eingeplant."
                + "<p>Die nachfolgenden Einkäufe enthalten nur noch frische Zutaten"
                + " und sind somit kleiner."
                + "</html>";

        // The generated meal plan can be adjusted by changing persons, dish, meal or date, or by
        // deleting a dish and running the generator again.
        stEssensplanAnpassen
                = "<html>"
                + "Ihr Essensplan wird von my iChef automatisch gefüllt, wenn Sie die Zufallsgenerierung aktivieren."
                + "<p>Sie müssen dann lediglich den generierten Essensplan anpassen."
                + "<p>Dafür können Sie die Personenanzahl, das Gericht, die Mahlzeit oder das Datum verändern."
                + "<p> Sie können auch das Gericht ganz löschen. Wenn Sie die Zufallsgenerierung erneut starten,"
                + " bekommen Sie hoffentlich ein passenderes Gericht ausgewählt."
                + "</html>";

        // Points to the settings, where the usual number of persons for the meal plan is set.
        stPersonenanzahlAendern
                = "<html>"
                + "In den Einstellungen können Sie festlegen, welche Personenanzahl normalerweise"
                + " für Ihren Essensplan verwendet werden soll."
                + "</html>";

        // Printing is made more readable by hiding unneeded columns and meals.
        stEssensplanFiltern
                = "<html>"
                + "Sie können Ihren Essensplan im Druck lesbarer machen, in dem Sie nicht benötigte Spalten und uninteressante Mahlzeiten ausblenden."
                + "</html>";

    }
}
