/*
 * File chooser filter that accepts every entry that is not a regular file and, among regular
 * files, only those whose name ends with the suffix held in strings[0]. strings[1] supplies the
 * description the chooser shows for this filter. Both strings are built once when the class loads.
 */
package arel;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class ExtensionFileFilter4 extends FileFilter {
    final MainWindow owner;
    private static final String[] strings;

    public ExtensionFileFilter4(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(File file) {
        try {
            String name = file.getName();
            // Non-files are accepted before the suffix test so directories stay visible and can be
            // opened in the chooser.
            if (!file.isFile()) {
                return true;
            }
            if (!name.endsWith(strings[0])) {
                return false;
            }
            return true;
        } catch (Exception e) {
            // An exception during the check, such as a SecurityException from isFile, rejects the
            // entry instead of disturbing the chooser.
            return false;
        }
    }

    @Override
    public String getDescription() {
        return strings[1];
    }

    static {
        String[] table = new String[2];
        String[] encoded = {"", ""};
        // Each entry is XOR-decoded with a rolling five-step key
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int i = 0;
            while (i < chars.length) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 51;
                        break;
                    case 1:
                        key = 122;
                        break;
                    case 2:
                        key = 63;
                        break;
                    case 3:
                        key = 102;
                        break;
                    default:
                        key = 102;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
                i++;
            }
            table[n] = new String(chars).intern();
        }
        strings = table;
    }
}
