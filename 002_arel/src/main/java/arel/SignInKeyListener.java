/*
 * Key listener that triggers the sign-in dialog's OK action when Enter is pressed in the panel.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SignInKeyListener extends KeyAdapter
{
    SignInKeyListener(SignInBookPanel panel)
    {
        super();
        this.panel = panel;
    }

    public void keyPressed(KeyEvent e)
    {
        try
        {
            // Key code 10 is KeyEvent.VK_ENTER; other keys are ignored.
            if(e.getKeyCode() == 10)
                SignInBookPanel.getDialog(panel).onButtonOkClicked();
        }
        catch(Exception exception1)
        {
        }
    }

    final SignInBookPanel panel;
}
