/*
 * Filters a Swing file chooser. Anything that is not a regular file, such as a directory, always
 * passes, so the user can keep browsing. A regular file passes only when its name ends with the
 * first stored string. Any exception rejects the file. The chooser shows the second stored string
 * as its description.
 */
package arel;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class ExtensionFileFilter extends FileFilter {
	
	final DragController owner;
	
	public ExtensionFileFilter(DragController arg) {
		owner = arg;
	}
	
	@Override
	public boolean accept(File file) {
		try {
			String name = file.getName();
			if (!file.isFile()) {
				return true;
			}
			if (!name.endsWith(strings[0])) {
				return false;
			}
			return true;
		} catch (Exception ex) {
			return false;
		}
	}
	
	@Override
	public String getDescription() {
		String str = strings[1];
		return str;
	}
	
	/**
	 * Built once in the static block below: index 0 is the required name ending and index 1 is the
	 * description.
	 */
	private static final String[] strings;
	
	static {
		// each entry is xor-decoded with the repeating key 24, 3, 'm', '[', '4'
		String[] tmp = new String[2];
		char[] chars = "".toCharArray();
		int len = chars.length;
		int i = 0;
		while (i < len) {
			chars[i] = (char)(chars[i] ^ (i % 5 == 0? '\030': i % 5 == 1? '\003': i % 5 == 2? 'm': i % 5 == 3? '[': '4'));
			++i;
		}
		tmp[0] = (new String(chars)).intern();
		
		chars = "".toCharArray();
		len = chars.length;
		i = 0;
		while (i < len) {
			chars[i] = (char)(chars[i] ^ (i % 5 == 0? '\030': i % 5 == 1? '\003': i % 5 == 2? 'm': i % 5 == 3? '[': '4'));
			++i;
		}
		tmp[1] = (new String(chars)).intern();
		strings = tmp;
	}
	
}
