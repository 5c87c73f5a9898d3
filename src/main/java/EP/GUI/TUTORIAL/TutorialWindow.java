/*
 * Shows a borderless, always-on-top window with one centered text label; vSetzePosition later
 * resizes it to a scroll pane's viewport and centers it there.
 */
package EP.GUI.TUTORIAL;

import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JWindow;

public class TutorialWindow extends JWindow {

	public TutorialWindow(String stText, JScrollPane tScrollPane) {
		JLabel tText = new JLabel(stText);
        this.setLayout(new GridBagLayout());
		this.add(tText);
		this.setAlwaysOnTop(true);
		this.setVisible(true);
	}

	public void vSetzePosition(JScrollPane tScrollPane) {
	    this.setSize(tScrollPane.getViewport().getSize());
        this.setLocationRelativeTo(tScrollPane.getViewport());
	}
}
