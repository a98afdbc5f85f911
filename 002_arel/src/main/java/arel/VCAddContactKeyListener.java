/*
 * Sends each key release, with the VCAddContactWindow it was built for, to the static
 * VCAddContactWindow.handleKeyReleased; other key events are ignored.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VCAddContactKeyListener extends KeyAdapter
{
    final VCAddContactWindow window;
    
    VCAddContactKeyListener(VCAddContactWindow vcaddcontactwindow)
    {
       window = vcaddcontactwindow;
    }
    
    @Override
    public void keyReleased(KeyEvent keyevent)
    {
        VCAddContactWindow.handleKeyReleased(window, keyevent);
    }
}
