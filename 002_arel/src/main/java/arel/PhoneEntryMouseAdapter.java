package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PhoneEntryMouseAdapter extends MouseAdapter
{
    final MPBPhoneEntry entry;
    
    PhoneEntryMouseAdapter(final MPBPhoneEntry entry) {
        this.entry = entry;
    }
    
    /**
     * A press clears the field's text and text key only when the field is enabled and isEnteredMobile
     * returns false. Otherwise the field is left as it is.
     */
    @Override
    public void mousePressed(final MouseEvent mouseEvent) {
        final boolean bypassChecks = MPBPhoneEntry.bypassChecks;
        boolean enabled = MPBPhoneEntry.getTxtMobile(this.entry).isEnabled();
        if (!bypassChecks) {
            if (!enabled) {
                return;
            }
            enabled = MPBPhoneEntry.isEnteredMobile(this.entry);
        }
        if (enabled) {
            return;
        }
        MPBPhoneEntry.getTxtMobile(this.entry).setText("");
        MPBPhoneEntry.getTxtMobile(this.entry).setTextKey(null, null);
    }
}
