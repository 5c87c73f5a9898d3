/*
 * Prints a meal plan day by day from the first entry's date, one row per day with the date and
 * that day's dishes plus their meal type. Between calls iLaufStart and iDatumEssen mark where the
 * current page began and iLaufEnde where it stopped; reprinting a page resets the calendar to its
 * start date, and a new pageIndex continues from iLaufEnde.
 */
package EP.GUI.DRUCKEN;

import EP.DATEN.GerichtAufEssensliste;
import EP.DB.Daten;
import EP.Main;
import EP.UTIL.Hilfsmethoden;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

public class EssenPrintable implements Printable {

	/* ********************************* */
	/* ATTRIBUTE */
	/* ********************************* */

	Font fontUeberschrift;

	Font fontTabelle;

	GregorianCalendar tKalender = new GregorianCalendar();

	List<GerichtAufEssensliste> tEssen;

	List<Object> tEssensplan;

	Date iDatumEssen;

	Daten tDatenbank;

	/**
	 * Erster Eintrag der tEssen-Liste, der auf der aktuellen Seite bentutzt werden sollte
	 */
	int iLaufStart;

	/**
	 * Erster Eintrag der tEssen-Liste, der auf der naechsten Seite benutzt werden sollte (durch jedes print() verschoben)
	 */
	int iLaufEnde;

	int y;

	int yDiff;

	int x;

	int iSeite;

	/* ********************************* */
	/* KONSTRUKTOR */
	/* ********************************* */

	public EssenPrintable (List<GerichtAufEssensliste> tEL, Daten tDB) {

		/* Schriftart */

		fontTabelle = new Font("Times", Font.PLAIN, tDB.gettEinstellungen().getiSchriftgroesse());
		fontUeberschrift = new Font("Times", Font.BOLD, tDB.gettEinstellungen().getiSchriftgroesse() + 6);

		/* Essensliste */

		Date tDatumTemp = new Date();
		// Reads the first entry, so the list must be non-null and non-empty here.
		tKalender = (GregorianCalendar) Hilfsmethoden.tErstelleNeuenKalender(tEL.get(0).gettDatum());

		tDatenbank = tDB;

		iDatumEssen = tKalender.getTime();

		tEssen = tEL;

		y = 100;
		yDiff = tDB.gettEinstellungen().getiSchriftgroesse() + 5;
		x = 100;
		iSeite = 0;
		iLaufStart = 0;
		tEssensplan = new LinkedList<Object>();
	}

	@Override
	public int print (Graphics graph, PageFormat format, int pageIndex) throws PrinterException {
		/* Variablen zuruecksetzen, wenn Seite neu */
		if (iSeite == pageIndex)
			tKalender.setTime(iDatumEssen);
		else {
			iSeite++;
			iLaufStart = iLaufEnde;
			// tKalender was left on the day after the last printed one, which becomes this page's
			// start date.
			iDatumEssen = tKalender.getTime();
		}

		int i = iLaufStart;
		/* Falls nicht einmal ueberhaupt Inhalt exisiert, nicht printen */
		if (tEssen == null || tEssen.size() == 0 || i == tEssen.size())
			return NO_SUCH_PAGE;

		y = 100;

		/* Ueberschrift und Datum */
		graph.setFont(fontUeberschrift);
		graph.drawString(Main.gettSprache().stDruckEssen + tKalender.get(Calendar.DAY_OF_MONTH) + "." + (tKalender.get(Calendar.MONTH) + 1) + "."
			+ tKalender.get(Calendar.YEAR), x, y);

		y += 30;

		/* Fussnote hinzufuegen */
		graph.setFont(fontTabelle);
		graph.drawString(Main.gettSprache().stDruckFussnote, x, y);

		y += 30;

		graph.setFont(fontTabelle);

		/* x-Koordinate zurueck vor der Schleife auf den Anfangswert setzen */
		x = 100;

		while (tEssen != null && i < tEssen.size()) {
			graph.drawString(Hilfsmethoden.stLeseDatumKurzAus(tKalender), x, y);
			x += 100;
			int iTagStart = i;
			// Date.equals compares exact instants, so entries are consumed only while their date
			// matches the current day precisely; the list is walked in that order.
			while (i < tEssen.size() && tEssen.get(i).gettDatum().equals(tKalender.getTime())) {
				graph.drawString(tEssen.get(i).gettGericht().getStName() + " (" + tEssen.get(i).gettEssenstyp().getStName() + ")", x, y);
				y += yDiff;
				i++;
			}
			// A day without dishes still takes one row.
			if (i == iTagStart) y += yDiff;
			x -= 100;
			tKalender.add(Calendar.DAY_OF_MONTH, 1);

			List<GerichtAufEssensliste> tEssenDatum = tDatenbank.tHoleGerichteAnDatum(tKalender.getTime());
			// Looks ahead at the next day's dishes from the database and ends the page unless they
			// fit: with yDiff 17, height 700 and three dishes, a y of 649 or more breaks.
			if (y >= format.getImageableHeight() - (tEssenDatum.size() * yDiff)) break;
		}
		// Index of the first undrawn entry, where the next page starts.
		iLaufEnde = i;
		return PAGE_EXISTS;
	}

}
