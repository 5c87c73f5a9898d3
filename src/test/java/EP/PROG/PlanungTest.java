/*
 * Exercises planning on a fresh data set in each test. It covers the calendar window
 * (KalenderFensterGui) with range selection, shopping days and undo, random planning under
 * category rules and shelf life, and shopping-list amounts and store opening days. It also covers
 * the meal plan and day view, the filter tables, and printing. The @Before method loads a file
 * with a new name each time into the shared Daten, so data from one test does not carry into the
 * next. Dates are given relative to today through tTag, and selections go through vSelektiere.
 */
package EP.PROG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import EP.DATEN.Einkaufsliste;
import EP.DATEN.Einkaufsort;
import EP.DATEN.Essenstyp;
import EP.DATEN.Gericht;
import EP.DATEN.GerichtAufEssensliste;
import EP.DATEN.Kategorie;
import EP.DATEN.Mengenindikator;
import EP.DATEN.Regel;
import EP.DATEN.Zutat;
import EP.DATEN.ZutatAufEinkaufsliste;
import EP.DB.Daten;
import EP.GUI.DRUCKEN.EinkaufPrintable;
import EP.GUI.DRUCKEN.EssenPrintable;
import EP.GUI.MAINTAB.KalenderFensterGui;
import EP.GUI.MENUTAB.StartseiteTab;
import EP.GUI.StartGui;
import EP.GUI.Tabelle_Einkauf;
import EP.GUI.Tabelle_Kalender;
import EP.Main;
import EP.Programm;
import EP.UTIL.Hilfsmethoden;
import EP.UTIL.Konstanten;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.junit.Before;
import org.junit.Test;

/** Kalender, Zufallsplanung, Einkaufsliste, Essensplan, Tagesansicht, Filter und Druck auf einem neuen Datenbestand. */
public class PlanungTest {

	/**
	 * Static so the number keeps rising from test to test. JUnit creates a new instance for each
	 * test, so an instance field would restart at 0 every time.
	 */
	private static int iBestand;
	private StartGui tStart;
	private Daten tDB;
	private KalenderFensterGui tKF;

	@Before
	public void vNeuerBestand() throws Exception {
		tStart = Programm.tStarte();
		tDB = Main.gettDatenbank();
		tKF = tStart.getKF();
		// The file name is leer0.dat, leer1.dat and so on. After loading, vRefresh(false) is
		// called so the GUI shows the data just loaded.
		File tLeer = new File("leer" + (iBestand++) + ".dat");
		Programm.vEdt(() -> {
			tDB.boLadeDaten(tLeer);
			tStart.vRefresh(false);
		});
	}

	private static Date tTag(int iAbHeute) {
		Calendar tKalender = Hilfsmethoden.tErstelleNeuenKalender(new Date());
		// Adding days to the calendar rolls over month and year ends, so tTag(-1) is yesterday
		// even on the first of a month.
		tKalender.add(Calendar.DAY_OF_MONTH, iAbHeute);
		return tKalender.getTime();
	}

	private static String stDatum(int iAbHeute) {
		// Formats the day in the short date form the start page fields show, as the assertion on
		// tBis confirms.
		return Hilfsmethoden.stLeseDatumKurzAus((java.util.GregorianCalendar) Hilfsmethoden.tErstelleNeuenKalender(tTag(iAbHeute)));
	}

	/** Tage ab heute bis zum nächsten Sonntag, der mindestens zwei Tage entfernt ist. */
	private static int iNaechsterSonntag() {
		// Counting starts at 2, so the Sunday found is never today or tomorrow. If today is
		// Saturday, day 2 is a Monday and the loop stops at 8.
		int i = 2;
		while (Hilfsmethoden.tErstelleNeuenKalender(tTag(i)).get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)
			i++;
		return i;
	}

