/*
 * Stand-in for the Cocoa-Java bridge's NSArray (Mac OS X only): an ordered list of objects, with
 * the members the program calls. NSMutableArray adds the changing ones.
 */
package com.apple.cocoa.foundation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class NSArray {
	final List<Object> items = new ArrayList<Object>();

	public NSArray() {
	}

	public int count() {
		return items.size();
	}

	public Object objectAtIndex(int index) {
		return items.get(index);
	}

	public boolean containsObject(Object object) {
		return items.contains(object);
	}

	public Enumeration objectEnumerator() {
		return Collections.enumeration(new ArrayList<Object>(items));
	}
}
