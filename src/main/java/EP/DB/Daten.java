package EP.DB;

import EP.DATEN.Abteilung;
import EP.DATEN.AutomatischerEinkauf;
import EP.DATEN.Einkaufsliste;
import EP.DATEN.Einkaufsort;
import EP.DATEN.Essenstyp;
import EP.DATEN.Gericht;
import EP.DATEN.GerichtAufEssensliste;
import EP.DATEN.GerichtInEssenstyp;
import EP.DATEN.GerichtInKategorie;
import EP.DATEN.Kategorie;
import EP.DATEN.Mengenindikator;
import EP.DATEN.NonFood;
import EP.DATEN.NonFoodInAutoEinkauf;
import EP.DATEN.Regel;
import EP.DATEN.Zutat;
import EP.DATEN.ZutatAufEinkaufsliste;
import EP.DATEN.ZutatInGericht;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.GUI.NACHRICHTEN.Info;
import EP.Main;
import EP.UTIL.Hilfsmethoden;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.prefs.Preferences;

import javax.swing.JOptionPane;
import javax.xml.bind.DatatypeConverter;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.events.Characters;
import javax.xml.stream.events.XMLEvent;

/*Typindikatoren: 1 Gericht, 2 Zutat, 3 Zutat in Gericht, 4 Einkaufsliste, 5 Gericht auf Essensliste,
  6 Non-Food, 7 Kategorie, 8 Gericht in Kategorie, 9 Essenstyp, 10 Gericht in Essenstyp,
  11 Kategorieregeln, 12 Essenstypregeln, 13 Kategorien eines Gerichts, 14 Essenstypen eines Gerichts,
  15 Einkaufsort.*/
public class Daten {
	
	
	//Listenvariablen==============================================================
	private List<Gericht> tGerichteliste;
	/**
	 * Each Gericht is kept in the bucket matching getsKleinsteMindestHaltE(): 0 to 7 in their own
	 * list, every other value, including 32767 for none, in tMindesthaltRest. Changes go through
	 * vSetzeKleinsteMindesthalt so the Gericht moves with its value.
	 */
	private List<Gericht> tMindesthalt0;//Listen der Gerichte nach kleinster Mindesthaltbarkeit
	private List<Gericht> tMindesthalt1;//0 enspricht 0 Tage
	private List<Gericht> tMindesthalt2;
	private List<Gericht> tMindesthalt3;
	private List<Gericht> tMindesthalt4;
	private List<Gericht> tMindesthalt5;
	private List<Gericht> tMindesthalt6;
	private List<Gericht> tMindesthalt7;//7 entspricht 7 Tagen
	private List<Gericht> tMindesthaltRest;//Gerichte mit mehr als 7 Tagen oder ohne Mindesthaltbarkeitsangabe
	/**
	 * Sorted by name, ignoring case, and binary searched by iHoleListenIndex. tFuegeHinzu and the
	 * rename methods keep names from repeating across tZutatenliste and tNonFoodListe.
	 */
	private List<Zutat> tZutatenliste;
	private List<NonFood> tNonFoodListe;
	/**
	 * Grouped by Gericht name, and sorted by Zutat name inside each group.
	 */
	private List<ZutatInGericht> tZutatInGerichtListe;
	/**
	 * Sorted by date, with one purchase per date.
	 */
	private List<Einkaufsliste> tEinkaufslisteListe;
	/**
	 * Sorted ascending by date; several entries may share a date.
	 */
	private List<GerichtAufEssensliste> tGeplanteGerichteListe;
	private List<Kategorie> tKategorienliste;
	/**
	 * Grouped by Kategorie name, and sorted by Gericht name inside each group.
	 */
	private List<GerichtInKategorie> tGerichtInKategorieListe;
	private List<Essenstyp> tEssenstypliste;
	/**
	 * Grouped by Essenstyp name, and sorted by Gericht name inside each group.
	 */
	private List<GerichtInEssenstyp> tGerichtInEssenstypListe;
	/**
	 * Grouped by the name of the owning Kategorie.
	 */
	private List<Regel> tKategorieRegelliste;
	/**
	 * Grouped by the name of the owning Essenstyp.
	 */
	private List<Regel> tEssenstypRegelliste;
	private List<AutomatischerEinkauf> tAutomatischeEinkaufsliste;
	/**
	 * An entry here blocks deletion of the Zutat or NonFood with that name.
	 */
	private List<NonFoodInAutoEinkauf> tNonFoodInAutoEinkaufsliste;
	/**
	 * Sorted by name, ignoring case.
	 */
	private List<Einkaufsort> tEinkaufsortListe;
	//-------------------------------------------------------------------
	private List<String> tEssenslisteFilterEssenstypListe;//Alle Essenstypen, die beim Filtern der Essensliste ignoriert werden.
	/**
	 * Set only by boLadeEinstellungen, together with tFilter; both are null before that.
	 */
	private Einstellungen tEinstellungen;
	private Filter tFilter;//Verwaltet die Filtereinstellungen.
	//----------------------------------------------------------------------------
	private Aenderungsliste tRedo;//Listen für Undo/Redo
	private Aenderungsliste tUndo;
	//----------------------------------------------------------------------------
	private List<String[]> tNeuigkeitenListe;//Neuigkeiten: [Index][0] = Titel; [Index][1] = Datum
	//=============================================================================
	
	 
	 /*Konstruktor für die Klasse Daten.*/
	public Daten()
	 {//Erstelle alle nötigen Listen
		 tGerichteliste = new LinkedList<Gericht>();
		 tMindesthalt0 = new LinkedList<Gericht>();
		 tMindesthalt1 = new LinkedList<Gericht>();
		 tMindesthalt2 = new LinkedList<Gericht>();
		 tMindesthalt3 = new LinkedList<Gericht>();
		 tMindesthalt4 = new LinkedList<Gericht>();
		 tMindesthalt5 = new LinkedList<Gericht>();
		 tMindesthalt6 = new LinkedList<Gericht>();
		 tMindesthalt7 = new LinkedList<Gericht>();
		 tMindesthaltRest = new LinkedList<Gericht>();
		 tZutatenliste = new LinkedList<Zutat>();
		 tNonFoodListe = new LinkedList<NonFood>();
		 tZutatInGerichtListe = new LinkedList<ZutatInGericht>();
		 tEinkaufslisteListe = new LinkedList<Einkaufsliste>();
		 tGeplanteGerichteListe = new LinkedList<GerichtAufEssensliste>();
		 tKategorienliste = new LinkedList<Kategorie>();
		 tGerichtInKategorieListe = new LinkedList<GerichtInKategorie>();
		 tEssenstypliste = new LinkedList<Essenstyp>();
		 tGerichtInEssenstypListe = new LinkedList<GerichtInEssenstyp>();
		 tKategorieRegelliste = new LinkedList<Regel>();
		 tEssenstypRegelliste = new LinkedList<Regel>();
		 tAutomatischeEinkaufsliste = new LinkedList<AutomatischerEinkauf>();
		 tNonFoodInAutoEinkaufsliste = new LinkedList<NonFoodInAutoEinkauf>();
		 tEinkaufsortListe = new LinkedList<Einkaufsort>();
		 tEssenslisteFilterEssenstypListe = new LinkedList<String>();
		 
		 //Erstelle Listen für die Änderungen
		 tRedo = new Aenderungsliste(null);
		 // The redo list is created first because the undo list receives it.
		 tUndo = new Aenderungsliste(tRedo);
		 
		 // An ArrayList because boLadeNeuigkeiten inserts and reads entries by index.
		 tNeuigkeitenListe = new ArrayList<String[]>();
	 }
	
	
	 /*Löscht ein Gericht vom Essensplan an einem bestimmten Datum und setzt ggf. das
	    aktuellste Kochdatum des Gerichts neu.
	    Rückgabe: true, wenn Gericht entfernt wurde.*/
	 public boolean boLoescheGerichtVonEP(Date tDatum, String stEssenstyp, String stGericht)
	 {
		 boolean boReturn = false;
		 GerichtAufEssensliste tGerichtAufEP = null;
		 int[] tIndex = null;//tIndex[0] hält Return-Wert von iHoleListenIndex. tIndex[1] nur dessen Flag.
		 
		 tGerichtAufEP = tHoleGerichtAufEP(stGericht, stEssenstyp, tDatum);
		 if(tGerichtAufEP != null)
		 {
			tGeplanteGerichteListe.remove(tGerichtAufEP);
			boReturn = true;
		 }
		 
		 if(boReturn)
		 {	
			 if(tGerichtAufEP.gettGericht().gettAktuellstesKochdatum().equals(tDatum))
			 {//Das Gericht war zuletzt an dem gelöschten Tag eingetragen; Kochdatum aus den übrigen Einträgen neu setzen
				// tGeplanteGerichteListe is sorted ascending by date, so scanning from the end
				// finds the latest remaining entry of this Gericht. If none remains, the stored
				// cooking date is left unchanged.
				for(int i = tGeplanteGerichteListe.size() - 1; i >= 0; i--)
				{
					if(tGeplanteGerichteListe.get(i).gettGericht().getStName().equalsIgnoreCase(stGericht))
					{
						tGeplanteGerichteListe.get(i).gettGericht().settAktuellstesKochdatum(tGeplanteGerichteListe.get(i).gettDatum());
						break;
					}							
				}
			 }
		 }
		 
		 return boReturn;
	 }
	 
	 
	 /*Löscht ALLE Gerichte vom Essensplan an einem bestimmten Datum und setzt ggf. das
	    aktuellste Kochdatum der betroffenen Gerichte neu.
	    Rückgabe: immer true.*/
	 public boolean boLoescheGerichtVonEP(Date tDatum)
	 {
		 boolean boReturn = false;
		 List<GerichtAufEssensliste> tGerichtAufEP = null;
		 
		 tGerichtAufEP = tHoleGerichteAnDatum(tDatum);
		 // tHoleGerichteAnDatum returns a separate list, so it still holds the removed entries for
		 // the loop below.
		 tGeplanteGerichteListe.removeAll(tGerichtAufEP);
		 boReturn = true;
		 
		 if(boReturn)
		 {
			 for(int j = 0; j < tGerichtAufEP.size(); j++)
			 {
				 if(tGerichtAufEP.get(j).gettGericht().gettAktuellstesKochdatum().equals(tDatum))
				 {//Das Gericht war zuletzt an dem gelöschten Tag eingetragen; Kochdatum aus den übrigen Einträgen neu setzen
					for(int i = tGeplanteGerichteListe.size() - 1; i >= 0; i--)
					{
						if(tGeplanteGerichteListe.get(i).gettGericht().getStName().equalsIgnoreCase(tGerichtAufEP.get(j).gettGericht().getStName()))
						{
							tGeplanteGerichteListe.get(i).gettGericht().settAktuellstesKochdatum(tGeplanteGerichteListe.get(i).gettDatum());
							break;
						}							
					}
				 }
			 }
		 }
		 
		 return boReturn;
	 }
	
	 
	 //T1....T99: Methoden für Logik------------------------------------------------------------------------------------------
	 /*Löscht alle Einträge des Gerichts mit dem übergebenen Namen vom EP.*/
	 public void vLoescheGerichteAufEP(String stGericht)
	 {
		 Gericht tGericht = (Gericht)tHole(stGericht,1);
		 
		 if(tGericht != null)
		 {//Gericht exisitert!
			 Iterator it = tGeplanteGerichteListe.iterator();
			
			 while(it.hasNext())
			 {
				 GerichtAufEssensliste tGerichtAufEL =(GerichtAufEssensliste)it.next();
				 if(tGerichtAufEL.gettGericht().getStName().equalsIgnoreCase(stGericht))
				 {
					 it.remove();
				 }
			 }
		 }		 
	 }
	 
	 
	 /*Löscht einen indizierten Namen aus der Objektliste und alle Verknüpfungen, die dieses Objekt betreffen.
	    Es wird eine Meldung ausgegeben, wenn das Objekt nicht gelöscht werden durfte.
	    Rückgabe: true, wenn Objekt gelöscht wurde.*/
	 public boolean boLoesche(String stName, int iTypIndikator)
	 {
		boolean boReturn = false;
		int iLauf = 0;
		
		
		switch(iTypIndikator)
		{
			case 1: Gericht tGericht = (Gericht)tHole(stName,1);
			// The links are removed while the Gericht is still in tGerichteliste, because
			// boLoescheVerknüpfungen looks it up by name with tHole and does nothing once it is
			// gone.
			if(tGericht != null)
			{//Gericht exisitert; lösche es von allen Listen!
				
				//Lösche Gericht von Essensliste
				vLoescheGerichteAufEP(stName);
				
				//Lösche Zutaten eines Gerichts mit allen Verknüpfungen
				boLoescheVerknüpfungen(stName,3);							
				
				//Lösche alle Relationen des Gerichtes mit Kategorien
				boLoescheVerknüpfungen(stName,13);
				
				//Lösche alle Relationen mit Essenstypen
				boLoescheVerknüpfungen(stName,14);
				
				//Lösche Gericht von allen Gerichten
				tGerichteliste.remove(tGericht);
				
				//Lösche Gericht von allen Mindesthalt-Listen
				switch(tGericht.getsKleinsteMindestHaltE())
				{
				  // The stored getsKleinsteMindestHaltE() tells which bucket holds the Gericht.
				  // Values 0 to 7 have their own list; every other value, including 32767, is in
				  // tMindesthaltRest.
				  case 0: tMindesthalt0.remove(tGericht);
				  break;
				  case 1: tMindesthalt1.remove(tGericht);
				  break;
				  case 2: tMindesthalt2.remove(tGericht);
				  break;
				  case 3: tMindesthalt3.remove(tGericht);
				  break;
				  case 4: tMindesthalt4.remove(tGericht);
				  break;
				  case 5: tMindesthalt5.remove(tGericht);
				  break;
				  case 6: tMindesthalt6.remove(tGericht);
				  break;
				  case 7: tMindesthalt7.remove(tGericht);
				  break;
				  default:tMindesthaltRest.remove(tGericht);
				}
				
				boReturn = true;
			}
			break;
			
			
			case 2: Zutat tZutat = (Zutat)tHole(stName,2);
			if(tZutat != null)
			{//Zutat exisitert!								
				
				// Deletion starts as allowed and is vetoed by every Gericht that uses the Zutat.
				// All of them are collected so that a single message lists them.
				boReturn = true;
				//Bereite Fehler-Anzeige vor
				String stFehlerText = Main.gettFehler().stGerichtLöschFehler1 + tZutat.getStName() + Main.gettFehler().stGerichtLöschFehler2 + "<p>";
				
				//Durchlaufe die Zutat-in-Gerichtliste....
				for(iLauf = 0; iLauf < tZutatInGerichtListe.size(); iLauf++)
				{
					//...und suche nach Gerichten mit dieser Zutat
					if(tZutatInGerichtListe.get(iLauf).gettZutat().getStName().equalsIgnoreCase(tZutat.getStName()))
					{//Zutat exisitert in einem Gericht und darf nicht gelöscht werden
						
						boReturn = false;
						stFehlerText += "<b>" + tZutatInGerichtListe.get(iLauf).gettGericht().getStName() + "</b>" + "<p>";
					}
				}
				//Fehlermeldung, wenn die Zutat noch in Gerichten verwendet wird
				if(!boReturn)
				{
					stFehlerText += Main.gettFehler().stGerichtLöschFehler3;
					Fehler tLöschFehler = new Fehler(stFehlerText,false);
					tLöschFehler.start();
				}
			
				//Jetzt die automatische Einkaufsliste dahingehend überprüfen
				for(iLauf = 0; iLauf < tNonFoodInAutoEinkaufsliste.size(); iLauf++)
				{
					// Use in the automatic purchase list also blocks deletion, but without a
					// message.
					if(tNonFoodInAutoEinkaufsliste.get(iLauf).gettEintrag().getStName().equalsIgnoreCase(tZutat.getStName()))
					{
						boReturn = false;
					}
				}
				
				if(boReturn)
				{
					//Lösche die Abteilungszuordnung
					if(tZutat.gettEinkaufsabteilung() != null)
					{
						// The department keeps its own list of entries, so the Zutat is taken out
						// there as well.
						tZutat.gettEinkaufsabteilung().gettZutaten().remove(tZutat);
					}
					
					//Lösche Zutat von allen Zutaten
					tZutatenliste.remove(tZutat);
				}
			}
			break;
			
			
			case 6: NonFood tNonFood = (NonFood)tHole(stName,6);
			if(tNonFood != null)
			{//NonFood exisitert!								
				
				boReturn = true;
				for(iLauf = 0; iLauf < tNonFoodInAutoEinkaufsliste.size(); iLauf++)
				{
					if(tNonFoodInAutoEinkaufsliste.get(iLauf).gettEintrag().getStName().equalsIgnoreCase(tNonFood.getStName()))
					{
						boReturn = false;
					}
				}
				
				if(boReturn)
				{
					//Lösche die Abteilungszuordnung
					if(tNonFood.gettEinkaufsabteilung() != null)
					{
						tNonFood.gettEinkaufsabteilung().gettZutaten().remove(tNonFood);
					}
					
					//Lösche Non-Food von allen Non-Foods
					tNonFoodListe.remove(tNonFood);
				}
			}
			break;
			
			
			case 7:Kategorie tKategorie = (Kategorie)tHole(stName,7);
			if(tKategorie != null)
			{//Kategorie exisitert!
				//Lösche Gerichte in Kategorie mit allen Verknüpfungen
				boReturn = boLoescheVerknüpfungen(stName,8);
						
				//Lösche alle Regeln der Kategorie
				for(int i = 0; i < tKategorie.gettRegelliste().size(); i++)
				{
					// The rules are removed from the global list; the Kategorie's own rule list is
					// left as it is.
					tKategorieRegelliste.remove(tKategorie.gettRegelliste().get(i));
				}
				
				//Lösche Kategorie von allen Kategorien
				tKategorienliste.remove(tKategorie);
			}
			break;
			
			
			case 9:Essenstyp tEssenstyp = (Essenstyp)tHole(stName,9);
			if(tEssenstyp != null)
			{//Essenstyp exisitert!
				
				//Der allgemeine Essenstyp darf nicht entfernt werden!
				if(tEssenstyp != null && tEssenstyp.getStName().equalsIgnoreCase(Main.gettSprache().stDATENAllgemeinerEssenstyp))
				{
					
				}
				//...übriger Essenstyp, welcher gelöscht werden kann
				else
				{
					// The general Essenstyp is never deleted, and unlike the general Einkaufsort
					// no message is shown.
					boReturn = true;
				}
								
				if(boReturn)
				{
					//Lösche Gerichte in Essenstyp mit allen Verknüpfungen
					boReturn = boLoescheVerknüpfungen(stName,10);
				
					//Lösche alle Regeln des Essenstyps
					for(int i = 0; i < tEssenstyp.gettRegelliste().size(); i++)
					{
						tEssenstypRegelliste.remove(tEssenstyp.gettRegelliste().get(i));
					}
					
					
					//Lösche Essenstyp von allen Essenstypen
					tEssenstypliste.remove(tEssenstyp);
				}
			}
			break;
			
			
			case 15:Einkaufsort tOrt = (Einkaufsort)tHole(stName,15);
			if(tOrt != null)
			{//Einkaufsort exisitert!								
				
				//Der allgemeine Einkaufsort darf nicht entfernt werden!
				if(tOrt != null && tOrt.getStName().equalsIgnoreCase(Main.gettSprache().stDATENAllgemeinerEinkaufsort))
				{
					
				}
				//...übriger Einkaufsort, welcher gelöscht werden kann
				else
				{
					boReturn = true;
				}
				
				if(tOrt != null && tOrt.getStName().equalsIgnoreCase(Main.gettSprache().stDATENAllgemeinerEinkaufsort))
				{
					// For the general Einkaufsort only the message is shown and nothing is
					// deleted.
					Fehler tFehler = new Fehler(Main.gettFehler().stLöschFehler1 + Main.gettSprache().stDATENAllgemeinerEinkaufsort + Main.gettFehler().stLöschFehler2, false);
					tFehler.start();
				}
								
				//Lösche dieses Objekt mit allen Verknüpfungen
				if(boReturn)
				{
					//Lösche alle Abteilungen
					tOrt.vLoescheAlleAbteilungen(this);//Löscht alle Abteilungen und alle Verknüpfungen der Zutaten
										
					//Lösche Einkaufsort von allen Einkaufsorten
					tEinkaufsortListe.remove(tOrt);					
				}
			}
			break;
			
		}//switch()
		
		return boReturn;
	 }
	 
	 
	 
	 
	 //T100...T199: Verknüpfungstabellen ---------------------------------------------------------------------------------
	 /*Löscht genau eine Verknüpfung zwischen einem Essenstyp oder einem Gericht und einem anderen Objekt.
	   Rückgabe: true, wenn eine Verknüpfung gelöscht wurde.*/
	 public boolean boLoescheVerknüpfung(String stName1, String stName2, int iTypIndikator)
	 {
		 // stName1 is the member (Zutat or Gericht) and stName2 the owner the list is grouped by
		 // (Gericht, Kategorie or Essenstyp). Other type numbers return false.
		 boolean boReturn = false;
		 int[] tIndex = null;
		 
		 switch(iTypIndikator)
		 {
		 	case 3:
		 		
		 		ZutatInGericht tZutatInGericht = null;
		 		
		 		//Lösche Zutat von einem Gericht
		 		tZutatInGericht = (ZutatInGericht)tHoleVerknüpfung(stName1,stName2,iTypIndikator);
		 		if(tZutatInGericht != null)
				{//Verknüpfung exisitert!		 			
		 			tZutatInGerichtListe.remove(tZutatInGericht);
		 			
		 			//Prüfen, ob kleinste Mindesthaltbarkeit neu berechnet werden muss
		 			if(tZutatInGericht.gettGericht().getsKleinsteMindestHaltE() == tZutatInGericht.gettZutat().getsMindestHaltE())
		 			{
		 				vKleinsteMindesthaltbarkeitBerechnen(tZutatInGericht.gettGericht());
		 			}
		 			
		 			boReturn = true;
				}
		 	break;
		 	
		 	
		 	case 8:
		 		
		 		GerichtInKategorie tGerichtInKategorie = null;
		 		
		 		//Lösche Gericht von einer Kategorie
		 		tGerichtInKategorie = (GerichtInKategorie)tHoleVerknüpfung(stName1,stName2,iTypIndikator);
		 		if(tGerichtInKategorie != null)
				{//Verknüpfung exisitert!		 			
		 			tGerichtInKategorieListe.remove(tGerichtInKategorie);		 			
		 			boReturn = true;
				}
		 	break;
		 	
		 	
		 	case 10:
		 		
		 		GerichtInEssenstyp tGerichtInEssenstyp = null;
		 		
		 		//Lösche Gericht von einem Essenstyp
		 		tGerichtInEssenstyp = (GerichtInEssenstyp)tHoleVerknüpfung(stName1,stName2,iTypIndikator);
		 		if(tGerichtInEssenstyp != null)
				{//Verknüpfung exisitert!		 			
		 			tGerichtInEssenstypListe.remove(tGerichtInEssenstyp);
		 			
		 			//Prüfen, ob Gericht einen weiteren Essenstyp hat; wenn nicht, kommt es in den Allgemeinen Essenstyp
		 			Gericht tGericht = (Gericht)tHole(stName1, 1);
		 			// A Gericht left without any type is put back into the general type, so get(0)
		 			// below has an element to return.
		 			if(tHoleEssenstypenInGerichtListe(tGericht).size() == 0)
		 			{
		 				tFuegeGerichtInEssenstypHinzu(stName1, Main.gettSprache().stDATENAllgemeinerEssenstyp);
		 			}
		 			
		 			//Geplante Gerichte ab heute mit diesem Essenstyp auf den ersten verbliebenen Essenstyp des Gerichts setzen
		 			Calendar tSuchdatum = Hilfsmethoden.tErstelleNeuenKalender(new Date());
		 			// The search starts from today. If today has no entries, index[0] is the
		 			// insertion point, i.e. the first entry after today, so past entries keep
		 			// their type.
		 			int[] index = iHoleListenIndex(tSuchdatum.getTime(), 5);
		 			
		 			{
			 			for(int i = index[0]; i < tGeplanteGerichteListe.size(); i++)
			 			{
			 				if(tGeplanteGerichteListe.get(i).gettGericht().getStName().equalsIgnoreCase(stName1)
			 				&& tGeplanteGerichteListe.get(i).gettEssenstyp().getStName().equalsIgnoreCase(stName2))
			 				{
			 					// The first remaining type is the one whose name sorts first,
			 					// since tGerichtInEssenstypListe is grouped by Essenstyp name.
			 					tGeplanteGerichteListe.get(i).settEssenstyp(tHoleEssenstypenInGerichtListe(tGericht).get(0).gettEssenstyp());
			 				}
			 			}
		 			}
		 			
		 			boReturn = true;
				}
		 	break;
		 		
		 }
		 
		return boReturn;		 
	 }
	 
	 
	 /*Löscht Verknüpfungen von einem Namen zu anderen Objekten. iTypIndikator gibt an, welche Verknüpfungen
	    gelöscht werden.
	    Rückgabe: true, wenn das Objekt existiert.*/
	 public boolean boLoescheVerknüpfungen(String stName, int iTypIndikator)
	 {
		 boolean boReturn = false;
		 int[] tIndex = null;
		 
		 switch(iTypIndikator)
		 {
		 	case 3:
		 		Gericht tGericht = (Gericht)tHole(stName, 1);
		 		if(tGericht != null)
				{//exisitert!
					//Bestimme den Anfangsindex des Gerichts in der Liste
					tIndex = iHoleListenIndex(stName,3,null);//Übergebe null, um nach allen Zutaten zu suchen
					
					// tZutatInGerichtListe is grouped by Gericht name, so removing at the same
					// index again and again deletes the whole group. The loop ends at the first
					// link of another Gericht or at the end of the list.
					if(tIndex[1] == 1)
					{
						//Lösche die Verknüpfungen
						while(tIndex[0] < tZutatInGerichtListe.size() && tZutatInGerichtListe.get(tIndex[0]).gettGericht().getStName().equalsIgnoreCase(stName))
						{
							tZutatInGerichtListe.remove(tIndex[0]);
						}
						//Setze kleinste Mindesthaltbarkeit auf "nicht vorhanden"
						vSetzeKleinsteMindesthalt(tGericht, (short)32767);//32767 entspricht "nicht vorhanden"
					}
					
					boReturn = true;
				}
		 	break;
		 	
		 	
		 	
		 	case 8:
		 		
		 		Kategorie tKategorie = (Kategorie)tHole(stName, 7);
		 		if(tKategorie != null)
				{//exisitert!
		 			//Lösche die Verknüpfungen
					List<GerichtInKategorie> tListe = tHoleGerichteInKategorieListe(tKategorie);
					// tHoleGerichteInKategorieListe returns a separate list, so removing entries
					// from tGerichtInKategorieListe does not disturb this loop.
					for(int i = 0; i < tListe.size(); i++)
					{
						tGerichtInKategorieListe.remove(tListe.get(i));
					}
					
					boReturn = true;
				}
		 	break;
		 	
		 		
		 	case 10:
		 	
		 		Essenstyp tEssenstyp = (Essenstyp)tHole(stName, 9);
		 		if(tEssenstyp != null)
				{//exisitert!
		 			//Lösche die Verknüpfungen
					List<GerichtInEssenstyp> tListe = tHoleGerichteInEssenstypListe(tEssenstyp);
					for(int i = 0; i < tListe.size(); i++)
					{
						// The check follows each removal, so a Gericht that only had this type
						// lands in the general type.
						tGerichtInEssenstypListe.remove(tListe.get(i));
						//Gerichte ohne Essenstyp kommen in den Allgemeinen Essenstyp
		 				if(tHoleEssenstypenInGerichtListe(tListe.get(i).gettGericht()).size() == 0)
		 				{
		 					tFuegeGerichtInEssenstypHinzu(tListe.get(i).gettGericht().getStName(), Main.gettSprache().stDATENAllgemeinerEssenstyp);
		 				}
					}
					
					boReturn = true;
				}
		 	break;
		 	
		 	
		 	case 13:
		 		
		 		Gericht tGericht2 = (Gericht)tHole(stName, 1);
		 		if(tGericht2 != null)
				{//exisitert!		 			
					//Lösche die Verknüpfungen
		 			Iterator it = tGerichtInKategorieListe.iterator();
		 			while(it.hasNext())
					{
		 				GerichtInKategorie tGerichtInKategorie = (GerichtInKategorie)it.next();
		 				if(tGerichtInKategorie.gettGericht().getStName().equalsIgnoreCase(stName))
		 				{
		 					it.remove();						
			 			}
					}
		 			
		 			boReturn = true;
				}
		 	break;
		 	
		 	
		 case 14:
		 		
		 		Gericht tGericht3 = (Gericht)tHole(stName, 1);
		 		if(tGericht3 != null)
				{//exisitert!		 			
					//Lösche die Verknüpfungen
		 			Iterator it = tGerichtInEssenstypListe.iterator();
		 			while(it.hasNext())
					{
		 				GerichtInEssenstyp tGerichtInEssenstyp = (GerichtInEssenstyp)it.next();
		 				if(tGerichtInEssenstyp.gettGericht().getStName().equalsIgnoreCase(stName))
		 				{
		 					it.remove();
			 			}
					}
		 			
		 			boReturn = true;
				}
		 	break;
		 }
		 
		return boReturn;		 
	 }
	 
	 
	 /*Löscht den Einkauf am übergebenen Datum samt aller Zutaten darauf.
	   Rückgabe: immer false.*/
	 public boolean boLoescheEinkauf(Date tDatum)
	 {
		 boolean boReturn = false;		 
		 Einkaufsliste tEinkauf = tHoleEinkauf(tDatum);
		 
		 if(tEinkauf != null)
		 {
			 tEinkaufslisteListe.remove(tEinkauf);
		 }
		 
		 return boReturn;
	 }
	 
	 
	 /*Löscht eine Regel von einer Kategorie oder einem Essenstyp. tRegel muss die Originalinstanz sein.
	    Rückgabe: true, wenn Regel gelöscht wurde*/
	 public boolean boLoescheRegel(Regel tRegel)
	 {
		 // A rule with a Kategorie is treated as a Kategorie rule even if an Essenstyp is also
		 // set. With neither, nothing is removed and false is returned.
		 boolean boReturn = false;
		 
		 //Unterscheide, ob es eine Regel für einen Essenstyp ist oder für eine Kategorie
		 if(tRegel.gettZugeordneteKategorie() != null)
		 {//Lösche eine Kategorieregel
			//Lösche Regel aus der Liste
			 tKategorieRegelliste.remove(tRegel);
			 
			 //Lösche Regel von einer Kategorie
			 Kategorie tKategorie = tRegel.gettZugeordneteKategorie();
			 tKategorie.gettRegelliste().remove(tRegel);
			
			 boReturn = true;
		 }
		 
		 //oder Essenstypregel
		 else if(tRegel.gettZugeordneterEssenstyp() != null)
		 {
			//Lösche Regel aus der Liste
			 tEssenstypRegelliste.remove(tRegel);
			 
			 //Lösche Regel von einem Essenstyp
			 Essenstyp tEssenstyp = tRegel.gettZugeordneterEssenstyp();
			 tEssenstyp.gettRegelliste().remove(tRegel);
			
			 boReturn = true;
		 }
		 
		return boReturn;		 
	 }
	 
	 
	 
	 
	 
	 
	 //T200..T299: Methoden für Berechnung von Listenelementen------------------------------------------------------
	 /*Berechnet kleinste Mindesthaltbarkeit von einem Gericht über die Zutaten.*/
	 public void vKleinsteMindesthaltbarkeitBerechnen(Gericht tGericht)
	 {
		 // Starts from the first linked Zutat and keeps the smallest shelf life of the dish's
		 // group. A Gericht without links gets 32767, which puts it into tMindesthaltRest.
		 int[] tIndex = null;//tIndex[0] hält Return-Wert von iHoleListenIndex. tIndex[1] nur dessen Flag.
		 
		 //Bestimme den Anfangsindex des Gerichts in der Liste
		 tIndex = iHoleListenIndex(tGericht.getStName(),3, null);
		 if(tIndex[1] == 1)
		 {//Gericht exisitert mit Zutaten. tIndex[0] enthält Position des ersten Auftretens
			 vSetzeKleinsteMindesthalt(tGericht, tZutatInGerichtListe.get(tIndex[0]).gettZutat().getsMindestHaltE());
			 // After a smaller value is taken, the index is not advanced. The next round compares
			 // the same element against the new minimum, finds it not smaller and moves on.
			 // Example: shelf lives 5, 2, 7 give 5, then 2, and the result is 2.
			 while(tIndex[0] < tZutatInGerichtListe.size() && tZutatInGerichtListe.get(tIndex[0]).gettGericht().getStName().equalsIgnoreCase(tGericht.getStName()))
			 {//Kleinere Zutaten-Mindesthaltbarkeit übernehmen
				 if(tZutatInGerichtListe.get(tIndex[0]).gettZutat().getsMindestHaltE() < tGericht.getsKleinsteMindestHaltE())
				 {
					 vSetzeKleinsteMindesthalt(tGericht, tZutatInGerichtListe.get(tIndex[0]).gettZutat().getsMindestHaltE());
				 }
				 else
				 {
					 tIndex[0]++;
				 }
			 }
		 }
	 
		 //Gericht ohne Zutaten; kleinste Mindesthaltbarkeit des Gerichts: "nicht vorhanden"
		 else
		 {
			 vSetzeKleinsteMindesthalt(tGericht, (short)32767);//32767 entspricht "nicht vorhanden"
		 }
	 }
	 	 

	 
	 /*Berechnet kleinste Mindesthaltbarkeit der Gerichte, welche die Zutat verwenden, neu.
	    Wird bei Änderung einer Mindesthaltbarkeit einer Zutat aufgerufen.
	    Das Zutatenobjekt muss bereits die neue Mindesthaltbarkeit besitzen.*/
	 public void vKleinsteMindesthaltbarkeitBerechnen(Zutat tZutat, short sAlterWert)
	 {
		int iLauf = 0;
		// The Zutat must already carry the new value. Every Gericht using it is recalculated, with
		// one lookup per Gericht in the list.
		if(sAlterWert != tZutat.getsMindestHaltE())
		{
			for(iLauf = 0; iLauf < tGerichteliste.size(); iLauf++)
			{
				//Prüfe zunächst, ob die Zutat überhaupt im Gericht verwendet wird
				if(tHoleVerknüpfung(tZutat.getStName(),tGerichteliste.get(iLauf).getStName(),3) != null)
				{
					vKleinsteMindesthaltbarkeitBerechnen(tGerichteliste.get(iLauf));
				}
			}
		}	
	 }
	 
	 
	 /*Speichert die kleinste Mindesthaltbarkeit von einem Gericht neu.*/
	 public void vSetzeKleinsteMindesthalt(Gericht tGericht, short sMindestHalt)
	 {
		 // The old value must be read before the setter runs, since it tells which bucket to
		 // leave. Calling with an unchanged value does nothing, so a Gericht never lands twice in
		 // the same bucket.
		 short sMindestHaltAlt = tGericht.getsKleinsteMindestHaltE();
		 if(sMindestHalt != sMindestHaltAlt)
		 {
			 //Neue Mindesthaltbarkeit eintragen
			 tGericht.setsKleinsteMindestHaltE(sMindestHalt);
			 
			 //Aus alter Mindesthalt-Liste entfernen
			  switch(sMindestHaltAlt)
			  {
			  		case 0: tMindesthalt0.remove(tGericht);
			  		break;
			  		case 1: tMindesthalt1.remove(tGericht);
			  		break;
			  		case 2: tMindesthalt2.remove(tGericht);
			  		break;
			  		case 3: tMindesthalt3.remove(tGericht);
			  		break;
			  		case 4: tMindesthalt4.remove(tGericht);
			  		break;
			  		case 5: tMindesthalt5.remove(tGericht);
			  		break;
			  		case 6: tMindesthalt6.remove(tGericht);
			  		break;
			  		case 7: tMindesthalt7.remove(tGericht);
			  		break;
			  		default:tMindesthaltRest.remove(tGericht);
			  }
			  //Neuer Mindesthalt-Liste anfügen
			  switch(sMindestHalt)
			  {
			  		case 0: tMindesthalt0.add(tGericht);
			  		break;
			  		case 1: tMindesthalt1.add(tGericht);
			  		break;
			  		case 2: tMindesthalt2.add(tGericht);
			  		break;
			  		case 3: tMindesthalt3.add(tGericht);
			  		break;
			  		case 4: tMindesthalt4.add(tGericht);
			  		break;
			  		case 5: tMindesthalt5.add(tGericht);
			  		break;
			  		case 6: tMindesthalt6.add(tGericht);
			  		break;
			  		case 7: tMindesthalt7.add(tGericht);
			  		break;
			  		default:tMindesthaltRest.add(tGericht);
			  }
		 }
	 }
	 
	 
	 /*Prüft, ob deaktivierte Mengenindikatoren der Zutat noch von einem Gericht verwendet werden. Falls ja, wird der
	    Mengenindikator wieder aktiviert und eine Fehlermeldung ausgegeben.*/
	 public void vPruefeMengenindikatorenAufKonsistenz(Zutat tZutat)
	 {
		 // Reactivates any unit a Gericht still uses. The loop ends early once all three units are
		 // active, and each reactivated unit is reported once, naming the first Gericht found
		 // using it.
		 List<ZutatInGericht> tZutatGerichtListe = tHoleZutatenInGerichtListe(tZutat);
		 Fehler tMIFehler;
		 boolean boGAktiviert = tZutat.isBoG();
		 boolean boMlAktiviert = tZutat.isBoMl();
		 boolean boStkAktiviert = tZutat.isBoStk();
		 
		 for(int i = 0; i < tZutatGerichtListe.size() && !(boGAktiviert && boMlAktiviert && boStkAktiviert); i++)
		 {
			 if(tZutatGerichtListe.get(i).geteMI() == Mengenindikator.G && !boGAktiviert)
			 {//Prüfe auf Gramm
				 tZutat.setBoG(true);
				 boGAktiviert = true;
				 
				 tMIFehler = new Fehler(Main.gettFehler().stDeaktivierterMI1 + Main.gettSprache().stGramm + Main.gettFehler().stDeaktivierterMI2 + tZutat.getStName() + Main.gettFehler().stDeaktivierterMI3 + tZutatGerichtListe.get(i).gettGericht().getStName() + Main.gettFehler().stDeaktivierterMI4, false);
				 tMIFehler.start();
			 }
			 if(tZutatGerichtListe.get(i).geteMI() == Mengenindikator.ML && !boMlAktiviert)
			 {//Prüfe auf Milliliter
				 tZutat.setBoMl(true);
				 boMlAktiviert = true;
				 
				 tMIFehler = new Fehler(Main.gettFehler().stDeaktivierterMI1 + Main.gettSprache().stML + Main.gettFehler().stDeaktivierterMI2 + tZutat.getStName() + Main.gettFehler().stDeaktivierterMI3 + tZutatGerichtListe.get(i).gettGericht().getStName() + Main.gettFehler().stDeaktivierterMI4, false);
				 tMIFehler.start();
			 }
			 if(tZutatGerichtListe.get(i).geteMI() == Mengenindikator.STK && !boStkAktiviert)
			 {//Prüfe auf Stück
				 tZutat.setBoStk(true);
				 boStkAktiviert = true;
				 
				 tMIFehler = new Fehler(Main.gettFehler().stDeaktivierterMI1 + Main.gettSprache().stStueck + Main.gettFehler().stDeaktivierterMI2 + tZutat.getStName() + Main.gettFehler().stDeaktivierterMI3 + tZutatGerichtListe.get(i).gettGericht().getStName() + Main.gettFehler().stDeaktivierterMI4, false);
				 tMIFehler.start();
			 }
		 }
	 }
	 
	 
	 /*Holt das Datum des nächstbesten Einkaufs zum übergebenen Datum, falls an diesem Datum kein Einkauf existiert.
	   Liegt das übergebene Datum nach dem letzten Einkauf, wird der letzte Einkauf verwendet.*/
	 public Date tHoleDatumDesNaechstbestenEinkaufs(Date tDatum)
	 {
		 // Example with purchases on days 3 and 7: day 5 gives 7, day 9 gives 7 as the last
		 // purchase, day 1 gives 3, and day 7 gives 7 itself. With no purchases, the input date
		 // comes back.
		 Date tReturn = tDatum;
		 int[] tIndex = iHoleListenIndex(tDatum, 4);
		 
		 if(tIndex[1] == 0)
		 {
			 if(tEinkaufslisteListe.size()-1 >= tIndex[0])
			 {
				 tReturn = tEinkaufslisteListe.get(tIndex[0]).gettDatum();
			 }
			 else if(tIndex[0]>0 && tEinkaufslisteListe.size()>0)
			 {//Einfügestelle liegt hinter dem letzten Einkauf; nimm den letzten Einkauf
				 tReturn = tEinkaufslisteListe.get(tIndex[0]-1).gettDatum();
			 }
		 }
		 
		 return tReturn;
	 }
	 
	 
	 /*Gibt das Datum des auf das übergebene Datum folgenden Einkaufs zurück.*/
	 public Date tHoleDatumDesNaechstenEinkaufs(Date tDatum)
	 {
		 Date tReturn = tDatum;
		 int[] tIndex = iHoleListenIndex(tDatum, 4);
		 
		 if(tIndex[1] == 1)
		 {
			 // On the last purchase, the input date itself is returned.
			 if(tEinkaufslisteListe.size()-1 >= tIndex[0]+1)
			 {
				 tReturn = tEinkaufslisteListe.get(tIndex[0]+1).gettDatum();
			 }
		 }
		 else
		 {
			 tReturn = tHoleDatumDesNaechstbestenEinkaufs(tDatum);
		 }
		 
		 return tReturn;
	 }
	 
	 
	 /*Analog zu tHoleDatumDesNaechstenEinkaufs()*/
	 public Date tHoleDatumDesVorherigenEinkaufs(Date tDatum)
	 {
		 Date tReturn = tDatum;
		 int[] tIndex = iHoleListenIndex(tDatum, 4);
		 
		 if(tIndex[1] == 1)
		 {
			 if(tIndex[0]-1 >= 0)
			 {
				 tReturn = tEinkaufslisteListe.get(tIndex[0]-1).gettDatum();
			 }
		 }
		 else
		 {
			 // Without a purchase on tDatum, this returns the same date as
			 // tHoleDatumDesNaechstbestenEinkaufs, i.e. the following purchase or the last one.
			 tReturn = tHoleDatumDesNaechstbestenEinkaufs(tDatum);
		 }
		 
		 return tReturn;
	 }
	 
	 
	 //T300...T399: Get-Methoden und Methoden zum Ermittlen von Index-------------------------------------------------------

