/*
 * When the watched component gains focus, the given MessengerButton is marked selected and the
 * box's btnYes unselected; losing focus does nothing.
 */
package arel;

import arel.ui.MessengerButton;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BlockDialogFocusListener extends FocusAdapter
{
    final MessengerButton button;
    final BlockContactMessageBox box;
    
    BlockDialogFocusListener(BlockContactMessageBox messageBox, MessengerButton messengerButton)
    {
        box = messageBox;
        button = messengerButton;
    }
    
    @Override
    public void focusGained(FocusEvent focusevent)
    {
        try
        {
            // btnYes is cleared before the button is selected, so the focused button rather than
            // btnYes shows as selected; any exception ends the handler quietly.
            box.btnYes.setSelected(false);
            button.setSelected(true);
        }
        catch(Exception exception)
        {
            return;
        }
    }

    @Override
    public void focusLost(FocusEvent focusevent)
    {
    }
}
