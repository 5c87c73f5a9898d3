/*
 * Edits one ingredient or drugstore item in a form that sits beside a selection list. For both
 * kinds the form covers the name, shopping place and department. For ingredients it also covers
 * shelf lives, enabled units, the shopping-list unit and unit conversions. The list's selection
 * listener reloads the form through vWerteAuslesen, which sets tNonFood to the selected object.
 * Each form listener writes a change straight into Daten, stores copies from before and after the
 * change as an undo step, and refreshes the calendar. The listeners compare each new value with
 * the stored one, so filling the form on reload records nothing.
 */
package EP.GUI.MAINTAB;

import EP.DATEN.Abteilung;
import EP.DATEN.Einkaufsort;
import EP.DATEN.Mengenindikator;
import EP.DATEN.NonFood;
import EP.DATEN.Zutat;
import EP.DB.Aenderung;
import EP.DB.Daten;
import EP.GUI.LISTENER.FehlerKeyListener;
import EP.GUI.LoeschenBestaetigung;
import EP.GUI.MAINTAB.LINKS.NonFoodFenster;
import EP.GUI.MAINTAB.LINKS.ZutatenFenster;
import EP.GUI.NACHRICHTEN.Fehler;
import EP.GUI.StartGui;
import EP.Main;
import EP.UTIL.Konstanten;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Bearbeitet die in der linken Liste ausgewählte Zutat bzw. den ausgewählten Drogerieartikel.
 */
public class ZutatGui extends JPanel
{
	private Daten tDatenbank;
	private NonFood tNonFood;	// Zutat oder Drogerieartikel, der gerade bearbeitet wird
	private ZutatenFenster tZutatenFenster;
	private NonFoodFenster tNonFoodFenster;
	private StartGui tStartFenster;
	private boolean boNonFood;	// true: Drogerieartikel, false: Zutat
	private int iTyp;			// Typkennung der Datenbank: 2 = Zutat, 6 = Drogerieartikel
	/**
	 * Pool of blank labels used as filler cells in the grid. getLeer hands them out in order,
	 * tracked by iLeer.
	 */
	private JLabel [] tLeer;
	private JLabel tName;
	private JLabel tEinkaufsort;
	private JLabel tAbteilung;
	private JLabel tMindesthaltbarkeit;
	private JLabel tTageNachEinkauf;
	private JLabel tTageNachOeffnung;
	private JLabel tMasseinheitZutat;
	private JLabel tMasseinheitEinkaufsliste;
	private JLabel tUmrechnung;
	private JLabel [] tUmrechnungVon;
	private JLabel [] tUmrechnungNach;
	private JTextField tTextFieldName;
	/**
	 * Conversion inputs indexed 0 to 2, in the same order as tUmrechnungVon, tUmrechnungNach and
	 * dHoleUmrechnungen.
	 */
	private JTextField [] tUmrechnungFelder;
	private JComboBox tEinkaufsortBox;
	private JComboBox tAbteilungBox;
	private JComboBox tDefaultMIBox;
	private JSpinner tMindestHaltESpinner;
	private JSpinner tMindestHaltOSpinner;
	private JCheckBox tGrammCheck;
	private JCheckBox tMlCheck;
	private JCheckBox tStueckCheck;
	private JPanel tButtonNeuLoeschen;
	private JButton tNeu;
	private JButton tLoeschen;

	/**
	 * Set at the end of every vInitialisieren, so it refers to the instance constructed last,
	 * whether that one edits ingredients or drugstore items.
	 */
	private static ZutatGui tZutatGui;

	/**
	 * Scratch constraint values shared by setDefaultGB and vFensteraufbau. vFensteraufbau
	 * overrides single values inline by assignment inside the addGB calls.
	 */
	protected int gridx;
    protected int gridy;
    protected int gridwidth;
    protected int gridheight;
    protected int fill;
    protected int anchor;
    protected int ipadx;
    protected int ipady;
    /**
     * Index of the next unused label in tLeer. It starts at 0 and only grows.
     */
    protected int iLeer;

    protected double weightx;
    protected double weighty;
    protected Insets insets;

    /**
     * Insets for the first row of a section, for rows inside a section and for the button row at
     * the bottom.
     */
    protected final Insets insetsTop = new Insets(15, 10, 5, 10);
    protected final Insets insetsComp = new Insets(5, 10, 5, 10);
    protected final Insets insetsDown = new Insets(5, 10, 15, 10);

    /**
     * True while the rename dialog in vNameAendern is open. The modal dialog takes the focus from
     * the name field, so focusLost calls vNameAendern again; this flag makes that nested call do
     * nothing.
     */
    boolean boUmbenennungNachgefragt = false;

	/**
	 * tZ is stored first, but vWerteAuslesen inside vInitialisieren clears it and loads whatever
	 * the ingredient list has selected.
	 */
	public ZutatGui(Daten tD, Zutat tZ, ZutatenFenster tZF, StartGui tSt, boolean boNeueZutat)
	{
		tZutatenFenster = tZF;
		vInitialisieren(tD, tZ, tSt, false, tZutatenFenster.tGetZutatenListe());
	}

