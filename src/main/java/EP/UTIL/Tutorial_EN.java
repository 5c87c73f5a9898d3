/*
 * Fills the text fields inherited from Tutorial with English wording, all inside the constructor,
 * so a new instance carries the whole English set. The fields are video-link fragments, short
 * labels, button and rule tooltips, and longer help texts. The help texts cover system messages,
 * dishes, ingredients, meals, categories, shopping centres, the shopping list, the start page,
 * free text, the calendar and the menu plan. Tooltips use HTML tags with <br /> breaks, and the
 * help texts use <html> with <p> paragraphs. Many help texts append a video fragment before their
 * closing tag, so the fragments are assigned first.
 */
package EP.UTIL;

/**
 * Tutorialtexte in englischer Sprache, die im Konstruktor
 * {@link #Tutorial_EN()} die Texte aus {@link Tutorial} setzen.
 */
public class Tutorial_EN extends Tutorial {
	/**
	 * Konstruktor, erzeugt eine englische Tutorialsammlung
	 */
	public Tutorial_EN() {
		/*
		 * Textbaustein
		 */
		stTutorialVideoEinfuehrung	= "<p> <a href=\"http://www.recipe-planner.example/en/tutorial/\">Video-Tutorial</a>";
		// Each fragment is a paragraph that opens with <p> and has no closing html tag, so it can
		// sit inside another text. stEinkaufsort, stAbteilung and stEinkaufErweitern append this
		// one before their own </html>. The strings are joined when they are assigned, not when
		// they are read. If these fragment lines moved below their users, those texts would take
		// in whatever the field held at that moment. The introduction fragment just above feeds
		// stEinkaufAnpassen and stStart, and stStart adds a space before </html>.
		stTutorialVideoEinkaufsort = "<p> <a href=\"http://www.recipe-planner.example/en/tutorial/\">Video-Tutorial</a>";
		// Appended to stGerichtNeueKategorie, stKategorie and the three rule texts
		// stKategorieRegel1 to stKategorieRegel3, so all five category texts end with this same
		// paragraph.
		stTutorialVideoKategorie = "<p> <a href=\"http://www.recipe-planner.example/en/tutorial/w\">Video-Tutorial</a>";
		// Appended to stGerichtNeueMahlzeit, stMahlzeit, stMahlzeitRegel and
		// stMahlzeitTäglicherBedarf. stAllgEinkaufsort and the calendar and menu-plan texts carry
		// no video paragraph at all.
		stTutorialVideoMahlzeit = "<p> <a href=\"http://www.recipe-planner.example/en/tutorial/\">Video-Tutorial</a>";
		// Appended to stGerichtNeueZutat, stZutatHaltbarkeit and stEinkaufAufaddiert, so the
		// ingredient link also closes the shopping-list text on summed ingredients. The value must
		// be in place before those three assignments run.
		stTutorialVideoZutat = "<p> <a href=\"http://www.recipe-planner.example/en/tutorial/\">Video-Tutorial</a>";

		/*
		 * Allgemein
		 */
		// Schon gewusst
		stSchonGewusst					= "Did you know...?";
		// Nicht mehr anzeigen
		stNichtMehrAnzeigen				= "do not show again";

		/*
		 * Tooltips für Buttons
		 */
		// Laden
		stToolTipLaden					= "<HTML>load<br />database</HTML>";
		// Speichern
		stToolTipSpeichern				= "<HTML>save</HTML>";
		// Undo
		stToolTipUnDo					= "<HTML>undo<br /></HTML>";
		// Redo
		stToolTipReDo					= "<HTML>redo<br/></HTML>";

		// Menü
		stToolTipMenu					= "<HTML>menu</HTML>";
		// Optimale Einkäufe setzen
		stToolTipOptimaleEinkaeufeSetzen = "<HTML>set purchase for<br /> selected days</HTML>";
		// Optimale Einkäufe löschen
		stToolTipOptimaleEinkaeufeLoeschen = "<html>delete purchases for<br />selected days</html>";
		// Zufallsgerichte setzen
		stToolTipZufallsgerichteSetzen	= "<HTML>generate random dishes for <br />chosen period of time</HTML>";
		// Zufallsgerichte löschen
		stToolTipZufallsgerichteLoeschen = "<html>delete dishes for <br />chosen period of time</html>";
		// Druckvorschau öffnen
		stToolTipDruckenEinkaufEssen	= "<HTML>print menu<br /> and shopping list</HTML>";

		// Personenanzahl
		stToolTipPersonenanzahl			= "<HTML>defines how many persons are going to eat<br />on the selected day</HTML>";
		// Festpersonenanzahl
		stToolTipFestPersonenanzahl		= "<HTML>the recipe can only be cooked for a fixed <br />number of persons,<br /><small>e.g. cakes. If it is needed for more persons, you must bake two cakes instead of 1,5 cakes.</small></HTML>";

		/*
		 * Tooltips für Kategorien, Mahlzeiten, Einkaufsorte, Freie Texte,
		 * Calendargui
		 */
		// Wiederholung
		stToolTipWiederholung			= "<HTML>the length of time that passes until <br />the chosen time period is repeated.</HTML>";
		// Immer anwenden
		stToolTipAnwendung				= "<HTML><b>always:</b> my iChef uses only recipes of this category.<br /><b>never:</b> my iChef must not use the recipes of this category.</HTML>";
		// Ausnahme
		stToolTipAusnahme				= "<HTML>this rule must be chosen over every other rule.<br /><small>If a holiday is on a Friday and usually Friday is fish day,<br /> my iChef should choose the holiday recipe over the fish recipe.</small></HTML>";
		// Aktiv
		stToolTipAktiv					= "<HTML>defines if the rule is currently used (active)</HTML>";
		// Mahlzeit
		stToolTipMahlzeit				= "<HTML>defines for which meals the rule is used</HTML>";

		/*
		 * Tutorials für Systemmeldungen
		 */
		// Haltbarkeiten nicht gesetzt
		stHaltbarkeiten					= "<html>The length of time for which your ingredients may be kept to cook is 0. That means that your recipes can only be cooked on purchase date.<p>Was that your intention?<p>Otherwise, please change the length of time for your ingredients, so that random dishes can be generated correctly.</html>";

		/*
		 * Tutorials für alle Objektgruppen
		 */
		// Gericht
		stGericht						= "<html>You can enter your recipe just as you find it in your book, even if the number of persons does not fit your regular number of persons.<p>If you plan your dish later on in the calendar, you can then set the necessary number of persons.<p>My iChef then automatically calculates the necessary amount of your ingredients.<p>You can also set the usual number of persons in the settings.</html>";
		// Neue Zutat zu neuem Gericht
		stGerichtNeueZutat				= "<html>Please remember to complete your new ingredient under \"ingredient\".<p>My iChef needs this data to generate your menu."
										+ stTutorialVideoZutat + "</html>";
		// Neue Mahlzeit zu neuem Gericht
		stGerichtNeueMahlzeit			= "<html>Please remember to complete your new meal under \"meal\".<p>My iChef needs this data to generate your menu."
										+ stTutorialVideoMahlzeit + "</html>";
		// Neue Kategorie zu neuem Gericht
		stGerichtNeueKategorie			= "<html>Please remember to complete your new category under \"category\".<p>My iChef needs this data to generate your menu."
										+ stTutorialVideoKategorie + "</html>";
		// Zutathaltbarkeit
		stZutatHaltbarkeit				= "<html>Your entered lengths of time for which your ingredients may be kept to cook influence the drawing up of your menu.<p>My iChef uses the length of time for which your ingredients may be kept to cook after purchase to ensure that your recipes are set in the menu, so that no ingredients must be thrown away.<p>My iChef uses the length of time for which your ingredients may be kept to cook after opening to plan the leftovers for another recipe in your menu. So don't throw away your leftovers.<p>If you are unsure which lengths of time to enter, enter an estimated value at first. You can change the values later on."
										+ stTutorialVideoZutat + "</html>";
		// Mahlzeit
		stMahlzeit						= "<html>Create a new entry for each meal that you want to plan with my iChef.<p>You can not only plan daily meals such as lunch, but also meals that are cooked with a bigger interval such as a weekly cake or the school sandwiches on week days.<p>You must simply create a rule for your meal."
										+ stTutorialVideoMahlzeit + "</html>";
		// Mahlzeit_Regel
		stMahlzeitRegel					= "<html>You must have at least one active rule for your meal, if you want the meal to be used for the random menu.<p>Enter the first valid time period in which your meal must be generated. You can choose one day, several days, weeks or even longer. Your meal will usually be generated on a daily basis during this period.<p>You must then set the interval between your first period and the following period. If you choose a weekly repetition, you can also select the specific days of the week.<p>If you want to create a daily meal, choose the current date as your time period and set the repetition to every day. If you want your meal to be created on a specific day of the week, choose a whole week as your time period and set the repetition to every week. Then select the right days."
										+ stTutorialVideoMahlzeit + "</html>";
		// Mahlzeit_täglicher Bedarf
		stMahlzeitTäglicherBedarf		= "<html>You can also create a meal for your daily needs, for example for beverages.<p>You must then create a recipe for this meal and add your daily needs as ingredients. If you create a rule for this meal, my iChef will plan your daily needs and automatically add it to your shopping list."
										+ stTutorialVideoMahlzeit + "</html>";
		// Kategorie
		stKategorie						= "<html>You can sort your recipes by using categories. This is independent of the meals.<p>For example you could create categories for the required time to cook, fish, meat or vegetarian. Create a category for your holiday meals as well. Or create categories for recipes with seasonal vegetables.<p>Use rules to define when the recipes of your meals shall be used."
										+ stTutorialVideoKategorie + "</html>";
		// Kategorie_Regel1
		stKategorieRegel1				= "<html>You must have at least one active rule for your category, if you want the category to be used for the random menu.<p>There are two kinds of rules:<br>Rules that define when the recipes of the category must be used. For example always fish on Fridays.<br>Rules that define when the recipes of the category must not be used. For example no fish from Sat to Thu.<p>You will often need both kinds of rules.<p>If there is a time period with no valid rule, my iChef may use the recipes of the category for the menu. But my iChef may also use recipes that are not in that category."
										+ stTutorialVideoKategorie + "</html>";
		// Kategorie_Regel2
		stKategorieRegel2				= "<html>To create a rule, enter the first valid time period in which your category must be used.<p>You can choose one day, several days, weeks or even longer. Your rule will usually be used on a daily basis during this period.<p>You must then set the interval between your first period and the following period. If you choose a weekly repetition, you can also select the specific days of the week.<p>If you want to use the rule daily, choose the current date as your time period and set the repetition to every day.<p> If you want your rule to be used on a specific day of the week, choose a whole week as your time period and set the repetition to every week. Then select the right days.<p>For seasonal categories you must create a rule for the rest of the year and set it as \"never\". Set the repetition to every year."
										+ stTutorialVideoKategorie + "</html>";
		// Kategorie_Regel3
		stKategorieRegel3				= "<html>You can also create a category for special occasions such as birthdays or holidays.<p>Create a rule for these special days and set it to \"always\" and as exception. In this case my iChef will ignore every other rule for these days and use only your exception rule.<p>Attention: If you define a rule for the rest of the year when your recipes must NOT be used, do NOT set this rule as an exception. Otherwise you will deactivate every other rule for this time period."
										+ stTutorialVideoKategorie + "</html>";
		// Einkaufsort
		stEinkaufsort					= "<html>For every separate shopping list you need you must create a shopping centre.<p>Normally that would be a real shopping centre or a market that you visit. But you could also create a shopping centre for every person who goes shopping. This way you can divide your purchases between your household members."
										+ stTutorialVideoEinkaufsort + "</html>";
		// Einkaufsort Abteilungen
		stAbteilung						= "<html>By using departments your shopping list is more readable and you can see all items that are at the same place in your shop together."
										+ stTutorialVideoEinkaufsort + "</html>";
		// Allgemein Einkaufsort
		stAllgEinkaufsort				= "<html>If you plan a purchase on a day when you shopping centre is closed, my iChef will put those ingredients on a separate shopping list.<p>This way you can still buy your ingredients in a different shop.<p>If you let my iChef plan your menu, my iChef will consider the closed shopping centre and therefore not use the dependent recipes.</html>";

		/*
		 * Einkaufsliste
		 */
		// Einkaufsliste anpassen
		stEinkaufAnpassen				= "<html>Your shopping list will be automatically filled by my iChef as soon as there are recipes in your calendar.<p>All you have to do is to adjust the generated shopping list if you already have ingredients at home. You can either change the amount of the ingredient or delete it. Please remember that your available ingredients must keep long enough until you need them to cook."
										+ stTutorialVideoEinfuehrung + "</html>";
		// Einkaufsliste erweitern
		stEinkaufErweitern				= "<html>You can also add more ingredients and drugstore items to your shopping list."
										+ stTutorialVideoEinkaufsort + "</html>";
		// Einkaufsliste aufaddiert
		stEinkaufAufaddiert				= "<html>Please keep in mind that the same ingredients of different recipes are summed up for your shopping list.<p>If your opened ingredient (for example half of a cucumber) keeps well until another cucumber is needed, the other half will be used.<p>So please do not throw it away, unless you are sure that you don't need it anymore."
										+ stTutorialVideoZutat + "</html>";
		
		/*
		 * Startseite
		 */
		// Start
		stStart							= "<html>At first you must create your most important recipes.<p>Then you can start planning your menu:<p>1. Select your purchase date(s) and set a purchase.<p>2. Set the time period of your menu.<p>3. Start the random dish generation or drag and drop your recipes on the calendar.<p>4. Adjust at first the generated menu and then the generated shopping list.<p>5. Now you can print out your menu and shopping list."
										+ stTutorialVideoEinfuehrung + " </html>";
		
		/*
		 * Freier Text
		 */
		// Ausblenden
		stAusblenden					= "<html>Press \"hide\" in order to write your own text into the field.<p>You can also create new objects such as ingredients, categories or meals.</html>";

		/*
		 * Calendar
		 */
		// Einkaufstab bei Zufallsgerichte
		stZufallsgerichtEinkauf			= "<html>The more days there are between a generated recipe and the purchase date, the less fresh can the ingredients of your recipe be.<p>My iChef will then choose recipes with ingredients that keep well for a longer time.</html>";
		// Viele Einkäufe bei Zufallsgerichte
		stVieleEinkäufe					= "<html>If there is more than one purchase date while generating random recipes for your menu, all ingredients that keep well for a long time will be put on the first shopping list.<p>The following purchases are only used to buy ingredients that do not keep well for long. You will need less time to shop for them.</html>";

		/*
		 * EssensplanGUI
		 */
		// Menu anpassen
		stEssensplanAnpassen			= "<html>Your menu will automatically be filled by my iChef as soon as you start the random generation.<p>All you have to do is adjust the menu as needed.<p>You can change the number of persons, the recipe, the meal or even the date.<p> You can also delete the recipe from the menu. If you then restart the random generation, my iChef will hopefully choose a more suitable recipe for you.</html>";
		// Menu Personenanzahl
		stPersonenanzahlAendern			= "<html>You can change the default number of persons for your household in the settings.</html>";
		// Menu Kopfzeilen
		stEssensplanFiltern				= "<html>You can make your menu print-out more readable by hiding unnecessary columns or meals.</html>";
	}
}
