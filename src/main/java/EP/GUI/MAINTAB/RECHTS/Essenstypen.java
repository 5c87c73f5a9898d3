/*
 * Shows a Swing panel with a tree of meal types, each with the dishes linked to it, and keeps that
 * tree in step with the database object `Daten`. `vAktualisiereEssenstypBaum` is the single sync
 * routine: it can first store a new dish link, then prunes nodes the database no longer holds and
 * inserts missing ones. Drag and drop, the two popup menus and the delete and remove methods
 * change the database, then call that sync or the shared `UpdateGUI` refresh. Double-click and the
 * edit items switch tabs through the `StartGui` window passed to the constructor.
 */
package EP.GUI.MAINTAB.RECHTS;

import EP.DATEN.Essenstyp;
import EP.DATEN.GerichtInEssenstyp;
import EP.DB.Daten;
import EP.GUI.LoeschenBestaetigung;
import EP.GUI.MAINTAB.GerichteGui;
import EP.GUI.NACHRICHTEN.Fehler;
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

public class Essenstypen extends JPanel {
	
	private Daten tDatenbank;
	/**
	 * Two menus: `tPopmenuEssen` opens on meal-type nodes or empty space, `tPopmenuGericht` only
	 * when a dish node is selected.
	 */
	private JPopupMenu tPopmenuEssen, tPopmenuGericht;
	private JMenuItem tNeu, tBearbeiten, tLoeschen, tGerichtBearbeiten, tEntfernen;
	private JTree tEssenstypBaum;
	/**
	 * Hidden root. Its children are meal-type nodes and their children are dish nodes, each
	 * holding its name as a String user object, which every `(String)` cast in this class relies
	 * on.
	 */
	private DefaultMutableTreeNode tEssenstypRootNode;
	private DefaultTreeModel tEssenstypTreeModel;
	private JScrollPane tScroll;
	private StartGui tStart;
	
