/*
 * Refreshes the application's views after data changes, reaching them through the static accessors
 * StartGui.getStartGui() and GerichteGui.getGerichteGui(). It keeps no state, and each static
 * method runs a fixed sequence of refresh calls for one kind of change.
 */
package EP.UTIL;

import EP.GUI.MAINTAB.GerichteGui;
import EP.GUI.StartGui;

public class UpdateGUI
{
	/**
	 * Aktualisieren der Gerichtgui
	 */
	public static void vUpdateGerichtAenderung(String stName)
	{
		// The changed name goes only to vListeErneuern, and every later view reloads in full.
		StartGui.getStartGui().getGf().vListeErneuern(stName);
		// Both trees are rebuilt with null for both arguments, as in
		// vUpdateGerichtKategorieMahlzeit.
		StartGui.getStartGui().gettKategorienClass().vAktualisiereKategorienBaum(null, null);
		StartGui.getStartGui().gettEssenstypenClass().vAktualisiereEssenstypBaum(null, null);
		StartGui.getStartGui().getTagesAuswahlTab().getTabelleModelTabObenTagesAuswahl().vTabelleAktualisieren();
		StartGui.getStartGui().getEssenstypGui().vAktualisieren();
		StartGui.getStartGui().gettEssenslisteClass().vEssenslisteAktualisieren();
	}

	/**
	 * Aktualisieren der Startgui und der Gerichtgui
	 */
	public static void vUpdateGerichtKategorieMahlzeit()
	{
		StartGui.getStartGui().gettKategorienClass().vAktualisiereKategorienBaum(null, null);
		StartGui.getStartGui().gettEssenstypenClass().vAktualisiereEssenstypBaum(null, null);
		// Unlike vUpdateGerichtAenderung, this method also reloads the GerichteGui tables and the
		// KategorieGui view.
		GerichteGui.getGerichteGui().gettTabelleModelKategorien().vTabelleAktualisieren();
		GerichteGui.getGerichteGui().gettTabelleModelEssenstypen().vTabelleAktualisieren();
		StartGui.getStartGui().getTagesAuswahlTab().getTabelleModelTabObenTagesAuswahl().vTabelleAktualisieren();
		StartGui.getStartGui().gettEssenslisteClass().vEssenslisteAktualisieren();
		StartGui.getStartGui().getEssenstypGui().vAktualisieren();
		StartGui.getStartGui().getKategorieGui().vAktualisieren();
	}

	/**
	 * Aktualisieren der Essensplan-, Einkauf- und Startgui
	 * 
	 * @param boEinkaufsFehlerAnzeigen wird an die Kalenderaktualisierung weitergegeben
	 */
	public static void vUpdateGerichtEssensplan(boolean boEinkaufsFehlerAnzeigen)
	{
		StartGui.getStartGui().gettEssenslisteClass().vEssenslisteAktualisieren();
		StartGui.getStartGui().getTagesAuswahlTab().getTabelleModelTabObenTagesAuswahl().vTabelleAktualisieren();
		// Only this call receives the flag.
		StartGui.getStartGui().getKF().vAktualisiereKalender(boEinkaufsFehlerAnzeigen);
		StartGui.getStartGui().getStartseiteTab().gettTabelleModelEinkauf().vAktualisiereTabelle();
	}
}
