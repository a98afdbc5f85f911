package arel.registry;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of files a contact sent to the user: its id, the sender, the note sent with it, when it
 * came (as file time), the files ({@link FileItem}), their size (for display and in bytes, as
 * text) and the files the user has not downloaded yet.
 */
public class FileDownloadedHistoryItem implements Serializable
{
	private String		mItemId				= null;
	private String		mFrom				= null;
	private String		mSubject			= null;
	private long		mDate				= 0;
	private ArrayList	mFileItems			= null;
	private String		mFileSize			= null;
	private String		mFileSizeInBytes	= null;
	private ArrayList	mNewItems			= null;
	
	public FileDownloadedHistoryItem(String itemId, String from, String subject, long date, ArrayList fileItems,
			String fileSize, String fileSizeInBytes)
	{
		mItemId = itemId;
		mFrom = from;
		mSubject = subject;
		mDate = date;
		mFileItems = fileItems;
		mFileSize = fileSize;
		mFileSizeInBytes = fileSizeInBytes;
		mNewItems = fileItems;
	}
	
	public String getItemId()
	{
		return mItemId;
	}
	
	public String getFrom()
	{
		return mFrom;
	}
	
	public String getSubject()
	{
		return mSubject;
	}
	
	/**
	 * @return when the files came, as file time (see {@link FileTime})
	 */
	public long getDate()
	{
		return mDate;
	}
	
	public ArrayList getFileItems()
	{
		return mFileItems;
	}
	
	public String getFileSize()
	{
		return mFileSize;
	}
	
	public String getFileSizeInBytes()
	{
		return mFileSizeInBytes;
	}
	
	public void setNewItems(ArrayList newItems)
	{
		mNewItems = newItems;
	}
	
	ArrayList getNewItems()
	{
		return mNewItems;
	}
}