	public Essenstypen(Daten tDB, StartGui tStartFenster) {
		tDatenbank = tDB;
		tStart = tStartFenster;
		setLayout(new BorderLayout());
		setPreferredSize(new Dimension(250,2));
		
		tScroll = new JScrollPane();
		tPopmenuEssen = new JPopupMenu();
		tPopmenuGericht = new JPopupMenu();
		
		tEssenstypRootNode = new DefaultMutableTreeNode(Main.gettSprache().stTitelMahlzeiten);
		tEssenstypTreeModel = new DefaultTreeModel(tEssenstypRootNode);
		tEssenstypBaum = new JTree(tEssenstypTreeModel);
		tEssenstypBaum.setCellRenderer(new TreeCellRenderer(tDatenbank, 9));
		// Both arguments null, so no link is stored; the call only fills the empty tree from the
		// database.
		vAktualisiereEssenstypBaum(null, null);
		tEssenstypTreeModel.reload(tEssenstypRootNode);
	
		tEssenstypBaum.setRootVisible(false);
		tEssenstypBaum.setDragEnabled(true);
		// The root is hidden, so row 0 is the first meal type.
		tEssenstypBaum.setSelectionRow(0);
		tEssenstypBaum.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				// Popup triggers fire on press on some platforms and on release on others, so
				// presses are forwarded to the release handling.
				if (me.isPopupTrigger())
					mouseReleased(me);
			}
			public void mouseReleased(MouseEvent me) {
				if (me.isPopupTrigger()){
					TreePath tKlickPfad = tEssenstypBaum.getPathForLocation(me.getX(), me.getY());
					// Right-clicking a row selects it first, so the menu and its actions work on
					// the clicked node; a click on empty space keeps the old selection.
					if (tKlickPfad != null)
						tEssenstypBaum.setSelectionPath(tKlickPfad);
					if (stHoleSelektiertesGericht() != null)
						tPopmenuGericht.show(me.getComponent(), me.getX() + 20, me.getY() + 10);
					else {
						tPopmenuEssen.show(me.getComponent(), me.getX() + 20, me.getY() + 10);
						// Edit and delete need a selected meal type, so they are greyed out when
						// nothing is selected.
						if (tEssenstypBaum.isSelectionEmpty()) {
							tBearbeiten.setEnabled(false);
							tLoeschen.setEnabled(false);
						}
						else {
							tBearbeiten.setEnabled(true);
							tLoeschen.setEnabled(true);
						}
					}
				}
				// A double-click on a dish node opens that dish in the dish view (left tab 0,
				// middle tab 3), the same as the dish menu's edit item.
				if (me.getClickCount() == 2 && stHoleSelektiertesGericht() != null) {
					tStart.getTabLinks().setSelectedIndex(0);
					tStart.getGf().vListeErneuern(stHoleSelektiertesGericht());
					tStart.getTabMitte().setSelectedIndex(3);
				}
			}
		});
		
		// Transferhandler, um Gerichte in ein Essenstyp-Feld zu ziehen
		tEssenstypBaum.setTransferHandler(new TransferHandler() {

			public boolean canImport(TransferHandler.TransferSupport support) {
				// Only drops of plain strings onto an existing tree path are accepted.
				if (!support.isDataFlavorSupported(DataFlavor.stringFlavor) || !support.isDrop()) {
					return false;
				}
	
				JTree.DropLocation dropLocation = (JTree.DropLocation) support.getDropLocation();
				if (dropLocation.getPath() == null)
					return false;
	
				return true;
			}
	
			public boolean importData(TransferHandler.TransferSupport support)  {
				if (!canImport(support))
					return false;
				JTree.DropLocation dropLocation = (JTree.DropLocation) support.getDropLocation();
				TreePath path = dropLocation.getPath();
	
				Transferable transferable = support.getTransferable();
				String transferData;
				try {
					transferData = (String) transferable.getTransferData(DataFlavor.stringFlavor);
				} catch (IOException ioe) {
					return false;
				} catch (UnsupportedFlavorException ufe) {
					return false;
				}
				
			
				DefaultMutableTreeNode tNode = (DefaultMutableTreeNode) path.getLastPathComponent();
				DefaultMutableTreeNode tParentNode = (DefaultMutableTreeNode) tNode.getParent();
				// A drop on a dish node is redirected to its meal type. For example, dropping onto
				// dish "Soup" under "Lunch" links the dragged string to "Lunch".
				if (! tParentNode.isRoot())
					tNode = tParentNode;
				String tEssenstyp = (String) tNode.getUserObject();				
				// The sync stores the link only if both names are found in the database, so a
				// dropped string that matches no dish adds nothing.
				vAktualisiereEssenstypBaum(tEssenstyp, transferData);
				vAktualisierungen();
				return true;
			}
	
			public Transferable createTransferable(JComponent c) {
				String stReturn = "";
				// Exports the selected node's name, whether a meal type or a dish.
				DefaultMutableTreeNode tSelectedNode = (DefaultMutableTreeNode) tEssenstypBaum.getLastSelectedPathComponent();
				stReturn = (String) tSelectedNode.getUserObject();
				return new StringSelection(stReturn);
			}
	
			public int getSourceActions(JComponent c) {
				// Copy only: dragging never removes the node from this tree.
				return TransferHandler.COPY;
			}
		});
		
		
		// Popupmenu
		tLoeschen = new JMenuItem(Main.gettSprache().stLoeschen);
		tLoeschen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The dialog is shown the meal-type name; for a selected dish that is its parent's
				// name.
				LoeschenBestaetigung lb = new LoeschenBestaetigung(stHoleSelektierteEssenstypen());
				if (lb.bWirklichLoeschen())
					vLoescheEssenstyp(stHoleSelektierteEssenstypen());
			}
		});
		
		tNeu = new JMenuItem(Main.gettSprache().stNeu);
		tNeu.setToolTipText(Main.gettSprache().stNeueMahlzeit);
		tNeu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tStart.getEssenstypGui().vNeueMahlzeitAnlegen();
			}
		});
		
		tBearbeiten = new JMenuItem(Main.gettSprache().stBearbeiten);
		tBearbeiten.setToolTipText(Main.gettSprache().stMahlzeitBearbeiten);
		tBearbeiten.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tStart.getTabMitte().setSelectedIndex(4);
			}
		});

		
		tPopmenuEssen.add(tNeu);
		tPopmenuEssen.add(tBearbeiten);
		tPopmenuEssen.add(tLoeschen);
		
		tGerichtBearbeiten = new JMenuItem(Main.gettSprache().stBearbeiten);
		tGerichtBearbeiten.setToolTipText(Main.gettSprache().stGerichtBearbeiten);
		tGerichtBearbeiten.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tStart.getTabLinks().setSelectedIndex(0);
				tStart.getGf().vListeErneuern(stHoleSelektiertesGericht());
				tStart.getTabMitte().setSelectedIndex(3);
			}
		});
		tEntfernen = new JMenuItem(Main.gettSprache().stEntfernen);
		tEntfernen.setToolTipText(Main.gettSprache().stGerichtAusMahlzeit);
		tEntfernen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Removes the link between the selected dish and its meal type, not the dish
				// itself, then runs the shared refresh.
				vLoescheGerichtAusEssenstyp(stHoleSelektiertesGericht(), stHoleSelektierteEssenstypen());
				vAktualisierungen();
			}
		});
		
		tPopmenuGericht.add(tGerichtBearbeiten);
		tPopmenuGericht.add(tEntfernen);

		tScroll.getViewport().setView(tEssenstypBaum);
		add(tScroll);
	}
	
	/**
	 * Syncs the tree with the database in three passes: store an optional new link, prune nodes
	 * whose meal type or link is gone, then insert missing meal types and dishes. Each insertion
	 * and removal is reported to the model so the JTree repaints.
	 */
	public void vAktualisiereEssenstypBaum(String tOberEssenstyp, String tGericht) {
		
		// Wenn vorher ein String übergeben wurde, muss dieser jetzt in 
		// der Datenbank als Verknüpfung von Gericht und Essenstyp angelegt werden.
		if ((tOberEssenstyp != null) && (tGericht != null)) {
			if ((tDatenbank.tHole(tGericht, 1) != null) && 
					(tDatenbank.tHole(tOberEssenstyp, 9) != null)) {
				tDatenbank.tFuegeGerichtInEssenstypHinzu(tGericht, tOberEssenstyp);
			}
		}	

		// One-element arrays reused for the model's `nodesWereRemoved`/`nodesWereInserted` calls,
		// which take arrays of indices and nodes.
		int[] iIndex = new int[1];
		Object[] tNode = new Object[1];

		// Durch alle Essensnodes gehen...
		Enumeration tEssenstypenEnum = tEssenstypRootNode.children();
		while (tEssenstypenEnum.hasMoreElements()) {
			DefaultMutableTreeNode tEssenstypNode = (DefaultMutableTreeNode)tEssenstypenEnum.nextElement();
			
			// Besteht der Essenstyp der Node noch?
			if (tDatenbank.tHole( (String) tEssenstypNode.getUserObject(), 9) != null) {
				Enumeration tGerichteEnum = tEssenstypNode.children();
				// Wenn ja, durch alle seine Gerichte gehen 
				while (tGerichteEnum.hasMoreElements()) {
					DefaultMutableTreeNode tGerichtNode = (DefaultMutableTreeNode)tGerichteEnum.nextElement();
					 // Existiert noch die Verknüpfung zwischen Gericht und Essenstyp?
					if (tDatenbank.tHoleVerknüpfung((String) tGerichtNode.getUserObject(), (String)(tEssenstypNode.getUserObject()),
							10) == null) {
						// Nein... dann Gericht aus Baum nehmen
						// Achtung: Wenn aktuelle Selektion ein Kind dieser Node war, muss Selektion an Eltern gehen
						DefaultMutableTreeNode tSelektion = (DefaultMutableTreeNode) tEssenstypBaum.getLastSelectedPathComponent();
						// A node counts as its own descendant, so a selected dish about to be
						// removed moves the selection up to its meal type. This keeps the
						// selection off a detached node. A null selection makes the test false.
						while (tGerichtNode.isNodeDescendant(tSelektion)) {
							TreePath tPath = tEssenstypBaum.getSelectionPath().getParentPath();
							tEssenstypBaum.setSelectionPath(tPath);
							tSelektion = (DefaultMutableTreeNode) tEssenstypBaum.getLastSelectedPathComponent();
						}
						// The index must be read before `remove`, because a detached child no
						// longer has an index in its parent.
						iIndex[0] = tEssenstypNode.getIndex(tGerichtNode);
						tNode[0] = tGerichtNode;
						tEssenstypNode.remove(tGerichtNode);
						// Children enumerations are not built to survive removal, so the scan
						// restarts from the first child. Already checked children are checked
						// again and still pass.
						tGerichteEnum = tEssenstypNode.children();
						tEssenstypTreeModel.nodesWereRemoved(tEssenstypNode , iIndex, tNode);
					}
				}
			} else {
				// Wenn nein, dann aus dem Baum nehmen.
				iIndex[0] = tEssenstypRootNode.getIndex(tEssenstypNode);
				tNode[0] = tEssenstypNode;
				tEssenstypRootNode.remove(tEssenstypNode);
				tEssenstypenEnum = tEssenstypRootNode.children();
				tEssenstypTreeModel.nodesWereRemoved(tEssenstypRootNode, iIndex, tNode);
			}
		}
		
		// Durch alle Essenstypen in DB gehen, um ggf. neue einzufügen
		for (int i = 0; i < tDatenbank.tHoleEssenstypliste().size(); i++) {
			String stSuchname = tDatenbank.tHoleEssenstypliste().get(i);
			tEssenstypenEnum = tEssenstypRootNode.children();
			// Prüfen, ob Node schon im Baum existiert
			boolean boGefunden = false;
			DefaultMutableTreeNode tEssenstypNode = null;
			DefaultMutableTreeNode tGerichtNode = null;
			while (tEssenstypenEnum.hasMoreElements()) {
				tEssenstypNode = (DefaultMutableTreeNode) tEssenstypenEnum.nextElement();
				String stName = (String)tEssenstypNode.getUserObject();
				if (stName.equalsIgnoreCase(stSuchname)) {
					boGefunden = true;
					break;
				}
			}
			// Wenn nicht, dann einfügen...
			if (! boGefunden) {
				tEssenstypNode = new DefaultMutableTreeNode(stSuchname);
				// Inserted at its position in the database list, so new meal types follow the
				// database order.
				tEssenstypRootNode.insert(tEssenstypNode,i);
				iIndex[0] = tEssenstypRootNode.getIndex(tEssenstypNode);
				tEssenstypTreeModel.nodesWereInserted(tEssenstypRootNode, iIndex);
			
				// A new meal-type node gets all its linked dishes appended in database order.
				List<GerichtInEssenstyp> tGerichteliste = 
					tDatenbank.tHoleGerichteInEssenstypListe((Essenstyp) tDatenbank.tHole(stSuchname, 9));
				for (int k = 0; k < tGerichteliste.size(); k++) {
					tGerichtNode = new DefaultMutableTreeNode(tGerichteliste.get(k).gettGericht().getStName());
					tEssenstypNode.add(tGerichtNode);
					iIndex[0] = tEssenstypNode.getIndex(tGerichtNode);
					tEssenstypTreeModel.nodesWereInserted(tEssenstypNode, iIndex);
				}
			} else {//...ansonsten prüfen, ob alle Gerichte schon angehängt sind
				if (tEssenstypNode != null) {
					List<GerichtInEssenstyp> tGerichteliste = 
						tDatenbank.tHoleGerichteInEssenstypListe((Essenstyp) tDatenbank.tHole(stSuchname, 9));
						for (int j = 0; j < tGerichteliste.size(); j++) {
							Enumeration tGerichteEnum = tEssenstypNode.children();
							boGefunden = false;
							stSuchname = tGerichteliste.get(j).gettGericht().getStName();
							while (tGerichteEnum.hasMoreElements()) {
								tGerichtNode = (DefaultMutableTreeNode) tGerichteEnum.nextElement();
								if (((String)tGerichtNode.getUserObject()).equalsIgnoreCase(stSuchname)) {
									boGefunden = true;
									break;
								}
							}
							// Wenn nicht, dann einfügen...
							if (! boGefunden) {
								tGerichtNode = new DefaultMutableTreeNode(stSuchname);
								// A missing dish is inserted at its index j in the database list.
								tEssenstypNode.insert(tGerichtNode, j);
								iIndex[0] = tEssenstypNode.getIndex(tGerichtNode);
								tEssenstypTreeModel.nodesWereInserted(tEssenstypNode, iIndex);
							}
						}
				} else {
					System.out.println("Fataler Fehler!!!");
				}
			}		
		}
		// Merken, welcher Pfad ausgewählt war
		TreePath tSelektierterPfad = tEssenstypBaum.getSelectionPath();
	
		// zuerst: Baum immer mit dem obersten Punkt initialiseren
		tEssenstypBaum.setSelectionRow(0);
		
		// Am Ende wieder in vorherige Zeile gehen
		if (tSelektierterPfad != null) {
			tEssenstypBaum.setSelectionPath(tSelektierterPfad);
		}

	}
	
	private void vGerichtBearbeiten(JTree tBaum) {
		DefaultMutableTreeNode tSelectedNode = (DefaultMutableTreeNode) tBaum.getLastSelectedPathComponent();
		DefaultMutableTreeNode tParent = (DefaultMutableTreeNode) tSelectedNode.getParent();
		tParent.isRoot();
	}
	
	/**
	 * Returns a name only when the selected node's grandparent is the root, which is true only for
	 * a dish node. With no selection, or with a meal type selected (its parent is the root and the
	 * root's parent is null), it returns null.
	 */
	public String stHoleSelektiertesGericht() {
		DefaultMutableTreeNode tNode = (DefaultMutableTreeNode) tEssenstypBaum.getLastSelectedPathComponent();
		String stReturn;
		if (tNode != null) {
			DefaultMutableTreeNode tParentNode = (DefaultMutableTreeNode)  tNode.getParent();
			if (tParentNode != null) {		
				DefaultMutableTreeNode tParentParentNode = (DefaultMutableTreeNode)  tParentNode.getParent();
				if (tParentParentNode != null) {
					if (tParentParentNode.isRoot()) {
						stReturn = (String) tNode.getUserObject();
					} else
						stReturn = null;
				}
				else {
					stReturn = null;
				}
			}
			else {
				stReturn = null;
			}
		}
		else {
			stReturn = null;
		}
		
		return stReturn;
	}
	
	/**
	 * Returns one name: for a selected dish its parent meal type, for a selected meal type its own
	 * name, and null with no selection.
	 */
	public String stHoleSelektierteEssenstypen() {
		DefaultMutableTreeNode tNode = (DefaultMutableTreeNode) tEssenstypBaum.getLastSelectedPathComponent();
		String stReturn;
		if (tNode != null) {
			DefaultMutableTreeNode tParentNode = (DefaultMutableTreeNode)  tNode.getParent();
			if (! tParentNode.isRoot()) {
				tNode = tParentNode;
			}
			stReturn = (String) tNode.getUserObject();;
		}
		else {
			stReturn = null;
		}
		
		return stReturn;
	}
	
	public void vLoescheEssenstyp(String stEssenstyp) {
		// A failed delete shows an error message built from three text parts. The refresh and the
		// jump to row 0 run either way.
		if (! (tDatenbank.boLoesche(stEssenstyp, 9))) {
			Fehler tFehlerLöschen = new Fehler(Main.gettFehler().stLöschFehler1 + Main.gettSprache().stDATENAllgemeinerEssenstyp +
					Main.gettFehler().stLöschFehler2, false);
			tFehlerLöschen.start();						
		}
		vAktualisierungen();
		tEssenstypBaum.setSelectionRow(0);
	}
	
	/**
	 * Expects a selected dish node. The parent path is saved before the link is deleted, because
	 * the sync removes the dish node and the selection is then put back on its meal type.
	 */
	public void vLoescheGerichtAusEssenstyp(String stGericht, String stEssenstyp) {
		// Zwischenspeichern, welche Zelle selektiert war
		TreePath tPath = tEssenstypBaum.getSelectionPath();
		tPath = tPath.getParentPath();
		// The tree resync below shows whatever the database holds after this call.
		tDatenbank.boLoescheVerknüpfung(stGericht, stEssenstyp, 10);
		// Hier muss erneut durch ganzen Baum gegangen werden,
		// damit die entfernte Verknüpfung auch im Baum verschwindet
		StartGui.getStartGui().gettEssenstypenClass().vAktualisiereEssenstypBaum(null, null);
		
		// Essenstypen-Tabelle der Gerichte-Ansicht aktualisieren
		GerichteGui.getGerichteGui().gettTabelleModelEssenstypen().vTabelleAktualisieren();
		
		// In Zelle gehen, die vorher selektiert war
		tEssenstypBaum.setSelectionPath(tPath);
	
	}
	
	public JTree getEssenstypenBaum() {
		return tEssenstypBaum;
	}
	
	/**
	 * Shared refresh through `UpdateGUI`, called after every change made from this panel.
	 */
	public void vAktualisierungen() {
		UpdateGUI.vUpdateGerichtKategorieMahlzeit();
	}
	
	/**
	 * Case-insensitive search over meal-type nodes. If no name matches, the loop leaves the last
	 * child in `tEssenstypNode`, so the last meal type is selected. Nothing is selected only when
	 * the tree has no meal types.
	 */
	public void vSelektiere(String stEssenstyp) {
		Enumeration tEssenstypEnum = tEssenstypRootNode.children();
		DefaultMutableTreeNode tEssenstypNode = null;
		while (tEssenstypEnum.hasMoreElements()) {
			tEssenstypNode = (DefaultMutableTreeNode) tEssenstypEnum.nextElement();
			String stName = (String)tEssenstypNode.getUserObject();
			if (stName.equalsIgnoreCase(stEssenstyp)) {
				break;
			}
		}
		if (tEssenstypNode != null) {
			tEssenstypBaum.setSelectionPath(new TreePath(tEssenstypNode.getPath()));
		}
	}
	

}
