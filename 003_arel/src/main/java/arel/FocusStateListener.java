/*
 * Mirrors focus changes of the component it is attached to into the owning ContentModel through
 * setFocused, true on gain and false on loss.
 */
package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class FocusStateListener implements FocusListener{
    final ContentModel owner;
	FocusStateListener(ContentModel owner) {
        this.owner = owner;
    }

	public void focusGained(FocusEvent e) {
		owner.setFocused(true);
	}

	public void focusLost(FocusEvent e) {
		owner.setFocused(false);
	}
};
