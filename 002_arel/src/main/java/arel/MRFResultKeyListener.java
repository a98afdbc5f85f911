/*
 * Passes each key press, with the owning MRFResultPanel, to MRFResultPanel.handleKeyPressed;
 * releases and typed characters are ignored here.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MRFResultKeyListener extends KeyAdapter
{
    final MRFResultPanel panel;
    
    MRFResultKeyListener(MRFResultPanel mrfresultpanel)
    {
        panel = mrfresultpanel;
    }

    @Override
    public void keyPressed(KeyEvent keyevent)
    {
        MRFResultPanel.handleKeyPressed(panel, keyevent);
    }
}
