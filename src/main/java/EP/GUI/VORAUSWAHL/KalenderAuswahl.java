/*
 * Date picker popup that shows one month as a grid of KalenderblattKlein day cells under a row of
 * weekday labels, with back and forward buttons that shift the month. vKalenderErneuern sets the
 * month from a start date and refills the grid, making days outside the month or before today
 * inactive. vTagSelektiert writes the chosen day in short date form into either the table cell
 * being edited or the text field, then hides the popup. Each constructor sets one of these two
 * targets and leaves the other null.
 */
package EP.GUI.VORAUSWAHL;

import EP.DB.Daten;
import EP.GUI.KalenderblattKlein;
import EP.Main;
import EP.UTIL.Hilfsmethoden;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;

public class KalenderAuswahl extends AuswahlGUI {
	// Textfeld
	private JTextField tTextfeld;

	private JTable tTabelle;
	private JLabel tLabelMonat = new JLabel();
	// Arrays
	private KalenderblattKlein tKalenderArray[][] = new KalenderblattKlein[7][7];

	// Kalender-Einstellungen
	private GregorianCalendar kalender = new GregorianCalendar();

	
	public KalenderAuswahl(JTextField tField, Daten tDB) {
		super(tDB);
		tTextfeld = tField;
		scroll.getViewport().setView(tGetKalender());
		vSetzeAusblendButton();
	}
	
	public KalenderAuswahl(JTable tTab, Daten tDB) {
		super(tDB);
		tTabelle = tTab;
		scroll.getViewport().setView(tGetKalender());
		vSetzeAusblendButton();
	}
	

