/*
 * When the listened component gains focus, the InputPanel2's first option is cleared and then its
 * second is selected. Losing focus changes nothing. If the first call throws, the second option is
 * not selected.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class OptionFocusListener extends FocusAdapter {
    final InputPanel2 panel;

    OptionFocusListener(final InputPanel2 panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void focusGained(final FocusEvent focusEvent) {
        try {
            InputPanel2.accessFirstOption(this.panel).setSelected(false);
            InputPanel2.accessSecondOption(this.panel).setSelected(true);
        }
        catch (Exception ex) {}
    }
}
