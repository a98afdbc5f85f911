/*
 * Stand-in for the Cocoa-Java bridge's NSSystem (Mac OS X only). No Cocoa process runs here, so
 * there are no process arguments to hand: arguments() answers null, which its callers check.
 */
package com.apple.cocoa.foundation;

public class NSSystem {
	private NSSystem() {
	}

	public static NSArray arguments() {
		return null;
	}
}
