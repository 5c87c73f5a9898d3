/*
 * Shows shopping places, their departments and the items assigned to each as a three-level tree
 * under a hidden root, and lets the user change that structure through context menus and drag and
 * drop. Edits go to the Daten store first; vAktualisiereEinkaufsortBaum then brings the tree in
 * line with the store by pruning nodes whose data is gone and inserting nodes that are missing,
 * rather than rebuilding the tree. The stHoleSelektierte* methods classify the selected node by
 * its depth, and the mouse listener, the transfer handler and the menu actions all rely on that
 * classification. After each change the panel also refreshes other views reached through StartGui,
 * ZutatGui and EinkaufsortGui.
 */
package EP.GUI.MAINTAB.RECHTS;

import EP.DATEN.Abteilung;
import EP.DATEN.Einkaufsort;
import EP.DATEN.NonFood;
import EP.DATEN.Zutat;
import EP.DB.Daten;
import EP.GUI.LoeschenBestaetigung;
import EP.GUI.MAINTAB.EinkaufsortGui;
import EP.GUI.MAINTAB.ZutatGui;
import EP.GUI.StartGui;
import EP.Main;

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

public class Einkaufsorte extends JPanel {

	private Daten tDatenbank;
	private JMenuItem tMenu;
	private JPopupMenu tPopmenuEinkauf, tPopmenuAbteilung, tPopmenuZutat;
	private JMenuItem tNeu, tBearbeiten, tLoeschen, tBearbeitenAbteilung, tLoeschenAbteilung;
	private JTree tEinkaufsortBaum;
	/**
	 * Hidden root whose children are place nodes, their children department nodes, and theirs item
	 * nodes; every node holds its name as a String user object, which the casts throughout depend
	 * on.
	 */
	private DefaultMutableTreeNode tEinkaufsortRootNode;
	/**
	 * Structural changes are reported through this model's nodesWereInserted and nodesWereRemoved,
	 * so the JTree updates without a full reload.
	 */
	private DefaultTreeModel tEinkaufsortTreeModel;
	private JScrollPane tScroll;
	private StartGui tStart;
	/**
	 * Overwritten by vLoescheAbteilung on each call with the place whose department it deletes.
	 */
	private Einkaufsort tEinkaufsort;

