package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionTargetListener
        implements ActionListener
{
    final ActionTarget owner;

    ActionTargetListener(ActionTarget target)
    {
        this.owner = target;
    }

    public void actionPerformed(ActionEvent e) {
        ActionTarget.performAction(this.owner);
    }
}
