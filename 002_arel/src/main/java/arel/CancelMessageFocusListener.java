/*
 * Focus listener that selects the Yes button of a CancelProcessingRecorderMessage whenever the
 * watched component gains focus.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CancelMessageFocusListener extends FocusAdapter
{
    CancelMessageFocusListener(CancelProcessingRecorderMessage message)
    {
        super();
        this.message = message;
    }

    public void focusGained(FocusEvent e)
    {
        // Any exception, such as a null button, is swallowed so the focus event carries on.
        try
        {
            CancelProcessingRecorderMessage.getBtnYes(message).setSelected(true);
        }
        catch(Exception exception1)
        {
        }
    }

    final CancelProcessingRecorderMessage message;
}
