/*
 * Checks that a fresh start shows the main window in free mode, finds two seeded entries and
 * builds five top tabs with the info tab last.
 */
package EP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import EP.GUI.StartGui;

import org.junit.Test;

public class StartTest {

	@Test
	public void hauptfensterStartetAlsFreieVersionMitNeuemDatenbestand() throws Exception {
		// The settings and data files are deleted only on the first start in this JVM, so a fresh
		// state holds only if this runs first.
		StartGui tStart = Programm.tStarte();
		assertTrue(tStart.isShowing());
		assertTrue(Main.gettDatenbank().gettEinstellungen().isBoFreieVersion());
		assertNotNull(Main.gettDatenbank().tHole(Main.gettSprache().stDATENAllgemeinerEinkaufsort, 15));
		assertNotNull(Main.gettDatenbank().tHole(Main.gettSprache().stDATENAllgemeinerEssenstyp, 9));
		assertEquals(5, tStart.getTabOben().getTabCount());
		assertEquals(Main.gettSprache().stInfoTab, tStart.getTabOben().getTitleAt(4));
	}
}
