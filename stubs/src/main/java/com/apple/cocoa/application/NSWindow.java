/*
 * Stand-in for the Cocoa-Java bridge's NSWindow (Mac OS X only): the target of a Windows menu
 * item; the program only casts to it and hands it back.
 */
package com.apple.cocoa.application;

public class NSWindow {
	public NSWindow() {
	}
}