	private void vSelektiere(Date tVon, Date tBis) throws Exception {
		Programm.vEdt(() -> {
			// The first date is selected with both flags false. A different second date is
			// selected with both true, which extends the selection to a range, so days 2 to 4 give
			// three selected days.
			tKF.boSelektiereDatum(tVon, false, false);
			if (!tBis.equals(tVon))
				tKF.boSelektiereDatum(tBis, true, true);
		});
	}

	private void vZufall() throws Exception {
		StartseiteTab tSeite = tStart.getStartseiteTab();
		JButton tZufall = Programm.tFeld(tSeite, "tButtonZufall");
		// Clicks the start page's random button, which plans for the current selection, as the
		// assertions after each call show.
		Programm.vEdt(tZufall::doClick);
	}

	private List<String> tGeplant(Date tTag) {
		List<String> tReturn = new ArrayList<String>();
		// Names come back in the order tHoleGerichteAnDatum returns the entries for that day.
		for (GerichtAufEssensliste tEintrag : tDB.tHoleGerichteAnDatum(tTag))
			tReturn.add(tEintrag.gettGericht().getStName());
		return tReturn;
	}

	@Test
	public void kalenderSelektionEinkaeufeUndMonate() throws Exception {
		vSelektiere(tTag(2), tTag(4));
		assertEquals(3, tKF.gettMehrfachSelektion().size());
		JTextField tVon = tStart.getStartseiteTab().getTextAuswahlVon();
		JTextField tBis = tStart.getStartseiteTab().getTextAuswahlBis();
		assertEquals(stDatum(4), tBis.getText());

		// Einkäufe an den gewählten Tagen, keiner in der Vergangenheit
		vSelektiere(tTag(-1), tTag(1));
		JButton tEinkauf = Programm.tFeld(tStart.getStartseiteTab(), "tButtonOptEinkauf");
		Programm.vEdt(tEinkauf::doClick);
		assertNull(tDB.tHoleEinkauf(tTag(-1)));
		assertNotNull(tDB.tHoleEinkauf(tTag(0)));
		assertNotNull(tDB.tHoleEinkauf(tTag(1)));
		Programm.vEdt(() -> {
			// Only day 1 is selected, so vLoescheEinkauf removes just that day's trip.
			tKF.boSelektiereDatum(tTag(1), false, false);
			tKF.vLoescheEinkauf();
		});
		assertNull(tDB.tHoleEinkauf(tTag(1)));
		assertNotNull(tDB.tHoleEinkauf(tTag(0)));
		// über einen Tag ohne Einkauf entfernen und rückgängig machen: die Einkäufe kommen mit ihren Gerichten wieder
		tDB.tFuegeHinzu("Pizza", 1);
		Programm.vEdt(() -> {
			tKF.vFuegeEinkaufHinzu(tTag(2));
			tKF.vFuegeGerichtHinzu(1, tTag(2), "Pizza");
		});
		// The range 0 to 2 contains day 1, which has no trip. Deleting still removes the trips on
		// days 0 and 2, and one undo restores both, with the Pizza on day 2 linked to its trip
		// again.
		vSelektiere(tTag(0), tTag(2));
		Programm.vEdt(() -> tKF.vLoescheEinkauf());
		assertNull(tDB.tHoleEinkauf(tTag(0)));
		assertNull(tDB.tHoleEinkauf(tTag(2)));
		JButton tUndo = Programm.tFeld(tStart, "tButtonUnDo");
		Programm.vEdt(tUndo::doClick);
		assertNotNull(tDB.tHoleEinkauf(tTag(0)));
		assertNotNull(tDB.tHoleEinkauf(tTag(2)));
		assertNotNull(tDB.tHoleGerichtAufEP("Pizza", null, tTag(2)).gettEinkauf());

		// Zeitraum über die Datumsfelder der Startseite; ein ungültiges Datum wird abgelehnt
		String stVon = stDatum(5);
		String stBis = stDatum(7);
		// The end field is set first and the start is then entered, so committing the start takes
		// the range 5 to 7. The selected date becomes day 5, with three days selected.
		Programm.vEdt(() -> tBis.setText(stBis));
		Programm.vEingabe(tVon, stVon);
		assertEquals(tTag(5), tKF.tHoleSelektiertesDatum());
		assertEquals(3, tKF.gettMehrfachSelektion().size());
		// Day 32 and month 13 are rejected: the field gets the error color, and the invalid-date
		// error is reported.
		Programm.vEingabe(tVon, "32.13.27");
		assertEquals(Konstanten.tFehlerFarbe, tVon.getBackground());
		assertEquals(Main.gettFehler().stUngültigesDatum, Programm.stLetzterFehler());

		// Monat vor und zurück
		int iMonat = tKF.getKalender().get(Calendar.MONTH);
		JButton tVor = Programm.tFeld(tKF, "tMonatVor");
		Programm.vEdt(tVor::doClick);
		// Modulo 12 covers December, where the next month index is 0.
		assertEquals((iMonat + 1) % 12, tKF.getKalender().get(Calendar.MONTH));
		JButton tRueck = Programm.tFeld(tKF, "tMonatRueck");
		Programm.vEdt(tRueck::doClick);
		assertEquals(iMonat, tKF.getKalender().get(Calendar.MONTH));
	}

