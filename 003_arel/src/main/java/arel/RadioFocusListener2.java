/*
 * On focus gain, it selects the OptionsPanel2's primary radio and then clears its secondary. Focus
 * loss is ignored, and an exception in the first step skips the second.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RadioFocusListener2 extends FocusAdapter {
    final OptionsPanel2 panel;

    RadioFocusListener2(final OptionsPanel2 panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void focusGained(final FocusEvent focusEvent) {
        try {
            OptionsPanel2.accessPrimaryRadio(this.panel).setSelected(true);
            OptionsPanel2.accessSecondaryRadio(this.panel).setSelected(false);
        }
        catch (Exception ex) {}
    }
}
