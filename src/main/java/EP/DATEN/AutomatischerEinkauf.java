package EP.DATEN;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The lists are created with the object, so their getters never return null. No serialVersionUID
 * is declared, so the JVM derives one from the class shape. Adding or removing members can
 * therefore make previously saved objects unreadable.
 */
public class AutomatischerEinkauf implements Serializable {
	/**
	 * @uml.property  name="stName"
	 */
	private String stName;
	/**
	 * @uml.property  name="tRegelliste"
	 * @uml.associationEnd  multiplicity="(0 -1)" elementType="EP.DATEN.Regel"
	 */
	private List<Regel> tRegelliste = new ArrayList<Regel>();
	/**
	 * @uml.property  name="tZutatenliste"
	 */
	private List<NonFoodInAutoEinkauf> tZutatenliste = new ArrayList<NonFoodInAutoEinkauf>();
	/**
	 * @uml.property  name="tLetzterEinkauf"
	 */
	private Date tLetzterEinkauf;
	/**
	 * @uml.property  name="boEinkaufErstellen"
	 */
	private boolean boEinkaufErstellen;

	/**
	 * @return
	 * @uml.property  name="stName"
	 */
	public String getStName() {
		return stName;
	}

	/**
	 * @param stName
	 * @uml.property  name="stName"
	 */
	public void setStName(String stName) {
		this.stName = stName;
	}

	/**
	 * @return
	 * @uml.property  name="tLetzterEinkauf"
	 */
	public Date gettLetzterEinkauf() {
		return tLetzterEinkauf;
	}

	/**
	 * @param tLetzterEinkauf
	 * @uml.property  name="tLetzterEinkauf"
	 */
	public void settLetzterEinkauf(Date tLetzterEinkauf) {
		this.tLetzterEinkauf = tLetzterEinkauf;
	}

	/**
	 * @return
	 * @uml.property  name="tRegelliste"
	 */
	public List<Regel> gettRegelliste() {
		return tRegelliste;
	}

	/**
	 * @return
	 * @uml.property  name="tZutatenliste"
	 */
	public List<NonFoodInAutoEinkauf> gettZutatenliste() {
		return tZutatenliste;
	}

	/**
	 * @return
	 * @uml.property  name="boEinkaufErstellen"
	 */
	public boolean isBoEinkaufErstellen() {
		return boEinkaufErstellen;
	}

	/**
	 * @param boEinkaufErstellen
	 * @uml.property  name="boEinkaufErstellen"
	 */
	public void setBoEinkaufErstellen(boolean boEinkaufErstellen) {
		this.boEinkaufErstellen = boEinkaufErstellen;
	}

}