	@Test
	public void zufallsplanungFolgtDenKategorieregeln() throws Exception {
		tDB.tFuegeHinzu("Nudeln", 1);
		tDB.tFuegeHinzu("Braten", 1);
		Kategorie tFleisch = (Kategorie) tDB.tFuegeHinzu("Fleisch", 7);
		Kategorie tSchnell = (Kategorie) tDB.tFuegeHinzu("Schnell", 7);
		tDB.tFuegeGerichtInKategorieHinzu("Braten", "Fleisch");
		tDB.tFuegeGerichtInKategorieHinzu("Nudeln", "Schnell");
		Date tTag = tTag(3);
		vSelektiere(tTag, tTag);

		vZufall();
		// With no rules, one dish is planned, and the day view shows one row for it.
		assertEquals(1, tGeplant(tTag).size());
		assertEquals(1, tStart.getTagesAuswahlTab().getTabelleModelTabObenTagesAuswahl().getRowCount());

		// "nie" hält Fleisch fern, "immer" plant nur Fleisch, eine Ausnahme schlägt beides
		Regel tRegelFleisch = tDB.tFuegeRegelHinzu(tFleisch, null);
		tRegelFleisch.settStartdatum(tTag);
		tRegelFleisch.settEnddatum(tTag);
		// Each of the four rounds must plan Nudeln under never and Braten under always, so a lucky
		// random pick is unlikely to pass.
		for (int i = 0; i < 4; i++) {
			tRegelFleisch.setBoSollGelten(false);
			// Clearing the selected day before each random run makes sure the next run starts
			// empty, as the assertion checks.
			Programm.vEdt(() -> tKF.vLoescheGericht());
			assertTrue(tGeplant(tTag).isEmpty());
			vZufall();
			assertEquals(List.of("Nudeln"), tGeplant(tTag));

			tRegelFleisch.setBoSollGelten(true);
			Programm.vEdt(() -> tKF.vLoescheGericht());
			vZufall();
			assertEquals(List.of("Braten"), tGeplant(tTag));
		}
		Regel tAusnahme = tDB.tFuegeRegelHinzu(tSchnell, null);
		tAusnahme.settStartdatum(tTag);
		tAusnahme.settEnddatum(tTag);
		// Only the exception flag differs from the Fleisch rule, and both cover the same single
		// day. The Fleisch rule is still on always from the last round.
		tAusnahme.setBoIstAusnahme(true);
		Programm.vEdt(() -> tKF.vLoescheGericht());
		vZufall();
		assertEquals(List.of("Nudeln"), tGeplant(tTag));
	}