	public Einkaufsorte(Daten tDB, StartGui tStartfenster) {
		tDatenbank = tDB;
		tStart = tStartfenster;

		setLayout(new BorderLayout());
		setPreferredSize(new Dimension(250,2));

		tScroll = new JScrollPane();
		tPopmenuEinkauf = new JPopupMenu();
		tPopmenuAbteilung = new JPopupMenu();
		tPopmenuZutat = new JPopupMenu();
		// The root's label is the localized heading, but it is never displayed because the root is
		// hidden below.
		tEinkaufsortRootNode = new DefaultMutableTreeNode(Main.gettSprache().stEinkaufsorte);
		tEinkaufsortTreeModel = new DefaultTreeModel(tEinkaufsortRootNode);

		tEinkaufsortBaum = new JTree(tEinkaufsortTreeModel);
		tEinkaufsortBaum.setCellRenderer(new TreeCellRenderer(tDatenbank, 15));
		tEinkaufsort = new Einkaufsort();

		// With an empty root the pruning pass finds nothing to remove, so this call only inserts
		// every place, department and item from the store.
		vAktualisiereEinkaufsortBaum(null, null, null);
		tEinkaufsortTreeModel.reload(tEinkaufsortRootNode);
		tEinkaufsortBaum.setRootVisible(false);
		tEinkaufsortBaum.setDragEnabled(true);
		// With the root hidden, row 0 is the first place; expanding it makes row 1 that place's
		// first department, or the second place if it has none, and that row is selected at start.
		tEinkaufsortBaum.expandRow(0);
		tEinkaufsortBaum.setSelectionRow(1);

		tEinkaufsortBaum.addMouseListener(new MouseAdapter() { @Override public void mousePressed(MouseEvent me) {
			// Depending on the platform, popups trigger on press or on release, so a triggering
			// press is handled by the release code.
			if (me.isPopupTrigger()) mouseReleased(me);
		} @Override public void mouseReleased(MouseEvent me) {
			if (me.isPopupTrigger()) {
				// Right-clicking first selects the node under the pointer, so the depth checks and
				// menu actions work on that node; a click on empty space keeps the previous
				// selection.
				TreePath tKlickPfad = tEinkaufsortBaum.getPathForLocation(me.getX(), me.getY());
				if (tKlickPfad != null)
					tEinkaufsortBaum.setSelectionPath(tKlickPfad);
				// Depth chooses the menu: item nodes get the item menu, department nodes the
				// department menu, and anything else the place menu.
				if(stHoleSelektierteZutat() != null) {
					tPopmenuZutat.show(me.getComponent(), me.getX() + 20, me.getY() + 10);
				}
				else {
					if (stHoleSelektierteAbteilung() != null) {
						tPopmenuAbteilung.show(me.getComponent(), me.getX() + 20, me.getY() + 10);
						// Delete is disabled for the general department.
						if (stHoleSelektierteAbteilung().equals(Main.gettSprache().stDATENAllgemeineAbteilung)) {
							tLoeschenAbteilung.setEnabled(false);
						}
						else {
							tLoeschenAbteilung.setEnabled(true);
						}
					}
					else {
						tPopmenuEinkauf.show(me.getComponent(), me.getX() + 20, me.getY() + 10);
						
						// With nothing selected, only New stays usable.
						if(tEinkaufsortBaum.isSelectionEmpty()) {
							tBearbeiten.setEnabled(false);
							tLoeschen.setEnabled(false);
						}
						else {
							// Delete is disabled for the general place.
							if (stHoleSelektierteEinkaufsorte().equals(Main.gettSprache().stDATENAllgemeinerEinkaufsort)) {
								tLoeschen.setEnabled(false);
							}
							else {
								tBearbeiten.setEnabled(true);
								tLoeschen.setEnabled(true);
							}
						}
					}
				}
			}
			// A double-click on an item opens its editor. If the store finds the name with lookup
			// 2, the left tabs switch to index 1 and the Zf list is refreshed with that name. Any
			// other name goes to index 2 and the Nf list. The middle tabs switch to index 3 in
			// both cases.
			if (me.getClickCount() == 2 && stHoleSelektierteZutat() != null) {
				if(tDatenbank.tHole(stHoleSelektierteZutat(), 2) != null) {
					
				tStart.getTabLinks().setSelectedIndex(1);
				tStart.getZf().vListeErneuern(stHoleSelektierteZutat());
				tStart.getTabMitte().setSelectedIndex(3); 
				}
				else {
					
					
					tStart.getTabLinks().setSelectedIndex(2);
					tStart.getNf().vListeErneuern(stHoleSelektierteZutat());
					tStart.getTabMitte().setSelectedIndex(3);
				}
			}
		} });
		// Drag and Drop Funktionen für den JTree
		tEinkaufsortBaum.setTransferHandler(new TransferHandler() {
			public boolean canImport(TransferHandler.TransferSupport support) {
				// Only drops of plain strings onto an existing tree path are accepted.
				if (!support.isDataFlavorSupported(DataFlavor.stringFlavor) || !support.isDrop()) {  return false; }
				JTree.DropLocation dropLocation = (JTree.DropLocation)support.getDropLocation();
				if (dropLocation.getPath() == null) { return false; }
				return true;
			}

			public boolean importData(TransferHandler.TransferSupport support) { 
				if (!canImport(support)) { return false; }
				JTree.DropLocation dropLocation = (JTree.DropLocation)support.getDropLocation();
				TreePath path = dropLocation.getPath();
				String transferData;
				Transferable transferable = support.getTransferable();

				try { transferData = (String)transferable.getTransferData(DataFlavor.stringFlavor); } 
				catch (IOException ioe) { return false; } 
				catch (UnsupportedFlavorException ufe) { return false; }
				// The depth of the drop target is read from its ancestors. A place node has the
				// root as parent, so its grandparent is null.
				DefaultMutableTreeNode tNode = (DefaultMutableTreeNode)path.getLastPathComponent();
				DefaultMutableTreeNode tParentNode = (DefaultMutableTreeNode)tNode.getParent();
				DefaultMutableTreeNode tRootNode = (DefaultMutableTreeNode)tParentNode.getParent();
				// Dropping on a place only handles a department dragged as "place<br>department";
				// any other string dropped there is rejected.
				if (tRootNode == null) {
					String stEinkaufsort, stAbteilung;
					int i = transferData.indexOf("<br>");					
					 if (i > -1) { // Verschieben der Abteilungen
						stEinkaufsort = transferData.substring(0, i);
						// i+4 skips the four characters of "<br>". For "A<br>B", i is 1, the place
						// is "A" and the department starts at index 5, giving "B".
						stAbteilung = transferData.substring(i+4, transferData.length());
						Einkaufsort tOrtHin = (Einkaufsort) tDatenbank.tHole((String) tNode.getUserObject(), 15);
						
						// If the target lookup returns the same object as the source place, the
						// drop is rejected.
						if (tOrtHin != null && tOrtHin != tDatenbank.tHole(stEinkaufsort, 15)) {
							// The order matters. The department is first added to the target so it
							// exists there, then its items are moved from the old department to
							// the new one, and only then is the old department deleted.
							tOrtHin.boFuegeAbteilungHinzu(stAbteilung);
							Abteilung tAbteilungHin = tOrtHin.tHoleAbteilung(stAbteilung);
							Einkaufsort tOrtWeg = (Einkaufsort) tDatenbank.tHole(stEinkaufsort, 15);
							Abteilung tAbteilungWeg = tOrtWeg.tHoleAbteilung(stAbteilung);
							tAbteilungWeg.vLoescheZutaten(tDatenbank, tAbteilungHin); // Alle Zutaten umhängen
							tOrtWeg.boLoescheAbteilung(stAbteilung, tDatenbank); // Abteilung entfernen			
							vAktualisiereEinkaufsortBaum(null, null, null);
							return true;
						}
					}
					return false;
				}
				// Auf eine Zutat gezogen: deren Abteilung und Einkaufsort verwenden
				if (!tRootNode.isRoot()) {
					tNode = tParentNode;
					tParentNode = tRootNode;
				}
				String tAbteilung = (String)tNode.getUserObject();
				String tEinkaufsort = (String)tParentNode.getUserObject();
				// The refresh moves the dragged item into this department and then updates the
				// tree.
				vAktualisiereEinkaufsortBaum(tEinkaufsort, tAbteilung, transferData);
				return true;
			}
			
			// Encodes the selection by depth: an item gives its name, a department gives
			// "place<br>department", and a place gives its name. importData decodes these same
			// formats.
			public Transferable createTransferable(JComponent c) {
				String stReturn = "";
				DefaultMutableTreeNode tSelectedNode = (DefaultMutableTreeNode)tEinkaufsortBaum.getLastSelectedPathComponent();
				DefaultMutableTreeNode tParent = (DefaultMutableTreeNode)tSelectedNode.getParent();
				DefaultMutableTreeNode tSuperParent = (DefaultMutableTreeNode)tParent.getParent();
				if (!tParent.isRoot()) {
					if (!tSuperParent.isRoot()) {
						stReturn = (String)tSelectedNode.getUserObject();
					}
					else {
						stReturn = (String)tParent.getUserObject() + "<br>" + (String)tSelectedNode.getUserObject();
					}
				}
				else { stReturn = (String)tSelectedNode.getUserObject(); }
				return (new StringSelection(stReturn));
			}

			// Only COPY is offered, so the handler never removes the source node itself. A moved
			// node disappears because the refresh after the data change prunes it.
			public int getSourceActions(JComponent c) {
				return COPY;
			}
		});

		// MenuItems für das Popupmenü JTree
		tNeu = new JMenuItem(Main.gettSprache().stNeu);
		tNeu.setToolTipText(Main.gettSprache().stNeuerOrt);
		tNeu.addActionListener(new ActionListener() {@Override public void actionPerformed(ActionEvent e) {
			// The selection is cleared and the form at middle tab 4 is emptied, so a new place is
			// entered instead of the selected one being edited.
			getEinkaufsortBaum().clearSelection();
			tStart.getTabMitte().setSelectedIndex(4);
			EinkaufsortGui.getEinkaufsortGui().vLeerSetzen();
		} });
		tBearbeiten = new JMenuItem(Main.gettSprache().stBearbeiten);
		tBearbeiten.setToolTipText(Main.gettSprache().stOrtBearbeiten);
		tBearbeiten.addActionListener(new ActionListener() {@Override public void actionPerformed(ActionEvent e) {
			tStart.getTabMitte().setSelectedIndex(4);
		} });
		tLoeschen = new JMenuItem(Main.gettSprache().stLoeschen);
		tLoeschen.addActionListener(new ActionListener() {@Override public void actionPerformed(ActionEvent e) {
	    	// The selected name is read again after the confirmation dialog. The deletion runs
	    	// only when the user confirms.
	    	LoeschenBestaetigung lb = new LoeschenBestaetigung(stHoleSelektierteEinkaufsorte());
	    	if (lb.bWirklichLoeschen()) {
	        	vLoescheEinkaufsort(stHoleSelektierteEinkaufsorte());
	        }
    	} });
		tPopmenuEinkauf.add(tNeu);
		tPopmenuEinkauf.add(tBearbeiten);
		tPopmenuEinkauf.add(tLoeschen);
		
		JMenuItem tNeuAbteilung = new JMenuItem(Main.gettSprache().stNeu);
		tNeuAbteilung.setToolTipText(Main.gettSprache().stNeueAbteilung);
		tNeuAbteilung.addActionListener(new ActionListener() {@Override public void actionPerformed(ActionEvent e) {
			tStart.getTabMitte().setSelectedIndex(4);
			EinkaufsortGui.getEinkaufsortGui().getAbteilungenTabellenModel().vNeueAbteilungErstellen(EinkaufsortGui.getEinkaufsortGui().gettAbteilungsFeld());
		} });
		tLoeschenAbteilung = new JMenuItem(Main.gettSprache().stLoeschen);
		tLoeschenAbteilung.addActionListener(new ActionListener() {@Override public void actionPerformed(ActionEvent e) {
	    	LoeschenBestaetigung lb = new LoeschenBestaetigung(stHoleSelektierteAbteilung());
	    	if (lb.bWirklichLoeschen()) {
	    	    vLoescheAbteilung(stHoleSelektierteAbteilung());
	        }
    	} });
		tBearbeitenAbteilung = new JMenuItem(Main.gettSprache().stBearbeiten);
		tBearbeitenAbteilung.setToolTipText(Main.gettSprache().stAbteilungBearbeiten);
		tBearbeitenAbteilung.addActionListener(new ActionListener() {@Override public void actionPerformed(ActionEvent e) {
			tStart.getTabMitte().setSelectedIndex(4);
    	} });
		tPopmenuAbteilung.add(tBearbeitenAbteilung);
		tPopmenuAbteilung.add(tLoeschenAbteilung);
		
		JMenuItem tZutatBearbeiten = new JMenuItem(Main.gettSprache().stBearbeiten);
		tZutatBearbeiten.addActionListener(new ActionListener() {@Override public void actionPerformed(ActionEvent e) {
			if(tDatenbank.tHole(stHoleSelektierteZutat(), 2) != null) {
				tStart.getTabLinks().setSelectedIndex(1);
				tStart.getZf().vListeErneuern(stHoleSelektierteZutat());
				tStart.getTabMitte().setSelectedIndex(3);
			}
			else {
				tStart.getTabLinks().setSelectedIndex(2);
				tStart.getNf().vListeErneuern(stHoleSelektierteZutat());
				tStart.getTabMitte().setSelectedIndex(3); 
			}
		} });
		JMenuItem tEntfernen = new JMenuItem(Main.gettSprache().stEntfernen);
		tEntfernen.addActionListener(new ActionListener() {@Override public void actionPerformed(ActionEvent e) {
			// Detaches the selected item, then refreshes the tree, the place form's item table,
			// the calendar and the place list in the ingredient view, in that order.
			vEntferneZutatNonFood();;
			vAktualisiereEinkaufsortBaum(null, null, null);
			EinkaufsortGui.getEinkaufsortGui().getTabelleModelZutatenNonFood().vTabelleAktualisieren();
			StartGui.getStartGui().getKF().vAktualisiereKalender(false);
			ZutatGui.getZutatGui().vAktualisiereEinkaufsort();
		} });
		tPopmenuZutat.add(tZutatBearbeiten);
		tPopmenuZutat.add(tEntfernen);
		tScroll.getViewport().setView(tEinkaufsortBaum);
		add(tScroll);
	}