	 /*Gibt Objekt der übergebenen Liste mit übergebenem Namen zurück.
	  iTypIndikator spezifiziert das übergegebene Objekt.*/
	 public Object tHole(String stName, int iTypIndikator)
	 {
		 // Only types 1, 2, 6, 7, 9 and 15 return an object; link types give null even when found.
		 // Names are matched ignoring case.
		 Object tReturn = null;
		 
		 int[] tIndex = iHoleListenIndex(stName, iTypIndikator,null);
		 if(tIndex[1] == 1)
		 {//Objekt existiert an der ermittelten Stelle
			 switch(iTypIndikator)
			 {
				 case 1:	tReturn = tGerichteliste.get(tIndex[0]);	
				   						 	break;

				 case 2:	tReturn = tZutatenliste.get(tIndex[0]);
				 								break;
			
				 case 6:	tReturn = tNonFoodListe.get(tIndex[0]);
			 									break;
			 									
				 case 7:tReturn = tKategorienliste.get(tIndex[0]);	
						break;
						
				 case 9:tReturn = tEssenstypliste.get(tIndex[0]);	
						break;
						
				 case 15:tReturn = tEinkaufsortListe.get(tIndex[0]);	
						break;
			 }
		 }
		 
		 return tReturn;
	 }
	 
	 
	 /*Gibt Objekt der übergebenen Verknüpfungsliste mit übergebenen Namen 1 und Namen 2 zurück.
	   iTypIndikator spezifiziert das übergegebene Objekt.*/
	 public Object tHoleVerknüpfung(String stName1, String stName2, int iTypIndikator)
	 {
		 // stName2 is the group key the list is sorted by, and stName1 the member searched inside
		 // that group. Passing stName1 as the second search key makes the index start at the
		 // member's sorted slot.
		 Object tReturn = null;
		 
		 int[] tIndex = iHoleListenIndex(stName2, iTypIndikator, stName1);
		 if(tIndex[1] == 1)
		 {//Gruppe existiert; suche darin nach stName1
			 switch(iTypIndikator)
			 {
				 case 3:
					 // The loop stops at the end of the group, so a missing member yields null.
					 while(tIndex[0] < tZutatInGerichtListe.size() && tZutatInGerichtListe.get(tIndex[0]).gettGericht().getStName().equalsIgnoreCase(stName2))
					 {
						 if(tZutatInGerichtListe.get(tIndex[0]).gettZutat().getStName().equalsIgnoreCase(stName1))
						 {
							 tReturn = tZutatInGerichtListe.get(tIndex[0]);
							 break;
						 }
						 else
						 {
							 tIndex[0]++;
						 }
					 }
				 break;
				 
				 case 8:
					 while(tIndex[0] < tGerichtInKategorieListe.size() && tGerichtInKategorieListe.get(tIndex[0]).gettKategorie().getStName().equalsIgnoreCase(stName2))
					 {
						 if(tGerichtInKategorieListe.get(tIndex[0]).gettGericht().getStName().equalsIgnoreCase(stName1))
						 {
							 tReturn = tGerichtInKategorieListe.get(tIndex[0]);
							 break;
						 }
						 else
						 {
							 tIndex[0]++;
						 }
					 }
				 break;	
				 
				 case 10:
					 while(tIndex[0] < tGerichtInEssenstypListe.size() && tGerichtInEssenstypListe.get(tIndex[0]).gettEssenstyp().getStName().equalsIgnoreCase(stName2))
					 {
						 if(tGerichtInEssenstypListe.get(tIndex[0]).gettGericht().getStName().equalsIgnoreCase(stName1))
						 {
							 tReturn = tGerichtInEssenstypListe.get(tIndex[0]);
							 break;
						 }
						 else
						 {
							 tIndex[0]++;
						 }
					 }
				 break;
			 }
		 }
		 
		 return tReturn;
	 }
	 
	 
	 /*Gibt Einkauf zurück, welcher das übergebene Datum besitzt.*/
	 public Einkaufsliste tHoleEinkauf(Date tDatum)
	 {
		 Einkaufsliste tReturn = null;
		 int[] tIndex = iHoleListenIndex(tDatum,4);
		 
		 if(tIndex[1] == 1)
		 {
			 tReturn = tEinkaufslisteListe.get(tIndex[0]);
		 }
		 
		 return tReturn;
	 }
	 
	 
	 /*Gibt Einkäufe zurück, die das übergebene Datum/ die übergebenen Daten besitzen.*/
	 public List<Einkaufsliste> tHoleEinkaeufe(Date tSelektierterEinkauf, List<Date> tMehrfachSelektion)
	 {
		 List<Einkaufsliste> tReturn = new ArrayList<Einkaufsliste>();
		 if(!tMehrfachSelektion.isEmpty())
		 {//Es wurde mehrfachselektiert
			 for(int i = 0; i < tMehrfachSelektion.size(); i++)
			 {
				 Einkaufsliste tEinkauf = tHoleEinkauf(tMehrfachSelektion.get(i));
				 if(tEinkauf != null)
				 {
					 tReturn.add(tEinkauf);
				 }
			 }
		 }
		 else
		 {
			 // Without a purchase on the single date, the list holds one null element. The
			 // multi-selection branch skips missing dates instead.
			 tReturn.add(tHoleEinkauf(tSelektierterEinkauf));
		 }
		 
		 return tReturn;
		 
	 }
	 
	 
	 /*Gibt Gerichte auf dem Essensplan zurück, welche das übergebene Datum/ die übergebenen Daten besitzen.
	  tIgnorierEssenstypen sind die Namen der Essenstypen, die beim Zurückgeben der Gerichte ignoriert werden.*/
	 public List<GerichtAufEssensliste> tHoleEssensliste(Date tSelektiertesDatum, List<Date> tMehrfachSelektion, List<String> tIgnorierEssenstypen)
	 {
		 List<GerichtAufEssensliste> tReturn = new ArrayList<GerichtAufEssensliste>(); 
		 if(!tMehrfachSelektion.isEmpty())
		 {//Es wurde mehrfachselektiert; Gerichte in aufsteigender Datumsreihenfolge sammeln
			  // If the first selected date lies before the last one, dates are walked forward,
			  // otherwise backward. Meals therefore come out in ascending date order whichever way
			  // the selection was made, as long as the selection runs in one direction.
			  if(tMehrfachSelektion.get(0).before(tMehrfachSelektion.get(tMehrfachSelektion.size()-1)))
			  {
				  for(int i = 0; i < tMehrfachSelektion.size(); i++)
				  {
					 List<GerichtAufEssensliste> tEssen = tHoleGerichteAnDatum(tMehrfachSelektion.get(i));
					 if(!tEssen.isEmpty())
					 {
						 tReturn.addAll(tEssen);
					 }
				  }
			  }
			  else
			  {
				  for(int i = tMehrfachSelektion.size()-1; i >= 0; i--)
				  {
					 List<GerichtAufEssensliste> tEssen = tHoleGerichteAnDatum(tMehrfachSelektion.get(i));
					 if(!tEssen.isEmpty())
					 {
						 tReturn.addAll(tEssen);
					 }
				  }
			  }
		 }
		 
		//Es wurde nur ein Datum selektiert.
		else tReturn.addAll(tHoleGerichteAnDatum(tSelektiertesDatum));
		 
		//Zum Schluss werden die zu ignorierenden Essenstypen entfernt.
		if(tIgnorierEssenstypen != null)
		{
			Iterator itGerichte = tReturn.iterator();
			while(itGerichte.hasNext())
			{
				GerichtAufEssensliste tGericht = (GerichtAufEssensliste)itGerichte.next();
				// Names to ignore are compared with List.contains, i.e. exactly and
				// case-sensitive, unlike the other name lookups here.
				if(tIgnorierEssenstypen.contains(tGericht.gettEssenstyp().getStName()))
				{
					itGerichte.remove();
				}
			}
			
			return tReturn;
		}
		else return tReturn;		 
	 }
	 
	 
	 /*Gibt den Eintrag des Gerichts am übergebenen Datum zurück. Ist stEssenstyp null, wird der
	   Essenstyp nicht verglichen.*/
	 public GerichtAufEssensliste tHoleGerichtAufEP(String stGerichtName, String stEssenstyp, Date tDatum)
	 {
		 GerichtAufEssensliste tReturn = null;
		 
		 int[] tIndex = iHoleListenIndex(tDatum, 5);
		 
		 if(tIndex[1] == 1)
		 {
			//Gehe von Index bis Datum nicht mehr passt
			 while(tIndex[0] < tGeplanteGerichteListe.size()
			 &&	   tGeplanteGerichteListe.get(tIndex[0]).gettDatum().equals(tDatum))
			 {
				 // With stEssenstyp null, any entry of the Gericht on that date matches.
				 if(stEssenstyp == null)
				 {
					 if(tGeplanteGerichteListe.get(tIndex[0]).gettGericht().getStName().equalsIgnoreCase(stGerichtName))
					 {
						 tReturn = tGeplanteGerichteListe.get(tIndex[0]);
						 break;
					 }
					 else
					 {
						 tIndex[0]++;
					 }
				 }
				 else
				 {
					 if(tGeplanteGerichteListe.get(tIndex[0]).gettGericht().getStName().equalsIgnoreCase(stGerichtName)
					 && tGeplanteGerichteListe.get(tIndex[0]).gettEssenstyp().getStName().equalsIgnoreCase(stEssenstyp))
					 {
						 tReturn = tGeplanteGerichteListe.get(tIndex[0]);
						 break;
					 }
					 else
					 {
						 tIndex[0]++;
					 }
				 }
			 }
		 }
		 
		 return tReturn;
	 }
	 
	
	 /*Gibt den ersten Eintrag mit dem übergebenen Essenstyp am übergebenen Datum zurück.*/
	 public GerichtAufEssensliste tHoleEssenstypAufEP(String stEssenstyp, Date tDatum)
	 {
		 GerichtAufEssensliste tReturn = null;
		 
		 int[] tIndex = iHoleListenIndex(tDatum, 5);
		 
		 if(tIndex[1] == 1)
		 {
			//Gehe von Index bis Datum nicht mehr passt
			 while(tIndex[0] < tGeplanteGerichteListe.size()
			 &&	   tGeplanteGerichteListe.get(tIndex[0]).gettDatum().equals(tDatum))
			 {
				 //Vergleiche mit stEssenstyp
				 if(tGeplanteGerichteListe.get(tIndex[0]).gettEssenstyp().getStName().equalsIgnoreCase(stEssenstyp))
				 {
					 tReturn = tGeplanteGerichteListe.get(tIndex[0]);
					 break;
				 }
				 else
				 {
					 tIndex[0]++;
				 }
			 }
		 }
		 
		 return tReturn;
	 }
	 
	 
	 //T400...T499: Datensatz-Einfüge-Methoden--------------------------------------------------------
	 /*Fügt die übergebene Zutat auf die Einkaufsliste am übergebenen Datum hinzu, falls sie dort noch nicht steht;
	   die Differenz ist dabei 1. Es wird auch gleich ein Undo-Eintrag erzeugt.*/
	 public void vFuegeZutatAufEinkauflisteHinzu(Date tDatum, String stZutat)
	 {
		 Einkaufsliste tListe = tHoleEinkauf(tDatum);
		 Zutat tZutat = (Zutat)tHole(stZutat,2);
		 
		 // Only Zutaten are looked up (type 2), so a NonFood name adds nothing. Nothing happens
		 // either when the Zutat is already on the list or when no purchase exists on that date.
		 if(tListe != null && tZutat != null && tListe.tHoleZutatObjekte(tZutat).isEmpty())
		 {
			 //Bereite Aenderung vor
			 Aenderung tAenderung = new Aenderung(4,1,false,this);
			 
			 //Kopie der Liste vor dem Hinzufügen
			 Einkaufsliste tVorher = new Einkaufsliste();
			 // The before and after snapshots copy each entry into a new object, so later edits of
			 // the live list do not alter the undo record. The copies still point to the same
			 // Zutat and Einkaufsliste objects.
			 tVorher.settDatum(tListe.gettDatum());
			 for(int i = 0; i < tListe.gettZutatenliste().size(); i++)
			 {
				 ZutatAufEinkaufsliste tZutatNeu = new ZutatAufEinkaufsliste();
				 tZutatNeu.settEintrag(tListe.gettZutatenliste().get(i).gettEintrag());
				 tZutatNeu.setdDifferenz(tListe.gettZutatenliste().get(i).getdDifferenz());
				 tZutatNeu.settDatumErsterVerwendung(tListe.gettZutatenliste().get(i).gettDatumErsterVerwendung());
				 tZutatNeu.settEinkaufsliste(tListe.gettZutatenliste().get(i).gettEinkaufsliste());
				 tZutatNeu.setdMenge(tListe.gettZutatenliste().get(i).getdMenge());
				 
				 tVorher.vFuegeZutatHinzu(tZutatNeu);
			 }
			 // The change holds the state before at position 0 and the state after at position 1,
			 // so the first copy must be taken before the Zutat is added.
			 tAenderung.gettObjekte().add(tVorher);
			 
			 //Füge Zutat hinzu
			 ZutatAufEinkaufsliste tZutatAufEL = new ZutatAufEinkaufsliste();
			 tZutatAufEL.settEintrag(tZutat);
			 tZutatAufEL.setdDifferenz(1.0);
			 tZutatAufEL.settEinkaufsliste(tListe);
			 tListe.vFuegeZutatHinzu(tZutatAufEL);
			 
			 //Kopie der Liste nach dem Hinzufügen
			 Einkaufsliste tNachher = new Einkaufsliste();
			 tNachher.settDatum(tListe.gettDatum());
			 for(int i = 0; i < tListe.gettZutatenliste().size(); i++)
			 {
				 ZutatAufEinkaufsliste tZutatNeu = new ZutatAufEinkaufsliste();
				 tZutatNeu.settEintrag(tListe.gettZutatenliste().get(i).gettEintrag());
				 tZutatNeu.setdDifferenz(tListe.gettZutatenliste().get(i).getdDifferenz());
				 tZutatNeu.settDatumErsterVerwendung(tListe.gettZutatenliste().get(i).gettDatumErsterVerwendung());
				 tZutatNeu.settEinkaufsliste(tListe.gettZutatenliste().get(i).gettEinkaufsliste());
				 tZutatNeu.setdMenge(tListe.gettZutatenliste().get(i).getdMenge());
				 
				 tNachher.vFuegeZutatHinzu(tZutatNeu);
			 }
			 tAenderung.gettObjekte().add(tNachher);

			 //Lege Änderung in UNDO-Liste ab
			 gettUndo().vFuegeAenderungHinzu(tAenderung,false);
		 }
	 }
	 
	 
	 
