/*
 * Tests Daten on its own. Each test starts from a freshly loaded store, adds entries by type
 * number and checks sorting, lookups that ignore case, names shared by ingredients and drugstore
 * items, deletion rules and the smallest shelf life of a dish.
 */
package EP.DB;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import EP.DATEN.Gericht;
import EP.DATEN.Zutat;
import EP.Programm;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** Regeln der Datenhaltung, auf einem eigenen Datenbestand. */
public class DatenTest {

	private Daten tDB;

	/**
	 * Runs before each test. The tests expect the store to start without entries; for example,
	 * five added ingredients give a list size of 5.
	 */
	@Before
	public void vNeuerBestand() throws Exception {
		Programm.tStarte();
		tDB = new Daten();
		tDB.boLadeEinstellungen();
		tDB.boLadeDaten(new File("gibt-es-nicht.dat"));
	}

	@Test
	public void listenBleibenSortiertUndNamenWerdenOhneGrossKleinschreibungGefunden() {
		for (String stName : new String[] {"Zwiebel", "apfel", "Mango", "Birne", "kiwi"})
			tDB.tFuegeHinzu(stName, 2);
		assertEquals(Arrays.asList("apfel", "Birne", "kiwi", "Mango", "Zwiebel"), tDB.tHoleZutatenliste(false));
		// The second value is 1 when the name is found and 0 when it is not. "MANGO" is found at
		// 3, " birne " is trimmed and found at 1, and "Pflaume" is not found and gets 4, between
		// Mango and Zwiebel.
		assertArrayEquals(new int[] {3, 1}, tDB.iHoleListenIndex("MANGO", 2, null));
		assertArrayEquals(new int[] {1, 1}, tDB.iHoleListenIndex(" birne ", 2, null));
		assertArrayEquals(new int[] {4, 0}, tDB.iHoleListenIndex("Pflaume", 2, null));
		// A name that differs only in case is refused with null, and the list size stays 5.
		assertNull(tDB.tFuegeHinzu("APFEL", 2));
		assertEquals(5, tDB.gettZutatenliste().size());
	}

	@Test
	public void nameSchonVergeben() {
		tDB.tFuegeHinzu("Reis", 1);
		assertTrue(tDB.boIstNameSchonInDB("reis", 1));
		assertFalse(tDB.boIstNameSchonInDB("Nudeln", 1));
		// An empty name counts as taken.
		assertTrue(tDB.boIstNameSchonInDB("", 1));
		// Rezepte und Zutaten dürfen gleich heißen
		assertFalse(tDB.boIstNameSchonInDB("Reis", 2));
	}

	@Test
	public void zutatUndDrogerieartikelTeilenSichDieNamen() {
		Zutat tSalz = (Zutat) tDB.tFuegeHinzu("Salz", 2);
		assertNotNull(tDB.tFuegeHinzu("Spülmittel", 6));
		assertNull(tDB.tFuegeHinzu("Salz", 6));
		assertNull(tDB.tFuegeHinzu("spülmittel", 2));
		assertTrue(tDB.boIstNameSchonInDB("Salz", 6));
		assertTrue(tDB.boIstNameSchonInDB("Spülmittel", 2));
		// A rename to a name the other type already uses is refused. A free name succeeds, and the
		// ingredient stays in its department's list.
		assertFalse(tDB.boBenenneZutatUm("Spülmittel", tSalz));
		assertFalse(tDB.boBenenneNonFoodUm("Salz", (EP.DATEN.NonFood) tDB.tHole("Spülmittel", 6)));
		assertTrue(tDB.boBenenneZutatUm("Meersalz", tSalz));
		assertEquals("Meersalz", tSalz.getStName());
		assertTrue(tSalz.gettEinkaufsabteilung().gettZutaten().contains(tSalz));
	}

	@Test
	public void loeschenEntferntVerknuepfungen() {
		Gericht tGericht = (Gericht) tDB.tFuegeHinzu("Curry", 1);
		tDB.tFuegeHinzu("Linsen", 2);
		tDB.tFuegeHinzu("Indisch", 7);
		tDB.tFuegeZutatInGerichtHinzu("Curry", "Linsen");
		tDB.tFuegeGerichtInKategorieHinzu("Curry", "Indisch");
		// Eine Zutat, die ein Gericht verwendet, wird nicht gelöscht
		assertFalse(tDB.boLoesche("Linsen", 2));
		assertNotNull(tDB.tHole("Linsen", 2));
		// Deleting the dish empties all three link lists, after which the ingredient can be
		// deleted.
		assertTrue(tDB.boLoesche("Curry", 1));
		assertTrue(tDB.gettZutatInGerichtListe().isEmpty());
		assertTrue(tDB.gettGerichtInKategorieListe().isEmpty());
		assertTrue(tDB.gettGerichtInEssenstypListe().isEmpty());
		assertFalse(tDB.gettGerichteliste().contains(tGericht));
		assertTrue(tDB.boLoesche("Linsen", 2));
		assertNull(tDB.tHole("Linsen", 2));
	}

	@Test
	public void kleinsteHaltbarkeitEinesGerichtsFolgtSeinenZutaten() {
		Gericht tGericht = (Gericht) tDB.tFuegeHinzu("Obstsalat", 1);
		// A dish without ingredients starts at Short.MAX_VALUE. Adding ingredients with 4 and 10
		// days gives the minimum 4 and puts the dish in gettMindesthalt4.
		assertEquals(Short.MAX_VALUE, tGericht.getsKleinsteMindestHaltE());
		Zutat tBanane = (Zutat) tDB.tFuegeHinzu("Banane", 2);
		Zutat tApfel = (Zutat) tDB.tFuegeHinzu("Apfel", 2);
		tBanane.setsMindestHaltE((short) 4);
		tApfel.setsMindestHaltE((short) 10);
		tDB.tFuegeZutatInGerichtHinzu("Obstsalat", "Banane");
		tDB.tFuegeZutatInGerichtHinzu("Obstsalat", "Apfel");
		assertEquals(4, tGericht.getsKleinsteMindestHaltE());
		assertTrue(tDB.gettMindesthalt4().contains(tGericht));

		tBanane.setsMindestHaltE((short) 12);
		// After Banane changes from 4 to 12, recalculating with the old value 4 gives min(12, 10)
		// = 10 and moves the dish from gettMindesthalt4 to gettMindesthaltRest.
		tDB.vKleinsteMindesthaltbarkeitBerechnen(tBanane, (short) 4);
		assertEquals(10, tGericht.getsKleinsteMindestHaltE());
		assertFalse(tDB.gettMindesthalt4().contains(tGericht));
		assertTrue(tDB.gettMindesthaltRest().contains(tGericht));
	}
}
