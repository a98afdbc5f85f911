/*
 * Holds sent-message history items in a raw ArrayList that is created on the first add and set
 * back to null by clear, so every method checks for null first. Items are removed by message ID,
 * compared ignoring case.
 */
package arel.registry;

import arel.registry.SentMessageHistoryItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class wraps the sent messages history
 * */
public class SentMessagesHistoryCollection implements Serializable 
{		
	private ArrayList mItems = null;
	
	public void add(SentMessageHistoryItem item)
	{
		if(mItems == null)
			mItems = new ArrayList();
		
		mItems.add(item);
	}
	
	public int size()
	{
		if(mItems == null)
			return 0;
		
		return mItems.size();
	}
	
	public SentMessageHistoryItem get(int i)
	{
		// A negative index passes this check, and ArrayList.get then throws.
		if(mItems != null && i < mItems.size())
		{		
			return (SentMessageHistoryItem)mItems.get(i);
		}
		
		return null;
	}
		
	/**
	 * Removes only the first item whose ID matches ignoring case; a null ID on a stored item makes
	 * the comparison throw, which is printed and leaves the list unchanged.
	 */
	public void remove(SentMessageHistoryItem item)
	{
		try
		{
			if(mItems != null && item != null)
			{
				for(int i = 0; i < mItems.size(); i++)
				{
					SentMessageHistoryItem itemTmp = (SentMessageHistoryItem)mItems.get(i);
					
					if(itemTmp.getMessageID().compareToIgnoreCase(item.getMessageID()) == 0)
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
	
	public void remove(String item_id)
	{
		try
		{		
			if(mItems != null && item_id != null)
			{
				for(int i = 0; i < mItems.size(); i++)
				{
					SentMessageHistoryItem itemTmp = (SentMessageHistoryItem)mItems.get(i);
					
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
	 * Returns the internal list itself, or null when nothing has been added since creation or the
	 * last clear.
	 */
	public ArrayList toArray()
	{
		return mItems;
	}
	
	public void clear()
	{
		if(mItems != null)
			mItems.clear();
		// With the list set to null, size returns 0 and the next add starts a fresh list.
		mItems = null;
	}
}
