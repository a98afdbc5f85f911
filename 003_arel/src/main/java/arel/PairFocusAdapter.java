/*
 * Keeps a pair of buttons exclusive when the watched component gains focus: the options panel's
 * primary button is cleared and the paired button is selected.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PairFocusAdapter extends FocusAdapter
{
    final CachedLabelButton button;
    final OptionsPanel owner;
    
    PairFocusAdapter(final OptionsPanel owner, final CachedLabelButton button) {
        super();
        this.owner = owner;
        this.button = button;
    }
    
    @Override
    public void focusGained(final FocusEvent focusEvent) {
        try {
            // Clearing comes first, so the paired button still ends up selected even if it is the
            // primary button itself.
            this.owner.primaryButton.setSelected(false);
            this.button.setSelected(true);
        }
        catch (Exception ex) {}
    }
    
    @Override
    public void focusLost(final FocusEvent focusEvent) {
    }
}
