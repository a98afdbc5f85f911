/*
 * Handles a button press by running the import dialog's execute method directly on the event
 * thread.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandActionListener5 implements ActionListener
{
    //{{{ Instance variables
    final ImportDialog target;
    //}}}

    //{{{ Constructor
    CommandActionListener5(ImportDialog target)
    {
        this.target = target;
    }
    //}}}
    
    //{{{ actionPerformed()
    public void actionPerformed(ActionEvent evt)
    {
        target.execute();
    }
    //}}}
}
