/*
 * Callbacks notified when a popup message opens and when it closes.
 */
package arel;

public abstract interface PopupMessageListener{

	public abstract void onPopupOpened(PopupMessage popupmessage);
	public abstract void onPopupClosed(PopupMessage popupmessage);

}
