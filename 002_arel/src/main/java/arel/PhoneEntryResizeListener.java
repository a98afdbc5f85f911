/*
 * Re-lays out the phone entry through its static resize routine whenever the component is resized.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PhoneEntryResizeListener extends ComponentAdapter {
    final MPBPhoneEntry entry;

    PhoneEntryResizeListener(MPBPhoneEntry entry) {
        this.entry = entry;
    }

    @Override
    public void componentResized(ComponentEvent event) {
        MPBPhoneEntry.resizeEntry(this.entry);
    }
}
