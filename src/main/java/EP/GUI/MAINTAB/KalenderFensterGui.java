package EP.GUI.MAINTAB;

import EP.DATEN.Gericht;
import EP.DATEN.GerichtAufEssensliste;
import EP.DATEN.GerichtInEssenstyp;
import EP.DB.Aenderung;
import EP.DB.Daten;
import EP.GUI.StartGui;
import EP.Main;
import EP.PROG.Erstellung;
import EP.UTIL.Hilfsmethoden;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/*
 * Aufgaben: Darstellung der verschiedenen öffnen Kalender übersichten 
 * */
public class KalenderFensterGui extends JPanel {
	
	private Daten tDatenbank;
	private StartGui tStartfenster;

	private JLabel[] tLeer; //Labelfeld um weißen Zellen überall dort hinzuzufügen wo benötigt wird
	private JButton tMonatRueck; //Event wenn getriggert wird 1 Monat zurück geklickt
	private JButton tMonatVor; //Event wenn getriggert wird 1 Monat nach vorne geklickt
	private String stMonat; //Zeichenkette die Monat und Jahr beeinhaltet als Anzeige
	private GregorianCalendar tKalender; //Kopie des Kalenders
	private Calendar tHeuteZeit; //Speichert das Heutige Datum
	private Calendar tLaufZeit; //Speichert laufend die Datumswerte in einer Schleife, dient als Laufvariabel
	private JLabel tLabelMonat;// Label das monat und Jahr darstellt	
	private JPanel tMonat; //Panel das Monat darstellt
	private KalenderblattGui[][] tKalenderArray; //Kalenderblätter in einem 2d Array für alle Wochen und Tage des Monats
	/**
	 * Read from the active language when the panel is built. Sunday is not in this array and is
	 * added separately.
	 */
	private String[] stWochentage = {
			Main.gettSprache().stMontag, 
			Main.gettSprache().stDienstag,
			Main.gettSprache().stMittwoch,
			Main.gettSprache().stDonnerstag,
			Main.gettSprache().stFreitag,
			Main.gettSprache().stSamstag
			};
	private List<Date> tMehrfachSelektion; //Liste mit allen selektierten Daten
	private List<String> tIgnorierlisteGerichte; // Liste der Gerichte die nicht hinzugefgüt werden sollen, genutzt bei Zufallsgerichten
	private Date tDate; //Dient der Erstellung des Kalenders
	private Date tSelektierterEinkauf; //Speichert den Einkauf des selektierten Datums
	private Erstellung tEinkaufErstellung; //Hilfsklasse zur Hinzufügung von Zufallsgerichten

	protected int gridx;
	protected int gridy;
	protected int gridwidth;
	protected int gridheight;
	protected int fill;
	protected int anchor;  //Verschiedene JPanel slayout Variabel 
	protected int ipadx;
	protected int ipady;
	protected int iLeer;
	protected double weightx;
	protected double weighty;
	protected Insets insets;
	protected int top = 5;
	protected int left = 20;
	protected int bottom = 6;
	protected int right = 20;
	protected final Insets insetsLeer = new Insets(top, left, bottom, right);
	protected final Insets insetsLabel;
	protected final Insets insetsText;
	protected final Insets insetsNotice;
	
