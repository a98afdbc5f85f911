package arel.registry;

import java.io.Serializable;

/**
 * One file of a group of files sent to the user: its name, its size in bytes (as text, the way it
 * comes from the sender), where it was saved and whether it is downloaded.
 */
public class FileItem implements Serializable
{
	public String	mFileName		= null;
	public String	mSize			= null;
	public String	mLocalPath		= null;
	public boolean	isDownloaded	= false;
}
