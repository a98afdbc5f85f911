package arel;

import java.util.ArrayList;

/**
 * The main window's "invite friends by e-mail" window: the addresses and the subject of the
 * invitation, sent through the web service when OK is pressed.
 */
public class InviteFriendsWindow extends AddEmailWindow implements EmailListReceiver {

	public InviteFriendsWindow(String userName) {
		super(userName, false);
		addEMailListOperationListener(this);
		addComponentListener(new InviteFriendsResizeListener(this));
	}

	/** OK was pressed with these addresses: the invitation goes to them. */
	public void addEMailList(ArrayList emails, String subject, String language) {
		SeeUApplication.getInstance().inviteFriendsByEMail(null, emails, subject, null, language);
	}

	static void resizeContent(InviteFriendsWindow window) {
		window.relayout();
	}

	static void onShown(InviteFriendsWindow window) {
		window.onShown();
	}
}
