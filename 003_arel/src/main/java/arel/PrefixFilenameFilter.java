/*
 * Filename filter that accepts a name only when it starts with a fixed prefix built once in the
 * static initializer; the directory argument is never used.
 */
package arel;

import java.io.File;
import java.io.FilenameFilter;

class PrefixFilenameFilter implements FilenameFilter {
    final UpdateChecker owner;
    private static final String prefix;

    static {
        // XOR-decodes the file name prefix
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 83;
                    break;
                case 1:
                    key = 88;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 67;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        prefix = new String(chars).intern();
    }

    PrefixFilenameFilter(final UpdateChecker owner) {
        this.owner = owner;
    }

    public boolean accept(final File file, final String s) {
        try {
            // A null name makes startsWith throw, and the catch turns that into a rejection.
            // Acceptance needs only the prefix match, with no check on the rest of the name.
            if (!s.startsWith(PrefixFilenameFilter.prefix)) {
                return false;
            }
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }
}
