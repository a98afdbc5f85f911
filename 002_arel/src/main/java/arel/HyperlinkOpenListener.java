/*
 * Hyperlink listener that opens activated links in the system browser through BrowserLauncher;
 * entered and exited events do nothing.
 */
package arel;

import browserlauncher.BrowserLauncher;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class HyperlinkOpenListener
  implements HyperlinkListener
{
  final VideoChatRoomMessage owner;
  
  HyperlinkOpenListener(VideoChatRoomMessage VCRM) { owner = VCRM; }
  
  public void hyperlinkUpdate(HyperlinkEvent e)
  {
    // Uses the event URL while MessageBox.flag is false and a URL was parsed; otherwise it falls
    // back to the link's description, and returns when the chosen value is null.
    try { String url = 
        (!MessageBox.flag && e.getURL() != null) ? 
        e.getURL().toString() : 
        e.getDescription();
      
      if (url == null) {
        return;
      }
      
      if (e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
        try
        {
          BrowserLauncher.openURL(url);
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
    catch (Exception localException) {}
  }
}