	/**
	 * With three non-null names, this first moves the named item into the given department of the
	 * given place. It then removes nodes whose place, department or item no longer exists, adds
	 * missing nodes at their list positions, and finally re-applies the selection.
	 */
	public void vAktualisiereEinkaufsortBaum(String tOberEinkaufsort, String tOberAbteilung, String tNonFood) {
		// One-element buffers, reused for every nodesWereInserted and nodesWereRemoved call,
		// because those methods take index and node arrays.
		int[] iIndex = new int[1];
		Object[] tNode = new Object[1];
		if (tOberEinkaufsort != null  &&  tOberAbteilung != null  &&  tNonFood != null) {
			Einkaufsort tOrt = (Einkaufsort) tDatenbank.tHole(tOberEinkaufsort, 15);
			if (tOrt != null) {
				Abteilung tAbteilung = tOrt.tHoleAbteilung(tOberAbteilung);
				// The NonFood lookup (6) is tried before the Zutat lookup (2). A name found by
				// neither, or an unknown department, moves nothing, but the tree is still
				// refreshed.
				if (tDatenbank.tHole(tNonFood, 6) != null  &&  tAbteilung != null) { // Ist eine NonFood Zutat, die neue Daten ans Fenster übergeben braucht, wenn sie ausgewählt ist.
					tDatenbank.vVerschiebeNonFoodInAndereAbteilung((NonFood)tDatenbank.tHole(tNonFood, 6), tAbteilung);
					StartGui.getStartGui().getNf().vListeErneuern(null);
				}
				else if (tDatenbank.tHole(tNonFood, 2) != null  &&  tAbteilung != null) {
					tDatenbank.vVerschiebeNonFoodInAndereAbteilung((Zutat) tDatenbank.tHole(tNonFood, 2), tAbteilung);
					StartGui.getStartGui().getZf().vListeErneuern(null);
				}
			}
		}
		for (Enumeration tEinkaufsortEnum = tEinkaufsortRootNode.children(); tEinkaufsortEnum.hasMoreElements();) { // Alle Knoten/Einkaufsorte durchlaufen
			DefaultMutableTreeNode tEinkaufsortNode = (DefaultMutableTreeNode) tEinkaufsortEnum.nextElement();
			if (tDatenbank.tHole((String)tEinkaufsortNode.getUserObject(), 15) != null) { // Wenn es den Einkaufsort auch noch gibt:
				for (Enumeration tAbteilungEnum = tEinkaufsortNode.children(); tAbteilungEnum.hasMoreElements();) { // Durchlaufe alle Abteilungen
					DefaultMutableTreeNode tAbteilungNode = (DefaultMutableTreeNode) tAbteilungEnum.nextElement();
					Einkaufsort tEinkaufsort = (Einkaufsort) tDatenbank.tHole((String) tEinkaufsortNode.getUserObject(), 15);
					// A department node is kept only while its place still has a department of
					// that name.
					if (tEinkaufsort.boIstAbteilungsnameSchonVergeben((String) tAbteilungNode.getUserObject())) {
						for (Enumeration tZutatenEnum = tAbteilungNode.children(); tZutatenEnum.hasMoreElements(); ) { // Durschlaufe alle Zutaten
							DefaultMutableTreeNode tZutatNode = (DefaultMutableTreeNode) tZutatenEnum.nextElement();
							Abteilung tAbteilung = tEinkaufsort.tHoleAbteilung((String) tAbteilungNode.getUserObject());
							// An item node stays only while the department's item list contains
							// the object the store returns for its name, either as NonFood or as
							// Zutat.
							if ( ! tAbteilung.gettZutaten().contains(tDatenbank.tHole((String)tZutatNode.getUserObject(), 6))  &&  ! tAbteilung.gettZutaten().contains(tDatenbank.tHole((String)tZutatNode.getUserObject(), 2))) { 
								DefaultMutableTreeNode tSelektion = (DefaultMutableTreeNode)tEinkaufsortBaum.getLastSelectedPathComponent();
								// Before a node that holds the selection is removed, the selection
								// climbs to the parent path until it is outside the node.
								// isNodeDescendant is true for the node itself and false for a
								// null selection, so the loop does not run when nothing is
								// selected.
								while (tZutatNode.isNodeDescendant(tSelektion)) {
									TreePath tPath = tEinkaufsortBaum.getSelectionPath().getParentPath();
									tEinkaufsortBaum.setSelectionPath(tPath);
									tSelektion = (DefaultMutableTreeNode)tEinkaufsortBaum.getLastSelectedPathComponent();
								}
								iIndex[0] = tAbteilungNode.getIndex(tZutatNode);
								tNode[0] = tZutatNode;
								tAbteilungNode.remove(tZutatNode);
								tEinkaufsortTreeModel.nodesWereRemoved(tAbteilungNode, iIndex, tNode);
								// Removing a child changes the list under the enumeration, so the
								// scan restarts from the first child. Nodes already checked simply
								// pass the check again.
								tZutatenEnum = tAbteilungNode.children();
							}
						}
					}
					else {
						DefaultMutableTreeNode tSelektion = (DefaultMutableTreeNode)tEinkaufsortBaum.getLastSelectedPathComponent();
						while (tAbteilungNode.isNodeDescendant(tSelektion)) {
							TreePath tPath = tEinkaufsortBaum.getSelectionPath().getParentPath();
							tEinkaufsortBaum.setSelectionPath(tPath);
							tSelektion = (DefaultMutableTreeNode)tEinkaufsortBaum.getLastSelectedPathComponent();
						}
						iIndex[0] = tEinkaufsortNode.getIndex(tAbteilungNode);
						tNode[0] = tAbteilungNode;
						tEinkaufsortNode.remove(tAbteilungNode);
						tEinkaufsortTreeModel.nodesWereRemoved(tEinkaufsortNode, iIndex, tNode);
						// Same restart as for items: after removing a department node, its
						// siblings are scanned again from the start.
						tAbteilungEnum = tEinkaufsortNode.children();
					}
				}
			}
			else { // Wenn es den Einkaufsort nicht mehr gibt:
				// A vanished place is removed together with all its descendants, and the
				// enumeration over the root restarts.
				iIndex[0] = tEinkaufsortRootNode.getIndex(tEinkaufsortNode);
				tNode[0] = tEinkaufsortNode;
				tEinkaufsortRootNode.remove(tEinkaufsortNode);
				tEinkaufsortEnum = tEinkaufsortRootNode.children();
				tEinkaufsortTreeModel.nodesWereRemoved(tEinkaufsortRootNode, iIndex, tNode);
			}
		}
		// Second pass: each place name at position i in the store's list is matched to a node, or
		// a new node is created at index i so that new places follow the list order.
		for(int i = 0; i < tDatenbank.tHoleEinkaufsortliste().size(); i++) {
			String stSuchname = tDatenbank.tHoleEinkaufsortliste().get(i);
			Enumeration tEinkaufsortEnum = tEinkaufsortRootNode.children();
			boolean boGefunden = false;
			DefaultMutableTreeNode tEinkaufsortNode = null;
			DefaultMutableTreeNode tAbteilungNode = null;
			DefaultMutableTreeNode tZutatNode = null;
			while (tEinkaufsortEnum.hasMoreElements()) {
				tEinkaufsortNode = (DefaultMutableTreeNode) tEinkaufsortEnum.nextElement();
				// Matching ignores case, so a name that changed only in case keeps its old node
				// and its old label.
				if(((String)tEinkaufsortNode.getUserObject()).equalsIgnoreCase(stSuchname)) {
					boGefunden = true;
					break;
				}
			}
			if(!boGefunden) {
				// A new place is built completely: departments and items are appended in list
				// order, and each insertion is reported to the model.
				tEinkaufsortNode = new DefaultMutableTreeNode(stSuchname);
				tEinkaufsortRootNode.insert(tEinkaufsortNode, i);
				iIndex[0] = tEinkaufsortRootNode.getIndex(tEinkaufsortNode);
				tEinkaufsortTreeModel.nodesWereInserted(tEinkaufsortRootNode, iIndex);
				Einkaufsort tEinkaufsort = (Einkaufsort) tDatenbank.tHole(stSuchname, 15);
				List<Abteilung> tAbteilungsliste = tEinkaufsort.gettAbteilungen();
				for (int k = 0; k < tAbteilungsliste.size(); k++) {
					tAbteilungNode = new DefaultMutableTreeNode(tAbteilungsliste.get(k).getStName());
				    tEinkaufsortNode.add(tAbteilungNode);
					iIndex[0] = tEinkaufsortNode.getIndex(tAbteilungNode);
					tEinkaufsortTreeModel.nodesWereInserted(tEinkaufsortNode, iIndex);
					List<NonFood> tZutatenliste = tAbteilungsliste.get(k).gettZutaten();
					for (int j = 0; j < tZutatenliste.size(); j++) {
				    	tZutatNode = new DefaultMutableTreeNode(tZutatenliste.get(j).getStName());
				        tAbteilungNode.add(tZutatNode);
						iIndex[0] = tAbteilungNode.getIndex(tZutatNode);
						tEinkaufsortTreeModel.nodesWereInserted(tAbteilungNode, iIndex);
					}
				}
			}
			else {
				if (tEinkaufsortNode != null) {
					// For an existing place, each department j is found or inserted at index j,
					// and inside it each item m is found or inserted at index m. Existing nodes
					// are not reordered.
					Einkaufsort tEinkaufsort = (Einkaufsort) tDatenbank.tHole(stSuchname, 15);
					List<Abteilung> tAbteilungsliste = tEinkaufsort.gettAbteilungen();
					for (int j = 0; j < tAbteilungsliste.size(); j++) {
						Enumeration tAbteilungEnum = tEinkaufsortNode.children();
						boGefunden = false;
						stSuchname = tAbteilungsliste.get(j).getStName();
						while (tAbteilungEnum.hasMoreElements()) {
							tAbteilungNode = (DefaultMutableTreeNode) tAbteilungEnum.nextElement();
							if(((String)tAbteilungNode.getUserObject()).equalsIgnoreCase(stSuchname)) {
								boGefunden = true;
								break;
							}
						}
						if(!boGefunden) {
							tAbteilungNode = new DefaultMutableTreeNode(stSuchname);
							tEinkaufsortNode.insert(tAbteilungNode, j);
							iIndex[0] = tEinkaufsortNode.getIndex(tAbteilungNode);
							tEinkaufsortTreeModel.nodesWereInserted(tEinkaufsortNode, iIndex);
						}
						// tAbteilungNode now refers either to the matching node found above or to
						// the one just inserted.
						Abteilung tAbteilung = tEinkaufsort.tHoleAbteilung(stSuchname);
						List<NonFood> tZutatenliste = tAbteilung.gettZutaten();
						for (int m = 0; m < tZutatenliste.size(); m++) {
							Enumeration tZutatEnum = tAbteilungNode.children();
							boGefunden = false;
							stSuchname = tZutatenliste.get(m).getStName();
							while (tZutatEnum.hasMoreElements()) {
								tZutatNode = (DefaultMutableTreeNode) tZutatEnum.nextElement();
								if (((String)tZutatNode.getUserObject()).equalsIgnoreCase(stSuchname)) {
									boGefunden = true;
									break;
								}
							}
							if(!boGefunden) {
								tZutatNode = new DefaultMutableTreeNode(stSuchname);
								tAbteilungNode.insert(tZutatNode, m);
								iIndex[0] = tAbteilungNode.getIndex(tZutatNode);
								tEinkaufsortTreeModel.nodesWereInserted(tAbteilungNode, iIndex);
							}
						}
					}
				}
				else { System.out.println("Fataler Fehler!!!"); }
			}
		}
		// Switching to row 0 and back fires selection events even when the saved path did not
		// change. Without a saved path, row 0 stays selected.
		TreePath tSelektierterPfad = tEinkaufsortBaum.getSelectionPath();
		tEinkaufsortBaum.setSelectionRow(0);
		if(tSelektierterPfad != null) { tEinkaufsortBaum.setSelectionPath(tSelektierterPfad); }
	}

