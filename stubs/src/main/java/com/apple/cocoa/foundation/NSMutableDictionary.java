/*
 * Stand-in for the Cocoa-Java bridge's NSMutableDictionary (Mac OS X only): keys and values in the
 * order they were set, with the members the program calls.
 */
package com.apple.cocoa.foundation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class NSMutableDictionary {
	final Map<Object, Object> entries = new LinkedHashMap<Object, Object>();

	public NSMutableDictionary() {
	}

	public Object objectForKey(Object key) {
		return entries.get(key);
	}

	public NSArray allKeys() {
		NSMutableArray keys = new NSMutableArray();
		for (Object key : entries.keySet()) {
			keys.addObject(key);
		}
		return keys;
	}

	public Enumeration keyEnumerator() {
		return Collections.enumeration(new ArrayList<Object>(entries.keySet()));
	}
}
