/*
 * Callbacks for connection changes, start and stop, pause and resume, and status text. They also
 * cover contact list loads, updates and clearing, single contact changes, and images keyed by
 * contact id.
 */
package arel;

import java.awt.Image;
import java.util.ArrayList;

public interface PlayerListener  {
	
	public void onConnected();
	public void onDisconnected();
	public void onStarted();
	public void onStopped();
	public void onStatus(String text);
	
	public void onListLoaded(ArrayList arr);
	public void onListUpdated(ArrayList arr);
	
	public void onContactAdded(Contact contact);
	public void onCleared();
	
	public void onImage(String contactId, Image image);
	public void onImageRemoved(String contactId);

	public void onRefresh();
	
	public void onContactUpdated(Contact contact);
	public void onContactRemoved(Contact contact);

	public void onPaused();
	
	public void onResumed();
	
}
