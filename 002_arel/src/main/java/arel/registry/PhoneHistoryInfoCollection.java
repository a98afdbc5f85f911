/*
 * Keeps a lazily created, serializable list of HistoryPhoneEntryInfo records capped at 50 while
 * Registry.sFlag is false. Each add first evicts the entries with the earliest mDate until fewer
 * than 50 remain, then appends. Lookups go by position, and removal matches mInfoId ignoring case.
 * toArray hands out the backing list itself, so edits made through it bypass the cap. Exceptions
 * inside add, remove and clear are swallowed silently.
 */
package arel.registry;

import arel.registry.HistoryPhoneEntryInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class PhoneHistoryInfoCollection implements Serializable
{	
	/**
	 * Stays null until the first add and is reset to null by clear, so toArray can return null.
	 */
	private ArrayList mPhoneInfoList = null;
	
	public void add(HistoryPhoneEntryInfo phone_info)
	{
		try
		{
			if(this.mPhoneInfoList == null && !Registry.sFlag)
				this.mPhoneInfoList = new ArrayList();
			if(!Registry.sFlag)
				updateEntriesByDate();
			this.mPhoneInfoList.add(phone_info);
		} catch(Exception ex){}
	}


	private void updateEntriesByDate()
	{
		try
		{
			boolean flag = Registry.sFlag;
			int MAX_HISTORY_SIZE = 50;
			// Returns early while the list is under the cap, so the loop below only runs for a
			// list of 50 or more.
			if((this.mPhoneInfoList == null && !flag) || (this.mPhoneInfoList.size()<MAX_HISTORY_SIZE && !flag))
				return;

			// drop the oldest entries until the history fits
			while(mPhoneInfoList.size() >= MAX_HISTORY_SIZE)
			{
				// Linear scan from the head for the smallest mDate; only a comparison result of
				// exactly -1 replaces the candidate, so on a tie the earlier-positioned entry is
				// kept.
				HistoryPhoneEntryInfo oldest = (HistoryPhoneEntryInfo)mPhoneInfoList.get(0);

				if(!flag)
				{
					for(int i = 1;i < mPhoneInfoList.size();i++)
					{
						HistoryPhoneEntryInfo info = (HistoryPhoneEntryInfo)mPhoneInfoList.get(i);

						if(info.mDate.compareTo(oldest.mDate) == -1)
						{
							oldest = info;
							if(flag)
								break;
						}

						if(flag)
							break;
					}

					// Removes by object, so the first element equal to the chosen entry is the one
					// taken out.
					this.mPhoneInfoList.remove(oldest);

					if(flag)
						break;
				}

				if(flag)
					break;
			}
		}
		catch(Exception ex){}
	}
	
	public HistoryPhoneEntryInfo get(int idx)
	{
		// Only the upper bound is checked; a negative index reaches ArrayList.get and throws
		// IndexOutOfBoundsException.
		if(this.mPhoneInfoList != null && idx < this.mPhoneInfoList.size())
			return (HistoryPhoneEntryInfo) this.mPhoneInfoList.get(idx);
		return null;
	}

	public void remove(HistoryPhoneEntryInfo phone_info)
	{
		boolean flag = Registry.sFlag;
		try {
			if(this.mPhoneInfoList == null || phone_info == null)
				return;
			for(int i=0; i<this.mPhoneInfoList.size();i++)
			{
				HistoryPhoneEntryInfo item_i =(HistoryPhoneEntryInfo)this.mPhoneInfoList.get(i);

				if(flag)
					break;
				
				if(!flag)
					if(item_i.mInfoId.compareToIgnoreCase(phone_info.mInfoId) == 0)
					{
						// The scan keeps going after a match instead of returning.
						this.mPhoneInfoList.remove(i);
					}

				if(flag)
					break;
			}
		} catch(Exception ex){}
	}
	
	
	public java.util.ArrayList toArray()
	{
		return this.mPhoneInfoList;
	}

	public int size()
	{
		if(this.mPhoneInfoList == null && !Registry.sFlag)
			return 0;
		return this.mPhoneInfoList.size();
	}	
	
	public void clear()
	{
		try
		{
			if(this.mPhoneInfoList != null && !Registry.sFlag)
				this.mPhoneInfoList.clear();
			// The field is nulled even after clearing, so the next add starts a fresh list.
			this.mPhoneInfoList = null;
		}catch(Exception e){}
	}
	
}
