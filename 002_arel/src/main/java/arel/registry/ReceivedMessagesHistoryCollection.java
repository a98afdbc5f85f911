/*
 * Keeps received message history items in a lazily created list keyed by getMessageID, compared
 * ignoring case. Both remove overloads delete only the first match and then return.
 * isExistMessageHistoryItem uses the same comparison to test whether an id is present. add has no
 * exception handler, while remove and the lookup print stack traces instead of failing silently.
 */
package arel.registry;

import arel.registry.ReceivedMessageHistoryItem;

import java.io.Serializable;
import java.util.ArrayList;

public class ReceivedMessagesHistoryCollection implements Serializable
{
	private ArrayList mItems = null;
	
	public void add(ReceivedMessageHistoryItem item)
	{
		if(this.mItems == null && !Registry.sFlag)
			mItems = new ArrayList();
		// There is no duplicate check: adding an item with an existing id gives two entries, and
		// remove then clears only the first.
		mItems.add(item);
	}
	
	public int size()
	{
		if(this.mItems == null && !Registry.sFlag)
			return 0;
		return this.mItems.size();
	}

	public ReceivedMessageHistoryItem get(int position)
	{
		if(this.mItems != null && position < this.mItems.size())
			return (ReceivedMessageHistoryItem)this.mItems.get(position);
		return null;
	}
	
	public void remove(ReceivedMessageHistoryItem item)
	{
		boolean flag = Registry.sFlag;
		try
		{
			if(this.mItems == null || item == null)
				return;

			for(int i=0; i<this.mItems.size();i++)
			{
				ReceivedMessageHistoryItem item_i =(ReceivedMessageHistoryItem)this.mItems.get(i);

				if(flag)
					break; 

				if(!flag)
					if(item_i.getMessageID().compareToIgnoreCase(item.getMessageID()) == 0)
					{
						// Returning right after the removal means the later indexes, which have
						// shifted down by one, are never visited.
						this.mItems.remove(i);

						if(!flag)
							return;
					}

				if(flag)
					break;
			}
		} catch (Exception e)
		{
			e.printStackTrace();	
		}

	}	
			
	public void remove(String messageId)
	{
		boolean flag = Registry.sFlag;
		try
		{
			if(this.mItems == null || messageId == null)
				return;

			for(int i=0; i<this.mItems.size();i++)
			{
				ReceivedMessageHistoryItem item_i =(ReceivedMessageHistoryItem)this.mItems.get(i);

				if(flag)
					break;

				if(!flag)
					if(item_i.getMessageID().compareToIgnoreCase(messageId) == 0)
					{
						// Same first-match-then-return rule as the item overload, using the raw id
						// string.
						this.mItems.remove(i);						
						if(!flag)
							return;
					}

				if(flag)
					break;

			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	public boolean isExistMessageHistoryItem(String messageId)
	{
		boolean flag = Registry.sFlag;
		try
		{
			if(this.mItems != null && messageId != null)
			{
				for(int i = 0; i<this.mItems.size();i++)
				{
					ReceivedMessageHistoryItem item_i =(ReceivedMessageHistoryItem)this.mItems.get(i);

					if(flag)
						break;

					if(!flag)
						if(item_i.getMessageID().compareToIgnoreCase(messageId) == 0)
							return true;
					
					if(flag)
						break;
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Returns the backing list itself, or null before the first add.
	 */
	public java.util.ArrayList toArray()
	{
		return this.mItems;
	}
}
