package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandlerActionListener implements ActionListener
{

    ActionHandlerActionListener(ActionHandler this$0)
    {
        owner = this$0;
    }

    public void actionPerformed(ActionEvent e)
    {
        ActionHandler.handleAction(owner);
    }

    final ActionHandler owner;
}