	/**
	 * Returns the selected node's name only at item depth, where its grandparent exists and is not
	 * the root. For a department, a place, the root or no selection, it returns null.
	 */
	public String stHoleSelektierteZutat() {
		DefaultMutableTreeNode tNode = (DefaultMutableTreeNode)tEinkaufsortBaum.getLastSelectedPathComponent();
    	String stReturn;
		if (tNode != null) {
			DefaultMutableTreeNode tParentNode = (DefaultMutableTreeNode)tNode.getParent();
    		if (tParentNode != null) {
    			DefaultMutableTreeNode tParentParentNode = (DefaultMutableTreeNode)tParentNode.getParent();
    			if (tParentParentNode != null && !tParentParentNode.isRoot()) { stReturn = (String)tNode.getUserObject(); }
    			else { stReturn = null; }
    		}
    		else { stReturn = null; }
    	}
		else { stReturn = null; }
		return stReturn;
	}
	
	/**
	 * Returns the selected node's name only at department depth, where the parent is not the root
	 * and the grandparent is the root; otherwise it returns null.
	 */
	public String stHoleSelektierteAbteilung() {
		DefaultMutableTreeNode tNode = (DefaultMutableTreeNode)tEinkaufsortBaum.getLastSelectedPathComponent();
    	String stReturn;
		if (tNode != null) {
			DefaultMutableTreeNode tParentNode = (DefaultMutableTreeNode)tNode.getParent();
    		if (tParentNode != null && !tParentNode.isRoot()) {
    			DefaultMutableTreeNode tParentParentNode = (DefaultMutableTreeNode)tParentNode.getParent();
    			if (tParentParentNode != null && tParentParentNode.isRoot()) { stReturn = (String)tNode.getUserObject(); }
    			else { stReturn = null; }
    		}
    		else { stReturn = null; }
    	}
		else { stReturn = null; }
		return stReturn;
	}
	
