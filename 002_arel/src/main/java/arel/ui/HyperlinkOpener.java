/*
 * Opens hyperlinks clicked in a WebVCallArea. When the state flag is zero, only ACTIVATED events
 * act. A trusted opener hands control to the area's openRemoteUrl. A confirmed opener sends the
 * link unchanged to the system browser through BrowserLauncher. Any other link gets the first
 * stored prefix put in front, unless it already starts with either prefix. Both prefixes are built
 * once, when the class loads.
 */
package arel.ui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class HyperlinkOpener implements HyperlinkListener {

    final WebVCallArea area;

    /**
     * When true, the clicked URL is ignored and the area decides what to open.
     */
    final boolean trusted;
    /**
     * Checked only after trusted, so trusted wins when both are set.
     */
    final boolean confirmed;

    HyperlinkOpener(WebVCallArea area, final boolean trusted, final boolean confirmed)
    {
        this.area = area;
        this.trusted = trusted;
        this.confirmed = confirmed;

    }

    public void hyperlinkUpdate(HyperlinkEvent event) {

        try {

            // Prefers the resolved URL. The raw description is the fallback for an href that did
            // not form a valid URL.
            String url = RDialog.sStateFlag != 0 ?
                    event.getDescription() :
                    event.getURL() != null ?
                            event.getURL().toString() :
                            event.getDescription();

            if(url == null)
                return;

            // Entered and exited events also reach this listener; the check below keeps them from
            // opening anything.
            final boolean linkIsActive = event.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED);

            try {

                if(RDialog.sStateFlag == 0) {

                    if(!linkIsActive)
                        return;

                    if(trusted) {
                        area.openRemoteUrl();
                        return;
                    }

                    if(confirmed) {
                        browserlauncher.BrowserLauncher.openURL(url);
                        return;
                    }

                    // links without a known prefix get the first one
                    if(!url.startsWith(sDecodedStrings[0]) && !url.startsWith(sDecodedStrings[1]))
                    {
                        url = sDecodedStrings[0] + url;
                    }
                }
                // Reached by untrusted, unconfirmed links after prefixing. When the flag is set,
                // every event type reaches it with the raw description.
                browserlauncher.BrowserLauncher.openURL(url);
            }
            catch(Exception e)
            {
                // Launch failures are printed. Failures outside this block are swallowed by the
                // outer catch without output.
                e.printStackTrace();
            }
        }
        catch(Exception e) {}
    }

    /**
     * The two prefixes that are checked; index 0 is also the one prepended.
     */
    private static final String sDecodedStrings[];

    static {
        final String decodedStrings[] = new String[2];
        final String encodedStrings[] = { "", "" };
        for(int n = 0; n < encodedStrings.length; n++)
        {
            // Each character of both entries is XORed with one of five keys picked by its index
            // modulo 5, and the result is interned.
            char chars[] = encodedStrings[n].toCharArray();
            for(int i = 0; i < chars.length; i++)
            {
                switch(i % 5)
                {
                    case 0:
                        chars[i] ^= 0x5e;
                        break;

                    case 1:
                        chars[i] ^= 0xb;
                        break;

                    case 2:
                        chars[i] ^= 0x5c;
                        break;

                    case 3:
                        chars[i] ^= 0x25;
                        break;

                    default:
                        chars[i] ^= 0x1c;
                        break;
                }
            }
            decodedStrings[n] = (new String(chars)).intern();
        }
        sDecodedStrings = decodedStrings;
    }
}
