package quicktime.io;

import java.io.File;

/**
 * Stand-in for the native movie library's file name: a plain java.io.File (naming a file
 * needs no library).
 */
public class QTFile extends File {
	private static final long serialVersionUID = 1L;

	public QTFile(File file) {
		super(file.getPath());
	}
}
