package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionTargetPerformListener
        implements ActionListener
{
    final ActionTarget owner;

    ActionTargetPerformListener(ActionTarget target)
    {
        this.owner = target;
    }

    public void actionPerformed(ActionEvent e) {
        ActionTarget.performAction(this.owner);
    }
}
