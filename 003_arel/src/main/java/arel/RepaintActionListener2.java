/*
 * Handles an action event, such as a timer tick, by repainting the length field's display
 * component.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepaintActionListener2 implements ActionListener
{
    //{{{ Instance variables
    final LengthField target;
    //}}}
    
    //{{{ Constructor
    RepaintActionListener2(LengthField target)
    {
        this.target = target;
    }
    //}}}
    
    //{{{ actionPerformed()
    public void actionPerformed(ActionEvent evt)
    {
        LengthField.getDisplay(target).repaint();
    }
    //}}}
}
