/*
 * Handles a button press by deleting the selected items of an ActionPanel2 through its static
 * deleteSelected call.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteActionListener implements ActionListener
{
    //{{{ Instance variables
    final ActionPanel2 target;
    //}}}

    //{{{ Constructor
    DeleteActionListener(ActionPanel2 target)
    {
        this.target = target;
    }
    //}}}
    
    //{{{ actionPerformed()
    public void actionPerformed(ActionEvent evt)
    {
        ActionPanel2.deleteSelected(target);
    }
    //}}}
}
