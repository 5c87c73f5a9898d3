/*
 * Records one reversible edit to the data held by a Daten instance and replays it in either
 * direction. The affected objects sit in tObjekte. A type code chooses the kind of object and a
 * kind code chooses add, change or delete. vUndo and vRedo dispatch on both codes to private
 * handlers that call back into the database. Add and delete process every stored object in list
 * order, while a change reads exactly two entries: the state before at index 0 and the state after
 * at index 1.
 */
package EP.DB;

import EP.DATEN.Einkaufsliste;
import EP.DATEN.Gericht;
import EP.DATEN.GerichtAufEssensliste;
import EP.DATEN.NonFood;
import EP.DATEN.Zutat;
import EP.DATEN.ZutatAufEinkaufsliste;

import java.util.LinkedList;
import java.util.List;

public class Aenderung{
  /**
   * Objects touched by the edit, filled through the live list that gettObjekte returns. A change
   * record needs at least two entries, or get(1) throws IndexOutOfBoundsException.
   */
  private List<Object>  tObjekte   = new LinkedList<>();
  /**
   * Chooses the handler by the casts used there: 1 Gericht, 2 Zutat, 4 Einkaufsliste, 5
   * GerichtAufEssensliste, 6 NonFood, 16 ZutatAufEinkaufsliste; any other value makes vUndo and
   * vRedo do nothing.
   */
  private int           iTypkennung;
  /**
   * 0 add, 1 change, 2 delete, as the case labels say; a handler silently ignores a value it has
   * no case for.
   */
  private int           iAenderungsart;
  /**
   * Only stored and exposed here; neither vUndo nor vRedo reads it.
   */
  private boolean       boMitNachfolgeaenderung;
  /**
   * Database that every handler reads and writes; it is also handed to settEinkaufsabteilung.
   */
  private Daten         tDatenbank;
  
