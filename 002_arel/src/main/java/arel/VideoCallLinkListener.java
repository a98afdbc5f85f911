package arel;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** A clicked link of a call's notice opens in the browser, off the event thread. */
class VideoCallLinkListener implements HyperlinkListener {
	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
			return;
		}
		String url = e.getURL() != null ? e.getURL().toString() : e.getDescription();
		if (url != null) {
			new BrowserLaunchThread(this, url).start();
		}
	}
}
