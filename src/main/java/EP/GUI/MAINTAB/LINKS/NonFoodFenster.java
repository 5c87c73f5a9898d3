/*
 * Lists the non-food items from Daten in a scrollable JList with a right-click popup for new, edit
 * and delete, all built once by getNonFoodListe. Deletion works on each selected name: a copy of
 * the item is recorded as an undo change before the item is removed with code 6. Then every
 * shopping list is stripped of entries that refer to it, and those entries are kept as a second
 * undo change with code 16. Afterwards the list is reloaded, and the Einkaufsort tree and the
 * calendar are refreshed.
 */
package EP.GUI.MAINTAB.LINKS;

import EP.DATEN.Einkaufsliste;
import EP.DATEN.NonFood;
import EP.DB.Aenderung;
import EP.DB.Daten;
import EP.GUI.LoeschenBestaetigung;
import EP.GUI.MAINTAB.ZutatGui;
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

public class NonFoodFenster extends JPanel implements MouseListener
{

	private Daten								tDatenbank;
	private StartGui								tStartfenster;

	private JMenuItem							tMenu							= null;

	private JPopupMenu						tPopmenu						= new JPopupMenu();

	private JScrollPane						scroll						= new JScrollPane();

	private JList									jListNonFood				= null;
	/**
	 * Set by mouseClicked and read only by the constructor; vListeErneuern ignores it and falls
	 * back to index 0.
	 */
	private int										iSelectionNonFood;

	public NonFoodFenster(Daten tDB, StartGui tSt)
	{
		this.tDatenbank = tDB;
		this.tStartfenster = tSt;

		setLayout(new BorderLayout());
		// Creates the list on the first call; the constructor then reaches the same instance
		// through the getter again.
		scroll.getViewport().setView(getNonFoodListe());
		setNonFoodIndex(0);
		getNonFoodListe().setSelectedIndex(getNonFoodIndex());
		add(scroll, BorderLayout.CENTER);
	}