	@Test
	public void zufallsplanungAchtetAufHaltbarkeitSeitDemLetztenEinkauf() throws Exception {
		tDB.tFuegeHinzu("Fischsuppe", 1);
		Zutat tFisch = (Zutat) tDB.tFuegeHinzu("Fisch", 2);
		// Fisch gets a shelf-life value of 2. With the only trip on day 1, cooking on day 5 is
		// four days later, so nothing is planned and the shelf-life error is reported.
		tFisch.setsMindestHaltE((short) 2);
		tDB.tFuegeZutatInGerichtHinzu("Fischsuppe", "Fisch");
		tDB.tFuegeEinkaufHinzu(tTag(1));
		vSelektiere(tTag(5), tTag(5));
		vZufall();
		assertTrue(tGeplant(tTag(5)).isEmpty());
		assertTrue(Programm.stLetzterFehler().startsWith(Main.gettFehler().stMindesthaltFehler1));

		// A trip on day 4 shortens the gap to one day, and Fischsuppe is planned.
		tDB.tFuegeEinkaufHinzu(tTag(4));
		vZufall();
		assertEquals(List.of("Fischsuppe"), tGeplant(tTag(5)));
	}

	@Test
	public void einkaufslisteSummiertRechnetUmUndKauftBeiOffenemLaden() throws Exception {
		Einkaufsort tMarkt = (Einkaufsort) tDB.tFuegeHinzu("Markt", 15);
		Einkaufsort tAllgemein = (Einkaufsort) tDB.tHole(Main.gettSprache().stDATENAllgemeinerEinkaufsort, 15);
		// The general store is set open through setBoSoOffen. Markt keeps its default and is
		// treated as closed on Sunday below.
		tAllgemein.setBoSoOffen(true);
		Zutat tTomate = (Zutat) tDB.tFuegeHinzu("Tomate", 2);
		// The tomato is counted in grams by default, with 100 g per piece and a shelf-life value
		// of 7.
		tTomate.setBoG(true);
		tTomate.seteDefaultMI(Mengenindikator.G);
		tTomate.setdUmrechnungStkG(100);
		tTomate.setsMindestHaltE((short) 7);
		// Moving the tomato into Markt's general department means it is bought at Markt, not at
		// the general store.
		tDB.vVerschiebeNonFoodInAndereAbteilung(tTomate, tMarkt.tHoleAbteilung(Main.gettSprache().stDATENAllgemeineAbteilung));
		Zutat tBasilikum = (Zutat) tDB.tFuegeHinzu("Basilikum", 2);
		tBasilikum.setsMindestHaltE((short) 7);
		tDB.tFuegeHinzu("Tomatensuppe", 1);
		((EP.DATEN.Gericht) tDB.tHole("Tomatensuppe", 1)).setsPersonenzahl((short) 2);
		tDB.tFuegeZutatInGerichtHinzu("Tomatensuppe", "Tomate").setdMenge(500);
		tDB.tHoleZutatenInGerichtListe((EP.DATEN.Gericht) tDB.tHole("Tomatensuppe", 1)).get(0).seteMI(Mengenindikator.G);
		tDB.tFuegeHinzu("Caprese", 1);
		// Caprese uses 2 pieces of tomato, which the list turns into grams with the 100 g per
		// piece set above.
		EP.DATEN.ZutatInGericht tTomatenStueck = tDB.tFuegeZutatInGerichtHinzu("Caprese", "Tomate");
		tTomatenStueck.setdMenge(2);
		tTomatenStueck.seteMI(Mengenindikator.STK);
		tDB.tFuegeZutatInGerichtHinzu("Caprese", "Basilikum").setdMenge(1);

		int iSonntag = iNaechsterSonntag();
		// The trips are on Sunday and Monday, and both dishes are cooked on Tuesday, iSonntag + 2.
		Date tSonntag = tTag(iSonntag), tMontag = tTag(iSonntag + 1), tKochtag = tTag(iSonntag + 2);
		Programm.vEdt(() -> {
			tKF.vFuegeEinkaufHinzu(tSonntag);
			tKF.vFuegeEinkaufHinzu(tMontag);
			tKF.vFuegeGerichtHinzu(1, tKochtag, "Tomatensuppe");
			tKF.vFuegeGerichtHinzu(1, tKochtag, "Caprese");
		});
		// Only the planned Caprese is cut to one person. The calendar refresh afterwards
		// recomputes the shopping lists.
		tDB.tHoleGerichtAufEP("Caprese", null, tKochtag).setsPersonenzahl((short) 1);
		Programm.vEdt(() -> tKF.vAktualisiereKalender(false));
		// Der Markt hat sonntags zu: die Tomaten werden montags gekauft, 4 Personen Suppe und 1 Caprese
		List<ZutatAufEinkaufsliste> tMontagsliste = tDB.tHoleEinkauf(tMontag).gettZutatenliste();
		assertEquals(1, tMontagsliste.size());
		assertSame(tTomate, tMontagsliste.get(0).gettEintrag());
		// The soup's 500 g for 2 persons scaled to 4 gives 1000 g. Adding 2 pieces at 100 g gives
		// 200 g, for 1200 g in total.
		assertEquals(500 * 4 / 2 + 2 * 100, tMontagsliste.get(0).getdMenge(), 0.001);
		List<ZutatAufEinkaufsliste> tSonntagsliste = tDB.tHoleEinkauf(tSonntag).gettZutatenliste();
		assertEquals(1, tSonntagsliste.size());
		// Basil, stocked at the general store that is open on Sunday, lands on the Sunday list
		// with quantity 1.
		assertSame(tBasilikum, tSonntagsliste.get(0).gettEintrag());
		assertEquals(1, tSonntagsliste.get(0).getdMenge(), 0.001);

		// Die Einkaufsliste im Fenster: Menge ändern, Artikel hinzufügen und entfernen
		vSelektiere(tMontag, tMontag);
		Tabelle_Einkauf tListe = EP.GUI.MAINTAB.Einkaufsliste.getEinkaufsliste().getTabelleModelEinkauf();
		assertEquals(1, tListe.getRowCount());
		assertEquals("Tomate", tListe.getValueAt(0, 2));
		assertEquals(Main.gettSprache().stGramm, tListe.getValueAt(0, 1));
		// A typed amount of 1500 replaces the computed 1200 and survives a calendar refresh.
		Programm.vEdt(() -> tListe.setValueAt("1500", 0, 0));
		Programm.vEdt(() -> tKF.vAktualisiereKalender(false));
		assertEquals(1500, (Double) tListe.getValueAt(0, 0), 0.001);

		// Naming an unknown article opens a dialog, answered with the non-food title label. The
		// article is then stored in the database and added as a second row of Monday's list.
		Programm.vMitDialog(() -> {
			tListe.vNeuesEinkaufsobjektErstellen(new JTextField());
			tListe.setValueAt("Küchenrolle", tListe.getRowCount() - 1, 2);
		}, Main.gettSprache().stTitelNonFood);
		assertNotNull(tDB.tHole("Küchenrolle", 6));
		assertEquals(2, tDB.tHoleEinkauf(tMontag).gettZutatenliste().size());
		assertEquals("Küchenrolle", tListe.getValueAt(1, 2));

		JTable tTabelle = Programm.tFeld(tListe, "tTabelle");
		Programm.vEdt(() -> {
			// Removing the selected row 0 deletes the tomato, so Küchenrolle moves up to row 0.
			tTabelle.setRowSelectionInterval(0, 0);
			tListe.vEinkaufsobjektEntfernen();
		});
		assertEquals(1, tListe.getRowCount());
		assertEquals("Küchenrolle", tListe.getValueAt(0, 2));

		// Tagesansicht: offene Läden am Sonntag
		vSelektiere(tSonntag, tSonntag);
		TableModel tOrte = tStart.getTagesAuswahlTab().gettTabelleModelEinkaufsorte();
		List<Object> tOffen = new ArrayList<Object>();
		for (int i = 0; i < tOrte.getRowCount(); i++)
			tOffen.add(tOrte.getValueAt(i, 0));
		// On Sunday the day view lists the general store as open but not Markt.
		assertTrue(tOffen.contains(tAllgemein.getStName()));
		assertFalse(tOffen.contains("Markt"));

		// Druck: eine Seite je Einkauf, danach keine mehr
		BufferedImage tBild = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
		Graphics2D tGrafik = tBild.createGraphics();
		vSelektiere(tSonntag, tKochtag);
		// The range Sunday to Tuesday holds two trips and two planned dishes. Each printable fills
		// page 0 and returns NO_SUCH_PAGE for page 1.
		List<Einkaufsliste> tEinkaeufe = tDB.tHoleEinkaeufe(tKF.tHoleSelektiertenEinkauf(), tKF.gettMehrfachSelektion());
		assertEquals(2, tEinkaeufe.size());
		EinkaufPrintable tEinkaufDruck = new EinkaufPrintable(tEinkaeufe.get(0), 10);
		assertEquals(Printable.PAGE_EXISTS, tEinkaufDruck.print(tGrafik, new PageFormat(), 0));
		assertEquals(Printable.NO_SUCH_PAGE, tEinkaufDruck.print(tGrafik, new PageFormat(), 1));
		List<GerichtAufEssensliste> tEssen = tDB.tHoleEssensliste(tKF.tHoleSelektiertesDatum(), tKF.gettMehrfachSelektion(),
				EP.GUI.MAINTAB.Essensliste.getEssensliste().getEssenstypliste());
		assertEquals(2, tEssen.size());
		EssenPrintable tEssenDruck = new EssenPrintable(tEssen, tDB);
		assertEquals(Printable.PAGE_EXISTS, tEssenDruck.print(tGrafik, new PageFormat(), 0));
		assertEquals(Printable.NO_SUCH_PAGE, tEssenDruck.print(tGrafik, new PageFormat(), 1));
	}