	 /*Fügt ein Gericht am Datum auf den Essensplan, falls es dort noch nicht steht.
	 Ist stEssenstyp null, wird der erste Essenstyp des Gerichts verwendet.
	   Rückgabe: der neue Eintrag oder null, wenn kein Eintrag angelegt wurde.*/
	 public GerichtAufEssensliste tFuegeGerichtZuEPHinzu(Date tDatum, String stEssenstyp, String stGericht)
	 {
		 GerichtAufEssensliste tReturn = null;
		 
		 //Objekte holen
		 Gericht tGericht = (Gericht)tHole(stGericht,1);
		 Essenstyp tEssenstyp = null;
		 
		 if(stEssenstyp != null)
		 {//Es wird ein bestimmter Essenstyp gesetzt
			 tEssenstyp = (Essenstyp)tHole(stEssenstyp, 9);
		 }
		 else
		 {//Es soll der erste Essenstyp dieses Gerichts verwendet werden
			 if(tGericht != null && tHoleEssenstypenInGerichtListe(tGericht).size() >= 1)tEssenstyp = tHoleEssenstypenInGerichtListe(tGericht).get(0).gettEssenstyp();
		 }
		 
		 // Without a type argument, a Gericht already on that date blocks any second entry; with a
		 // type, only the same Gericht with the same type blocks. If no type can be determined,
		 // the entry is created without one, and vPruefeGerichteAufKalenderAufKonsistenz removes
		 // such entries before saving.
		 if(tGericht != null)
		 {//Gericht existiert
			 //Bestimme Index
			 int[] tIndex = iHoleListenIndex(tDatum, 5);
			 //Prüfe, ob das Gericht an diesem Tag schon eingetragen ist
			 if(tHoleGerichtAufEP(stGericht,stEssenstyp,tDatum) == null)
			 {
				//Erzeuge und füge in Liste ein
				 tReturn = new GerichtAufEssensliste(tDatum,tGericht);
				 //Setze Essenstyp
				 if(tEssenstyp != null)
				 {
					 tReturn.settEssenstyp(tEssenstyp);
				 }
				 
				 // Inserting at tIndex[0] puts the entry in front of the other entries of the same
				 // date, or, for a new date, at the slot that keeps dates ascending.
				 tGeplanteGerichteListe.add(tIndex[0],tReturn);
				 
				 //Prüfe, ob Datum größer ist als das des Gerichts
				 if(tGericht.gettAktuellstesKochdatum() != null)
				 {
					 // The stored cooking date only moves forward; adding an earlier entry leaves
					 // a later date in place.
					 if(tDatum.after(tGericht.gettAktuellstesKochdatum()))
					 {//Datum ist nach gespeichertem Kochdatum; aktualisiere gespeichertes Datum
						 tGericht.settAktuellstesKochdatum(tDatum);
					 }
				 }
				 else tGericht.settAktuellstesKochdatum(tDatum);
			 }
		 }
		 
		 return tReturn;
	 }
	 
	 
	 /*Fügt einen Einkauf am übergebenen Datum hinzu, falls dort noch keiner existiert.
	   Rückgabe: neues Einkaufsobjekt oder null*/
	 public Einkaufsliste tFuegeEinkaufHinzu(Date tDatum)
	 {
		 Einkaufsliste tReturn = null;
		 int[] tIndex = null;
		 
		 tIndex = iHoleListenIndex(tDatum, 4);
		 
		 if(tIndex[1] == 0)
		 {
			 //Erzeuge und füge in Liste ein		 
			 tReturn = new Einkaufsliste();
			 tReturn.settDatum(tDatum);
			 // The insertion point keeps purchases sorted by date, with at most one per date.
			 tEinkaufslisteListe.add(tIndex[0],tReturn);
		 }
		 
		 return tReturn;
	 }
	 
	 
	 /**
	  * Creates a rule for tKat, or for tEssen if tKat is null, and adds it both to the owner's
	  * rule list and to the global list. A Kategorie wins if both are given; with both null
	  * nothing is created and null is returned.
	  */
	 public Regel tFuegeRegelHinzu(Kategorie tKat, Essenstyp tEssen)
	 {
		 Regel tReturn = null;
		 int[] tIndex = null;
	 
		 if(tKat != null)
		 {
			 tReturn = new Regel(tKat, tEssen, this);
				 
			 tKat.gettRegelliste().add(tReturn);
			 tIndex = iHoleListenIndex(tKat.getStName(), 11, null);
			 // The index is the start of the owner's group, or its insertion point, so the new
			 // rule goes in front of the owner's other rules and the global list stays grouped by
			 // owner name.
			 tKategorieRegelliste.add(tIndex[0], tReturn);
		 }
		 
		 //Oder Essenstypregel
		 else if(tEssen != null)
		 {
			 tReturn = new Regel(tKat, tEssen, this);
			 
			 tEssen.gettRegelliste().add(tReturn);
			 tIndex = iHoleListenIndex(tEssen.getStName(), 12, null);
			 tEssenstypRegelliste.add(tIndex[0], tReturn);
		 }
		 
		 return tReturn;
	 }
	 
	 
	 /*Fügt ein Zutatenobjekt mit gewünschtem Namen zu einem Gericht hinzu, falls
	   beide Objekte existieren und die Verknüpfung noch nicht besteht.
	   Rückgabe: das Objekt, das hinzugefügt wurde*/
	 public ZutatInGericht tFuegeZutatInGerichtHinzu(String stGericht, String stZutat)
	 {
		 int[] tIndex = null;
		 ZutatInGericht tReturn = null;
		 
		 Gericht tGericht = (Gericht)tHole(stGericht,1);
		 Zutat tZutat = (Zutat)tHole(stZutat,2);
		 
		 if(tGericht != null && tZutat != null)
		 {
			 //Bestimme Index
			 tIndex = iHoleListenIndex(stGericht,3,stZutat);
			 
			 //Überprüfe auf Dopplung
			 if(tHoleVerknüpfung(stZutat,stGericht,3) == null)
			 {
				 tReturn = new ZutatInGericht(tGericht, tZutat);
				 // The index was searched with the Zutat as second key, so the link lands at its
				 // alphabetical slot inside the Gericht's group.
				 tZutatInGerichtListe.add(tIndex[0], tReturn);
				 
				 //Mindesthaltbarkeit des Gerichts kontrollieren
				 if(tGericht.getsKleinsteMindestHaltE() > tZutat.getsMindestHaltE())
				 {
					 // Adding a Zutat can only lower the minimum, so no full recalculation is
					 // needed here.
					 vSetzeKleinsteMindesthalt(tGericht, tZutat.getsMindestHaltE());
				 }
			 }
		 }
		 
		 return tReturn;
	 }
	 
	 
	 /*Fügt ein Gerichtobjekt mit gewünschtem Namen zu einer Kategorie hinzu, falls
	   beide Objekte existieren und die Verknüpfung noch nicht besteht.
	   Rückgabe: das Objekt, das hinzugefügt wurde*/
	 public GerichtInKategorie tFuegeGerichtInKategorieHinzu(String stGericht, String stKategorie)
	 {
		 int[] tIndex = null;
		 GerichtInKategorie tReturn = null;
		 
		 Gericht tGericht = (Gericht)tHole(stGericht,1);
		 Kategorie tKategorie = (Kategorie)tHole(stKategorie,7);
		
		 if(tGericht != null && tKategorie != null)
		 {
			 //Bestimme Index
			 tIndex = iHoleListenIndex(stKategorie,8,stGericht);
			 
			 //Überprüfe auf Dopplung
			 if(tHoleVerknüpfung(stGericht,stKategorie,8) == null)
			 {
				 tReturn = new GerichtInKategorie(tGericht, tKategorie);
				 tGerichtInKategorieListe.add(tIndex[0], tReturn);
			 }
		 }
		 
		 return tReturn;
	 }
	 
	 
	 /*Fügt ein Gerichtobjekt mit gewünschtem Namen zu einem Essenstyp hinzu, falls
	   beide Objekte existieren und die Verknüpfung noch nicht besteht.
	   Rückgabe: das Objekt, das hinzugefügt wurde*/
	 public GerichtInEssenstyp tFuegeGerichtInEssenstypHinzu(String stGericht, String stEssenstyp)
	 {
		 int[] tIndex = null;
		 GerichtInEssenstyp tReturn = null;
		 
		 Gericht tGericht = (Gericht)tHole(stGericht,1);
		 Essenstyp tEssenstyp = (Essenstyp)tHole(stEssenstyp,9);
		
		 if(tGericht != null && tEssenstyp != null)
		 {
			 //Bestimme Index
			 tIndex = iHoleListenIndex(stEssenstyp,10,stGericht);
			 
			 //Überprüfe auf Dopplung
			 if(tHoleVerknüpfung(stGericht,stEssenstyp,10) == null)
			 {
				//Wird das Gericht dem allgemeinen Essenstyp zugeordnet, verliert es alle anderen Essenstypen
				 if(stEssenstyp.equalsIgnoreCase(Main.gettSprache().stDATENAllgemeinerEssenstyp))
				 {
					 // Assigning the general type drops all other types first. The insertion point
					 // is searched again because removing links shifts the list.
					 boLoescheVerknüpfungen(stGericht, 14);
					 //Index nach dem Löschen neu bestimmen
					 tIndex = iHoleListenIndex(stEssenstyp,10,stGericht);
				 }
				 
				 tReturn = new GerichtInEssenstyp(tGericht, tEssenstyp);
				 // The new link is added before the general link is removed. That way
				 // boLoescheVerknüpfung finds a remaining type, does not put the Gericht back into
				 // the general type, and moves planned meals from today on to the first remaining
				 // type.
				 tGerichtInEssenstypListe.add(tIndex[0], tReturn);
			
				 //Wurde ein anderer Essenstyp zugewiesen, wird die Zuordnung zum Allgemeinen Essenstyp gelöscht
				 if(!stEssenstyp.equalsIgnoreCase(Main.gettSprache().stDATENAllgemeinerEssenstyp)
				 && tHoleVerknüpfung(stGericht,Main.gettSprache().stDATENAllgemeinerEssenstyp,10) != null)
					 boLoescheVerknüpfung(stGericht, Main.gettSprache().stDATENAllgemeinerEssenstyp, 10);
				 
				 
			 }
		 }
		 
		 return tReturn;
	 }
	 
	 
	 /*Erzeugt GENAU DANN ein neues Element der übergebenen Liste, wenn der übergebene
	   Name nicht vorkommt. iTypIndikator spezifiziert das hinzuzufügende Objekt.
	   Zutaten und Non-Foods dürfen keine gleichen Namen haben.
	   Rückgabe: das Objekt, das hinzugefügt wurde*/
	 public Object tFuegeHinzu(String stName, int iTypIndikator)
	 {
		 Object tReturn = null;//Objekt das erzeugt und in Liste eingefügt wurde
		 int[] iIndex = null;//Enthält Return der Index-Suchmethode und dessen Flag!
		
		// Names are stored trimmed. A name that is empty after trimming creates nothing and
		// returns null.
		stName = stName.trim();
		 if(stName.isEmpty() == false)
		 {

			 //Bestimme Index
			 iIndex = iHoleListenIndex(stName, iTypIndikator,null);//Übergebe null, um gesamte relevante Liste nach stName zu durchsuchen
			 if(iIndex[1] == 0)
			 {//Objekt des übergebenen Namens ist in der gewünschten Liste nicht vorhanden
				 switch(iTypIndikator)
				 {
				 
					 case 1:	Gericht tGericht = new Gericht();
												tGericht.setStName(stName);
												// Each new Gericht is linked to the general
												// Essenstyp right after insertion. If the general
												// Essenstyp does not exist, the link is not created
												// and the Gericht stays without a type.
												tGerichteliste.add(iIndex[0], tGericht);
												
												//Ordne das Gericht dem Standardessenstyp zu
												tFuegeGerichtInEssenstypHinzu(tGericht.getStName(), Main.gettSprache().stDATENAllgemeinerEssenstyp);
												
												// The bucket follows the initial value of the new
												// Gericht, by the same rule as in
												// vSetzeKleinsteMindesthalt.
												switch(tGericht.getsKleinsteMindestHaltE())
												{
														case 0: tMindesthalt0.add(tGericht);
														break;
														case 1: tMindesthalt1.add(tGericht);
														break;
														case 2: tMindesthalt2.add(tGericht);
														break;
														case 3: tMindesthalt3.add(tGericht);
														break;
														case 4: tMindesthalt4.add(tGericht);
														break;
														case 5: tMindesthalt5.add(tGericht);
														break;
														case 6: tMindesthalt6.add(tGericht);
														break;
														case 7: tMindesthalt7.add(tGericht);
														break;
														default:tMindesthaltRest.add(tGericht);
												}
												tReturn = tGericht;
	   						 			 		break;

			
					 case 2:	//Prüfe, ob NonFood existiert. Wenn ja, passiert nichts
						 						// Zutaten and NonFoods share one name space; a name
						 						// already taken by the other kind returns null.
						 						int[] iIndexNonFood = iHoleListenIndex(stName, 6,null);
						 						if(iIndexNonFood[1] == 0)
						 						{
												Zutat tZutat = new Zutat(this,false);
												tZutat.setStName(stName);
												tZutatenliste.add(iIndex[0], tZutat);

												tReturn = tZutat;
						 						}
						 						break;
						 						
					 case 6: //Prüfe, ob Zutat existiert. Wenn ja, passiert nichts
						 						int[] iIndexZutat = iHoleListenIndex(stName, 2,null);
						 						if(iIndexZutat[1] == 0)
						 						{
							 					NonFood tNonFood = new NonFood(this,false);
												tNonFood.setStName(stName);
												tNonFoodListe.add(iIndex[0], tNonFood);	
												
												tReturn = tNonFood;
						 						}
	   						 					break;
							 			
					 case 7:Kategorie tKategorie = new Kategorie();
												tKategorie.setStName(stName);
												tKategorienliste.add(iIndex[0], tKategorie);
								
												tReturn = tKategorie;
												break;
	 
					 case 9:Essenstyp tEssenstyp = new Essenstyp();
												tEssenstyp.setStName(stName);
												// Each new Essenstyp also gets a default rule
												// through tFuegeRegelHinzu without a Kategorie.
												tEssenstypliste.add(iIndex[0], tEssenstyp);
	 
					 							//Erstelle gleichzeitig eine Standardregel
					 							tFuegeRegelHinzu(null, tEssenstyp);
					 
												tReturn = tEssenstyp;
												break;
	 
					 case 15:Einkaufsort tOrt = new Einkaufsort();
												tOrt.setStName(stName);
												tEinkaufsortListe.add(iIndex[0], tOrt);
								
												tReturn = tOrt;
												break;
				 }
			  }
		 }
		 
		 return tReturn;
	 }
	 
	 
	 /*Sucht per Binärsuche in der gewünschten, alphabetisch sortierten Liste nach stSuchname.
	   Rückgabe:
	   int[0] = Index des Namens, wenn er existiert (int[1]==1), sonst die Einfügestelle. Bei Verknüpfungs- und
	            Regellisten ist es der erste Eintrag der Gruppe; ist stSuchname2 gesetzt, die Stelle für stSuchname2
	            innerhalb der Gruppe.
	   int[1] = 1, wenn der Name vorhanden ist, sonst 0.*/
	 public int[] iHoleListenIndex(String stSuchname, int iTypKonstante, String stSuchname2)
	 {
		 // Binary search over nested subList views of a list sorted by name, ignoring case. Each
		 // round halves the current view, and indexOf maps the middle element back to its position
		 // in the full list. Example: in [A, C, E, G] looking for "B", E is larger and the view
		 // shrinks to [A, C]. Then C is larger and the view becomes [A]. A is smaller, so the
		 // result is {1, 0}.
		 stSuchname = stSuchname.trim();
		 // {0, 0} is also the result for an empty list and for a type number without a list,
		 // because every view stays empty and neither the loop nor the final check runs.
		 int[] tIndexRueck = new int[2];//0=Listen-Index, 1=Flag für Namenexistenz
		 tIndexRueck[0] = 0;
		 tIndexRueck[1] = 0;
		 List<Zutat> tTempZutat = new LinkedList<Zutat>();
		 List<NonFood> tTempNonFood = new LinkedList<NonFood>();
		 List<Gericht> tTempGericht = new LinkedList<Gericht>();
		 List<ZutatInGericht> tTempZutatGericht = new LinkedList<ZutatInGericht>();
		 List<Kategorie> tTempKategorie = new LinkedList<Kategorie>();
		 List<GerichtInKategorie> tTempGerichtKategorie = new LinkedList<GerichtInKategorie>();
		 List<Essenstyp> tTempEssenstyp = new LinkedList<Essenstyp>();
		 List<GerichtInEssenstyp> tTempGerichtEssenstyp = new LinkedList<GerichtInEssenstyp>();
		 List<Regel> tTempKatRegel = new LinkedList<Regel>();
		 List<Regel> tTempEssenRegel = new LinkedList<Regel>();
		 List<Einkaufsort> tTempEinkaufsort = new LinkedList<Einkaufsort>();
				 
		 //Setze das Ende auf die Länge der durchsuchten Liste
		 int iEnde = 0;
		 if(iTypKonstante == 2)
		 {
			 iEnde = tZutatenliste.size();			 
		 }
		 else if(iTypKonstante == 6)
		 {
			 iEnde = tNonFoodListe.size();
		 }
		 else if(iTypKonstante == 1)
		 {
			 iEnde = tGerichteliste.size();			 
		 }
		 else if(iTypKonstante == 3)
		 {
			 iEnde = tZutatInGerichtListe.size();			 
		 }
		 else if(iTypKonstante == 7)
		 {
			 iEnde = tKategorienliste.size();			 
		 }
		 else if(iTypKonstante == 8)
		 {
			 iEnde = tGerichtInKategorieListe.size();			 
		 }
		 else if(iTypKonstante == 9)
		 {
			 iEnde = tEssenstypliste.size();			 
		 }
		 else if(iTypKonstante == 10)
		 {
			 iEnde = tGerichtInEssenstypListe.size();			 
		 }
		 //Regellisten suchen
		 else if(iTypKonstante == 11)
		 {
			 iEnde = tKategorieRegelliste.size();			 
		 }
		 else if(iTypKonstante == 12)
		 {
			 iEnde = tEssenstypRegelliste.size();			 
		 }
		 else if(iTypKonstante == 15)
		 {
			 iEnde = tEinkaufsortListe.size();			 
		 }
		 int iAnfang = 0;
		 int iIndex = 0;
		 String stName = null;
		 
		 //Setze die Hilfsliste auf die gesamte durchsuchte Liste
		 if(iTypKonstante == 2)
		 {
			 tTempZutat = tZutatenliste.subList(iAnfang, iEnde);			 
		 }
		 else if(iTypKonstante == 6)
		 {
			 tTempNonFood = tNonFoodListe.subList(iAnfang, iEnde);
		 }
		 else if(iTypKonstante == 1)
		 {
			 tTempGericht = tGerichteliste.subList(iAnfang, iEnde);			 
		 }
		 else if(iTypKonstante == 3)
		 {
			 tTempZutatGericht = tZutatInGerichtListe.subList(iAnfang, iEnde);			 
		 }
		 else if(iTypKonstante == 7)
		 {
			 tTempKategorie = tKategorienliste.subList(iAnfang, iEnde);			 
		 }
		 else if(iTypKonstante == 8)
		 {
			 tTempGerichtKategorie = tGerichtInKategorieListe.subList(iAnfang, iEnde);			 
		 }
		 else if(iTypKonstante == 9)
		 {
			 tTempEssenstyp = tEssenstypliste.subList(iAnfang, iEnde);			 
		 }
		 else if(iTypKonstante == 10)
		 {
			 tTempGerichtEssenstyp = tGerichtInEssenstypListe.subList(iAnfang, iEnde);			 
		 }
		 else if(iTypKonstante == 12)
		 {
			 tTempEssenRegel = tEssenstypRegelliste.subList(iAnfang, iEnde);			 
		 }
		 else if(iTypKonstante == 11)
		 {
			 tTempKatRegel = tKategorieRegelliste.subList(iAnfang, iEnde);			 
		 }
		 else if(iTypKonstante == 15)
		 {
			 tTempEinkaufsort = tEinkaufsortListe.subList(iAnfang, iEnde);			 
		 }
		 
		 //Binärsuche, solange mehr als ein Element übrig ist und der Name nicht gefunden wurde
		 while(
		 		((iTypKonstante == 2 && tTempZutat.size()>1)
			 ||	(iTypKonstante == 6 && tTempNonFood.size()>1)
			 || (iTypKonstante == 1 && tTempGericht.size()>1)
			 ||	(iTypKonstante == 3 && tTempZutatGericht.size()>1)
			 ||	(iTypKonstante == 8 && tTempGerichtKategorie.size()>1)
			 ||	(iTypKonstante == 7      && tTempKategorie.size()>1)
			 || (iTypKonstante == 9 && tTempEssenstyp.size()>1)
			 ||	(iTypKonstante == 10  && tTempGerichtEssenstyp.size()>1)
			 ||	(iTypKonstante == 12	&& tTempEssenRegel.size()>1)
			 ||	(iTypKonstante == 15      && tTempEinkaufsort.size()>1)
			 || (iTypKonstante == 11  && tTempKatRegel.size()>1))
			 && tIndexRueck[1] == 0)
		 {			
			 //Mittleres Element der Teilliste
			 iIndex = (iEnde/2);
			 
			 // iEnde always holds the size of the current view, so iEnde/2 is its middle. With two
			 // elements the second one is taken.
			 if(iTypKonstante == 2)
			 {
				 stName = tTempZutat.get(iIndex).getStName();
			 }
			 else if(iTypKonstante == 6)
			 {
				 stName = tTempNonFood.get(iIndex).getStName();
			 }
			 else if(iTypKonstante == 1)
			 {
				 stName = tTempGericht.get(iIndex).getStName();
			 }
			 else if(iTypKonstante == 3)
			 {
				 stName = tTempZutatGericht.get(iIndex).gettGericht().getStName();
			 }
			 else if(iTypKonstante == 7)
			 {
				 stName = tTempKategorie.get(iIndex).getStName();
			 }
			 else if(iTypKonstante == 8)
			 {
				 stName = tTempGerichtKategorie.get(iIndex).gettKategorie().getStName();
			 }
			 else if(iTypKonstante == 9)
			 {
				 stName = tTempEssenstyp.get(iIndex).getStName();
			 }
			 else if(iTypKonstante == 10)
			 {
				 stName = tTempGerichtEssenstyp.get(iIndex).gettEssenstyp().getStName();
			 }
			 //Regellisten durchsuchen
			 else if(iTypKonstante == 12)
			 {
				 stName = tTempEssenRegel.get(iIndex).gettZugeordneterEssenstyp().getStName();
			 }
			 else if(iTypKonstante == 11)
			 {
				 stName = tTempKatRegel.get(iIndex).gettZugeordneteKategorie().getStName();
			 }
			 else if(iTypKonstante == 15)
			 {
				 stName = tTempEinkaufsort.get(iIndex).getStName();
			 }
			 
			 
			 // Middle is larger: the view keeps only the elements before it, and the middle's own
			 // position becomes the insertion point in case nothing smaller matches later.
			 if(stName.compareToIgnoreCase(stSuchname) > 0)
			 {//Gesuchter Name liegt in der vorderen Hälfte; Mitte wird ausgeschlossen
				iEnde = iIndex;
				
				//Einfügestelle vor dem mittleren Element
				if(iTypKonstante == 2)
				{
					tIndexRueck[0] = (tZutatenliste.indexOf(tTempZutat.get(iIndex)));			 
				}
				else if(iTypKonstante == 6)
				{
					tIndexRueck[0] = (tNonFoodListe.indexOf(tTempNonFood.get(iIndex)));
				}
				else if(iTypKonstante == 1)
				{
					tIndexRueck[0] = (tGerichteliste.indexOf(tTempGericht.get(iIndex)));			 
				}
				else if(iTypKonstante == 3)
				{
					tIndexRueck[0] = (tZutatInGerichtListe.indexOf(tTempZutatGericht.get(iIndex)));			 
				}
				else if(iTypKonstante == 7)
				{
					tIndexRueck[0] = (tKategorienliste.indexOf(tTempKategorie.get(iIndex)));			 
				}
				else if(iTypKonstante == 8)
				{
					tIndexRueck[0] = (tGerichtInKategorieListe.indexOf(tTempGerichtKategorie.get(iIndex)));			 
				}
				else if(iTypKonstante == 9)
				{
					tIndexRueck[0] = (tEssenstypliste.indexOf(tTempEssenstyp.get(iIndex)));			 
				}
				else if(iTypKonstante == 10)
				{
					tIndexRueck[0] = (tGerichtInEssenstypListe.indexOf(tTempGerichtEssenstyp.get(iIndex)));			 
				}
				//Regellisten durchsuchen
				else if(iTypKonstante == 12)
				{
					tIndexRueck[0] = (tEssenstypRegelliste.indexOf(tTempEssenRegel.get(iIndex)));			 
				}
				else if(iTypKonstante == 11)
				{
					tIndexRueck[0] = (tKategorieRegelliste.indexOf(tTempKatRegel.get(iIndex)));			 
				}
				else if(iTypKonstante == 15)
				{
					tIndexRueck[0] = (tEinkaufsortListe.indexOf(tTempEinkaufsort.get(iIndex)));			 
				}
				
			}
			else if(stName.compareToIgnoreCase(stSuchname) == 0)
			{//Name gefunden
				if(iTypKonstante == 2)
				{
					tIndexRueck[0] = (tZutatenliste.indexOf(tTempZutat.get(iIndex)));			 
				}
				else if(iTypKonstante == 6)
				{
					tIndexRueck[0] = (tNonFoodListe.indexOf(tTempNonFood.get(iIndex)));
				}
				else if(iTypKonstante == 1)
				{
					tIndexRueck[0] = (tGerichteliste.indexOf(tTempGericht.get(iIndex)));			 
				}
				else if(iTypKonstante == 3)
				{
					tIndexRueck[0] = (tZutatInGerichtListe.indexOf(tTempZutatGericht.get(iIndex)));			 
				}
				else if(iTypKonstante == 7)
				{
					tIndexRueck[0] = (tKategorienliste.indexOf(tTempKategorie.get(iIndex)));			 
				}
				else if(iTypKonstante == 8)
				{
					tIndexRueck[0] = (tGerichtInKategorieListe.indexOf(tTempGerichtKategorie.get(iIndex)));			 
				}
				else if(iTypKonstante == 9)
				{
					tIndexRueck[0] = (tEssenstypliste.indexOf(tTempEssenstyp.get(iIndex)));			 
				}
				else if(iTypKonstante == 10)
				{
					tIndexRueck[0] = (tGerichtInEssenstypListe.indexOf(tTempGerichtEssenstyp.get(iIndex)));			 
				}
				//Regellisten durchsuchen
				else if(iTypKonstante == 12)
				{
					tIndexRueck[0] = (tEssenstypRegelliste.indexOf(tTempEssenRegel.get(iIndex)));			 
				}
				else if(iTypKonstante == 11)
				{
					tIndexRueck[0] = (tKategorieRegelliste.indexOf(tTempKatRegel.get(iIndex)));			 
				}
				else if(iTypKonstante == 15)
				{
					tIndexRueck[0] = (tEinkaufsortListe.indexOf(tTempEinkaufsort.get(iIndex)));			 
				}
				
				tIndexRueck[1] = 1;
			}
			else if(stName.compareToIgnoreCase(stSuchname) <0)
			{//Gesuchter Name liegt in der hinteren Hälfte
				
				// Middle is smaller: the view starts behind it, and the insertion point moves to
				// the slot after the middle.
				iAnfang = iIndex+1;
				
				//Einfügestelle hinter dem mittleren Element
				if(iTypKonstante == 2)
				{
					tIndexRueck[0] = (tZutatenliste.indexOf(tTempZutat.get(iIndex))+1);			 
				}
				else if(iTypKonstante == 6)
				{
					tIndexRueck[0] = (tNonFoodListe.indexOf(tTempNonFood.get(iIndex))+1);
				}
				else if(iTypKonstante == 1)
				{
					tIndexRueck[0] = (tGerichteliste.indexOf(tTempGericht.get(iIndex))+1);			 
				}
				else if(iTypKonstante == 3)
				{
					tIndexRueck[0] = (tZutatInGerichtListe.indexOf(tTempZutatGericht.get(iIndex))+1);			 
				}
				else if(iTypKonstante == 7)
				{
					tIndexRueck[0] = (tKategorienliste.indexOf(tTempKategorie.get(iIndex))+1);			 
				}
				else if(iTypKonstante == 8)
				{
					tIndexRueck[0] = (tGerichtInKategorieListe.indexOf(tTempGerichtKategorie.get(iIndex))+1);			 
				}
				else if(iTypKonstante == 9)
				{
					tIndexRueck[0] = (tEssenstypliste.indexOf(tTempEssenstyp.get(iIndex))+1);			 
				}
				else if(iTypKonstante == 10)
				{
					tIndexRueck[0] = (tGerichtInEssenstypListe.indexOf(tTempGerichtEssenstyp.get(iIndex))+1);			 
				}
				//Regellisten durchsuchen
				else if(iTypKonstante == 12)
				{
					tIndexRueck[0] = (tEssenstypRegelliste.indexOf(tTempEssenRegel.get(iIndex))+1);			 
				}
				else if(iTypKonstante == 11)
				{
					tIndexRueck[0] = (tKategorieRegelliste.indexOf(tTempKatRegel.get(iIndex))+1);			 
				}
				else if(iTypKonstante == 15)
				{
					tIndexRueck[0] = (tEinkaufsortListe.indexOf(tTempEinkaufsort.get(iIndex))+1);			 
				}

			}
			
			
			//Subliste vom Anfang bis zum Ende bilden
			if(iTypKonstante == 2)
			{
				// The new view is cut from the current view, not from the full list, so iAnfang
				// and iEnde are relative to it; iAnfang is reset to 0 further down for the next
				// round.
				tTempZutat = tTempZutat.subList(iAnfang, iEnde);
				iEnde = tTempZutat.size();
			}
			else if(iTypKonstante == 6)
			{
				tTempNonFood = tTempNonFood.subList(iAnfang, iEnde);
				iEnde = tTempNonFood.size();
			}
			else if(iTypKonstante == 1)
			{
				tTempGericht = tTempGericht.subList(iAnfang, iEnde);
				iEnde = tTempGericht.size();			 
			}
			else if(iTypKonstante == 3)
			{
				tTempZutatGericht = tTempZutatGericht.subList(iAnfang, iEnde);
				iEnde = tTempZutatGericht.size();			 
			}		
			else if(iTypKonstante == 7)
			{
				tTempKategorie = tTempKategorie.subList(iAnfang, iEnde);
				iEnde = tTempKategorie.size();			 
			}		
			else if(iTypKonstante == 8)
			{
				tTempGerichtKategorie = tTempGerichtKategorie.subList(iAnfang, iEnde);
				iEnde = tTempGerichtKategorie.size();			 
			}		
			else if(iTypKonstante == 9)
			{
				tTempEssenstyp = tTempEssenstyp.subList(iAnfang, iEnde);
				iEnde = tTempEssenstyp.size();			 
			}		
			else if(iTypKonstante == 10)
			{
				tTempGerichtEssenstyp = tTempGerichtEssenstyp.subList(iAnfang, iEnde);
				iEnde = tTempGerichtEssenstyp.size();			 
			}
			//Regellisten durchsuchen
			else if(iTypKonstante == 12)
			{
				tTempEssenRegel = tTempEssenRegel.subList(iAnfang, iEnde);
				iEnde = tTempEssenRegel.size();			 
			}
			else if(iTypKonstante == 11)
			{
				tTempKatRegel = tTempKatRegel.subList(iAnfang, iEnde);
				iEnde = tTempKatRegel.size();			 
			}
			else if(iTypKonstante == 15)
			{
				tTempEinkaufsort = tTempEinkaufsort.subList(iAnfang, iEnde);
				iEnde = tTempEinkaufsort.size();			 
			}
			
			
			iAnfang =0;
		 }
		 
		 
		 //Letztes verbliebenes Element prüfen
		 if( 	(iTypKonstante == 2 && tTempZutat.size() == 1)
			 ||	(iTypKonstante == 6 && tTempNonFood.size() == 1)
			 ||	(iTypKonstante == 1 && tTempGericht.size() == 1)
			 ||	(iTypKonstante == 3 && tTempZutatGericht.size() == 1)
			 ||	(iTypKonstante == 8 && tTempGerichtKategorie.size() == 1)
			 ||	(iTypKonstante == 7 && tTempKategorie.size() == 1)
			 ||	(iTypKonstante == 10 && tTempGerichtEssenstyp.size() == 1)
			 ||	(iTypKonstante == 9 && tTempEssenstyp.size() == 1)
			 || (iTypKonstante == 12 && tTempEssenRegel.size() == 1)
			 || (iTypKonstante == 15 && tTempEinkaufsort.size() == 1)
			 || (iTypKonstante == 11 && tTempKatRegel.size() == 1))
		 {
			 // With one element left, its comparison decides the result: equal marks it as found,
			 // larger puts the insertion point on it, smaller puts it behind it. If the loop ended
			 // on an empty view, the insertion point from the last round stands.
			 if(iTypKonstante == 2)
			 {
				 stName = tTempZutat.get(0).getStName();
			 }
			 else if(iTypKonstante == 6)
			 {
				 stName = tTempNonFood.get(0).getStName();
			 }
			 else if(iTypKonstante == 1)
			 {
				 stName = tTempGericht.get(0).getStName();
			 }
			 else if(iTypKonstante == 3)
			 {
				 stName = tTempZutatGericht.get(0).gettGericht().getStName();
			 }
			 else if(iTypKonstante == 7)
			 {
				 stName = tTempKategorie.get(0).getStName();
			 }
			 else if(iTypKonstante == 8)
			 {
				 stName = tTempGerichtKategorie.get(0).gettKategorie().getStName();
			 }
			 else if(iTypKonstante == 9)
			 {
				 stName = tTempEssenstyp.get(0).getStName();
			 }
			 else if(iTypKonstante == 10)
			 {
				 stName = tTempGerichtEssenstyp.get(0).gettEssenstyp().getStName();
			 }
			 else if(iTypKonstante == 12)
			 {
				 stName = tTempEssenRegel.get(0).gettZugeordneterEssenstyp().getStName();
			 }
			 else if(iTypKonstante == 11)
			 {
				 stName = tTempKatRegel.get(0).gettZugeordneteKategorie().getStName();
			 }
			 else if(iTypKonstante == 15)
			 {
				 stName = tTempEinkaufsort.get(0).getStName();
			 }
			 
			 if(stName.compareToIgnoreCase(stSuchname) == 0)
			{
				if(iTypKonstante == 2)
				{
					tIndexRueck[0] = (tZutatenliste.indexOf(tTempZutat.get(0)));			 
				}
				else if(iTypKonstante == 6)
				{
					tIndexRueck[0] = (tNonFoodListe.indexOf(tTempNonFood.get(0)));
				}
				else if(iTypKonstante == 1)
				{
					tIndexRueck[0] = (tGerichteliste.indexOf(tTempGericht.get(0)));			 
				}
				else if(iTypKonstante == 3)
				{
					tIndexRueck[0] = (tZutatInGerichtListe.indexOf(tTempZutatGericht.get(0)));			 
				}
				else if(iTypKonstante == 7)
				{
					tIndexRueck[0] = (tKategorienliste.indexOf(tTempKategorie.get(0)));			 
				}
				else if(iTypKonstante == 8)
				{
					tIndexRueck[0] = (tGerichtInKategorieListe.indexOf(tTempGerichtKategorie.get(0)));			 
				}
				else if(iTypKonstante == 9)
				{
					tIndexRueck[0] = (tEssenstypliste.indexOf(tTempEssenstyp.get(0)));			 
				}
				else if(iTypKonstante == 10)
				{
					tIndexRueck[0] = (tGerichtInEssenstypListe.indexOf(tTempGerichtEssenstyp.get(0)));			 
				}
				//Regellisten
				else if(iTypKonstante == 12)
				{
					tIndexRueck[0] = (tEssenstypRegelliste.indexOf(tTempEssenRegel.get(0)));			 
				}
				else if(iTypKonstante == 11)
				{
					tIndexRueck[0] = (tKategorieRegelliste.indexOf(tTempKatRegel.get(0)));			 
				}
				else if(iTypKonstante == 15)
				{
					tIndexRueck[0] = (tEinkaufsortListe.indexOf(tTempEinkaufsort.get(0)));			 
				}
				
				tIndexRueck[1] = 1;
				
			}
			else if(stName.compareToIgnoreCase(stSuchname)>0) 
			{					
				if(iTypKonstante == 2)
				{
					tIndexRueck[0] = (tZutatenliste.indexOf(tTempZutat.get(0)));			 
				}
				else if(iTypKonstante == 6)
				{
					tIndexRueck[0] = (tNonFoodListe.indexOf(tTempNonFood.get(0)));
				}
				else if(iTypKonstante == 1)
				{
					tIndexRueck[0] = (tGerichteliste.indexOf(tTempGericht.get(0)));			 
				}
				else if(iTypKonstante == 3)
				{
					tIndexRueck[0] = (tZutatInGerichtListe.indexOf(tTempZutatGericht.get(0)));			 
				}
				else if(iTypKonstante == 7)
				{
					tIndexRueck[0] = (tKategorienliste.indexOf(tTempKategorie.get(0)));			 
				}
				else if(iTypKonstante == 8)
				{
					tIndexRueck[0] = (tGerichtInKategorieListe.indexOf(tTempGerichtKategorie.get(0)));			 
				}
				else if(iTypKonstante == 9)
				{
					tIndexRueck[0] = (tEssenstypliste.indexOf(tTempEssenstyp.get(0)));			 
				}
				else if(iTypKonstante == 10)
				{
					tIndexRueck[0] = (tGerichtInEssenstypListe.indexOf(tTempGerichtEssenstyp.get(0)));			 
				}
				//Regellisten
				else if(iTypKonstante == 12)
				{
					tIndexRueck[0] = (tEssenstypRegelliste.indexOf(tTempEssenRegel.get(0)));			 
				}
				else if(iTypKonstante == 11)
				{
					tIndexRueck[0] = (tKategorieRegelliste.indexOf(tTempKatRegel.get(0)));			 
				}
				else if(iTypKonstante == 15)
				{
					tIndexRueck[0] = (tEinkaufsortListe.indexOf(tTempEinkaufsort.get(0)));			 
				}
			}
			else if(stName.compareToIgnoreCase(stSuchname)<0) 
			{					  
				if(iTypKonstante == 2)
				{
					tIndexRueck[0] = (tZutatenliste.indexOf(tTempZutat.get(0))+1);			 
				}
				else if(iTypKonstante == 6)
				{
					tIndexRueck[0] = (tNonFoodListe.indexOf(tTempNonFood.get(0))+1);
				}
				else if(iTypKonstante == 1)
				{
					tIndexRueck[0] = (tGerichteliste.indexOf(tTempGericht.get(0))+1);			 
				}
				else if(iTypKonstante == 3)
				{
					tIndexRueck[0] = (tZutatInGerichtListe.indexOf(tTempZutatGericht.get(0))+1);			 
				}
				else if(iTypKonstante == 7)
				{
					tIndexRueck[0] = (tKategorienliste.indexOf(tTempKategorie.get(0))+1);			 
				}
				else if(iTypKonstante == 8)
				{
					tIndexRueck[0] = (tGerichtInKategorieListe.indexOf(tTempGerichtKategorie.get(0))+1);			 
				}
				else if(iTypKonstante == 9)
				{
					tIndexRueck[0] = (tEssenstypliste.indexOf(tTempEssenstyp.get(0))+1);			 
				}
				else if(iTypKonstante == 10)
				{
					tIndexRueck[0] = (tGerichtInEssenstypListe.indexOf(tTempGerichtEssenstyp.get(0))+1);			 
				}
				//Regellisten
				else if(iTypKonstante == 12)
				{
					tIndexRueck[0] = (tEssenstypRegelliste.indexOf(tTempEssenRegel.get(0))+1);			 
				}
				else if(iTypKonstante == 11)
				{
					tIndexRueck[0] = (tKategorieRegelliste.indexOf(tTempKatRegel.get(0))+1);			 
				}
				else if(iTypKonstante == 15)
				{
					tIndexRueck[0] = (tEinkaufsortListe.indexOf(tTempEinkaufsort.get(0))+1);			 
				}
			}
		}	
		 
		
		
		//Verknüpfungs- und Regellisten enthalten denselben Namen mehrfach; gehe zum ersten Eintrag der Gruppe zurück
		if((iTypKonstante == 3
		||	iTypKonstante == 8
		||	iTypKonstante == 10
		||  iTypKonstante == 12
		||  iTypKonstante == 11)&& tIndexRueck[1] == 1)
		{
			// A hit from the binary search can land anywhere inside a group of equal names.
			// Walking back stops at the first element with a different name and steps one forward;
			// running past index 0 leaves iIndex at -1, which is corrected below.
			for(iIndex = tIndexRueck[0]; iIndex >= 0; iIndex--)
			{
				if(iTypKonstante == 3){stName = tZutatInGerichtListe.get(iIndex).gettGericht().getStName();}
				else if(iTypKonstante == 8){stName = tGerichtInKategorieListe.get(iIndex).gettKategorie().getStName();}
				else if(iTypKonstante == 10){stName = tGerichtInEssenstypListe.get(iIndex).gettEssenstyp().getStName();}
				else if(iTypKonstante == 12)   {stName = tEssenstypRegelliste.get(iIndex).gettZugeordneterEssenstyp().getStName();}
				else if(iTypKonstante == 11)   {stName = tKategorieRegelliste.get(iIndex).gettZugeordneteKategorie().getStName();}
				
				if(stName.compareToIgnoreCase(stSuchname) != 0)
				{
					iIndex++;
					break;
				}
				
			}
			
			//Nicht vor Index 0
			if(iIndex <0)
			{
				iIndex=0;
			}
			
			//Innerhalb der Gruppe die Stelle für stSuchname2 suchen
			if((iTypKonstante == 3
			|| iTypKonstante == 8
			|| iTypKonstante == 10)
			&& stSuchname2 != null)
			{
				// With stSuchname2 the index moves forward to the first member whose name is not
				// smaller than stSuchname2, so inserting there keeps the group sorted by member.
				// It stops at the end of the group or of the list, which gives the slot behind the
				// last member. Example: group Suppe with members Erbsen and Linsen, searching
				// Karotten, gives the index of Linsen.
				if(iTypKonstante == 3){stName = tZutatInGerichtListe.get(iIndex).gettGericht().getStName();}
				else if(iTypKonstante == 8){stName = tGerichtInKategorieListe.get(iIndex).gettKategorie().getStName();}
				else if(iTypKonstante == 10){stName = tGerichtInEssenstypListe.get(iIndex).gettEssenstyp().getStName();}
				 
				while(stName.equalsIgnoreCase(stSuchname))
				{	
					 String stName2 = "";
					 
					 if(iTypKonstante == 3){stName2 = tZutatInGerichtListe.get(iIndex).gettZutat().getStName();}
					 else if(iTypKonstante == 8){stName2 = tGerichtInKategorieListe.get(iIndex).gettGericht().getStName();}
					 else if(iTypKonstante == 10){stName2 = tGerichtInEssenstypListe.get(iIndex).gettGericht().getStName();}
					 
					 if(stName2.compareToIgnoreCase(stSuchname2)>=0)
					{//Stelle für stSuchname2 gefunden
						break;
					}
					else 
					{
						iIndex++;
						if(iTypKonstante == 3)
						{
							 if(iIndex == tZutatInGerichtListe.size())
							 {
								 break;
							 }
							 stName = tZutatInGerichtListe.get(iIndex).gettGericht().getStName();
						}
						else if(iTypKonstante == 8)
						{
							 if(iIndex == tGerichtInKategorieListe.size())
							 {
								 break;
							 }
							 stName = tGerichtInKategorieListe.get(iIndex).gettKategorie().getStName();
						}
						else if(iTypKonstante == 10)
						{
							 if(iIndex == tGerichtInEssenstypListe.size())
							 {
								 break;
							 }
							 stName = tGerichtInEssenstypListe.get(iIndex).gettEssenstyp().getStName();
						}
					}//else
				}//while		
			}//if
			
			tIndexRueck[0] = iIndex;
		}//if		
		
		//Rückgabe
		return tIndexRueck;
	 }
	 
	  
	 /*Sucht per Binärsuche in der nach Datum sortierten Einkaufsliste (4) oder Essensliste (5) nach dem Datum.
	   Rückgabe wie bei iHoleListenIndex(String, int, String); bei der Essensliste ist int[0] der erste Eintrag
	   des gefundenen Datums.*/
	 public int[] iHoleListenIndex(Date tSuchdatum, int iTypKonstante)
	 {
		 // Same search on the date-sorted lists. Dates match only through Date.equals, so two
		 // dates that differ by a millisecond are different days. Callers must pass dates built
		 // the same way as the stored ones.
		 int[] tIndexRueck = new int[2];//0=Listen-Index, 1=Flag für Existenz
		 tIndexRueck[0] = 0;
		 tIndexRueck[1] = 0;
		 List<Einkaufsliste> tTempEinkauf = new LinkedList<Einkaufsliste>();
		 List<GerichtAufEssensliste> tTempGericht = new LinkedList<GerichtAufEssensliste>();
		 
		 //Setze das Ende auf die Länge der durchsuchten Liste
		 int iEnde = 0;
		 if(iTypKonstante == 4)
		 {
			 iEnde = tEinkaufslisteListe.size();
		 }
		 else if(iTypKonstante == 5)
		 {
			 iEnde = tGeplanteGerichteListe.size();
		 }
		 int iAnfang = 0;
		 int iIndex = 0;
		 Date tDatum = null;
		 
		 //Setze die Hilfsliste auf die gesamte durchsuchte Liste
		 if(iTypKonstante == 4)
		 {
			 tTempEinkauf = tEinkaufslisteListe.subList(iAnfang, iEnde);
		 }
		 else if(iTypKonstante == 5)
		 {
			 tTempGericht = tGeplanteGerichteListe.subList(iAnfang, iEnde);
		 }
		 
		 //Binärsuche, solange mehr als ein Element übrig ist und das Datum nicht gefunden wurde
		 while(
		 		((iTypKonstante == 4 && tTempEinkauf.size()>1)
			 ||	(iTypKonstante == 5 && tTempGericht.size()>1))
			 && tIndexRueck[1] == 0)
		 {			
			 //Mittleres Element der Teilliste
			 iIndex = (iEnde/2);
			 
			 if(iTypKonstante == 4)
			 {
				 tDatum = tTempEinkauf.get(iIndex).gettDatum();
			 }
			 else if(iTypKonstante == 5)
			 {
				 tDatum = tTempGericht.get(iIndex).gettDatum();
			 }
			 
			 if(tDatum.after(tSuchdatum))
			 {//Gesuchtes Datum liegt in der vorderen Hälfte; Mitte wird ausgeschlossen
				iEnde = iIndex;
				 
				if(iTypKonstante == 4)
				{
					tIndexRueck[0] = (tEinkaufslisteListe.indexOf(tTempEinkauf.get(iIndex)));			 
				}
				else if(iTypKonstante == 5)
				{
					tIndexRueck[0] = (tGeplanteGerichteListe.indexOf(tTempGericht.get(iIndex)));			 
				}
			}
			else if(tDatum.equals(tSuchdatum))
			{//Datum gefunden
				if(iTypKonstante == 4)
				{
					tIndexRueck[0] = (tEinkaufslisteListe.indexOf(tTempEinkauf.get(iIndex)));			 
				}
				else if(iTypKonstante == 5)
				{
					tIndexRueck[0] = (tGeplanteGerichteListe.indexOf(tTempGericht.get(iIndex)));			 
				}
				
				tIndexRueck[1] = 1;
			}
			else if(tDatum.before(tSuchdatum))
			{//Gesuchtes Datum liegt in der hinteren Hälfte
				
				iAnfang = iIndex+1;
				
				if(iTypKonstante == 4)
				{
					tIndexRueck[0] = (tEinkaufslisteListe.indexOf(tTempEinkauf.get(iIndex))+1);			 
				}
				else if(iTypKonstante == 5)
				{
					tIndexRueck[0] = (tGeplanteGerichteListe.indexOf(tTempGericht.get(iIndex))+1);			 
				}

			}
			
			
			//Subliste vom Anfang bis zum Ende bilden
			if(iTypKonstante == 4)
			{
				tTempEinkauf = tTempEinkauf.subList(iAnfang, iEnde);
				iEnde = tTempEinkauf.size();
			}
			else if(iTypKonstante == 5)
			{
				tTempGericht = tTempGericht.subList(iAnfang, iEnde);
				iEnde = tTempGericht.size();
			}
			
			iAnfang =0;
		 }
		 
		 
		 //Letztes verbliebenes Element prüfen
		 if( 	(iTypKonstante == 4 && tTempEinkauf.size() == 1)
			 ||	(iTypKonstante == 5 && tTempGericht.size() == 1))
		 {
			 if(iTypKonstante == 4)
			 {
				 tDatum = tTempEinkauf.get(0).gettDatum();
			 }
			 else if(iTypKonstante == 5)
			 {
				 tDatum = tTempGericht.get(0).gettDatum();
			 }
			 
			 if(tDatum.equals(tSuchdatum))
			{
				if(iTypKonstante == 4)
				{
					tIndexRueck[0] = (tEinkaufslisteListe.indexOf(tTempEinkauf.get(0)));			 
				}
				else if(iTypKonstante == 5)
				{
					tIndexRueck[0] = (tGeplanteGerichteListe.indexOf(tTempGericht.get(0)));			 
				}
				
				tIndexRueck[1] = 1;
				
			}
			else if(tDatum.after(tSuchdatum)) 
			{					
				if(iTypKonstante == 4)
				{
					tIndexRueck[0] = (tEinkaufslisteListe.indexOf(tTempEinkauf.get(0)));			 
				}
				else if(iTypKonstante == 5)
				{
					tIndexRueck[0] = (tGeplanteGerichteListe.indexOf(tTempGericht.get(0)));			 
				}
			}
			else if(tDatum.before(tSuchdatum)) 
			{					  
				if(iTypKonstante == 4)
				{
					tIndexRueck[0] = (tEinkaufslisteListe.indexOf(tTempEinkauf.get(0))+1);			 
				}
				else if(iTypKonstante == 5)
				{
					tIndexRueck[0] = (tGeplanteGerichteListe.indexOf(tTempGericht.get(0))+1);			 
				}
			}
		}	
		 
		
		//Die Essensliste enthält ein Datum mehrfach; gehe zum ersten Eintrag des Datums zurück
		if(tIndexRueck[1] == 1
		&& iTypKonstante == 5)
		{
			// Only the meal plan (5) holds a date several times. Purchases (4) have one entry per
			// date, so the found index is already the only one.
			for(iIndex = tIndexRueck[0]; iIndex >= 0; iIndex--)
			{
				if(iTypKonstante == 4){tDatum = tEinkaufslisteListe.get(iIndex).gettDatum();}
				else if(iTypKonstante == 5){tDatum = tGeplanteGerichteListe.get(iIndex).gettDatum();}
				
				if(!tDatum.equals(tSuchdatum))
				{
					iIndex++;
					break;
				}
				
			}
			
			//Nicht vor Index 0
			if(iIndex <0)
			{
				iIndex=0;
			}
			
			tIndexRueck[0] = iIndex;
		}//if	
		
		//Rückgabe
		return tIndexRueck;
	 }
	 
