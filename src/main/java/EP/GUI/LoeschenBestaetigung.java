package EP.GUI;

import EP.Main;

import javax.swing.JOptionPane;

/**
 * Die Klasse soll die Frage, ob wirklich geloescht werden soll, mit Ja und Nein beantworten lassen.
 * Wenn der Benutzer zum loeschen seine Zustimmung erteilt, liefert bWirklichLoeschen true.
 * Nun kann in der uebergeordneten Methode auf den Wahrheitswert guckend, ein auftauchendes true gecheckt werden,
 * ansonsten wird die laufende Methode, welche das Loeschen auszufuehren verlangt, einfach verlassen
 *
 *
 */
public class LoeschenBestaetigung
{

    String stName = null;



    public LoeschenBestaetigung( String stZuLoeschen )
    {
        stName = stZuLoeschen;
    }



    /**
     * Blocks until the user answers. Only Yes returns true, while No or closing the dialog returns
     * false.
     */
    public boolean bWirklichLoeschen( )
    {
        boolean ja = false;

        // The question is built as stLoeschFrage1, then the name, then stLoeschFrage2. With a null
        // parent the dialog is not tied to any window.
        int n = JOptionPane.showConfirmDialog( null, Main.gettSprache( ).stLoeschFrage1 + stName
                + Main.gettSprache( ).stLoeschFrage2, Main.gettSprache( ).stLoeschen, JOptionPane.YES_NO_OPTION );
        if ( n == JOptionPane.YES_OPTION )
        {
            ja = true;
        }
        return ja;

    }
}
