/*
 * Forwards every action event to its ActionTarget2 by calling ActionTarget2.appendKeyOf with the
 * fixed value 101, ignoring the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder5
implements ActionListener
{
    final ActionTarget2 target;

    ActionForwarder5(ActionTarget2 mylistener)
    {
        target = mylistener;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        ActionTarget2.appendKeyOf(target, 101);
    }
}
