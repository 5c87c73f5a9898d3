/*
 * Presents the ingredients from Daten in a scrollable JList whose popup offers new, edit and
 * delete; tGetZutatenListe builds the list, menu and listeners only on its first call. Deletion
 * handles each selected name in turn: a copy of the ingredient goes into an undo change with code
 * 2 before boLoesche removes it. The entries in every shopping list that refer to it are then
 * collected into a code 16 undo change and removed. Afterwards the list reloads onto its first
 * row, and the Einkaufsort tree and the calendar are refreshed.
 */
package EP.GUI.MAINTAB.LINKS;

import EP.DATEN.Einkaufsliste;
import EP.DATEN.NonFood;
import EP.DATEN.Zutat;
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

public class ZutatenFenster extends JPanel implements MouseListener
{

	private Daten								tDatenbank;
	private JMenuItem							tMenu							= null;
	private JPopupMenu						tPopmenu						= new JPopupMenu();
	private JScrollPane						scroll						= new JScrollPane();
	private JList									jListZutaten				= null;
	private StartGui								tStartfenster;
	/**
	 * Written by mouseClicked; within this class only the constructor reads it, because
	 * vListeErneuern falls back to index 0.
	 */
	private int										iSelectionZutat;

	
	public ZutatenFenster(Daten tDB, StartGui tSt)
	{
		this.tDatenbank = tDB;
		this.tStartfenster = tSt;

		setLayout(new BorderLayout());
		// The first call creates jListZutaten, which is why the getter is used here rather than
		// the field.
		scroll.getViewport().setView(tGetZutatenListe());
		setZutatenIndex(0);
		tGetZutatenListe().setSelectedIndex(getZutatenIndex());
		add(scroll, BorderLayout.CENTER);
	}


	/*
	 * 
	 * Neu, Löschen, bearbeiten
	 */
	
