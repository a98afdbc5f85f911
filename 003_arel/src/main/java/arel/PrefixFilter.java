package arel;

import java.io.File;
import java.io.FilenameFilter;

/** The files whose names start with the given part (FileUtils's clean-up of old files and their kin). */
class PrefixFilter implements FilenameFilter {
    private final String prefix;

    PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    public boolean accept(File dir, String name) {
        return name.startsWith(prefix);
    }
}