	/**
	 * Drugstore variant: the same setup, with iTyp 6 and the list of the NonFoodFenster.
	 */
	public ZutatGui(Daten tD, NonFood tN, NonFoodFenster tNF, StartGui tSt, boolean boNeuesNonFood)
	{
		tNonFoodFenster = tNF;
		vInitialisieren(tD, tN, tSt, true, tNonFoodFenster.getNonFoodListe());
	}

	/**
	 * The order matters: components must exist before vFensteraufbau places them and before
	 * vWerteAuslesen fills them, and iTyp must be set before the first lookup. A null tSt falls
	 * back to the global StartGui.
	 */
	private void vInitialisieren(Daten tD, NonFood tN, StartGui tSt, boolean boDrogerie, JList tListe)
	{
		tDatenbank = tD;
		tNonFood = tN;
		tStartFenster = (tSt != null) ? tSt : StartGui.getStartGui();
		boNonFood = boDrogerie;
		iTyp = boNonFood ? 6 : 2;
		this.setLayout(new GridBagLayout());

		vOberflaechenInitialisieren();
		vFensteraufbau();
		vWerteAuslesen();

		tListe.addListSelectionListener(new ListSelectionListener()
		{
			@Override
			public void valueChanged(ListSelectionEvent e)
			{
				// Ein geänderter Name wird noch für das bisherige Objekt übernommen
				if(tTextFieldName.hasFocus())
				{
					tEinkaufsortBox.requestFocusInWindow();
				}
				// The reload is deferred, so the focus change requested above and the name commit
				// fired by its focusLost are handled while tNonFood still points to the previously
				// selected object.
				SwingUtilities.invokeLater(new Runnable()
				{
					@Override
					public void run()
					{
						vWerteAuslesen();
					}
				});
			}
		});
		tZutatGui = this;
	}

