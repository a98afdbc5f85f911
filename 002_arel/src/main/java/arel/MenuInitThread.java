/*
 * Thread whose run calls SeeUApplication.initVideoChatMenuItemsRooms, keeping that work off the
 * starting thread.
 */
package arel;

class MenuInitThread extends Thread {
	
	final AppConfig2 owner;

	MenuInitThread(AppConfig2 config, String string) {
		super(string);
		this.owner = config;
	}
	
	public void run() {
		SeeUApplication.getInstance().initVideoChatMenuItemsRooms();
	}
}
