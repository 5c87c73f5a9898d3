/*
 * Print choice popup with two buttons: one calls StartGui.vDruckenEssen and the other
 * StartGui.vDruckenEinkauf, and each hides the popup afterwards. Hovering over a button records it
 * in tButtonSelektiert, so vKlickeButton can trigger the last hovered button. Every call to
 * setVisible clears that record.
 */
package EP.GUI.VORAUSWAHL;

import EP.DB.Daten;
import EP.GUI.StartGui;
import EP.Main;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

public class DruckenAuswahl extends AuswahlGUI {
		/**
		 * Shadows the inherited tFenster; the listeners below use it to hide this window.
		 */
		DruckenAuswahl tFenster = this;
		JButton tButtonDruckenEinkauf = new JButton(Main.gettSprache().stDruckenEinkauf);
		JButton tButtonDruckenEssen;
		JButton tButtonSelektiert;
		
		
		public DruckenAuswahl(Daten tDB) {
			super(tDB);
			
			tButtonDruckenEinkauf.setMargin(new Insets(0, 0, 0, 0));
			tButtonDruckenEinkauf.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					StartGui.getStartGui().vDruckenEinkauf();
					tFenster.setVisible(false);
				}
			});
			tButtonDruckenEinkauf.addMouseListener(new MouseListener() {
				
				@Override
				public void mouseReleased(MouseEvent e) {
				}
				
				@Override
				public void mousePressed(MouseEvent e) {
					
				}
				
				@Override
				public void mouseExited(MouseEvent e) {
					
				}
				
				@Override
				public void mouseEntered(MouseEvent e) {
					// Only entering a button sets the selection; leaving it does not clear it.
					tButtonSelektiert = tButtonDruckenEinkauf;
					
				}
				
				@Override
				public void mouseClicked(MouseEvent e) {
					
				}
			});
			
			tButtonDruckenEssen = new JButton(Main.gettSprache().stDruckenEssen);
			tButtonDruckenEssen.setMargin(new Insets(0, 0, 0, 0));
			tButtonDruckenEssen.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					StartGui.getStartGui().vDruckenEssen();
					tFenster.setVisible(false);
				}
			});
			tButtonDruckenEssen.addMouseListener(new MouseListener() {
				
				@Override
				public void mouseReleased(MouseEvent e) {
				}
				
				@Override
				public void mousePressed(MouseEvent e) {
					
				}
				
				@Override
				public void mouseExited(MouseEvent e) {
					
				}
				
				@Override
				public void mouseEntered(MouseEvent e) {
					tButtonSelektiert = tButtonDruckenEssen;
					
				}
				
				@Override
				public void mouseClicked(MouseEvent e) {
					
				}
			});
			
			
			
			this.tHauptPanel.add(tButtonDruckenEssen, BorderLayout.NORTH);
			this.tHauptPanel.add(tButtonDruckenEinkauf, BorderLayout.CENTER);
			// The 90 by 45 pixel minimum keeps both buttons, in NORTH and CENTER, visible.
			this.setMinimumSize(new Dimension(90, 45));
		}
		
		public void vKlickeButton(){
			// Does nothing until a button has been hovered since the window was last shown or
			// hidden.
			if (tButtonSelektiert != null){
				tButtonSelektiert.doClick();
			}
		}
		
		@Override
		public void setVisible(boolean b) {
			super.setVisible(b);
			// Cleared on each show or hide, including the hide after a print click, so a hover
			// from an earlier display cannot trigger a print.
			this.tButtonSelektiert = null;
		}
}
