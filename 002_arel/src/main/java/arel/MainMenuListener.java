/*
 * Declares six no-argument callbacks, one for each main-menu choice, that an implementer must
 * provide.
 */
package arel;

public interface MainMenuListener {
	abstract void onRecordedFilesClicked();
	
	abstract void onMessageHistoryClicked();
	
	abstract void onDownloadHistoryClicked();
	
	abstract void nonCallsHistoryClicked(); 
	
	abstract void onPhoneBookClicked();
	
	abstract void onChatHistoryClicked();
}