  public Aenderung( int _iTypkennung, int _iAenderungsart, boolean _boMitNachfolgeaenderung, Daten _tDB ){
    tObjekte.clear();
    iTypkennung             = _iTypkennung;
    iAenderungsart          = _iAenderungsart;
    boMitNachfolgeaenderung = _boMitNachfolgeaenderung;
    tDatenbank              = _tDB;
  }
  /**
   * Expects the database to be in the state right after the edit, because the handlers find
   * objects by the name or date they carry after it.
   */
  public void vUndo(){
    switch( iTypkennung ){
      case 1 : vUndoGericht();
        break;
      case 2 : vUndoZutat();
        break;
      case 4 : vUndoEinkaufsliste();
        break;
      case 5 : vUndoGerichtAufEP();
        break;
      case 6 : vUndoNonFood();
        break;
      case 16: vUndoZutatAufEinkaufsliste();
        break;
    }
  }
  private void vUndoGericht(){
    switch( iAenderungsart ){
      case 0: //Änderungsart: Hinzufügen
        // Undoing an add deletes each recorded dish by its name, with type code 1 passed to
        // boLoesche.
        for( int i=0; i<tObjekte.size(); i++ ){
          Gericht tGericht= (Gericht) tObjekte.get(i);
          tDatenbank.boLoesche( tGericht.getStName(), 1 );
        }
        break;
      case 1: { //Änderungsart: Änderung
        // The live dish is fetched by the name it has now, its old values are copied back, and
        // only then is it renamed. For example, a change from "Suppe" to "Eintopf" fetches
        // "Eintopf", restores four fields, then renames it to "Suppe".
        Gericht tGerichtVorher  = (Gericht) tObjekte.get(0);
        Gericht tGerichtNachher = (Gericht) tObjekte.get(1);
        Gericht tGericht = (Gericht)  tDatenbank.tHole(tGerichtNachher.getStName(), 1);
          tGericht.setBoZerteilbar                ( tGerichtVorher.isBoZerteilbar()                );
          tGericht.setsKleinsteMindestHaltE       ( tGerichtVorher.getsKleinsteMindestHaltE()      );
          tGericht.setsPersonenzahl               ( tGerichtVorher.getsPersonenzahl()              );
          tGericht.settAktuellstesKochdatum       ( tGerichtVorher.gettAktuellstesKochdatum()      );
        tDatenbank.boBenenneGerichtUm( tGerichtVorher.getStName(), tGericht );
        break;
      }
      case 2: //Änderungsart: Löschen
        // Undoing a delete re-creates each dish under its stored name and copies the four saved
        // properties onto the object that tFuegeHinzu returns.
        for( int i=0; i<tObjekte.size(); i++ ){
          Gericht tGericht= (Gericht) tObjekte.get(i);
          Gericht tGerichtNeu = (Gericht) tDatenbank.tFuegeHinzu( tGericht.getStName(), 1 );
            tGerichtNeu.setBoZerteilbar                ( tGericht.isBoZerteilbar()                );
            tGerichtNeu.setsKleinsteMindestHaltE       ( tGericht.getsKleinsteMindestHaltE()      );
            tGerichtNeu.setsPersonenzahl               ( tGericht.getsPersonenzahl()              );
            tGerichtNeu.settAktuellstesKochdatum       ( tGericht.gettAktuellstesKochdatum()      );
        }
        break;
    }
  }
  /**
   * Only delete records are reversed: each entry is put back into the shopping list it still
   * references. Other kinds change nothing.
   */
  private void vUndoZutatAufEinkaufsliste(){
    switch( iAenderungsart ){
      case 2: //Änderungsart: Löschen
        for( int i=0; i<tObjekte.size(); i++ ){
          ZutatAufEinkaufsliste tZAE = (ZutatAufEinkaufsliste) tObjekte.get( i );
          tZAE.gettEinkaufsliste().vFuegeZutatHinzu( tZAE );
        }
        break;
    }
  }
  private void vUndoZutat(){
    switch( iAenderungsart ){
      case 0: //Änderungsart: Hinzufügen
        for( int i=0; i<tObjekte.size(); i++ ){
          Zutat tZutat= (Zutat) tObjekte.get(i);
          tDatenbank.boLoesche( tZutat.getStName(), 2 );
        }
        break;
      case 1: { //Änderungsart: Änderung
        Zutat tZutatVorher  = (Zutat) tObjekte.get(0);
        Zutat tZutatNachher = (Zutat) tObjekte.get(1);
        // Same lookup-then-rename order as for dishes, so the fetch uses the name after the edit.
        Zutat tZutat        = (Zutat) tDatenbank.tHole( tZutatNachher.getStName(), 2 );
          tZutat.setBoG                         ( tZutatVorher.isBoG()                          );
          tZutat.setBoMl                        ( tZutatVorher.isBoMl()                         );
          tZutat.setBoStk                       ( tZutatVorher.isBoStk()                        );
          tZutat.seteDefaultMI                  ( tZutatVorher.geteDefaultMI()                  );
          tZutat.setsMindestHaltE               ( tZutatVorher.getsMindestHaltE()               );
          tZutat.setsMindestHaltO               ( tZutatVorher.getsMindestHaltO()               );
          tZutat.settEinkaufsabteilung          ( tZutatVorher.gettEinkaufsabteilung(), tDatenbank );
          // Recomputes the smallest durability with the restored ingredient, passing the value
          // from after the edit, which is the one being replaced.
          tDatenbank.vKleinsteMindesthaltbarkeitBerechnen( tZutat, tZutatNachher.getsMindestHaltE() );
        // The rename comes last, so the lookup above still found the ingredient under its current
        // name.
        tDatenbank.boBenenneZutatUm( tZutatVorher.getStName(), tZutat );
        break;
      }
      case 2: //Änderungsart: Löschen
        // Undoing a delete re-adds each ingredient by name and copies its seven saved properties
        // onto the new entry.
        for( int i=0; i<tObjekte.size(); i++ ){
          Zutat tZutat= (Zutat) tObjekte.get(i);
          Zutat tZutatNeu = (Zutat) tDatenbank.tFuegeHinzu( tZutat.getStName(), 2 );
            tZutatNeu.setBoG                ( tZutat.isBoG()                                    );
            tZutatNeu.setBoMl               ( tZutat.isBoMl()                                   );
            tZutatNeu.setBoStk              ( tZutat.isBoStk()                                  );
            tZutatNeu.seteDefaultMI         ( tZutat.geteDefaultMI()                            );
            tZutatNeu.setsMindestHaltE      ( tZutat.getsMindestHaltE()                         );
            tZutatNeu.setsMindestHaltO      ( tZutat.getsMindestHaltO()                         );
            tZutatNeu.settEinkaufsabteilung ( tZutat.gettEinkaufsabteilung(), tDatenbank              );
        }
        break;
    }
  }
  private void vUndoNonFood(){
    switch( iAenderungsart ){
      case 0: //Änderungsart: Hinzufügen
        // Same scheme as for ingredients with type code 6; the shopping department is the only
        // property carried.
        for( int i=0; i<tObjekte.size(); i++ ){
          NonFood tZutat= (NonFood) tObjekte.get(i);
          tDatenbank.boLoesche( tZutat.getStName(), 6 );
        }
        break;
      case 1: { //Änderungsart: Änderung
        NonFood tZutatVorher  = (NonFood) tObjekte.get(0);
        NonFood tZutatNachher = (NonFood) tObjekte.get(1);
        NonFood tZutat = (NonFood) tDatenbank.tHole( tZutatNachher.getStName(), 6 );
          tZutat.settEinkaufsabteilung        ( tZutatVorher.gettEinkaufsabteilung(), tDatenbank );
        tDatenbank.boBenenneNonFoodUm( tZutatVorher.getStName(), tZutat );
        break;
      }
      case 2: //Änderungsart: Löschen
        for( int i=0; i<tObjekte.size(); i++ ){
          NonFood tZutat= (NonFood) tObjekte.get(i);
          NonFood tZutatNeu = (NonFood) tDatenbank.tFuegeHinzu( tZutat.getStName(), 6 );
            tZutatNeu.settEinkaufsabteilung ( tZutat.gettEinkaufsabteilung(), tDatenbank              );
        }
        break;
    }
  }
  private void vUndoEinkaufsliste(){
    switch( iAenderungsart ){
      case 0: //Änderungsart: Hinzufügen
        for( int i=0; i<tObjekte.size(); i++ ){
          Einkaufsliste tEinkauf= (Einkaufsliste) tObjekte.get(i);
          // Shopping lists are keyed by date, so undoing an add deletes by the stored date.
          tDatenbank.boLoescheEinkauf( tEinkauf.gettDatum() );
        }
        break;
      case 1: { //Änderungsart: Änderung
        Einkaufsliste tEinkaufVorher  = (Einkaufsliste) tObjekte.get(0);
        Einkaufsliste tEinkaufNachher = (Einkaufsliste) tObjekte.get(1);
        // The entries are replaced wholesale: the current list is cleared first, then every entry
        // of the before snapshot is added in order, so entries that came with the edit disappear.
        Einkaufsliste tEinkauf = tDatenbank.tHoleEinkauf( tEinkaufNachher.gettDatum() );
        tEinkauf.gettZutatenliste().clear();
          for( int j=0; j<tEinkaufVorher.gettZutatenliste().size(); j++ ){
            tEinkauf.vFuegeZutatHinzu(tEinkaufVorher.gettZutatenliste().get(j));
          }
        break;
      }
      case 2: //Änderungsart: Löschen
        for( int i=0; i<tObjekte.size(); i++ ){
          Einkaufsliste tEinkauf= (Einkaufsliste) tObjekte.get(i);
          // Undoing a delete re-creates the list under its date and adds back every stored entry
          // in order.
          Einkaufsliste tEinkaufNeu = tDatenbank.tFuegeEinkaufHinzu( tEinkauf.gettDatum() );
            for( int j=0; j<tEinkauf.gettZutatenliste().size(); j++ ){
              tEinkaufNeu.vFuegeZutatHinzu( tEinkauf.gettZutatenliste().get(j) );
            }
        }
        break;
    }
  }
  private void vUndoGerichtAufEP(){
    switch( iAenderungsart ){
      case 0: //Änderungsart: Hinzufügen
        for( int i=0; i<tObjekte.size(); i++ ){
          GerichtAufEssensliste tGericht= (GerichtAufEssensliste) tObjekte.get(i);
          // A missing meal type is passed on as null, so gettEssenstyp is never dereferenced when
          // it is absent.
          String stEssenstyp = null;
          if( tGericht.gettEssenstyp() != null )
            stEssenstyp = tGericht.gettEssenstyp().getStName();
          tDatenbank.boLoescheGerichtVonEP( tGericht.gettDatum(), stEssenstyp, tGericht.gettGericht().getStName() );
        }
        break;
      case 1: //Änderungsart: Änderung
        GerichtAufEssensliste tGerichtVorher  = (GerichtAufEssensliste) tObjekte.get(0);
        GerichtAufEssensliste tGerichtNachher = (GerichtAufEssensliste) tObjekte.get(1);
        // Finds the plan entry by the dish name, meal type and date from after the edit, then
        // restores the meal type, creation date and number of persons from before it. Dish and
        // date are not changed.
        GerichtAufEssensliste tGerichtAufEP = tDatenbank.tHoleGerichtAufEP( tGerichtNachher.gettGericht().getStName(), tGerichtNachher.gettEssenstyp() != null ? tGerichtNachher.gettEssenstyp().getStName() : null, tGerichtNachher.gettDatum());
          tGerichtAufEP.settEssenstyp               ( tGerichtVorher.gettEssenstyp()                 );
          tGerichtAufEP.settDatumErstellung         ( tGerichtVorher.gettDatumErstellung()           );
          tGerichtAufEP.setsPersonenzahl            ( tGerichtVorher.getsPersonenzahl()              );
        break;
      case 2: //Änderungsart: Löschen
        for( int i=0; i<tObjekte.size(); i++ ){
          GerichtAufEssensliste tGericht= (GerichtAufEssensliste) tObjekte.get(i);
          String stEssenstyp = null;
          if( tGericht.gettEssenstyp() != null )
            stEssenstyp = tGericht.gettEssenstyp().getStName();
          // Undoing a delete re-adds each plan entry by date, meal type and dish name, then
          // restores its creation date and number of persons.
          GerichtAufEssensliste tNeu  = tDatenbank.tFuegeGerichtZuEPHinzu( tGericht.gettDatum(), stEssenstyp, tGericht.gettGericht().getStName() );
            tNeu.settDatumErstellung    ( tGericht.gettDatumErstellung()                              );
            tNeu.setsPersonenzahl       ( tGericht.getsPersonenzahl()                            );
        }
        break;
    }
  }
  /**
   * Mirror of vUndo with the same codes; it expects the state that vUndo left behind.
   */
  public void vRedo(){
    switch( iTypkennung ){
      case 1: vRedoGericht();
        break;
      case 2: vRedoZutat();
        break;
      case 4: vRedoEinkaufsliste();
        break;
      case 5: vRedoGerichtAufEP();
        break;
      case 6: vRedoNonFood();
        break;
      case 16: vRedoZutatAufEinkaufsliste();
        break;
    }
  }
  private void vRedoGericht(){
    switch( iAenderungsart ){
      case 0: //Änderungsart: Hinzufügen
        for( int i=0; i<tObjekte.size(); i++ ){
          Gericht tGericht= (Gericht) tObjekte.get(i);
          // Redoing an add re-creates each dish by name only; its other properties are not copied
          // here.
          tDatenbank.tFuegeHinzu( tGericht.getStName(), 1 );
        }
        break;
      case 1: { //Änderungsart: Änderung
        Gericht tGerichtVorher  = (Gericht) tObjekte.get(0);
        Gericht tGerichtNachher = (Gericht) tObjekte.get(1);
        // Redoing a change fetches the dish by its name from before the edit, applies the values
        // from after it, and only then renames it to the new name.
        Gericht tGericht = (Gericht)  tDatenbank.tHole(tGerichtVorher.getStName(), 1);
          tGericht.setBoZerteilbar                ( tGerichtNachher.isBoZerteilbar()                );
          tGericht.setsKleinsteMindestHaltE       ( tGerichtNachher.getsKleinsteMindestHaltE()      );
          tGericht.setsPersonenzahl               ( tGerichtNachher.getsPersonenzahl()              );
          tGericht.settAktuellstesKochdatum       ( tGerichtNachher.gettAktuellstesKochdatum()      );
        tDatenbank.boBenenneGerichtUm( tGerichtNachher.getStName(), tGericht );
        break;
      }
      case 2: //Änderungsart: Löschen
        for( int i=0; i<tObjekte.size(); i++ ){
          Gericht tGericht= (Gericht) tObjekte.get(i);
          tDatenbank.boLoesche( tGericht.getStName(), 1 );
        }
        break;
    }
  }
  private void vRedoZutatAufEinkaufsliste(){
    switch( iAenderungsart ){
      case 2: //Änderungsart: Löschen
        for( int i=0; i<tObjekte.size(); i++ ){
          ZutatAufEinkaufsliste tZAE = (ZutatAufEinkaufsliste) tObjekte.get( i );
          // List.remove(Object) drops the first element equal to the recorded entry from its
          // shopping list.
          tZAE.gettEinkaufsliste().gettZutatenliste().remove( tZAE );
        }
        break;
    }
  }
  private void vRedoZutat(){
    switch( iAenderungsart ){
      case 0: //Änderungsart: Hinzufügen
        for( int i=0; i<tObjekte.size(); i++ ){
          Zutat tZutat= (Zutat) tObjekte.get(i);
          tDatenbank.tFuegeHinzu( tZutat.getStName(), 2 );
        }
        break;
      case 1: { //Änderungsart: Änderung
        Zutat tZutatVorher  = (Zutat) tObjekte.get(0);
        Zutat tZutatNachher = (Zutat) tObjekte.get(1);
        // Lookup uses the name from before the edit, since the rename at the end has not happened
        // yet.
        Zutat tZutat        = (Zutat) tDatenbank.tHole( tZutatVorher.getStName(), 2 );
          tZutat.setBoG                         ( tZutatNachher.isBoG()                          );
          tZutat.setBoMl                        ( tZutatNachher.isBoMl()                         );
          tZutat.setBoStk                       ( tZutatNachher.isBoStk()                        );
          tZutat.seteDefaultMI                  ( tZutatNachher.geteDefaultMI()                  );
          tZutat.setsMindestHaltE               ( tZutatNachher.getsMindestHaltE()               );
          tZutat.setsMindestHaltO               ( tZutatNachher.getsMindestHaltO()               );
          tZutat.settEinkaufsabteilung          ( tZutatNachher.gettEinkaufsabteilung(), tDatenbank );
          // Recomputes with the reapplied ingredient and the durability it had before the edit,
          // the value now being replaced.
          tDatenbank.vKleinsteMindesthaltbarkeitBerechnen( tZutat, tZutatVorher.getsMindestHaltE() );
        tDatenbank.boBenenneZutatUm( tZutatNachher.getStName(), tZutat );
        break;
      }
      case 2: //Änderungsart: Löschen
        for( int i=0; i<tObjekte.size(); i++ ){
          Zutat tZutat= (Zutat) tObjekte.get(i);
          tDatenbank.boLoesche( tZutat.getStName(), 2 );
        }
        break;
    }
  }
  private void vRedoNonFood(){
    switch( iAenderungsart ){
      case 0: //Änderungsart: Hinzufügen
        for( int i=0; i<tObjekte.size(); i++ ){
          NonFood tZutat= (NonFood) tObjekte.get(i);
          tDatenbank.tFuegeHinzu( tZutat.getStName(), 6 );
        }
        break;
      case 1: { //Änderungsart: Änderung
        NonFood tZutatVorher  = (NonFood) tObjekte.get(0);
        NonFood tZutatNachher = (NonFood) tObjekte.get(1);
        // Fetched by its name from before the edit; only the shopping department is reapplied
        // before the rename.
        NonFood tZutat = (NonFood) tDatenbank.tHole( tZutatVorher.getStName(), 6 );
          tZutat.settEinkaufsabteilung          ( tZutatNachher.gettEinkaufsabteilung(), tDatenbank );
        tDatenbank.boBenenneNonFoodUm( tZutatNachher.getStName(), tZutat );
        break;
      }
      case 2: //Änderungsart: Löschen
        for( int i=0; i<tObjekte.size(); i++ ){
          NonFood tZutat= (NonFood) tObjekte.get(i);
          tDatenbank.boLoesche( tZutat.getStName(), 6 );
        }
        break;
    }
  }
  private void vRedoEinkaufsliste(){
    switch( iAenderungsart ){
      case 0: //Änderungsart: Hinzufügen
        for( int i=0; i<tObjekte.size(); i++ ){
          Einkaufsliste tEinkauf= (Einkaufsliste) tObjekte.get(i);
          // Redoing an add re-creates each shopping list by date only; no entries are added back.
          tDatenbank.tFuegeEinkaufHinzu( tEinkauf.gettDatum() );
        }
        break;
      case 1: { //Änderungsart: Änderung
        Einkaufsliste tEinkaufVorher  = (Einkaufsliste) tObjekte.get(0);
        Einkaufsliste tEinkaufNachher = (Einkaufsliste) tObjekte.get(1);
        // Clears the list found under the date from before the edit, then adds every entry of the
        // after snapshot in order.
        Einkaufsliste tEinkauf = tDatenbank.tHoleEinkauf( tEinkaufVorher.gettDatum() );
        tEinkauf.gettZutatenliste().clear();
          for( int j=0; j<tEinkaufNachher.gettZutatenliste().size(); j++ ){
            tEinkauf.vFuegeZutatHinzu(tEinkaufNachher.gettZutatenliste().get(j));
          }
        break;
      }
      case 2: //Änderungsart: Löschen
        for( int i=0; i<tObjekte.size(); i++ ){
          Einkaufsliste tEinkauf= (Einkaufsliste) tObjekte.get(i);
          tDatenbank.boLoescheEinkauf( tEinkauf.gettDatum() );
        }
        break;
    }
  }
  private void vRedoGerichtAufEP(){
    switch( iAenderungsart ){
      case 0: //Änderungsart: Hinzufügen
        for( int i=0; i<tObjekte.size(); i++ ){
          GerichtAufEssensliste tGericht= (GerichtAufEssensliste) tObjekte.get(i);
          String stEssenstyp = null;
          if( tGericht.gettEssenstyp() != null )
            stEssenstyp = tGericht.gettEssenstyp().getStName();
          // Redoing an add re-creates each plan entry and copies only the number of persons onto
          // it; the creation date is not set here.
          GerichtAufEssensliste tNeuesGericht = tDatenbank.tFuegeGerichtZuEPHinzu( tGericht.gettDatum(), stEssenstyp, tGericht.gettGericht().getStName() );
            tNeuesGericht.setsPersonenzahl              ( tGericht.getsPersonenzahl()                              );
        }
        break;
      case 1: //Änderungsart: Änderung
        GerichtAufEssensliste tGerichtVorher  = (GerichtAufEssensliste) tObjekte.get(0);
        GerichtAufEssensliste tGerichtNachher = (GerichtAufEssensliste) tObjekte.get(1);
        // Looks up by the values from before the edit, then applies meal type, creation date and
        // persons from after it.
        GerichtAufEssensliste tGerichtAufEP = tDatenbank.tHoleGerichtAufEP( tGerichtVorher.gettGericht().getStName(), tGerichtVorher.gettEssenstyp() != null ? tGerichtVorher.gettEssenstyp().getStName() : null, tGerichtVorher.gettDatum());
          tGerichtAufEP.settEssenstyp               ( tGerichtNachher.gettEssenstyp()                 );
          tGerichtAufEP.settDatumErstellung         ( tGerichtNachher.gettDatumErstellung()           );
          tGerichtAufEP.setsPersonenzahl            ( tGerichtNachher.getsPersonenzahl()              );
        break;
      case 2: //Änderungsart: Löschen
        for( int i=0; i<tObjekte.size(); i++ ){
          GerichtAufEssensliste tGericht= (GerichtAufEssensliste) tObjekte.get(i);
          String stEssenstyp = null;
          if( tGericht.gettEssenstyp() != null )
            stEssenstyp = tGericht.gettEssenstyp().getStName();
          tDatenbank.boLoescheGerichtVonEP( tGericht.gettDatum(), stEssenstyp, tGericht.gettGericht().getStName() );
        }
        break;
    }
  }

  /**
   * Returns the live list, not a copy, so additions made through it change what undo and redo
   * process.
   */
  public List<Object> gettObjekte() {
    return tObjekte;
  }

  public int getiTypkennung() {
    return iTypkennung;
  }

  public int getiAenderungsart(){
    return iAenderungsart;
  }

  public boolean isBoMitNachfolgeaenderung() {
    return boMitNachfolgeaenderung;
  }

  public void setBoMitNachfolgeaenderung( boolean _boMitNachfolgeaenderung ){
    this.boMitNachfolgeaenderung = _boMitNachfolgeaenderung;
  }
}
