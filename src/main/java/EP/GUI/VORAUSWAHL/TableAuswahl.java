/*
 * Popup for editing the Essenstyp list of one Regel inside a cell of an outer table. It shows a
 * Tabelle_RegelEssenstypen model in a JTable with plus and minus buttons from Hilfsmethoden.
 * Typing in the editor of column 0 opens a TextFieldAuswahl suggestion window filled from the
 * database's Essenstyp list. vTabelleErneuern loads a Regel and sizes the popup. When the popup
 * hides after changes, the running edit in the outer table is committed.
 */
package EP.GUI.VORAUSWAHL;

import EP.DATEN.Essenstyp;
import EP.DATEN.Regel;
import EP.DB.Daten;
import EP.GUI.Tabelle_RegelEssenstypen;
import EP.UTIL.Hilfsmethoden;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class TableAuswahl extends AuswahlGUI {
	private JTable tTabelle;
	Tabelle_RegelEssenstypen tTabelle_Essenstypen;
	JTable tEssenstypTabelle;
	TextFieldAuswahl tSuchfensterEssenstyp;
	private JPanel tTabellePanelEssenstypen;
	/**
	 * Editor field for column 0; the plus button also passes it to vNeuerEssenstypErstellen.
	 */
	JTextField field = new JTextField();
	// merkt, ob die Essenstypen seit dem letzten Erneuern bearbeitet wurden
	private boolean boIstVeraendert = false;

	public TableAuswahl(JTable tTab, Daten tDB) {
		super(tDB);
		tTabelle = tTab;
		scroll.getViewport().setView(tGetTabelle());
	}

	private JPanel tGetTabelle() {
		tTabellePanelEssenstypen = new JPanel(new BorderLayout());

		// Essenstyptabelle
		tTabelle_Essenstypen = new Tabelle_RegelEssenstypen(tDatenbank);
		tEssenstypTabelle = new JTable(tTabelle_Essenstypen);
		tTabelle_Essenstypen.setTable(tEssenstypTabelle);

		JScrollPane tScrollEssentypenBearbeiten = new JScrollPane();
		tScrollEssentypenBearbeiten.getViewport().setView(tEssenstypTabelle);
		// Height is taken from the minus button; a width of 0 leaves the width to the
		// BorderLayout.
		tScrollEssentypenBearbeiten.setPreferredSize(new Dimension(0,
				Hilfsmethoden.tMinus.getHeight()));

		tSuchfensterEssenstyp = new TextFieldAuswahl(tEssenstypTabelle,
				tDatenbank);
		// Created hidden; it is shown only once the editor field's caret moves.
		tSuchfensterEssenstyp.setVisible(false);
		field.addCaretListener(new CaretListener() {
			@Override
			public void caretUpdate(CaretEvent e) {
				// Any caret move, even without typing, counts as a change and reloads the
				// suggestion list from the database.
				boIstVeraendert = true;
				((JTextField) e.getSource()).getText();
				tSuchfensterEssenstyp.vListeErneuern(tDatenbank
						.tHoleEssenstypliste());
				tSuchfensterEssenstyp.setVisible(true);
				tSuchfensterEssenstyp
						.vSetzePosition((JTextField) e.getSource());
			}
		});

		tEssenstypTabelle.getColumnModel().getColumn(0)
				.setCellEditor(new DefaultCellEditor(field));

		tTabellePanelEssenstypen.add(Hilfsmethoden.getPlusMinus(),
				BorderLayout.WEST);
		tTabellePanelEssenstypen.add(tScrollEssentypenBearbeiten,
				BorderLayout.CENTER);

		// Buttons Plus Minus
		Hilfsmethoden.tPlus.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				tTabelle_Essenstypen.vNeuerEssenstypErstellen(field);
				boIstVeraendert = true;
			}
		});
		Hilfsmethoden.tMinus.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				tTabelle_Essenstypen.vEssenstypEntfernen();
				boIstVeraendert = true;
			}
		});

		return tTabellePanelEssenstypen;
	}

	public void vTabelleErneuern(Regel tSelektierteRegel) {
		tTabelle_Essenstypen.setRegel(tSelektierteRegel);
		tTabelle_Essenstypen.vTabelleAktualisieren();
		int iBreite = 0;
		// Width is 12 pixels per character of the longest Essenstyp name, so a 10-letter name
		// gives 120 pixels. With no types, or only empty names, the width falls back to 150; the
		// height is fixed at 100.
		for (int i = 0; i < tSelektierteRegel.gettEssenstypen().size(); i++) {
			if (tSelektierteRegel.gettEssenstypen().get(i).getStName().length() > iBreite)
				iBreite = tSelektierteRegel.gettEssenstypen().get(i).getStName()
						.length();
		}
		iBreite = iBreite * 12;
		if (iBreite == 0)
			iBreite = 150;

		this.setMinimumSize(new Dimension(iBreite, 100));
		this.setPreferredSize(new Dimension(iBreite, 100));
		this.setMaximumSize(new Dimension(iBreite, 100));
		this.setSize(iBreite, 100);

		// Freshly loaded data counts as unchanged, so hiding now does not commit the outer edit.
		boIstVeraendert = false;
	}

	@Override
	public void windowLostFocus(WindowEvent e) {
		// While the suggestion window is visible, losing focus keeps this popup open and brings
		// the suggestion window to the front.
		if (tSuchfensterEssenstyp != null) {
			if (!tSuchfensterEssenstyp.isVisible())
				this.setVisible(false);
			else
				tSuchfensterEssenstyp.toFront();
		} else
			this.setVisible(false);
	}

	@Override
	public void setVisible(boolean b) {
		// On hide, a running edit in the outer table is committed only if the Essenstypen were
		// changed; otherwise that edit stays open.
		if (!b) {
			if (tTabelle.isEditing()) {
				if (boIstVeraendert)
					tTabelle.getCellEditor().stopCellEditing();
			}
		}
		super.setVisible(b);
	}
}
