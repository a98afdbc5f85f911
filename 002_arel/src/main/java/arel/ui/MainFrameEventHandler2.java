package arel.ui;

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
	private final SeeUMainFrame frame;
	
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
		SeeUMainFrame._access$3400(frame, msg);
	}
	
	// On System message
	@Override
	public void handleSystemMessage(ArlMsg msg)
	{
		SeeUMainFrame._access$3500(frame, msg);
	}
	
	// On Status message
	@Override
	public void handleStatus(String info)
	{
		SeeUMainFrame._access$3600(frame, info);
	}
	
	// On User info
	@Override
	public void handleUser(Contact info)
	{
		if (!SeeUMainFrame._access$3700(frame))
			SeeUMainFrame._access$3702(frame, true);

		SeeUMainFrame._access$3800(frame, info);
	}
	
	// On Notification
	@Override
	public void handleNotification(CardSendEvent notification)
	{
		SeeUMainFrame._access$3900(frame, notification);
	}
	
	// On Status change
	@Override
	public void handleStatusChange(String id,String msisdn)
	{
		SeeUMainFrame._access$4000(frame, id, msisdn);
	}

	// Update current user
	@Override
	public void updateCurrentUser()
	{
		SeeUMainFrame._access$1100(frame).currentUser = SeeUMainFrame._access$4100(frame).getCurrentUser(); 
		Chat.setCurrentUser(SeeUMainFrame._access$1100(frame).currentUser);
		FavoritesBar.setCurrentUser(SeeUMainFrame._access$1100(frame).currentUser);
	}
	
	// Refresh all
	@Override
	public void refreshView()
	{
		SeeUMainFrame._access$4200(frame);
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
				SeeUMainFrame._access$3702(frame, true);
				frame.onImportContactList(gus);
			}
			
			new ContactsImportedThread(this, "").start();
			
		}
		catch(Exception ex)
		{ex.printStackTrace();}
	}
}
