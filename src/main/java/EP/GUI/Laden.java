package EP.GUI;

import EP.DB.Daten;
import EP.Main;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Der Benutzer kann auswaehlen, welche Daten geladen werden sollen.
 *
 *
 */
public class Laden
{
    /** Der Dateibrowser */
    JFileChooser tDatei;



    public Laden( )
    {
    }



    /** Daten laden */
    public void vDateiLaden( Daten tDatenbank )
    {
        /** um denn FileFilter anzufuegen, das objekt instanitieren */
        tDatei = new JFileChooser( );

        // The filter preselects files ending in .dat.
        tDatei.setFileFilter( new FileNameExtensionFilter( "BeDo-Speicherstände", "dat" ) );
        File file = new File( "/home" );
        tDatei.setCurrentDirectory( file );

        // Zeige im Dialog zum Laden von Dateien die Auswahlmöglichkeiten an.
        int state = tDatei.showDialog( null, Main.gettSprache( ).stLaden ); // "Datei Laden"

        /**
         * Wenn Dateiauswahl ausgeführt wurde...
         */
        if ( state == JFileChooser.APPROVE_OPTION )
        {
            // Die ausgewählte Datei wird von dem JFileChooser abgeholt.
            File tAusgewaehlteDatei = tDatei.getSelectedFile( );
            // Cancelling the dialog loads and saves nothing.
            File tErweiterteDatei;

            // ohne Dateiendung wird ".dat" angehaengt
            if ( !tAusgewaehlteDatei.getName( ).contains( "." ) )
            {
                tErweiterteDatei = new File( tAusgewaehlteDatei.getAbsolutePath( ) + ".dat" );
                tDatenbank.boLadeDaten( tErweiterteDatei );
            }
            else
            {
                tDatenbank.boLadeDaten( tAusgewaehlteDatei );
            }
            // The data is saved right after loading, whatever boLadeDaten returned.
            tDatenbank.boSpeichereDaten( null );
        }
    }
}
