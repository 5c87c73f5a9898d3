package EP.GUI.LISTENER;

import EP.GUI.VORAUSWAHL.AuswahlGUI;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Tabellenzelle wird auch bearbeitet, ohne dass sie den Fokus hat. Dies soll jedoch beendet werden, wenn ein andere Komponente/
 * Fenster aufgerufen werden soll.
 */
public class TabellenFocusListener implements FocusListener {

	JTextField tFeld;

	AuswahlGUI tAuswahlfenster;

	JTable tTabelle;

	public TabellenFocusListener (JTextField tTextFeld, AuswahlGUI tFenster,
		JTable tTab) {
		tFeld = tTextFeld;
		tAuswahlfenster = tFenster;
		tTabelle = tTab;
	}

	@Override
	public void focusGained (FocusEvent e) {
	}

	@Override
	public void focusLost (FocusEvent e) {
		/*
		 * Bei sortierter Tabelle kurz warten, bevor der Wert aus dem Textfeld uebernommen wird.
		 */
		if (tTabelle.getRowSorter() != null) {
			// This sleep runs on the thread delivering the focus event, so the GUI does not
			// respond for that second.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e1) {

				e1.printStackTrace();
			}
		}
		// Writes only when the field is non-empty, the selection window is absent or hidden, and
		// the table is still editing.
		if (!tFeld.getText().equalsIgnoreCase("")
			&& ((tAuswahlfenster != null && tAuswahlfenster.isVisible() == false) || tAuswahlfenster == null)
			&& tTabelle.isEditing()) {

			if (tTabelle.getRowSorter() != null) {
				// With a sorter, the view row must be mapped to the model row. Columns are always
				// mapped because they may be reordered.
				tTabelle.getModel().setValueAt(tFeld.getText(),
					tTabelle.getRowSorter().convertRowIndexToModel(tTabelle.getEditingRow()), tTabelle.convertColumnIndexToModel(tTabelle.getEditingColumn()));
			} else {
				tTabelle.getModel().setValueAt(tFeld.getText(), tTabelle.getEditingRow(), tTabelle.convertColumnIndexToModel(tTabelle.getEditingColumn()));
			}
		}
	}

}