	public JList getNonFoodListe()
	{
		if(jListNonFood == null)
		{
			jListNonFood = new JList(new Vector(tDatenbank.tHoleNonFoodListe(true)));
			// Ten rows set the preferred height of the scroll viewport.
			jListNonFood.setVisibleRowCount(10);
			jListNonFood.setDragEnabled(true);
			jListNonFood.addMouseListener(this);

			/*
			 * Menueeintraege erstellen
			 */
			JMenuItem tNeu = new JMenuItem(Main.gettSprache().stNeu);
			tNeu.setToolTipText(Main.gettSprache().stNeueDrogerie);
			tNeu.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Clears the selection before tab 3 is shown and ZutatGui is reset through
					// vDefaultSetzen.
					getNonFoodListe().clearSelection();
					tStartfenster.getTabUntenRechtsKalender().setSelectedIndex(3);
					ZutatGui.getZutatGui().vDefaultSetzen();
				}
			});

			// Final so the mouse adapter can toggle it along with the selection state.
			final JMenuItem tBearbeiten = new JMenuItem(Main.gettSprache().stBearbeiten);
			tBearbeiten.setToolTipText(Main.gettSprache().stDrogerieBearbeiten);
			tBearbeiten.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					vNonFoodBearbeiten();
				}
			});

			final JMenuItem tLoeschen = new JMenuItem(Main.gettSprache().stLoeschen);
			tLoeschen.setToolTipText(Main.gettSprache().stDrogerieLoeschen);
			tLoeschen.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Only the first selected name appears in the confirmation, although every
					// selected item is deleted.
					LoeschenBestaetigung lb = new LoeschenBestaetigung(jListNonFood.getSelectedValue().toString());
					if(lb.bWirklichLoeschen())
						vNonFoodLoeschen();
				}
			});


			/*
			 * PopupMenü erzeugen
			 */
			tPopmenu.add(tNeu);
			tPopmenu.add(tBearbeiten);
			tPopmenu.add(tLoeschen);

			// Handles popup triggers on both press and release, since which of the two reports
			// them depends on the platform.
			jListNonFood.addMouseListener(new MouseAdapter()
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
					// After each release, edit and delete are disabled whenever the selection is
					// empty.
					if(jListNonFood.isSelectionEmpty())
					{
						tBearbeiten.setEnabled(false);
						tLoeschen.setEnabled(false);
					} else
					{
						tBearbeiten.setEnabled(true);
						tLoeschen.setEnabled(true);
					}
					if(me.getClickCount() == 2)
						vNonFoodBearbeiten();
				}
			});
		}
		return jListNonFood;
	}

	public void vNonFoodLoeschen()
	{
		// The names are taken from the selection before anything is deleted, because
		// vListeErneuern later replaces the list data.
		Object[] tNonFoods = jListNonFood.getSelectedValues();
		for(int i = 0; i < tNonFoods.length; i++)
		{
			// A fresh change is created for each item, so each deletion becomes its own undo step.
			Aenderung tAenderung = new Aenderung(6, 2, false, tDatenbank);
			
			// The item is fetched and copied before boLoesche, so the undo record keeps its state
			// from before the deletion.
			NonFood tNonFood = (NonFood)tDatenbank.tHole(tNonFoods[i].toString(), 6);
			tAenderung.gettObjekte().add(tNonFood.tErzeugeKopie(tDatenbank));
			// The undo entry is added only if Daten reports that the deletion succeeded.
			if(tDatenbank.boLoesche(tNonFoods[i].toString(), 6))
			{
				tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
			}
			
			// This reference cleanup runs whether or not boLoesche succeeded.
			Aenderung tNachfolgeAenderung = new Aenderung(16,2,true,tDatenbank);
			for(int j=0; j<tDatenbank.gettEinkaufslisteListe().size(); j++)
			{
			   // tHoleZutatObjekte is called twice per list: once to record the referring entries
			   // and once to remove them from that list's Zutatenliste.
			   tNachfolgeAenderung.gettObjekte().addAll(tDatenbank.gettEinkaufslisteListe().get(j).tHoleZutatObjekte(tNonFood));
			   tDatenbank.gettEinkaufslisteListe().get(j).gettZutatenliste().removeAll(tDatenbank.gettEinkaufslisteListe().get(j).tHoleZutatObjekte(tNonFood));
			}
			// Pushed only when some list referred to the item; if none of three lists did, no
			// second undo entry is made.
			if(!tNachfolgeAenderung.gettObjekte().isEmpty())
			   tDatenbank.gettUndo().vFuegeAenderungHinzu(tNachfolgeAenderung,false);
		}
		// Reloading with null selects index 0 whenever the list is not empty.
		vListeErneuern(null);
		tStartfenster.gettEinkaufsorteClass().vAktualisiereEinkaufsortBaum(null, null, null);
		tStartfenster.getKF().vAktualisiereKalender(false);
	}

	public void vNonFoodBearbeiten()
	{
		if(jListNonFood.getSelectedValue() != null)
			tStartfenster.getTabUntenRechtsKalender().setSelectedIndex(3);
	}

	/**
	 * Given a name, it selects the matching entry and scrolls to it; given null, it selects the
	 * first row; on an empty list nothing is selected.
	 */
	public void vListeErneuern(String stSelektierteZutat)
	{
		jListNonFood.setListData(new Vector(tDatenbank.tHoleNonFoodListe(true)));
		if(jListNonFood.getModel().getSize() > 0)
			if(stSelektierteZutat != null)
				jListNonFood.setSelectedValue(stSelektierteZutat, true);
			else
				jListNonFood.setSelectedIndex(0);
	}
	
	public void mouseClicked(MouseEvent me)
	{
		// Selects and stores the row nearest the click; on an empty list locationToIndex returns
		// -1 and the selection is cleared.
		jListNonFood.setSelectedIndex(jListNonFood.locationToIndex(me.getPoint()));
		setNonFoodIndex(jListNonFood.getSelectedIndex());
	}


	/**
	 * These interface methods are left empty; popup handling is done in the adapter.
	 */
	public void mouseEntered(MouseEvent arg0)
	{
		
	}


	public void mouseExited(MouseEvent arg0)
	{
		
	}


	public void mousePressed(MouseEvent arg0)
	{
		
	}


	public void mouseReleased(MouseEvent arg0)
	{
		
	}


	public void setNonFoodIndex(int index)
	{
	   iSelectionNonFood = index;
	}
	
	public int getNonFoodIndex()
	{
	   return this.iSelectionNonFood;
	}
	

}
