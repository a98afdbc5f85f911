package arel;

import arel.registry.FileDownloadedHistoryItem;

import java.awt.Image;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of the received-files history: one {@link MFInfo} a history item, each cell holding the
 * row's MFInfo for the column renderers (type, contact, date, files, size). A sender's picture that
 * is not at hand is fetched by an {@link ImageLoaderThread2}.
 */
public class MFResultModel extends AbstractTableModel
{
	private static final int COLUMNS = 5;

	/** The rows. */
	final ArrayList fResults = new ArrayList();
	/** The picture loaders that run. */
	final ArrayList fImagesThreadPool = new ArrayList();
	/** The senders of the rows (their ids up to the '@', lower case). */
	private final ArrayList mSenders = new ArrayList();

	private short mCompareColumn = MFInfoComparator.SORT_BY_DATE;
	private boolean mAscendSort = false;

	/**
	 * @param items the history items ({@link FileDownloadedHistoryItem}), or null
	 */
	public MFResultModel(ArrayList items)
	{
		setValues(items);
		ContactRegistry.getInstance().addListener(new MFSearchListener(this));
	}

	/**
	 * The row of a history item; with load set, a picture that is not at hand is fetched. The row
	 * is greyed while a download window of its files is open.
	 */
	public MFInfo createInfo(FileDownloadedHistoryItem item, boolean load)
	{
		String from = item.getFrom() == null ? "" : item.getFrom();
		String name = from;
		Image image = null;
		Contact contact = ContactRegistry.getInstance().findContact(from);
		if (contact != null && contact.getContact() != null)
		{
			Contact2 entry = contact.getContact();
			if (entry.getDisplayName() != null && entry.getDisplayName().trim().length() > 0)
				name = entry.getDisplayName();
			image = entry.getImage();
		}
		MFInfo info = new MFInfo(item, name, image);
		ArrayList downloading = MFDownloadFiles.getDownloadedItemList();
		for (int i = 0; downloading != null && i < downloading.size(); i++)
		{
			if (info.getMFInfoID() != null
					&& info.getMFInfoID().equalsIgnoreCase(((MFInfo) downloading.get(i)).getMFInfoID()))
				info.setDownloadFlag(true);
		}
		String sender = from.indexOf('@') != -1 ? from.substring(0, from.indexOf('@')) : from;
		if (!mSenders.contains(sender.toLowerCase()))
			mSenders.add(sender.toLowerCase());
		if (image == null && load && from.length() > 0)
		{
			ImageLoaderThread2 loader = new ImageLoaderThread2(this, from, info);
			synchronized (fImagesThreadPool)
			{
				fImagesThreadPool.add(loader);
			}
			loader.start();
		}
		return info;
	}

	/** The rows of these history items, sorted as the list is. */
	public void setValues(ArrayList items)
	{
		fResults.clear();
		mSenders.clear();
		for (int i = 0; items != null && i < items.size(); i++)
		{
			fResults.add(createInfo((FileDownloadedHistoryItem) items.get(i), true));
		}
		sort();
	}

	public void clear()
	{
		fResults.clear();
		mSenders.clear();
		fireTableDataChanged();
	}

	public void clearAllLoaders()
	{
		synchronized (fImagesThreadPool)
		{
			for (int i = 0; i < fImagesThreadPool.size(); i++)
				((Thread) fImagesThreadPool.get(i)).interrupt();
			fImagesThreadPool.clear();
		}
	}

	public int getRowCount()
	{
		return fResults.size();
	}

	public int getColumnCount()
	{
		return COLUMNS;
	}

	public Object getValueAt(int row, int column)
	{
		return getMFInfoAt(row);
	}

	public MFInfo getMFInfoAt(int row)
	{
		if (row < 0 || row >= fResults.size())
			return null;
		return (MFInfo) fResults.get(row);
	}

	/** The row of the item with this id, or -1. */
	public int getFileItemPosInList(String itemId)
	{
		for (int i = 0; itemId != null && i < fResults.size(); i++)
		{
			if (itemId.equalsIgnoreCase(((MFInfo) fResults.get(i)).getMFInfoID()))
				return i;
		}
		return -1;
	}

	public void removeMFInfo(MFInfo info)
	{
		fResults.remove(info);
		fireTableDataChanged();
	}

	/** Sorts by the column; the column it is sorted by already turns the order round. */
	public void sortResults(short column)
	{
		if (column == mCompareColumn)
			mAscendSort = !mAscendSort;
		else
			mAscendSort = false;
		mCompareColumn = column;
		sort();
	}

	/** Sorts the rows again, newest first. */
	public void updateSoringFilesHistoryList()
	{
		mCompareColumn = MFInfoComparator.SORT_BY_DATE;
		mAscendSort = false;
		sort();
	}

	private void sort()
	{
		MFInfoComparator.getInstance().setSortMode(mCompareColumn, mAscendSort);
		Collections.sort(fResults, MFInfoComparator.getInstance());
		fireTableDataChanged();
	}

	public short getCompareColumn()
	{
		return mCompareColumn;
	}

	public boolean isAscendSort()
	{
		return mAscendSort;
	}

	/** A user's name or picture changed: his rows are made again. */
	public void userDataChanged(String user)
	{
		if (user == null)
			return;
		for (int i = 0; i < fResults.size(); i++)
		{
			MFInfo info = (MFInfo) fResults.get(i);
			if (info.mUserID != null && info.mUserID.equalsIgnoreCase(user))
			{
				MFInfo again = createInfo(info.fItem, true);
				again.setDownloadFlag(info.isFilesDownloaded());
				fResults.set(i, again);
			}
		}
		fireTableDataChanged();
	}

	static ArrayList getSenders(MFResultModel model)
	{
		return model.mSenders;
	}

	static ArrayList getFResults(MFResultModel model)
	{
		return model.fResults;
	}

	static MFInfo createInfo(MFResultModel model, FileDownloadedHistoryItem item)
	{
		return model.createInfo(item, false);
	}
}
