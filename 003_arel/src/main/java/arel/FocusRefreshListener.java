/*
 * Calls the host's static onFocus hook each time the watched component gains focus; losing focus
 * does nothing.
 */
package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class FocusRefreshListener implements FocusListener
{
    final FocusHost host;
    
    FocusRefreshListener(final FocusHost host) {
        this.host = host;
    }
    
    public void focusGained(final FocusEvent focusEvent) {
        FocusHost.onFocus(this.host);
    }
    
    public void focusLost(final FocusEvent focusEvent) {
    }
}