	 //T500...T599: Diverse Abfragemethoden für Listen---------------------------------
	 
	 
	 /*Gibt alle Zutat-in-Gericht-Verknüpfungen des übergebenen Gerichts zurück.*/
	 public List<ZutatInGericht> tHoleZutatenInGerichtListe(Gericht tGericht)
	 {
		 List<ZutatInGericht> tReturn = new ArrayList<ZutatInGericht>();
		 int[] tIndex = null;
		 
		 tIndex = iHoleListenIndex(tGericht.getStName(),3, null);
		 if(tIndex[1] == 1)
		 {//Das Gericht besitzt Zutatenverknüpfungen
			 while(tIndex[0] < tZutatInGerichtListe.size()
			 &&    tZutatInGerichtListe.get(tIndex[0]).gettGericht().getStName().equalsIgnoreCase(tGericht.getStName()))
			 {
				 tReturn.add(tZutatInGerichtListe.get(tIndex[0]));
				 tIndex[0]++;
			 }
		 }
			 
		 return tReturn;   
	 }
	 
	 /*Gibt alle Zutat-in-Gericht-Verknüpfungen der übergebenen Zutat zurück, also alle Gerichte,
	  welche diese Zutat enthalten.*/
	 public List<ZutatInGericht> tHoleZutatenInGerichtListe(Zutat tZutat)
	 {
		 // tZutatInGerichtListe is not grouped by Zutat, so the whole list is scanned.
		 List<ZutatInGericht> tReturn = new ArrayList<ZutatInGericht>();
		 
		 //Durchsuche die ganze Liste nach Vorkommen des Namens
		 for(int i = 0; i < tZutatInGerichtListe.size(); i++)
		 {
			 if(tZutatInGerichtListe.get(i).gettZutat().getStName().equalsIgnoreCase(tZutat.getStName()))
			 {
				 tReturn.add(tZutatInGerichtListe.get(i));
			 }
		 }

		 return tReturn;   
	 }
	 
	 
	 /*Gibt alle Gericht-in-Kategorie-Verknüpfungen der übergebenen Kategorie zurück.*/
	 public List<GerichtInKategorie> tHoleGerichteInKategorieListe(Kategorie tKategorie)
	 {
		 List<GerichtInKategorie> tReturn = new ArrayList<GerichtInKategorie>();
		 int[] tIndex = null;
		 
		 tIndex = iHoleListenIndex(tKategorie.getStName(),8, null);
		 if(tIndex[1] == 1)
		 {
			 while(tIndex[0] < tGerichtInKategorieListe.size()
			 &&    tGerichtInKategorieListe.get(tIndex[0]).gettKategorie().getStName().equalsIgnoreCase(tKategorie.getStName()))
			 {
				 tReturn.add(tGerichtInKategorieListe.get(tIndex[0]));
				 tIndex[0]++;
			 }
		 }
			 
		 return tReturn;   
	 }
	 
	 
	 /*Gibt alle Gericht-in-Kategorie-Verknüpfungen des übergebenen Gerichts zurück.*/
	 public List<GerichtInKategorie> tHoleKategorienInGerichtListe(Gericht tGericht)
	 {
		 List<GerichtInKategorie> tReturn = new ArrayList<GerichtInKategorie>();
		 
		 //Durchsuche die ganze Liste nach Vorkommen des Namens
		 for(int i = 0; i < tGerichtInKategorieListe.size(); i++)
		 {
			 if(tGerichtInKategorieListe.get(i).gettGericht().getStName().equalsIgnoreCase(tGericht.getStName()))
			 {
				 tReturn.add(tGerichtInKategorieListe.get(i));
			 }
		 }

		 return tReturn;   
	 }
	 
	 
	 /*Gibt alle Gericht-in-Essenstyp-Verknüpfungen des übergebenen Essenstyps zurück.*/
	 public List<GerichtInEssenstyp> tHoleGerichteInEssenstypListe(Essenstyp tEssenstyp)
	 {
		 List<GerichtInEssenstyp> tReturn = new ArrayList<GerichtInEssenstyp>();
		 int[] tIndex = null;
		 
		 tIndex = iHoleListenIndex(tEssenstyp.getStName(),10, null);
		 if(tIndex[1] == 1)
		 {
			 while(tIndex[0] < tGerichtInEssenstypListe.size()
			 &&    tGerichtInEssenstypListe.get(tIndex[0]).gettEssenstyp().getStName().equalsIgnoreCase(tEssenstyp.getStName()))
			 {
				 tReturn.add(tGerichtInEssenstypListe.get(tIndex[0]));
				 tIndex[0]++;
			 }
		 }
			 
		 return tReturn;   
	 }
	 
	 
	 /*Gibt alle Gericht-in-Essenstyp-Verknüpfungen des übergebenen Gerichts zurück.*/
	 public List<GerichtInEssenstyp> tHoleEssenstypenInGerichtListe(Gericht tGericht)
	 {
		 List<GerichtInEssenstyp> tReturn = new ArrayList<GerichtInEssenstyp>();
		 
		 //Durchsuche die ganze Liste nach Vorkommen des Namens
		 for(int i = 0; i < tGerichtInEssenstypListe.size(); i++)
		 {
			 if(tGerichtInEssenstypListe.get(i).gettGericht().getStName().equalsIgnoreCase(tGericht.getStName()))
			 {
				 tReturn.add(tGerichtInEssenstypListe.get(i));
			 }
		 }

		 return tReturn;   
	 }
	 
	 
	 /*Gibt die Gerichte des Essensplans an einem Datum zurück.*/
	 public List<GerichtAufEssensliste> tHoleGerichteAnDatum(Date tDatum)
	 {
		 List<GerichtAufEssensliste> tReturn = new ArrayList<GerichtAufEssensliste>();
		 
		 //Normiertes Suchdatum erzeugen
		 Calendar tSuchdatum = Hilfsmethoden.tErstelleNeuenKalender(tDatum);
		
		 //Indizes erzeugen
		 int[] index = iHoleListenIndex(tDatum, 5);
		 
		 if(index[1] == 1)
		 {
			 // The result is a separate ArrayList, so callers may remove its entries from the plan
			 // while still using it.
			 for(int i = index[0]; i < tGeplanteGerichteListe.size() 
			 	   && tSuchdatum.getTime().equals(tGeplanteGerichteListe.get(i).gettDatum());
			 	   i++)
			 {
				 tReturn.add(tGeplanteGerichteListe.get(i));
			 }
		 }
			 
		 return tReturn;
	 }
	
	
	 
