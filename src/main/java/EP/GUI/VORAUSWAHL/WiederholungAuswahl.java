/*
 * A popup editor for the repeat settings of a Regel in a JTable cell: a spinner for the rate, a
 * combo box for days, weeks, months or years, and a CardLayout panel whose card follows the combo,
 * with weekday checkboxes on the weekly card. vComboErneuern binds the rule and loads it into the
 * controls, and it must run before the user touches anything, since every listener writes straight
 * into tRegel. Each edit sets boIstVeraendert, and hiding the popup commits the cell edit only
 * when that flag is set.
 */
package EP.GUI.VORAUSWAHL;

import EP.DATEN.Regel;
import EP.DATEN.Regelwiederholung;
import EP.DB.Daten;
import EP.Main;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class WiederholungAuswahl extends AuswahlGUI{
	/**
	 * Rule being edited; set by vComboErneuern and written by every listener.
	 */
	Regel tRegel;
    private JTable tTabelle;
	private JLabel tRegelWiederholen;
	private JSpinner tTageSpinner;
	private String[] stComboItems;
	private JComboBox tRegelAnwendenCombo;
	private CardLayout tCardLayout;
	private JPanel tAnzeige;
	private JCheckBox tMo, tDi, tMi, tDo, tFr, tSa, tSo;
	private JPanel tAnzeigeTaeglich, tAnzeigeWoechentlich, tAnzeigeMonatlich, tAnzeigeJaehrlich;
	/**
	 * True once a control has changed since the last vComboErneuern; setVisible uses it to decide
	 * whether to commit the cell edit.
	 */
	private boolean boIstVeraendert=false;
	
	public WiederholungAuswahl(JTable tTab, Daten tDB){
		super(tDB);
		tTabelle=tTab;
		
		setSize(new Dimension(250,100));
		scroll.getViewport().setView(tGetCombo());
	}
	
	private Component tGetCombo(){
		JPanel tComboAnzeige=new JPanel(new GridBagLayout());
		
		GridBagConstraints gbc=new GridBagConstraints();
		
		
		tRegelWiederholen=new JLabel(Main.gettSprache().stWiederholenAlle);
		// Rate from 0 to 999 in steps of 1, starting at 0.
		tTageSpinner=new JSpinner(new SpinnerNumberModel(0,0,999,1));
		
		tTageSpinner.addChangeListener(new ChangeListener(){

			public void stateChanged(ChangeEvent e) {
				tRegel.setiWiederholRate(Integer.parseInt(tTageSpinner.getValue().toString()));
				boIstVeraendert=true;
			}
			
		});
		
		
		// The same strings are combo items and card names in tAnzeige, so a selected item names
		// its card directly.
		stComboItems=new String[]{
				Main.gettSprache().stTage,
				Main.gettSprache().stWochen,
				Main.gettSprache().stMonate,
				Main.gettSprache().stJahre
		};
		
		tRegelAnwendenCombo=new JComboBox(stComboItems);
		
		tCardLayout=new CardLayout();
		tAnzeige=new JPanel(tCardLayout);
		
		
		tMo=new JCheckBox(Main.gettSprache().stMontag);
		tDi=new JCheckBox(Main.gettSprache().stDienstag);
		tMi=new JCheckBox(Main.gettSprache().stMittwoch);
		tDo=new JCheckBox(Main.gettSprache().stDonnerstag);
		tFr=new JCheckBox(Main.gettSprache().stFreitag);
		tSa=new JCheckBox(Main.gettSprache().stSamstag);
		tSo=new JCheckBox(Main.gettSprache().stSonntag);
		
		// Each weekday checkbox writes its state into the rule's weekly settings; the setSelected
		// calls in vComboErneuern fire these too.
		tMo.addItemListener(new ItemListener(){

			public void itemStateChanged(ItemEvent e) {
				tRegel.gettWoechentlich().setBoMontag(tMo.isSelected());
				boIstVeraendert=true;
			}
			
		});
		
		tDi.addItemListener(new ItemListener(){

			public void itemStateChanged(ItemEvent e) {
				tRegel.gettWoechentlich().setBoDienstag(tDi.isSelected());
				boIstVeraendert=true;
			}
			
		});
		
		tMi.addItemListener(new ItemListener(){

			public void itemStateChanged(ItemEvent e) {
				tRegel.gettWoechentlich().setBoMittwoch(tMi.isSelected());
				boIstVeraendert=true;
			}
			
		});
		
		tDo.addItemListener(new ItemListener(){

			public void itemStateChanged(ItemEvent e) {
				tRegel.gettWoechentlich().setBoDonnerstag(tDo.isSelected());
				boIstVeraendert=true;
			}
			
		});
		
		tFr.addItemListener(new ItemListener(){

			public void itemStateChanged(ItemEvent e) {
				tRegel.gettWoechentlich().setBoFreitag(tFr.isSelected());
				boIstVeraendert=true;
			}
			
		});
		
		tSa.addItemListener(new ItemListener(){

			public void itemStateChanged(ItemEvent e) {
				tRegel.gettWoechentlich().setBoSamstag(tSa.isSelected());
				boIstVeraendert=true;
			}
			
		});
		
		tSo.addItemListener(new ItemListener(){

			public void itemStateChanged(ItemEvent e) {
				tRegel.gettWoechentlich().setBoSonntag(tSo.isSelected());
				boIstVeraendert=true;
			}
			
		});
		
		
		// Label and spinner sit side by side, the combo closes the first row through REMAINDER,
		// and the card panel takes the next row.
		gbc.gridx=GridBagConstraints.RELATIVE;
		gbc.gridy=GridBagConstraints.RELATIVE;

		tComboAnzeige.add(tRegelWiederholen, gbc);
		tComboAnzeige.add(tTageSpinner, gbc);
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		tComboAnzeige.add(tRegelAnwendenCombo, gbc);
		tComboAnzeige.add(getAnzeigePanel(), gbc);
		
		return tComboAnzeige;
	}

	public void vComboErneuern(Regel tSelektierteRegel){
		// The rule is bound before the controls change, because setSelectedItem, setValue and
		// setSelected fire listeners that write into tRegel.
		tRegel=tSelektierteRegel;
		
		// Each repeat kind selects its combo item and card and loads the rate; only the weekly
		// case also copies the seven weekday flags into the checkboxes.
		switch(tSelektierteRegel.gettRegelwiederholung()){
		case TAEGLICH:
			tRegelAnwendenCombo.setSelectedItem(Main.gettSprache().stTage);
			tCardLayout.show(tAnzeige, Main.gettSprache().stTage);
			tTageSpinner.setValue(tSelektierteRegel.getiWiederholRate());
			break;
		case WOECHENTLICH:
			tRegelAnwendenCombo.setSelectedItem(Main.gettSprache().stWochen);
			tCardLayout.show(tAnzeige, Main.gettSprache().stWochen);
			tTageSpinner.setValue(tSelektierteRegel.getiWiederholRate());
			tMo.setSelected(tRegel.gettWoechentlich().isBoMontag());
			tDi.setSelected(tRegel.gettWoechentlich().isBoDienstag());
			tMi.setSelected(tRegel.gettWoechentlich().isBoMittwoch());
			tDo.setSelected(tRegel.gettWoechentlich().isBoDonnerstag());
			tFr.setSelected(tRegel.gettWoechentlich().isBoFreitag());
			tSa.setSelected(tRegel.gettWoechentlich().isBoSamstag());
			tSo.setSelected(tRegel.gettWoechentlich().isBoSonntag());
			break;
		case MONATLICH:
			tRegelAnwendenCombo.setSelectedItem(Main.gettSprache().stMonate);
			tCardLayout.show(tAnzeige, Main.gettSprache().stMonate);
			tTageSpinner.setValue(tSelektierteRegel.getiWiederholRate());
			break;
		case JAEHRLICH:
			tRegelAnwendenCombo.setSelectedItem(Main.gettSprache().stJahre);
			tCardLayout.show(tAnzeige, Main.gettSprache().stJahre);
			tTageSpinner.setValue(tSelektierteRegel.getiWiederholRate());
			break;
		}

		setMinimumSize(new Dimension(230,80));
		// Cleared last, because the updates above fired listeners that set the flag; only later
		// user edits count as changes.
		boIstVeraendert=false;
    }
	
	/**
	 * Fills the card panel, shows the daily card first and attaches the combo listener that keeps
	 * card and rule kind in step; it relies on tGetCombo having created the combo and tAnzeige
	 * already.
	 */
	private JPanel getAnzeigePanel(){
		
		tAnzeige.add(getTaeglich(), Main.gettSprache().stTage);
		tAnzeige.add(getWoechentlich(), Main.gettSprache().stWochen);
		tAnzeige.add(getMonatlich(), Main.gettSprache().stMonate);
		tAnzeige.add(getJaehrlich(), Main.gettSprache().stJahre);
		
		tCardLayout.show(tAnzeige, Main.gettSprache().stTage);
		
		tRegelAnwendenCombo.addItemListener(new ItemListener() {
			// A selection change delivers a DESELECTED event for the old item and then a SELECTED
			// event for the new one; both run this code, so the new item's card and rule kind are
			// applied last.
			public void itemStateChanged(ItemEvent ae) {
				boIstVeraendert=true;
				if (ae.getItem().toString().equals(Main.gettSprache().stTage)) {
					tCardLayout.show(tAnzeige, Main.gettSprache().stTage);
					tRegel.vSetzeTaeglich();
				}
				else if (ae.getItem().toString().equals(Main.gettSprache().stWochen)) {
					tCardLayout.show(tAnzeige, Main.gettSprache().stWochen);
					// The weekly setter gets the rule's current weekday flags, so switching to
					// weeks keeps the stored days, and the checkboxes are then synced to them.
					tRegel.vSetzeWoechentlich(tRegel.gettWoechentlich().isBoMontag(), 
							tRegel.gettWoechentlich().isBoDienstag(), 
							tRegel.gettWoechentlich().isBoMittwoch(), 
							tRegel.gettWoechentlich().isBoDonnerstag(), 
							tRegel.gettWoechentlich().isBoFreitag(), 
							tRegel.gettWoechentlich().isBoSamstag(), 
							tRegel.gettWoechentlich().isBoSonntag());
					tMo.setSelected(tRegel.gettWoechentlich().isBoMontag());
					tDi.setSelected(tRegel.gettWoechentlich().isBoDienstag());
					tMi.setSelected(tRegel.gettWoechentlich().isBoMittwoch());
					tDo.setSelected(tRegel.gettWoechentlich().isBoDonnerstag());
					tFr.setSelected(tRegel.gettWoechentlich().isBoFreitag());
					tSa.setSelected(tRegel.gettWoechentlich().isBoSamstag());
					tSo.setSelected(tRegel.gettWoechentlich().isBoSonntag());
				}
				else if (ae.getItem().toString().equals(Main.gettSprache().stMonate)) {
					tCardLayout.show(tAnzeige, Main.gettSprache().stMonate);
					tRegel.vSetzeMonatlich();
				}
				else if (ae.getItem().toString().equals(Main.gettSprache().stJahre)) {
					tCardLayout.show(tAnzeige, Main.gettSprache().stJahre);
					tRegel.vSetzeJaehrlich();
				}
			}
		});

		return tAnzeige;
	}

	private JPanel getTaeglich(){
		tAnzeigeTaeglich=new JPanel(new GridBagLayout());
		
		GridBagConstraints gbc=new GridBagConstraints();
		
		gbc.gridx=GridBagConstraints.RELATIVE;
		gbc.gridy=GridBagConstraints.RELATIVE;
		gbc.anchor=GridBagConstraints.LINE_START;
		// Each blank label takes a whole row, so the daily card is three empty rows with no
		// controls.
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbc.fill=GridBagConstraints.HORIZONTAL;
		
		tAnzeigeTaeglich.add(new JLabel(" "), gbc);
		tAnzeigeTaeglich.add(new JLabel(" "), gbc);
		tAnzeigeTaeglich.add(new JLabel(" "), gbc);
		
		return tAnzeigeTaeglich;
	}
	
	private JPanel getWoechentlich(){
		tAnzeigeWoechentlich=new JPanel(new GridBagLayout());
		
		GridBagConstraints gbc=new GridBagConstraints();
		
		gbc.gridx=GridBagConstraints.RELATIVE;
		gbc.gridy=GridBagConstraints.RELATIVE;
		gbc.anchor=GridBagConstraints.LINE_START;
		// Monday to Friday fill the first row and a blank label closes it; Saturday and Sunday
		// start the second row, closed the same way.
		gbc.gridwidth=1;
		
		tAnzeigeWoechentlich.add(tMo, gbc);
		tAnzeigeWoechentlich.add(tDi, gbc);
		tAnzeigeWoechentlich.add(tMi, gbc);
		tAnzeigeWoechentlich.add(tDo, gbc);
		tAnzeigeWoechentlich.add(tFr, gbc);
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		tAnzeigeWoechentlich.add(new JLabel(" "), gbc);
		gbc.gridwidth=1;
		tAnzeigeWoechentlich.add(tSa, gbc);
		tAnzeigeWoechentlich.add(tSo, gbc);
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		tAnzeigeWoechentlich.add(new JLabel(" "), gbc);
		
		return tAnzeigeWoechentlich;
	}
	
	private JPanel getMonatlich(){
		tAnzeigeMonatlich=new JPanel(new GridBagLayout());
		
		GridBagConstraints gbc=new GridBagConstraints();
		
		// With default constraints the three blank labels sit side by side, leaving this card
		// without controls.
		tAnzeigeMonatlich.add(new JLabel(" "), gbc);
		tAnzeigeMonatlich.add(new JLabel(" "), gbc);
		tAnzeigeMonatlich.add(new JLabel(" "), gbc);
		
		return tAnzeigeMonatlich;
	}
	
	private JPanel getJaehrlich(){
		tAnzeigeJaehrlich=new JPanel(new GridBagLayout());
		
		GridBagConstraints gbc=new GridBagConstraints();
		
		// Same blank layout as the monthly card.
		tAnzeigeJaehrlich.add(new JLabel(" "), gbc);
		tAnzeigeJaehrlich.add(new JLabel(" "), gbc);
		tAnzeigeJaehrlich.add(new JLabel(" "), gbc);
		
		return tAnzeigeJaehrlich;
	}
	
	
	public void setVisible(boolean b){
		// Hiding while the table edits commits the editor only if a control changed; otherwise
		// nothing stops the edit here.
		if(!b && tTabelle.isEditing()){
			if(boIstVeraendert)
				tTabelle.getCellEditor().stopCellEditing();
		}
		super.setVisible(b);
	}	

}
