/*
 * A pick-list popup that shows strings in a JList and copies the clicked entry into either the
 * editing cell of a JTable or a JTextField, then hides itself. The constructor used decides the
 * target, vListeErneuern loads the entries and sizes the popup, and mouseClicked does the
 * transfer.
 */
package EP.GUI.VORAUSWAHL;

import EP.DB.Daten;
import EP.Main;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;

public class TextFieldAuswahl extends AuswahlGUI implements MouseListener{
	private JTextField tTextfeld;
	private JTable tTabelle;
	private JList jList=null;
	
	public TextFieldAuswahl(JTextField tField, Daten tDB){
		super(tDB);
		tTextfeld=tField;
		scroll.getViewport().setView(tGetListe());
		vSetzeAusblendButton();
	}
	
    public TextFieldAuswahl(JTable tTab, Daten tDB){
    	super(tDB);
		tTabelle=tTab;
		scroll.getViewport().setView(tGetListe());
		vSetzeAusblendButton();
	}

	/**
	 * Creates the list on first call and registers this object as its mouse listener, so
	 * vListeErneuern and mouseClicked work on that same instance.
	 */
	public JList tGetListe(){
		if(jList==null){
			jList=new JList();
			jList.setVisibleRowCount(10);
			jList.addMouseListener(this);
		}

		return jList;
    }

    /**
     * An empty list gets the no-entries text added to the caller's own list, so the popup shows
     * one unpickable line.
     */
    public void vListeErneuern(List<String> tNeueListe){
        	if(tNeueListe.isEmpty()){
        		tNeueListe.add(Main.gettSprache().stKeineEinträge);
        	}
        	jList.setListData(new Vector(tNeueListe));
        	if(jList.getModel().getSize()>0)
        		jList.setSelectedIndex(0);
        	
     		//Mindestbreite aus dem längsten Eintrag berechnen
     		int iBreite=0;
     		for(int i=0; i<tNeueListe.size(); i++)
     			if(tNeueListe.get(i).length()>iBreite) iBreite=tNeueListe.get(i).length();
        
     		// About 10 pixels per character, and never narrower than the hide text: a longest
     		// entry of 12 characters gives 120, which beats an 8-character hide text at 80.
     		iBreite=iBreite*10;
     		if(iBreite<Main.gettSprache().stAusblenden.length()*10) iBreite=Main.gettSprache().stAusblenden.length()*10;
     		
    		setMinimumSize(new Dimension(iBreite,80));
    }

	public void mouseClicked(MouseEvent me) {
		// Clicks do nothing while the no-entries placeholder is selected.
		if(!((String)jList.getSelectedValue()).equalsIgnoreCase(Main.gettSprache().stKeineEinträge)){
			if (me.getButton() == MouseEvent.BUTTON1){
				jList.setSelectedIndex(jList.locationToIndex(me.getPoint()));
				
				if(tTabelle!=null){
					// Row and column are read before cancelling, because cancelCellEditing removes
					// the editor and resets both to -1.
					int iRow=tTabelle.getEditingRow();
					int iColumn=tTabelle.getEditingColumn();
					
					if(tTabelle.getCellEditor()!=null && tTabelle.isEditing())
						tTabelle.getCellEditor().cancelCellEditing();
					
					tTabelle.setValueAt(jList.getSelectedValue(), iRow, iColumn);
					tTabelle.tableChanged(new TableModelEvent(tTabelle.getModel()));
					setVisible(false);
				}else
					if(me.getClickCount()==2 && tTextfeld!=null){
						tTextfeld.setText(jList.getSelectedValue().toString());
						tTextfeld.transferFocus();
						setVisible(false);
					}
			}
		}
	}

	public void mousePressed(MouseEvent e) {}

	public void mouseReleased(MouseEvent e) {}

	public void mouseEntered(MouseEvent e) {}

	public void mouseExited(MouseEvent e) {}

}
