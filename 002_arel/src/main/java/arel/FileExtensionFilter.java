/*
 * File chooser filter with two strings built once at class load. Each char is XORed with a key
 * picked by its position mod 5, and the result is interned. With guardFlag at zero, it accepts
 * directories and files whose name ends with the first string. The second string is its
 * description.
 */
package arel;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class FileExtensionFilter extends FileFilter {
	/**
	 * Index 0 holds the accepted name suffix and index 1 the description text.
	 */
	private static final String[] strings;

	// Decodes the filter strings with a rotating XOR key
	static {
		String[] s = new String[2];
		char[] c1 = "".toCharArray();
		int length = c1.length;
		for (int k = 0; k < length; k++) {
			char c = c1[k];
			int i;
			// The key repeats every five chars, so chars 0 and 5 both use 23 and char 6 uses 113.
			switch (k % 5) {
				case 0:
					i = 23;
					break;
				case 1:
					i = 113;
					break;
				case 2:
					i = 123;
					break;
				case 3:
					i = 44;
					break;
				default:
					i = 118;
					break;
			}
			c1[k] = (char) (c ^ i);
		}
		s[0] = new String(c1).intern();
		char[] c2 = "".toCharArray();
		length = c2.length;
		for (int k = 0; k < length; k++) {
			char c = c2[k];
			int i;
			switch (k % 5) {
				case 0:
					i = 23;
					break;
				case 1:
					i = 113;
					break;
				case 2:
					i = 123;
					break;
				case 3:
					i = 44;
					break;
				default:
					i = 118;
					break;
			}
			c2[k] = (char) (c ^ i);
		}
		s[1] = new String(c2).intern();
		strings = s;
	}

	public FileExtensionFilter() {
	}

	@Override
	public boolean accept(File file) {
		// When ChatHistoryResultsPanel.guardFlag is nonzero, the result is only whether the path
		// is a regular file, so directories are rejected and no suffix check is made.
		int guard = ChatHistoryResultsPanel.guardFlag;
		try {
			String name = file.getName();
			boolean isFile = file.isFile();
			if (guard != 0)
				return isFile;
			// Directories are always accepted so they can be browsed
			if (!isFile)
				return true;
			return name.endsWith(strings[0]);
		} catch (Exception e) {
		}
		// Reached only when something above throws, for example getName on a null file; such
		// entries are rejected.
		return false;
	}

	@Override
	public String getDescription() {
		return strings[1];
	}
}
