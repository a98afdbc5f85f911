/*
 * Handles a button press by starting the info window through the static InfoWindow.start call.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartActionListener implements ActionListener
{
    //{{{ Instance variables
    final InfoWindow target;
    //}}}
    
    //{{{ Constructor
    StartActionListener(InfoWindow target)
    {
        this.target = target;
    }
    //}}}
    
    //{{{ actionPerformed()
    public void actionPerformed(ActionEvent evt)
    {
        InfoWindow.start(target);
    }
    //}}}
}
