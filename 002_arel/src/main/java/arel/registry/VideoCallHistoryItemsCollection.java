/*
 * Keeps video call history items in a typed ArrayList that is created on the first add. Lookup and
 * removal match the message ID ignoring case, and items whose ID is null are skipped, not
 * compared.
 */
package arel.registry;

import arel.registry.VideoCallHistoryItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class wraps the video call history items
 * */
public class VideoCallHistoryItemsCollection implements Serializable 
{		
	private ArrayList<VideoCallHistoryItem> mItems = null;
	
	public void add(VideoCallHistoryItem item)
	{
		if(mItems == null)
			mItems = new ArrayList<VideoCallHistoryItem>();
		
		mItems.add(item);
	}
		
	/**
	 * Returns true at the first match; returns false for a null ID, an empty collection, or when
	 * an exception is caught.
	 */
	public boolean isExistItemInCollection(String item_id)
	{
		try
		{
			if(mItems != null && item_id != null)
			{				
				for(int i = 0; i < mItems.size(); i++)
				{
					VideoCallHistoryItem itemTmp = (VideoCallHistoryItem)mItems.get(i);
					
					if(itemTmp.getMessageID() != null && itemTmp.getMessageID().compareToIgnoreCase(item_id) == 0)
					{
						return true;
					}
				}	
			}	
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return false;
	}
	
	public int size()
	{
		if(mItems == null)
			return 0;
		
		return mItems.size();
	}
	
	public VideoCallHistoryItem get(int i)
	{
		// A negative index passes this check, and ArrayList.get then throws.
		if(mItems != null && i < mItems.size())
		{		
			return (VideoCallHistoryItem)mItems.get(i);
		}
		
		return null;
	}
	
	/**
	 * Removes only the first matching item; a null ID argument or an empty collection leaves the
	 * list unchanged.
	 */
	public void remove(String item_id)
	{
		try
		{		
			if(mItems != null && item_id != null)
			{
				for(int i = 0; i < mItems.size(); i++)
				{
					VideoCallHistoryItem itemTmp = (VideoCallHistoryItem)mItems.get(i);

					if(itemTmp.getMessageID() == null)
						continue;
					
					if(itemTmp.getMessageID().compareToIgnoreCase(item_id) == 0)
					{
						mItems.remove(i);
						return;
					}
				}	
			}							
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the internal list itself, or null before the first add.
	 */
	public ArrayList toArray()
	{
		return mItems;
	}
		
}
