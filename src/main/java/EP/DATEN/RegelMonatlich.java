/*
 * Carries no monthly settings; equals returns true for any argument.
 */
package EP.DATEN;

import java.io.Serializable;

public class RegelMonatlich implements Serializable {
	private static final long serialVersionUID = -7853599533865772343L;
	
	public boolean equals(Object obj){
		boolean boReturn=true;
		
		return boReturn;
	}
}
