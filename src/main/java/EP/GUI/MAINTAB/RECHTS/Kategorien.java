/*
 * Shows categories, and the dishes linked to each, as a two-level JTree and keeps that tree in
 * step with the Daten store. The constructor, the drop handler and both delete actions change the
 * store first and then call vAktualisiereKategorienBaum. That method removes nodes the store no
 * longer has, adds the missing ones, and notifies the DefaultTreeModel of each change. The popup
 * menus, double-click and drop all act through stHoleSelektierteKategorie and
 * stHoleSelektiertesGericht, which tell a category row from a dish row by its depth. Node user
 * objects are plain name strings, compared without regard to case.
 */
package EP.GUI.MAINTAB.RECHTS;

import EP.DATEN.GerichtInKategorie;
import EP.DATEN.Kategorie;
import EP.DB.Daten;
import EP.GUI.LoeschenBestaetigung;
import EP.GUI.MAINTAB.GerichteGui;
import EP.GUI.StartGui;
import EP.Main;
import EP.UTIL.UpdateGUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class Kategorien extends javax.swing.JPanel
{
	private Daten tDatenbank;
	private JPopupMenu tPopmenuGericht;
	private JPopupMenu tPopmenuKate;
	private JMenuItem tNeu;
	private JMenuItem tBearbeiten;
	private JMenuItem tLoeschen;
	private JTree tKategorienBaum;
	/**
	 * Hidden root: its children are category nodes, and each category node's children are
	 * dish-name nodes.
	 */
	private DefaultMutableTreeNode tKategorienRootNode;
	private DefaultTreeModel tKategorienTreeModel;
	private JScrollPane tScroll;
	private StartGui tStart;
	
	
	public Kategorien(Daten tDB, StartGui tStartGui)
	{
		tDatenbank = tDB;
		tStart = tStartGui;
		setLayout(new BorderLayout());
		setPreferredSize(new Dimension(250,2));
		tScroll = new JScrollPane();
		tPopmenuGericht = new JPopupMenu();
		tPopmenuKate = new JPopupMenu();
		
		// The renderer compares node text against this same language string to recognise the root
		// and leave its icon alone.
		tKategorienRootNode = new DefaultMutableTreeNode(Main.gettSprache().stKategorien);
		tKategorienTreeModel = new DefaultTreeModel(tKategorienRootNode);
		tKategorienBaum = new JTree(tKategorienTreeModel);
		// Type code 7 makes TreeCellRenderer use vKategorieAnzeigen, which picks a category or
		// dish icon by depth.
		tKategorienBaum.setCellRenderer(new TreeCellRenderer(tDatenbank, 7));
		// Fills the still-empty root from the store; with both arguments null, no link is added.
		vAktualisiereKategorienBaum(null,null);
		tKategorienTreeModel.reload(tKategorienRootNode);
		// Because the root is hidden, row 0 is the first category, and setSelectionRow(0) selects
		// it when one exists.
		tKategorienBaum.setRootVisible(false);
		tKategorienBaum.setDragEnabled(true);
		tKategorienBaum.setSelectionRow(0);
		
		tKategorienBaum.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent me)
			{
				// Some platforms report the popup trigger on press and others on release, so both
				// events are routed into mouseReleased.
				if (me.isPopupTrigger())
				{
					mouseReleased(me);
				}
			}

			public void mouseReleased(MouseEvent me) 
			{
				if (me.isPopupTrigger())
				{
					TreePath tKlickPfad = tKategorienBaum.getPathForLocation(me.getX(), me.getY());
					// The row under the pointer is selected first so the menu acts on it; a click
					// on empty space keeps the old selection.
					if (tKlickPfad != null)
						tKategorienBaum.setSelectionPath(tKlickPfad);
					// A dish row gets the dish menu; otherwise the category menu opens, with edit
					// and delete disabled when nothing is selected.
					if (stHoleSelektiertesGericht() != null)
					{
						tPopmenuGericht.show(me.getComponent(), me.getX()+20, me.getY()+10);
					}
					else
					{
						tPopmenuKate.show(me.getComponent(), me.getX()+20, me.getY()+10);
						if (tKategorienBaum.isSelectionEmpty() == true)
						{
							tBearbeiten.setEnabled(false);
							tLoeschen.setEnabled(false);
						}
						else
						{
							tBearbeiten.setEnabled(true);
							tLoeschen.setEnabled(true);
						}
					}
				}
				// A double-click on a dish opens the same view as the dish menu's edit item.
				if (me.getClickCount() == 2 && stHoleSelektiertesGericht() != null)
				{
					tStart.getTabLinks().setSelectedIndex(0);
					tStart.getGf().vListeErneuern(stHoleSelektiertesGericht());
					tStart.getTabMitte().setSelectedIndex(3);
				}
			}
	    });
		
		// Dragging exports the selected node's name as text; dropping text adds that name as a
		// dish to a category.
		tKategorienBaum.setTransferHandler(new TransferHandler()
		{
			public boolean canImport(TransferHandler.TransferSupport support)
			{
				if(support.isDataFlavorSupported(DataFlavor.stringFlavor) 
					       && support.isDrop()) 
				{
					JTree.DropLocation dropLocation = (JTree.DropLocation)support.getDropLocation();
					// Drops are accepted only over a row; over empty space the drop path is null.
					if(dropLocation.getPath() != null)
					{
						return true;
					}
					else return false;
				}
				else 
				{
					return false;
				}
			}
				  
			public boolean importData(TransferHandler.TransferSupport support)
			{
				if (!canImport(support)) 
				{
					return false;
				}
		
				JTree.DropLocation dropLocation = (JTree.DropLocation)support.getDropLocation();
				dropLocation.getPath();
		
				Transferable transferable = support.getTransferable();
				String stDropZutat;
				try
				{
					stDropZutat = (String) transferable.getTransferData(DataFlavor.stringFlavor);
				} 
				catch (IOException e) 
				{
					return false;
				} 
				catch (UnsupportedFlavorException e) 
				{
					return false;
				}
		
				// The category comes from stHoleSelektierteKategorie, so a dish row resolves to
				// its parent category; the link is only stored if both names exist in the store.
				vAktualisiereKategorienBaum(stHoleSelektierteKategorie(), stDropZutat);
				UpdateGUI.vUpdateGerichtKategorieMahlzeit();
				return true;
			}
			
			public Transferable createTransferable(JComponent c)
			{
				String stReturn = "";
				DefaultMutableTreeNode tSelectedNode =
					(DefaultMutableTreeNode) tKategorienBaum.getLastSelectedPathComponent();
				// Category and dish nodes hold String user objects, so this cast holds for any
				// visible row; a selection is needed.
				stReturn = (String) tSelectedNode.getUserObject();
				
				return new StringSelection(stReturn);
			}
			
			public int getSourceActions(JComponent c)
			{
				// COPY only: the dragged node stays where it is.
				return COPY;
			}
		});
		
		// The popup listener above uses these fields, but it only runs on mouse events, which come
		// after the constructor has assigned them.
		tLoeschen = new JMenuItem(Main.gettSprache().stLoeschen);
		tLoeschen.setToolTipText(Main.gettSprache().stKategorieLoeschen);
		tLoeschen.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Asks for confirmation before the selected category is deleted from the store.
				LoeschenBestaetigung lb = new LoeschenBestaetigung(stHoleSelektierteKategorie());
				if(lb.bWirklichLoeschen())vLoescheKategorie(stHoleSelektierteKategorie());
			}
	     });
		
		tNeu = new JMenuItem(Main.gettSprache().stNeu);
		tNeu.setToolTipText(Main.gettSprache().stNeueKategorie);
		tNeu.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				tStart.getKategorieGui().vNeueKategorieAnlegen();
			}
	     });
		
		tBearbeiten = new JMenuItem(Main.gettSprache().stBearbeiten);
		tBearbeiten.setToolTipText(Main.gettSprache().stKategorieBearbeiten);
		tBearbeiten.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				tStart.getTabMitte().setSelectedIndex(4);
			}
	     });

		tPopmenuKate.add(tNeu);
		tPopmenuKate.add(tBearbeiten);
		tPopmenuKate.add(tLoeschen);
		
		JMenuItem tGerichtBearbeiten = new JMenuItem(Main.gettSprache().stBearbeiten);
		tGerichtBearbeiten.setToolTipText(Main.gettSprache().stGerichtBearbeiten);
		tGerichtBearbeiten.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				tStart.getTabLinks().setSelectedIndex(0);
				tStart.getGf().vListeErneuern(stHoleSelektiertesGericht());
				tStart.getTabMitte().setSelectedIndex(3);
			}
	     });
		
		JMenuItem tEntfernen = new JMenuItem(Main.gettSprache().stEntfernen);
		tEntfernen.setToolTipText(Main.gettSprache().stGerichtAusKategorie);
		tEntfernen.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Removes the link between the selected dish and its parent category.
				vLoescheGerichtAusKate(stHoleSelektiertesGericht(), stHoleSelektierteKategorie());
			}
	     });
		
		tPopmenuGericht.add(tGerichtBearbeiten);
		tPopmenuGericht.add(tEntfernen);
		tScroll.getViewport().setView(tKategorienBaum);
		this.add(tScroll);
	}
	
	/**
	 * Syncs the tree with the store in two passes: first it removes category nodes and dish nodes
	 * the store no longer backs, then it inserts missing categories and dishes in the store's list
	 * order; non-null arguments first add a dish-to-category link.
	 */
	public void vAktualisiereKategorienBaum(String tOberkategorie, String tGericht)
	{
		// One-element arrays reused for each single-node notification to the tree model.
		int[] iIndex = new int[1];
		Object[] tNode = new Object[1];
		if (tOberkategorie != null && tGericht != null)
		{
			// The link is added only when the dish lookup (1) and the category lookup (7) both
			// find an entry.
			if (tDatenbank.tHole(tGericht, 1) != null && 
					tDatenbank.tHole(tOberkategorie, 7) != null)
			{
				tDatenbank.tFuegeGerichtInKategorieHinzu(tGericht, tOberkategorie);
			}
		}
		/*
		 * Kategorien überprüfen, ob sie in der DB noch vorhanden sind
		 */
		DefaultMutableTreeNode tKategorieNode;
		DefaultMutableTreeNode tGerichtNode;
		Enumeration tKategorienEnum = tKategorienRootNode.children();
		Enumeration tGerichteEnum;
		while (tKategorienEnum.hasMoreElements())
		{
			tKategorieNode = (DefaultMutableTreeNode) tKategorienEnum.nextElement();
			// If the category still exists, its dishes are checked; otherwise the whole category
			// node is dropped.
			if (tDatenbank.tHole((String)tKategorieNode.getUserObject(), 7) != null)
			{
				/*
				 * Die Gerichte überprüfen, ob sie noch zu der aktuellen Kategorie gehören
				 */
				tGerichteEnum = tKategorieNode.children();
				while (tGerichteEnum.hasMoreElements())
				{
					tGerichtNode = (DefaultMutableTreeNode) tGerichteEnum.nextElement();
					if (tDatenbank.tHoleVerknüpfung((String)tGerichtNode.getUserObject(), (String)tKategorieNode.getUserObject(), 8) == null)
					{
						// If the selection lies inside the dish node about to go, it is moved up
						// one parent at a time; isNodeDescendant(null) is false, so an empty
						// selection skips this.
						DefaultMutableTreeNode tSelektion = (DefaultMutableTreeNode) tKategorienBaum.getLastSelectedPathComponent();
						while (tGerichtNode.isNodeDescendant(tSelektion))
						{
							TreePath tPath = tKategorienBaum.getSelectionPath().getParentPath();
							tKategorienBaum.setSelectionPath(tPath);
							tSelektion = (DefaultMutableTreeNode) tKategorienBaum.getLastSelectedPathComponent();
						}
						iIndex[0] = tKategorieNode.getIndex(tGerichtNode);
						tNode[0] = tGerichtNode;
						tKategorieNode.remove(tGerichtNode);
						// An enumeration taken before remove is not reliable afterwards, so it
						// restarts from the first child; re-checking kept children is harmless.
						tGerichteEnum=tKategorieNode.children();
						tKategorienTreeModel.nodesWereRemoved(tKategorieNode, iIndex, tNode);  
					}
				}
			}
			else
			{
				iIndex[0]=tKategorienRootNode.getIndex(tKategorieNode);
				tNode[0] = tKategorieNode;
				tKategorienRootNode.remove(tKategorieNode);
				// Same restart after removing a category node.
				tKategorienEnum = tKategorienRootNode.children();
				tKategorienTreeModel.nodesWereRemoved(tKategorienRootNode, iIndex, tNode);  
			}
		}
		
		/*
		 * Die Kategorienliste durchgehen und nach neuen obersten Kategorien suchen
		 */
		for (int i=0; i<tDatenbank.tHoleKategorienliste().size(); i++)
		{
			String stSuchname = tDatenbank.tHoleKategorienliste().get(i);
			tKategorienEnum = tKategorienRootNode.children();
			boolean boGefunden = false;
			tKategorieNode = null;
			tGerichtNode = null;
			while (tKategorienEnum.hasMoreElements())
			{
				tKategorieNode = (DefaultMutableTreeNode) tKategorienEnum.nextElement();
				// Case-insensitive, so a tree node "suppe" matches store name "Suppe" and no
				// duplicate is added.
				if (((String)tKategorieNode.getUserObject()).equalsIgnoreCase(stSuchname))
				{
					boGefunden = true;
					break;
				}
			}
			/*
			 * Nicht gefunden, also ist es eine neue Kategorie und muss eingetragen
			 * werden.
			 */
			List<GerichtInKategorie> tGerichteliste;
			if (boGefunden == false)
			{
				tKategorieNode = new DefaultMutableTreeNode(stSuchname);
				if (tKategorienRootNode.isLeaf())
				{
					/*
					 * Ist es das einzige Element, muss der root Knoten
					 * geändert werden, damit der Baum neu gezeichnet wird!
					 */
					tKategorienRootNode.insert(tKategorieNode, i);
					//root Knoten wird neu gezeichnet
					tKategorienTreeModel.reload(tKategorienRootNode);
				}
				else
				{
					/*
					 * Knoten und dann Gericht einfügen
					 */
					tKategorienRootNode.insert(tKategorieNode, i);
					iIndex[0]=tKategorienRootNode.getIndex(tKategorieNode);
					tKategorienTreeModel.nodesWereInserted(tKategorienRootNode, iIndex);
				}
				// The new category node gets all its dishes, appended in the store's order.
				tGerichteliste = tDatenbank.tHoleGerichteInKategorieListe((Kategorie)tDatenbank.tHole(stSuchname, 7));
				for (int k=0; k<tGerichteliste.size(); k++)
				{
					tGerichtNode = new DefaultMutableTreeNode(tGerichteliste.get(k).gettGericht().getStName());
					tKategorieNode.add(tGerichtNode);
					iIndex[0]=tKategorieNode.getIndex(tGerichtNode);
					tKategorienTreeModel.nodesWereInserted(tKategorieNode, iIndex);
				}
			}
			else
			{
				/*
				 * Die Kategorie wurde gefunden, muss also nicht eingefügt werden. Es
				 * muss jedoch gesehen werden, ob neue Gerichte vorhanden sind.
				 */
				if (tKategorieNode != null)
				{
					tGerichteliste = tDatenbank.tHoleGerichteInKategorieListe((Kategorie)tDatenbank.tHole(stSuchname, 7));
					for (int j=0; j<tGerichteliste.size(); j++)
					{
						//Sind die Gerichte schon im Baum vorhanden?
						tGerichteEnum = tKategorieNode.children();
						boGefunden = false;
						// stSuchname now holds the dish name; the category name was only needed
						// for the lookup at 368.
						stSuchname = tGerichteliste.get(j).gettGericht().getStName();
						while (tGerichteEnum.hasMoreElements())
						{
							tGerichtNode = (DefaultMutableTreeNode) tGerichteEnum.nextElement();
							if (((String)tGerichtNode.getUserObject()).equalsIgnoreCase(stSuchname))
							{
								boGefunden = true;
								break;
							}
						}
						//Nicht gefunden
						if (boGefunden == false)
						{
							tGerichtNode = new DefaultMutableTreeNode(stSuchname);
							// Inserting at j keeps the store order; insert throws if j exceeds the
							// current child count.
							tKategorieNode.insert(tGerichtNode, j);
							iIndex[0]=tKategorieNode.getIndex(tGerichtNode);
							tKategorienTreeModel.nodesWereInserted(tKategorieNode, iIndex);
						}
					}
				}
				else
				{
					System.out.println("Fataler Fehler!!!");
				}
			}
		}
		// The selection is switched to row 0 and then restored, so restoring the saved path is a
		// real change and selection listeners are notified again; with no saved path, row 0 stays
		// selected.
		TreePath tSelektierterPfad = tKategorienBaum.getSelectionPath();
		tKategorienBaum.setSelectionRow(0);
		if (tSelektierterPfad != null)
		{
			tKategorienBaum.setSelectionPath(tSelektierterPfad);
		}
	}
	
	private void vGerichtBearbeiten(JTree tBaum)
	{
		DefaultMutableTreeNode tSelectedNode =
			(DefaultMutableTreeNode) tBaum.getLastSelectedPathComponent();
		DefaultMutableTreeNode tParent = (DefaultMutableTreeNode) tSelectedNode.getParent();
		tParent.isRoot();
	}
	
	public JTree getKategorienBaum()
	{
		return tKategorienBaum;
	}
	
	/**
	 * Returns the category name for a category row, the parent category's name for a dish row, and
	 * null with no selection.
	 */
	public String stHoleSelektierteKategorie()
	{
		DefaultMutableTreeNode tNode = (DefaultMutableTreeNode) tKategorienBaum.getLastSelectedPathComponent();
		String stReturn;
		if (tNode != null)
		{
			DefaultMutableTreeNode tParentNode = (DefaultMutableTreeNode) tNode.getParent();
			if (!tParentNode.isRoot())
			{
				tNode = tParentNode;
			}
			stReturn = (String) tNode.getUserObject();
		}
		else stReturn = null;
		return stReturn;
	}
	
	/**
	 * Returns a name only for second-level (dish) nodes; category rows and an empty selection give
	 * null.
	 */
	public String stHoleSelektiertesGericht()
	{
		DefaultMutableTreeNode tNode = (DefaultMutableTreeNode) tKategorienBaum.getLastSelectedPathComponent();
		String stReturn;
		if (tNode != null)
		{
			DefaultMutableTreeNode tParentNode = (DefaultMutableTreeNode) tNode.getParent();
			if (tParentNode.isRoot())
			{
				stReturn = null;
			}
			else
			{
				stReturn = (String) tNode.getUserObject();
			}
		}
		else stReturn = null;
		return stReturn;
	}
	
	/**
	 * The rebuild drops the category node and its dish children; the category table is then
	 * refreshed and the first row selected.
	 */
	public void vLoescheKategorie(String stKategorie)
	{	
		tDatenbank.boLoesche(stKategorie, 7);
		vAktualisiereKategorienBaum(null,null);
		GerichteGui.getGerichteGui().gettTabelleModelKategorien().vTabelleAktualisieren();
		tKategorienBaum.setSelectionRow(0);
	}
	
	public void vLoescheGerichtAusKate(String stGerichtInKate, String stKategorie)
	{
		// The parent (category) path is taken before the rebuild removes the dish node, so the
		// selection can return to it; a selection is needed.
		TreePath tPath = tKategorienBaum.getSelectionPath();
		tPath = tPath.getParentPath();
		tDatenbank.boLoescheVerknüpfung(stGerichtInKate, stKategorie, 8);
		vAktualisiereKategorienBaum(null, null);
		GerichteGui.getGerichteGui().gettTabelleModelKategorien().vTabelleAktualisieren();
		tKategorienBaum.setSelectionPath(tPath);
	}
	
	/**
	 * Selects the category whose name matches without regard to case; on a match the loop stops
	 * with tKategorieNode on it.
	 */
	public void vSelektiere(String stKategorie)
	{
	    Enumeration tKategorienEnum = tKategorienRootNode.children();
        DefaultMutableTreeNode tKategorieNode = null;
        
        while (tKategorienEnum.hasMoreElements())
        {
            tKategorieNode = (DefaultMutableTreeNode) tKategorienEnum.nextElement();
            String stName = (String)tKategorieNode.getUserObject();
            if (stName.equalsIgnoreCase(stKategorie))
            {
                break;
            }
        }
        // tKategorieNode is null here only when the tree has no categories.
        if (tKategorieNode != null)
        {
            tKategorienBaum.setSelectionPath(new TreePath(tKategorieNode.getPath()));
        }
	}
}
