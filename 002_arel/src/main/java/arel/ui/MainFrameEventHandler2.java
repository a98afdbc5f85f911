/*
 * Relays client events to the frame. Messages, status, user and notification events go straight to
 * the frame's matching handlers. User events and non-null contact imports also mark the roster as
 * set. A current-user update copies the user from the contact registry into the application
 * instance and then passes it to Chat and FavoritesBar. Idle events are ignored.
 */
package arel.ui;

import arel.SeeUApplication;
import arel.ContactRegistry;
import arel.ArlMsg;
import arel.CardSendEvent;
import arel.Chat;
import arel.ClientEventListener2;
import arel.Contact;
import arel.FavoritesBar;
import arel.InviteContactsGroupUser;

import java.util.ArrayList;

class MainFrameEventHandler2
extends ClientEventListener2
{
	
	// Fields
	final SeeUMainFrame frame;
	
	// Constructor
	MainFrameEventHandler2(SeeUMainFrame frame)
	{
		super();
		this.frame = frame;
	}



	///////////////////////////// Client Event Listener /////////////////////////
	
	// Handle message from Contact
	@Override
	public void handleMessage(ArlMsg msg)
	{
		frame.onMessage(msg);
	}
	
	// On System message
	@Override
	public void handleSystemMessage(ArlMsg msg)
	{
		frame.onSystemMessage(msg);
	}
	
	// On Status message
	@Override
	public void handleStatus(String info)
	{
		frame.onStatus(info);
	}
	
	// On User info
	@Override
	public void handleUser(Contact info)
	{
		// The roster flag is only ever turned on here, never off.
		if (!frame.mIsRosterSetted)
			frame.mIsRosterSetted = true;

		frame.onUser(info);
	}
	
	// On Notification
	@Override
	public void handleNotification(CardSendEvent notification)
	{
		frame.onNotification(notification);
	}
	
	// On Status change
	@Override
	public void handleStatusChange(String id,String msisdn)
	{
		frame.onStatusChange(id, msisdn);
	}

	// Update current user
	@Override
	public void updateCurrentUser()
	{
		SeeUApplication.getInstance().currentUser = ContactRegistry.getInstance().getCurrentUser(); 
		Chat.setCurrentUser(SeeUApplication.getInstance().currentUser);
		// FavoritesBar gets null when there is no current user, so getContact is never called on
		// null.
		FavoritesBar.setCurrentUser(SeeUApplication.getInstance().currentUser == null ? null
				: SeeUApplication.getInstance().currentUser.getContact());
	}
	
	// Refresh all
	@Override
	public void refreshView()
	{
		frame.refreshView();
	}
	
	// On Idle
	@Override
	public void onIdle()
	{
	}
	
	// On Contacts Imported
	@Override
	public void onContactsImported(ArrayList<InviteContactsGroupUser> gus)
	{
		try
		{
			if (gus != null)
			{
				frame.mIsRosterSetted = true;
				frame.onImportContactList(gus);
			}
			
			// The thread starts on every call, even for a null list; if the import throws, the
			// exception is printed and the thread is not started.
			new ContactsImportedThread(this, "").start();
			
		}
		catch(Exception ex)
		{ex.printStackTrace();}
	}
}
