/*
 * Stand-in for the Cocoa-Java bridge's NSAttributedString (Mac OS X only): a string; no attributes
 * are kept.
 */
package com.apple.cocoa.foundation;

public class NSAttributedString {
	private final String string;

	public NSAttributedString(String string) {
		this.string = string;
	}

	public String string() {
		return string;
	}
}
