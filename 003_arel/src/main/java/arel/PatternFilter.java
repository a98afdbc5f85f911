package arel;

import java.io.File;
import java.io.FilenameFilter;

/** The files whose names hold the given part (FileUtils's clean-up of old files and their kin). */
class PatternFilter implements FilenameFilter {
    private final String pattern;

    PatternFilter(String pattern) {
        this.pattern = pattern;
    }

    public boolean accept(File dir, String name) {
        return name.indexOf(pattern) != -1;
    }
}
