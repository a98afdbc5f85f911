/*
 * Stand-in for the Cocoa-Java bridge's NSData (Mac OS X only): a block of bytes that is read from
 * a URL and written to a URL for real.
 */
package com.apple.cocoa.foundation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class NSData {
	final byte[] bytes;

	NSData(byte[] bytes) {
		this.bytes = bytes;
	}

	/** Reads the whole resource the URL names; an unreadable URL gives empty data. */
	public NSData(URL url) {
		byte[] read = new byte[0];
		try {
			InputStream in = url.openStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
				read = out.toByteArray();
			} finally {
				in.close();
			}
		} catch (Exception e) {
		}
		bytes = read;
	}

	/**
	 * Writes the bytes to the file the URL names. Written atomically, the bytes go to a file beside
	 * it first, which then replaces it. Returns false when the write fails (also for a URL that
	 * names no file).
	 */
	public boolean writeToURL(URL url, boolean atomically) {
		try {
			File target = new File(url.toURI());
			if (atomically) {
				File part = new File(target.getPath() + ".part");
				Files.write(part.toPath(), bytes);
				Files.move(part.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING,
						StandardCopyOption.ATOMIC_MOVE);
			} else {
				Files.write(target.toPath(), bytes);
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
