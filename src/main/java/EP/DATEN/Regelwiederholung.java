/*
 * Repetition kinds; each fixes the Calendar field and step Regel uses to shift windows.
 */
package EP.DATEN;

public enum Regelwiederholung{
	TAEGLICH,
	WOECHENTLICH,
	MONATLICH,
	JAEHRLICH
}
