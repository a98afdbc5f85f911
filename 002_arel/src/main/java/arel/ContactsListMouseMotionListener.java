package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Mouse-motion listener for {@link JabberContactsList}.
 * <p>
 * On each move it compares the current time with the time of the last handled movement and
 * passes the event on to the list at most once every 20 milliseconds.
 */
class ContactsListMouseMotionListener extends MouseMotionAdapter
{
	final JabberContactsList contactsList; // Owning list component
	
	/**
	 * Creates the listener bound to a specific contacts list.
	 * @param list the contacts list component
	 */
	ContactsListMouseMotionListener(JabberContactsList list)
	{
		contactsList = list;
	}
	
    /**
     * Forwards the movement to the contacts list unless the previous one was handled
     * 20 milliseconds ago or less.
     */
    @Override
    public void mouseMoved(MouseEvent me)
	{
    	long now0 = System.currentTimeMillis();
    	long lastMoved = JabberContactsList.getLastMoveTime(contactsList);
    	
    	if (lastMoved == 0)
    	{
    		JabberContactsList.setLastMoveTime(contactsList, now0);
    		JabberContactsList.onMouseMoved(contactsList, me);
    		return;
    	}
    	   	
		if (lastMoved > now0)
		{
			// Clock went backwards, start over from now
			JabberContactsList.setLastMoveTime(contactsList, now0);
			JabberContactsList.onMouseMoved(contactsList, me);
			return;
		}
		
		long time_diff = now0 - lastMoved;
    	
		if (time_diff <= 20)
		{
    		return;
		}
		
		JabberContactsList.setLastMoveTime(contactsList, now0);
		JabberContactsList.onMouseMoved(contactsList, me);
	}
}
