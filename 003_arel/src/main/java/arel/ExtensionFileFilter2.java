/*
 * File chooser filter that accepts anything that is not a regular file, such as directories, and
 * accepts regular files only when the name ends with the first stored string. The second stored
 * string is the description the chooser shows. Both strings are unscrambled in the static
 * initializer before any instance exists, so accept and getDescription read ready values. Any
 * exception inside accept makes the file rejected.
 */
package arel;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class ExtensionFileFilter2 extends FileFilter {
    private static final String [] strs;

	static {
		String[] tmpStrs = new String[2];
		tmpStrs[0] = decode("");
		tmpStrs[1] = decode("");
		strs = tmpStrs;
	}
    final DragController owner;

    public ExtensionFileFilter2(DragController controller) {
        owner = controller;
    }

    // Strings are stored XOR-scrambled and unscrambled once when the class loads.
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            // The key repeats every five characters, so index 7 uses the same key as index 2
            // because 7 % 5 = 2.
            switch(index % 5) {
            case 0:
                key = 67;
                break;
            case 1:
                key = 64;
                break;
            case 2:
                key = 90;
                break;
            case 3:
                key = 42;
                break;
            default:
                key = 37;
                break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        return new String(chars).intern();
    }

    public boolean accept(File file) {
        try {
            String name = file.getName();
            // The non-file test runs before the suffix test, so a directory is accepted whatever
            // its name.
            if(!file.isFile())
                return true;
            if(!name.endsWith(strs[0]))
                return false;
        }
        catch(Exception e) {
            return false;
        }
        return true;
    }

    public String getDescription() {
        return strs[1];
    }
}
