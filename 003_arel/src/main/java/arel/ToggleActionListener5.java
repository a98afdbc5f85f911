/*
 * Switches an Owner between running and stopped on each action event. It updates the control
 * state, the start button and the toggle button's UI, and drops any exception without logging.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener5 implements ActionListener
{

    final Owner owner;

    ToggleActionListener5(Owner toggleOwner)
    {
        owner = toggleOwner;
    }

    public void actionPerformed(ActionEvent evt)
    {
        try
        {
            // In the start branch, the start button is disabled, running is set to true and the
            // result is passed to control.setState, and then the active UI is applied.
            if(!Owner.isRunning(owner))
            {
                Owner.getStartButton(owner).setEnabled(false);
                owner.control.setState(Owner.setRunning(owner, true));
                Owner.getToggleButton(owner).setUI(Owner.getActiveUI());
                // The start branch returns here only when AppMode.guard is false. Otherwise
                // control goes on into the stop steps below.
                if(!AppMode.guard)
                {
                    return;
                }
            }
            // In the stop steps, running is set to false, control is updated, the inactive UI is
            // applied, and running is set to false once more.
            owner.control.setState(Owner.setRunning(owner, false));
            Owner.getToggleButton(owner).setUI(Owner.getInactiveUI());
            Owner.setRunning(owner, false);
        }
        catch(Exception exception) { }
    }
}
