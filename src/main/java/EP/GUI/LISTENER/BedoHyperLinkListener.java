/*
 * Opens the URL of a clicked hyperlink through the browser helper; hover events such as entered or
 * exited are ignored.
 */
package EP.GUI.LISTENER;

import EP.UTIL.Hilfsmethoden;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class BedoHyperLinkListener implements HyperlinkListener {
	
	public BedoHyperLinkListener () {
		
	}
	
	@Override
	public void hyperlinkUpdate (HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) { // Bei Klick auf einen Hyperlink...
      Hilfsmethoden.vBrowserOeffnen(e.getURL());
		}
	}

}
