/*
 * Handles a button press by clearing everything on the toolbar's owner through the static
 * ButtonPanel4.clearAll call.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearActionListener3 implements ActionListener
{
    //{{{ Instance variables
    final ToolbarPanel target;
    //}}}

    //{{{ Constructor
    ClearActionListener3(ToolbarPanel target)
    {
        this.target = target;
    }
    //}}}
    
    //{{{ actionPerformed()
    public void actionPerformed(ActionEvent evt)
    {
        ButtonPanel4.clearAll(target.owner);
    }
    //}}}
}
