/*
 * Handles an action event by asking the audio panel's owner to update its model.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModelActionListener implements ActionListener
{
    //{{{ Instance variables
    final AudioPanel target;
    //}}}
    
    //{{{ Constructor
    ModelActionListener(AudioPanel target)
    {
        this.target = target;
    }
    //}}}
    
    //{{{ actionPerformed()
    public void actionPerformed(ActionEvent evt)
    {
        target.owner.updateModel();
    }
    //}}}
}
