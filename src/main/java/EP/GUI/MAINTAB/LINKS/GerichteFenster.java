/*
 * Shows the dish names held by Daten in a scrollable JList, with a right-click popup for new, edit
 * and delete. The constructor builds the list lazily through tGetGerichteListe, which wires the
 * popup and mouse listeners only on its first call, and then selects the stored index 0. Each
 * click records the row under the pointer in iSelectionGericht, and vListeErneuern falls back to
 * that index when it reloads without a name. Deleting removes every selected dish from Daten and
 * then refreshes the list and a chain of other views reached through StartGui.
 */
package EP.GUI.MAINTAB.LINKS;

import EP.DB.Daten;
import EP.GUI.LoeschenBestaetigung;
import EP.GUI.MAINTAB.GerichteGui;
import EP.GUI.StartGui;
import EP.Main;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

public class GerichteFenster extends JPanel implements MouseListener
{

	private Daten								tDatenbank;
	private JMenuItem							tMenu						= null;
	/**
	 * The popup is shared by all list clicks and is filled with its three items only during the
	 * one-time setup in tGetGerichteListe.
	 */
	private JPopupMenu							tPopmenu					= new JPopupMenu();
	private JScrollPane							scroll						= new JScrollPane();
	private JList									jListGerichte			= null;
	private StartGui								tStartfenster;
	/**
	 * Holds the row index of the last mouse click, or -1 if the click hit an empty list;
	 * vListeErneuern reselects it when called with null.
	 */
	private int										iSelectionGericht;

	
	public GerichteFenster(Daten tDB, StartGui tSt)
	{
		this.tDatenbank = tDB;
		this.tStartfenster = tSt;
		setLayout(new BorderLayout());
		// This call creates jListGerichte, so it must run before the next lines, which use the
		// field directly.
		scroll.getViewport().setView(tGetGerichteListe());
		setGerichteIndex(0);
		jListGerichte.setSelectedIndex(getGerichteIndex());
		add(scroll, BorderLayout.CENTER);
	}


	/*
	 * 
	 * Neu, Löschen, bearbeiten
	 */
	