	 /*Gibt die Namen aller Non-Foods zurück, auf Wunsch gefiltert.*/
	 public List<String> tHoleNonFoodListe(boolean boFiltern) 
	 {
		 List<String> tNamen = new LinkedList<String>();
		 NonFood tNonFood = null;
		 
		 
		 Iterator tIt = tNonFoodListe.iterator();
		 
		 //Bei Bedarf gefilterte Liste verwenden
		 if(boFiltern){tIt = (tFilter.tFiltereNonFood(tNonFoodListe)).iterator();}
		 
		 while(tIt.hasNext())
		 {
			 tNonFood =(NonFood) tIt.next();
			 tNamen.add(tNonFood.getStName());
		 }
		 
		 return tNamen;
	 }
	 
	 
	 /*Gibt die Namen aller Zutaten und Non-Foods gemeinsam alphabetisch sortiert zurück.*/
	 public List<String> tHoleZutatNonFoodListe() 
	 {
		 List<String> tNamen = new LinkedList<String>();
		 
		 //Beide sortierten Listen zusammenführen
		 int iZutat = 0;
		 int iNonFood = 0;
		 // Merges the two sorted lists; for names equal ignoring case, the NonFood comes first.
		 // Example: Zutaten [Apfel, Salz] and NonFoods [Seife] give Apfel, Salz, Seife.
		 while(iZutat < tZutatenliste.size() || iNonFood < tNonFoodListe.size())
		 {
			 Zutat tZutat = null;
			 NonFood tNonFood = null;
			 if(iZutat< tZutatenliste.size())
			 {
				 tZutat = tZutatenliste.get(iZutat);
			 }
			 if(iNonFood < tNonFoodListe.size())
			 {
				 tNonFood = tNonFoodListe.get(iNonFood);
			 }
			 
			 //Füge jeweils den alphabetisch vorderen Namen hinzu
			 if(tZutat == null)
			 {
				 tNamen.add(tNonFood.getStName());
				 iNonFood++;
			 }
			 else if(tNonFood == null)
			 {//tZutat darf hier nicht mehr null sein
				 tNamen.add(tZutat.getStName());
				 iZutat++;
			 }
			 else if(tZutat.getStName().compareToIgnoreCase(tNonFood.getStName()) < 0)
			 {//tZutat ist vor tNonFood
				 tNamen.add(tZutat.getStName());
				 iZutat++;
			 }
			 else
			 {//tNonFood ist vor tZutat
				 tNamen.add(tNonFood.getStName());
				 iNonFood++;
			 }
		 }
		 
		 return tNamen;
	 }
	 
	 
	 /*Gibt die Namen aller Zutaten zurück, auf Wunsch gefiltert.*/
	 public List<String> tHoleZutatenliste(boolean boFiltern) 
	 {
		 List<String> tNamen = new LinkedList<String>();
		 
		 
		 Zutat tZutat = null;
		 Iterator tIt = tZutatenliste.iterator();
		 
		 //Bei Bedarf gefilterte Liste verwenden
		 if(boFiltern){tIt = (tFilter.tFiltereZutat(tZutatenliste)).iterator();}
		 
		 while(tIt.hasNext())
		 {
			 tZutat =(Zutat) tIt.next();
			 tNamen.add(tZutat.getStName());
		 }
		 
		 return tNamen;
	 }
	 
	 
	 /*Gibt die Namen der Zutaten zurück, deren Name den übergebenen enthält.*/
	 public List<String> tHoleZutatenliste(String stTeilstring) 
	 {
		 List<String> tNamen = new LinkedList<String>();
		 Zutat tZutat = null;
		 
		 Iterator tIt = tZutatenliste.iterator();
		 
		 //Durchlaufe Zutatenliste
		 while(tIt.hasNext())
		 {
			 tZutat =(Zutat) tIt.next();
			 
			 //Vergleiche lowercase()
			 if(tZutat.getStName().toLowerCase().contains(stTeilstring.toLowerCase()))
			 {
				 tNamen.add(tZutat.getStName());
			 }
		 }	
		
		 return tNamen;
	 }
	 
	 
	 /*Gibt die Namen aller Kategorien zurück.*/
	 public List<String> tHoleKategorienliste() 
	 {
		 List<String> tNamen = new LinkedList<String>();
		 Kategorie tKategorie = null;
		 
		 Iterator tIt = tKategorienliste.iterator();
		 
		 //Durchlaufe Kategorienliste
		 while(tIt.hasNext())
		 {
			 tKategorie =(Kategorie) tIt.next();
			 
			 tNamen.add(tKategorie.getStName());
		 }	
		
		 return tNamen;
	 }
	 
	 
	 /*Gibt die Namen der Kategorien zurück, deren Name den übergebenen enthält.*/
	 public List<String> tHoleKategorienliste(String stTeilstring) 
	 {
		 List<String> tNamen = new LinkedList<String>();
		 Kategorie tKategorie = null;
		 
		 Iterator tIt = tKategorienliste.iterator();
		 
		 //Durchlaufe Kategorienliste
		 while(tIt.hasNext())
		 {
			 tKategorie =(Kategorie) tIt.next();
			 
			 //Vergleiche lowercase()
			 if(tKategorie.getStName().toLowerCase().contains(stTeilstring.toLowerCase()))
			 {
				 tNamen.add(tKategorie.getStName());
			 }
		 }	
		
		 return tNamen;
	 }
	 
	 
	 /*Gibt die Namen der Einkaufsorte zurück, deren Name den übergebenen enthält.*/
	 public List<String> tHoleEinkaufsortliste(String stTeilstring) 
	 {
		 List<String> tNamen = new LinkedList<String>();
		 Einkaufsort tEinkaufsort = null;
		 
		 Iterator tIt = tEinkaufsortListe.iterator();
		 
		 //Durchlaufe Einkaufsortliste
		 while(tIt.hasNext())
		 {
			 tEinkaufsort =(Einkaufsort) tIt.next();
			 
			 //Vergleiche lowercase()
			 if(tEinkaufsort.getStName().toLowerCase().contains(stTeilstring.toLowerCase()))
			 {
				 tNamen.add(tEinkaufsort.getStName());
			 }
		 }	
		
		 return tNamen;
	 }
	
	 
	 /*Gibt ALLE Einkaufsorte zurück, auch die geschlossenen*/
	 public List<String> tHoleEinkaufsortliste() 
	 {
		 List<String> tNamen = new LinkedList<String>();
		 Einkaufsort tEinkaufsort = null;
		 
		 Iterator tIt = tEinkaufsortListe.iterator();
		 
		 //Durchlaufe Einkaufsortliste
		 while(tIt.hasNext())
		 {
			 tEinkaufsort =(Einkaufsort) tIt.next();
			 
			 tNamen.add(tEinkaufsort.getStName());
		 }	
		
		 return tNamen;
	 }
	 
	 
	 /*Gibt nur die Namen der am Datum geöffneten Einkaufsorte zurück*/
	 public List<String> tHoleOffeneEinkaufsortListe(Date tDatum) 
	 {
		 List<String> tNamen = new LinkedList<String>();
		 Einkaufsort tEinkaufsort = null;
		 
		 Iterator tIt = tEinkaufsortListe.iterator();
		 
		 //Durchlaufe Einkaufsortliste
		 while(tIt.hasNext())
		 {
			 tEinkaufsort =(Einkaufsort) tIt.next();
			 
			 if(tEinkaufsort.boIstOffen(tDatum))
			 {
				 tNamen.add(tEinkaufsort.getStName());
			 }
		 }	
		
		 return tNamen;
	 }
	 
	 
	 /*Gibt die Namen aller Essenstypen zurück*/
	 public List<String> tHoleEssenstypliste() 
	 {
		 List<String> tNamen = new LinkedList<String>();
		 Essenstyp tEssenstyp = null;
		 
		 Iterator tIt = tEssenstypliste.iterator();
		 
		 //Durchlaufe Essenstypliste
		 while(tIt.hasNext())
		 {
			 tEssenstyp =(Essenstyp) tIt.next();
			 
			 tNamen.add(tEssenstyp.getStName());
		 }	
		
		 return tNamen;
	 }
	 
	 
	 /*Gibt die Namen der Essenstypen zurück, deren Name den übergebenen enthält.*/
	 public List<String> tHoleEssenstypliste(String stTeilstring) 
	 {
		 List<String> tNamen = new LinkedList<String>();
		 Essenstyp tEssenstyp = null;
		 
		 Iterator tIt = tEssenstypliste.iterator();
		 
		 //Durchlaufe Essenstypliste
		 while(tIt.hasNext())
		 {
			 tEssenstyp =(Essenstyp) tIt.next();
			 
			 //Vergleiche lowercase()
			 if(tEssenstyp.getStName().toLowerCase().contains(stTeilstring.toLowerCase()))
			 {
				 tNamen.add(tEssenstyp.getStName());
			 }
		 }	
		
		 return tNamen;
	 }
	 
	 
	 
	 
	 
