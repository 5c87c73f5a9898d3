package EP.GUI.LISTENER;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Setzt ein rot markiertes Eingabefeld beim Tippen wieder auf weiß, damit die nächste
 * Fehleingabe erneut gemeldet wird.
 */
public class FehlerKeyListener extends KeyAdapter {

	@Override
	public void keyTyped (KeyEvent e) {
		e.getComponent().setBackground(Color.WHITE);
	}

}