	@Test
	public void essensplanUndTagesansicht() throws Exception {
		tDB.tFuegeHinzu("Pizza", 1);
		tDB.tFuegeHinzu("Salat", 1);
		Essenstyp tAbend = (Essenstyp) tDB.tFuegeHinzu("Abendessen", 9);
		tDB.tFuegeGerichtInEssenstypHinzu("Salat", "Abendessen");
		Programm.vEdt(() -> {
			tKF.vFuegeGerichtHinzu(1, tTag(1), "Pizza");
			tKF.vFuegeGerichtHinzu(1, tTag(2), "Pizza");
			tKF.vFuegeGerichtHinzu(1, tTag(3), "Pizza");
		});
		Date tTag = tTag(3);
		vSelektiere(tTag, tTag);

		// Tagesansicht: ein Gericht hinzufügen und wieder entfernen
		Tabelle_Kalender tTagesGerichte = tStart.getTagesAuswahlTab().getTabelleModelTabObenTagesAuswahl();
		assertEquals(1, tTagesGerichte.getRowCount());
		Programm.vEdt(() -> {
			// vNeuesGerichtErstellen adds row 1. Column 1 takes the dish and column 3 the meal
			// type, which must be one the dish belongs to.
			tTagesGerichte.vNeuesGerichtErstellen();
			tTagesGerichte.setValueAt("Salat", 1, 1);
			tTagesGerichte.setValueAt("Abendessen", 1, 3);
		});
		assertEquals(2, tGeplant(tTag).size());
		assertSame(tAbend, tDB.tHoleGerichtAufEP("Salat", null, tTag).gettEssenstyp());
		JTable tTabelle = tStart.getTagesAuswahlTab().getTabelleTabObenTagesAuswahl();
		javax.swing.JPanel tKnoepfe = Programm.tFeld(tStart.getTagesAuswahlTab(), "JPanelButtonMinus");
		JButton tMinus = (JButton) ((java.awt.Container) tKnoepfe.getComponent(0)).getComponent(1);
		// The row order in the day table is not asserted, so the Pizza row is looked up before it
		// is selected.
		int iPizza = "Pizza".equals(tTagesGerichte.getValueAt(0, 1)) ? 0 : 1;
		Programm.vEdt(() -> {
			tTabelle.setRowSelectionInterval(iPizza, iPizza);
			tMinus.doClick();
		});
		assertEquals(1, tTagesGerichte.getRowCount());
		assertEquals(List.of("Salat"), tGeplant(tTag));
		// zuletzt gekocht wird die Pizza nun am spätesten Tag, an dem sie noch geplant ist
		assertEquals(tTag(2), ((Gericht) tDB.tHole("Pizza", 1)).gettAktuellstesKochdatum());

		// Essensplan des Zeitraums
		vSelektiere(tTag(2), tTag(3));
		Programm.vEdt(() -> tStart.gettEssenslisteClass().vEssenslisteAktualisieren());
		TableModel tPlan = tStart.gettEssenslisteClass().getTabelleEssensliste().getModel();
		assertEquals(2, tPlan.getRowCount());
		// der Mahlzeitenfilter gilt beim Druck
		tDB.gettEssenslisteFilterEssenstypListe().add("Abendessen");
		assertEquals(1, tDB.tHoleEssensliste(tKF.tHoleSelektiertesDatum(), tKF.gettMehrfachSelektion(),
				EP.GUI.MAINTAB.Essensliste.getEssensliste().getEssenstypliste()).size());
		// ohne das Abendessen bekommt der geplante Salat die Mahlzeit, die ihm bleibt, auch wenn heute nichts geplant ist
		assertTrue(tDB.boLoescheVerknüpfung("Salat", "Abendessen", 10));
		assertEquals(Main.gettSprache().stDATENAllgemeinerEssenstyp,
				tDB.tHoleGerichtAufEP("Salat", null, tTag).gettEssenstyp().getStName());
	}

