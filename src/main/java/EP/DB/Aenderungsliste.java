/*
 * Bounded stack of Aenderung records that serves as an undo list when it has a redo partner and as
 * a redo list when it has an undo partner. Popping a record moves it onto the partner, and a new
 * edit clears the redo side.
 */
package EP.DB;

import java.util.LinkedList;
import java.util.List;

import javax.swing.JButton;

public class Aenderungsliste
{
  private List<Aenderung> tListe = new LinkedList<>();
  /**
   * Capacity shared by all instances: for example, the 21st push drops the oldest record.
   */
  private static int iListenGroesse = 20;
  private Aenderungsliste tRedo;
  private Aenderungsliste tUndo;
  private JButton tButton;

  public Aenderungsliste(Aenderungsliste tRedo) {
    this.tRedo = tRedo;
  }

  public void vFuegeAenderungHinzu(Aenderung tNeueAenderung, boolean boRedo){
    tListe.add( tListe.size(), tNeueAenderung );
    if( tListe.size() > iListenGroesse )
      tListe.remove(0);
    if( tRedo!=null && boRedo==false )
      tRedo.vLeereListe();
    // settButton must have been called first, because tButton is used here without a null check.
    tButton.setEnabled( true );
  }

  public void vLeereListe(){
    tListe.clear();
    if( tButton != null )
      tButton.setEnabled(false);
  }

  public Aenderung tHoleLetzteAenderung(){
    Aenderung tReturn = null;
    if(!tListe.isEmpty()){
      tReturn = tListe.get( tListe.size()-1 );
      tListe.remove(  tListe.size()-1 );
      if( tRedo!=null )
        tRedo.vFuegeAenderungHinzu( tReturn, false );
      else if( tUndo!=null )
        tUndo.vFuegeAenderungHinzu( tReturn, true );
      if( tListe.isEmpty() )
        tButton.setEnabled(false);
    }
    return tReturn;
  }

  public boolean boIstLeer(){
    return tListe.isEmpty();
  }

  public void settUndo(Aenderungsliste _tUndo) {
    this.tUndo = _tUndo;
  }

  public void settButton( JButton _tButton ) {
    this.tButton = _tButton;
  }
}
