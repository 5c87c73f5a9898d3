package EP.DB;

import EP.DATEN.Abteilung;
import EP.DATEN.Gericht;
import EP.DATEN.NonFood;
import EP.DATEN.Zutat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Dieses Objekt dient als Datencontainer fuer Zutaten- und Gerichte-Filter
 * 
 *
 */
public class Filter
{
    /** Kennung des Objekttyps, auf den gefiltert wird */
    private int iTypKennung;


    /** Suchleiste-Parameter */
    private String stName;

    /** Filterparameter */
    private short sMindestHaltE;
    private short sMindestHaltO;
    private List< String > tZutatenliste;
    private List< String > tKategorienliste;
    private List< String > tEssenstypliste;

    /** Hier geht es nicht um "wie muss ich einkaufen", sondern "welche bereiche darf die suche umfassen" */
    private List< Abteilung > tAbteilungsliste;

    /** Zufallswahl anwenden? */
    private boolean boFilterAufZufallAnwenden;

    private Daten tDatenbank;



    /**
     * Initialisiert neues Filterobjekt
     * @param tDB die aktuelle Datenbank
     */
    public Filter( Daten tDB )
    {
        // A new filter starts with type 1 and no restrictions. An empty name and empty lists let
        // everything through.
        iTypKennung = 1;

        stName = "";
        sMindestHaltE = 0;
        sMindestHaltO = 0;
        tZutatenliste = new ArrayList< String >( );
        tKategorienliste = new ArrayList< String >( );
        tEssenstypliste = new ArrayList< String >( );
        
        tAbteilungsliste = new ArrayList< Abteilung >( );

        tDatenbank = tDB;
        
        boFilterAufZufallAnwenden = false;
    }



    /** Getter fuer Typkennung */
    public int getiTypKennung( )
    {
        return iTypKennung;
    }



    /**
     * Filtert die uebergebene Liste von Nonfoods
     * @param tOriginal Liste, in der gefiltert werden soll
     */
    public List< NonFood > tFiltereNonFood( List< NonFood > tOriginal )
    {
        List< NonFood > tGefilterteListe = new ArrayList< NonFood >( );
        NonFood tNonFood;

        Iterator< NonFood > tIt = tOriginal.iterator( );
        while ( tIt.hasNext( ) )
        {
            tNonFood = tIt.next( );
            // The name match is a case-insensitive substring test, so an empty search name matches
            // every entry. A null search name throws a NullPointerException.
            if ( tNonFood.getStName( ).toLowerCase( ).contains( stName.toLowerCase( ) ) )
            {
                // Departments are compared by identity, not by name. An entry is added once for
                // each matching list element, so a department listed twice would add the entry
                // twice.
                for ( int i = 0; i < tAbteilungsliste.size( ); i++ )
                {
                    if ( tNonFood.gettEinkaufsabteilung( ) == tAbteilungsliste.get( i ) )
                    {
                        tGefilterteListe.add( tNonFood );
                    }
                }
                // An empty department list means no restriction on departments.
                if ( tAbteilungsliste.size( ) == 0 )
                {
                    tGefilterteListe.add( tNonFood );
                }
            }

        }

        return tGefilterteListe;
    }



    /**
     * Filtert die uebergebene Liste von Gerichten
     * @param tOriginal Liste, in der gefiltert werden soll
     */
    public List< Gericht > tFiltereGericht( List< Gericht > tOriginal )
    {
        List< Gericht > tGefilterteListe = new ArrayList< Gericht >( );
        Gericht tGericht;

        Iterator< Gericht > tIt = tOriginal.iterator( );
        while ( tIt.hasNext( ) )
        {
            tGericht = tIt.next( );

            if ( tGericht.getStName( ).toLowerCase( ).contains( stName.toLowerCase( ) ) )
            {
                if ( ( tGericht.getsKleinsteMindestHaltE( ) >= getsMindestHaltO( ) ) )
                {
                    tGefilterteListe.add( tGericht );
                }
            }
        }

        // Entries are removed through the iterator, because removing through the list while
        // iterating throws a ConcurrentModificationException. The break keeps remove() from being
        // called twice for one entry, which would throw an IllegalStateException.
        Iterator< Gericht > tItGerichte = tGefilterteListe.iterator( );
        while ( tItGerichte.hasNext( ) )
        {
            tGericht = tItGerichte.next( );
            for ( int i = 0; i < tZutatenliste.size( ); i++ )
            {
                //für jede zutat muss die verknüpfung existieren, wenn nicht wird Gericht aus Liste gelöscht
                if ( tDatenbank.tHoleVerknüpfung( tZutatenliste.get( i ), tGericht.getStName( ), 3 ) == null )
                {
                    tItGerichte.remove( );
                    break;
                }
            }
        }

        tItGerichte = tGefilterteListe.iterator( );
        while ( tItGerichte.hasNext( ) )
        {
            tGericht = tItGerichte.next( );
            for ( int i = 0; i < tKategorienliste.size( ); i++ )
            {
                //für jede Kategorie muss die Verknüpfung existieren, wenn nicht wird Gericht aus Liste gelöscht
                if ( tDatenbank.tHoleVerknüpfung( tGericht.getStName( ), tKategorienliste.get( i ),
                        8 ) == null )
                {
                    tItGerichte.remove( );
                    break;
                }
            }
        }

        tItGerichte = tGefilterteListe.iterator( );
        while ( tItGerichte.hasNext( ) )
        {
            tGericht = tItGerichte.next( );
            for ( int i = 0; i < tEssenstypliste.size( ); i++ )
            {
                //für jeden Essenstyp muss die Verknüpfung existieren, wenn nicht wird Gericht aus Liste gelöscht
                if ( tDatenbank.tHoleVerknüpfung( tGericht.getStName( ), tEssenstypliste.get( i ), 10 ) == null )
                {
                    tItGerichte.remove( );
                    break;
                }
            }
        }

        return tGefilterteListe;
    }