	@Test
	public void verkleinerteAuswahlVerliertZuerstDasZuletztGekochteGericht() {
		Gericht tVor1Tag = (Gericht) tDB.tFuegeHinzu("Eintopf", 1);
		Gericht tVor14Tagen = (Gericht) tDB.tFuegeHinzu("Auflauf", 1);
		Gericht tVor19Tagen = (Gericht) tDB.tFuegeHinzu("Braten", 1);
		tVor1Tag.settAktuellstesKochdatum(new GregorianCalendar(2027, Calendar.FEBRUARY, 28).getTime());
		tVor14Tagen.settAktuellstesKochdatum(new GregorianCalendar(2027, Calendar.FEBRUARY, 15).getTime());
		tVor19Tagen.settAktuellstesKochdatum(new GregorianCalendar(2027, Calendar.FEBRUARY, 10).getTime());
		List<Gericht> tAuswahl = new ArrayList<Gericht>(List.of(tVor1Tag, tVor14Tagen, tVor19Tagen));
		// der Abstand zählt in Tagen, auch über das Monatsende
		new Erstellung(tDB).vGerichteAuswahlHalbieren(tAuswahl, new GregorianCalendar(2027, Calendar.MARCH, 1).getTime());
		assertEquals(List.of(tVor14Tagen, tVor19Tagen), tAuswahl);
	}