	/**
	 * Klasse für das Hauptfenster des Kalenders
	 * 
	 * @param tDB  Die Datenbank des Programs
	 * @param tStart Das Hauptprogram
	 */
	public KalenderFensterGui(Daten tDB,  StartGui tStart) {
		
		super();
		
		tMehrfachSelektion = new LinkedList<Date>();
		tIgnorierlisteGerichte = new LinkedList<String>();
		// top, left, bottom and right are reused as scratch values here. insetsLeer was already
		// built from the initializer values 5, 20, 6, 20, and each Insets keeps the numbers it was
		// given. After the constructor the fields hold 0, 10, 6, 10.
		top = 0;
		left = 10;
		bottom = 6;
		right = 5;
		insetsLabel = new Insets(top, left, bottom, right);
		top = 0;
		left = 10;
		bottom = 6;
		right = 10;
		insetsText = new Insets(top, left, bottom, right);
		top = 0;
		left = 10;
		bottom = 6;
		right = 10;
		insetsNotice = new Insets(top, left, bottom, right);
 		this.tDatenbank = tDB;
		this.tStartfenster = tStart;
		this.tEinkaufErstellung = new Erstellung(tDatenbank);
		setLayout(new GridBagLayout());
		vOberflaechenInitialisieren();
		vFensteraufbau();
		
	}
	
	
	
