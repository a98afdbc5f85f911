/*
 * Opens activated hyperlinks from an alert window and ignores other event types such as hover. The
 * target is the link's URL text, or its description when the branch flag is set or no parsed URL
 * exists. Nothing happens if the target is null, and exceptions are discarded.
 */
package arel;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class VCAlertHyperlinkListener implements HyperlinkListener {
    final VCAlertWindow window;

    VCAlertHyperlinkListener(VCAlertWindow vcAlertWindow) {
        window = vcAlertWindow;
    }

    public void hyperlinkUpdate(HyperlinkEvent hyperlinkevent) {
        try {
            if (!hyperlinkevent.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED))
                return;
            String url = null;
            if (!VideoCallWindow.sBranchFlag && hyperlinkevent.getURL() != null)
                url = hyperlinkevent.getURL().toString();
            else
                url = hyperlinkevent.getDescription();
            if (url == null)
                return;
            VCAlertWindow.openUrl(window, url, VCAlertWindow.getFalse(window));
        } catch (Exception exception) {
        }
    }
}
