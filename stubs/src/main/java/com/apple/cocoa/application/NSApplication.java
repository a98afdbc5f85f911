/*
 * Stand-in for the Cocoa-Java bridge's NSApplication (Mac OS X only). There is no Cocoa
 * application on this host: sharedApplication() answers null, and its callers take their own
 * branch for that. The instance members only keep what they are given.
 */
package com.apple.cocoa.application;

public class NSApplication {
	private NSImage applicationIconImage;
	private Object delegate;
	private NSMenu menu;
	private NSMenu windowsMenu;

	protected NSApplication() {
	}

	public static NSApplication sharedApplication() {
		return null;
	}

	public void setApplicationIconImage(NSImage image) {
		applicationIconImage = image;
	}

	public void setDelegate(Object delegate) {
		this.delegate = delegate;
	}

	public NSMenu menu() {
		return menu;
	}

	public NSMenu windowsMenu() {
		return windowsMenu;
	}

	/** Removes the Windows menu's item whose target is the window. */
	public void removeWindowsItem(NSWindow window) {
		if (windowsMenu == null) {
			return;
		}
		for (int i = 0; i < windowsMenu.numberOfItems(); i++) {
			if (windowsMenu.itemAtIndex(i).target() == window) {
				windowsMenu.removeItemAtIndex(i);
				return;
			}
		}
	}
}