	private void vOberflaechenInitialisieren()
	{
		// Thirty fillers are made, but vFensteraufbau places only two in the ingredient layout and
		// one in the drugstore layout.
		int leerAnzahl = 30;
		tLeer = new JLabel[leerAnzahl];
		for(int i = 0; i < leerAnzahl; i++)
		{
			tLeer[i] = new JLabel(" ");
		}

		tName = new JLabel(Main.gettSprache().stName);
		tTextFieldName = new JTextField();
		// FehlerKeyListener clears the red error colour on typing, which lets vNameAendern report
		// the next error again.
		tTextFieldName.addKeyListener(new FehlerKeyListener());
		// Enter and leaving the field both commit the name. A second call finds the name equal,
		// ignoring case, and does nothing.
		tTextFieldName.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
				if(e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					vNameAendern();
				}
			}
		});
		tTextFieldName.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent e)
			{
				vNameAendern();
			}
		});

		// Einkaufsort und Abteilung
		tEinkaufsort = new JLabel(Main.gettSprache().stEinkaufsort);
		tEinkaufsortBox = new JComboBox();
		// Choosing another shopping place only rebuilds the department list. The object moves only
		// when a department is then chosen.
		tEinkaufsortBox.addItemListener(new ItemListener()
		{
			@Override
			public void itemStateChanged(ItemEvent e)
			{
				if(e.getStateChange() == ItemEvent.SELECTED)
				{
					vAbteilungenAnzeigen();
				}
			}
		});
		tAbteilung = new JLabel(Main.gettSprache().stAbteilung);
		tAbteilungBox = new JComboBox();
		tAbteilungBox.addItemListener(new ItemListener()
		{
			@Override
			public void itemStateChanged(ItemEvent e)
			{
				// Ignored while no object is loaded. The move happens only when the chosen
				// department is a different object from the current one, so showing the object's
				// own department records no undo step.
				if(e.getStateChange() == ItemEvent.SELECTED && tNonFood != null)
				{
					Einkaufsort tOrt = (Einkaufsort) tDatenbank.tHole(tEinkaufsortBox.getSelectedItem().toString(), 15);
					Abteilung tNeueAbteilung = tOrt.tHoleAbteilung(e.getItem().toString());
					if(tNeueAbteilung != null && tNeueAbteilung != tNonFood.gettEinkaufsabteilung())
					{
						// Undo pattern used throughout: copy the object, change it, copy it again,
						// then push both copies. Taking the first copy after the change would
						// store the new state twice.
						Aenderung tAenderung = new Aenderung(iTyp, 1, false, tDatenbank);	// UNDO
						tAenderung.gettObjekte().add(tNonFood.tErzeugeKopie(tDatenbank));

						tDatenbank.vVerschiebeNonFoodInAndereAbteilung(tNonFood, tNeueAbteilung);

						tAenderung.gettObjekte().add(tNonFood.tErzeugeKopie(tDatenbank));
						tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
						tStartFenster.gettEinkaufsorteClass().vAktualisiereEinkaufsortBaum(null, null, null);
						tStartFenster.getKF().vAktualisiereKalender(false);
					}
				}
			}
		});

		// Mindesthaltbarkeit
		tMindesthaltbarkeit = new JLabel(Main.gettSprache().stMindesthaltbarkeit);
		tTageNachEinkauf = new JLabel(Main.gettSprache().stTageNachEinkauf);
		tTageNachOeffnung = new JLabel(Main.gettSprache().stTageNachOeffnung);
		// Days from 0 to Short.MAX_VALUE. The Zutat keeps them as a short, and
		// vMindesthaltbarkeitAendern parses the value with Short.parseShort.
		tMindestHaltESpinner = new JSpinner(new SpinnerNumberModel(0, 0, Short.MAX_VALUE, 1));
		tMindestHaltOSpinner = new JSpinner(new SpinnerNumberModel(0, 0, Short.MAX_VALUE, 1));
		// Both spinners also fire when the form is reloaded. vMindesthaltbarkeitAendern stores
		// only values that differ from the stored ones.
		tMindestHaltESpinner.addChangeListener(new ChangeListener()
		{
			@Override
			public void stateChanged(ChangeEvent e)
			{
				vMindesthaltbarkeitAendern(true);
			}
		});
		tMindestHaltOSpinner.addChangeListener(new ChangeListener()
		{
			@Override
			public void stateChanged(ChangeEvent e)
			{
				vMindesthaltbarkeitAendern(false);
			}
		});

		// Maßeinheiten der Zutat
		tMasseinheitZutat = new JLabel(Main.gettSprache().stMasseinheitZutat);
		tGrammCheck = new JCheckBox(Main.gettSprache().stGramm);
		tMlCheck = new JCheckBox(Main.gettSprache().stML);
		tStueckCheck = new JCheckBox(Main.gettSprache().stStueck);
		// One listener serves all three boxes; the event source tells vMasseinheitenAendern which
		// unit was toggled.
		ItemListener tMasseinheitListener = new ItemListener()
		{
			@Override
			public void itemStateChanged(ItemEvent e)
			{
				vMasseinheitenAendern((JCheckBox) e.getSource());
			}
		};
		tGrammCheck.addItemListener(tMasseinheitListener);
		tMlCheck.addItemListener(tMasseinheitListener);
		tStueckCheck.addItemListener(tMasseinheitListener);

		// Maßeinheit für den Einkaufszettel
		tMasseinheitEinkaufsliste = new JLabel(Main.gettSprache().stMasseinheitEinkaufsliste);
		tDefaultMIBox = new JComboBox();
		tDefaultMIBox.addItemListener(new ItemListener()
		{
			@Override
			public void itemStateChanged(ItemEvent e)
			{
				// For drugstore items tHoleZutat returns null, so nothing happens. Comparing with
				// geteDefaultMI keeps a reselection of the stored unit from adding an undo step.
				Zutat tZutat = tHoleZutat();
				if(e.getStateChange() == ItemEvent.SELECTED && tZutat != null
						&& eHoleMengenindikator(e.getItem().toString()) != tZutat.geteDefaultMI())
				{
					Aenderung tAenderung = new Aenderung(2, 1, false, tDatenbank);	// UNDO
					tAenderung.gettObjekte().add(tZutat.tErzeugeKopie(tDatenbank));

					tZutat.seteDefaultMI(eHoleMengenindikator(e.getItem().toString()));

					tAenderung.gettObjekte().add(tZutat.tErzeugeKopie(tDatenbank));
					tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
					tStartFenster.getKF().vAktualisiereKalender(false);
				}
			}
		});

		// Umrechnungen: 0 = Stk in g, 1 = Stk in ml, 2 = ml in g
		tUmrechnung = new JLabel(Main.gettSprache().stUmrechnungMasseinheiten);
		String[] stVon = {Main.gettSprache().stStueck, Main.gettSprache().stStueck, Main.gettSprache().stML};
		String[] stNach = {Main.gettSprache().stGramm, Main.gettSprache().stML, Main.gettSprache().stGramm};
		tUmrechnungVon = new JLabel[3];
		tUmrechnungNach = new JLabel[3];
		tUmrechnungFelder = new JTextField[3];
		for(int i = 0; i < 3; i++)
		{
			// Copied into a final local, so each field's listeners keep their own index.
			final int iUmrechnung = i;
			tUmrechnungVon[i] = new JLabel("1 " + stVon[i] + " " + Main.gettSprache().stGleichzeichen);
			tUmrechnungNach[i] = new JLabel(stNach[i]);
			tUmrechnungFelder[i] = new JTextField(6);
			tUmrechnungFelder[i].addKeyListener(new FehlerKeyListener());
			tUmrechnungFelder[i].addKeyListener(new KeyAdapter()
			{
				@Override
				public void keyReleased(KeyEvent e)
				{
					if(e.getKeyCode() == KeyEvent.VK_ENTER)
					{
						vUmrechnungAendern(iUmrechnung);
					}
				}
			});
			tUmrechnungFelder[i].addFocusListener(new FocusAdapter()
			{
				@Override
				public void focusLost(FocusEvent e)
				{
					vUmrechnungAendern(iUmrechnung);
				}
			});
		}

		tButtonNeuLoeschen = new JPanel(new GridBagLayout());
		GridBagConstraints gbcButtonNeuLoeschen = new GridBagConstraints();
		tNeu = new JButton(Main.gettSprache().stNeu);
		tNeu.setMargin(new Insets(2, 37, 2, 36));
		tNeu.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Clearing the selection reloads an empty form through the list listener. The
				// direct reset also empties the form when nothing was selected. The focus then
				// moves on from the name label.
				tHoleListe().clearSelection();
				vDefaultSetzen();
				tName.transferFocus();
			}
		});

		tLoeschen = new JButton(Main.gettSprache().stLoeschen);
		tLoeschen.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Ohne Auswahl gibt es nichts zu löschen
				if(tHoleListe().getSelectedValue() == null)
				{
					return;
				}
				// This only asks for confirmation; the list window deletes its selected entry
				// itself.
				LoeschenBestaetigung lb = new LoeschenBestaetigung(tHoleListe().getSelectedValue().toString());
				if(lb.bWirklichLoeschen())
				{
					if(boNonFood)
						tNonFoodFenster.vNonFoodLoeschen();
					else
						tZutatenFenster.vZutatLoeschen();
				}
			}
		});

		// -1 equals GridBagConstraints.RELATIVE, so both buttons line up in one row. The Delete
		// button gets a 50-pixel gap on its left.
		gbcButtonNeuLoeschen.gridx = -1; // automatically
		gbcButtonNeuLoeschen.gridy = -1; // automatically
		gbcButtonNeuLoeschen.fill = GridBagConstraints.BOTH;
		gbcButtonNeuLoeschen.anchor = GridBagConstraints.WEST;
		tButtonNeuLoeschen.add(tNeu, gbcButtonNeuLoeschen);
		gbcButtonNeuLoeschen.insets = new Insets(0, 50, 0, 0);
		gbcButtonNeuLoeschen.anchor = GridBagConstraints.EAST;
		tButtonNeuLoeschen.add(tLoeschen, gbcButtonNeuLoeschen);
	}

	/**
	 * Rows are filled left to right. gridwidth = 0 is GridBagConstraints.REMAINDER and ends a row,
	 * so each commented Y block closes with such a component. The rows Y 2 to 9 appear only for
	 * ingredients.
	 */
	private void vFensteraufbau()
	{
		// Y 0
		setDefaultGB();
		addGB(tName, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_START, insets = insetsTop);

		setDefaultGB();
		// weightx 1 lets the name field take the extra horizontal space.
		addGB(tTextFieldName, gridx, gridy, gridwidth = 0, gridheight, fill = GridBagConstraints.HORIZONTAL, weightx = 1, weighty, anchor, insets = insetsTop);

		// Y 1
		setDefaultGB();
		addGB(tEinkaufsort, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_START, insets = insetsComp);

		setDefaultGB();
		addGB(tEinkaufsortBox, gridx, gridy, gridwidth, gridheight, fill = GridBagConstraints.HORIZONTAL, weightx, weighty, anchor, insets = insetsComp);

		setDefaultGB();
		addGB(tAbteilung, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_START, insets = insetsComp);

		setDefaultGB();
		addGB(tAbteilungBox, gridx, gridy, gridwidth = 0, gridheight, fill = GridBagConstraints.HORIZONTAL, weightx, weighty, anchor, insets = insetsComp);

		if(!boNonFood)
		{
			// Y 2
			setDefaultGB();
			addGB(tMindesthaltbarkeit, gridx, gridy, gridwidth = 0, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_START, insets = insetsTop);

			// Y 3
			setDefaultGB();
			addGB(tTageNachEinkauf, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_START, insets = insetsComp);

			setDefaultGB();
			addGB(tMindestHaltESpinner, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.WEST, insets = insetsComp);

			setDefaultGB();
			addGB(tTageNachOeffnung, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_START, insets = insetsComp);

			setDefaultGB();
			addGB(tMindestHaltOSpinner, gridx, gridy, gridwidth = 0, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.WEST, insets = insetsComp);

			// Y 4
			setDefaultGB();
			addGB(tMasseinheitZutat, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_START, insets = insetsTop);

			setDefaultGB();
			addGB(tGrammCheck, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.WEST, insets = insetsTop);

			setDefaultGB();
			addGB(tMlCheck, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.WEST, insets = insetsTop);

			setDefaultGB();
			addGB(tStueckCheck, gridx, gridy, gridwidth = 0, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.WEST, insets = insetsTop);

			// Y 5
			setDefaultGB();
			addGB(tMasseinheitEinkaufsliste, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_START, insets = insetsComp);

			setDefaultGB();
			addGB(tDefaultMIBox, gridx, gridy, gridwidth, gridheight, fill = GridBagConstraints.HORIZONTAL, weightx, weighty, anchor, insets = insetsComp);

			setDefaultGB();
			// This filler closes row Y 5 after the unit box.
			addGB(getLeer(), gridx, gridy, gridwidth = 0, gridheight, fill, weightx, weighty, anchor, insets);

			// Y 6 bis 9
			setDefaultGB();
			addGB(tUmrechnung, gridx, gridy, gridwidth = 0, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_START, insets = insetsTop);

			for(int i = 0; i < 3; i++)
			{
				setDefaultGB();
				addGB(tUmrechnungVon[i], gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_END, insets = insetsComp);

				setDefaultGB();
				addGB(tUmrechnungFelder[i], gridx, gridy, gridwidth, gridheight, fill = GridBagConstraints.HORIZONTAL, weightx, weighty, anchor, insets = insetsComp);

				setDefaultGB();
				addGB(tUmrechnungNach[i], gridx, gridy, gridwidth = 0, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.LINE_START, insets = insetsComp);
			}
		}

		// Leerzeile vor den Buttons
		setDefaultGB();
		// weighty 1 makes this filler row take all the extra height, which pushes the buttons to
		// the bottom.
		addGB(getLeer(), gridx, gridy, gridwidth = 0, gridheight, fill, weightx, weighty = 1, anchor, insets);

		setDefaultGB();
		addGB(tButtonNeuLoeschen, gridx, gridy, gridwidth = 0, gridheight, fill, weightx, weighty, anchor = GridBagConstraints.CENTER, insets = insetsDown);
	}

	/**
	 * A Swing component can sit in only one container, so each filler cell needs its own label.
	 */
	public JLabel getLeer() // Liefert das nächste freie Platzhalter-Label oder null, wenn alle vergeben sind
	{
		JLabel tReturn = null;
		if(iLeer < tLeer.length)
		{
			tReturn = tLeer[iLeer];
			iLeer++;
		}
		return tReturn;
	}

	/**
	 * Uses the current ipadx and ipady fields, which setDefaultGB sets to 0.
	 */
	private void addGB(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill, double weightx, double weighty, int anchor, Insets insets)
    {
        addGB(component, gridx, gridy, gridwidth, gridheight, fill, weightx, weighty, anchor, insets, ipadx, ipady);
    }

	private void addGB(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill, double weightx, double weighty, int anchor, Insets insets, int ipadx, int ipady)
    {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.gridwidth = gridwidth;
        gbc.gridheight = gridheight;
        gbc.fill = fill;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gbc.anchor = anchor;
        gbc.insets = insets;
        gbc.ipadx = ipadx;
        gbc.ipady = ipady;

        add(component, gbc);
    }

	/**
	 * Must run before every addGB, because the inline assignments in vFensteraufbau change the
	 * shared fields. Without it, a REMAINDER width, for example, would carry over and every
	 * following component would start a new row.
	 */
	private void setDefaultGB()
	{
		gridx = GridBagConstraints.RELATIVE;
		gridy = GridBagConstraints.RELATIVE;
		gridwidth = 1;
		gridheight = 1;
		fill = GridBagConstraints.NONE;
		weightx = 0.0;
		weighty = 0.0;
		anchor = GridBagConstraints.CENTER;
		insets = new Insets(0,0, 0, 0);

		ipadx = 0;
		ipady = 0;
	}

	/**
	 * Chosen by boNonFood, because each constructor sets only one of the two window fields.
	 */
	private JList tHoleListe()
	{
		return boNonFood ? tNonFoodFenster.getNonFoodListe() : tZutatenFenster.tGetZutatenListe();
	}

	private Zutat tHoleZutat()	// Liefert die bearbeitete Zutat, bei Drogerieartikeln null
	{
		return (tNonFood instanceof Zutat) ? (Zutat) tNonFood : null;
	}

	private double[] dHoleUmrechnungen(Zutat tZutat)	// In der Reihenfolge der Felder: Stk in g, Stk in ml, ml in g
	{
		return new double[] {tZutat.getdUmrechnungStkG(), tZutat.getdUmrechnungStkMl(), tZutat.getdUmrechnungMlG()};
	}

	/**
	 * Maps a displayed unit text back to the enum by comparing it with the localized names. Any
	 * other text, the piece text included, yields STK.
	 */
	private Mengenindikator eHoleMengenindikator(String stMasseinheit)
	{
		if(stMasseinheit.equals(Main.gettSprache().stGramm))
			return Mengenindikator.G;
		else if(stMasseinheit.equals(Main.gettSprache().stML))
			return Mengenindikator.ML;
		return Mengenindikator.STK;
	}

	/**
	 * The form is cleared first, so an empty form for a new object remains when nothing is
	 * selected or the selected name is not found. tNonFood is set before the values are shown, so
	 * the listeners fired while loading compare against this object and record nothing.
	 */
	private void vWerteAuslesen()
	{
		vDefaultSetzen();

		if(tHoleListe().getSelectedValue() != null)
		{
			tNonFood = (NonFood) tDatenbank.tHole(tHoleListe().getSelectedValue().toString(), iTyp);
			if(tNonFood != null)
			{
				tTextFieldName.setText(tNonFood.getStName());
				vAktualisiereEinkaufsort();
				vZutatenwerteAnzeigen();
			}
		}
	}

	/**
	 * For a drugstore item or an empty form, a new default Zutat provides the values. Because
	 * tHoleZutat returns null then, the listeners fired by setValue and setSelected change
	 * nothing.
	 */
	private void vZutatenwerteAnzeigen()	// Zeigt Mindesthaltbarkeit, Maßeinheiten und Umrechnungen der Zutat an
	{
		Zutat tZutat = tHoleZutat();
		if(tZutat == null)
		{
			tZutat = new Zutat(tDatenbank, true);	// Standardwerte einer neuen Zutat
		}
		tMindestHaltESpinner.setValue((int) tZutat.getsMindestHaltE());
		tMindestHaltOSpinner.setValue((int) tZutat.getsMindestHaltO());
		tGrammCheck.setSelected(tZutat.isBoG());
		tMlCheck.setSelected(tZutat.isBoMl());
		tStueckCheck.setSelected(tZutat.isBoStk());

		// The unit box offers only the enabled units; for example, with gram and piece enabled it
		// lists those two. The model is replaced each time, not edited.
		DefaultComboBoxModel tModel = new DefaultComboBoxModel();
		if(tZutat.isBoG())
			tModel.addElement(Main.gettSprache().stGramm);
		if(tZutat.isBoMl())
			tModel.addElement(Main.gettSprache().stML);
		if(tZutat.isBoStk())
			tModel.addElement(Main.gettSprache().stStueck);
		switch(tZutat.geteDefaultMI())
		{
			case G: tModel.setSelectedItem(Main.gettSprache().stGramm);
				break;
			case ML: tModel.setSelectedItem(Main.gettSprache().stML);
				break;
			default: tModel.setSelectedItem(Main.gettSprache().stStueck);
				break;
		}
		tDefaultMIBox.setModel(tModel);

		double[] dUmrechnungen = dHoleUmrechnungen(tZutat);
		// A conversion is editable only if both of its units are enabled. With only piece and gram
		// enabled, field 0 is editable and fields 1 and 2 are not. Non-editable fields get a null
		// background.
		boolean[] boEditierbar = {tZutat.isBoStk() && tZutat.isBoG(), tZutat.isBoStk() && tZutat.isBoMl(), tZutat.isBoMl() && tZutat.isBoG()};
		for(int i = 0; i < 3; i++)
		{
			tUmrechnungFelder[i].setText(Double.toString(dUmrechnungen[i]));
			tUmrechnungFelder[i].setEditable(boEditierbar[i]);
			tUmrechnungFelder[i].setBackground(boEditierbar[i] ? Color.WHITE : null);
		}
	}

	/**
	 * The current object is dropped before refreshing. The shopping place then falls back to the
	 * general place and department, and the fields show default ingredient values. The white
	 * background lets the name error show again.
	 */
	public void vDefaultSetzen()
	{
		tNonFood = null;
		tTextFieldName.setText("");
		tTextFieldName.setBackground(Color.WHITE);
		vAktualisiereEinkaufsort();
		vZutatenwerteAnzeigen();
	}

	public void vDefaultSetzenNonFood()	// Der Editor der Drogerieartikel ist dann der aktuelle
	{
		vDefaultSetzen();
	}

	public static ZutatGui getZutatGui()
	{
		return tZutatGui;
	}

	/**
	 * Lädt die Einkaufsorte neu und zeigt Einkaufsort und Abteilung des bearbeiteten Objekts,
	 * ohne Objekt die allgemeine Abteilung des allgemeinen Einkaufsorts.
	 */
	public void vAktualisiereEinkaufsort()
	{
		Abteilung tAbteilungAktuell = (tNonFood != null) ? tNonFood.gettEinkaufsabteilung() : null;
		String stOrt = Main.gettSprache().stDATENAllgemeinerEinkaufsort;
		if(tAbteilungAktuell != null)
		{
			stOrt = tAbteilungAktuell.gettOrt().getStName();
		}
		// The model holds all shopping places, but its selection is set as name text;
		// vAbteilungenAnzeigen reads it back through toString.
		DefaultComboBoxModel tModel = new DefaultComboBoxModel(tDatenbank.tHoleEinkaufsortliste().toArray());
		tModel.setSelectedItem(stOrt);
		tEinkaufsortBox.setModel(tModel);
		vAbteilungenAnzeigen();
	}

	private void vAbteilungenAnzeigen()	// Zeigt die Abteilungen des gewählten Einkaufsorts
	{
		DefaultComboBoxModel tModel = new DefaultComboBoxModel();
		// An empty shopping-place box leaves the department box empty.
		if(tEinkaufsortBox.getSelectedItem() != null)
		{
			Einkaufsort tOrt = (Einkaufsort) tDatenbank.tHole(tEinkaufsortBox.getSelectedItem().toString(), 15);
			tModel = new DefaultComboBoxModel(tOrt.tHoleAbteilungsliste().toArray());
			Abteilung tAbteilungAktuell = (tNonFood != null) ? tNonFood.gettEinkaufsabteilung() : null;
			if(tAbteilungAktuell != null && tAbteilungAktuell.gettOrt() == tOrt)
				tModel.setSelectedItem(tAbteilungAktuell.getStName());
			else if(tNonFood == null)
				tModel.setSelectedItem(Main.gettSprache().stDATENAllgemeineAbteilung);
			else
				tModel.setSelectedItem(null);	// Die Zutat wird erst mit der Wahl der Abteilung verschoben
		}
		tAbteilungBox.setModel(tModel);
	}

	/**
	 * Only a real change to an ingredient is stored. After the new value is set,
	 * vKleinsteMindesthaltbarkeitBerechnen receives the after-purchase value read before the
	 * change.
	 */
	private void vMindesthaltbarkeitAendern(boolean boNachEinkauf)	// false: nach Öffnung
	{
		Zutat tZutat = tHoleZutat();
		JSpinner tSpinner = boNachEinkauf ? tMindestHaltESpinner : tMindestHaltOSpinner;
		short sWert = Short.parseShort(tSpinner.getValue().toString());
		if(tZutat != null && sWert != (boNachEinkauf ? tZutat.getsMindestHaltE() : tZutat.getsMindestHaltO()))
		{
			Aenderung tAenderung = new Aenderung(2, 1, false, tDatenbank);	// UNDO
			tAenderung.gettObjekte().add(tZutat.tErzeugeKopie(tDatenbank));
			short sAlterWert = tZutat.getsMindestHaltE();

			if(boNachEinkauf)
				tZutat.setsMindestHaltE(sWert);
			else
				tZutat.setsMindestHaltO(sWert);
			tDatenbank.vKleinsteMindesthaltbarkeitBerechnen(tZutat, sAlterWert);

			tAenderung.gettObjekte().add(tZutat.tErzeugeKopie(tDatenbank));
			tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
			// Nach Öffnung kann eine Zutat nicht länger haltbar sein als nach Einkauf
			tMindestHaltOSpinner.setValue((int) tZutat.getsMindestHaltO());
			tStartFenster.getKF().vAktualisiereKalender(false);
		}
	}

	/**
	 * The box is compared with the stored flag first. Events caused by vZutatenwerteAnzeigen, or
	 * by ticking the box again below, end at this early return.
	 */
	private void vMasseinheitenAendern(JCheckBox tCheck)
	{
		Zutat tZutat = tHoleZutat();
		if(tZutat == null)
		{
			return;
		}
		boolean boVorher = (tCheck == tGrammCheck) ? tZutat.isBoG() : (tCheck == tMlCheck) ? tZutat.isBoMl() : tZutat.isBoStk();
		if(tCheck.isSelected() == boVorher)
		{
			return;
		}
		// Trace: with only gram enabled, unticking it leaves all three boxes clear. The error is
		// shown and the box is ticked again; that event finds the box equal to the stored true and
		// returns.
		if(!tGrammCheck.isSelected() && !tMlCheck.isSelected() && !tStueckCheck.isSelected())
		{// Die letzte Maßeinheit kann nicht deaktiviert werden
			Fehler tFehlerMI = new Fehler(Main.gettSprache().stFehlerCheckboxDeaktivierung, false);
			tFehlerMI.start();
			tCheck.setSelected(true);
			return;
		}
		Aenderung tAenderung = new Aenderung(2, 1, false, tDatenbank);	// UNDO
		tAenderung.gettObjekte().add(tZutat.tErzeugeKopie(tDatenbank));

		if(tCheck == tGrammCheck)
			tZutat.setBoG(tCheck.isSelected());
		else if(tCheck == tMlCheck)
			tZutat.setBoMl(tCheck.isSelected());
		else
			tZutat.setBoStk(tCheck.isSelected());
		// Daten checks the ingredient's unit settings before the after-copy is taken, so the undo
		// step holds the checked state.
		tDatenbank.vPruefeMengenindikatorenAufKonsistenz(tZutat);

		tAenderung.gettObjekte().add(tZutat.tErzeugeKopie(tDatenbank));
		tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
		// The dish table rechecks its units. The form is then rebuilt, so the unit box and the
		// editable conversion fields follow the new unit set.
		GerichteGui.getGerichteGui().gettTabelleModelZutaten().vPruefeMengenindikatoren();
		vZutatenwerteAnzeigen();
		tStartFenster.getKF().vAktualisiereKalender(false);
	}

	/**
	 * Both comma and point are accepted: " 2,5 " is trimmed and parsed as 2.5. Only a changed
	 * value is stored, together with an undo step.
	 */
	private void vUmrechnungAendern(int iUmrechnung)
	{
		Zutat tZutat = tHoleZutat();
		JTextField tFeld = tUmrechnungFelder[iUmrechnung];
		// Non-editable fields are skipped, including focus loss on fields whose units are
		// disabled.
		if(tZutat == null || !tFeld.isEditable())
		{
			return;
		}
		double[] dVorher = dHoleUmrechnungen(tZutat);
		try
		{
			double dWert = Double.parseDouble(tFeld.getText().trim().replace(',', '.'));
			if(dWert != dVorher[iUmrechnung])
			{
				Aenderung tAenderung = new Aenderung(2, 1, false, tDatenbank);	// UNDO
				tAenderung.gettObjekte().add(tZutat.tErzeugeKopie(tDatenbank));

				// Index 2 falls to the default case: millilitre to gram.
				switch(iUmrechnung)
				{
					case 0: tZutat.setdUmrechnungStkG(dWert);
						break;
					case 1: tZutat.setdUmrechnungStkMl(dWert);
						break;
					default: tZutat.setdUmrechnungMlG(dWert);
						break;
				}

				tAenderung.gettObjekte().add(tZutat.tErzeugeKopie(tDatenbank));
				tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
				tStartFenster.getKF().vAktualisiereKalender(false);
			}
		}
		catch(Exception e)
		{// Keine Zahl über 0
			// The message appears only while the field is still white. The field then stays red
			// until FehlerKeyListener whitens it on the next keystroke, so repeated Enter or focus
			// loss does not repeat the message. The old value is written back in every error case.
			if(tFeld.getBackground().equals(Color.WHITE))
			{
				tFeld.setBackground(Konstanten.tFehlerFarbe);
				Fehler tFehlerZahl = new Fehler(Main.gettFehler().stZahlenFehler, false);
				tFehlerZahl.start();
			}
			tFeld.setText(Double.toString(dVorher[iUmrechnung]));
		}
	}

	/**
	 * Commits the name field. A change of letter case only, such as "apfel" to "Apfel", does
	 * nothing. A free name either renames the current object or, on an empty form, adds a new one.
	 * A taken or empty name is refused and the field restored.
	 */
	private void vNameAendern()
	{
		String stName = tTextFieldName.getText();
		String stAlterName = "";
		if(tNonFood != null)
		{
			stAlterName = tNonFood.getStName();
		}

		// Wenn etwas am Namen geändert wurde, der Name nicht schon in der Datenbank ist und keine Umbenennung nachgefragt wird, dann Umbenennen
		if ((tNonFood == null || !(tTextFieldName.getText().equalsIgnoreCase(tNonFood.getStName())))
				&& !boUmbenennungNachgefragt)
		{
			if(!tDatenbank.boIstNameSchonInDB(tTextFieldName.getText(), iTyp))
			{
				if(tNonFood != null)
				{
					boUmbenennungNachgefragt = true;

					Object[] options = {Main.gettSprache().stUmbenennen,
	                        Main.gettSprache().stNeuAnlegen,
	                        Main.gettSprache().stAbbrechen};

					// Button indexes 0, 1 and 2 are returned as YES_OPTION, NO_OPTION and
					// CANCEL_OPTION; closing the dialog gives CLOSED_OPTION. New drops tNonFood,
					// so a new object is added under the typed name and the old object stays.
					int n = JOptionPane.showOptionDialog(StartGui.getStartGui(),
							boNonFood ? Main.gettSprache().stNonFoodUmbenennen : Main.gettSprache().stZutatUmbenennen,
							Main.gettSprache().stUmbenennenTitel,
					               JOptionPane.YES_NO_CANCEL_OPTION,
					               JOptionPane.QUESTION_MESSAGE,
					               null,
					               options,
					               options[0]);

					if (n == JOptionPane.NO_OPTION) {
						// Neues Objekt wird erzeugt
						tNonFood = null;
					}
					else if (n == JOptionPane.CANCEL_OPTION || n == JOptionPane.CLOSED_OPTION) {
						// With the old name restored, the rename branch below still runs, with the
						// unchanged name.
						stName = stAlterName;
					}

					boUmbenennungNachgefragt = false;
				}
				if(tNonFood == null)	// Wenn ein neues Objekt erzeugt werden soll
				{
					// tFuegeHinzu returns null for a name already in use, as DatenTest checks; in
					// that case no undo step is recorded.
					tNonFood = (NonFood) tDatenbank.tFuegeHinzu(stName.trim(), iTyp);

					if(tNonFood != null)
					{
						// The creation undo step holds only the new object, with no copy from
						// before.
						Aenderung tAenderung = new Aenderung(iTyp, 0, false, tDatenbank);	// UNDO
						tAenderung.gettObjekte().add(tNonFood);
						tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
					}
				}
				else	// Wenn umbenannt werden soll
				{
					Aenderung tAenderung = new Aenderung(iTyp, 1, false, tDatenbank);	// UNDO
					tAenderung.gettObjekte().add(tNonFood.tErzeugeKopie(tDatenbank));

					if(boNonFood)
						tDatenbank.boBenenneNonFoodUm(stName.trim(), tNonFood);
					else
						tDatenbank.boBenenneZutatUm(stName.trim(), (Zutat) tNonFood);

					tAenderung.gettObjekte().add(tNonFood.tErzeugeKopie(tDatenbank));
					tDatenbank.gettUndo().vFuegeAenderungHinzu(tAenderung, false);
				}
				if(boNonFood)
					tNonFoodFenster.vListeErneuern(stName.trim());
				else
					tZutatenFenster.vListeErneuern(stName.trim());
				tStartFenster.gettEinkaufsorteClass().vAktualisiereEinkaufsortBaum(null, null, null);
				tStartFenster.getKF().vAktualisiereKalender(false);
			}
			else
			{
				// Prüft, ob der Name bereits vergeben oder leer ist
				boolean boFalscherName = false;
				boolean boLeererName = false;
				// Any non-empty text reaching this point is a taken name. Empty text counts as an
				// error only for an existing object; on an empty form the field is cleared
				// silently.
				if(!stName.equalsIgnoreCase(""))
				{
					boFalscherName = true;
				}
				else if (tNonFood != null)
				{
					boLeererName = true;
				}
				if(boFalscherName || boLeererName)
				{
					// Same white check as for the conversions: one message per error until the
					// user types.
					if(tTextFieldName.getBackground().equals(Color.WHITE))
					{
						tTextFieldName.setBackground(Konstanten.tFehlerFarbe);
						Fehler tFehlerName = new Fehler(boFalscherName ? Main.gettFehler().stNamensFehler1 + stName + Main.gettFehler().stNamensFehler2 : Main.gettFehler().stLeerFehler, false);
						tFehlerName.start();
					}
				}
				if(tNonFood == null)
					tTextFieldName.setText("");
				else
					tTextFieldName.setText(tNonFood.getStName());
			}
		}
	}
}
