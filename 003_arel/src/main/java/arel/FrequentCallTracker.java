/*
 * Keeps a small serializable list of FrequentlyCalled records, capped at six, and matches users by
 * ID without regard to case. The list is created lazily by track or incrementCall, and readers
 * treat a null list as empty. incrementCall counts calls for users already tracked and adds new
 * ones while there is room. track instead evicts the least-called record once the list is full.
 */
package arel;

import arel.registry.FrequentlyCalled;

import java.io.Serializable;
import java.util.ArrayList;

public class FrequentCallTracker
  implements Serializable
{
  /**
   * Null until the first write; readers check for null or hand it back as is.
   */
  private ArrayList entries = null;

  /**
   * Room means fewer than six entries, so six is the cap.
   */
  public boolean hasRoom()
  {
    return getSize() < 6;
  }

  public void track(FrequentlyCalled paramFrequentlyCalled)
  {
    int i = AppConfig3.guard;
    try
    {
      if (this.entries == null)
        this.entries = new ArrayList();
      // track does not look for an existing record for the same user, so it can add a second one.
      if (hasRoom())
      {
        this.entries.add(paramFrequentlyCalled);
        if (i == 0)
          return;
      }
      // Full list: search for the entry with the smallest count that is strictly below the
      // newcomer's. For counts 5,3,8,2,7,4 and a newcomer with 4, the minimum drops to 3 at index
      // 1 and then to 2 at index 3, so index 3 is evicted. If no count is lower, k stays -1 and
      // the list is unchanged.
      int j = paramFrequentlyCalled.getNumCalls();
      int k = -1;
      for (int m = 0; m < this.entries.size(); ++m)
      {
        FrequentlyCalled localFrequentlyCalled = (FrequentlyCalled)this.entries.get(m);
        if (i != 0)
          break;
        if (localFrequentlyCalled.getNumCalls() < j)
        {
          j = localFrequentlyCalled.getNumCalls();
          k = m;
        }
      }
      // replace the least called entry
      if (k >= 0)
      {
        this.entries.remove(k);
        // The newcomer goes to the end of the list, not into the freed slot, so later entries
        // shift down one index.
        this.entries.add(paramFrequentlyCalled);
      }
    }
    catch (Exception localException)
    {
    }
  }

  public int getCallCount(String paramString)
  {
    int i = 0;
    try
    {
      // An empty tracker or an unknown user gives a count of 0.
      if (this.entries == null)
        return i;
      FrequentlyCalled localFrequentlyCalled = findByUser(paramString);
      if (localFrequentlyCalled != null)
        i = localFrequentlyCalled.getNumCalls();
    }
    catch (Exception localException)
    {
    }
    return i;
  }

  public boolean incrementCall(String paramString)
  {
    boolean i = false;
    try
    {
      if (this.entries == null)
        this.entries = new ArrayList();
      FrequentlyCalled localFrequentlyCalled = findByUser(paramString);
      // Once six entries are held, an unknown user is refused and false is returned.
      if ((localFrequentlyCalled == null) && (!hasRoom()))
        return i;
      if (localFrequentlyCalled == null)
      {
        // A new user starts at one call.
        this.entries.add(new FrequentlyCalled(paramString, 1));
        i = true;
        if (AppConfig3.guard == 0)
          return i;
      }
      localFrequentlyCalled.setNumCalls(localFrequentlyCalled.getNumCalls() + 1);
      i = true;
    }
    catch (Exception localException)
    {
    }
    return i;
  }

  public boolean containsUser(String paramString)
  {
    int i = AppConfig3.guard;
    boolean j = false;
    try
    {
      if (this.entries == null)
        return j;
      for (int k = 0; k < this.entries.size(); ++k)
      {
        FrequentlyCalled localFrequentlyCalled = (FrequentlyCalled)this.entries.get(k);
        // A null stored ID or a null argument makes compareToIgnoreCase throw, and the catch turns
        // that into false.
        int n = localFrequentlyCalled.getUserID().compareToIgnoreCase(paramString);
        if (i != 0)
          return (n & 1) != 0;
        if (n == 0)
        {
          j = true;
          break;
        }
      }
    }
    catch (Exception localException)
    {
    }
    return j;
  }

  public FrequentlyCalled findByUser(String paramString)
  {
    int i = AppConfig3.guard;
    try
    {
      if (this.entries == null)
        return null;
      for (int j = 0; j < this.entries.size(); ++j)
      {
        FrequentlyCalled localFrequentlyCalled = (FrequentlyCalled)this.entries.get(j);
        if (i != 0)
          return null;
        // The first case-insensitive match wins; a null ID or argument throws and is reported as
        // null.
        if (localFrequentlyCalled.getUserID().compareToIgnoreCase(paramString) == 0)
          return localFrequentlyCalled;
      }
    }
    catch (Exception localException)
    {
    }
    return null;
  }

  public void removeUser(String paramString)
  {
    try
    {
      if (this.entries == null)
        return;
      int i = 0;
      if (i < this.entries.size())
      {
        FrequentlyCalled localFrequentlyCalled = (FrequentlyCalled)this.entries.get(i);
        this.entries.remove(i);
      }
    }
    catch (Exception localException)
    {
    }
  }

  public int getSize()
  {
    return this.entries != null ? this.entries.size() : 0;
  }

  public FrequentlyCalled getEntry(int paramInt)
  {
    // Indexes at or past the size give null; a negative index is not checked and makes
    // ArrayList.get throw.
    return (this.entries != null) && (paramInt < this.entries.size()) ? (FrequentlyCalled)this.entries.get(paramInt) : null;
  }

  public ArrayList getEntries()
  {
    // Returns the live list, not a copy, or null before the first write; additions made through it
    // bypass the six-entry cap.
    return this.entries;
  }
}
