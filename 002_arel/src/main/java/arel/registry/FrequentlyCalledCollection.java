/*
 * Keeps per-user call counts in a list. add and registerCallFrom re-sort it with the shared
 * comparator, so the largest counts come first. Users in the first six positions count as
 * frequently called, and isFrequentlyCalled and updateFrequentlyStateForUser read this off the
 * list order. User ids match ignoring case. The list is created lazily, and many methods swallow
 * exceptions and fall back to false, null or no change.
 */
package arel.registry;

import arel.Contact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class FrequentlyCalledCollection implements Serializable
{
	private ArrayList mFreqCalledList = null;
	/**
	 * Static, so it is shared by every instance and is not written out when the collection is
	 * serialized.
	 */
	private static CallItemComparator mCallItemComparator = CallItemComparator.getResultComparator();
	
	public FrequentlyCalledCollection()
	{
		
	}
	
	public void add(arel.registry.FrequentlyCalled frequentlyCall)
	{
		try{
			if (mFreqCalledList==null)
				mFreqCalledList = new ArrayList();
			mFreqCalledList.add(frequentlyCall);

			// Sorting after each add keeps the highest counts at the front, where the top-six
			// checks look.
			Collections.sort(mFreqCalledList, mCallItemComparator);
		}
		catch(Exception ex)
		{
			
		}
	}
	
	/**
	 * Entries 0 to 2 start the messages registerCallFrom logs. Entry 3 starts every line that
	 * toLog writes.
	 */
	private static final String[] logMessages = {
        "".intern(),
        "".intern(),
        "".intern(),
        "".intern()
    };
	
	/**
	 * Adds a new user with count 1, or raises an existing user's count and re-sorts. For a new
	 * user it returns true only when fewer than six entries were already present. With six
	 * present, the seventh user is still appended, but false is returned. A new entry is appended
	 * without sorting.
	 */
	public boolean registerCallFrom(String userDid)
	{
		boolean success = false;
		try{
			if (mFreqCalledList==null)
				mFreqCalledList = new ArrayList();
			
			arel.registry.FrequentlyCalled f = getFrequentlyCalled(userDid);
			toLog(logMessages[1] + userDid);
			int     callsCount = 1;
			if (f == null)
			{
				if (getFrequentlyCalledCount()<6)
				{		
					mFreqCalledList.add(new arel.registry.FrequentlyCalled(userDid, 1));
					success = true;
				}
				else
				{
					arel.registry.FrequentlyCalled fItem = new arel.registry.FrequentlyCalled(userDid, 1);
					mFreqCalledList.add(fItem);
				}
				toLog(logMessages[0]);
				return success;
			}
			else
			{
				// For example, an entry with 4 calls becomes 5, and the sort below may move it
				// ahead of entries with 4 or fewer calls.
				callsCount = f.getNumCalls() + 1;
				f.setNumCalls(callsCount);
			}
			success = true;
			Collections.sort(mFreqCalledList, mCallItemComparator);
			toLog(logMessages[2] + callsCount);
			
		}
		catch(Exception ex)
		{
			
		}
		
		return success;
	}
	
	/**
	 * Sorts first, because registerCallFrom appends new users unsorted. It then checks only
	 * indexes 0 to 5, so a user at index 6 gives false whatever its count. Collections.sort is
	 * stable, so among equal counts the earlier-inserted user keeps the higher place.
	 */
	public boolean isFrequentlyCalled(String userId)
	{
		try{
			if (mFreqCalledList==null)
				return false;
			
			Collections.sort(mFreqCalledList, mCallItemComparator);
			
			int count = Math.min(mFreqCalledList.size(),6);
			for(int i = 0;i<count;i++)
			{
 				arel.registry.FrequentlyCalled f = (arel.registry.FrequentlyCalled)mFreqCalledList.get(i);
 				
 				if (f.getUserID().compareToIgnoreCase(userId)==0)
 				{
 					return true;
 				}
			}

		}
		catch(Exception ex)
		{
			
		}
		
		return false;
	}
	
	/**
	 * Does not sort, so it uses whatever order the last sort or append left. A match in the first
	 * six sets the flag and copies the count. A match further down clears the flag but still
	 * copies the count. No match clears both. A null list leaves the contact unchanged.
	 */
	public void updateFrequentlyStateForUser(Contact u)
	{
		try{
			
			if (mFreqCalledList==null)
				return;
			
			int count = Math.min(mFreqCalledList.size(),6);
			for(int i = 0;i<count;i++)
			{
 				arel.registry.FrequentlyCalled f = (arel.registry.FrequentlyCalled)mFreqCalledList.get(i);
 				if (f.getUserID().compareToIgnoreCase(u.getUserId())==0)
 				{
 					u.setFrequentlyCalled(true);
 					u.setCallCount(f.getNumCalls());
 					return;
 				}
			}
			
			for(int i = count;i<mFreqCalledList.size();i++)
			{
 				arel.registry.FrequentlyCalled f = (arel.registry.FrequentlyCalled)mFreqCalledList.get(i);
 				if (f.getUserID().compareToIgnoreCase(u.getUserId())==0)
 				{
 					u.setFrequentlyCalled(false);
 					u.setCallCount(f.getNumCalls());
 					return;
 				}
			}
			
 			u.setFrequentlyCalled(false);
 			u.setCallCount(0);
		}
		catch(Exception ex)
		{
			
		}
	}

	/**
	 * Linear scan that returns the first entry matching ignoring case. It returns null when the
	 * list is absent, nothing matches, or an exception such as a null id occurs.
	 */
	public arel.registry.FrequentlyCalled getFrequentlyCalled(String userDid)
	{
		try{
			if (mFreqCalledList==null)
				return null;
			
			for(int i = 0;i<mFreqCalledList.size();i++)
			{
 				arel.registry.FrequentlyCalled f = (arel.registry.FrequentlyCalled)mFreqCalledList.get(i);
 				
 				if (f.getUserID().compareToIgnoreCase(userDid)==0)
 				{
 					return f;
 				}
			}
		}
		catch(Exception ex)
		{
			
		}
		return null;
	}
	
	// SearchResultComparator: how often the user was called, 0 when he is not in the list
	public int getCallCount(String userDid) { arel.registry.FrequentlyCalled f = getFrequentlyCalled(userDid); return f == null ? 0 : f.getNumCalls(); }

	/**
	 * Removes only the first matching entry. The rest keep their relative order, so no re-sort
	 * follows.
	 */
	public void removeFrequentlyCalled(String userDid)
	{
		try{
			if (mFreqCalledList==null)
				return;
			
			for(int i = 0;i<mFreqCalledList.size();i++)
			{
 				arel.registry.FrequentlyCalled f = (arel.registry.FrequentlyCalled)mFreqCalledList.get(i);
 				
 				if (f.getUserID().compareToIgnoreCase(userDid)==0)
 				{
 					mFreqCalledList.remove(i);
 					return;
 				}
			}
		
		}
		catch(Exception ex)
		{
			
		}
	}
	
	/**
	 * Counts all entries, not just the top six. registerCallFrom compares this total with six.
	 */
	public int getFrequentlyCalledCount()
	{
		if (mFreqCalledList==null)
			return 0;

		return mFreqCalledList.size();
	}
	
	/**
	 * Returns null for an index at or past the end. A negative index reaches ArrayList.get and
	 * throws.
	 */
	public arel.registry.FrequentlyCalled get(int pos)
	{
		if(mFreqCalledList != null && pos < mFreqCalledList.size())
		{
			return (arel.registry.FrequentlyCalled)mFreqCalledList.get(pos);
		}
		return null;
	}
	
	/**
	 * Returns the backing list itself, or null before anything has been added or registered.
	 */
	public ArrayList toArray()
	{
		return mFreqCalledList;
	}

	
    /**
     * Writes to standard error, with logMessages[3] before each message.
     */
    private void toLog(String mes) {
        System.err.println(logMessages[3] + mes);
    }
}
