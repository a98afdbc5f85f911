/*
 * Handles an action event by refreshing the slider's value through the static Slider.refreshValue
 * call.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UpdateActionListener implements ActionListener
{
    //{{{ Instance variables
    final Slider target;
    //}}}

    //{{{ Constructor
    UpdateActionListener(Slider target)
    {
        this.target = target;
    }
    //}}}
    
    //{{{ actionPerformed()
    public void actionPerformed(ActionEvent evt)
    {
        Slider.refreshValue(target);
    }
    //}}}
}
