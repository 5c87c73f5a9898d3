/*
 * Carries no daily settings; equals returns true for any argument.
 */
package EP.DATEN;

import java.io.Serializable;

public class RegelTaeglich implements Serializable {
	private static final long serialVersionUID = 8437558396385896406L;

	public boolean equals(Object obj){
		boolean boReturn=true;
		
		return boReturn;
	}
}