	 /*Gibt die Namen der Non-Foods zurück, deren Name den übergebenen enthält.*/
	 public List<String> tHoleNonFoodliste(String stTeilstring) 
	 {
		 List<String> tNamen = new LinkedList<String>();
		 NonFood tZutat = null;
		 
		 Iterator tIt = tNonFoodListe.iterator();
		 
		 //Durchlaufe NonFoodliste
		 while(tIt.hasNext())
		 {
			 tZutat =(NonFood) tIt.next();
			 
			 //Vergleiche lowercase()
			 if(tZutat.getStName().toLowerCase().contains(stTeilstring.toLowerCase()))
			 {
				 tNamen.add(tZutat.getStName());
			 }
		 }	
		
		 return tNamen;
	 }
	 
	 
	 /*Gibt die Namen der gefilterten Gerichte zurück.*/
	 public List<String> tHoleGerichteliste() 
	 {
		 List<String> tNamen = new LinkedList<String>();
		 Gericht tGericht = null;
		 
		 Iterator tIt = tFilter.tFiltereGericht(tGerichteliste).iterator();
		 
		 //Durchlaufe Gerichteliste
		 while(tIt.hasNext())
		 {
			 tGericht =(Gericht) tIt.next();
			 tNamen.add(tGericht.getStName());
		 }
		 
		 return tNamen;
	 }
	 
	 
	 /*Gibt die Namen der Gerichte zurück, deren Name den übergebenen enthält.*/
	 public List<String> tHoleGerichteliste(String stTeilstring) 
	 {
		 List<String> tNamen = new LinkedList<String>();
		 Gericht tGericht = null;
		 
		 Iterator tIt = tGerichteliste.iterator();
		 
		 //Durchlaufe Gerichteliste
		 while(tIt.hasNext())
		 {
			 tGericht =(Gericht) tIt.next();
			 
			 //Vergleiche lowercase()
			 if(tGericht.getStName().toLowerCase().contains(stTeilstring.toLowerCase()))
			 {
				 tNamen.add(tGericht.getStName());
			 }
		 }	
		
		 return tNamen;
	 }
	 
	 
	 /*Prüft, ob es ein Objekt mit dem Namen schon gibt. Leere Namen gelten ebenfalls als vorhanden.*/
	 public boolean boIstNameSchonInDB(String stName, int iTypKonstante)
	 {
		 
		 boolean boReturn = false;
		 
		 // A Zutat or NonFood name counts as taken across both lists. An empty name is reported as
		 // taken so callers refuse it.
		 if(iTypKonstante == 2 && iHoleListenIndex(stName,6, null)[1] == 1)
		 {//Zutat und NonFood haben denselben Namen
			 boReturn = true;
		 }
		 
		 if(iTypKonstante == 6 && iHoleListenIndex(stName, 2, null)[1] == 1)
		 {//NonFood und Zutat haben denselben Namen
			 boReturn = true;
		 }
		
		 if(iHoleListenIndex(stName, iTypKonstante, null)[1] == 1)
		 {//Name exisitert
			 boReturn = true;
		 }
		 
		 if(stName.isEmpty())
		 {//leerer Name darf nicht angelegt werden
			 boReturn = true;
		 }
		 
		 return boReturn;
	 }
	 
	 
	 //T600...T699: Benennen und Verschieben von Elementen------------------------------------------------
	/*Benennt eine Zutat um.*/
	public boolean boBenenneZutatUm(String stNeuerName, Zutat tZutat)
	{
		 boolean boReturn = false;			
			
		 if(stNeuerName.isEmpty()==false)
		 {//String ist nicht leer
			 //Ein NonFood mit dem Namen darf auch nicht existieren
			 int[] iIndexNonFood = iHoleListenIndex(stNeuerName, 6,null);
			 if(iIndexNonFood[1] == 0)
			 {
				 int[] tIndex = iHoleListenIndex(stNeuerName, 2,null);
				 
				 // The search ignores case and the old name is still listed at this point, so a
				 // rename that only changes upper and lower case is refused.
				 if(tIndex[1] == 0)
				 {//Zutat mit neuem Namen existiert noch nicht
					 // Order from here on: links out, Zutat out, rename, Zutat back in, links back
					 // in. Finally a move into its own department re-sorts the Zutat there and in
					 // every purchase list.
					 boReturn = true;
					 
					 //Verknüpfungen entfernen
					 List<ZutatInGericht> tGerichte = tHoleZutatenInGerichtListe(tZutat);
					 // Inside each Gericht group the links are sorted by Zutat name, so they are
					 // put back one by one at the slots for the new name.
					 tZutatInGerichtListe.removeAll(tGerichte);
					
					 //Zutat aus der Liste entfernen						
					 tZutatenliste.remove(tZutat);
	
					 //Umbenennen								
					  tZutat.setStName(stNeuerName.trim());
					  
					 //An der richtigen Stelle wieder einfügen
					  tIndex = iHoleListenIndex(stNeuerName, 2,null);
					  
					  // The Zutat left the list before the rename, so the insertion point is
					  // searched among the other names only.
					  tZutatenliste.add(tIndex[0], tZutat);
	
					  //Verknüpfungen wieder einfügen
					  for(int i = 0; i < tGerichte.size(); i++)
					  {
							int[] tIndexGericht = iHoleListenIndex(tGerichte.get(i).gettGericht().getStName(), 3,tZutat.getStName());//Index wegen korrekter Sortierung neu erzeugen
							tZutatInGerichtListe.add(tIndexGericht[0], tGerichte.get(i));
					  }
					  
					  //Zutat in der Abteilung neu einsortieren
					  vVerschiebeNonFoodInAndereAbteilung(tZutat, tZutat.gettEinkaufsabteilung());
				 }
			 }
		 }
		 return boReturn;
	}
	
	 
	/*Benennt ein NonFood um.*/
	public boolean boBenenneNonFoodUm(String stNeuerName, NonFood tNonFood)
	{
		 boolean boReturn = false;			
			
		 if(stNeuerName.isEmpty()==false)
		 {//String ist nicht leer
			 //Eine Zutat mit dem Namen darf auch nicht existieren
			 int[] iIndexZutat = iHoleListenIndex(stNeuerName, 2,null);
			 if(iIndexZutat[1] == 0)
			 {
				 int[] tIndex = iHoleListenIndex(stNeuerName, 6,null);
				 
				 if(tIndex[1] == 0)
				 {//NonFood mit neuem Namen existiert noch nicht
					 boReturn = true;
					 
					//Entfernen, umbenennen und an der richtigen Stelle wieder einfügen
					 tNonFoodListe.remove(tNonFood);
					  // Same steps as for Zutaten, but without links. The move into its own
					  // department re-sorts the NonFood there and in every purchase list.
					  tNonFood.setStName(stNeuerName.trim());
					  tIndex = iHoleListenIndex(stNeuerName, 6,null);
					  tNonFoodListe.add(tIndex[0], tNonFood);
					  
					  //NonFood in der Abteilung neu einsortieren
					  vVerschiebeNonFoodInAndereAbteilung(tNonFood, tNonFood.gettEinkaufsabteilung());
				 }
			 }
		 }
		 return boReturn;
	}
	
	
	/*Benennt eine Abteilung um.*/
	public boolean boBenenneAbteilungUm(String stNeuerName, Abteilung tAbteilung)
	{
		 boolean boReturn = false;			
			
		boReturn = tAbteilung.boSetStName(stNeuerName.trim());
		 
		return boReturn;
	}
	
	
	/*Benennt einen Einkaufsort um.*/
	public boolean boBenenneEinkaufsortUm(String stNeuerName, Einkaufsort tOrt)
	{
		 boolean boReturn = false;			
			
		 if(stNeuerName.isEmpty()==false)
		 {//String ist nicht leer
			 int[] tIndexOrt = iHoleListenIndex(stNeuerName, 15,null);
			 
			 if(tIndexOrt[1] == 0)
			 {//Einkaufsort mit neuem Namen existiert noch nicht
				 boReturn = true;
				 
				 //Lösche Einkaufsort....
				tEinkaufsortListe.remove(tOrt);
					 
				 //...und füge ihn umbenannt an der richtigen Stelle wieder ein	
				tIndexOrt = iHoleListenIndex(stNeuerName, 15,null);
						
				// The insertion index was searched before setStName, over the list without this
				// Einkaufsort, so it is already valid for the new name.
				tOrt.setStName(stNeuerName.trim());
					  
				tEinkaufsortListe.add(tIndexOrt[0], tOrt);
			}
		 }
		 
		 return boReturn;
	}
	
	
	/*Benennt ein Gericht um.*/
	public boolean boBenenneGerichtUm(String stNeuerName, Gericht tGericht)
	{
		 boolean boReturn = false;			
			
		 if(stNeuerName.isEmpty()==false)
		 {//String ist nicht leer
			 int[] tIndexGericht = iHoleListenIndex(stNeuerName, 1,null);
			 
			 if(tIndexGericht[1] == 0)
			 {//Gericht mit neuem Namen existiert noch nicht
				 // All links are collected while the old name still finds them, then removed, and
				 // the new positions are searched while the Gericht and its links are out. Plan
				 // entries and Mindesthalt buckets refer to the Gericht object and need no change.
				 boReturn = true;
				 
				 //Hole alle Verknüpfungen des Gerichts
				 List<ZutatInGericht> tListe = tHoleZutatenInGerichtListe(tGericht);
				 List<GerichtInKategorie> tKategorien = tHoleKategorienInGerichtListe(tGericht);
				 List<GerichtInEssenstyp> tEssenstypen = tHoleEssenstypenInGerichtListe(tGericht);
				 
				 //Entfernen, um die alphabetische Reihenfolge wiederherzustellen
				tGerichteliste.remove(tGericht);
				 
				tZutatInGerichtListe.removeAll(tListe);
				tGerichtInKategorieListe.removeAll(tKategorien);
				tGerichtInEssenstypListe.removeAll(tEssenstypen);
					 
				 //Neue Indizes bestimmen und umbenennen
				tIndexGericht = iHoleListenIndex(stNeuerName, 1,null);
				int[] tIndexZutatInGericht = iHoleListenIndex(stNeuerName, 3,null);
						
				tGericht.setStName(stNeuerName.trim());
					  
				//Wieder alphabetisch einordnen
				tGerichteliste.add(tIndexGericht[0], tGericht);
							
				// The Zutat links go back as one block at the group slot for the new name, keeping
				// their order by Zutat name. Kategorie and Essenstyp links are grouped by the
				// other side, so each is placed one by one inside its group.
				tZutatInGerichtListe.addAll(tIndexZutatInGericht[0], tListe);
				
				//Kategorien auch
				for(int i = 0; i < tKategorien.size(); i++)
				{
					int[] tIndexKategorie = iHoleListenIndex(tKategorien.get(i).gettKategorie().getStName(), 8,tGericht.getStName());//Index wegen korrekter Sortierung neu erzeugen
					tGerichtInKategorieListe.add(tIndexKategorie[0], tKategorien.get(i));
				}
				//Essenstypen auch
				for(int i = 0; i < tEssenstypen.size(); i++)
  					{
					int[] tIndexEssenstyp = iHoleListenIndex(tEssenstypen.get(i).gettEssenstyp().getStName(), 10, tGericht.getStName());//Index wegen korrekter Sortierung neu erzeugen
					tGerichtInEssenstypListe.add(tIndexEssenstyp[0], tEssenstypen.get(i));
					}
			 }
		 }
		 return boReturn;
	}
	

	/*Benennt eine Kategorie um.*/
	public boolean boBenenneKategorieUm(String stNeuerName, Kategorie tKategorie)
	{
		 boolean boReturn = false;			
			
		 if(stNeuerName.isEmpty()==false)
		 {//String ist nicht leer
			 int[] tIndexKategorie = iHoleListenIndex(stNeuerName, 7,null);
			 
			 if(tIndexKategorie[1] == 0)
			 {//Kategorie mit neuem Namen existiert noch nicht
				 boReturn = true;
				 
				 //Hole alle Verknüpfungen der Kategorie
				 List<GerichtInKategorie> tListe = tHoleGerichteInKategorieListe(tKategorie);
				 
				 //Entfernen, um die alphabetische Reihenfolge wiederherzustellen
				tKategorienliste.remove(tKategorie);
				 
				tGerichtInKategorieListe.removeAll(tListe);
				// The Kategorie's own rule list is used to take its rules out of the global list
				// and to put them back as one block at the slot for the new name.
				tKategorieRegelliste.removeAll(tKategorie.gettRegelliste());
					 
				 //Neue Indizes bestimmen und umbenennen
				tKategorie.setStName(stNeuerName.trim());
				// The name is set before the searches here. Since the Kategorie, its links and its
				// rules are all out of the lists, either order gives the same slots.
				tIndexKategorie = iHoleListenIndex(stNeuerName, 7,null);
				int[] tIndexGerichtInKategorie = iHoleListenIndex(stNeuerName, 8,null);
				int[] tIndexRegelInKategorie = iHoleListenIndex(stNeuerName, 11,null);
						
				//Wieder alphabetisch einordnen
				tKategorienliste.add(tIndexKategorie[0], tKategorie);
							
				tGerichtInKategorieListe.addAll(tIndexGerichtInKategorie[0], tListe);
				tKategorieRegelliste.addAll(tIndexRegelInKategorie[0], tKategorie.gettRegelliste());
			}
		 }
		 return boReturn;
	}
	
	
	/*Benennt einen Essenstyp um.*/
	public boolean boBenenneEssenstypUm(String stNeuerName, Essenstyp tEssenstyp)
	{
		 boolean boReturn = false;			
			
		 if(stNeuerName.isEmpty()==false)
		 {//String ist nicht leer
			 int[] tIndexEssenstyp = iHoleListenIndex(stNeuerName, 9,null);
			 
			 if(tIndexEssenstyp[1] == 0)
			 {//Essenstyp mit neuem Namen existiert noch nicht
				 boReturn = true;
				 
				 //Hole alle Verknüpfungen des Essenstyps
				 List<GerichtInEssenstyp> tListe = tHoleGerichteInEssenstypListe(tEssenstyp);
				 
				 //Entfernen, um die alphabetische Reihenfolge wiederherzustellen
				tEssenstypliste.remove(tEssenstyp);
				 
				tGerichtInEssenstypListe.removeAll(tListe);
				// Same as for Kategorien: the Essenstyp's own rule list is used to take its rules
				// out and to reinsert them as one block.
				tEssenstypRegelliste.removeAll(tEssenstyp.gettRegelliste());
					 
				 //Neue Indizes bestimmen und umbenennen
				tEssenstyp.setStName(stNeuerName.trim());
				tIndexEssenstyp = iHoleListenIndex(stNeuerName, 9,null);
				int[] tIndexGerichtInEssenstyp = iHoleListenIndex(stNeuerName, 10,null);
				int[] tIndexRegelInEssenstyp = iHoleListenIndex(stNeuerName, 12,null);
						
				//Wieder alphabetisch einordnen
				tEssenstypliste.add(tIndexEssenstyp[0], tEssenstyp);
							
				tGerichtInEssenstypListe.addAll(tIndexGerichtInEssenstyp[0], tListe);
				tEssenstypRegelliste.addAll(tIndexRegelInEssenstyp[0], tEssenstyp.gettRegelliste());
			}
		 }
		 return boReturn;
	}
	//--------------------------------------------------------------------------------
	
	
	 /*Verschiebt ein Non-Food in eine andere Abteilung. Ist diese null, kommt es in die allgemeine Abteilung
	 des allgemeinen Einkaufsorts. Die Sortierung der Einkaufslisten wird ebenfalls angepasst.*/
	 public void vVerschiebeNonFoodInAndereAbteilung(NonFood tNonFood, Abteilung tEinkaufsabteilung)
	 {
		 // A null department means the general department of the general Einkaufsort, so both must
		 // exist.
		 Abteilung tAbteilung = tEinkaufsabteilung;
		 if(tAbteilung == null)
		 {
			Einkaufsort tOrt = (Einkaufsort)tHole(Main.gettSprache().stDATENAllgemeinerEinkaufsort, 15);
			tAbteilung = tOrt.tHoleAbteilung(Main.gettSprache().stDATENAllgemeineAbteilung);
		 }
		 
		 //Objekt aus der alten Abteilung entfernen und der neuen zuordnen
		 if(tNonFood.gettEinkaufsabteilung() != null)
		 {
			 // The entry leaves its old department's list before the new department is set. When
			 // old and new are the same, this removal plus the sorted insert below re-sorts it.
			 tNonFood.gettEinkaufsabteilung().gettZutaten().remove(tNonFood);
		 }
		 
		 tNonFood.settEinkaufsabteilung(tAbteilung,this);
		 
		 //Zutaten ohne Namen bekommen den Standardnamen
		 if(tNonFood instanceof Zutat)
		 {
			 Zutat tZutat = (Zutat)tNonFood;
			 String stName =tNonFood.getStName();
				 
			 // A missing name is replaced before sorting, because the comparison below calls
			 // compareToIgnoreCase on it.
			 if(stName == null)
			 {
				 stName = Main.gettSprache().stDATENZutat;
				 tZutat.setStName(stName);
			 }
		 }
		 
		//Alphabetisch in die Abteilung einsortieren
		int iIndex = 0;
		// Linear insertion before the first name that is not smaller keeps the department sorted,
		// ignoring case.
		while(iIndex < tAbteilung.gettZutaten().size() 
				&& (tAbteilung.gettZutaten().get(iIndex).getStName().compareToIgnoreCase(tNonFood.getStName()) < 0))
		{
			iIndex++;
		}
		tAbteilung.gettZutaten().add(iIndex,tNonFood);
		
		
		//In jeder Einkaufsliste das Objekt neu einsortieren
		for(int i=0; i < tEinkaufslisteListe.size(); i++)
		{
			// Every purchase list re-sorts this entry, e.g. after a rename or a change of
			// department.
			tEinkaufslisteListe.get(i).vSortiereEinkaufsobjektUm(tNonFood);
		}
	}
	 
	 
	 //T700...T799: Methoden für diverses:----------------------------------------------------------
	 /*Aktualisiert die Zeiträume aller Kategorie- und Essenstypregeln.*/
	 public void vAktualisiereRegelzeiträume()
	 {
		 for(int i = 0; i < tKategorieRegelliste.size(); i++)
		 {
			 tKategorieRegelliste.get(i).vAktualisieren();
		 }
		 for(int i = 0; i < tEssenstypRegelliste.size(); i++)
		 {
			 tEssenstypRegelliste.get(i).vAktualisieren();
		 }
	 }
	 
	 
	 /*Ordnet jedes Gericht nach seiner kleinsten Mindesthaltbarkeit neu in die Mindesthalt-Listen ein.*/
	 public void vSortiereGerichteNachMindesthalt()
	 {
		 // removeAll with the list itself empties it. The buckets are then rebuilt from each
		 // Gericht's stored value, e.g. after loading.
		 tMindesthalt0.removeAll(tMindesthalt0);
		 tMindesthalt1.removeAll(tMindesthalt1);
		 tMindesthalt2.removeAll(tMindesthalt2);
		 tMindesthalt3.removeAll(tMindesthalt3);
		 tMindesthalt4.removeAll(tMindesthalt4);
		 tMindesthalt5.removeAll(tMindesthalt5);
		 tMindesthalt6.removeAll(tMindesthalt6);
		 tMindesthalt7.removeAll(tMindesthalt7);
		 tMindesthaltRest.removeAll(tMindesthaltRest);
		 
		 for(int i = 0; i<tGerichteliste.size(); i++)
		 {		 
			switch(tGerichteliste.get(i).getsKleinsteMindestHaltE())
			{
				case 0: tMindesthalt0.add(tGerichteliste.get(i));
				break;
				case 1: tMindesthalt1.add(tGerichteliste.get(i));
				break;
				case 2: tMindesthalt2.add(tGerichteliste.get(i));
				break;
				case 3: tMindesthalt3.add(tGerichteliste.get(i));
				break;
				case 4: tMindesthalt4.add(tGerichteliste.get(i));
				break;
				case 5: tMindesthalt5.add(tGerichteliste.get(i));
				break;
				case 6: tMindesthalt6.add(tGerichteliste.get(i));
				break;
				case 7: tMindesthalt7.add(tGerichteliste.get(i));
				break;
				default:tMindesthaltRest.add(tGerichteliste.get(i));
			}
		 }
	 }
	 	 
	 
	 /*Repariert Konsistenzfehler: entfernt Einträge einer Einkaufsliste, deren Zutat bzw. Non-Food
	   nicht mehr existiert.*/
	 public void vPruefeEinkaufslisteAufKonsistenz(List<ZutatAufEinkaufsliste> tZutatenListe)
	 {
		 Iterator it = tZutatenListe.iterator();
		 while(it.hasNext())
		 {
			 ZutatAufEinkaufsliste tZutatEP = (ZutatAufEinkaufsliste)it.next();
			 // An entry survives if its name exists as a Zutat or a NonFood; the check goes by
			 // name, not by object.
			 if(tHole(tZutatEP.gettEintrag().getStName(), 2) == null
			 && tHole(tZutatEP.gettEintrag().getStName(), 6) == null)
			 {
				 it.remove();
			 }
		 }
	 }
	 
	 
	 /*Repariert Konsistenzfehler: entfernt Einträge des Essensplans, deren Gericht nicht mehr existiert oder
	   deren Essenstyp fehlt bzw. nicht mehr mit dem Gericht verknüpft ist.*/
	 public void vPruefeGerichteAufKalenderAufKonsistenz()
	 {
		 Iterator it = tGeplanteGerichteListe.iterator();
		 while(it.hasNext())
		 {
			 GerichtAufEssensliste tGerichtAufEL = (GerichtAufEssensliste)it.next();
			 // An entry is removed for three reasons: the Gericht no longer exists, the entry has
			 // no Essenstyp, or that Essenstyp is no longer linked to the Gericht.
			 if(tHole(tGerichtAufEL.gettGericht().getStName(), 1) == null)
			 {//Gericht existiert nicht mehr
			   it.remove();		 
			 }
			 
			 else
			 {
				 if(tGerichtAufEL.gettEssenstyp() == null)
				 {
					it.remove(); 
				 }
				 
				 else if(tHoleVerknüpfung(tGerichtAufEL.gettGericht().getStName(),tGerichtAufEL.gettEssenstyp().getStName(),10) == null)
				 {
					 it.remove(); 
				 }
			 }
		 }
	 }
	 

