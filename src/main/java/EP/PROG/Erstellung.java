package EP.PROG;

import EP.DATEN.Einkaufsliste;
import EP.DATEN.Essenstyp;
import EP.DATEN.Gericht;
import EP.DATEN.GerichtAufEssensliste;
import EP.DATEN.Kategorie;
import EP.DATEN.Mengenindikator;
import EP.DATEN.Regel;
import EP.DATEN.Zutat;
import EP.DATEN.ZutatAufEinkaufsliste;
import EP.DATEN.ZutatDifferenz;
import EP.DATEN.ZutatInGericht;
import EP.DB.Aenderung;
import EP.DB.Daten;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.GUI.StartGui;
import EP.Main;
import EP.UTIL.Hilfsmethoden;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Diese Klasse bietet Methoden zur Erstellung von Objekten an
 */
public class Erstellung {
    private Daten tDatenbank;
    private long lMilliSekundenZufall = 0;

    /**
     * Der Konstruktor benötigt die zugehörige Datenbankinstanz
     * 
     * @param tDB Die Datenbankinstanz
     */
    public Erstellung(Daten tDB) {
        tDatenbank = tDB;
    }

    /**
     * Diese Methode prüft, ob es zu geplanten Gerichten einen zugehörigen
     * Einkauf gibt. Außerdem wird der Einkauf in die Gerichteliste mit
     * eingetragen. Die Objekte (sowohl Tage als auch Einkäufe) bleiben erhalten
     */
    public void vVorabpruefung() {
        int iIndexGerichteliste = 0;
        int iIndexEinkaufsliste = 0;

        // Tagesdatum auswählen
        Date tHeute = new Date();
        Calendar kalender = Hilfsmethoden.tErstelleNeuenKalender(tHeute);

        // Gerichteliste der Einkäufe aktualisieren
        for (int i = 0; i < tDatenbank.gettEinkaufslisteListe().size(); i++) {
            // Bereits ältere Einkäufe bleiben unverändert, damit man sie später
            // noch auswerten kann
            if (!tDatenbank.gettEinkaufslisteListe().get(i).gettDatum().before(kalender.getTime())) {
                // Gerichteliste leeren
                tDatenbank.gettEinkaufslisteListe().get(i).gettGerichteliste().clear();
            }
        }

        // Index ermitteln, ab dem noch Gerichte geprüft werden müssen
        iIndexGerichteliste = tDatenbank.iHoleListenIndex(kalender.getTime(), 5)[0];

        // Alle Gerichte mit Einkäufen verknüpfen
        for (; iIndexGerichteliste < tDatenbank.gettGeplanteGerichteListe().size(); iIndexGerichteliste++) {
            tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).settEinkauf(null);
            // Index ermitteln, ab dem der aktuelle Einkauf steht
            iIndexEinkaufsliste = tDatenbank.iHoleListenIndex(
                    tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettDatumErstellung(),
                    4)[0];
            for (; iIndexEinkaufsliste < tDatenbank.gettEinkaufslisteListe().size(); iIndexEinkaufsliste++) {
                kalender = (GregorianCalendar) Hilfsmethoden
                        .tErstelleNeuenKalender(tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste)
                                .gettDatum());
                // Einkäufe nach dem Kochdatum kommen nicht in Frage
                if (kalender.getTime().after(tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettDatum())) {
                    break;
                }
                // Prüfen, ob der Einkauf für das Gericht ausreichend ist
                kalender.add(Calendar.DATE, tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettGericht()
                        .getsKleinsteMindestHaltE());
                // Dieser Einkauf müsste frisch genug sein
                // Nun Einkauf mit Gericht verknüpfen
                if (((kalender.getTime().after(tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste)
                        .gettDatum())) || kalender.getTime().equals(
                        tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettDatum()))
                        && (tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettDatum().after(tDatenbank
                                .gettEinkaufslisteListe().get(iIndexEinkaufsliste).gettDatum()) || tDatenbank
                                .gettGeplanteGerichteListe().get(iIndexGerichteliste).gettDatum()
                                .equals(tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste).gettDatum()))) {
                    tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste)
                            .settEinkauf(tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste));
                    tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste).gettGerichteliste()
                            .add(tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste));
                    break;
                }
            }
        }
    }

    /**
     * In dieser Methode werden sämtliche Einkäufe ab heute neu berechnet.
     * Bestehende Einkaufslisten werden neu befüllt, die Objekte bleiben
     * erhalten
     * 
     * @param boFehlerAnzeigen Regelt, ob der Zutat-ohne-Einkauf-Fehler angezeigt
     *            werden soll
     */
    public void vEinkaufslistenBerechnen(boolean boFehlerAnzeigen) {
        int i = 0;
        ZutatInGericht tZutatInGericht = null;
        int iIndexGerichteliste = 0;
        int iIndexEinkaufsliste = 0;
        List<ZutatAufEinkaufsliste> tZutaten;

        Date tHeute = new Date();
        Calendar kalender = Hilfsmethoden.tErstelleNeuenKalender(tHeute);
        Calendar kalenderHeute = Hilfsmethoden.tErstelleNeuenKalender(tHeute);

        String stFehlertext = "";

        // Vor der Neuberechnung die Differenzen der Einkäufe ab heute sichern
        for (int j = 0; j < tDatenbank.gettEinkaufslisteListe().size(); j++) {
            if (!tDatenbank.gettEinkaufslisteListe().get(j).gettDatum().before(kalenderHeute.getTime())) {
                if (tDatenbank.gettEinkaufslisteListe().get(j).gettDifferenzliste() == null) {
                    tDatenbank.gettEinkaufslisteListe().get(j).settDifferenzliste(new LinkedList<>());
                }
                tDatenbank.gettEinkaufslisteListe().get(j).gettDifferenzliste().clear();
                // Differenzliste aktualisieren
                for (int k = 0; k < tDatenbank.gettEinkaufslisteListe().get(j).gettZutatenliste().size(); k++) {
                    if (tDatenbank.gettEinkaufslisteListe().get(j).gettZutatenliste().get(k).getdDifferenz() != 0) {
                        ZutatDifferenz tDifferenz = new ZutatDifferenz();
                        tDifferenz.settZutat(tDatenbank.gettEinkaufslisteListe().get(j).gettZutatenliste().get(k)
                                .gettEintrag());
                        tDifferenz.setdDifferenz(tDatenbank.gettEinkaufslisteListe().get(j).gettZutatenliste().get(k)
                                .getdDifferenz());
                        tDatenbank.gettEinkaufslisteListe().get(j).gettDifferenzliste().add(tDifferenz);
                    }
                }
            }
        }

        // Zutatenlisten der Einkäufe ab heute leeren
        for (int j = 0; j < tDatenbank.gettEinkaufslisteListe().size(); j++) {
            if (!tDatenbank.gettEinkaufslisteListe().get(j).gettDatum().before(kalenderHeute.getTime())) {
                tDatenbank.gettEinkaufslisteListe().get(j).gettZutatenliste().clear();
            }
        }

        // Index ermitteln, ab dem noch Gerichte geprüft werden müssen
        iIndexGerichteliste = tDatenbank.iHoleListenIndex(kalender.getTime(), 5)[0];

        // Alle Gerichte durchgehen
        for (; iIndexGerichteliste < tDatenbank.gettGeplanteGerichteListe().size(); iIndexGerichteliste++) {
            // Kleine Prüfung, ob nicht 0 Personen für ein Gericht zugeordnet wurden
            if (tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).getsPersonenzahl() != 0) {
                String stZutatListe = "";
                Iterator<ZutatInGericht> it = tDatenbank
                        .tHoleZutatenInGerichtListe(
                                tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettGericht()).iterator();
                while (it.hasNext()) {
                    tZutatInGericht = it.next();
                    // Einkauf für Einkaufsliste ermitteln: Haltbarkeit
                    // berücksichtigen
                    kalender.setTime(tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettDatum());
                    kalender.add(Calendar.DATE, (-1) * tZutatInGericht.gettZutat().getsMindestHaltE());
                    // Frühester Einkauf ist das Erstellungsdatum des geplanten
                    // Gerichts
                    if (kalender.getTime().before(tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste)
                            .gettDatumErstellung()))
                        kalender.setTime(tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste)
                                .gettDatumErstellung());
                    iIndexEinkaufsliste = tDatenbank.iHoleListenIndex(kalender.getTime(), 4)[0];
                    // Passender Einkauf zwischen frühestem Einkaufsdatum und
                    // Kochdatum, nicht in der Vergangenheit
                    if ((iIndexEinkaufsliste < tDatenbank.gettEinkaufslisteListe().size())
                            && (!tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste).gettDatum()
                                    .before(kalender.getTime()))
                            && (!tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste).gettDatum()
                                    .after(tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettDatum()))
                            && (!tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste).gettDatum()
                                    .before(kalenderHeute.getTime()))) {
                        // Der Index beschreibt den frühesten Standardeinkauf,
                        // aber für die Zutat könnte es eine bewegliche
                        // Einkaufsabteilung geben
                        if (tZutatInGericht.gettZutat().gettEinkaufsabteilung() != null) {
                            boolean boNeuerEinkaufGefunden = false;
                            for (int iLauf = iIndexEinkaufsliste; iLauf < tDatenbank.gettEinkaufslisteListe().size(); iLauf++) {
                                Date tEinkaufsdatum = tDatenbank.gettEinkaufslisteListe().get(iLauf).gettDatum();
                                // Abbruch, wenn der Einkaufstermin nicht mehr
                                // in Frage kommt
                                if ((tEinkaufsdatum.before(kalender.getTime()))
                                        || (tEinkaufsdatum.after(tDatenbank.gettGeplanteGerichteListe()
                                                .get(iIndexGerichteliste).gettDatum()))
                                        || (tEinkaufsdatum.before(kalenderHeute.getTime()))) {
                                    break;
                                }
                                boNeuerEinkaufGefunden = tZutatInGericht.gettZutat().gettEinkaufsabteilung().gettOrt()
                                        .boIstOffen(tEinkaufsdatum);
                                // Ersten Einkauf übernehmen, an dem der Ort
                                // geöffnet ist
                                if (boNeuerEinkaufGefunden) {
                                    iIndexEinkaufsliste = iLauf;
                                    break;
                                }
                            }
                        }
                        tZutaten = tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste)
                                .tHoleZutatObjekte(tZutatInGericht.gettZutat());
                        // Nachschauen, ob die Zutat schon auf der Einkaufsliste
                        // steht; nur den ersten passenden Eintrag bearbeiten
                        for (i = 0; i < tZutaten.size(); i++) {
                            // Prüfen, ob Mindesthaltrestriktionen gelten
                            kalender.setTime(tZutaten.get(i).gettDatumErsterVerwendung());
                            if ((!kalender.getTime().before(
                                    tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettDatum())) // nur zum Sicherheitscheck
                                    && (!kalender.getTime().equals(
                                            tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettDatum()))) {
                                System.out.println("FEHLER: Gerichte kommen bei Einkaufslistenerstellung nicht in richtiger Reihenfolge!!!");
                            } else {
                                kalender.add(Calendar.DATE, tZutatInGericht.gettZutat().getsMindestHaltO());
                                if ((!kalender.getTime()
                                        .after(tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettDatum()))
                                        && !kalender.getTime().equals(
                                                tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettDatum())) {
                                    // Außerhalb der Haltbarkeit: bisherige Menge
                                    // aufrunden und Erstverwendung neu setzen
                                    // Zutat wird in Stück gekauft, aber in g
                                    // bzw. ml geführt
                                    if ((tZutatInGericht.gettZutat().geteDefaultMI() != Mengenindikator.STK)
                                            && (tZutatInGericht.gettZutat().isBoStk())) {
                                        double dUmrechnungNachStk = 0;
                                        if (tZutatInGericht.gettZutat().geteDefaultMI() == Mengenindikator.G) {
                                            dUmrechnungNachStk = tZutatInGericht.gettZutat().getdUmrechnungStkG();
                                        } else {
                                            dUmrechnungNachStk = tZutatInGericht.gettZutat().getdUmrechnungStkMl();
                                        }
                                        // Menge in Stückzahl ermitteln
                                        double dStkMenge = tZutaten.get(i).getdMenge() / dUmrechnungNachStk;
                                        // Aufrunden
                                        dStkMenge = Math.ceil(dStkMenge);
                                        // Menge in g bzw. ml wieder ermitteln
                                        tZutaten.get(i).setdMenge(dStkMenge * dUmrechnungNachStk);
                                        // Menge berechnen
                                        Short sPersonenzahlGericht = new Short(tDatenbank.gettGeplanteGerichteListe()
                                                .get(iIndexGerichteliste).getsPersonenzahl());
                                        Short sPersonenzahlDefault = new Short(tZutatInGericht.gettGericht()
                                                .getsPersonenzahl());
                                        // Prüfen, ob das Gericht zerteilbar ist
                                        // und entsprechend gerundet werden muss
                                        if (tZutatInGericht.gettGericht().isBoZerteilbar() == false) {
                                            if ((sPersonenzahlGericht % sPersonenzahlDefault) > 0) {
                                                sPersonenzahlGericht = (short) (sPersonenzahlGericht
                                                        / sPersonenzahlDefault * sPersonenzahlDefault + sPersonenzahlDefault);
                                            }
                                        }
                                        tZutaten
                                                .get(i)
                                                .setdMenge(
                                                        tZutaten.get(i).getdMenge()
                                                                + (tZutatInGericht.gettZutat().dBerechneMenge(
                                                                        tZutatInGericht.getdMenge()
                                                                                * (sPersonenzahlGericht.doubleValue() / sPersonenzahlDefault
                                                                                        .doubleValue()),
                                                                        tZutatInGericht.geteMI())));
                                        tZutaten
                                                .get(i)
                                                .settDatumErsterVerwendung(
                                                        tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste)
                                                                .gettDatum());
                                    } else {
                                        // Bisherige Menge aufrunden
                                        tZutaten.get(i).setdMenge(Math.ceil(tZutaten.get(i).getdMenge()));
                                        // Menge berechnen
                                        Short sPersonenzahlGericht = new Short(tDatenbank.gettGeplanteGerichteListe()
                                                .get(iIndexGerichteliste).getsPersonenzahl());
                                        Short sPersonenzahlDefault = new Short(tZutatInGericht.gettGericht()
                                                .getsPersonenzahl());
                                        // Prüfen, ob das Gericht zerteilbar ist
                                        // und entsprechend gerundet werden muss
                                        if (tZutatInGericht.gettGericht().isBoZerteilbar() == false) {
                                            if ((sPersonenzahlGericht % sPersonenzahlDefault) > 0) {
                                                sPersonenzahlGericht = (short) (sPersonenzahlGericht
                                                        / sPersonenzahlDefault * sPersonenzahlDefault + sPersonenzahlDefault);
                                            }
                                        }

                                        tZutaten
                                                .get(i)
                                                .setdMenge(
                                                        tZutaten.get(i).getdMenge()
                                                                + (tZutatInGericht.gettZutat().dBerechneMenge(
                                                                        tZutatInGericht.getdMenge()
                                                                                * (sPersonenzahlGericht.doubleValue() / sPersonenzahlDefault
                                                                                        .doubleValue()),
                                                                        tZutatInGericht.geteMI())));
                                        tZutaten
                                                .get(i)
                                                .settDatumErsterVerwendung(
                                                        tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste)
                                                                .gettDatum());
                                    }
                                } else { // Innerhalb der Haltbarkeit, Menge nur
                                    // hinzufügen
                                    Short sPersonenzahlGericht = new Short(tDatenbank.gettGeplanteGerichteListe()
                                            .get(iIndexGerichteliste).getsPersonenzahl());
                                    Short sPersonenzahlDefault = new Short(tZutatInGericht.gettGericht().getsPersonenzahl());
                                    // Prüfen, ob das Gericht zerteilbar ist und
                                    // entsprechend gerundet werden muss
                                    if (tZutatInGericht.gettGericht().isBoZerteilbar() == false) {
                                        if ((sPersonenzahlGericht % sPersonenzahlDefault) > 0) {
                                            sPersonenzahlGericht = (short) (sPersonenzahlGericht / sPersonenzahlDefault
                                                    * sPersonenzahlDefault + sPersonenzahlDefault);
                                        }
                                    }

                                    tZutaten
                                            .get(i)
                                            .setdMenge(
                                                    tZutaten.get(i).getdMenge()
                                                            + (tZutatInGericht.gettZutat().dBerechneMenge(
                                                                    tZutatInGericht.getdMenge()
                                                                            * (sPersonenzahlGericht.doubleValue() / sPersonenzahlDefault
                                                                                    .doubleValue()), tZutatInGericht
                                                                            .geteMI())));
                                }
                                break;
                            }
                        }
                        // Zutat ist noch nicht auf der Einkaufsliste
                        if (i == tZutaten.size()) {
                            ZutatAufEinkaufsliste tZutatAufEL = new ZutatAufEinkaufsliste();
                            tZutatAufEL.setdDifferenz(0);
                            tZutatAufEL.settEintrag(tZutatInGericht.gettZutat());
                            // Erstverwendung ist das Kochdatum des aktuellen
                            // Gerichts
                            tZutatAufEL.settDatumErsterVerwendung(tDatenbank.gettGeplanteGerichteListe().get(
                                    iIndexGerichteliste).gettDatum());
                            Short sPersonenzahlGericht = new Short(tDatenbank.gettGeplanteGerichteListe().get(
                                    iIndexGerichteliste).getsPersonenzahl());
                            Short sPersonenzahlDefault = new Short(tZutatInGericht.gettGericht().getsPersonenzahl());
                            // Prüfen, ob das Gericht zerteilbar ist und
                            // entsprechend gerundet werden muss
                            if (tZutatInGericht.gettGericht().isBoZerteilbar() == false) {
                                if ((sPersonenzahlGericht % sPersonenzahlDefault) > 0) {
                                    sPersonenzahlGericht = (short) (sPersonenzahlGericht / sPersonenzahlDefault
                                            * sPersonenzahlDefault + sPersonenzahlDefault);
                                }
                            }

                            tZutatAufEL.setdMenge(tZutatInGericht.gettZutat().dBerechneMenge(
                                    tZutatInGericht.getdMenge()
                                            * (sPersonenzahlGericht.doubleValue() / sPersonenzahlDefault.doubleValue()),
                                    tZutatInGericht.geteMI()));
                            tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste).vFuegeZutatHinzu(tZutatAufEL);
                        }
                    } else { // Kein Einkauf dafür gefunden: Zutat für die
                        // Fehlermeldung merken, wenn das Gericht keinen
                        // Einkauf hat
                        if (tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettEinkauf() == null) {
                            if (!stZutatListe.isEmpty())
                                stZutatListe = stZutatListe + ", ";
                            stZutatListe = stZutatListe + tZutatInGericht.gettZutat().getStName();
                        }
                    }
                }
                if (!stZutatListe.isEmpty()) {
                    // Fehlertext für dieses Gericht ergänzen
                    if (boFehlerAnzeigen) {
                        GregorianCalendar tHilfskalender = (GregorianCalendar) Hilfsmethoden
                                .tErstelleNeuenKalender(tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste)
                                        .gettDatum());
                        stFehlertext = stFehlertext + Main.gettFehler().stZutatOhneEinkauf1 + stZutatListe
                                + Main.gettFehler().stZutatOhneEinkauf2
                                + tZutatInGericht.gettGericht().getStName()
                                + Main.gettFehler().stZutatOhneEinkauf3
                                + Hilfsmethoden.stLeseDatumKurzAus(tHilfskalender)
                                + Main.gettFehler().stZutatOhneEinkauf3a + "<p>";
                    }
                }
            }
        }

        if (!stFehlertext.isEmpty()) {
            Fehler tZutatOhneEinkauf = new Fehler(Main.gettFehler().stZutatOhneEinkauf0 + stFehlertext
                    + Main.gettFehler().stZutatOhneEinkauf4, true);
            tZutatOhneEinkauf.start();
        }

        // Gesicherte Differenzen wieder auf die neu berechneten Zutaten anwenden
        kalender = (GregorianCalendar) Hilfsmethoden.tErstelleNeuenKalender(tHeute);
        for (int j = 0; j < tDatenbank.gettEinkaufslisteListe().size(); j++) {
            if (!tDatenbank.gettEinkaufslisteListe().get(j).gettDatum().before(kalender.getTime())) {
                for (int k = 0; k < tDatenbank.gettEinkaufslisteListe().get(j).gettDifferenzliste().size(); k++) {
                    if (tDatenbank.gettEinkaufslisteListe().get(j).gettDifferenzliste().get(k).gettZutat() instanceof Zutat) {
                        Zutat tZutat = (Zutat) tDatenbank.gettEinkaufslisteListe().get(j).gettDifferenzliste().get(k)
                                .gettZutat();
                        tZutaten = tDatenbank.gettEinkaufslisteListe().get(j).tHoleZutatObjekte(tZutat);
                    } else {
                        // Eintrag ist keine Zutat, es gibt kein Zutatenobjekt zum Suchen
                        tZutaten = new ArrayList<>();
                    }
                    if (tZutaten.size() > 0) {
                        // Es gibt diese Zutat bereits auf der Einkaufsliste
                        for (int l = 0; l < tZutaten.size(); l++) {
                            tZutaten.get(l).setdDifferenz(
                                    tDatenbank.gettEinkaufslisteListe().get(j).gettDifferenzliste().get(k)
                                            .getdDifferenz());
                            if ((tZutaten.get(l).getdMenge() + tZutaten.get(l).getdDifferenz()) < 0) {
                                tZutaten.get(l).setdDifferenz(tZutaten.get(l).getdMenge() * (-1));
                                tDatenbank.gettEinkaufslisteListe().get(j).gettDifferenzliste().get(k)
                                        .setdDifferenz(
                                                tDatenbank.gettEinkaufslisteListe().get(j).gettDifferenzliste()
                                                        .get(k).getdDifferenz()
                                                        + tZutaten.get(l).getdMenge());
                            } else {
                                tDatenbank.gettEinkaufslisteListe().get(j).gettDifferenzliste().get(k)
                                        .setdDifferenz(0);
                            }
                        }
                    } else if (tDatenbank.gettEinkaufslisteListe().get(j).gettDifferenzliste().get(k).getdDifferenz() > 0) {
                        // Es gibt diese Zutat im Einkaufslisteninhalt noch gar nicht
                        // Neue Zutat hinzufügen
                        ZutatAufEinkaufsliste tZutatNeu = new ZutatAufEinkaufsliste();
                        tZutatNeu.setdDifferenz(tDatenbank.gettEinkaufslisteListe().get(j).gettDifferenzliste().get(k)
                                .getdDifferenz());
                        tZutatNeu.setdMenge(0);
                        tZutatNeu.settEintrag(tDatenbank.gettEinkaufslisteListe().get(j).gettDifferenzliste().get(k)
                                .gettZutat());
                        tDatenbank.gettEinkaufslisteListe().get(j).vFuegeZutatHinzu(tZutatNeu);
                    }
                }
            }
        }
    }

    /**
     * Diese Methode ermittelt alle kommenden Einkaufstage
     */
    public void vOptimaleEinkaufstageErmitteln() {
        int iIndexEinkaufsliste = 0;
        int iIndexGerichteliste = 0;
        boolean boNachfolgeAenderung = false;
        Einkaufsliste tOriginal;
        Einkaufsliste tKopie;
        Aenderung tAenderung;
        Aenderung tAenderungNeu;

        Date tHeute = new Date();
        Date tEinkauf = new Date();
        Calendar kalender = Hilfsmethoden.tErstelleNeuenKalender(tHeute);

        // Index ermitteln, ab dem noch Einkäufe gelöscht werden müssen
        iIndexEinkaufsliste = tDatenbank.iHoleListenIndex(kalender.getTime(), 4)[0];
        // Alle noch ausstehenden Einkäufe löschen
        tAenderung = new Aenderung(4, 2, false, tDatenbank);
        for (; iIndexEinkaufsliste < tDatenbank.gettEinkaufslisteListe().size(); iIndexEinkaufsliste++) {
            tAenderung.gettObjekte().add(tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste));
            tDatenbank.boLoescheEinkauf(tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste).gettDatum());
            // Die Liste ist nachgerückt, derselbe Index muss erneut geprüft werden
            iIndexEinkaufsliste--;
        }

        if (tAenderung.gettObjekte().size() > 0) {
            tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
            boNachfolgeAenderung = true;
        }

        // Einkäufe neu einplanen. Ab erstem noch nicht ausgeführten Gericht
        iIndexGerichteliste = tDatenbank.iHoleListenIndex(kalender.getTime(), 5)[0];
        tAenderungNeu = new Aenderung(4, 0, boNachfolgeAenderung, tDatenbank);
        if (iIndexGerichteliste < tDatenbank.gettGeplanteGerichteListe().size()) {
            tEinkauf = tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettDatum();
            kalender.setTime(tEinkauf);
            tOriginal = tDatenbank.tFuegeEinkaufHinzu(kalender.getTime());
            tKopie = new Einkaufsliste();
            tKopie.settDatum(tOriginal.gettDatum());
            tAenderungNeu.gettObjekte().add(tKopie);
            iIndexGerichteliste++;
        }
        for (; iIndexGerichteliste < tDatenbank.gettGeplanteGerichteListe().size(); iIndexGerichteliste++) {
            // Haltbarkeit prüfen und erstmöglichen Einkaufstag auswählen
            kalender.setTime(tEinkauf);
            // Reicht die Haltbarkeit seit dem letzten Einkauf nicht bis zum
            // Essensdatum, wird ein neuer Einkauf angelegt
            kalender.add(Calendar.DATE, tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettGericht()
                    .getsKleinsteMindestHaltE());
            if (kalender.getTime().before(
                    tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettDatum())) {
                tEinkauf = tDatenbank.gettGeplanteGerichteListe().get(iIndexGerichteliste).gettDatum();
                kalender.setTime(tEinkauf);
                tOriginal = tDatenbank.tFuegeEinkaufHinzu(kalender.getTime());
                tKopie = new Einkaufsliste();
                tKopie.settDatum(tOriginal.gettDatum());
                tAenderungNeu.gettObjekte().add(tKopie);
            }
        }
        if (tAenderungNeu.gettObjekte().size() > 0) {
            tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderungNeu, false);
        }
    }

    /**
     * Mit dieser Methode werden die Funktionen, um ein Gericht anzufügen,
     * zusammengeführt
     * 
     * @param tDatum Datum, für das Gerichte erstellt werden sollen
     * @param tIgnorierliste Liste mit Namen, welche nicht im Erstellungsprozess
     *            berücksichtigt werden sollen
     * @param boIstMehrfachselektion Regelt, ob bei der Freigabe von Aenderung
     *            und deren Objekten eine Mehrfachselektion o.ä. vorliegt
     * @return Die erstellte Aenderung mit den hinzugefügten Gerichten oder null
     */
    public Aenderung tZufallsgerichtErstellen(Date tDatum, List<String> tIgnorierliste, boolean boIstMehrfachselektion) {
        Aenderung tReturn = null;
        int i = 0;
        int j = 0;
        int iIndexZufallsgericht = 0;
        boolean boGerichtGefunden = true;
        List<Gericht> tGerichteAuswahl;
        List<Gericht> tKopieGerichteAuswahl;
        List<KategorienFuerEssenstyp> tEssenstypen;
        short sMindestHaltE = 0;
        EP.DATEN.Kategorie tKategorie;
        GerichtAufEssensliste tOriginal;
        GerichtAufEssensliste tKopie;
        String stKategorien = "";
        Aenderung tAenderung = null;
        Fehler tMindesthaltFehler = null;
        Fehler tIgnorierListFehler = null;
        Fehler tEssenstypFehler = null;
        Fehler tGerichtEssenstypFehler = null;
        Fehler tKategorieFehler = null;
        Fehler tGerichtFehler = null;
        Fehler tFilterFehler = null;
        boolean boGerichtGeloescht = false;
        String stFehlertext = "";
        Hilfsmethoden.tErstelleNeuenKalender(tDatum);

        // Zulässiges Mindesthaltbarkeitsdatum ermitteln
        // Das Mindesthaltbarkeitsdatum ergibt sich aus der Differenz vom Kochdatum zum letzten Einkaufsdatum
        tGerichteAuswahl = new ArrayList<Gericht>();
        sMindestHaltE = sErmittleZulaessigeMindesthaltbarkeit(tDatum);
        // Alle Mindeshaltbarkeiten zuweisen, welche erlaubt sind. Durch den "fallen through"-Effekt
        // klappt das prima
        switch (sMindestHaltE) {
        case (byte) 0:
            tGerichteAuswahl.addAll(tDatenbank.gettMindesthalt0());
        case (byte) 1:
            tGerichteAuswahl.addAll(tDatenbank.gettMindesthalt1());
        case (byte) 2:
            tGerichteAuswahl.addAll(tDatenbank.gettMindesthalt2());
        case (byte) 3:
            tGerichteAuswahl.addAll(tDatenbank.gettMindesthalt3());
        case (byte) 4:
            tGerichteAuswahl.addAll(tDatenbank.gettMindesthalt4());
        case (byte) 5:
            tGerichteAuswahl.addAll(tDatenbank.gettMindesthalt5());
        case (byte) 6:
            tGerichteAuswahl.addAll(tDatenbank.gettMindesthalt6());
        case (byte) 7:
            tGerichteAuswahl.addAll(tDatenbank.gettMindesthalt7());
        }
        tGerichteAuswahl.addAll(tDatenbank.gettMindesthaltRest());
        // Prüfen, ob ein passendes Gericht verwendet werden kann
        if (tGerichteAuswahl.isEmpty()) {
            GregorianCalendar tHilfskalender = (GregorianCalendar) Hilfsmethoden.tErstelleNeuenKalender(tDatum);
            tMindesthaltFehler = new Fehler(Main.gettFehler().stMindesthaltFehler1
                    + Hilfsmethoden.stLeseDatumKurzAus(tHilfskalender) + Main.gettFehler().stMindesthaltFehler2, false);
        }
        // Gerichte aus Ignorierliste löschen
        for (i = 0; i < tIgnorierliste.size(); i++) {
            tGerichteAuswahl.remove((Gericht) tDatenbank.tHole(tIgnorierliste.get(i), 1));
        }
        // Prüfen, ob Ignorierliste rauslöscht
        if (tGerichteAuswahl.isEmpty()) {
            GregorianCalendar tHilfskalender = (GregorianCalendar) Hilfsmethoden.tErstelleNeuenKalender(tDatum);
            tIgnorierListFehler = new Fehler(Main.gettFehler().stIgnorierlistFehler1
                    + Hilfsmethoden.stLeseDatumKurzAus(tHilfskalender) + Main.gettFehler().stIgnorierlistFehler2, false);
        }

        // Alle Essenstypen berechnen, welche gelten
        tEssenstypen = tErmittleEssenstypen(tDatum);
        // Prüfen, ob ein Essenstyp gilt
        if (tEssenstypen.isEmpty()) {
            GregorianCalendar tHilfskalender = (GregorianCalendar) Hilfsmethoden.tErstelleNeuenKalender(tDatum);
            tEssenstypFehler = new Fehler(Main.gettFehler().stEssenstypFehler1
                    + Hilfsmethoden.stLeseDatumKurzAus(tHilfskalender) + Main.gettFehler().stEssenstypFehler2, false);
        }
        // Für jeden Essenstyp die geltenden Kategorien ermitteln
        vErmittleKategorien(tDatum, tEssenstypen);
        // Gerichteauswahl duplizieren
        tKopieGerichteAuswahl = new ArrayList<Gericht>();
        for (i = 0; i < tGerichteAuswahl.size(); i++) {
            tKopieGerichteAuswahl.add(tGerichteAuswahl.get(i));
        }
        // Originalobjektliste für einen Undo-Step
        tAenderung = new Aenderung(5, 0, boIstMehrfachselektion, tDatenbank);
        // Jetzt für alle Essenstypen Gericht auswählen
        for (i = 0; i < tEssenstypen.size(); i++) {
            tGerichtEssenstypFehler = null;
            tFilterFehler = null;
            tKategorieFehler = null;
            tGerichtFehler = null;
            // Es muss zumindest ein Gericht für den Essenstyp existieren
            if (tDatenbank.tHoleGerichteInEssenstypListe(tEssenstypen.get(i).gettEssenstyp()).size() == 0) {

            } else {
                // Prüfen, ob kein Essenstyp an einem Tag mehrfach gelost werden soll
                if (tDatenbank.tHoleEssenstypAufEP(tEssenstypen.get(i).gettEssenstyp().getStName(), tDatum) == null) {
                    boGerichtGefunden = true;
                    // Nicht alle Gerichte werden berücksichtigt, sondern nur die zum Essenstyp passenden
                    tGerichteAuswahl.clear();
                    for (j = 0; j < tKopieGerichteAuswahl.size(); j++) {
                        // Verknüpfung prüfen
                        if (tDatenbank.tHoleVerknüpfung(tKopieGerichteAuswahl.get(j).getStName(),
                                tEssenstypen.get(i).gettEssenstyp().getStName(), 10) != null) {
                            tGerichteAuswahl.add(tKopieGerichteAuswahl.get(j));
                        }
                    }
                    // Prüfen, ob Gericht übrigbleibt
                    if (tGerichteAuswahl.isEmpty()) {
                        GregorianCalendar tHilfskalender = (GregorianCalendar) Hilfsmethoden
                                .tErstelleNeuenKalender(tDatum);
                        tGerichtEssenstypFehler = new Fehler(
                                Main.gettFehler().stGerichtEssenstypFehler1
                                        + Hilfsmethoden.stLeseDatumKurzAus(tHilfskalender)
                                        + Main.gettFehler().stGerichtEssenstypFehler2
                                        + tEssenstypen.get(i).gettEssenstyp().getStName()
                                        + Main.gettFehler().stGerichtEssenstypFehler3, false);
                    }

                    stKategorien = "";
                    // Filter anwenden, falls dieser vom Benutzer angewendet werden soll
                    if (!tDatenbank.gettFilter().isBoFilterAufZufallAnwenden()) {
                        // Nun nicht passende Gerichtekategorien löschen
                        // Ausnahmekategorie hat die höchste Priorität
                        if (tEssenstypen.get(i).gettAusnahmeKategorie() != null) {
                            Iterator tIterator = tGerichteAuswahl.iterator();
                            while (tIterator.hasNext()) {
                                EP.DATEN.Gericht tGericht = (Gericht) tIterator.next();
                                if (tDatenbank.tHoleVerknüpfung(tGericht.getStName(),
                                        tEssenstypen.get(i).gettAusnahmeKategorie().getStName(), 8) == null) {
                                    tIterator.remove();
                                    stKategorien = tEssenstypen.get(i).gettAusnahmeKategorie().getStName();
                                }
                            }
                        } else {
                            for (j = 0; j < tEssenstypen.get(i).gettJaKategorienliste().size();) {
                                tKategorie = tEssenstypen.get(i).gettJaKategorienliste().get(j);
                                // Untersuchen, ob das Gericht von der Kategorie erfasst wird
                                Iterator tIterator = tGerichteAuswahl.iterator();
                                while (tIterator.hasNext()) {
                                    EP.DATEN.Gericht tGericht = (Gericht) tIterator.next();
                                    if (tDatenbank.tHoleVerknüpfung(tGericht.getStName(), tKategorie.getStName(),
                                            8) == null) {
                                        // Gericht entfernen, weil es nicht in Kategorie ist
                                        tIterator.remove();
                                        boGerichtGeloescht = true;
                                    }
                                }
                                // Kategorie für die Fehlermeldung merken, wenn durch sie Gerichte gelöscht wurden
                                if (boGerichtGeloescht) {
                                    stKategorien += tEssenstypen.get(i).gettJaKategorienliste().get(j).getStName() + "<br>";
                                    boGerichtGeloescht = false;
                                }
                                j++;
                            }
                            for (j = 0; j < tEssenstypen.get(i).gettNeinKategorienliste().size();) {
                                tKategorie = tEssenstypen.get(i).gettNeinKategorienliste().get(j);
                                // Untersuchen, ob das Gericht von der Kategorie erfasst wird
                                // Liste durchgehen und nur erfasste Gerichte entfernen. Bei Streichanweisung
                                Iterator tIterator = tGerichteAuswahl.iterator();
                                while (tIterator.hasNext()) {
                                    EP.DATEN.Gericht tGericht = (Gericht) tIterator.next();
                                    if (tDatenbank.tHoleVerknüpfung(tGericht.getStName(), tKategorie.getStName(),
                                            8) != null) {
                                        tIterator.remove();
                                        boGerichtGeloescht = true;
                                    }
                                }
                                // Kategorie für die Fehlermeldung merken, wenn durch sie Gerichte gelöscht wurden
                                if (boGerichtGeloescht) {
                                    stKategorien += tEssenstypen.get(i).gettNeinKategorienliste().get(j).getStName()
                                            + "<br>";
                                    boGerichtGeloescht = false;
                                }
                                j++;
                            }
                        }
                    } else {
                        List<Gericht> tFilterGerichte = new LinkedList<Gericht>();
                        tFilterGerichte = tDatenbank.gettFilter().tFiltereGericht(tGerichteAuswahl);
                        boolean boGelöscht = tGerichteAuswahl.retainAll(tFilterGerichte);
                        // Prüfen, ob alle Gerichte gelöscht wurden
                        if (boGelöscht && tGerichteAuswahl.isEmpty()) {
                            GregorianCalendar tHilfskalender = (GregorianCalendar) Hilfsmethoden
                                    .tErstelleNeuenKalender(tDatum);
                            tFilterFehler = new Fehler(Main.gettFehler().stGerichtFilterFehler1
                                    + Hilfsmethoden.stLeseDatumKurzAus(tHilfskalender)
                                    + Main.gettFehler().stGerichtFilterFehler2
                                    + tEssenstypen.get(i).gettEssenstyp().getStName()
                                    + Main.gettFehler().stGerichtFilterFehler3, false);
                        }
                    }

                    if (tGerichteAuswahl.isEmpty()) {
                        GregorianCalendar tHilfskalender = (GregorianCalendar) Hilfsmethoden
                                .tErstelleNeuenKalender(tDatum);
                        tKategorieFehler = new Fehler(Main.gettFehler().stKategorieFehler1
                                + Hilfsmethoden.stLeseDatumKurzAus(tHilfskalender)
                                + Main.gettFehler().stKategorieFehler2
                                + tEssenstypen.get(i).gettEssenstyp().getStName()
                                + Main.gettFehler().stKategorieFehler3
                                + stKategorien
                                + Main.gettFehler().stKategorieFehler4, false);
                    }

                    // Auswahl verkleinern, zuletzt gekochte Gerichte werden zuerst entfernt
                    vGerichteAuswahlHalbieren(tGerichteAuswahl, tDatum);

                    if (tGerichteAuswahl.size() > 0) {
                        iIndexZufallsgericht = iZufallszahlGenerieren(tGerichteAuswahl.size() - 1);
                        // Prüfen, ob das Gericht in der Nähe schon geplant ist und ob das Gericht
                        // Mindesthaltbarkeitsanforderungen erfüllt
                        while (boPruefeObGerichtBereitsGekochtWird(tGerichteAuswahl.get(iIndexZufallsgericht)
                                .getStName(), tEssenstypen.get(i).gettEssenstyp(), tDatum, tGerichteAuswahl.size())
                                || (tGerichteAuswahl.get(iIndexZufallsgericht).getsKleinsteMindestHaltE() < sMindestHaltE)) {
                            tGerichteAuswahl.remove(iIndexZufallsgericht);
                            if (tGerichteAuswahl.size() == 0) {
                                boGerichtGefunden = false;
                                GregorianCalendar tHilfskalender = (GregorianCalendar) Hilfsmethoden
                                        .tErstelleNeuenKalender(tDatum);
                                tGerichtFehler = new Fehler(Main.gettFehler().stGerichtFehler1
                                        + Hilfsmethoden.stLeseDatumKurzAus(tHilfskalender)
                                        + Main.gettFehler().stGerichtFehler2
                                        + tEssenstypen.get(i).gettEssenstyp().getStName()
                                        + Main.gettFehler().stGerichtFehler3, false);

                                break;
                            }
                            iIndexZufallsgericht = iZufallszahlGenerieren(tGerichteAuswahl.size() - 1);
                        }
                    } else {
                        boGerichtGefunden = false;
                    }
                    // Eintrag erst erstellen, wenn das Gericht stimmt
                    if (boGerichtGefunden) {

                        // Anlegen
                        tOriginal = tDatenbank.tFuegeGerichtZuEPHinzu(tDatum, tEssenstypen.get(i).gettEssenstyp()
                                .getStName(), tGerichteAuswahl.get(iIndexZufallsgericht).getStName());
                        tOriginal.setsPersonenzahl(tDatenbank.gettEinstellungen().getsStandardPersonenzahl());
                        tKopie = new GerichtAufEssensliste(tOriginal.gettDatum(), tOriginal.gettGericht());
                        tKopie.setsPersonenzahl(tOriginal.getsPersonenzahl());
                        tKopie.settEssenstyp(tOriginal.gettEssenstyp());
                        // Objekt der Objektliste hinzufügen
                        tAenderung.gettObjekte().add(tKopie);
                    }
                }

                if ((tMindesthaltFehler == null) && (tIgnorierListFehler == null) && (tEssenstypFehler == null)) {
                    if (tGerichtEssenstypFehler != null) {
                        if (!stFehlertext.isEmpty()) {
                            stFehlertext = stFehlertext.concat("<p>");
                        } else {
                            stFehlertext = stFehlertext.concat("<html>");
                        }
                        stFehlertext = stFehlertext.concat(tGerichtEssenstypFehler.getStFehlerText());
                    } else if (tFilterFehler != null) {
                        if (!stFehlertext.isEmpty()) {
                            stFehlertext = stFehlertext.concat("<p>");
                        } else {
                            stFehlertext = stFehlertext.concat("<html>");
                        }
                        stFehlertext = stFehlertext.concat(tFilterFehler.getStFehlerText());
                    } else if (tKategorieFehler != null) {
                        if (!stFehlertext.isEmpty()) {
                            stFehlertext = stFehlertext.concat("<p>");
                        } else {
                            stFehlertext = stFehlertext.concat("<html>");
                        }
                        stFehlertext = stFehlertext.concat(tKategorieFehler.getStFehlerText());
                    } else if (tGerichtFehler != null) {
                        if (!stFehlertext.isEmpty()) {
                            stFehlertext = stFehlertext.concat("<p>");
                        } else {
                            stFehlertext = stFehlertext.concat("<html>");
                        }
                        stFehlertext = stFehlertext.concat(tGerichtFehler.getStFehlerText());
                    }
                }

            }
        }

        if (tAenderung.gettObjekte().size() > 0) {
            // Änderung für Undo speichern
            tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
            tReturn = tAenderung;
        }

        if (tMindesthaltFehler != null) {
            tMindesthaltFehler.start();
        } else if (tIgnorierListFehler != null) {
            tIgnorierListFehler.start();
        } else if (tEssenstypFehler != null) {
            tEssenstypFehler.start();
        } else if (!stFehlertext.isEmpty()) {
            stFehlertext = stFehlertext.concat("</html>");
            Fehler tForFehler = new Fehler(stFehlertext, true);
            tForFehler.start();
        } else {
            // Tutorial anzeigen
            StartGui.getStartGui().boStarteTutorial(Main.gettTutorial().stZufallsgerichtEinkauf);
        }
        return tReturn;
    }

    /**
     * Diese Methode berechnet, wie groß die maximale Mindesthaltbarkeitsdauer
     * ohne Einkauf sein darf. Das ist für die Zufallstagerzeugung erforderlich
     * 
     * @param tDatum Das Kochdatum
     * @return Die Anzahl an Tagen, die maximal verstreichen darf
     */
    public short sErmittleZulaessigeMindesthaltbarkeit(Date tDatum) {
        short sReturn = 0;
        int iIndexEinkaufsliste = 0;
        long lDatumsDiff = 0;

        Date tHeute = new Date();
        Calendar kalender = Hilfsmethoden.tErstelleNeuenKalender(tDatum);
        if (tDatenbank.gettEinkaufslisteListe().size() == 0) {
            // Ohne Einkauf ist keine Mindesthaltbarkeit zulässig
            sReturn = 0;
        } else {
            iIndexEinkaufsliste = tDatenbank.iHoleListenIndex(kalender.getTime(), 4)[0];
            // Liegt das Datum hinter dem letzten Einkauf, den letzten Einkauf verwenden
            if (iIndexEinkaufsliste >= tDatenbank.gettEinkaufslisteListe().size()) {
                iIndexEinkaufsliste = tDatenbank.gettEinkaufslisteListe().size() - 1;
            }
            // Prüfen, ob am Kochdatum selbst eingekauft wird
            if (tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste).gettDatum().equals(kalender.getTime())) {
                sReturn = 0;
            } else if (tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste).gettDatum().after(kalender.getTime())) {
                if (iIndexEinkaufsliste > 0) {
                    iIndexEinkaufsliste--;
                    // Prüfen, ob der Index nun OK ist
                    if (tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste).gettDatum().after(kalender.getTime())) {
                        System.err.println("Fehler bei der Suche nach einem passenden Einkauf für Zufallsfunktion.");
                    } else {
                        // Liegt der Einkauf in der Vergangenheit, gilt 0
                        kalender = (GregorianCalendar) Hilfsmethoden.tErstelleNeuenKalender(tHeute);
                        if ((!tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste).gettDatum().after(kalender
                                .getTime()))
                                && (!tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste).gettDatum()
                                        .equals(kalender.getTime()))) {
                            sReturn = 0;
                        } else {
                            kalender = (GregorianCalendar) Hilfsmethoden.tErstelleNeuenKalender(tDatum);
                            lDatumsDiff = (kalender.getTimeInMillis() - tDatenbank.gettEinkaufslisteListe()
                                    .get(iIndexEinkaufsliste).gettDatum().getTime())
                                    / 1000
                                    / 60
                                    / 60
                                    / 24;
                            sReturn = (short) lDatumsDiff;
                        }
                    }
                } // Wenn der iIndexEinkaufsliste = 0 ist, so gibt es keinen
                  // älteren Einkauf
                else {
                    sReturn = 0;
                }
            } else {
                // Liegt der Einkauf in der Vergangenheit, gilt 0
                kalender = (GregorianCalendar) Hilfsmethoden.tErstelleNeuenKalender(tHeute);
                if ((!tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste).gettDatum().after(kalender.getTime()))
                        && (!tDatenbank.gettEinkaufslisteListe().get(iIndexEinkaufsliste).gettDatum()
                                .equals(kalender.getTime()))) {
                    sReturn = 0;
                } else {
                    kalender = (GregorianCalendar) Hilfsmethoden.tErstelleNeuenKalender(tDatum);
                    lDatumsDiff = (kalender.getTimeInMillis() - tDatenbank.gettEinkaufslisteListe()
                            .get(iIndexEinkaufsliste).gettDatum().getTime())
                            / 1000
                            / 60
                            / 60
                            / 24;
                    sReturn = (short) lDatumsDiff;
                }
            }
        }
        return sReturn;
    }

    /**
     * Diese Methode ermittelt, welche Essenstypen an diesem Tag gelten
     * 
     * @param tDatum Das Tagesdatum, welches berücksichtigt werden soll
     * @return Alle Essenstypen, welche an diesem Tag gelten
     */
    public List<KategorienFuerEssenstyp> tErmittleEssenstypen(Date tDatum) {
        List<KategorienFuerEssenstyp> tReturn = new ArrayList<KategorienFuerEssenstyp>();
        EP.DATEN.Essenstyp tEssenstyp;
        Regel tRegel;
        boolean boRegelGilt = false;
        KategorienFuerEssenstyp tListenelement;
        for (int i = 0; i < tDatenbank.gettEssenstypliste().size(); i++) {
            tEssenstyp = tDatenbank.gettEssenstypliste().get(i);
            for (int j = 0; j < tEssenstyp.gettRegelliste().size(); j++) {
                tRegel = tEssenstyp.gettRegelliste().get(j);
                boRegelGilt = tRegel.boRegelGilt(tDatum);
                if (boRegelGilt) {
                    tListenelement = new KategorienFuerEssenstyp(tEssenstyp);
                    tReturn.add(tListenelement);
                    break;
                }
            }
        }
        return tReturn;
    }

    /**
     * Mit dieser Methode wird ermittelt, welche Kategorien für ein Gericht zum
     * übergebenen Datum gelten
     * 
     * @param tDatum Das Tagesdatum, welches berücksichtigt werden soll
     * @param tEssenstypen Liste mit der Essenstypenauswahl für das Tagesdatum
     */
    public void vErmittleKategorien(Date tDatum, List<KategorienFuerEssenstyp> tEssenstypen) {
        EP.DATEN.Kategorie tKategorie;
        boolean boRegelGilt = false;
        EP.DATEN.Regel tRegel;
        for (int i = 0; i < tDatenbank.gettKategorienliste().size(); i++) {
            tKategorie = tDatenbank.gettKategorienliste().get(i);
            for (int j = 0; j < tKategorie.gettRegelliste().size(); j++) {
                tRegel = tKategorie.gettRegelliste().get(j);
                // Prüfen, ob die Regel an diesem Tag gilt
                boRegelGilt = tRegel.boRegelGilt(tDatum);
                if (boRegelGilt) {
                    for (int k = 0; k < tEssenstypen.size(); k++) {
                        // Regel wirkt auf die ihr zugeordneten Essenstypen oder auf alle, wenn keine zugeordnet sind
                        if ((tRegel.gettEssenstypen().contains(tEssenstypen.get(k).gettEssenstyp()))
                                || (tRegel.gettEssenstypen().isEmpty())) {
                            // Anwendungsfall prüfen und Kategorie einfügen
                            if (tRegel.isBoSollGelten()) {
                                tEssenstypen.get(k).gettJaKategorienliste().add(tKategorie); // Gericht muss diese Kategorie besitzen
                            } else {
                                tEssenstypen.get(k).gettNeinKategorienliste().add(tKategorie); // Streichanweisung
                            }
                            // Ausnahmekategorie ist höchste Priorität
                            if (tRegel.isBoIstAusnahme()) {
                                tEssenstypen.get(k).settAusnahmeKategorie(tKategorie);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Überprüft, ob das Gericht in der Nähe des Datums bereits geplant wurde
     * 
     * @param stGericht Der Gerichtename, welcher durchsucht werden soll
     * @param tEssenstyp Das gewünschte Essenstypobjekt
     * @param tDatum Das Datum des Tages, um welches sich gekümmert werden muss
     * @param iAnzahlMoeglicheGerichte Anzahl der noch wählbaren Gerichte
     * @return true, wenn das Gericht bereits in der Nähe geplant ist
     */
    public boolean boPruefeObGerichtBereitsGekochtWird(String stGericht, Essenstyp tEssenstyp, Date tDatum,
            int iAnzahlMoeglicheGerichte) {
        boolean boReturn = false;
        int iLauf;
        int iAnzahlGerichte;
        int[] iIndexGeplanteGerichte;
        int iZaehler;
        if (tDatenbank.gettGeplanteGerichteListe().size() != 0) {
            // Das zu prüfende Gericht selbst nicht mitzählen
            iAnzahlGerichte = iAnzahlMoeglicheGerichte - 1;
            // Gibt es keine anderen Gerichte, erübrigt sich die Prüfung
            if (iAnzahlGerichte > 0) {
                // Index des Datums in der Liste der geplanten Gerichte bestimmen
                iIndexGeplanteGerichte = tDatenbank.iHoleListenIndex(tDatum, 5);
                // Zuerst die folgenden Gerichte des Essenstyps bis zur halben Anzahl prüfen,
                // danach die vorherigen bis zur vollen Anzahl
                iLauf = iIndexGeplanteGerichte[0];
                iZaehler = 0;
                vorwärtslabel: for (; (iZaehler < iAnzahlGerichte / 2)
                        && (iLauf < tDatenbank.gettGeplanteGerichteListe().size()); iLauf++) {
                    if (tDatenbank.gettGeplanteGerichteListe().get(iLauf).gettEssenstyp().getStName()
                            .equals(tEssenstyp.getStName())) {
                        if (tDatenbank.gettGeplanteGerichteListe().get(iLauf).gettGericht().getStName().equals(stGericht)) {
                            boReturn = true;
                            iZaehler = iAnzahlGerichte;
                            break vorwärtslabel;
                        } else {
                            iZaehler++;
                        }
                    }
                    if (tDatenbank.gettGeplanteGerichteListe().get(iLauf).gettGericht().getStName().equals(stGericht)) {
                        boReturn = true;
                        iZaehler = iAnzahlGerichte;
                        break vorwärtslabel;
                    }
                }
                // Vorherige Tage anschauen, bis eine Abbruchbedingung erfüllt ist
                rückwärtslabel: for (iLauf = iIndexGeplanteGerichte[0] - 1; (iZaehler < iAnzahlGerichte)
                        && (iLauf >= 0); iLauf--) {
                    if (tDatenbank.gettGeplanteGerichteListe().get(iLauf).gettEssenstyp().getStName()
                            .equals(tEssenstyp.getStName())) {
                        if (tDatenbank.gettGeplanteGerichteListe().get(iLauf).gettGericht().getStName().equals(stGericht)) {
                            boReturn = true;
                            break rückwärtslabel;
                        } else {
                            iZaehler++;
                        }
                    }
                    if (tDatenbank.gettGeplanteGerichteListe().get(iLauf).gettGericht().getStName().equals(stGericht)) {
                        boReturn = true;
                        break rückwärtslabel;
                    }
                }
            }
        }
        return boReturn;
    }

    /**
     * Diese Methode generiert eine Zufallszahl, aus welcher das zu wählende
     * Gericht ermittelt wird
     * 
     * @param iObergrenze Die Obergrenze der Zufallszahl
     * @return Die Zufallszahl zwischen 0 und iObergrenze
     */
    public int iZufallszahlGenerieren(int iObergrenze) {
        int iReturn = 0;
        long lSeed = 0;

        Date tDatum = new Date();
        // Bei gleichem Seed liefert der Zufallsgenerator immer den gleichen Wert.
        // Deshalb wird der Seed bei Aufrufen in derselben Millisekunde hochgezählt
        if (lMilliSekundenZufall != tDatum.getTime()) {
            lMilliSekundenZufall = tDatum.getTime();
            lSeed = lMilliSekundenZufall;
        } else {
            lSeed = tDatum.getTime() + lMilliSekundenZufall;
            lMilliSekundenZufall = lSeed;
        }
        Random rand = new Random(lSeed);

        iReturn = rand.nextInt(iObergrenze + 1);

        // Sicherheitsprüfung der Zufallszahl
        if (iReturn > iObergrenze) {
            System.err.println("Zufallsfunktion fehlerhaft!!!!");
        }
        return iReturn;
    }

    /**
     * Diese Methode verkleinert die Gerichteauswahl auf die Hälfte bzw. ein
     * Drittel. Zuerst werden die Gerichte entfernt, deren letztes Kochdatum dem
     * Kochdatum am nächsten liegt
     * 
     * @param tGerichteAuswahl Gerichte, welche noch zum Ziehen zur Verfügung
     *            stehen
     * @param tKochdatum Das Datum, um welches sich gekümmert werden soll
     */
    public void vGerichteAuswahlHalbieren(List<Gericht> tGerichteAuswahl, Date tKochdatum) {
        int iTeiler = 2;
        if (tGerichteAuswahl.size() > 5) {
            iTeiler = 3;
        }
        int iGewuenschteGroesse = tGerichteAuswahl.size() / iTeiler;
        if (iGewuenschteGroesse <= 1) {
            iGewuenschteGroesse = 2;
        }
        int iTagesDifferenz = Integer.MAX_VALUE;
        int iNeueTagesDifferenz = 0;
        Gericht tZuLöschendesGericht = null;

        if (iGewuenschteGroesse > 1) {
            // Prüfen, ob sich überhaupt etwas verkleinert, man sollte mindestens 1 Gericht haben
            if (tGerichteAuswahl.size() > 1) {
                while (tGerichteAuswahl.size() > iGewuenschteGroesse) {
                    tZuLöschendesGericht = null;
                    for (int i = 0; i < tGerichteAuswahl.size(); i++) {
                        // Gerichte ohne aktuelles Kochdatum immer zulassen
                        if (tGerichteAuswahl.get(i).gettAktuellstesKochdatum() == null) {
                            // Wenn das Gericht nicht gelöscht wird, auch nicht die Zielgröße erreichen.
                            // In diesem Fall muss die Zielgröße erhöht werden, sonst Endlosschleife
                            iGewuenschteGroesse++;
                        } else {
                            if (tZuLöschendesGericht == null) {
                                tZuLöschendesGericht = tGerichteAuswahl.get(i);
                                // Betrag der Tagesdifferenz zum Kochdatum
                                iTagesDifferenz = (int) Math.round((Hilfsmethoden.tErstelleNeuenKalender(tKochdatum)
                                        .getTimeInMillis() - Hilfsmethoden.tErstelleNeuenKalender(
                                                tGerichteAuswahl.get(i).gettAktuellstesKochdatum()).getTimeInMillis())
                                        / 86400000.0);
                                if (iTagesDifferenz < 0) {
                                    iTagesDifferenz *= -1;
                                }
                            } else {
                                iNeueTagesDifferenz = (int) Math.round((Hilfsmethoden.tErstelleNeuenKalender(tKochdatum)
                                        .getTimeInMillis() - Hilfsmethoden.tErstelleNeuenKalender(
                                                tGerichteAuswahl.get(i).gettAktuellstesKochdatum()).getTimeInMillis())
                                        / 86400000.0);
                                if (iNeueTagesDifferenz < 0) {
                                    iNeueTagesDifferenz *= -1;
                                }
                                if (iNeueTagesDifferenz < iTagesDifferenz) {
                                    tZuLöschendesGericht = tGerichteAuswahl.get(i);
                                    iTagesDifferenz = iNeueTagesDifferenz;
                                }
                            }
                        }
                    }
                    if (tZuLöschendesGericht != null) {
                        tGerichteAuswahl.remove(tZuLöschendesGericht);
                    }
                }
            }
        }
    }
}
