/*
 * Submits the input panel when Enter is typed, but only while its input field is enabled; any
 * exception is ignored.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyAdapter4 extends KeyAdapter
{
    //{{{ Instance variables
    final InputPanel target;
    //}}}

    //{{{ EnterKeyAdapter4(InputPanel target) constructor
    EnterKeyAdapter4(InputPanel target)
    {
        this.target = target;
    }
    //}}}
    
    //{{{ keyTyped(KeyEvent evt) method
    @Override
    public void keyTyped(KeyEvent evt)
    {
        try
        {
            if(InputPanel.getInputField(target).isEnabled())
            {
                // Typed Enter arrives as the character with code 10, which is the value of
                // VK_ENTER.
                if(evt.getKeyChar() == KeyEvent.VK_ENTER)
                {
                    InputPanel.submit(target);
                }
            }
        }
        catch(Exception ex) {}
    }
    //}}}
}
