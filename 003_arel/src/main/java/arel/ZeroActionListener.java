package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZeroActionListener implements ActionListener
{
    //{{{ Instance variables
    final ValueHost target;
    //}}}
    
    //{{{ Constructor
    ZeroActionListener(ValueHost target)
    {
        this.target = target;
    }
    //}}}

    //{{{ actionPerformed()
    public void actionPerformed(ActionEvent evt)
    {
        target.setMode((short) 0);
    }
    //}}}
}
