/*
 * Passes each action event, unchanged, to the static CanvasController.dispatchAction together with
 * the controller it was built with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DispatchActionListener3 implements ActionListener
{
    //{{{ Instance variables
    final CanvasController target;
    //}}}
    
    //{{{ Constructor
    DispatchActionListener3(CanvasController target)
    {
        this.target = target;
    }
    //}}}
    
    //{{{ actionPerformed()
    public void actionPerformed(ActionEvent evt)
    {
        CanvasController.dispatchAction(target,evt);
    }
    //}}}
}
