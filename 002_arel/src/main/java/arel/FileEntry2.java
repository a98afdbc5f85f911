package arel;

import java.io.File;

/**
 * A file in the list of files to send.
 */
public class FileEntry2
{
	public File file = null;

	public FileEntry2(File file)
	{
		this.file = file;
	}

	/** The file's size as the list shows it. */
	public String formatSize()
	{
		return FileUtils.formatSize(file.length());
	}
}