	 /*Entfernt Einkäufe und Essensplaneinträge, die länger als die in den Einstellungen angegebene
	   Speicherdauer zurückliegen.*/
	 public void vEntferneVeralteteKalenderEintraege()
	 {
		//Erzeuge Kalender und ziehe die Speicherdauer in Tagen ab.
		GregorianCalendar tKalender = (GregorianCalendar)Hilfsmethoden.tErstelleNeuenKalender(new Date());
				
		 // Example: with a storage duration of 30 days, every purchase and meal dated before today
		 // minus 30 days is removed. Needs tEinstellungen, so boLadeEinstellungen must have run.
		 tKalender.add(Calendar.DAY_OF_MONTH, -1 * tEinstellungen.getiTageSpeicherdauer());
		 
		 //Lösche Einkaufslisten und Essensplangerichte, welche vor Kalenderdatum sind
		 Iterator<Einkaufsliste> itEinkauf = tEinkaufslisteListe.iterator();
		 while(itEinkauf.hasNext())
		 {
			 Einkaufsliste tEinkauf = itEinkauf.next();
			 // Both lists are sorted ascending by date, so the first entry that is not too old
			 // ends the scan.
			 if(tEinkauf.gettDatum().before(tKalender.getTime()))
			 {//Objekt löschen. Die Liste ist nach Datum sortiert, daher break
				 itEinkauf.remove();
			 }
			 
			 else break;
		 }
		 
		 Iterator<GerichtAufEssensliste> itGericht = tGeplanteGerichteListe.iterator();
		 while(itGericht.hasNext())
		 {
			 GerichtAufEssensliste tGericht = itGericht.next();
			 if(tGericht.gettDatum().before(tKalender.getTime()))
			 {//Objekt löschen
				 itGericht.remove();
			 }
			 
			 else break;
		 }
				
	 }
	 
	 
	 //Sortiert alle Verknüpfungslisten, Abteilungen und Abteilungsinhalte alphabetisch neu.
	 public void vSortiereListenAlphabetischNeu()
	 {
		 //Jedes Gericht mit allen Zutatenverknüpfungen wird korrekt eingeordnet
		 for(int i = 0; i < tGerichteliste.size(); i++)
		 {
			 // Each group is taken out and its links reinserted at the slot iHoleListenIndex finds
			 // with both names, which restores the member order inside the group. Finding the
			 // group still relies on the current order of the list.
			 List<ZutatInGericht> tZutaten = tHoleZutatenInGerichtListe(tGerichteliste.get(i));
			 
			 //Lösche die Verknüpfungen
			 tZutatInGerichtListe.removeAll(tZutaten);
			 
			 //Korrektes Hinzufügen der Liste
			 for(int j = 0; j < tZutaten.size(); j++)
			 {
				 int[] iIndex = iHoleListenIndex(tZutaten.get(j).gettGericht().getStName(), 3,tZutaten.get(j).gettZutat().getStName());
				 tZutatInGerichtListe.add(iIndex[0], tZutaten.get(j));
			 }
			 
		 }
		 
		 //Jede Kategorie auch
		 for(int i = 0; i < tKategorienliste.size(); i++)
		 {
			 List<GerichtInKategorie> tGerichte = tHoleGerichteInKategorieListe(tKategorienliste.get(i));
			 
			 //Lösche die Verknüpfungen
			 tGerichtInKategorieListe.removeAll(tGerichte);
			 
			 //Korrektes Hinzufügen der Liste
			 for(int j = 0; j < tGerichte.size(); j++)
			 {
				 int[] iIndex = iHoleListenIndex(tGerichte.get(j).gettKategorie().getStName(), 8,tGerichte.get(j).gettGericht().getStName());
				 tGerichtInKategorieListe.add(iIndex[0], tGerichte.get(j));
			 }
		 }
		 
		 //Jeder Essenstyp auch
		 for(int i = 0; i < tEssenstypliste.size(); i++)
		 {
			 List<GerichtInEssenstyp> tGerichte = tHoleGerichteInEssenstypListe(tEssenstypliste.get(i));
			 
			 //Lösche die Verknüpfungen
			 tGerichtInEssenstypListe.removeAll(tGerichte);
			 
			 //Korrektes Hinzufügen der Liste
			 for(int j = 0; j < tGerichte.size(); j++)
			 {
				 int[] iIndex = iHoleListenIndex(tGerichte.get(j).gettEssenstyp().getStName(), 10,tGerichte.get(j).gettGericht().getStName());
				 tGerichtInEssenstypListe.add(iIndex[0], tGerichte.get(j));
			 }
		 }
		 
		 //Jeder Einkaufsort und jede Abteilung auch
		 for(int i = 0; i < tEinkaufsortListe.size(); i++)
		 {
			 //Speichere die Abteilungen
			 List<Abteilung> tAbteilungen = new ArrayList<Abteilung>();
			 // Departments and their entries are copied, cleared and reinserted one by one with a
			 // linear scan, i.e. an insertion sort ignoring case.
			 tAbteilungen.addAll(tEinkaufsortListe.get(i).gettAbteilungen());

			 //Lösche die Abteilungen
			 tEinkaufsortListe.get(i).gettAbteilungen().removeAll(tAbteilungen);
			 
			 //Korrektes Hinzufügen der Listen
			 for(int j = 0; j < tAbteilungen.size(); j++)
			 {
				 int iIndex = 0;
				 while(iIndex < tEinkaufsortListe.get(i).gettAbteilungen().size() 
				 && (tEinkaufsortListe.get(i).gettAbteilungen().get(iIndex).getStName().compareToIgnoreCase(tAbteilungen.get(j).getStName()) < 0))
				 {
					 iIndex++;
				 }
				 tEinkaufsortListe.get(i).gettAbteilungen().add(iIndex,tAbteilungen.get(j));
				 
				 //Jede Zutat in Abteilung auch. 1. Speichere die Zutaten
				 List<NonFood> tZutaten = new ArrayList<NonFood>();
				 tZutaten.addAll(tAbteilungen.get(j).gettZutaten());
				 //2. Lösche die Zutaten
				 tAbteilungen.get(j).gettZutaten().removeAll(tZutaten);
				 
				 //3. Jede Zutat wird korrekt eingereiht
				 for(int k = 0; k< tZutaten.size(); k++)
				 {
					 iIndex = 0;
					 while(iIndex < tAbteilungen.get(j).gettZutaten().size() 
					 && (tAbteilungen.get(j).gettZutaten().get(iIndex).getStName().compareToIgnoreCase(tZutaten.get(k).getStName()) < 0))
					 {
						 iIndex++;
					 }
					 tAbteilungen.get(j).gettZutaten().add(iIndex, tZutaten.get(k));
				 }
			 }
		 }
	 }
	 
	 
	 /*Import von Daten; noch ohne Funktion.*/
	 public void vImportiereDaten(File tFile)
	 {
		 
	 }
	 
	 
	 /*Export von Daten; noch ohne Funktion.*/
	 public void vExportiereDaten(File tFile)
	 {
		 
	 }
	 
	 
	 /*Prüft einen Key. Mit Mail wird aus der großgeschriebenen Mail ein 8-Byte-Sollkey gebildet und verglichen;
	   ohne Mail wird der Key als Testkey behandelt, dessen Ablaufdatum nicht überschritten sein darf.
	   Rückgabe: true wenn gültiger Key*/
	 public boolean boIstGueltigerKey(byte[] abKey, String stMail)
	 {
		 boolean boReturn = false;
		 
		 // With a mail, the key is compared to a value derived from the mail. Without a mail but
		 // with a key, the key is treated as a test key holding an expiry date. With both null the
		 // result is false.
		 if(stMail != null)
		 {
			 String stEingabe = stMail;
			 stEingabe = stEingabe.toUpperCase();
			
			 // getBytes() uses the platform default charset, so the derived bytes for mails with
			 // non-ASCII letters depend on it.
			 byte[] atBytes = stEingabe.getBytes();
			 List<Byte> tKeySchablone = new ArrayList<Byte>();
				 for(int i = 0; i < atBytes.length; i++)
				 {
					 tKeySchablone.add(atBytes[i]);
				 }
		 
			 //Auf 8 Bytes auffüllen
			 if(tKeySchablone.size() < 8)
			 {
					// Shorter inputs are padded with the fill byte up to 8 bytes.
					for(int i = tKeySchablone.size(); i < 8; i++)
					{
						byte tFuellByte = 85;
						tKeySchablone.add(i, tFuellByte);
					}
			 }
		 
			 //Auf 8 Bytes verkürzen: das letzte Byte wird jeweils mit einem vorderen Byte AND-verknüpft
			 int iLauf = 0;
			 // Longer inputs shrink by one byte per round: the last byte is ANDed into position
			 // iLauf and dropped, and iLauf wraps to 0 once it reaches the last index. Example
			 // with 10 bytes: byte 0 becomes byte 0 AND byte 9, then byte 1 becomes byte 1 AND
			 // byte 8, leaving 8 bytes.
			 while(tKeySchablone.size() > 8)
			 {
				 if(iLauf >= tKeySchablone.size()-1)
				 {
					 iLauf = 0;
				 }
				 tKeySchablone.set(iLauf, (byte)((byte)tKeySchablone.get(iLauf) & (byte)tKeySchablone.get(tKeySchablone.size()-1)));
				 tKeySchablone.remove(tKeySchablone.size()-1);
				 iLauf++;
			 }
			 
			 
			 boolean boKeyGueltig = true;
			 
			 byte[] abSollKey = new byte[8];
			 for(int i = 0; i < 8; i++)
			 {
				 abSollKey[i] = (byte)tKeySchablone.get(i);
			 }
			 
			 //Vergleiche mit dem Sollkey
			 boKeyGueltig = boIstSelberKey(abKey, stMail, abSollKey, stMail);
			 
			 
			 // boIstSelberKey receives the same mail twice, so only the 8 bytes decide.
			 if(boKeyGueltig)
			 {
				 boReturn = true;
			 }
		 }
		 
		 else if(abKey != null)
		 {
			 String stDate = stDatumAusTestkeyAuslesen(abKey);
			 
			 SimpleDateFormat tDT = new SimpleDateFormat("dd.MM.yyyy");
			 // Non-lenient parsing rejects impossible values such as a month of 13. A
			 // ParseException leaves the result false.
			 tDT.setLenient(false);
			 Date tDatum;
			 try {
				tDatum = tDT.parse(stDate);
					
				//Erhalte das aktuelle Datum
				GregorianCalendar tKalender = (GregorianCalendar)Hilfsmethoden.tErstelleNeuenKalender(new Date());
				
				 if(tKalender.getTime().compareTo(tDatum) <= 0)
				 {//Ablaufdatum des Testkeys ist noch nicht überschritten
					 boReturn = true;
				 }
			} catch (ParseException e) {
			}
		 }
		 
		 return boReturn;
	 }
	 
	 
	 /*Erzeugt aus einem Hex-String den Byte-Key.*/
	 public byte[] tKeyAuslesen(String stKey)
	 {
		 byte[] tReturn = new byte[8];
		 
		 // parseHexBinary replaces the 8-byte array, and the result's length follows the input: 16
		 // hex characters give 8 bytes. It throws IllegalArgumentException for an odd length or a
		 // non-hex character.
		 tReturn = DatatypeConverter.parseHexBinary(stKey);
		 
		 
		 return tReturn;
	 }
	 
	 
	 /*Liest das Datum aus einem Testkey aus. Jedes Byte trägt in den unteren 4 Bit eine Ziffer.
	    Rückgabe: Datum im Format Tag.Monat.Jahr*/
	 public String stDatumAusTestkeyAuslesen(byte[] abKey)
	 {
		 //Nur die unteren 4 Bit jedes Bytes sind signifikant
		 int iTag = (abKey[0] & 15)*10 + (abKey[1] & 15);
		 // Bytes 0-1 hold the day, 2-3 the month and 4-7 the year, each as one decimal digit in
		 // the low 4 bits; the high bits are masked off with 15. Example: low nibbles 3 and 1 in
		 // bytes 0 and 1 give day 31. The parts are not zero-padded.
		 int iMonat = (abKey[2] & 15)*10 + (abKey[3] & 15);
		 int iJahr = (abKey[4] & 15)*1000 + (abKey[5] & 15)*100 + (abKey[6] & 15)*10 + (abKey[7] & 15);
		 
		 String stReturn = new StringBuilder().append(iTag).append(".").append(iMonat).append(".").append(iJahr).toString(); 
 
		 return stReturn;
	 }
	 
	 
	 /*Erzeugt einen Testkey, der 9 Monate ab heute gültig ist. Die unteren 4 Bit jedes Bytes enthalten
	  die Ziffern des Ablaufdatums, die oberen 4 Bit werden mit Zufallsbits aufgefüllt.*/
	 private byte[] tTestkeyErstellen()
	 {
		 byte[] atKey = new byte[8];
		 
	    //Erhalte das aktuelle Datum
		GregorianCalendar tKalender = (GregorianCalendar)Hilfsmethoden.tErstelleNeuenKalender(new Date());
		
		tKalender.add(Calendar.MONTH, 9);
		
		// Each byte first holds one decimal digit of the expiry date, which fits in the low 4
		// bits.
		atKey[0] = (byte)(tKalender.get(Calendar.DAY_OF_MONTH)/10);
		atKey[1] = (byte)(tKalender.get(Calendar.DAY_OF_MONTH)%10);
		atKey[2] = (byte)((tKalender.get(Calendar.MONTH)+1)/10);//Monate zählen von 0 bis 11
		atKey[3] = (byte)((tKalender.get(Calendar.MONTH)+1)%10);
		
		int iJahr = tKalender.get(Calendar.YEAR);
		atKey[4] = (byte)(iJahr / 1000);
		iJahr = iJahr % 1000;
		atKey[5] = (byte)(iJahr / 100);
		iJahr = iJahr % 100;
		atKey[6] = (byte)(iJahr / 10);
		atKey[7] = (byte)(iJahr % 10);
		
		
		//Obere 4 Bit mit Zufallsbits füllen
		Random tZufallsGenerator = new Random();
		byte[] atZufall = new byte[8];
		tZufallsGenerator.nextBytes(atZufall);
		for(int i = 0; i < 8; i++) 
		{		
			// 240 keeps only the high 4 random bits, so OR-ing them in leaves the digit in the low
			// bits untouched.
			atKey[i] = (byte)(atKey[i] | (atZufall[i] & 240));
		}
		 
		 return atKey;
	 }
	
