package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandlerActionListener2 implements ActionListener
{

    ActionHandlerActionListener2(ActionHandler this$0)
    {
        owner = this$0;
    }

    public void actionPerformed(ActionEvent e)
    {
        ActionHandler.handleAction(owner);
    }

    final ActionHandler owner;
}
