package EP.DATEN;

/**
 * Enthaelt alle zulaessigen Mengenindikatoren
 *
 */
public enum Mengenindikator 
{
	/**
	 * Enum constants are serialized by name, so renaming one breaks stored data.
	 */
	G,
	ML,
	STK;
}
