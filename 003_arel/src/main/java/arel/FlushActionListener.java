/*
 * Handles a button press by flushing the drag controller through the static DragController.flush
 * call.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlushActionListener implements ActionListener
{
    //{{{ Instance variables
    final DragController target;
    //}}}

    //{{{ Constructor
    FlushActionListener(DragController target)
    {
        this.target = target;
    }
    //}}}

    //{{{ actionPerformed()
    public void actionPerformed(ActionEvent evt)
    {
        DragController.flush(target);
    }
    //}}}
}
