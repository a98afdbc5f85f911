/*
 * Comparator for phone entries and history entries, ordered by a sort column and a reversed flag.
 * Callers choose the order with setSortColumn or toggleSortColumn, then pass the single shared
 * instance to a sort. Reversal works by swapping the two arguments before comparing, so every
 * column and the history date honour it the same way.
 */
package arel;

import arel.registry.HistoryPhoneEntryInfo;
import arel.registry.PhoneEntryInfo;

import java.util.Comparator;

public class PhoneEntrySorter implements Comparator, SyncMarker
{
	/**
	 * Static, so the column is shared by every user of the class, whereas reversed belongs to the
	 * instance.
	 */
	private static short sortColumn = 0;
	private boolean reversed = false;
	private static PhoneEntrySorter	instance	= null;
	
	/**
	 * Creates the one instance on first call; the private constructor also records itself in
	 * instance.
	 */
	public static PhoneEntrySorter getInstance()
	{
		if (instance == null)
		{
			instance = new PhoneEntrySorter();
		}
		
		return instance;
	}

	public boolean isReversed()
	{
		return reversed;
	}
	
	private PhoneEntrySorter()
	{
		instance = this;
	}
	
	// if reversed is set to true, the two compared entries swap places
	public void setSortColumn(short inColumn, boolean ininReversed)
	{
		try
		{
			sortColumn = inColumn;
			reversed = ininReversed;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// the same column flips the sort direction, a different column is selected reversed
	public void toggleSortColumn(short inColumn)
	{
		try
		{
			// For example, on column 0, toggleSortColumn(1) gives column 1 reversed, and calling
			// toggleSortColumn(1) again clears reversed.
			if(sortColumn == inColumn)
			{
				if(reversed)
					reversed = false;
				else reversed = true;
			}
			else
			{
				sortColumn = inColumn;
				reversed = true;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public int compare(Object inA, Object inB)
	{
		int val = 0;

		try
		{
			if (inA instanceof PhoneEntryInfo && inB instanceof PhoneEntryInfo)
			{
				PhoneEntryInfo pa = null;
				PhoneEntryInfo pb = null;
				if (reversed)
				{
					pa = (PhoneEntryInfo) inB;
					pb = (PhoneEntryInfo) inA;
				}
				else
				{
					pa = (PhoneEntryInfo) inA;
					pb = (PhoneEntryInfo) inB;
				}

				// Columns 0 to 3 compare user name, home, mobile and office phone, ignoring case;
				// any other column leaves val at 0, so all entries tie.
				switch (sortColumn)
				{
				case 0:
					val = pa.mUserName.compareToIgnoreCase(pb.mUserName);
					break;
				case 1:
					val = pa.mHomePhone.compareToIgnoreCase(pb.mHomePhone);
					break;
				case 2:
					val = pa.mMobilePhone.compareToIgnoreCase(pb.mMobilePhone);
					break;
				case 3:
					val = pa.mOfficePhone.compareToIgnoreCase(pb.mOfficePhone);
					break;
				default:
					break;
				}
			}
			else if (!(inA instanceof HistoryPhoneEntryInfo)) return 0;
			else if (!(inB instanceof HistoryPhoneEntryInfo)) return 0;
			else
			{
				HistoryPhoneEntryInfo pa, pb;

				if (reversed)
				{
					pa = (HistoryPhoneEntryInfo) inB;
					pb = (HistoryPhoneEntryInfo) inA;
				}
				else
				{
					pa = (HistoryPhoneEntryInfo) inA;
					pb = (HistoryPhoneEntryInfo) inB;
				}
				// history dates are compared in the opposite order of the entries
				val = pb.mDate.compareTo(pa.mDate);
			}
		}
		catch (Exception e)
		{
			// Any exception during comparison, such as a NullPointerException from a null field,
			// is printed and the pair is treated as equal.
			e.printStackTrace();
		}

		return val;
	}
}
