/*
 * Keeps a per-cell error flag and paints flagged cells in Konstanten.tFehlerFarbe and all other
 * cells white. vSetzeFehler marks a cell, boHatFehler queries one and vRuecksetzen clears all
 * marks. Each of these, like rendering, first grows the nested list, so any row and column index
 * can be used without sizing it beforehand.
 */
package EP.GUI.RENDERER;

import EP.UTIL.Konstanten;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class BeDoTableCellRenderer extends DefaultTableCellRenderer{
	
	/**
	 * Outer index is the row and inner index the column; inner lists may differ in length, and
	 * missing entries count as false.
	 */
	List<List<Boolean>> tFehlerSpeicher = new ArrayList<List<Boolean>>();
	
    public void vRuecksetzen(){
        tFehlerSpeicher = new ArrayList<List<Boolean>>();
    }

    public void vSetzeFehler(boolean boFehler, int row, int column){
        
    	// Pads with empty rows, then with false columns, up to the target cell; marking (2,3) on
    	// an empty store creates three rows and four entries in row 2.
    	while(tFehlerSpeicher.size() <= row){
    		tFehlerSpeicher.add(new ArrayList<Boolean>());
    	}
    	while(tFehlerSpeicher.get(row).size() <= column){
    		tFehlerSpeicher.get(row).add(new Boolean(false));
    	}
    	tFehlerSpeicher.get(row).set(column, new Boolean(boFehler));
    }

    public boolean boHatFehler(int row, int column){
      
    	while(tFehlerSpeicher.size() <= row){
    		tFehlerSpeicher.add(new ArrayList<Boolean>());
    	}
    	while(tFehlerSpeicher.get(row).size() <= column){
    		tFehlerSpeicher.get(row).add(new Boolean(false));
    	}
    	return tFehlerSpeicher.get(row).get(column).booleanValue();
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    	while(tFehlerSpeicher.size() <= row){
    		tFehlerSpeicher.add(new ArrayList<Boolean>());
    	}
    	while(tFehlerSpeicher.get(row).size() <= column){
    		tFehlerSpeicher.get(row).add(new Boolean(false));
    	}
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        
        // Both branches set the background because the superclass reuses one component for every
        // cell, so an error colour would otherwise carry over to later cells.
        if (tFehlerSpeicher.get(row).get(column).booleanValue())
            c.setBackground(Konstanten.tFehlerFarbe);
        else
            c.setBackground(Color.WHITE);
        return c;
    }
}
