/*
 * When the watched component gains focus, selects the search panel's first radio button and clears
 * the other two, so focus alone decides which of the three options is chosen. Exceptions are
 * swallowed.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusSelectionAdapter extends FocusAdapter
{
    final SearchPanel owner;
    
    FocusSelectionAdapter(final SearchPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void focusGained(final FocusEvent focusEvent) {
        try {
            SearchPanel.getRadioA(this.owner).setSelected(true);
            SearchPanel.getRadioB(this.owner).setSelected(false);
            SearchPanel.getRadioC(this.owner).setSelected(false);
        }
        catch (Exception ex) {}
    }
}
