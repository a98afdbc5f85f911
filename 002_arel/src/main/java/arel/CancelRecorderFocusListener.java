/*
 * When the watched component gains focus, ticks the check box of the cancel-processing message
 * this listener was built with.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CancelRecorderFocusListener extends FocusAdapter
{
    final CancelProcessingRecorderMessage message;
    
    CancelRecorderFocusListener(final CancelProcessingRecorderMessage message) {
        super();
        this.message = message;
    }
    
    @Override
    public void focusGained(final FocusEvent focusEvent) {
        // Any exception from fetching or selecting the check box is dropped here, so it does not
        // reach the event dispatch code.
        try {
            CancelProcessingRecorderMessage.getCheckBox(this.message).setSelected(true);
        }
        catch (Exception ex) {}
    }
}