	/**
	 * Returns the selected node's name only when its parent is the root, that is, when a place is
	 * selected; otherwise it returns null.
	 */
	public String stHoleSelektierteEinkaufsorte() {
		DefaultMutableTreeNode tNode = (DefaultMutableTreeNode)tEinkaufsortBaum.getLastSelectedPathComponent();
    	String stReturn;
		if (tNode != null) {
			DefaultMutableTreeNode tParentNode = (DefaultMutableTreeNode)tNode.getParent();
    		if (tParentNode != null && tParentNode.isRoot()) { stReturn = (String)tNode.getUserObject(); }
    		else { stReturn = null; }
    	}
		else { stReturn = null; }
		return stReturn;
	}
	
	/**
	 * The tree and the dependent views are refreshed only when the store reports the place as
	 * deleted. Row 0 is then selected because the deleted node is gone.
	 */
	public void vLoescheEinkaufsort(String stEinkaufsorte) {
		if (tDatenbank.boLoesche(stEinkaufsorte, 15)) {
    		vAktualisiereEinkaufsortBaum(null, null, null);
    		ZutatGui.getZutatGui().vAktualisiereEinkaufsort();
    		StartGui.getStartGui().getKF().vAktualisiereKalender(false);
			EinkaufsortGui.getEinkaufsortGui().vLeerSetzen();
    		tEinkaufsortBaum.setSelectionRow(0);
    	}
	}

