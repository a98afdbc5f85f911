package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListTypeActionListener implements ActionListener
{
    //{{{ Instance variables
    final MVMList target;
    //}}}
    
    //{{{ Constructor
    ListTypeActionListener(MVMList target)
    {
        this.target = target;
    }
    //}}}

    //{{{ actionPerformed()
    public void actionPerformed(ActionEvent evt)
    {
        target.setTypeContent((short) 0);
    }
    //}}}
}
