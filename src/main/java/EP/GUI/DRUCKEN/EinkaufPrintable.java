/*
 * Draws a shopping list for the Java print system, with at most one shop per page, department
 * headings and one line per needed item showing rounded-up quantity, unit and name. print keeps
 * its position in fields between calls: iSeite holds the last page seen, iIndexEinkaufSeitenanfang
 * that page's first entry and iIndexEinkauf the next entry to draw. A repeated call for the same
 * pageIndex restarts from the page's first entry, and any other pageIndex is taken as the
 * following page.
 */
package EP.GUI.DRUCKEN;

import EP.DATEN.Einkaufsliste;
import EP.DATEN.Mengenindikator;
import EP.DATEN.Zutat;
import EP.DATEN.ZutatAufEinkaufsliste;
import EP.Main;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class EinkaufPrintable implements Printable {

	Font fontUeberschrift;

	Font fontTabelle;

	Font fontLaden;

	Font fontAbteilung;

	Einkaufsliste tEinkauf;

	String stLaden = "";

	String stAbteilung = "";

	GregorianCalendar tKalender = new GregorianCalendar();

	int iIndexEinkauf;

	/**
	 * Index des ersten Eintrags auf der aktuellen Seite. Muss nicht identisch mit iIndexEinkauf sein! Wird dieselbe Seite erneut gedruckt,
	 * beginnt der Druck wieder bei diesem Eintrag.
	 */
	int iIndexEinkaufSeitenanfang;

	int y;

	int yDiff;

	int x;

	int iSeite;

	public EinkaufPrintable(Einkaufsliste tEL, int iSize) {
		/* Schriftart */

		fontTabelle = new Font("Times", Font.PLAIN, iSize);
		fontAbteilung = new Font("Times", Font.PLAIN, iSize + 2);
		fontLaden = new Font("Times", Font.PLAIN, iSize + 4);
		fontUeberschrift = new Font("Times", Font.BOLD, iSize + 6);

		/* Einkaufsliste */
		tEinkauf = tEL;
		// With no list the calendar keeps the current time and print reports no page.
		if (tEL != null)
			tKalender.setTime(tEL.gettDatum());

		iIndexEinkauf = 0;
		y = 100;
		// Line spacing grows with font size, e.g. size 12 gives 17 units per row.
		yDiff = iSize + 5;
		x = 100;
		iSeite = 0;
		iIndexEinkaufSeitenanfang = 0;
	}

	@Override
	public int print(Graphics graph, PageFormat format, int pageIndex) throws PrinterException {

		/* Variablen zuruecksetzen, wenn Seite neu */
		if (iSeite == pageIndex)
			iIndexEinkauf = iIndexEinkaufSeitenanfang;
		else {
			// Next page: begin at the entry where the previous call stopped.
			iSeite++;
			iIndexEinkaufSeitenanfang = iIndexEinkauf;
		}

		/* Falls nicht einmal ueberhaupt Inhalt exisiert, nicht printen */
		if (tEinkauf == null || iIndexEinkauf >= tEinkauf.gettZutatenliste().size())
			return NO_SUCH_PAGE;

		y = 100;

		/* Ueberschrift und Datum */
		graph.setFont(fontUeberschrift);
		// Calendar.MONTH is zero-based, hence the +1; the date is printed unpadded as
		// day.month.year.
		graph.drawString(Main.gettSprache().stDruckEinkauf + tKalender.get(Calendar.DAY_OF_MONTH) + "." + (tKalender.get(Calendar.MONTH) + 1)
			+ "." + tKalender.get(Calendar.YEAR), x, y);

		y += 30;

		/* Fussnote hinzufuegen */
		graph.setFont(fontTabelle);
		graph.drawString(Main.gettSprache().stDruckFussnote, x, y);

		/* Aktuelle Seite mit erstem Eintrag eines neuen Ladens starten */
		y += 30;

		// The page heading uses the shop of its first entry; stLaden is then set so the loop below
		// stops at the first entry of another shop, leaving iIndexEinkauf there for the next page.
		String stAktuellerLaden = tEinkauf.gettZutatenliste().get(iIndexEinkauf).gettEintrag().gettEinkaufsabteilung().gettOrt().getStName();

		graph.setFont(fontLaden);
		graph.drawString(stAktuellerLaden, x, y);

		y += 30;

		stLaden = stAktuellerLaden;

		String stAktuelleAbteilung = tEinkauf.gettZutatenliste().get(iIndexEinkauf).gettEintrag().gettEinkaufsabteilung().getStName();

		graph.setFont(fontAbteilung);
		graph.drawString(stAktuelleAbteilung, x, y);

		y += yDiff;

		stAbteilung = stAktuelleAbteilung;

		x = 100;

		while (iIndexEinkauf < tEinkauf.gettZutatenliste().size()) {

			/* Neuen Laden abspeichern */
			stAktuellerLaden = tEinkauf.gettZutatenliste().get(iIndexEinkauf).gettEintrag().gettEinkaufsabteilung().gettOrt().getStName();

			/*
			 * Schleife unterbrechen, wenn neuer Laden
			 */

			if (!stLaden.equalsIgnoreCase(stAktuellerLaden))
				break;

			/* Neue Abteilung */
			stAktuelleAbteilung = tEinkauf.gettZutatenliste().get(iIndexEinkauf).gettEintrag().gettEinkaufsabteilung().getStName();

			if (!stAbteilung.equalsIgnoreCase(stAktuelleAbteilung)) {
				/* Mehr Platz zwischen mehreren Abteilungen vorsehen */
				y += yDiff;

				graph.setFont(fontAbteilung);
				graph.drawString(stAktuelleAbteilung, x, y);

				y += yDiff;

				stAbteilung = stAktuelleAbteilung;
			}

			graph.setFont(fontTabelle);

			/* Nur drucken, wenn in dieser Menge benoetigt! */
			if (tEinkauf.gettZutatenliste().get(iIndexEinkauf).getdMenge() + tEinkauf.gettZutatenliste().get(iIndexEinkauf).getdDifferenz() > 0) {

				// Quantity plus difference must be positive to print; Math.ceil rounds up and
				// String.valueOf shows a double, so 2.3 prints as 3.0. Entries that net to zero or
				// less are skipped but still advance the index.
				double dMenge = tEinkauf.gettZutatenliste().get(iIndexEinkauf).getdMenge() + tEinkauf.gettZutatenliste().get(iIndexEinkauf).getdDifferenz();

				graph.drawString(String.valueOf(Math.ceil(dMenge)), x, y);
				x += 50;
				// Non-Zutat entries are always labelled as pieces.
				if (tEinkauf.gettZutatenliste().get(iIndexEinkauf).gettEintrag() instanceof Zutat) {
					Zutat tZutat = (Zutat) tEinkauf.gettZutatenliste().get(iIndexEinkauf).gettEintrag();
					switch (tZutat.geteDefaultMI()) {
						case G:
							graph.drawString(Main.gettSprache().stGramm, x, y);
							break;
						case ML:
							graph.drawString(Main.gettSprache().stML, x, y);
							break;
						case STK:
							graph.drawString(Main.gettSprache().stStueck, x, y);
					}
				}

				else {
					graph.drawString(Main.gettSprache().stStueck, x, y);
				}
				x += 50;
				graph.drawString(tEinkauf.gettZutatenliste().get(iIndexEinkauf).gettEintrag().getStName(), x, y);
				y += yDiff;
				x = 100;

			}

			boolean boNeueAbteilung = false;

			/* Naechstes Element existiert und gehoert zu anderer Abteilung? */
			if (iIndexEinkauf + 1 < tEinkauf.gettZutatenliste().size()
				&& !stAbteilung.equalsIgnoreCase(tEinkauf.gettZutatenliste().get(iIndexEinkauf + 1).gettEintrag().gettEinkaufsabteilung().getStName()))
				boNeueAbteilung = true;

			// && binds tighter than ||: before a new department, 60 plus one row are reserved for
			// its heading; with yDiff 17 and height 700, y at 640 gives 717 and ends the page.
			if (boNeueAbteilung && y + 60 + yDiff >= format.getImageableHeight() || !boNeueAbteilung && y >= format.getImageableHeight()) {
				// Advancing first makes the current entry count as printed, so the next page
				// begins after it.
				iIndexEinkauf++;
				break;
			}

			iIndexEinkauf++;
		}

		return PAGE_EXISTS;
	}
}