	public JPanel tGetKalender() {
		// Monat
		JPanel tMonat = new JPanel(new BorderLayout());
		JPanel tMonatsWahl = new JPanel();
		JPanel tMonatKalender = new JPanel(new GridBagLayout());
		GridBagConstraints gbcMonat = new GridBagConstraints();

		JButton tMonatVor = new JButton();
		tMonatVor.setText(Main.gettSprache().stVor);
		tMonatVor.setMargin(new Insets(0, 0, 0, 0));
		tMonatVor.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Changes only the month, then refreshes the label and the existing day cells; no
				// cells are created.
				kalender.add(Calendar.MONTH, +1);
				vKalenderblaetterErneuern();
			}
		});
		JButton tMonatRueck = new JButton();
		tMonatRueck.setText(Main.gettSprache().stRueck);
		tMonatRueck.setMargin(new Insets(0, 0, 0, 0));
		tMonatRueck.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				kalender.add(Calendar.MONTH, -1);
				vKalenderblaetterErneuern();
			}
		});

		tMonatsWahl.add(tMonatRueck);
		tMonatsWahl.add(tLabelMonat);
		tMonatsWahl.add(tMonatVor);

		tMonat.add(tMonatsWahl, BorderLayout.NORTH);
		tMonat.add(tMonatKalender, BorderLayout.CENTER);
		// Kalender
		gbcMonat.gridheight = 1;
		gbcMonat.gridwidth = 1;
		gbcMonat.anchor = GridBagConstraints.NORTHWEST;
		gbcMonat.fill = GridBagConstraints.BOTH;
		gbcMonat.weightx = 1;
		gbcMonat.weighty = 1;

		gbcMonat.gridx = 0;
		gbcMonat.gridy = 0;
		tMonatKalender.add(tTagSetzen(Main.gettSprache().stMontag), gbcMonat);

		gbcMonat.gridx = 1;
		gbcMonat.gridy = 0;
		tMonatKalender.add(tTagSetzen(Main.gettSprache().stDienstag), gbcMonat);

		gbcMonat.gridx = 2;
		gbcMonat.gridy = 0;
		tMonatKalender.add(tTagSetzen(Main.gettSprache().stMittwoch), gbcMonat);

		gbcMonat.gridx = 3;
		gbcMonat.gridy = 0;
		tMonatKalender
				.add(tTagSetzen(Main.gettSprache().stDonnerstag), gbcMonat);

		gbcMonat.gridx = 4;
		gbcMonat.gridy = 0;
		tMonatKalender.add(tTagSetzen(Main.gettSprache().stFreitag), gbcMonat);

		gbcMonat.gridx = 5;
		gbcMonat.gridy = 0;
		tMonatKalender.add(tTagSetzen(Main.gettSprache().stSamstag), gbcMonat);

		gbcMonat.gridx = 6;
		gbcMonat.gridy = 0;
		tMonatKalender.add(tTagSetzen(Main.gettSprache().stSonntag), gbcMonat);

		// Creates the 42 day cells, passing this popup to each; vKalenderblaetterErneuern sets
		// their day numbers and states later.
		for (int zeile = 1; zeile < 7; zeile++) {
			for (int spalte = 0; spalte < 7; spalte++) {
				tKalenderArray[zeile][spalte] = new KalenderblattKlein(this, 1);
				gbcMonat.gridx = spalte;
				gbcMonat.gridy = zeile;
				tMonatKalender.add(tKalenderArray[zeile][spalte], gbcMonat);
			}
		}
		// Kalendergroesse
		int iBreite = 200;
		int iLaenge = 200;
		this.setMinimumSize(new Dimension(iBreite, iLaenge));
		this.setPreferredSize(new Dimension(iBreite, iLaenge));
		this.setMaximumSize(new Dimension(iBreite, iLaenge));
		this.setSize(iBreite, iLaenge);

		return tMonat;
	}

	public JLabel tTagSetzen(String stTag) {
		JLabel tLabelTag = new JLabel();
		tLabelTag.setText(stTag);
		tLabelTag.setBorder(BorderFactory.createLineBorder(Color.gray));
		tLabelTag.setHorizontalAlignment(SwingConstants.CENTER);
		return tLabelTag;
	}

	public void vKalenderErneuern(Date tAusgangsdatum) {
		kalender = (GregorianCalendar) Hilfsmethoden
				.tErstelleNeuenKalender(tAusgangsdatum);
		// Monday as first weekday matches the grid's column order; non-lenient means a field value
		// that is out of range throws when read instead of rolling into the next month.
		kalender.setFirstDayOfWeek(Calendar.MONDAY);
		kalender.setLenient(false);
		vKalenderblaetterErneuern();
	}

	/**
	 * setzt Daten neu
	 */
	private void vKalenderblaetterErneuern() {
		// Label shows the German short month name followed by the year.
		String stMonat = kalender.getDisplayName(Calendar.MONTH, Calendar.SHORT,
				Locale.GERMANY)
				+ " "
				+ kalender.get(Calendar.YEAR);
		tLabelMonat.setText(stMonat);
		Calendar tHeuteZeit = Hilfsmethoden.tErstelleNeuenKalender(new Date());

		// ueber jede Woche einstellen, die im Kalender gezeigt wird
		// Monat soll schon am Montag beg. und Monat soll am Sonntag enden
		Calendar tLaufZeit = Hilfsmethoden.tErstelleNeuenKalender(kalender
				.getTime());

		int zeile = 1;
		int spalte = 0;

		// Starten in der Woche vor dem Anfang des Monats: dann nimm die
		// letzte Woche dieses Monats (und nicht die immer 1te Woche)
		tLaufZeit.add(Calendar.MONTH, -1);
		int iWochenzahl = tLaufZeit.getActualMaximum(Calendar.WEEK_OF_MONTH);
		tLaufZeit.set(Calendar.WEEK_OF_MONTH, iWochenzahl);
		// Starte am Montag der letzten Woche
		tLaufZeit.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

		for (zeile = 1; zeile < 7; zeile++) {
			for (spalte = 0; spalte < 7; spalte++) {
				tLaufZeit.getTime();
				int test1 = tLaufZeit.get(Calendar.DAY_OF_MONTH);
				tKalenderArray[zeile][spalte].setTag(test1);
				// Alle Tage, die nicht im aktuellen Monat liegen auf aus
				// stellen
				if (tLaufZeit.get(Calendar.MONTH) != kalender
						.get(Calendar.MONTH))
					tKalenderArray[zeile][spalte].setAktiv(false);
				else {
					// Wenn vor Heuteaktuelles Datum, ebenfalls auf false
					// setzen.
					if (tLaufZeit.getTime().before(tHeuteZeit.getTime())) {
						tKalenderArray[zeile][spalte].setAktiv(false);
					}
					// Wenn nach Heute, auf true setzen
					else {
						tKalenderArray[zeile][spalte].setAktiv(true);
					}
				}
				// One day per cell, so the six rows cover 42 consecutive days.
				tLaufZeit.add(Calendar.DATE, 1);
			}
		}
	}

	public void vTagSelektiert(int iTag) {
		// Sets the day within the shown month; after vKalenderErneuern the calendar is
		// non-lenient, so a day outside that month fails when the date is read.
		kalender.set(Calendar.DATE, iTag);
		if (tTabelle != null) {
			// The edit position is read before cancelling, because cancelling ends editing and the
			// table then reports -1 for both; cancelling also keeps the editor from writing its
			// own text over the new value.
			int iRow = tTabelle.getEditingRow();
			int iColumn = tTabelle.getEditingColumn();
			if (tTabelle.getCellEditor() != null && tTabelle.isEditing())
				tTabelle.getCellEditor().cancelCellEditing();
			tTabelle
					.setValueAt(Hilfsmethoden.stLeseDatumKurzAus(kalender),
							iRow, iColumn);
			// A model-wide change event makes the table redraw with the new value.
			tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
			this.setVisible(false);
		} else if (tTextfeld != null) {

			// Resets the background to white, writes the date and moves focus to the next
			// component.
			tTextfeld.setBackground(Color.WHITE);
			tTextfeld.setText(Hilfsmethoden.stLeseDatumKurzAus(kalender));
			tTextfeld.transferFocus();
			this.setVisible(false);
		}
	}
	

}
