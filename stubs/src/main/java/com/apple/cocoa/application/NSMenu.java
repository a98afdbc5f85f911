/*
 * Stand-in for the Cocoa-Java bridge's NSMenu (Mac OS X only): a titled list of NSMenuItems with
 * the members the program calls.
 */
package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSArray;
import com.apple.cocoa.foundation.NSMutableArray;

import java.util.ArrayList;
import java.util.List;

public class NSMenu {
	private final String title;
	private final List<NSMenuItem> items = new ArrayList<NSMenuItem>();

	public NSMenu() {
		this("");
	}

	public NSMenu(String title) {
		this.title = title;
	}

	public String title() {
		return title;
	}

	public NSArray itemArray() {
		NSMutableArray array = new NSMutableArray();
		for (NSMenuItem item : items) {
			array.addObject(item);
		}
		return array;
	}

	public int numberOfItems() {
		return items.size();
	}

	public NSMenuItem itemAtIndex(int index) {
		return items.get(index);
	}

	public void removeItemAtIndex(int index) {
		items.remove(index);
	}

	public void insertItemAtIndex(NSMenuItem item, int index) {
		items.add(index, item);
	}

	public void addItem(NSMenuItem item) {
		items.add(item);
	}

	public void setSubmenuForItem(NSMenu submenu, NSMenuItem item) {
		item.setSubmenu(submenu);
	}
}
