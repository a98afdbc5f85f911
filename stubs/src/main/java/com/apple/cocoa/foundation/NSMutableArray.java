/*
 * Stand-in for the Cocoa-Java bridge's NSMutableArray (Mac OS X only): an NSArray that objects
 * can be added to.
 */
package com.apple.cocoa.foundation;

public class NSMutableArray extends NSArray {
	public NSMutableArray() {
	}

	public void addObject(Object object) {
		items.add(object);
	}
}
