package arel;

/** The actions of the participant menu of a call (VCPopupMenu) on the participant it was opened for. */
public interface MenuListener2 {
	void addContact();

	void enlargeVideoWindow();

	void minimizeWindow();

	void reduceVideoWindow();

	void resendRequestToCommunicate();

	void restoreWindow();

	void sendFiles();

	void startChatSession();

	void takePicture();
}
