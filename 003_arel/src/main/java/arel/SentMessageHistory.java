/*
 * Keeps a serializable list of sent-message items that is created only on the first add. Items can
 * be looked up by position or removed by message ID. While the list is null, size reports 0 and
 * get returns null. clear drops the list so that the next add starts a new one.
 */
package arel;

import arel.registry.SentMessageHistoryItem;

import java.io.Serializable;
import java.util.ArrayList;

public class SentMessageHistory implements Serializable 
{
	/**
	 * Raw ArrayList whose elements are all SentMessageHistoryItem, because add is the only way in.
	 * The casts in get and remove depend on this.
	 */
	private ArrayList items = null;
	
	public void add(SentMessageHistoryItem a_item)
	{
		if (items == null)
			items = new ArrayList();
		items.add(a_item);
	}
	
	public int size()
	{
		return items != null ? items.size() : 0;
	}
	
	public SentMessageHistoryItem get(int a_index)
	{
		// Only the upper bound is checked, so indexes at or past the end give null. The index must
		// not be negative, because ArrayList.get throws for a negative index.
		return items != null && a_index < items.size() ? (SentMessageHistoryItem)items.get(a_index) : null;
	}
	
	public void remove(SentMessageHistoryItem a_item)
	{
		try 
		{
			SentMessageHistoryItem item = null;
			if (items != null && a_item != null)
			{
				for (int index = 0;index < items.size(); index ++)
				{
					item = (SentMessageHistoryItem)items.get(index);
					// IDs are compared ignoring case, and only the first match is removed. Any
					// exception, for example from a null ID, is printed and the list is left as it
					// was.
					if (item.getMessageID().compareToIgnoreCase(a_item.getMessageID()) == 0)
					{
						items.remove(index);
						break;
					}
						
				}
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	
	public void removeById(String a_id)
	{
		try 
		{
			SentMessageHistoryItem item = null;
			if (items != null && a_id != null)
			{
				for (int index = 0;index < items.size(); index ++)
				{
					item = (SentMessageHistoryItem)items.get(index);
					if (item.getMessageID().compareToIgnoreCase(a_id) == 0)
					{
						items.remove(index);
						break;
					}
					
				}
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the stored list itself, or null if nothing has been added yet, so changes made
	 * through it affect this history.
	 */
	public ArrayList getItems()
	{
		return items;
	}
	
	public void clear()
	{
		if (items != null)
			items.clear();
		// Sets the list to null after emptying it, so size() goes back to 0 and getItems() returns
		// null until the next add.
		items = null;
	}
}
