/*
 * Reacts only to ACTIVATED hyperlink events, calling onStatusLinkClicked with the label's current
 * message and link type; entered and exited events do nothing, and any exception raised while
 * handling one is ignored.
 */
package arel;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class StatusLinkListener
    implements HyperlinkListener
{

    StatusLinkListener(VideoCallWindow$StatusMessageLabel statusmessagelabel)
    {
        label = statusmessagelabel;
    }

    public void hyperlinkUpdate(HyperlinkEvent hyperlinkevent)
    {
        try
        {
            if(hyperlinkevent.getEventType().equals(javax.swing.event.HyperlinkEvent.EventType.ACTIVATED))
            {
                VideoCallWindow$StatusMessageLabel.onStatusLinkClicked(label, VideoCallWindow$StatusMessageLabel.getMessage(label), VideoCallWindow$StatusMessageLabel.getLinkType(label));
                return;
            }
        }
        catch(Exception _ex) { }
    }

    final VideoCallWindow$StatusMessageLabel label;
}
