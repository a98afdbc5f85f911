/*
 * Filters keystrokes for the invite panel's subject field by consuming events the field should not
 * accept. When ImportContactsPanel.bypassMode is nonzero, every key is consumed as long as the
 * subject text is non-null.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class InviteContactsKeyAdapter extends KeyAdapter
{

	InviteContactsKeyAdapter(InviteContactsPanel invitecontactspanel)
	{
		super();
		this.panel = invitecontactspanel;
	}

	@Override
    public void keyTyped(KeyEvent e)
    {
		int m = ImportContactsPanel.bypassMode;
        try
        {
            // The length check uses the trimmed text as it is before the new key lands. A subject
            // of 100 trimmed characters still accepts one more key, so blocking starts only once
            // it reaches 101.
            String s = InviteContactsPanel.getTxtSubject(panel).getText();
            if (m != 0) {
            	if (s != null)
            		e.consume();
            	return;
            }
            // Block typing past 100 characters, with Alt held, or for rejected characters
            if ((s != null && s.trim().length() > 100) || e.isAltDown()
                    || ConfigFlags.isSpecialChar(e.getKeyChar()))
                e.consume();
        }
        catch(Exception ex) { }
    }

	final InviteContactsPanel panel;
}
