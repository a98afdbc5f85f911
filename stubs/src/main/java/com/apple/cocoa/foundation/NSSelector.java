/*
 * Stand-in for the Cocoa-Java bridge's NSSelector (Mac OS X only): the name and parameter types of
 * the method a menu item calls on its target.
 */
package com.apple.cocoa.foundation;

public class NSSelector {
	private final String name;
	private final Class[] parameterTypes;

	public NSSelector(String name, Class[] parameterTypes) {
		this.name = name;
		this.parameterTypes = parameterTypes;
	}
}
