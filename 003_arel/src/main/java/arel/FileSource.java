package arel;

import java.io.File;

/**
 * Stands in for the missing source of a downloaded file that the player window (AccountInfo) plays
 * (PlayerLoadTask): written from those callers only.
 */
class FileSource
{
	private final File file;

	FileSource(File file)
	{
		this.file = file;
	}

	/** Whether the file can be read. */
	boolean open()
	{
		return file != null && file.isFile() && file.canRead();
	}
}
