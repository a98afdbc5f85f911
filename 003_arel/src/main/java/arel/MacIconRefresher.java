/*
 * Refreshes the dock controller's state and view. On any OS type other than 3, it sets the
 * application icon from an image built once from getPathB and cached on the controller. It then
 * replaces any existing timer with a new 500 ms one that relays to this runnable, and updates the
 * phone count. Any exception ends the run silently.
 */
package arel;

import arel.Profiler;

import com.apple.cocoa.application.NSImage;

import javax.swing.Timer;

class MacIconRefresher implements Runnable {
	
	final DockIconController owner;
	
	MacIconRefresher(DockIconController arg) {
		owner = arg;
	}
	
	public void run() {
		try {
			owner.refreshState();
			owner.refreshView();
			if (Profiler.getOSType() != 3) {
				if (DockIconController.getIconResources(owner) != null) {
					if (DockIconController.getAppKit(owner) != null) {
						synchronized(DockIconController.getAppKit(owner)) {
							if (DockIconController.getSignedInIcon(owner) == null) {
								DockIconController.setSignedInIcon(owner, new NSImage(DockIconController.getIconResources(owner).getPathB(), true));
							}
							DockIconController.getAppKit(owner).setApplicationIconImage(DockIconController.getSignedInIcon(owner));
							owner.setSyncing(DockIconController.isForceIdleStatic(owner));
						}
					}
				}
				if (DockIconController.getTimer(owner) != null) {
					synchronized(DockIconController.getTimer(owner)) {
						// The inner catch still lets the new timer be created when stopping the
						// old one fails.
						try {
							DockIconController.getTimer(owner).stop();
							DockIconController.setTimer(owner, (Timer)null);
						} catch (Exception ex) {
						}
					}
				}
				DockIconController.setTimer(owner, new Timer(500, new RelayActionListener(this)));
			}
			DockIconController.updatePhoneCountStatic(owner);
		} catch (Exception ex) {
		}
	}
	
}
