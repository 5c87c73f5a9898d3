/*
 * Builds a panel asking for an e-mail address and a serial number split across four four-character
 * fields, and shows it in a repeating OK/Cancel dialog that passes a valid entry to the Daten
 * store. Caret listeners move overflow typed or pasted into one block on to the next and
 * upper-case the four characters kept. boOK checks the e-mail and the blocks and writes messages
 * into red labels, and boSeriennummerEingeben loops until the key is accepted or the user cancels.
 * The parent frame is disabled while the panel exists and re-enabled by vSchliessen.
 */
package EP.GUI.SEC;

import EP.DB.Daten;
import EP.Main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;

@SuppressWarnings("serial")
public class KeyEingabe extends JPanel {
    private JLabel tEmail;
    private JLabel tKey;
    private JLabel tFehler;
    private JLabel tFehlerEmail;
    private JTextField tEmailEingabe;
    private JTextField tBlock1;
    private JTextField tBlock2;
    private JTextField tBlock3;
    private JTextField tBlock4;
    private JPanel tFld;
    private JPanel tKeyEingabe;
    private GridBagConstraints gbc;
    /**
     * Disabled by the constructor and re-enabled by vSchliessen; when null, neither happens.
     */
    private JFrame tStart;
    
    public KeyEingabe(JFrame parent){
        tStart = parent;
        if (tStart != null)
            tStart.setEnabled(false);
        setSize(400, 200);
        vOberflaecheInitialisieren();
        vFensteraufbau(); 
    }

    private void vOberflaecheInitialisieren(){
        tFld = new JPanel(new GridBagLayout());
        tFehlerEmail = new JLabel();
        tEmail = new JLabel(Main.gettSprache().stEMail + ": ");
        tEmailEingabe = new JTextField();
        
        tFehler = new JLabel();
        tKey = new JLabel(Main.gettSprache().stSeriennummer + ": ");
        tKeyEingabe = new JPanel(new GridBagLayout());
        
        tBlock1 = new JTextField(4);
        tBlock1.addCaretListener(new CaretListener(){
			public void caretUpdate(CaretEvent e) {	
				// Fires once the caret passes index 4, i.e. after a fifth character is typed or
				// pasted; text from index 4 on goes to tBlock2, and the first four characters are
				// written back upper-cased.
				if (e.getDot() > 4){
					String bst;
					try {
						bst = tBlock1.getText (4, tBlock1.getText().length()-4);
						String txt = tBlock1.getText (0, 4);						
						// The upper-cased text is written later through invokeLater rather than
						// inside this caret notification.
						SwingUtilities.invokeLater(new BlockUpdate(tBlock1, txt.toLowerCase().toUpperCase()));
						tBlock2.setText (bst);
					} catch (BadLocationException e1) {
						e1.printStackTrace();						
					}
					tBlock2.grabFocus();
				}
			}
        });
        tBlock2 = new JTextField(4);
        tBlock2.addCaretListener(new CaretListener(){
			public void caretUpdate(CaretEvent e) {
				if (e.getDot() > 4){
					try {
						// A leading "-" is skipped: characters 1-4 stay and everything from index
						// 5 moves on. Pasting "ABCD-EF12-3456-7890" into tBlock1 leaves "ABCD"
						// there, gives tBlock2 "-EF12-3456-7890", which keeps "EF12" and passes
						// "-3456-7890" to tBlock3.
						if(tBlock2.getText(0,1).equals("-")){
							String bst = tBlock2.getText (5, tBlock2.getText().length()-5);
							String txt = tBlock2.getText (1, 4);						
							SwingUtilities.invokeLater(new BlockUpdate(tBlock2, txt.toLowerCase().toUpperCase()));
							tBlock3.setText (bst);
						}else{
							String bst = tBlock2.getText (4, tBlock2.getText().length()-4);
							String txt = tBlock2.getText (0, 4);						
							SwingUtilities.invokeLater(new BlockUpdate(tBlock2, txt.toLowerCase().toUpperCase()));
							tBlock3.setText (bst);
						}						
					} catch (BadLocationException e1) {
						e1.printStackTrace();						
					}
					tBlock3.grabFocus();
				}
			}
        });
        tBlock3 = new JTextField(4);
        tBlock3.addCaretListener(new CaretListener(){
			public void caretUpdate(CaretEvent e) {
				if (e.getDot() > 4){
					try {
						// Same dash handling as tBlock2, with the remainder going to tBlock4.
						if(tBlock3.getText(0,1).equals("-")){
							String bst = tBlock3.getText (5, tBlock3.getText().length()-5);
							String txt = tBlock3.getText (1, 4);						
							SwingUtilities.invokeLater(new BlockUpdate(tBlock3, txt.toLowerCase().toUpperCase()));
							tBlock4.setText (bst);
						}else{
							String bst = tBlock3.getText (4, tBlock3.getText().length()-4);
							String txt = tBlock3.getText (0, 4);						
							SwingUtilities.invokeLater(new BlockUpdate(tBlock3, txt.toLowerCase().toUpperCase()));
							tBlock4.setText (bst);
						}						
					} catch (BadLocationException e1) {
						e1.printStackTrace();						
					}
					tBlock4.grabFocus();					
				}
			}
        });
        tBlock4 = new JTextField(4);
        tBlock4.addCaretListener(new CaretListener(){
			public void caretUpdate(CaretEvent e) {	
				// The last block has no successor, so only four characters (after an optional
				// leading dash) are kept and the rest is dropped.
				if (e.getDot() > 4){
					try {
						if(tBlock4.getText(0,1).equals("-")){
							tBlock4.getText (5, tBlock4.getText().length()-5);
							String txt = tBlock4.getText (1, 4);						
							SwingUtilities.invokeLater(new BlockUpdate(tBlock4, txt.toLowerCase().toUpperCase()));
						}else{
							tBlock4.getText (4, tBlock4.getText().length()-4);
							String txt = tBlock4.getText (0, 4);						
							SwingUtilities.invokeLater(new BlockUpdate(tBlock4, txt.toLowerCase().toUpperCase()));
						}						
					} catch (BadLocationException e1) {
						e1.printStackTrace();
					}					
				}
			}
        });
        
        // One row of four blocks separated by fixed "-" labels; only the text fields take extra
        // width (weightx 1).
        GridBagConstraints tKeygbc = new GridBagConstraints();
        tKeygbc.gridx = GridBagConstraints.RELATIVE;
        tKeygbc.gridy = GridBagConstraints.RELATIVE;
        tKeygbc.fill = GridBagConstraints.BOTH;
        tKeygbc.insets = new Insets(0, 5, 0, 5);
        tKeygbc.weightx = 1;
        tKeyEingabe.add(tBlock1, tKeygbc);
        tKeygbc.weightx = 0;
        tKeyEingabe.add(new JLabel("-"), tKeygbc);
        tKeygbc.weightx = 1;
        tKeyEingabe.add(tBlock2, tKeygbc);
        tKeygbc.weightx = 0;
        tKeyEingabe.add(new JLabel("-"), tKeygbc);
        tKeygbc.weightx = 1;
        tKeyEingabe.add(tBlock3, tKeygbc);
        tKeygbc.weightx = 0;
        tKeyEingabe.add(new JLabel("-"), tKeygbc);
        tKeygbc.weightx = 1;
        tKeyEingabe.add(tBlock4, tKeygbc);
        
        gbc = new GridBagConstraints();
    }

