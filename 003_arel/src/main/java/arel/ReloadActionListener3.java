/*
 * Handles a button press by reloading the action panel through the static ActionPanel3.reload
 * call.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionListener3 implements ActionListener
{
    //{{{ Instance variables
    final ActionPanel3 target;
    //}}}
    
    //{{{ Constructor
    ReloadActionListener3(ActionPanel3 target)
    {
        this.target = target;
    }
    //}}}

    //{{{ actionPerformed()
    public void actionPerformed(ActionEvent evt)
    {
        ActionPanel3.reload(target);
    }
    //}}}
}
