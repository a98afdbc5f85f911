/*
 * Handles a button press by initialising the selector through the static Selector.initialize call.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InitActionListener implements ActionListener
{
    //{{{ Instance variables
    final Selector target;
    //}}}
    
    //{{{ Constructor
    InitActionListener(Selector target)
    {
        this.target = target;
    }
    //}}}
    
    //{{{ actionPerformed()
    public void actionPerformed(ActionEvent evt)
    {
        Selector.initialize(target);
    }
    //}}}
}
