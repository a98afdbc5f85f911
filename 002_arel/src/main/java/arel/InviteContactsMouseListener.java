/*
 * Forwards mouse entry, exit and release to the matching static InviteContactsPanel handlers for
 * one panel; the event object itself is not passed on.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class InviteContactsMouseListener extends MouseAdapter
{
    final InviteContactsPanel panel;
    
    InviteContactsMouseListener(InviteContactsPanel invitecontactspanel)
    {
        panel = invitecontactspanel;
    }
    
    @Override
    public void mouseEntered(MouseEvent mouseevent)
    {
    	InviteContactsPanel.onMouseEntered(panel);
    }
    
    @Override
    public void mouseExited(MouseEvent mouseevent)
    {
    	InviteContactsPanel.onMouseExited(panel);
    }
    
    @Override
    public void mouseReleased(MouseEvent mouseevent)
    {
    	// Reacts to the release of any button, because the event's button is not checked.
    	InviteContactsPanel.onMouseReleased(panel);
    }
}
