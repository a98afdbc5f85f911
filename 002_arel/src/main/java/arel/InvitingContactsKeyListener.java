/*
 * Key listener that caps the invitation subject field at 100 characters by consuming typed keys
 * once that length is reached.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class InvitingContactsKeyListener extends KeyAdapter
{

    InvitingContactsKeyListener(InvitingContactsPanel panel)
    {
        super();
        this.panel = panel;
    }

    public void keyTyped(KeyEvent e)
    {
        try
        {
            String text = InvitingContactsPanel.getTxtSubject(panel).getText();
            String s = text;
            // When importMode is 0, a null subject text ends the check early.
            if(ImportContactsPanel.importMode == 0)
            {
                if(s == null)
                    return;
                s = text;
            }
            // A subject of 99 chars still accepts one more key, while one of 100 consumes the key
            // so it is not inserted.
            if(s.length() >= 100)
                e.consume();
        }
        catch(Exception x)
        {
            return;
        }
    }

    final InvitingContactsPanel panel;
}
