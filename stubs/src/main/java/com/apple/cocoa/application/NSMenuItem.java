/*
 * Stand-in for the Cocoa-Java bridge's NSMenuItem (Mac OS X only): title, action, target, key
 * equivalent, check state and submenu of one menu entry, with the members the program calls.
 * Setting the attributed title sets the title to its string, as Cocoa does.
 */
package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSAttributedString;
import com.apple.cocoa.foundation.NSSelector;

public class NSMenuItem {
	private String title = "";
	private NSSelector action;
	private Object target;
	private String keyEquivalent = "";
	private int state;
	private NSMenu submenu;

	public NSMenuItem() {
	}

	/** A new separator item each call. */
	public static NSMenuItem separatorItem() {
		return new NSMenuItem();
	}

	public String title() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setAttributedTitle(NSAttributedString title) {
		this.title = title.string();
	}

	public void setAction(NSSelector action) {
		this.action = action;
	}

	public Object target() {
		return target;
	}

	public void setTarget(Object target) {
		this.target = target;
	}

	public void setKeyEquivalent(String keyEquivalent) {
		this.keyEquivalent = keyEquivalent;
	}

	public void setState(int state) {
		this.state = state;
	}

	public boolean hasSubmenu() {
		return submenu != null;
	}

	public NSMenu submenu() {
		return submenu;
	}

	void setSubmenu(NSMenu submenu) {
		this.submenu = submenu;
	}
}