	/**
	 * The department is looked up by the given name in the place that is the parent of the
	 * selected node, so the caller passes the name of the currently selected department.
	 */
	public void vLoescheAbteilung(String stAbteilung) {
		if (stHoleSelektierteAbteilung() != null) {
			DefaultMutableTreeNode tNode = (DefaultMutableTreeNode)tEinkaufsortBaum.getLastSelectedPathComponent();
	    	
	    	if (tNode != null) {
	    		// The place path is saved before the refresh removes the department node, and it
	    		// is selected again afterwards.
	    		TreePath tPath = tEinkaufsortBaum.getSelectionPath();
	    		tPath = tPath.getParentPath();
	    		DefaultMutableTreeNode tParentNode = (DefaultMutableTreeNode)tNode.getParent();
	    		String stEinkaufsort = (String)tParentNode.getUserObject();
	    		tEinkaufsort = (Einkaufsort) tDatenbank.tHole(stEinkaufsort, 15);

	    		tEinkaufsort.boLoescheAbteilung(stAbteilung, tDatenbank);
	        	vAktualisiereEinkaufsortBaum(null, null, null);
	    		ZutatGui.getZutatGui().vAktualisiereEinkaufsort();
	        	tEinkaufsortBaum.setSelectionPath(tPath);
	    	}
    	}
	}
	