	public JList tGetGerichteListe()
	{
		// The lazy creation guard makes later calls return the same list, so listeners and menu
		// items are never added twice.
		if(jListGerichte == null)
		{
			// The dish list is copied into a new Vector, so the JList holds a snapshot that
			// changes only when vListeErneuern reloads it.
			jListGerichte = new JList(new Vector(tDatenbank.tHoleGerichteliste()));
			// Registers this panel so that mouseClicked selects and records the clicked row.
			jListGerichte.addMouseListener(this);
			jListGerichte.setDragEnabled(true);
			
			
			/*
			 * Menueeintraege erstellen
			 */
			JMenuItem tNeu = new JMenuItem(Main.gettSprache().stNeu);
			tNeu.setToolTipText(Main.gettSprache().stNeuesGericht);
			tNeu.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Clears the selection first, so no dish is marked while tab 3 is shown and
					// GerichteGui is reset through vDefaultSetzen.
					jListGerichte.clearSelection();
					tStartfenster.getTabUntenRechtsKalender().setSelectedIndex(3);
					GerichteGui.getGerichteGui().vDefaultSetzen();
				}
			});

			// Declared final so the mouse adapter below can enable or disable it according to the
			// selection.
			final JMenuItem tBearbeiten = new JMenuItem(Main.gettSprache().stBearbeiten);
			tBearbeiten.setToolTipText(Main.gettSprache().stGerichtBearbeiten);
			tBearbeiten.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					vGerichtBearbeiten();
				}
			});

			final JMenuItem tLoeschen = new JMenuItem(Main.gettSprache().stLoeschen);
			tLoeschen.setToolTipText(Main.gettSprache().stGerichtLoeschen);
			tLoeschen.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The confirmation shows only the first selected name, but vGerichtLoeschen
					// deletes all selected dishes.
					LoeschenBestaetigung lb = new LoeschenBestaetigung(jListGerichte.getSelectedValue().toString());
					if(lb.bWirklichLoeschen())
						vGerichtLoeschen();
				}
			});

			/*
			 * PopupMenü erzeugen
			 */
			tPopmenu.add(tNeu);
			tPopmenu.add(tBearbeiten);
			tPopmenu.add(tLoeschen);
			
			
			// Popup triggers depend on the platform: some report them on press, others on release,
			// so mousePressed forwards to mouseReleased to cover both.
			jListGerichte.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent me)
				{
					if(me.isPopupTrigger())
					{
						mouseReleased(me);
					}
				}

				public void mouseReleased(MouseEvent me)
				{
					if(me.isPopupTrigger())
					{
						tPopmenu.show(me.getComponent(), me.getX() + 20, me.getY() + 10);
					}
					// This check runs on every release, so edit and delete are greyed out whenever
					// nothing is selected, while new stays enabled.
					if(tGetGerichteListe().isSelectionEmpty())
					{
						tBearbeiten.setEnabled(false);
						tLoeschen.setEnabled(false);
					} else
					{
						tBearbeiten.setEnabled(true);
						tLoeschen.setEnabled(true);
					}
					if(me.getClickCount() == 2)
					{
						vGerichtBearbeiten();
					}
				}
			});
		}
		return jListGerichte;
	}


	/**
	 * Switches the lower right tab to index 3 only when a dish is selected; the if without braces
	 * governs that statement across the blank line.
	 */
	public void vGerichtBearbeiten()
	{
		if(jListGerichte.getSelectedValue() != null)

		tStartfenster.getTabUntenRechtsKalender().setSelectedIndex(3);
	}


	/**
	 * Deletes each selected dish by its string form with code 1, reloads the list onto the stored
	 * click index, then refreshes the shopping table, the category and food type views and trees,
	 * the calendar, the food list and the day selection table.
	 */
	public void vGerichtLoeschen()
	{
		Object[] tGerichte = jListGerichte.getSelectedValues();
		for(int i = 0; i < tGerichte.length; i++)
		{
			tDatenbank.boLoesche(tGerichte[i].toString(), 1);
		}
		vListeErneuern(null);
		tStartfenster.vRefresh(false);
		StartGui.getStartGui().getStartseiteTab().gettTabelleModelEinkauf().vAktualisiereTabelle();
		tStartfenster.getKategorieGui().vAktualisieren();
		tStartfenster.getEssenstypGui().vAktualisieren();
		tStartfenster.gettKategorienClass().vAktualisiereKategorienBaum(null, null);
		tStartfenster.gettEssenstypenClass().vAktualisiereEssenstypBaum(null, null);
		tStartfenster.getKF().vAktualisiereKalender(false);
		tStartfenster.gettEssenslisteClass().vEssenslisteAktualisieren();
		tStartfenster.getTagesAuswahlTab().getTabelleModelTabObenTagesAuswahl().vTabelleAktualisieren();
	}


	/**
	 * Reloads the names from Daten; given a name, it selects the equal entry and scrolls to it,
	 * otherwise it reselects the stored index. On an empty list no selection is attempted.
	 */
	public void vListeErneuern(String tSelektiertesGericht)
	{
		jListGerichte.setListData(new Vector(tDatenbank.tHoleGerichteliste()));
		if(jListGerichte.getModel().getSize() > 0)
		{
			if(tSelektiertesGericht != null)
			{
				jListGerichte.setSelectedValue(tSelektiertesGericht, true);
			} else
			{
				jListGerichte.setSelectedIndex(getGerichteIndex());
			}
		}
	}


	public JList getjListGerichte()
	{
		return jListGerichte;
	}
	
	public int getGerichteIndex()
	{
	   return this.iSelectionGericht;
	}
	
	public void setGerichteIndex(int index)
	{
	   iSelectionGericht = index;
	}

	
	
	public void mouseClicked(MouseEvent me)
	{
	   // locationToIndex returns the nearest row, so a click below the last of five rows still
	   // selects index 4; the result is stored for vListeErneuern.
	   jListGerichte.setSelectedIndex(jListGerichte.locationToIndex(me.getPoint()));
		setGerichteIndex(jListGerichte.getSelectedIndex());
	}


	/**
	 * The remaining MouseListener methods exist only to satisfy the interface; popup handling
	 * lives in the separate adapter.
	 */
	public void mouseEntered(MouseEvent me)
	{

	}


	public void mouseExited(MouseEvent me)
	{

	}


	public void mousePressed(MouseEvent me)
	{

	}


	public void mouseReleased(MouseEvent me)
	{

	}

	
	
}