	@Test
	public void eintraegeOhneDatenbankobjektVerschwindenErstNachDemZeichnen() throws Exception {
		EP.GUI.MENUTAB.FilterTab tFilter = tStart.gettFilterTab();
		JTable tEssensplanFilter = Programm.tFeld(tStart.gettEssenslisteClass(), "tTabelleFilterEssenstypen");
		// These are the three tables of the filter tab and the meal-type filter of the meal plan.
		// The name list of the meal-plan filter is read from the tEssenstypliste field of that
		// table's model.
		List<JTable> tTabellen = List.<JTable>of(Programm.tFeld(tFilter, "tZutaten"), Programm.tFeld(tFilter, "tKategorien"),
				Programm.tFeld(tFilter, "tEssenstypen"), tEssensplanFilter);
		List<List<String>> tListen = List.of(tDB.gettFilter().gettZutatenliste(), tDB.gettFilter().gettKategorienliste(),
				tDB.gettFilter().gettEssenstypliste(), Programm.tFeld(tEssensplanFilter.getModel(), "tEssenstypliste"));
		// der erste Eintrag steht nicht (mehr) in der Datenbank, der zweite ist ein neuer, leerer
		for (List<String> tListe : tListen)
			tListe.addAll(List.of("Gelöscht", ""));
		Graphics2D tGrafik = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB).createGraphics();
		// Each table gets a size and is painted into an off-screen image with a clip set, so its
		// rows are actually rendered.
		tGrafik.setClip(0, 0, 300, 300);
		Programm.vEdt(() -> {
			for (JTable tTabelle : tTabellen) {
				tTabelle.setSize(300, 300);
				tTabelle.paint(tGrafik);
			}
		});
		// After painting, only the empty entry remains in each list. The lists are cleared so the
		// shared filter state does not reach later tests.
		for (List<String> tListe : tListen) {
			assertEquals(List.of(""), tListe);
			tListe.clear();
		}
	}

	@Test
	public void filterVerkleinertDieGerichtelisteUndGibtSieWiederFrei() throws Exception {
		tDB.tFuegeHinzu("Kartoffelsuppe", 1);
		tDB.tFuegeHinzu("Kartoffelsalat", 1);
		tDB.tFuegeHinzu("Reis", 1);
		tDB.tFuegeHinzu("Kartoffel", 2);
		tDB.tFuegeZutatInGerichtHinzu("Kartoffelsuppe", "Kartoffel");
		tDB.tFuegeZutatInGerichtHinzu("Kartoffelsalat", "Kartoffel");
		tDB.tFuegeHinzu("Kalt", 7);
		tDB.tFuegeGerichtInKategorieHinzu("Kartoffelsalat", "Kalt");
		Programm.vEdt(() -> tStart.getTabLinks().setSelectedIndex(0));
		EP.GUI.MENUTAB.FilterTab tFilter = tStart.gettFilterTab();
		EP.GUI.MENUTAB.Tabelle_Filter_Zutaten tZutaten = Programm.tFeld(tFilter, "tModellZutaten");
		EP.GUI.MENUTAB.Tabelle_Filter_Kategorien tKategorien = Programm.tFeld(tFilter, "tModellKategorien");
		Programm.vEdt(() -> {
			// An ingredient filter on Kartoffel leaves the two dishes that contain it.
			tZutaten.vNeueZutatErstellen(new JTextField());
			tZutaten.setValueAt("Kartoffel", 0, 0);
		});
		assertEquals(2, tStart.getGf().getjListGerichte().getModel().getSize());
		Programm.vEdt(() -> {
			// Adding the Kalt category narrows the list to Kartoffelsalat, so both filters apply
			// together.
			tKategorien.vNeueKategorieErstellen(new JTextField());
			tKategorien.setValueAt("Kalt", 0, 0);
		});
		assertEquals(1, tStart.getGf().getjListGerichte().getModel().getSize());
		assertEquals("Kartoffelsalat", tStart.getGf().getjListGerichte().getModel().getElementAt(0));
		// Adding the name filter suppe to the other two leaves no dish.
		Programm.vEdt(() -> tFilter.tNameGericht.setText("suppe"));
		assertEquals(0, tStart.getGf().getjListGerichte().getModel().getSize());

		JTable tZutatTabelle = Programm.tFeld(tFilter, "tZutaten");
		JTable tKategorieTabelle = Programm.tFeld(tFilter, "tKategorien");
		Programm.vEdt(() -> {
			// Clearing the name text, removing both filter rows and calling vListeErneuern(null)
			// brings back all three dishes.
			tFilter.tNameGericht.setText("");
			tZutatTabelle.setRowSelectionInterval(0, 0);
			tZutaten.vZutatEntfernen();
			tKategorieTabelle.setRowSelectionInterval(0, 0);
			tKategorien.vKategorieEntfernen();
			tStart.getGf().vListeErneuern(null);
		});
		assertEquals(3, tStart.getGf().getjListGerichte().getModel().getSize());
	}
}