    private void vFensteraufbau(){

        // gridwidth alternates RELATIVE and REMAINDER so each row holds a label and a field; the
        // blank labels put each error label in the second column above its input. Row order:
        // e-mail error, e-mail, key error, key.
        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = 1;
        gbc.insets = new Insets(5, 5, 5, 5);
        
        tFld.add(new JLabel(), gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        tFld.add(tFehlerEmail, gbc);
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        tFld.add(tEmail, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1;
        tFld.add(tEmailEingabe, gbc);
        gbc.weightx = 0;
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        tFld.add(new JLabel(), gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        tFld.add(tFehler, gbc);
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        tFld.add(tKey, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        tFld.add(tKeyEingabe, gbc);
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        
        this.add(tFld, BorderLayout.CENTER);       
    }

    public String getEmail(){
        return tEmailEingabe.getText().trim();
    }

    public String getSerial(){
    	// Joins the blocks without separators, e.g. "ABCD", "EF12", "3456", "7890" gives
    	// "ABCDEF1234567890".
    	String stReturn = tBlock1.getText() + tBlock2.getText() + tBlock3.getText() + tBlock4.getText();
    	
        return stReturn;
    }

    public void vSchliessen(){
        if (tStart != null){
            tStart.setEnabled (true);
            tStart.toFront();
        }
    }
    
    /**
     * Returns true only if every character is a hex digit: codes 65-70 are 'A'-'F', 97-102 'a'-'f'
     * and 48-57 '0'-'9'. An empty string yields true, so boOK checks blanks separately; "12G4"
     * yields false at 'G'.
     */
    public boolean boZeichenPruefen(String stBlock) {
    	char[] chBuchstabe = stBlock.toCharArray();
    	boolean tReturn = true;
    	boolean boFalsch = true;
    	
    	for (int i=0; i<chBuchstabe.length; i++) {
    		if (((int)chBuchstabe[i]) > 64 && ((int)chBuchstabe[i]) < 71){
    			boFalsch = false;
    		}else if(((int)chBuchstabe[i]) > 96 && ((int)chBuchstabe[i]) < 103){
    			boFalsch = false;    			
    		}else if(((int)chBuchstabe[i]) > 47 && ((int)chBuchstabe[i]) < 58){
    			boFalsch = false;    			
    		}else{
    			boFalsch = true;
    			if (boFalsch)
    				tReturn = false;
    		}    		
    	}
    	
    	return tReturn;
    }

    public void vAbbrechen() {
        vSchliessen();
    }
    
    /**
     * boFehler starts true and any failing check sets it false, so true means no error was found.
     * Each block must contain only hex digits, hold at most four characters and not be blank;
     * shorter blocks such as "AB" pass. A blank e-mail skips the block checks entirely.
     */
    public boolean boOK(){
        boolean boReturn = false;
        boolean boFehler = true;
        if (tEmailEingabe.getText().trim().equals("")){
            setFehlerText (tFehlerEmail, Main.gettFehler().stEmailEingabeFehler);
            setFehlerText (tFehler, "");
        } else{
            setFehlerText (tFehlerEmail, "");

            // Blocks are upper-cased in place before checking, so getSerial afterwards returns the
            // upper-case form.
            tBlock1.setText(tBlock1.getText().toLowerCase().toUpperCase());
            tBlock2.setText(tBlock2.getText().toLowerCase().toUpperCase());
            tBlock3.setText(tBlock3.getText().toLowerCase().toUpperCase());
            tBlock4.setText(tBlock4.getText().toLowerCase().toUpperCase());
            
            if(!boZeichenPruefen(tBlock1.getText())){
            	boFehler = false;
            }
            if(!boZeichenPruefen(tBlock2.getText())){
            	boFehler = false;
            }
            if(!boZeichenPruefen(tBlock3.getText())){
            	boFehler = false;
            }
            if(!boZeichenPruefen(tBlock4.getText())){
            	boFehler = false;
            }
            
            if(tBlock1.getText().length() > 4){
            	boFehler = false;
            }        	
            if(tBlock2.getText().length() > 4){
            	boFehler = false;
            }        	
            if(tBlock3.getText().length() > 4){
            	boFehler = false;
            }        	
            if(tBlock4.getText().length() > 4){
            	boFehler = false;
            }
            
            if (tBlock1.getText().trim().equals("")){
            	boFehler = false;
            }
            if (tBlock2.getText().trim().equals("")){
            	boFehler = false;
            }
            if (tBlock3.getText().trim().equals("")){
            	boFehler = false;
            }
            if (tBlock4.getText().trim().equals("")){
            	boFehler = false;
            }
            
            if (!boFehler){
            	boReturn = false;
            	setFehlerText (tFehler, Main.gettFehler().stKeyEingabeFehler);
            }else{
            	boReturn = true;
            	setFehlerText (tFehler, "");
            }
        }
        // Runs whether or not the checks passed, so the parent frame is re-enabled even when the
        // dialog is shown again for another try.
        vSchliessen();
        return boReturn;
    }

    public void setFehlerText(JLabel tAnzeige, String stFehler){
        tAnzeige.setForeground(Color.RED);
        tAnzeige.setText(stFehler);
    }

    /**
     * Shows the panel in a modal option dialog and repeats until tDB accepts and stores the key
     * (returns true) or the user cancels or closes the dialog (returns false). A failed local
     * check or a rejected key leaves the red message in place, and because the same panel is
     * reused, the entered text is kept for the next showing.
     */
    public static boolean boSeriennummerEingeben(Daten tDB, JFrame tStart){

    	boolean boReturn = false;
        KeyEingabe tSerial = new KeyEingabe(tStart);
        JOptionPane tKey = new JOptionPane(tSerial, JOptionPane.PLAIN_MESSAGE,JOptionPane.OK_CANCEL_OPTION);
        boolean boFertig = false;
        while (!boFertig) {
            tKey.createDialog(null, Main.gettSprache().stTitelStart).setVisible(true);
            Object tValue = tKey.getValue();
            // getValue is null when the dialog is closed without a button; only an Integer equal
            // to OK_OPTION continues, and anything else ends the loop.
            if (tValue != null && tValue.equals(JOptionPane.OK_OPTION)) {
                if (tSerial.boOK() && tSerial.getEmail() != null && !tSerial.getEmail().isEmpty()) {
                    // The key is derived from the serial twice, once for the check and once for
                    // storing.
                    if (tDB.boIstGueltigerKey(tDB.tKeyAuslesen(tSerial.getSerial()), tSerial.getEmail())) {                               
                        tDB.vSpeichereKey(tDB.tKeyAuslesen(tSerial.getSerial()), tSerial.getEmail());
                        boFertig = true;
                        boReturn = true;
                    } else
                        tSerial.setFehlerText(tSerial.gettFehler(), Main.gettFehler().stKeyEingabeFehler);
                }
            } else {
                boFertig = true;
                tSerial.vAbbrechen();
            }
        }
        return boReturn;
    }
        

    /**
     * Deferred setter the caret listeners use to replace a block's text after the current event
     * has been handled.
     */
    class BlockUpdate implements Runnable{
    	
        String stText;
        JTextField tTextField;

        BlockUpdate(JTextField tTF, String stTxt){
            stText = stTxt;
            tTextField = tTF;
        }
        
        public void run(){
            tTextField.setText(stText);
        }
    }
    
	public JLabel gettFehler(){
		return tFehler;
	}    
}
