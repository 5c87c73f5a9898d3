/*
 * Draws one day cell of the small month calendar in the KalenderAuswahl screen. It is a bordered
 * panel with a centred day-number label. setTag writes or blanks the number, and setAktiv switches
 * the background between white and light grey. A mouse click reads the number back from the label
 * and passes it to the parent window's vTagSelektiert.
 */
package EP.GUI;

import EP.GUI.VORAUSWAHL.KalenderAuswahl;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Kalenderblatt fuer kleinen Kalender im KalenderAuswahl-Screen
 *
 *
 */
public class KalenderblattKlein
    extends JPanel
{

    /** Bezug auf das darueberliegende Fenster */
    private KalenderAuswahl tMutterfenster;

    private JLabel jLabelTagesNummer = new JLabel( );
    private boolean aktiv = true;
    private GridBagConstraints gbc = new GridBagConstraints( );

    /** Typ des Monatskalenders */
    private int iMonatstyp;



    /** Konstruktor */
    public KalenderblattKlein( KalenderAuswahl kf, int iTyp )
    {
        tMutterfenster = kf;
        iMonatstyp = iTyp;

        // These are the base constraints: one grid cell that stretches in both directions. The
        // label below overrides the position and sets a height of two rows.
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.BOTH;

        this.setLayout( new GridBagLayout( ) );
        this.setBorder( BorderFactory.createLineBorder( Color.GRAY ) );

        this.setBackground( Color.WHITE );
        this.setOpaque( true );

        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.gridheight = 2;
        getjLabelTagesNummer( ).setHorizontalAlignment( SwingConstants.CENTER );
        this.add( getjLabelTagesNummer( ), gbc );

        this.addMouseListener( new MouseListener( )
        {

            @Override
            public void mouseClicked( MouseEvent arg )
            {

                // The day is parsed from the label text, so this works only after setTag has
                // written a positive day. A blank label makes parseInt throw
                // NumberFormatException. Clicks are forwarded whether or not the cell is active.
                tMutterfenster.vTagSelektiert( Integer.parseInt( KalenderblattKlein.this.jLabelTagesNummer.getText( ) ) );
            }



            @Override
            public void mouseEntered( MouseEvent arg )
            {

            }



            @Override
            public void mouseExited( MouseEvent arg )
            {

            }



            @Override
            public void mousePressed( MouseEvent arg )
            {

            }



            @Override
            public void mouseReleased( MouseEvent arg )
            {

            }
        } );

    }



    public boolean isAktiv( )
    {
        return aktiv;
    }



    public void setAktiv( boolean aktiv )
    {
        // The active state only changes the background colour; the click handler does not check
        // it.
        if ( aktiv )
        {
            this.setBackground( Color.WHITE );
        }
        else
        {
            this.setBackground( Color.LIGHT_GRAY );
        }
        this.aktiv = aktiv;
    }



    public JLabel getjLabelTagesNummer( )
    {
        return jLabelTagesNummer;
    }



    public void setjLabelTagesNummer( JLabel jLabelTagesNummer )
    {
        this.jLabelTagesNummer = jLabelTagesNummer;
    }



    public void setTag( int iDatum )
    {
        // For example, setTag(15) shows "15", while setTag(0) or any negative value leaves the
        // label blank.
        if ( iDatum > 0 )
        {
            jLabelTagesNummer.setText( Integer.toString( iDatum ) );
        }
        else
        {
            jLabelTagesNummer.setText( "" );
        }
    }
}
