/*
 * A file chooser filter whose accepted suffix and description text are two strings decoded once in
 * the static initializer. Anything that is not a regular file, such as a directory, is accepted,
 * so the user can still browse folders. A regular file is accepted only if its name ends with the
 * first decoded string. getDescription returns the second decoded string.
 */
package arel;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class ExtensionFileFilter3 extends FileFilter {
    final MainWindow mainWindow;
    /**
     * Index 0 holds the suffix that accept checks. Index 1 holds the description text.
     */
    private static final String[] decodedStrings;

    static {
        final String[] strings = new String[2];
        strings[0] = decode("");
        strings[1] = decode("");
        decodedStrings = strings;
    }

    public ExtensionFileFilter3(final MainWindow mainWindow) {
        super();
        this.mainWindow = mainWindow;
    }

    // XOR-decodes an obfuscated string literal with a five-value repeating key
    private static String decode(final String encoded) {
        // Character i is XORed with the key entry at position i mod 5, so the key repeats every
        // five characters. The result is interned before it is returned.
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 38;
                    break;
                case 2:
                    key = 108;
                    break;
                case 3:
                    key = 12;
                    break;
                default:
                    key = 3;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Override
    public boolean accept(final File file) {
        // Any exception while reading the file's name or type, such as a SecurityException from
        // isFile, causes the file to be rejected.
        try {
            final String name = file.getName();
            if (file.isFile() && !name.endsWith(ExtensionFileFilter3.decodedStrings[0])) {
                return false;
            }
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }

    @Override
    public String getDescription() {
        return ExtensionFileFilter3.decodedStrings[1];
    }
}
