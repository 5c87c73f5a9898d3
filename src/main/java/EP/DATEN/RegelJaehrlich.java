/*
 * Carries no yearly settings; equals returns true for any argument.
 */
package EP.DATEN;

import java.io.Serializable;

public class RegelJaehrlich implements Serializable {
	private static final long serialVersionUID = -5909294939925623278L;
	
	public boolean equals(Object obj){
		boolean boReturn=true;
		
		return boReturn;
	}
}
