/*
 * Accepts a directory entry only when its name ends with a fixed suffix built once in the static
 * initializer; the directory argument is ignored.
 */
package arel;

import java.io.File;
import java.io.FilenameFilter;

class SuffixFilenameFilter implements FilenameFilter {
    /**
     * Matched with String.endsWith, so the comparison is case-sensitive and applies to the whole
     * name, extension included.
     */
    private static final String suffix;

    // the suffix is stored XOR-encoded with a five-value key
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 57;
                    break;
                case 3:
                    key = 41;
                    break;
                default:
                    key = 3;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        suffix = new String(chars).intern();
    }

    SuffixFilenameFilter() {
    }

    public boolean accept(File file, String name) {
        return name.endsWith(suffix);
    }
}
