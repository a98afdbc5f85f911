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
                VideoCallWindow$StatusMessageLabel._access$9100(label, VideoCallWindow$StatusMessageLabel._access$8900(label), VideoCallWindow$StatusMessageLabel._access$9000(label));
                return;
            }
        }
        catch(Exception _ex) { }
    }

    final VideoCallWindow$StatusMessageLabel label;
}
