package EP.DB;

import EP.UTIL.Hilfsmethoden;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

/**
 * Klasse zum Bereithalten von Einstellungen
 * 
 *
 */
public class Einstellungen
    implements Serializable
{
    /**
     * Changing this value makes settings serialized under the old value unreadable, because
     * deserialization then fails with an InvalidClassException.
     */
    private static final long serialVersionUID = 2820171754006820902L;
    /** Datei, die zuletzt geoeffnet wurde, zur sofortigen Wiederherstellung */
    private File tLetzterSpeicherstand;
    /** Gewaehlte Schriftgroesse */
    private int iSchriftgroesse;
    /** In Sprache-Modul gewaehlte Sprache */
    private int iSprache;
    /** Standardpersonenzahl */
    private short sStandardPersonenzahl;
    /** Speicherdauer fuer alte Mahlzeiten in Tagen */
    private int iTageSpeicherdauer;
    /** Die Mail-Adresse des Benutzers */
    private String stMail;
    /** Der SerialKey */
    private byte[ ] abSerialKey;
    /** Gibt an, ob die freie Version genutzt wird */
    private boolean boFreieVersion;
    /** Liste aller Benutzeraktionen, die sich mit dem "nicht mehr anzeigen"-Feld beim Tutorial abgemeldet haben */
    private List<String> tTutorialIgnorierListe;



    /** Konstruktor fuer ersten Speicherzugriff, belegt Dummy-Werte */
    public Einstellungen( )
    {
        // Defaults for a first start. The relative name is resolved against the working directory
        // of the process.
        tLetzterSpeicherstand = new File( "db.dat" );
        iSchriftgroesse = 9;
        iSprache = 2;
        sStandardPersonenzahl = 4;
        iTageSpeicherdauer = 90;
        GregorianCalendar tKalender = ( GregorianCalendar ) ( Hilfsmethoden.tErstelleNeuenKalender( new Date( ) ) );
        tKalender.add( Calendar.MONTH, -1 );
        stMail = null;
        abSerialKey = null;
        // A new settings object always starts in the free version, without a mail address or key.
        boFreieVersion = true;
        tTutorialIgnorierListe = new LinkedList< String >( );
    }



    /**
     * Getter fuer Dateiname des Speicherstandes
     */
    public File gettLetzterSpeicherstand( )
    {
        return tLetzterSpeicherstand;
    }



    /**
     * Setter fuer Dateiname des Speicherstandes
     */
    public void settLetzterSpeicherstand( File tLetzterSpeicherstand )
    {
        this.tLetzterSpeicherstand = tLetzterSpeicherstand;
    }



    /**
     * Getter fuer aktuelle Schriftgroesse
     */
    public int getiSchriftgroesse( )
    {
        return iSchriftgroesse;
    }



    /**
     * Setter fuer aktuelle Schriftgroesse
     */
    public void setiSchriftgroesse( int iSchriftgroesse )
    {
        // Only sizes from 8 to 20 inclusive are accepted. Any other value is silently ignored and
        // the previous size stays.
        if ( ( iSchriftgroesse >= 8 ) && ( iSchriftgroesse <= 20 ) )
            this.iSchriftgroesse = iSchriftgroesse;
    }



    /**
     * Getter fuer aktuelle Sprache
     */
    public int getiSprache( )
    {
        return iSprache;
    }



    /**
     * Setter fuer aktuelle Sprache
     */
    public void setiSprache( int iSprache )
    {
        this.iSprache = iSprache;
    }



    /**
     * Getter fuer Standardpersonenzahl
     */
    public short getsStandardPersonenzahl( )
    {
        return sStandardPersonenzahl;
    }



    /**
     * Setter fuer Standardpersonenzahl
     */
    public void setsStandardPersonenzahl( short sStandardPersonenzahl )
    {
        // Zero or negative counts are ignored and the previous count stays.
        if ( sStandardPersonenzahl > 0 )
            this.sStandardPersonenzahl = sStandardPersonenzahl;
    }



    /**
     * Getter fuer Tagesspeicherdauer
     */
    public int getiTageSpeicherdauer( )
    {
        return iTageSpeicherdauer;
    }



    /**
     * Setter fuer Tagesspeicherdauer
     */
    public void setiTageSpeicherdauer( int iTageSpeicherdauer )
    {
        // Zero is allowed here, but negative values are ignored.
        if ( iTageSpeicherdauer >= 0 )
            this.iTageSpeicherdauer = iTageSpeicherdauer;
    }



    /** Gibt SerialKey zurueck */
    public byte[ ] getAbSerialKey( )
    {
        return abSerialKey;
    }

    /**
     * Gibt auf Seriennummer-Format geformte Seriennummer zurueck
     * @return auf Format geformter Seriennummerstring
     */
    public String stHoleSeriennummer( )
    {
        String boReturn = "";

        // The key must hold at least 8 bytes, or this throws a NullPointerException or
        // ArrayIndexOutOfBoundsException. Each byte becomes two uppercase hex digits, negative
        // bytes unsigned, in four groups of two bytes. For example {1,2,3,4,5,6,7,-1} gives
        // "0102-0304-0506-07FF". Bytes past index 7 are not shown.
        boReturn = boReturn + String.format( "%02X", Byte.valueOf( abSerialKey[0] ) );
        boReturn = boReturn + String.format( "%02X", Byte.valueOf( abSerialKey[1] ) );
        boReturn = boReturn + "-";
        boReturn = boReturn + String.format( "%02X", Byte.valueOf( abSerialKey[2] ) );
        boReturn = boReturn + String.format( "%02X", Byte.valueOf( abSerialKey[3] ) );
        boReturn = boReturn + "-";
        boReturn = boReturn + String.format( "%02X", Byte.valueOf( abSerialKey[4] ) );
        boReturn = boReturn + String.format( "%02X", Byte.valueOf( abSerialKey[5] ) );
        boReturn = boReturn + "-";
        boReturn = boReturn + String.format( "%02X", Byte.valueOf( abSerialKey[6] ) );
        boReturn = boReturn + String.format( "%02X", Byte.valueOf( abSerialKey[7] ) );

        return boReturn;
    }



    /** Setzt SerialKey */
    public void setAbSerialKey( byte[ ] abSerialKey )
    {
        // The array reference is stored as given, so later changes to the caller's array show up
        // here.
        this.abSerialKey = abSerialKey;
    }



    /** Gibt Mail-Adresse zurueck */
    public String getStMail( )
    {
        return stMail;
    }



    /** Setzt Mail-Adresse */
    public void setStMail( String stMail )
    {
        this.stMail = stMail;
    }



    /**
     * Gibt die Liste der auszublendenden Tutorial-Hinweise zurueck
     * @return the tTutorialIgnorierListe
     */
    public List< String > gettTutorialIgnorierListe( )
    {
        // Returns the stored list itself, so a caller that adds entries changes the settings
        // directly.
        return tTutorialIgnorierListe;
    }



    /**
     * Setzt eine neue TutorialIgnorierListe
     * @param tTutorialIgnorierListe nunmehr zu nutzende Liste
     */
    public void settTutorialIgnorierListe( LinkedList< String > tTutorialIgnorierListe )
    {
        this.tTutorialIgnorierListe = tTutorialIgnorierListe;
    }



    /** Liest freie Version aus
     * @return the boFreieVersion
     */
    public boolean isBoFreieVersion( )
    {
        return boFreieVersion;
    }



    /** Setzt freie Version
     * @param boFreieVersion the boFreieVersion to set
     */
    public void setBoFreieVersion( boolean boFreieVersion )
    {
        this.boFreieVersion = boFreieVersion;
    }
}
