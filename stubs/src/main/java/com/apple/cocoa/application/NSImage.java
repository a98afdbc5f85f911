/*
 * Stand-in for the Cocoa-Java bridge's NSImage (Mac OS X only): keeps the path of the image file
 * it names. The constructor never throws, whether or not the file exists.
 */
package com.apple.cocoa.application;

public class NSImage {
	private final String fileName;

	public NSImage(String fileName, boolean byReference) {
		this.fileName = fileName;
	}
}
