/*
 * On focus gain, clears the owner's first button and selects its second, so focusing the watched
 * component chooses the second option. Exceptions, including a null button, are swallowed.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RadioFocusAdapter extends FocusAdapter
{
    final Radio owner;
    
    RadioFocusAdapter(final Radio owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void focusGained(final FocusEvent focusEvent) {
        try {
            Radio.getFirstButton(this.owner).setSelected(false);
            Radio.getSecondButton(this.owner).setSelected(true);
        }
        catch (Exception ex) {}
    }
}
