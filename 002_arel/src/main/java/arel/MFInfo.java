package arel;

import arel.registry.FileDownloadedHistoryItem;
import arel.registry.FileItem;
import arel.registry.FileTime;

import java.awt.Image;
import java.util.ArrayList;
import java.util.Date;

/**
 * A row of the received-files history: a group of files a contact sent ({@link FileDownloadedHistoryItem}),
 * with the sender's name and picture as the list shows them, and whether its files are being
 * downloaded.
 */
public class MFInfo
{
	/** Flags read by the history's classes (false: the normal paths). */
	public static boolean skip = false;
	public static boolean skipChecks = false;
	public static boolean branchFlag = false;
	public static boolean sBranchFlag = false;
	public static boolean inactive = false;

	/** The history item of the row. */
	public FileDownloadedHistoryItem fItem = null;
	/** The sender's id. */
	public String mUserID = null;
	/** The sender as the item gives him. */
	public String mfFrom = null;
	/** The sender's name cut to the contact column (set by the column). */
	public String mDisplayName = null;
	/** The names of the files cut to the files column (set by the column). */
	public String mDisplayFile = null;
	/** The files column's tooltip: the names of the files. */
	public String mFilesColumnToolTip = null;
	/** The sender's picture. */
	public Image userImage = null;

	private String mUserName = null;
	private boolean mDownloadFlag = false;

	/** The row of a history item, named by the sender's id. */
	public MFInfo(FileDownloadedHistoryItem item)
	{
		this(item, item.getFrom(), null);
	}

	/**
	 * @param item the history item
	 * @param userName the sender's name as the list shows it
	 * @param image the sender's picture, or null
	 */
	public MFInfo(FileDownloadedHistoryItem item, String userName, Image image)
	{
		fItem = item;
		mfFrom = item.getFrom();
		mUserID = item.getFrom();
		mUserName = userName;
		userImage = image;
		ArrayList files = getFilesForDownload();
		for (int i = 0; files != null && i < files.size(); i++)
		{
			String name = ((FileItem) files.get(i)).mFileName;
			mFilesColumnToolTip = mFilesColumnToolTip == null ? name : mFilesColumnToolTip + "\n" + name;
		}
	}

	public String getMFInfoID()
	{
		return fItem.getItemId();
	}

	public String getUserName()
	{
		return mUserName;
	}

	public Image getUserImage()
	{
		return userImage;
	}

	public String getSubject()
	{
		return fItem.getSubject();
	}

	/** When the files came. */
	public Date getDate()
	{
		return FileTime.filetimeToDate(fItem.getDate());
	}

	/** All the files of the item. */
	public ArrayList getFileItems()
	{
		return fItem.getFileItems();
	}

	/** The files not downloaded yet. */
	public ArrayList getFilesForDownload()
	{
		ArrayList files = new ArrayList();
		ArrayList all = fItem.getFileItems();
		for (int i = 0; all != null && i < all.size(); i++)
		{
			if (!((FileItem) all.get(i)).isDownloaded)
				files.add(all.get(i));
		}
		return files;
	}

	/** The size of the files as the list shows it. */
	public String getDownloadedFileSize()
	{
		return fItem.getFileSize() == null ? "" : fItem.getFileSize();
	}

	/** The size of the files in bytes. */
	public long getFilesSize()
	{
		try
		{
			return Long.parseLong(fItem.getFileSizeInBytes());
		}
		catch (Exception e)
		{
			return 0L;
		}
	}

	/** True while the files are being downloaded: the row is greyed and not downloaded again. */
	public boolean isFilesDownloaded()
	{
		return mDownloadFlag;
	}

	public void setDownloadFlag(boolean downloading)
	{
		mDownloadFlag = downloading;
	}
}