	/**
	 * Wichtige Variabeln werden initialisiert 
	 */
	private void vOberflaechenInitialisieren() {

		int iAnzahlLeer = 50;

		tLeer = new JLabel[iAnzahlLeer];
		for (int i = 0; i < iAnzahlLeer; i++) {
			tLeer[i] = new JLabel(" ");
		}

		tMonat = new JPanel();

		tKalender = new GregorianCalendar();

		tDate = new Date();

		tLabelMonat = new JLabel();
		// Replaces the calendar created above. The cast holds only while Hilfsmethoden returns a
		// GregorianCalendar.
		tKalender = (GregorianCalendar) Hilfsmethoden.tErstelleNeuenKalender(tDate);
		
		// Must come before vErmittleSelektiertenEinkaufNeu, which reads index 0 of the selection.
		tMehrfachSelektion.add(this.tKalender.getTime());
		
		tKalender.setFirstDayOfWeek(Calendar.MONDAY); //Der Tag der ersten Spalte ist Montag
		// With leniency off, out-of-range field values throw when the calendar is computed instead
		// of rolling over.
		tKalender.setLenient(false); //Sorgt das keine Fehldaten eingefügt werden. 
		
		vErmittleSelektiertenEinkaufNeu();

		tMonatRueck = new JButton(Main.gettSprache().stRueck);
		
		tMonatRueck.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// add clamps the day of month. From the 31st, one month back can land on the 30th
				// or the 28th/29th, and later steps continue from there.
				tKalender.add(Calendar.MONTH, -1);
				tStartfenster.vRefresh(false);
				
			}

		});

			
		tMonatVor = new JButton(Main.gettSprache().stVor);
		
		tMonatVor.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				tKalender.add(Calendar.MONTH, 1);
				tStartfenster.vRefresh(false);
			}

		});
		
		
	
		
		stMonat = tKalender.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.GERMANY) + " "
				+ tKalender.get(Calendar.YEAR);

		
		
		tLabelMonat.setText(stMonat);

	
		// Taken once. Cell states and vFuegeGerichtHinzu compare against this moment, while the
		// other methods build a fresh "today" on each call.
		tHeuteZeit = Hilfsmethoden.tErstelleNeuenKalender(new Date());

		
		tMonat.add(tMonatRueck);
		tMonat.add(tLabelMonat);
		tMonat.add(tMonatVor);

		// Row 0 is never filled; the weeks occupy rows 1 to 6.
		tKalenderArray = new KalenderblattGui[7][7];
	

	}


	/**
	 *	Fügt alle Elemente hinzu 
	 */
	private void vFensteraufbau() {

		setDefaultGB();
		// The month bar spans six columns; the empty label added next with REMAINDER closes the
		// first row.
		addGB(tMonat, gridx, gridy, gridwidth = 6, gridheight, fill, weightx, weighty, anchor, insets);

		setDefaultGB();
		addGB(getLeer(), gridx, gridy, gridwidth = 0, gridheight, fill, weightx, weighty, anchor, insets);

		// stWochentage holds only Monday to Saturday; Sunday is added after the loop with
		// REMAINDER to close the header row.
		for (int i = 0; i < 6; ++i) {
			setDefaultGB();
			addGB(getTag(stWochentage[i]), gridx, gridy, gridwidth, gridheight, fill = GridBagConstraints.BOTH,
					weightx = 1.0, weighty = 1.0, anchor, insets);
		}
		setDefaultGB();
		addGB(getTag(Main.gettSprache().stSonntag), gridx, gridy, gridwidth = 0, gridheight, fill = GridBagConstraints.BOTH, weightx = 1.0, weighty = 1.0,
				anchor, insets);

		

		for (int zeile = 1; zeile < 7; zeile++) {
			for (int spalte = 0; spalte < 7; spalte++) { 								
				tKalenderArray[zeile][spalte] = new KalenderblattGui(this, tDatenbank);
				setDefaultGB();
				// Column 6 gets REMAINDER, so each week forms its own grid row.
				if (spalte > 5)
					addGB(tKalenderArray[zeile][spalte], gridx, gridy, gridwidth = 0, gridheight, fill = GridBagConstraints.BOTH,
							weightx = 1.0, weighty = 1.0, anchor, insets);
				else
					addGB(tKalenderArray[zeile][spalte], gridx, gridy, gridwidth, gridheight, fill = GridBagConstraints.BOTH, weightx = 1.0,
							weighty = 1.0, anchor, insets);
			}
		}

		vAktualisiereKalender(true);

	}

	
	private void addGB(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill, double weightx, double weighty,
			int anchor, Insets insets) {
		addGB(component, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets, ipadx, ipady);
	}

	private void addGB(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill, double weightx, double weighty,
			int anchor, Insets insets, int ipadx, int ipady) {
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.fill = fill;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		gbc.anchor = anchor;
		gbc.insets = insets;
		gbc.ipadx = ipadx;
		gbc.ipady = ipady;
		this.add(component, gbc);
	}

	/**
	 * gridx and gridy of -1 are GridBagConstraints.RELATIVE, so each component follows the
	 * previous one. A gridwidth of 0 is REMAINDER and ends the row, so the order of the addGB
	 * calls decides the layout.
	 */
	private void setDefaultGB() {
		gridx = -1;
		gridy = -1;
		gridwidth = 1;
		gridheight = 1;
		fill = GridBagConstraints.NONE;
		weightx = 0;
		weighty = 0;
		anchor = GridBagConstraints.CENTER;
		insets = new Insets(0, 0, 0, 0);
		ipadx = 0;
		ipady = 0;
	}


	/**
	 * Liefert leere Label zurück oder null wenn nicht mehr vorhanden
	 * 
	 * @return  leeres Label
	 */
	public JLabel getLeer() {
		// Hands out each of the 50 labels once, then null. A Swing component can sit in only one
		// parent.
		JLabel tReturn = null;
		if (iLeer < tLeer.length) {
			tReturn = tLeer[iLeer];
			++iLeer;
		}
		return tReturn;
	}

	/**
	 * Ermittelt das entsprechende Tag
	 * @param stTag String
	 * @return gibt Label Tag zurück
	 */
	public JLabel getTag(String stTag) {
		JLabel tLabelTag = new JLabel(stTag);
		tLabelTag.setBorder(BorderFactory.createLineBorder(Color.gray));
		tLabelTag.setHorizontalAlignment(SwingConstants.CENTER);
		return tLabelTag;
	}
	
	/**
	 * Selektiert ein oder mehreren Datum. Addiert ein wenn nicht selektiert und entfernt wenn selektiert.
	 * Mindestens ein Datum bleibt übrig.
	 * 
	 * @param tDatum Das zu selektierende Datum
	 * @param boMehrfach true wenn mehrfach ausgewählt wird
	 * @param boIntervall true wenn ein Zeitintervall beachtet werden soll
	 * @return Konnte Datum adiert werden. 
	 */
	public boolean boSelektiereDatum(Date tDatum, boolean boMehrfach, boolean boIntervall) {
		// Returns false only when an IllegalArgumentException is raised; changes already made to
		// the selection stay.
		boolean boReturn = false;
		try {
			//Ein Datum ausgewählt, nur Selektierter Eintrag ist nun noch vorhanden

			if (!boMehrfach) {
				
				// get(0) relies on the list never being empty: the constructor seeds it, and no
				// branch removes the last date. The ignore list is kept only when the same day is
				// clicked again.
				if (!tMehrfachSelektion.get(0).equals(tDatum))
					tIgnorierlisteGerichte.clear();
				
				tMehrfachSelektion.clear();
				
				tMehrfachSelektion.add(tDatum);
				
				// The selected purchase changes only if the clicked day has one; otherwise the
				// previous one is kept.
				if (tDatenbank.tHoleEinkauf(tDatum) != null)
					tSelektierterEinkauf = tDatum;
			}
			else if (boIntervall) {
				Date tBeginn = this.tMehrfachSelektion.get(0);
				
				this.tMehrfachSelektion.clear();
				
				tIgnorierlisteGerichte.clear();
				
				
				GregorianCalendar tKopie = new GregorianCalendar();
				tKopie.setTime(tDatum);
				
				// Rebuilds the selection as an ascending run between the old first date and
				// tDatum. For an earlier tDatum, every day from tDatum up to the day before
				// tBeginn is appended. Both loops stop only on exact matches, so tDatum and
				// tBeginn need the same time of day.
				while (tKopie.getTime().before(tBeginn)) {
					this.tMehrfachSelektion.add(tKopie.getTime());
					tKopie.add(GregorianCalendar.DAY_OF_MONTH, 1);
				}
				
				this.tMehrfachSelektion.add(tBeginn);
				
				
				// For a later tDatum, each day is inserted at index 1 while counting back.
				// Example: anchor 10th, click 13th gives [10, 13], then [10, 12, 13], then [10,
				// 11, 12, 13].
				while (tKopie.getTime().after(tBeginn)) {
					this.tMehrfachSelektion.add(1, tKopie.getTime());
					tKopie.add(GregorianCalendar.DAY_OF_MONTH, -1);
				}
				
				
			}
			else {
				
				tIgnorierlisteGerichte.clear();
									
				int i = 0;
				
				GregorianCalendar tKopie = new GregorianCalendar();
				tKopie.setTime(tDatum);
				
				// Inserts before the first later date, so the list stays ascending. Index 0 is
				// therefore always the earliest selected day, which tHoleSelektiertesDatum and the
				// next interval use as anchor.
				if (!this.tMehrfachSelektion.contains(tKopie.getTime())) {
					for (i = 0; i < tMehrfachSelektion.size(); i++) {
						if (tMehrfachSelektion.get(i).after(tKopie.getTime())) {
							tMehrfachSelektion.add(i, tKopie.getTime());
							break;
						}
					}
				
					//Datum kommt ganz nach hinten da Datum größer als alle Einträge ist
					if (i == tMehrfachSelektion.size())
						tMehrfachSelektion.add(tKopie.getTime());
				
				}
				else {
					this.tMehrfachSelektion.indexOf(tKopie.getTime());

					// The last remaining date cannot be deselected, so the get(0) calls elsewhere
					// never meet an empty list.
					if (tMehrfachSelektion.size() > 1) {
						tMehrfachSelektion.remove(tKopie.getTime());
					}
				}
			}

			tStartfenster.vRefresh(false);
			boReturn = true;
		} catch (IllegalArgumentException e) {
		}

		return boReturn;
	}
	
	/**
	 * Fügt ein Gericht dem Kalender hinzu	
	 * 
	 * @param iMonatstyp wird nicht verwendet
	 * @param tTag Datum des Tags
	 * @param stGericht Name des Gerichts
	 */
	public void vFuegeGerichtHinzu(int iMonatstyp, Date tTag, String stGericht) {

		Date tSelektiertesDatum = tTag;
		
		// Days before the stored "today" are ignored.
		if (!tSelektiertesDatum.before(tHeuteZeit.getTime())) {
			
			// The dish is filed under its first meal type; a dish without any type throws
			// IndexOutOfBoundsException.
			List<GerichtInEssenstyp> tEssenstypen = tDatenbank.tHoleEssenstypenInGerichtListe((Gericht) tDatenbank.tHole(stGericht, 1));
			GerichtAufEssensliste tGericht = tDatenbank.tFuegeGerichtZuEPHinzu(tTag, tEssenstypen.get(0).gettEssenstyp().getStName(), stGericht); 
			tGericht.setsPersonenzahl(tDatenbank.gettEinstellungen().getsStandardPersonenzahl());
			
			vAktualisiereKalender(true); 
			
			StartGui.getStartGui().getTagesAuswahlTab().getTabelleModelTabObenTagesAuswahl().vTabelleAktualisieren();
			StartGui.getStartGui().gettEssenslisteClass().vEssenslisteAktualisieren();
			StartGui.getStartGui().getStartseiteTab().gettTabelleModelEinkauf().vAktualisiereTabelle();
			
			// Undo gets a separate copy with date, dish, person count and meal type, taken after
			// the default person count was set.
			Aenderung tAenderung = new Aenderung(5, 0, false, tDatenbank);
			GerichtAufEssensliste tKopie = new GerichtAufEssensliste(tGericht.gettDatum(), tGericht.gettGericht());
			tKopie.setsPersonenzahl(tGericht.getsPersonenzahl());
			tKopie.settEssenstyp(tGericht.gettEssenstyp());
			tAenderung.gettObjekte().add(tKopie);
			tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
		}
	}
	
	/**
	 * 
	 * @return Rückgabe des Grigoranischen kalender im klasse Objekt
	 */
	public GregorianCalendar getKalender() {
		return tKalender;
	}
	
	/**
	 * 
	 * @return Rückgabe des Date Objekts welches ausgewählt ist
	 */
	public Date tHoleSelektiertesDatum() {
		// The earliest selected date; the list is never empty.
		return tMehrfachSelektion.get(0);
	}
	
	public Date tHoleSelektiertenEinkauf() {
		return tSelektierterEinkauf;
	}
	
	
	/**
	 * Aktualisiert den Kalender bei dem Erste ein Mal Fehlende Zutaten Angezeigt werden
	 * 
	 * @param boEinkaufsFehlerAnzeigen   Fehlende Zutaten  
	 */
	public void vAktualisiereKalender(boolean boEinkaufsFehlerAnzeigen) {
		
		// Purchase lists are recomputed before the cells are filled, so the purchase and error
		// flags below read the current state.
		tEinkaufErstellung.vVorabpruefung();
		
		tEinkaufErstellung.vEinkaufslistenBerechnen(boEinkaufsFehlerAnzeigen);
		
		if (tHoleSelektiertenEinkauf() != null) {
			Einkaufsliste.getEinkaufsliste().vEinkaufAktualisieren(tHoleSelektiertenEinkauf());
		}
		
		stMonat = tKalender.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.GERMANY) + " "
				+ tKalender.get(Calendar.YEAR);

		tLabelMonat.setText(stMonat);

		Calendar tLaufZeit = Hilfsmethoden.tErstelleNeuenKalender(tKalender.getTime()); 

		tLaufZeit.add(Calendar.MONTH, -1);
		
		// With Monday as the first weekday, this starts the grid at the Monday of the previous
		// month's last week. The six rows of seven cells (42 days) then always cover the shown
		// month. When the month begins on a Monday, the whole first row belongs to the previous
		// month.
		int iWochenzahl = tLaufZeit.getActualMaximum(GregorianCalendar.WEEK_OF_MONTH);
		tLaufZeit.set(GregorianCalendar.WEEK_OF_MONTH, iWochenzahl);

		tLaufZeit.set(GregorianCalendar.DAY_OF_WEEK, GregorianCalendar.MONDAY);
		
		
		for (int zeile = 1; zeile < 7; zeile++) {
			for (int spalte = 0; spalte < 7; spalte++) {
				Date tZellenDatum = tLaufZeit.getTime();
				tLaufZeit.get(GregorianCalendar.DAY_OF_MONTH);
				tKalenderArray[zeile][spalte].setTag(tLaufZeit.getTime());

				// 0: nicht im angezeigten Monat, 1: vergangener Tag, 2: aktiver Tag
				if (tLaufZeit.get(GregorianCalendar.MONTH) != tKalender.get(GregorianCalendar.MONTH)) {
					tKalenderArray[zeile][spalte].setAktiv(0);
				}
				else if (tLaufZeit.getTime().before(this.tHeuteZeit.getTime())) {
					tKalenderArray[zeile][spalte].setAktiv(1);
				}
				else
					tKalenderArray[zeile][spalte].setAktiv(2);

				// contains uses Date.equals, so a day is marked only if the selected date matches
				// the cell time to the millisecond.
				if (this.tMehrfachSelektion.contains(tLaufZeit.getTime())) {
					tKalenderArray[zeile][spalte].setSelektiert(true);
				}
				else {
					tKalenderArray[zeile][spalte].setSelektiert(false);
				}
				
				List<GerichtAufEssensliste> tGerichteListe = tDatenbank.tHoleGerichteAnDatum(tZellenDatum);
				int iAnzGerichte = tGerichteListe.size();
				// 0: kein Fehler, 1: Einkauf ohne Gerichte, 2: Gericht ohne Einkauf
				tKalenderArray[zeile][spalte].setFehlerhaft(0);
				EP.DATEN.Einkaufsliste tEinkauf = tDatenbank.tHoleEinkauf(tZellenDatum);
				if (tEinkauf != null) {
					tKalenderArray[zeile][spalte].setEinkauf(true);
					if (tEinkauf.gettGerichteliste().size() == 0)
						tKalenderArray[zeile][spalte].setFehlerhaft(1);
				}
				else
					tKalenderArray[zeile][spalte].setEinkauf(false);
				
				// Flag 2 overrides flag 1 as soon as any dish on the day has no purchase.
				for (int i = 0; i < iAnzGerichte; i++) {
					if (tGerichteListe.get(i).gettEinkauf() == null) {
						tKalenderArray[zeile][spalte].setFehlerhaft(2);
						break;
					}
				}
			
				
					
				// setEssen receives only 0, 1 or 2; higher counts are clamped.
				if (iAnzGerichte > 2) {
					iAnzGerichte = 2;
				}
				
				tKalenderArray[zeile][spalte].setEssen(iAnzGerichte);
				

				tLaufZeit.add(GregorianCalendar.DAY_OF_MONTH, 1);
			}
		}
	}
	
	/**
	 * Entfernt alle Gerichte von den selektierten Tagen
	 */
	public void vLoescheGericht() {
		
		if(!this.tMehrfachSelektion.isEmpty()) {
			for(int i = 0; i<tMehrfachSelektion.size(); i++) {
				
				
				Date tHeute = new Date();					//Heutiges Datum zum vergleich, wird benötigt
				Calendar kalenderHeute = Hilfsmethoden.tErstelleNeuenKalender(tHeute);
				
				if(!this.tMehrfachSelektion.get(i).before(kalenderHeute.getTime())) {
					this.tDatenbank.boLoescheGerichtVonEP(this.tMehrfachSelektion.get(i));
				}
			}
		}
		else {
			//Falls keine Mehrfachselektion über Kalender vorgenommen wurde
			this.tStartfenster.getTagesAuswahlTab().getTabelleModelTabObenTagesAuswahl().vGerichtEntfernen();
		}
		this.tStartfenster.getTagesAuswahlTab().getTabelleModelTabObenTagesAuswahl().vTabelleAktualisieren();
		this.tStartfenster.gettEssenslisteClass().vEssenslisteAktualisieren();
		StartGui.getStartGui().getStartseiteTab().gettTabelleModelEinkauf().vAktualisiereTabelle();
		vAktualisiereKalender(false);
		
		
	}
	/**
	 * Hinzufügen eines zu ignorierenden Gerichts für Zufallsgerichte
	 * @param stGericht Gerichtsname zu ignorieren
	 */
	public void vLoescheGericht(String stGericht) {
		// Only records the name; nothing is removed here. Every selection change to another day
		// empties this list again.
		tIgnorierlisteGerichte.add(stGericht);
	}

	/**
	 * Einkaufsliste wird am ausgewähltem Datum hinzugefügt
	 * @param tTag Ausgewählter Tag für Einkaufsliste
	 */
	public void vFuegeEinkaufHinzu(Date tTag) {
		
		Date tHeute = new Date();					//Heutiges Datum zum vergleich, wird benötigt
		Calendar kalenderHeute = Hilfsmethoden.tErstelleNeuenKalender(tHeute);
		
		if(!tTag.before(kalenderHeute.getTime())) {
			tDatenbank.tFuegeEinkaufHinzu(tTag);

			vAktualisiereKalender(false);
			
			tStartfenster.gettTabelleModelEinkauf().vAktualisiereTabelle();
			this.tStartfenster.getTagesAuswahlTab().gettTabelleModelEinkaufsorte().vTabelleAktualisieren(null);
			this.tStartfenster.getStartseiteTab().gettTabelleModelEinkauf().vAktualisiereTabelle();
		}
	}
	
	/**
	 * Hinzufügen eines Einkaufs an allen selektierten Tagen ab heute
	 */
	public void vFuegeEinkaufHinzu() {
		
	
		Date tHeute = new Date();					//Heutiges Datum zum vergleich, wird benötigt
		Calendar kalenderHeute = Hilfsmethoden.tErstelleNeuenKalender(tHeute);
		
		// Undo copies carry only the date, and the change is recorded only if at least one
		// purchase was added.
		Aenderung tAenderung = new Aenderung(4, 0, false, tDatenbank);
		
		for(int i = 0; i<tMehrfachSelektion.size(); i++) {
			if(!tMehrfachSelektion.get(i).before(kalenderHeute.getTime())) {
				EP.DATEN.Einkaufsliste tOriginal = tDatenbank.tFuegeEinkaufHinzu(tMehrfachSelektion.get(i));
				
				if (tOriginal != null) {
					EP.DATEN.Einkaufsliste tKopie = new EP.DATEN.Einkaufsliste();
					tKopie.settDatum(tOriginal.gettDatum());
					tAenderung.gettObjekte().add(tKopie);
				
					Einkaufsliste.getEinkaufsliste().vStarteEinkaufslistenTutorial();
				}
			}
		}
		tSelektierterEinkauf = tMehrfachSelektion.get(0);
		
		if (tAenderung.gettObjekte().size() > 0) {
			tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
		}
		
		vAktualisiereKalender(false);
		
		tStartfenster.gettTabelleModelEinkauf().vAktualisiereTabelle();
		this.tStartfenster.getTagesAuswahlTab().gettTabelleModelEinkaufsorte().vTabelleAktualisieren(null);
		this.tStartfenster.getStartseiteTab().gettTabelleModelEinkauf().vAktualisiereTabelle();

		
	}
	
	public void vLoescheEinkauf() {
		Date tHeute = new Date();					//Heutiges Datum zum vergleich, wird benötigt
		Calendar kalenderHeute = Hilfsmethoden.tErstelleNeuenKalender(tHeute);
		Aenderung tAenderung = new Aenderung(4, 2, false, tDatenbank);
		
		for(int i = 0; i<tMehrfachSelektion.size(); i++) {
			if(!tMehrfachSelektion.get(i).before(kalenderHeute.getTime())) {
				// The stored objects go into the undo change before they are deleted.
				EP.DATEN.Einkaufsliste tOriginal = tDatenbank.tHoleEinkauf(tMehrfachSelektion.get(i));
				if (tOriginal != null) {
					tAenderung.gettObjekte().add(tOriginal);
				}
				tDatenbank.boLoescheEinkauf(tMehrfachSelektion.get(i));
			}
		}

		// The deletion may remove the selected purchase, so it is looked up again from the
		// earliest selected date.
		vErmittleSelektiertenEinkaufNeu();
		tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
		
		this.tStartfenster.gettTabelleModelEinkauf().vAktualisiereTabelle();
		vAktualisiereKalender(true);
		this.tStartfenster.getTagesAuswahlTab().gettTabelleModelEinkaufsorte().vTabelleAktualisieren(null);
		this.tStartfenster.getStartseiteTab().gettTabelleModelEinkauf().vAktualisiereTabelle();
		
	}
	
	
	/**
	 * Ohne Funktion.
	 */
	public void vEinkaufstageErmitteln() {
	  }
	   

	   
	   /**
	    * Fügt den selektierten Tagen ab heute ein Zufallsgericht hinzu.
	    */
	public void vFuegeZufallsgerichtHinzu() {
		// The tutorial is shown when every dish is in gettMindesthalt0; adding continues
		// afterwards.
		if (this.tDatenbank.gettMindesthalt0().containsAll(this.tDatenbank.gettGerichteliste())) {
			StartGui.getStartGui().boStarteTutorial(Main.gettTutorial().stHaltbarkeiten);
		}
		
		Calendar kalenderHeute = Hilfsmethoden.tErstelleNeuenKalender(new Date());
		
		if(!this.tMehrfachSelektion.isEmpty()) {
			Aenderung tAenderung = null;
			boolean boErsterEintrag = true;
			for(int i = 0; i<tMehrfachSelektion.size(); i++) {
				if(!this.tMehrfachSelektion.get(i).before(kalenderHeute.getTime())) {
					// The last argument is false until one call returns a non-null change, and
					// true for every later day.
					if (boErsterEintrag) {
						tAenderung = tEinkaufErstellung.tZufallsgerichtErstellen(this.tMehrfachSelektion.get(i), tIgnorierlisteGerichte, false);
						if (tAenderung != null)
							boErsterEintrag = false;
					}
					else
						tEinkaufErstellung.tZufallsgerichtErstellen(this.tMehrfachSelektion.get(i), tIgnorierlisteGerichte, true);
				}
			}
		}
		else {
			Date tSelektiertesDatum = this.tKalender.getTime();
			if(!tSelektiertesDatum.before(kalenderHeute.getTime())) {
				tEinkaufErstellung.tZufallsgerichtErstellen(this.tKalender.getTime(), tIgnorierlisteGerichte, false);
			}
		}
		
		this.tStartfenster.getTagesAuswahlTab().getTabelleModelTabObenTagesAuswahl().vTabelleAktualisieren();
		this.tStartfenster.gettEssenslisteClass().vEssenslisteAktualisieren();
		this.tStartfenster.getStartseiteTab().gettTabelleModelEinkauf().vAktualisiereTabelle();
		
		vAktualisiereKalender(true);
	}

	
	public void vErmittleSelektiertenEinkaufNeu() { 
		tSelektierterEinkauf = this.tDatenbank.tHoleDatumDesNaechstbestenEinkaufs(this.tHoleSelektiertesDatum());
	}
	
	public List<Date> gettMehrfachSelektion() {
		return tMehrfachSelektion;
	}

	
}