	/**
	 * Requires a selection, because its path is read without a check, and keeps the department
	 * path for reselection. The item is looked up as Zutat first, then as NonFood, and passed to
	 * the move with a null target department. The caller refreshes the tree.
	 */
	public void vEntferneZutatNonFood() {
		TreePath tPath = tEinkaufsortBaum.getSelectionPath();
		tPath = tPath.getParentPath();
		if (tDatenbank.tHole(stHoleSelektierteZutat(), 2) != null) {
			tDatenbank.vVerschiebeNonFoodInAndereAbteilung((Zutat)tDatenbank.tHole(stHoleSelektierteZutat(), 2), null);
		}
		else if(tDatenbank.tHole(stHoleSelektierteZutat(), 6) != null) {
			tDatenbank.vVerschiebeNonFoodInAndereAbteilung((NonFood)tDatenbank.tHole(stHoleSelektierteZutat(), 6), null);
		}
		tEinkaufsortBaum.setSelectionPath(tPath);
	}

	public JTree getEinkaufsortBaum() {
		return tEinkaufsortBaum;
	}

	public DefaultMutableTreeNode gettEinkaufsortRootNode() {
		return tEinkaufsortRootNode;
	}

	public DefaultTreeModel gettEinkaufsortTreeModel() {
		return tEinkaufsortTreeModel;
	}
	/**
	 * Selects the place whose name equals stOrt, ignoring case. If none matches, the loop leaves
	 * the variable on the last place node, so that place is selected; if there are no places,
	 * nothing happens.
	 */
	public void vSelektiere(String stOrt) {
		DefaultMutableTreeNode tEinkaufsortNode = null;
		for (Enumeration tEinkaufsortEnum = tEinkaufsortRootNode.children(); tEinkaufsortEnum.hasMoreElements();) { // Alle Knoten/Einkaufsorte durchlaufen
			tEinkaufsortNode = (DefaultMutableTreeNode) tEinkaufsortEnum.nextElement();
			String stName = (String) tEinkaufsortNode.getUserObject();
			if (stName.equalsIgnoreCase(stOrt)) { break; }
		}
		if (tEinkaufsortNode != null) {
			tEinkaufsortBaum.setSelectionPath(new TreePath(tEinkaufsortNode.getPath()));
		}
	}
}