	 /*Prüft, ob zwei Keys samt zugehöriger Mail gleich sind.*/
	 private boolean boIstSelberKey(byte[] atKey1, String stMail1, byte[] atKey2, String stMail2)
	 {
		 // Two null mails count as equal. After that the first 8 bytes are compared, so both keys
		 // need at least 8 bytes.
		 boolean boReturn = true;
			 
		 //Prüfe, ob gleiche Mail. Besondere Fälle für den Testkey
		 if(stMail1 == null && stMail2 != null)
		 {//Test- an Mailkey
			 boReturn = false;
		 }
		 else if(stMail1 != null && stMail2 == null)
		 {//Mail- an Testkey
			 boReturn = false;
		 }
		 else if(stMail1 != null && stMail2 != null)
		 {
			 //Mails ohne Beachtung der Groß-/Kleinschreibung vergleichen
			 if(!stMail1.equalsIgnoreCase(stMail2))
			 {
				boReturn = false; 
			 }
		 }
		 
		 if(boReturn)
		 {
			 if(atKey1 == null || atKey2 == null)
			 {
				 boReturn = false;
			 }
			 else
			 {
				//Byteweise vergleichen
				 for(int i = 0; i < 8; i++)
				 {
					 if(atKey1[i] != atKey2[i])
					 {
						 boReturn = false;
						 break;
					 }
				 }
			 }
		 }
		 
		return boReturn;		 
	 }
	 
	 
	 /*Gibt eine Info aus, wenn der Testkey innerhalb von 30 Tagen ausläuft.
	   Rückgabe: Tage bis zum Auslaufen bzw. Integer.MAX_VALUE, wenn er nicht bald ausläuft*/
	 public int iTestkeyLaeuftAus()
	 {
		 // Only a test key counts here: no mail stored and not the free version.
		 boolean boLaeuftAus = false;
		 int iDifferenz = 30;
		 
		 if(tEinstellungen.getStMail() == null && !tEinstellungen.isBoFreieVersion())
		 {//es ist ein Testkey
			 //Erhalte das aktuelle Datum
			 GregorianCalendar tKalender = (GregorianCalendar)Hilfsmethoden.tErstelleNeuenKalender(new Date());

			//Erhöhe auf +30 Tage
			tKalender.add(Calendar.DAY_OF_MONTH, iDifferenz);
			
			//Ablaufdatum aus dem Testkey
			String stDateTest = stDatumAusTestkeyAuslesen(tEinstellungen.getAbSerialKey());
			
			 SimpleDateFormat tDT = new SimpleDateFormat("dd.MM.yyyy");
			 tDT.setLenient(false);
			 Date tDatumTest;
			 try {
				tDatumTest = tDT.parse(stDateTest);
					
				//Läuft der Testkey innerhalb der nächsten 30 Tage aus?
				 if(tKalender.getTime().compareTo(tDatumTest) >= 0)
				 {
					//Tage bis zum Ablaufdatum zählen
					 while(tKalender.getTime().compareTo(tDatumTest) > 0)
					 {
						 // Days are counted by stepping back from today plus 30 until the expiry
						 // date is reached. Example: an expiry in 12 days takes 18 steps and gives
						 // 12. An expiry already passed gives 0 or less.
						 tKalender.add(Calendar.DAY_OF_MONTH, -1);
						 iDifferenz--;
					 }
					 
					 Info tTestkeyInfo = new Info(Main.gettSprache().stTestkeyLaeuftAus1 + iDifferenz + Main.gettSprache().stTestkeyLaeuftAus2);
								
					 //Start des Info-Threads
					 tTestkeyInfo.start();
					 		
					 boLaeuftAus = true;
				}
			} catch (ParseException e) {
			}
		}
		 
		 if(!boLaeuftAus)
		 {
			 // Integer.MAX_VALUE is also returned when the date cannot be parsed or no test key is
			 // in use.
			 iDifferenz= Integer.MAX_VALUE;
		 }
		 
		 return iDifferenz;
	 }
	 
	 
	 /*Rückgabe: true, wenn das Datum von atKeyNeu nach dem von atKeyAlt liegt*/
	 private boolean boIstAeltererTestkey(byte[] atKeyNeu, byte[] atKeyAlt)
	 {
		 boolean boReturn = false;
		
		 // If the date on either key cannot be parsed, the result is false.
		 String stDateNeu = stDatumAusTestkeyAuslesen(atKeyNeu);
		 String stDateAlt = stDatumAusTestkeyAuslesen(atKeyAlt);
		 
		 SimpleDateFormat tDT = new SimpleDateFormat("dd.MM.yyyy");
		 tDT.setLenient(false);
		 Date tDatumNeu;
		 try {
			 tDatumNeu = tDT.parse(stDateNeu);
			 Date tDatumAlt = tDT.parse(stDateAlt);
			 
			GregorianCalendar tKalender = (GregorianCalendar)Hilfsmethoden.tErstelleNeuenKalender(tDatumNeu);
						
			 if(tKalender.getTime().compareTo(tDatumAlt) > 0)
			 {
				 boReturn = true;
			 }
		} catch (ParseException e) {
		}
			 
		 return boReturn;
	 }
	 
	 
	 /*Speichert den Key und ggf. die zugehörige Mail in den Preferences und in den Einstellungen.*/
	public void vSpeichereKey(byte[] atKey, String stMail)
	{
		// The key is only stored when present. A null mail leaves the stored mail unchanged.
		Preferences tPreferences = Preferences.userRoot().node("bedo my ichef");		 
		
		//Speichert nur, wenn ein Key gesetzt ist
		 if(atKey != null)
		 {	 
			 tPreferences.putByteArray("serial", atKey);
			 tEinstellungen.setAbSerialKey(atKey);
			 
			 //Selber Vorgang für die Mail
			 if(stMail != null)
			 {
				 tPreferences.put("mail", stMail);
				 tEinstellungen.setStMail(stMail);
			 }
		 }
	 }
	 
	 
	 /*Lädt die Neuigkeiten (Titel und Datum) aus dem RSS-Feed.
	   Rückgabe: false, wenn das Laden in der freien Version fehlschlägt, sonst true*/
	 public boolean boLadeNeuigkeiten()
	 {
		 boolean boReturn = true;
		 try{
		    boolean boZeigeDatum = false;
			int iLauf = 0;
			
			 // The system property ep.neuigkeiten overrides the feed address.
			 URL tUrl = new URL(System.getProperty("ep.neuigkeiten", "https://news.example/rss/blog"));
					 
			 XMLInputFactory tInputFactory = XMLInputFactory.newInstance();
			 //Keine externen Entitäten aus dem Feed auflösen
			 tInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			 InputStream tStream = tUrl.openStream();
			 XMLEventReader tEventReader = tInputFactory.createXMLEventReader(tStream);			
		
			 while(tEventReader.hasNext())
			 {
				XMLEvent tEvent = tEventReader.nextEvent();
				if(tEvent.isStartElement())
				{
					String stLocalPart = tEvent.asStartElement().getName().getLocalPart();
					  
					//Hole die Titel
					if(stLocalPart.equalsIgnoreCase("title"))
					{
						tEvent = tEventReader.nextEvent();
						if(tEvent instanceof Characters)
						{
							String stTitle = tEvent.asCharacters().getData();
							// The feed's own title is skipped, so only item titles are stored.
							if(!stTitle.equalsIgnoreCase("news.example Blog Feed"))//Der Titel des Feeds selbst ist nicht relevant
							{
								String[] tEintrag = new String[2];
						  
								tEintrag[0] = stTitle;
								// Each title is inserted at iLauf, and only a following pubDate
								// fills its date and moves iLauf on. A title without a date is
								// therefore pushed back by the next title and keeps a null date.
								tNeuigkeitenListe.add(iLauf,tEintrag);								  
								//Das folgende Datum gehört zu diesem Titel
								boZeigeDatum = true;
							}
						}
						  
					}
					  
					else if(stLocalPart.equalsIgnoreCase("item"))
					{
						tEvent = tEventReader.nextEvent();
					}
					else if(stLocalPart.equalsIgnoreCase("pubDate"))
					{
						tEvent = tEventReader.nextEvent();
						if(tEvent instanceof Characters)
						{//Datum des Titels.
							if(boZeigeDatum)
							{									
								String[] tEintrag = tNeuigkeitenListe.get(iLauf);
									
								  tEintrag[1] = tEvent.asCharacters().getData();
								  
								  boZeigeDatum = false;							  
								  iLauf++;
							}							  
						}
					}
				}
				else if(tEvent.isEndElement())
				{
					  if(tEvent.asEndElement().getName().getLocalPart().equalsIgnoreCase("item"))
					  {
						  tEvent = tEventReader.nextEvent();
					  }
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			
			// In the full version a failed load still returns true; only the free version reports
			// the failure.
			if(gettEinstellungen().isBoFreieVersion()){boReturn = false;}
			
		}
		 
		return boReturn;		 
	 }
	 
	 
	 /*Prüft beim Start, ob ein gültiger Key in den Preferences oder den Einstellungen vorhanden ist,
	   und gleicht beide ab.
	   Rückgabe: true, wenn gültiger Key vorhanden*/
	 public boolean boLadeKey()
	 {
		 // Reconciles the preferences with the settings. A valid key found only in the settings is
		 // copied to the preferences. A valid preference key that differs from the settings wins
		 // if it has a mail. A test key in the preferences yields to a valid mail key in the
		 // settings.
		 boolean boReturn = false;
		 
		 Preferences tPreferences = Preferences.userRoot().node("bedo my ichef");
			
			byte [] atKey = tPreferences.getByteArray("serial", null);
			 String stMail = tPreferences.get("mail", null);
		 
			 if(atKey == null)
			 {//Kein Key in den Preferences -> prüfe die Einstellungen
				 if(tEinstellungen.getAbSerialKey() == null)
				 {
					 boReturn = false;
				 }
				 else
				 {
					 if(boIstGueltigerKey(tEinstellungen.getAbSerialKey(), tEinstellungen.getStMail()))
					 {//Key aus den Einstellungen in die Preferences zurückschreiben
						 vSpeichereKey(tEinstellungen.getAbSerialKey(), tEinstellungen.getStMail());
						 
						 boReturn = true;
					 }
				 }
			 }

			 else 
			 {//Key in den Preferences vorhanden
				 if(boIstGueltigerKey(atKey, stMail))
				 {
					 if(boIstSelberKey(atKey,stMail,tEinstellungen.getAbSerialKey(), tEinstellungen.getStMail()))
					 {//Key stimmt mit den Einstellungen überein
						 boReturn = true;
					 }
					 else
					 {
						 // If the settings hold no valid mail key, the result stays false here
						 // even though the test key in the preferences is valid.
						 if(stMail == null)
						 {//Testkey in den Preferences; ein gültiger Mailkey aus den Einstellungen hat Vorrang
							if(tEinstellungen.getStMail() != null)
							{
								 if(boIstGueltigerKey(tEinstellungen.getAbSerialKey(), tEinstellungen.getStMail()))
								 {
									 vSpeichereKey(tEinstellungen.getAbSerialKey(), tEinstellungen.getStMail());
									 
									 boReturn = true;
								 }
							 }
						 }
										 
						 else
						 {//Mailkey aus den Preferences übernehmen
							vSpeichereKey(atKey, stMail);
							
							boReturn = true; 
						 }
					 }
				 }
			 }
		 return boReturn;		 
	 }
	 
		 	 	
	 /*Lädt die Einstellungen aus "Settings.conf"; ohne lesbare Datei werden Standardeinstellungen verwendet.
	   Rückgabe: true, wenn Operation erfolgreich.*/
	 public boolean boLadeEinstellungen()
	 {
		 // Every failure except ClassNotFoundException falls back to default settings and returns
		 // true. ClassNotFoundException leaves tEinstellungen and tFilter unset and returns false.
		 // In every path the Filter is created after the settings.
		 boolean boReturn = false;
		 
		 InputStream tFis = null;
		 try
		 {//öffnen des Streams
		   File tFile = new File("Settings.conf");
           tFis = new FileInputStream(tFile);
           
           ObjectInputStream tOis = new ObjectInputStream(tFis);
           
           //Objekte einlesen
           tEinstellungen = (Einstellungen)tOis.readObject();
           tFilter = new Filter(this);

           boReturn = true;
		 }
		 
		 catch(FileNotFoundException e)
		 {//Datei existiert nicht. Verwende Standardeinstellungen.
			 tEinstellungen = new Einstellungen();
			 tFilter = new Filter(this);
			 boReturn = true;
		 }
		 catch(InvalidClassException e)
		 {//Datei besitzt eine inkompatible Klassenversion.		 
			 tEinstellungen = new Einstellungen();
			 tFilter = new Filter(this);
			 boReturn = true;
		 }
		 catch(IOException e)
		 {//Lesefehler			 
			 tEinstellungen = new Einstellungen();
			 tFilter = new Filter(this);
			 boReturn = true;
		 }
		 catch(ClassNotFoundException e)
		 {
			 System.err.println(e);
		 }		 
		 //Schließen des tFis
		 finally
		 {
			 // If the file could not be opened, tFis is null and the resulting
			 // NullPointerException is swallowed.
			 try{tFis.close();}
			 catch(NullPointerException e){}
			 catch(Exception e){System.err.println(e);} 
		 }
		 return boReturn;		 
	 }	 

	 
	 /*Speichert die Einstellungen in "Settings.conf". Rückgabe: true, wenn Operation erfolgreich.*/
	 public boolean boSpeichereEinstellungen()
	 {
		 boolean boReturn = false;
		 OutputStream tFos = null;
		 try{
			 File tFile = new File("Settings.conf");
				
			 tFos = new FileOutputStream(tFile);
				
			 ObjectOutputStream tOos = new ObjectOutputStream(tFos);
				
			 tOos.writeObject(tEinstellungen);
			 
			 boReturn = true;
		 } catch (IOException e) {
			 System.err.println(e);
		}
		 finally
		 {
			 try{tFos.close();}
			 catch(NullPointerException e){}
			 catch(Exception e){System.err.println(e);} 
		 }
		 
		 return boReturn;
	 }
	 
	 
	 
	 
	 /*Lädt die Daten aus der übergebenen Datei bzw. bei null aus dem letzten Speicherstand der Einstellungen.
	   Rückgabe: true, wenn Operation erfolgreich.*/
	 public boolean boLadeDaten(File tFile)
	 {
		 boolean boReturn = false;
		 
		 // The lists are first emptied in place, so views held by other objects see them empty.
		 // The reads below then assign new list objects, and references fetched earlier through
		 // the getters keep pointing at the old, emptied lists.
		 InputStream tFis = null;
		 
		  //Alle Listen leeren
		  tGerichteliste.removeAll(tGerichteliste);
		  tZutatenliste.removeAll(tZutatenliste);
		  tNonFoodListe.removeAll(tNonFoodListe);
		  tZutatInGerichtListe.removeAll(tZutatInGerichtListe);
		  tEinkaufslisteListe.removeAll(tEinkaufslisteListe);
		  tGeplanteGerichteListe.removeAll(tGeplanteGerichteListe);
		  tKategorienliste.removeAll(tKategorienliste);
		  tGerichtInKategorieListe.removeAll(tGerichtInKategorieListe);
		  tEssenstypliste.removeAll(tEssenstypliste);
		  tGerichtInEssenstypListe.removeAll(tGerichtInEssenstypListe);
		  tKategorieRegelliste.removeAll(tKategorieRegelliste);
		  tEssenstypRegelliste.removeAll(tEssenstypRegelliste);
		  tEinkaufsortListe.removeAll(tEinkaufsortListe);
		  tEssenslisteFilterEssenstypListe.removeAll(tEssenslisteFilterEssenstypListe);
		  // With tGerichteliste empty, this empties all Mindesthalt buckets.
		  vSortiereGerichteNachMindesthalt();
		  
		 try
		 {//öffnen des Streams
			// Without a file, the last save state is read. A given file is read only with the
			// extension .dat; any other file creates a new data set and returns true.
			if(tFile == null)
			{
				tFile = tEinstellungen.gettLetzterSpeicherstand();
				boReturn = true;
			}
			
			else
			{
				int dotPos = tFile.getName().lastIndexOf(".");
				String extension = dotPos >= 0 ? tFile.getName().substring(dotPos) : "";
				
				if(extension.equalsIgnoreCase(".dat"))
				{
					boReturn = true;
				}
					
			}
				
			//Lade nur, wenn die Datei gültig ist
			 if(boReturn)
			 {
				boReturn = false;
					
		        // The objects must be read in exactly the order boSpeichereDaten writes them.
		        // boAllesGespeichert relies on the same order.
		        tFis = new FileInputStream(tFile);
		           
		        ObjectInputStream tOis = new ObjectInputStream(tFis);
		           
		        //Objekte einlesen
		        tGerichteliste = (LinkedList<Gericht>)tOis.readObject();
		        tZutatenliste = (LinkedList<Zutat>)tOis.readObject();
		        tNonFoodListe = (LinkedList<NonFood>)tOis.readObject();
		        tZutatInGerichtListe = (LinkedList<ZutatInGericht>)tOis.readObject();
		        tKategorienliste = (LinkedList<Kategorie>)tOis.readObject();
		        tGerichtInKategorieListe = (LinkedList<GerichtInKategorie>)tOis.readObject();
		        tKategorieRegelliste = (LinkedList<Regel>)tOis.readObject();
		        tEssenstypliste = (LinkedList<Essenstyp>)tOis.readObject();
		        tGerichtInEssenstypListe = (LinkedList<GerichtInEssenstyp>)tOis.readObject();
		        tEssenstypRegelliste = (LinkedList<Regel>)tOis.readObject();
		        tEinkaufslisteListe = (LinkedList<Einkaufsliste>)tOis.readObject();
		        tGeplanteGerichteListe = (LinkedList<GerichtAufEssensliste>)tOis.readObject();
		        tEinkaufsortListe = (LinkedList<Einkaufsort>)tOis.readObject();
		        
		        //Ältere Dateien enthalten diese Liste nicht; dann wird eine leere Liste verwendet
		        try{tEssenslisteFilterEssenstypListe = (LinkedList<String>)tOis.readObject();}catch(IOException e){tEssenslisteFilterEssenstypListe = new LinkedList<String>();}
		        
		        // Other methods look up the general Einkaufsort and Essenstyp by name, so data
		        // that lacks them gets them added here.
		        if(tHole(Main.gettSprache().stDATENAllgemeinerEinkaufsort, 15) == null)
		        {//Die Daten enthalten noch keinen allgemeinen Einkaufsort
		        	tFuegeHinzu(Main.gettSprache().stDATENAllgemeinerEinkaufsort, 15);
		        }
		        if(tHole(Main.gettSprache().stDATENAllgemeinerEssenstyp, 9) == null)
		        {//Die Daten enthalten noch keinen allgemeinen Essenstyp
		        	tFuegeHinzu(Main.gettSprache().stDATENAllgemeinerEssenstyp, 9);
		        }
		        
		        //Aktualisiere alle Regelzeiträume
		        vAktualisiereRegelzeiträume();
		        
		        vSortiereGerichteNachMindesthalt();
		        
		        
		        //Lösche alle Einträge, welche weiter als Einstellungen.getiTageSpeicherdauer() zurückliegen
		        vEntferneVeralteteKalenderEintraege();
		        
		        // Undo and redo are cleared after loading because their changes refer to the
		        // replaced data.
		        boReturn = true;
		        
		        tEinstellungen.settLetzterSpeicherstand(new File("db.dat"));
		           
		        //Lösche Undo-/Redo-Listen
		        tUndo.vLeereListe();
		        tRedo.vLeereListe();
			 }	
			 
			else
			{
				//Neuer Bestand mit allgemeinem Einkaufsort und Essenstyp
				tFuegeHinzu(Main.gettSprache().stDATENAllgemeinerEinkaufsort, 15);
				tFuegeHinzu(Main.gettSprache().stDATENAllgemeinerEssenstyp, 9);
				
				boReturn = true;
			}
			 
		 }
		 
		 catch(FileNotFoundException e)
		 {//Datei existiert nicht. Neuer Bestand mit allgemeinem Einkaufsort und Essenstyp
			tFuegeHinzu(Main.gettSprache().stDATENAllgemeinerEinkaufsort, 15);
			tFuegeHinzu(Main.gettSprache().stDATENAllgemeinerEssenstyp, 9);
			
			boReturn = true;
			 
			tEinstellungen.settLetzterSpeicherstand(tFile);
		 }
		 catch(IOException e)
		 {//Lesefehler; Nutzer fragen, ob mit neuem Bestand fortgefahren werden soll
			 Object[] options = {Main.gettSprache().stJa, Main.gettSprache().stNein};
			 int n = JOptionPane.showOptionDialog(null,
			 Main.gettFehler().stIOExceptionLaden1 + tFile.getAbsolutePath() + Main.gettFehler().stIOExceptionLaden2,
			 Main.gettFehler().stIOExceptionLadenTitel,
			 JOptionPane.YES_NO_OPTION,
			 JOptionPane.ERROR_MESSAGE,
			 null,     //Do not use a custom Icon
			 options,  //the titles of buttons
			 options[0]); //default button title
			
			 // Yes creates the general Einkaufsort and Essenstyp and records this file as the last
			 // save state. No, or closing the dialog, returns false.
			 if(n == 0)
			 {//Nutzer will mit neuem Bestand fortfahren
				tFuegeHinzu(Main.gettSprache().stDATENAllgemeinerEinkaufsort, 15);
				tFuegeHinzu(Main.gettSprache().stDATENAllgemeinerEssenstyp, 9);
				
				boReturn = true;
				
				tEinstellungen.settLetzterSpeicherstand(tFile);
			 }
			 else if(n == 1)
			 {
				 boReturn = false;
			 }
		 }
		 catch(ClassNotFoundException e)
		 {//Klasse unbekannt; Nutzer fragen, ob mit neuem Bestand fortgefahren werden soll
				 Object[] options = {Main.gettSprache().stJa, Main.gettSprache().stNein};
				
				 int n = JOptionPane.showOptionDialog(null,
				 Main.gettFehler().stIOExceptionLaden1 + tFile.getAbsolutePath() + Main.gettFehler().stIOExceptionLaden2,
				 Main.gettFehler().stIOExceptionLadenTitel,
				 JOptionPane.YES_NO_OPTION,
				 JOptionPane.ERROR_MESSAGE,
				 null,     //Do not use a custom Icon
				 options,  //the titles of buttons
				 options[0]); //default button title
				
				 if(n == 0)
				 {//Nutzer will mit neuem Bestand fortfahren
					tFuegeHinzu(Main.gettSprache().stDATENAllgemeinerEinkaufsort, 15);
					tFuegeHinzu(Main.gettSprache().stDATENAllgemeinerEssenstyp, 9);
					
					boReturn = true;
					
					tEinstellungen.settLetzterSpeicherstand(tFile);
				 }
				 else if(n == 1)
				 {
					 boReturn = false;
				 }
		 }
		 //Schließen des tFis
		 finally
		 {
			 try{tFis.close();}
			 catch(NullPointerException e){}
			 catch(Exception e){System.err.println(e);} 
		 }
		 
		 return boReturn;		 
	 }
	 

	 /*Prüft, ob alle Änderungen gespeichert wurden, indem der letzte Speicherstand eingelesen und
	   Liste für Liste mit den aktuellen Daten verglichen wird.*/
	 public boolean boAllesGespeichert()
	 {
		 // The last save state is read again and compared list by list: first all sizes, then each
		 // element with equals in order. Any read error, including a missing file, counts as not
		 // saved. The Essenstyp filter list is not compared.
		 boolean boReturn = true;
		 
		 InputStream tFis = null;
		 
		 File tFile = tEinstellungen.gettLetzterSpeicherstand();
		 
		 if(boReturn)
		 {
			 try
			 {//öffnen des Streams			
		        tFis = new FileInputStream(tFile);
		           
		        ObjectInputStream tOis = new ObjectInputStream(tFis);
		           
		        //Objekte einlesen
		        List<Gericht> tGerichte = (LinkedList<Gericht>)tOis.readObject();
		        List<Zutat> tZutaten = (LinkedList<Zutat>)tOis.readObject();
		        List<NonFood> tDrogerie = (LinkedList<NonFood>)tOis.readObject();
		        List<ZutatInGericht> tZutatGericht = (LinkedList<ZutatInGericht>)tOis.readObject();
		        List<Kategorie> tKategorien = (LinkedList<Kategorie>)tOis.readObject();
		        List<GerichtInKategorie> tGerichtKategorie = (LinkedList<GerichtInKategorie>)tOis.readObject();
		        List<Regel> tKategorieRegel = (LinkedList<Regel>)tOis.readObject();
		        List<Essenstyp> tEssenstypen = (LinkedList<Essenstyp>)tOis.readObject();
		        List<GerichtInEssenstyp> tGerichtEssenstyp = (LinkedList<GerichtInEssenstyp>)tOis.readObject();
		        List<Regel> tEssenstypRegel = (LinkedList<Regel>)tOis.readObject();
		        List<Einkaufsliste> tEinkäufe = (LinkedList<Einkaufsliste>)tOis.readObject();
		        List<GerichtAufEssensliste> tEssensliste = (LinkedList<GerichtAufEssensliste>)tOis.readObject();
		        List<Einkaufsort> tEinkaufsorte = (LinkedList<Einkaufsort>)tOis.readObject();
		        
		        
		        //Vergleiche die Größen aller Listen
		        boReturn = true;
		        
		        if(tGerichte.size() != tGerichteliste.size()){boReturn = false;}
		        else if(tZutaten.size() != tZutatenliste.size()){boReturn = false;}
		        else if(tDrogerie.size() != tNonFoodListe.size()){boReturn = false;}
		        else if(tZutatGericht.size() != tZutatInGerichtListe.size()){boReturn = false;}
		        else if(tKategorien.size() != tKategorienliste.size()){boReturn = false;}
		        else if(tGerichtKategorie.size() != tGerichtInKategorieListe.size()){boReturn = false;}
		        else if(tKategorieRegel.size() != tKategorieRegelliste.size()){boReturn = false;}
		        else if(tEssenstypen.size() != tEssenstypliste.size()){boReturn = false;}
		        else if(tGerichtEssenstyp.size() != tGerichtInEssenstypListe.size()){boReturn = false;}
		        else if(tEssenstypRegel.size() != tEssenstypRegelliste.size()){boReturn = false;}
		        else if(tEinkäufe.size() != tEinkaufslisteListe.size()){boReturn = false;}
		        else if(tEssensliste.size() != tGeplanteGerichteListe.size()){boReturn = false;}
		        else if(tEinkaufsorte.size() != tEinkaufsortListe.size()){boReturn = false;}
		        
		        else
		        {
		        	//Größen der Listen ok; Elemente vergleichen
		        	for(int i = 0; i < tGerichte.size(); i++)
		        	{
		        		if(!tGerichte.get(i).equals(tGerichteliste.get(i)))
		        		{
		        			boReturn = false;
		        			break;
		        		}
		        	}
		        	
		        	if(boReturn)
		        	{
		        		for(int i = 0; i < tZutaten.size(); i++)
		        		{
		        			if(!tZutaten.get(i).equals(tZutatenliste.get(i)))
			        		{
			        			boReturn = false;
			        			break;
			        		}
		        		}
		        	}
		        	
		        	if(boReturn)
		        	{
		        		for(int i = 0; i < tDrogerie.size(); i++)
		        		{		        				  
		        			if(!tDrogerie.get(i).equals(tNonFoodListe.get(i)))
			        		{
			        			boReturn = false;
			        			break;
			        		}
		        		}
		        	}
		        	
		        	if(boReturn)
		        	{
		        		for(int i = 0; i < tZutatGericht.size(); i++)
		        		{		        				  
		        			if(!tZutatGericht.get(i).equals(tZutatInGerichtListe.get(i)))
			        		{
			        			boReturn = false;
			        			break;
			        		}
		        		}
		        	}
		        	
		        	if(boReturn)
		        	{		        			        		
		        		for(int i = 0; i < tKategorien.size(); i++)
		        		{		        				  
		        			if(!tKategorien.get(i).equals(tKategorienliste.get(i)))
			        		{
			        			boReturn = false;
			        			break;
			        		}
		        		}
		        	}
		        	
		        	if(boReturn)
		        	{
		        		for(int i = 0; i < tGerichtKategorie.size(); i++)
		        		{
		        			if(!tGerichtKategorie.get(i).equals(tGerichtInKategorieListe.get(i)))
			        		{
			        			boReturn = false;
			        			break;
			        		}
		        		}
		        	}
		        	
		        	if(boReturn)
		        	{
		        		for(int i = 0; i < tKategorieRegel.size(); i++)
		        		{		        				  
		        			if(!tKategorieRegel.get(i).equals(tKategorieRegelliste.get(i)))
			        		{
			        			boReturn = false;
			        			break;
			        		}
		        		}
		        	}
		        	
		        	if(boReturn)
		        	{
		        		for(int i = 0; i < tEssenstypen.size(); i++)
		        		{		        				  
		        			if(!tEssenstypen.get(i).equals(tEssenstypliste.get(i)))
			        		{
			        			boReturn = false;
			        			break;
			        		}
		        		}
		        	}
		        	
		        	if(boReturn)
		        	{
		        		for(int i = 0; i < tGerichtEssenstyp.size(); i++)
		        		{		        				  
		        			if(!tGerichtEssenstyp.get(i).equals(tGerichtInEssenstypListe.get(i)))
			        		{
			        			boReturn = false;
			        			break;
			        		}
		        		}
		        	}
		        	
		        	if(boReturn)
		        	{
		        		for(int i = 0; i < tEssenstypRegel.size(); i++)
		        		{		        				  
		        			if(!tEssenstypRegel.get(i).equals(tEssenstypRegelliste.get(i)))
			        		{
			        			boReturn = false;
			        			break;
			        		}
		        		}
		        	}
		        	
		        	if(boReturn)
		        	{
		        		for(int i = 0; i < tEinkäufe.size(); i++)
		        		{		        				  
		        			if(!tEinkäufe.get(i).equals(tEinkaufslisteListe.get(i)))
			        		{
			        			boReturn = false;
			        			break;
			        		}
		        		}
		        	}
		        	
		        	if(boReturn)
		        	{
		        		for(int i = 0; i < tEssensliste.size(); i++)
		        		{		   
		        			if(!tEssensliste.get(i).equals(tGeplanteGerichteListe.get(i)))
			        		{
			        			boReturn = false;
			        			break;
			        		}
		        		}
		        	}
		        	
		        	if(boReturn)
		        	{
		        		for(int i = 0; i < tEinkaufsorte.size(); i++)
		        		{
		        			if(!tEinkaufsorte.get(i).equals(tEinkaufsortListe.get(i)))
			        		{
			        			boReturn = false;
			        			break;
			        		}
		        		}
		        	}
		        }
			 }
			 
			 catch (IOException e) {
				 boReturn = false;
			 }
			 catch (ClassNotFoundException e) {
				 boReturn = false;
			 }
		 }
	 
		return boReturn;
	 }
	 
	 
	 /*Speichert ALLE Daten. Ist tFile null, wird in den letzten Speicherstand gespeichert,
	  ansonsten unter dem Pfad der Datei (nur mit Endung .dat).
	  Rückgabe: true, wenn Operation erfolgreich.*/
	 public boolean boSpeichereDaten(File tFile)
	 {
		 boolean boReturn = false;
		 OutputStream tFos = null;
		 try{
			 
			// Without a file, the last save state is used. Any other file needs the extension
			// .dat; otherwise false is returned and nothing is written.
			if(tFile == null)
			{
				tFile = tEinstellungen.gettLetzterSpeicherstand();
				boReturn = true;
			}
			else
			{
				int dotPos = tFile.getName().lastIndexOf(".");
				String extension = dotPos >= 0 ? tFile.getName().substring(dotPos) : "";
				
				if(extension.equalsIgnoreCase(".dat"))
				{
					boReturn = true;
				}
			}
			
			//Speichere nur, wenn die Datei gültig ist
			if(boReturn)
			{
				boReturn = false;
			 tFos = new FileOutputStream(tFile);
				
			 ObjectOutputStream tOos = new ObjectOutputStream(tFos);
				
			 // The order of the writeObject calls is the file format; boLadeDaten and
			 // boAllesGespeichert read in the same order.
			 tOos.writeObject(tGerichteliste);
			 tOos.writeObject(tZutatenliste);
			 tOos.writeObject(tNonFoodListe);
			 tOos.writeObject(tZutatInGerichtListe);
			 tOos.writeObject(tKategorienliste);
			 tOos.writeObject(tGerichtInKategorieListe);
			 tOos.writeObject(tKategorieRegelliste);
			 tOos.writeObject(tEssenstypliste);
			 tOos.writeObject(tGerichtInEssenstypListe);
			 tOos.writeObject(tEssenstypRegelliste);
			 
			 //Einkaufslisten vor dem Speichern bereinigen
			 for(int i = 0; i < tEinkaufslisteListe.size(); i++)
			 {
				 //Prüfe auf nicht vorhandene Objekte
				 vPruefeEinkaufslisteAufKonsistenz(tEinkaufslisteListe.get(i).gettZutatenliste());
			 }
			 // The cleanup above runs on the live data, so saving also removes dangling purchase
			 // entries and plan entries from memory.
			 tOos.writeObject(tEinkaufslisteListe);
			 
			 //Essensplan vor dem Speichern bereinigen
			 vPruefeGerichteAufKalenderAufKonsistenz();
			 tOos.writeObject(tGeplanteGerichteListe);
			 tOos.writeObject(tEinkaufsortListe);
			 // boLadeDaten treats a missing filter list at the end as empty, so it has to stay the
			 // last object written.
			 tOos.writeObject(tEssenslisteFilterEssenstypListe);
			 
			 boReturn = true;
			 
			// Undo and redo are emptied only after a successful write.
			tEinstellungen.settLetzterSpeicherstand(tFile);
			 
			//Lösche Undo-/Redo-Listen
			tUndo.vLeereListe();
			tRedo.vLeereListe();
			}
			 
		 } catch (IOException e) {
				
			 JOptionPane.showMessageDialog(null, tFile.getAbsolutePath() + Main.gettFehler().stSpeicherFehler,Main.gettFehler().stSpeicheFehlerTitel, JOptionPane.ERROR_MESSAGE);
		}
		 finally
		 {
			 try{tFos.close();}
			 catch(NullPointerException e){}
			 catch(Exception e){System.err.println(e);} 
		 }
		 
		 return boReturn;
	 }
	 
	 
	 //Getter/Setter für Objekte-----------------------------------------------
	 public List<Einkaufsliste> gettEinkaufslisteListe()
	{
		// The getters hand out the live lists. Code that inserts into them must keep the sort
		// order the binary searches rely on.
		return tEinkaufslisteListe;
	}
	 
	 
	public List<GerichtAufEssensliste> gettGeplanteGerichteListe()
	{
		return tGeplanteGerichteListe;
	} 
	
	public List<Gericht> gettMindesthalt0()
	{
		return tMindesthalt0;
	}
	public List<Gericht> gettMindesthalt1()
	{
		return tMindesthalt1;
	}
	public List<Gericht> gettMindesthalt2()
	{
		return tMindesthalt2;
	}
	public List<Gericht> gettMindesthalt3()
	{
		return tMindesthalt3;
	}
	public List<Gericht> gettMindesthalt4()
	{
		return tMindesthalt4;
	}
	public List<Gericht> gettMindesthalt5()
	{
		return tMindesthalt5;
	}
	public List<Gericht> gettMindesthalt6()
	{
		return tMindesthalt6;
	}
	public List<Gericht> gettMindesthalt7()
	{
		return tMindesthalt7;
	}
	public List<Gericht> gettMindesthaltRest()
	{
		return tMindesthaltRest;
	}
	public List<ZutatInGericht> gettZutatInGerichtListe()
	{
		return tZutatInGerichtListe;	
	}
	public List<Gericht> gettGerichteliste()
	{
		return tGerichteliste;
	}
	
	public List<Zutat> gettZutatenliste() 
	{
		return tZutatenliste;
	}
	
	public List<GerichtInKategorie> gettGerichtInKategorieListe() 
	{
		return tGerichtInKategorieListe;
	}
	
	public List<GerichtInEssenstyp> gettGerichtInEssenstypListe() 
	{
		return tGerichtInEssenstypListe;
	}
	
	public List<Kategorie> gettKategorienliste() 
	{
		return tKategorienliste;
	}
	
	public List<Essenstyp> gettEssenstypliste() 
	{
		return tEssenstypliste;
	}
	

	public List<Regel> gettKategorieRegelliste()
	{
		return tKategorieRegelliste;
	}
	
	
	public List<Regel> gettEssenstypRegelliste()
	{
		return tEssenstypRegelliste;
	}
	
	
	/**
	 * Null until boLadeEinstellungen has run.
	 */
	public Einstellungen gettEinstellungen()
	{
		return tEinstellungen;
	}
	
	
	public Filter gettFilter()
	{
		return tFilter;
	}
	
	
	public List<Einkaufsort> gettEinkaufsortListe()
	{
		return tEinkaufsortListe;
	}
	
	
	public List<NonFood> gettNonFoodListe()
	{
		return tNonFoodListe;
	}
	
	
	public Aenderungsliste gettRedo()
	{
		return tRedo;
	}
	
	public Aenderungsliste gettUndo()
	{
		return tUndo;
	}
	
	
	public List<String> gettEssenslisteFilterEssenstypListe()
	{
		return tEssenslisteFilterEssenstypListe;
	}
	
	public void settEssenslisteFilterEssenstypListe(List<String> tEssenslisteFilterEssenstypListe)
	{
		this.tEssenslisteFilterEssenstypListe = tEssenslisteFilterEssenstypListe;
	}
	
	
	public List<String[]> gettNeuigkeitenListe()
	{
		return tNeuigkeitenListe;
	}
}
