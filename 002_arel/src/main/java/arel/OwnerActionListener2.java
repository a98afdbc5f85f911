package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that passes every action to ActionHost.performAction for its owner and ignores
 * the event's contents.
 */
class OwnerActionListener2 implements ActionListener
{

    OwnerActionListener2(ActionHost actionhost)
    {
        this.owner = actionhost;
    }

    @Override
	public void actionPerformed(ActionEvent actionevent)
    {
        ActionHost.performAction(owner);
    }

    final ActionHost owner;
}
