/*
 * Holds shared constants as public static final fields: a version string and build flag, file and
 * key names, small integer settings, a colour, image paths under ./images/ and several groups of
 * integer codes; it has no methods or mutable state.
 */
package EP.UTIL;

import java.awt.Color;

	public class Konstanten
	{
		//Versionsname und Build bestimmen
		public static final String stVersionsnummer = "1.1";
		public static final boolean boBuild = true;
		
		//Dateinnamen
		public static final String stDatei = "db.dat";
		public static final String stEintellungen = "Settings.conf";
		
		// weitere Strings
		public static final String stPreferencesNode = "bedo my ichef";
    	public static final String stPreferencesKeyByteArray = "serial";
    	public static final String stPreferencesMailString = "mail";
    	
    	//int
    	public static final int iTestMonate = 9;
    	public static final int iNeuigkeitsTage = 7;
    	public static final int iTxtGroesse = 6;
    	
    	/**
    	 * Unlike the other fields, this one is not a compile-time constant, so readers fetch it at
    	 * run time; it refers to the shared immutable java.awt.Color.ORANGE instance.
    	 */
    	public static final  Color tFehlerFarbe = Color.ORANGE ;
    	
    	//Dateinamen
    	public static final String stIconGericht = "./images/"+ "GerichtKlein.png";
    	public static final String stIconZutat  = "./images/"+ "ZutatKlein.png";
    	public static final String stIconNonFood = "./images/"+ "NonFoodKlein.png";
    	public static final String stIconKategorie = "./images/"+ "KategorieKlein.png";
    	public static final String stIconEssenstyp = "./images/"+ "EssenstypKlein.png";
    	
    	public static final String stIconEinkaufsort = "./images/"+ "EinkaufsortKlein.png";
    	public static final String stIconAbteilung = "./images/"+ "AbteilungKlein.png";
    	
    	public static final String stIconFehler = "./images/"+ "FehlerKlein.png";
    	public static final String stIconWarnung = "./images/"+ "WarnungKlein.png";
    	
    	
    	
    	public static final String stIconBeDoSolutions = "./images/"+ "BeDoSolutionsIcon.png";
    	public static final String stLogoBeDoSolutions = "./images/"+ "BeDoSolutionsLogo.png";
    	public static final String stIconBeDoSolutionsBig = "./images/"+ "BeDoSolutionsBig.png";
    	public static final String stIconEinstellungen = "./images/"+ "Einstellungen.png";
    	
    	public static final String stIconDrucken = "./images/"+ "Drucken.png";
    	public static final String stIconDruckenGross = "./images/"+ "DruckenGross.png";
    	public static final String stIconLaden = "./images/"+ "Laden.png";
    	public static final String stIconSpeichern = "./images/"+ "Speichern.png";
    	public static final String stIconUnDo = "./images/"+ "UnDo.png";
    	public static final String stIconReDo = "./images/"+ "ReDo.png";
    	public static final String stIconZufall64 = "./images/"+ "Zufall64.png";
    	public static final String stIconOptimEinkauf = "./images/"+ "OptimalerEinkauf.png";
    	public static final String stIconOptimEinkauf64 = "./images/"+ "OptimalerEinkauf64.png";
    	public static final String stIconOptimEinkaufNein64 = "./images/"+ "OptimalerEinkaufNein64.png";
    	
    	public static final String stIconEinkauf = "./images/"+ "Einkauf.png";
    	public static final String stIconEssen = "./images/"+ "Essen.png";
    	
    	
    	
    	// Suchergebnis und Datentypen
    	public static final int iKeinEintragGefunden = 0;
    	public static final int iEintragGefunden = 1;
    	
    	/**
    	 * The type codes run from 1 to 16 without gaps or duplicates, and none of them is 0.
    	 */
    	public static final int iGericht = 1;
    	public static final int iZutat = 2;
    	public static final int iZutatInGericht = 3;
    	public static final int iEinkaufsliste = 4;
    	public static final int iGerichtAufEP= 5;
    	public static final int iNonFood = 6;
    	public static final int iKategorie = 7;
    	public static final int iGerichtInKategorie = 8;
    	public static final int iEssenstyp = 9;
    	public static final int iGerichtInEssenstyp = 10;
    	public static final int iRegelInKategorie = 11;
    	public static final int iRegelInEssenstyp = 12;
    	public static final int iKategorieInGericht = 13;
    	public static final int iEssenstypInGericht = 14;
    	public static final int iEinkaufsort = 15;
    	public static final int iZutatAufEinkaufsliste = 16;
    	
    	
    	
    	// Variablennamen
    	public static final int iKeinGericht = 0;
    	public static final int iEinGericht = 1;
    	public static final int iVieleGerichte = 2;
    	
    	public static final int iVormonat = 0;
    	public static final int iAktuellerMonat = 1;
    	public static final int iNachmonat = 2;
    	
    	public static final int iInaktiv = 0;
    	public static final int iVergangen = 1;
    	public static final int iAktiv = 2;
    	
    	public static final int iDeutsch = 0;
    	public static final int iEnglisch = 1;
    	public static final int iKeineSprache= 2;
    	
    	public static final int iAngelegt = 0;
    	public static final int iGeändert = 1;
    	public static final int iGelöscht = 2;
    	
    	/**
    	 * These ordinals start at zero, so iFuenfter is 4 and fits an array of five elements.
    	 */
    	public static final int iErster = 0;
    	public static final int iZweiter= 1;
    	public static final int iDritter= 2;
    	public static final int iVierter= 3;
    	public static final int iFuenfter= 4;
    	
	
}
