/*
 * Handles a button press by toggling the action host through the static ActionHost.toggle call.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener3 implements ActionListener
{
    //{{{ Instance variables
    final ActionHost target;
    //}}}
    
    //{{{ Constructor
    ToggleActionListener3(ActionHost target)
    {
        this.target = target;
    }
    //}}}
    
    //{{{ actionPerformed()
    public void actionPerformed(ActionEvent evt)
    {
        ActionHost.toggle(target);
    }
    //}}}
}
