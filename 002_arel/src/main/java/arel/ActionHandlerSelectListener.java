/*
 * Button listener that moves an ActionHandler's selection to its secondary button. It deselects
 * the primary button, sets the selection mode to 2, selects the secondary button and then applies
 * the selection to that button.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandlerSelectListener
    implements ActionListener
{

    ActionHandlerSelectListener(ActionHandler this$0)
    {
        owner = this$0;
    }

    public void actionPerformed(ActionEvent e)
    {
        ActionHandler.getPrimaryButton(owner).setSelected(false);
        ActionHandler.setSelectionMode(owner, (short)2);
        ActionHandler.getSecondaryButton(owner).setSelected(true);
        ActionHandler.applySelection(owner, ActionHandler.getSecondaryButton(owner));
    }

    final ActionHandler owner;
}
