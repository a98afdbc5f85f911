package arel;

import java.io.File;
import java.io.FilenameFilter;

class FileNameFilter implements FilenameFilter {
    final SeeUApplication app;
    private static final String searchTerm;
    FileNameFilter(SeeUApplication application) {
        this.app = application;
    }
    /**
     * Tests if a specified file should be included in a file list.
     * @param fd The directory.
     * @param fnm The file name.
     * @return true, if accepted
     */
    public boolean accept(File fd, String fnm) {
        int flowState = SeeUApplication.flowState;
        if (flowState == 0) {
            if (fnm == null) {
                return false;
            }
            fnm = fnm.toLowerCase();
        }
        int index = fnm.indexOf(FileNameFilter.searchTerm);
        if (flowState != 0) {
            return (index & 1) != 0;
        }
        return index != -1;
    }
	static {
		searchTerm = "".intern();
	}
}