	public JList tGetZutatenListe()
	{
		if(jListZutaten == null)
		{
			// The ingredient list is copied into a new Vector as a snapshot that changes only when
			// vListeErneuern reloads it.
			jListZutaten = new JList(new Vector(tDatenbank.tHoleZutatenliste(true)));
			// Ten visible rows set the preferred viewport height.
			jListZutaten.setVisibleRowCount(10);
			jListZutaten.addMouseListener(this);
			jListZutaten.setDragEnabled(true);
			
			
			/*
			 * Menueeintraege erstellen
			 */
			JMenuItem tNeu = new JMenuItem(Main.gettSprache().stNeu);
			tNeu.setToolTipText(Main.gettSprache().stNeueZutat);
			tNeu.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Drops the selection before tab 3 is shown and ZutatGui is reset via
					// vDefaultSetzen.
					tGetZutatenListe().clearSelection();
					tStartfenster.getTabUntenRechtsKalender().setSelectedIndex(3);
					ZutatGui.getZutatGui().vDefaultSetzen();
				}
			});

			// Final so the mouse adapter can enable or disable it.
			final JMenuItem tBearbeiten = new JMenuItem(Main.gettSprache().stBearbeiten);
			tBearbeiten.setToolTipText(Main.gettSprache().stZutatBearbeiten);
			tBearbeiten.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					vZutatBearbeiten();
				}
			});

			final JMenuItem tLoeschen = new JMenuItem(Main.gettSprache().stLoeschen);
			tLoeschen.setToolTipText(Main.gettSprache().stZutatLoeschen);
			tLoeschen.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Shows only the first selected name, while vZutatLoeschen deletes every
					// selected ingredient.
					LoeschenBestaetigung lb = new LoeschenBestaetigung(jListZutaten.getSelectedValue().toString());
					if(lb.bWirklichLoeschen())
						vZutatLoeschen();
				}
			});
			
			final JMenuItem tUmwandeln = new JMenuItem(Main.gettSprache().stUmwandeln);
			tUmwandeln.setToolTipText(Main.gettSprache().stUmwandelnTT);
			tUmwandeln.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
				   NonFood tNeuesNonFood = (NonFood)tDatenbank.tFuegeHinzu(jListZutaten.getSelectedValue().toString(), 6);
				   vZutatLoeschen();
				}
			});
		
			
			/*
			 * PopupMenü erzeugen
			 */
			tPopmenu.add(tNeu);
			tPopmenu.add(tBearbeiten);
			tPopmenu.add(tLoeschen);

			
			// Forwards press-time popup triggers to mouseReleased, so the menu opens on platforms
			// that signal on press as well as on those that signal on release.
			jListZutaten.addMouseListener(new MouseAdapter()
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
						// The menu opens 20 pixels right of and 10 pixels below the pointer.
						tPopmenu.show(me.getComponent(), me.getX() + 20, me.getY() + 10);
					}
					// Checked on every release, so the enabled state of edit and delete follows
					// the current selection.
					if(jListZutaten.isSelectionEmpty())
					{
						tBearbeiten.setEnabled(false);
						tLoeschen.setEnabled(false);
					} else
					{
						tBearbeiten.setEnabled(true);
						tLoeschen.setEnabled(true);
					}
					// A double click opens the selected ingredient for editing.
					if(me.getClickCount() == 2)
					{
						vZutatBearbeiten();
					}
				}
			});
		}
		return jListZutaten;
	}

	
	public void vZutatLoeschen()
	{
		// The selected names are read once up front; the loop then looks each one up in Daten by
		// its string.
		Object[] tZutaten = jListZutaten.getSelectedValues();
		for(int i = 0; i < tZutaten.length; i++)
		{			
		   // One change per ingredient, so each deletion becomes a separate undo step.
		   Aenderung tAenderung = new Aenderung(2,2,false,tDatenbank);
			
		   // The copy is taken before boLoesche so the undo record keeps the ingredient as it was;
		   // tZutat is also needed below to find references to it.
		   Zutat tZutat = (Zutat)tDatenbank.tHole(tZutaten[i].toString(), 2);
		   tAenderung.gettObjekte().add(tZutat.tErzeugeKopie(tDatenbank));
			// Undo is recorded only when Daten confirms the deletion.
			if(tDatenbank.boLoesche(tZutaten[i].toString(),2))
			{
				tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
			}
			
			// Created for every ingredient, but pushed only if references were found.
			Aenderung tNachfolgeAenderung = new Aenderung(16,2,true,tDatenbank);
			// Every shopping list is searched; if three lists each return one referring entry,
			// this change ends up with three objects.
			for(int j=0; j<tDatenbank.gettEinkaufslisteListe().size(); j++)
			{
				/**
				 * Alle Referenzen auf das gelöschte Realobjekt finden
				 */
			   tNachfolgeAenderung.gettObjekte().addAll(tDatenbank.gettEinkaufslisteListe().get(j).tHoleZutatObjekte(tZutat));
			   
			   /**
			    * Alle Referenzen auf das gelöschte Realobjekt löschen
			    */
			   tDatenbank.gettEinkaufslisteListe().get(j).gettZutatenliste().removeAll(tDatenbank.gettEinkaufslisteListe().get(j).tHoleZutatObjekte(tZutat));
			}
			/**
			 * Realolöschungen zum Undo adden
			 */
			if(!tNachfolgeAenderung.gettObjekte().isEmpty())
			   tDatenbank.gettUndo().vFuegeAenderungHinzu(tNachfolgeAenderung,false);
		}
		// Passing null makes the reloaded list select its first row, if it has one.
		vListeErneuern(null);
		tStartfenster.gettEinkaufsorteClass().vAktualisiereEinkaufsortBaum(null, null, null);
		tStartfenster.getKF().vAktualisiereKalender(false);
	}


	/**
	 * Switches the lower right tab to index 3 only when an ingredient is selected.
	 */
	public void vZutatBearbeiten()
	{
		if(jListZutaten.getSelectedValue() != null)
			tStartfenster.getTabUntenRechtsKalender().setSelectedIndex(3);
	}


	/**
	 * Selects the named entry and scrolls to it, or selects the first row when given null; skipped
	 * entirely when the list is empty.
	 */
	public void vListeErneuern(String stSelektierteZutat)
	{
		jListZutaten.setListData(new Vector(tDatenbank.tHoleZutatenliste(true)));
		if(jListZutaten.getModel().getSize() > 0)
		{
			if(stSelektierteZutat != null)
			{
				jListZutaten.setSelectedValue(stSelektierteZutat, true);
			} else
			{
				jListZutaten.setSelectedIndex(0);
			}
		}
	}


	/**
	 * Die folgenden Methoden implementieren das MouseListener - Interface.
	 * Sie sind meist ungenutzt und dienen nur dem Selektieren des geklickten
	 * Objektes
	 */
	public void mouseClicked(MouseEvent me)
	{
		// locationToIndex picks the nearest row, so a click below the last of five rows gives
		// index 4, and that index is stored.
		jListZutaten.setSelectedIndex(jListZutaten.locationToIndex(me.getPoint()));
		setZutatenIndex(jListZutaten.getSelectedIndex());
	}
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


	/**
	 * Only mouseClicked and the constructor write this value within this class.
	 */
	public void setZutatenIndex(int index)
	{
	   iSelectionZutat = index;	   
	}
	
	public int getZutatenIndex()
	{
	   return iSelectionZutat;
	}
}
