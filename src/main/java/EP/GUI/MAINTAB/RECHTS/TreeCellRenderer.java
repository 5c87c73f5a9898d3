/*
 * Keeps the default label and selection look of each tree cell and replaces its icon with one
 * chosen by the node's depth. The iTypKennung given at construction picks one of three schemes (9,
 * 7 or 15); any other value keeps the default icons. The root is recognised by its text matching a
 * language string and keeps its default icon. Only scheme 15 asks the Daten store which icon a
 * third-level node gets.
 */
package EP.GUI.MAINTAB.RECHTS;

import EP.DB.Daten;
import EP.Main;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class TreeCellRenderer extends DefaultTreeCellRenderer
{
	int iTypKennung;
	Daten tDatenbank;
	
	public TreeCellRenderer(Daten tDB, int iTypKennung)
	{
		this.iTypKennung = iTypKennung;
		tDatenbank = tDB;
	}
	
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
		// Called first so that text, colours and the default icon are set; the branches below then
		// only overwrite the icon.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		
		switch (iTypKennung)
		{
			case 9:
			{
				vEssenstypAnzeigen((DefaultMutableTreeNode) value);
				break;
			}
			case 7:
			{
				vKategorieAnzeigen((DefaultMutableTreeNode) value);
				break;
			}
			case 15:
			{
				// Last case, so the missing break changes nothing.
				vEinkaufsortAnzeigen((DefaultMutableTreeNode) value);
			}
		}

		return this;
	}
	
	private void vEinkaufsortAnzeigen(DefaultMutableTreeNode value)
	{
		if (!value.getUserObject().toString().equalsIgnoreCase(Main.gettSprache().stEinkaufsorte))
		{
			DefaultMutableTreeNode tParent = (DefaultMutableTreeNode) value.getParent();
			if (tParent.isRoot())
			{
				// Images are loaded from a path relative to the working directory, and a new
				// ImageIcon is built on every paint.
				setIcon(new ImageIcon("./images/EinkaufsortKlein.png"));
			}
			else
			{
				DefaultMutableTreeNode tGrandparent = (DefaultMutableTreeNode) tParent.getParent();
				if (tGrandparent.isRoot())
				{
					setIcon(new ImageIcon("./images/AbteilungKlein.png"));
				}
				else
				{
					// Third-level nodes try lookup type 2 first, then type 6; if neither finds the
					// name, the default icon from super stays.
					if(tDatenbank.tHole(value.getUserObject().toString(), 2) != null)
					{
						setIcon(new ImageIcon("./images/ZutatKlein.png"));
					}
					else
					{
						if (tDatenbank.tHole(value.getUserObject().toString(), 6) != null)
						{
							setIcon(new ImageIcon("./images/NonFoodKlein.png"));
						}	
					}
				}
			}
		}
	}
	
	private void vEssenstypAnzeigen(DefaultMutableTreeNode value)
	{
		if (!value.getUserObject().toString().equalsIgnoreCase(Main.gettSprache().stTitelMahlzeiten))
		{
			DefaultMutableTreeNode tParent = (DefaultMutableTreeNode) value.getParent();
			if (tParent.isRoot())
			{
				// Depth one under the root gets the type icon, and anything deeper gets the dish
				// icon.
				setIcon(new ImageIcon("./images/EssenstypKlein.png"));
			}
			else
			{
				setIcon(new ImageIcon("./images/GerichtKlein.png"));
			}
		}
	}
	
	private void vKategorieAnzeigen(DefaultMutableTreeNode value)
	{
		if (!value.getUserObject().toString().equalsIgnoreCase(Main.gettSprache().stKategorien))
		{
			DefaultMutableTreeNode tParent = (DefaultMutableTreeNode) value.getParent();
			if (tParent.isRoot())
			{
				// Category rows sit directly under the root; everything deeper is shown as a dish.
				setIcon(new ImageIcon("./images/KategorieKlein.png"));
			}
			else
			{
				setIcon(new ImageIcon("./images/GerichtKlein.png"));
			}
		}
	}
}
