/*
 * Callback for a web link check made for a target that is an InviteContactsGroupUser or a Contact.
 * An error shows a message box with texts from TEXTS. Success works out a display name for the
 * target and asks the main frame to report that the link was sent.
 */
package arel.ui;

import arel.CheckDialog;
import arel.Contact;
import arel.InviteContactsGroupUser;

class WebLinkCheckListener extends Object implements CheckDialog {
	
	final Object target;
	final SeeUMainFrame frame;
	
	private static final String[] TEXTS = new String[] {
		"",
		"",
	};
	
	WebLinkCheckListener(SeeUMainFrame frame, Object target) {
		
		this.frame = frame;
		this.target  = target;
	}
	
	public void showError() { frame.messageBox(TEXTS[1], TEXTS[0]); }
	
	public void success() {
		
		try {
		
			String name = null;
		
			if(target instanceof InviteContactsGroupUser) {
			
				InviteContactsGroupUser user = (InviteContactsGroupUser)target;
				name = user.nick();
				// A missing or blank nick falls back to the email.
				if(name == null || name.trim().length() == 0) name = user.email();
			}
			else if(target instanceof Contact) {
				
				// A contact with an invite user is named the same way as an invite user; otherwise
				// the contact's own name is used.
				InviteContactsGroupUser user = ((Contact)target).getContact().getInviteUser();
				
				if(user != null) {
				
					name = user.nick();
					if(name == null || name.trim().length() == 0) name = user.email();
				}
				else name = ((Contact)target).getContact().getName();
			}
			
			// Any other target type reaches this call with name still null.
			frame.showWebLinkWasSentMessage( name );
		}
		catch(Exception e) {}
	}
	
	public boolean isCheck() { return true; }
}
