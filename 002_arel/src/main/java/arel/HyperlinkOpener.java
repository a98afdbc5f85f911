/*
 * Opens activated hyperlinks in the external browser through BrowserLauncher. The link text comes
 * from the event's URL, or from its description when there is no URL. Events with neither are
 * dropped, as are entered and exited events.
 */
package arel;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class HyperlinkOpener
  implements HyperlinkListener
{
    HyperlinkOpener( TypingArea chatinputpanel1, Chat.ChatTextWindow chatowner1 )
    {
      super();
      chatinputpanel = chatinputpanel1;
      chatowner = chatowner1;
    }

    public void hyperlinkUpdate( HyperlinkEvent hyperlinkevent )
    {
      try
      {
        String s = null;
        if( hyperlinkevent.getURL() != null )
        {
          s = hyperlinkevent.getURL().toString();
        }
        else
        {
          // HyperlinkEvent carries a null URL when the link string could not be parsed as a URL,
          // so the raw description is used instead.
          s = hyperlinkevent.getDescription();
        }
        if( s == null )
        {
          return;
        }
        if( hyperlinkevent.getEventType().equals( HyperlinkEvent.EventType.ACTIVATED ) )
        {
          try
          {
            // A link that does not already start with linkPrefix gets it prepended before launch;
            // launch failures are only printed.
            if( !s.startsWith( linkPrefix ) )
            {
              s = linkPrefix + s;
            }
            browserlauncher.BrowserLauncher.openURL( s );
          }
          catch( Exception exception )
          {
            exception.printStackTrace();
          }
        }
      }
      catch( Exception exception1 )
      {
      }
    }

    private static final String linkPrefix = "".intern();
    final Chat.ChatTextWindow chatowner;
    final TypingArea chatinputpanel;
}