    /**
     * Filtert die uebergebene Liste von Zutaten
     * @param tOriginal Liste, in der gefiltert werden soll
     */
    public List< Zutat > tFiltereZutat( List< Zutat > tOriginal )
    {
        List< Zutat > tGefilterteListe = new ArrayList< Zutat >( );
        Zutat tZutat;

        Iterator< Zutat > tIt = tOriginal.iterator( );
        while ( tIt.hasNext( ) )
        {
            tZutat = tIt.next( );
            if ( tZutat.getStName( ).toLowerCase( ).contains( stName.toLowerCase( ) ) )
            {
                // Both thresholds must be met. At the defaults of zero, only negative values are
                // excluded.
                if ( ( tZutat.getsMindestHaltO( ) >= getsMindestHaltO( ) )
                        && ( tZutat.getsMindestHaltE( ) >= getsMindestHaltE( ) ) )
                {
                    for ( int i = 0; i < tAbteilungsliste.size( ); i++ )
                    {
                        if ( tZutat.gettEinkaufsabteilung( ) == tAbteilungsliste.get( i ) )
                        {
                            tGefilterteListe.add( tZutat );
                        }
                    }
                    if ( tAbteilungsliste.size( ) == 0 )
                    {
                        tGefilterteListe.add( tZutat );
                    }
                }
            }

        }

        return tGefilterteListe;
    }



    /** Setter fuer Typkennung. Beim Umschalten wird der Filter zurueckgestellt */
    public void setiTypKennung( int iTypKennung )
    {
        // Criteria are reset only when the type actually changes. Setting the same type again
        // keeps them. The lists are cleared in place, so references obtained from the getters stay
        // valid and become empty.
        if ( iTypKennung != this.iTypKennung )
        {
            stName = "";
            sMindestHaltE = 0;
            sMindestHaltO = 0;
            tZutatenliste.clear( );
            tKategorienliste.clear( );
            tEssenstypliste.clear( );
            tAbteilungsliste.clear( );
            boFilterAufZufallAnwenden = false;
        }

        this.iTypKennung = iTypKennung;
    }



    /** Getter fuer Suchname */
    public String getStName( )
    {
        return stName;
    }



    /** Setter fuer Suchname */
    public void setStName( String stName )
    {
        this.stName = stName;
    }



    /** Getter fuer Mindesthaltbarkeit E */
    public short getsMindestHaltE( )
    {
        return sMindestHaltE;
    }



    /** Setter fuer Mindesthaltbarkeit E */
    public void setsMindestHaltE( short sMindestHaltE )
    {
        this.sMindestHaltE = sMindestHaltE;
    }



    /** Getter fuer Mindesthaltbarkeit O */
    public short getsMindestHaltO( )
    {
        return sMindestHaltO;
    }



    /** Setter fuer Mindesthaltbarkeit O */
    public void setsMindestHaltO( short sMindestHaltO )
    {
        this.sMindestHaltO = sMindestHaltO;
    }



    /** Getter fuer Zutatenliste */
    public List< String > gettZutatenliste( )
    {
        return tZutatenliste;
    }



    /** Getter fuer Kategorienliste */
    public List< String > gettKategorienliste( )
    {
        return tKategorienliste;
    }



    /** Getter fuer Essenstypliste */
    public List< String > gettEssenstypliste( )
    {
        return tEssenstypliste;
    }



    /** Getter fuer Zufallsauswahl */
    public boolean isBoFilterAufZufallAnwenden( )
    {
        return boFilterAufZufallAnwenden;
    }



    /** Setter fuer Zufallsauswahl */
    public void setBoFilterAufZufallAnwenden( boolean boFilterAufZufallAnwenden )
    {
        this.boFilterAufZufallAnwenden = boFilterAufZufallAnwenden;
    }



    public List< Abteilung > gettAbteilungsliste( )
    {
        return tAbteilungsliste;
    }

}
