/*
 * Serializable list of download-history items. The backing list is created on the first add, so
 * size, get and toArray each have to handle it being absent.
 */
package arel.registry;

import java.io.Serializable;
import java.util.ArrayList;

public class FileDownloadedHistoryItemsCollection implements Serializable{
    
	private ArrayList mItems = null;
	public FileDownloadedHistoryItemsCollection()
	{
		
	}
	public void add(arel.registry.FileDownloadedHistoryItem item)
	{
		if(mItems == null)
		{
			mItems = new ArrayList();
		}
		mItems.add(item);
	}
	public int size()
	{
		if(mItems == null)
		{
			return 0;
		}
		return mItems.size();
	}
	
	/**
	 * Returns null for an index at or past the end. A negative index still reaches ArrayList.get,
	 * which throws.
	 */
	public arel.registry.FileDownloadedHistoryItem get(int pos)
	{
		if(mItems != null && pos < mItems.size())
		{
			return (arel.registry.FileDownloadedHistoryItem)mItems.get(pos);
		}
		return null;
	}
	/**
	 * Removes items whose id equals itemId, ignoring case. A null list or null itemId returns at
	 * once, and any exception thrown during the scan is swallowed.
	 */
	public void remove(String itemId)
	{
		try{	
			if(mItems == null || itemId == null)
				return;
			for(int i = 0 ;i<mItems.size();i++)
			{
				arel.registry.FileDownloadedHistoryItem item = (arel.registry.FileDownloadedHistoryItem)mItems.get(i);
				if(item.getItemId().compareToIgnoreCase(itemId)==0)
				{
					mItems.remove(i);
				}
			}
		}
		catch(Exception ex)
		{
			
		}
	}
	/**
	 * Returns the backing list itself, or null if nothing has been added yet.
	 */
	public ArrayList toArray()
	{
		return mItems;
	}
	
}
