package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteActionListener implements ActionListener
{
    //{{{ Instance variables
    final ActionHandler target;
    //}}}

    //{{{ Constructor
    DeleteActionListener(ActionHandler target)
    {
        this.target = target;
    }
    //}}}
    
    //{{{ actionPerformed()
    public void actionPerformed(ActionEvent evt)
    {
        ActionHandler.deleteSelected(target);
    }
    //}}}
}
