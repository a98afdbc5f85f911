/*
 * Table model for the two-column phone result table. It holds the full list of entries and, while
 * PhoneBook reports search mode, a filtered list of entries whose user name starts with the search
 * text; row count and lookups read whichever list that mode selects. Sorting goes through the
 * sorter from PhoneEntrySorter.getInstance(). sortResults records the column and, outside search,
 * toggles the sorter and mirrors its direction. applySortForResults re-sorts with the sorter's
 * current settings after data changes. Most branches run only when RDialog.STATE is 0.
 */
package arel.ui;

import arel.PhoneEntrySorter;

import arel.registry.PhoneEntryInfo;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

class PhoneBook$PhoneResultModel extends AbstractTableModel
{
//===============================================================================================	
// 	Instance Attributes.
//===============================================================================================	
	private short currentCompareColumn = 0;
	/**
	 * Set from the sorter's isReversed after a non-search sort; a search-mode sort passes it back
	 * to setSortColumn, and the header caption reads it to pick an arrow.
	 */
	private boolean isAscendSort = false;
	public boolean isRollover = false;
	private ArrayList currentResults = new ArrayList();
	private PhoneEntrySorter resComparator = PhoneEntrySorter.getInstance();

	/**
	 * Null until the first search; searchEnded and close set it back to null.
	 */
	private ArrayList mSearchResults = null;
	final PhoneBook phoneBook;
	
//===============================================================================================	
// 	Constructors.
//===============================================================================================	
	public PhoneBook$PhoneResultModel(PhoneBook book, ArrayList results)
	{		
		super();
		phoneBook = book;
		// phoneBook must be assigned first, because setValues asks PhoneBook whether search mode
		// is active.
		setValues(results);
	}
//===============================================================================================	
// 	Methods.
//===============================================================================================	
	public void searchEnded() {
		try {
			if(RDialog.STATE == 0) {
				if(mSearchResults != null) {
					mSearchResults.clear();
					mSearchResults = null;
				}
			}
			// If PhoneBook still reports search mode, the filtered list is now null, so the sort
			// returns without firing; otherwise the full list is re-sorted and the table
			// refreshed.
			applySortForResults();
		}
		catch(Exception ex) {}
	}
	
	// 이름이 검색어로 시작하는 항목을 mSearchResults에 모은 뒤 정렬
	public void search(String name) {
		try {
			if(RDialog.STATE == 0 && mSearchResults != null) {
				mSearchResults.clear();
			}
			else {
				mSearchResults = new ArrayList();
			}
			
			if(RDialog.STATE == 0)
			{
				if(currentResults != null && name != null)
				{
					// Matching ignores case and surrounding blanks: " Kim " becomes "kim" and
					// matches both "Kimberly" and "KIM LEE".
					name = name.trim().toLowerCase();
					for(int i = 0; i < currentResults.size(); i++) {
						PhoneEntryInfo PEI = (PhoneEntryInfo)currentResults.get(i);
						if(RDialog.STATE != 0) return;
						if(RDialog.STATE == 0) {
							// Entries without a user name never match.
							if(PEI.mUserName == null) continue;
							String userName = PEI.mUserName.toLowerCase();						
							if(userName.startsWith(name)) {
								mSearchResults.add(PEI);
							}
						}
					}
				}
			}
			applySortForResults();
		}
		catch(Exception ex) { }
	}
	
	public void sortResults(short colCompare)
	{
		try
		{
			// 선택된 정렬 열을 모델에 반영
			currentCompareColumn = colCompare;
			if(RDialog.STATE == 0)
			{
				// In search mode only the filtered list is sorted, with the recorded column and
				// the stored direction; the direction is not toggled here.
				if(PhoneBook.isSearchMode(phoneBook)) {
					if(mSearchResults == null) return;
					resComparator.setSortColumn(currentCompareColumn, isAscendSort);
					Collections.sort(mSearchResults, resComparator);
					fireTableDataChanged();
					if(RDialog.STATE == 0) return;
				}
			}
			if(currentResults == null) return;
			// 검색중이 아닌때 처리는.
			resComparator.toggleSortColumn(currentCompareColumn);
			Collections.sort(currentResults, resComparator);
			isAscendSort = resComparator.isReversed();
			fireTableDataChanged();
		}
		catch (Exception ex) {ex.printStackTrace(); }
	}
	
	private void applySortForResults()
	{	
		try
		{
			// 검색시
			if(RDialog.STATE == 0) {
				if(PhoneBook.isSearchMode(phoneBook)) {
					if(mSearchResults == null) return;
					// Uses whatever column and direction the sorter already holds; nothing is
					// toggled.
					Collections.sort(mSearchResults, resComparator);
					fireTableDataChanged();
					if(RDialog.STATE == 0) return;
				}
			}
			if(currentResults == null) return;
			Collections.sort(currentResults, resComparator);			
			
			fireTableDataChanged();
		}
		catch (Exception ex) {ex.printStackTrace(); }		
	}
	
	public boolean isAscendSort()
	{
		return isAscendSort;	
	}

	public short getCompareColumn() {
		return currentCompareColumn;
	}
	
	public int getRowCount()
	{
		try
		{
			if(RDialog.STATE == 0)
			{
				if(PhoneBook.isSearchMode(phoneBook)) {
					if(mSearchResults == null) return 0;
					return mSearchResults.size();
				}
			}
			if(currentResults == null) return 0;
			return currentResults.size();
		}
		catch (Exception ex) { ex.printStackTrace(); }
		return 0;		
	}
	
	public int getColumnCount()
	{
		return 2;		
	}

	public Object getValueAt(int row, int col) {
		try {			
			boolean searchMode = PhoneBook.isSearchMode(phoneBook);
			if(RDialog.STATE == 0) {
				if(searchMode) {
					// Out-of-range or missing rows give null instead of throwing; the column is
					// ignored, so both cells of a row receive the whole PhoneEntryInfo.
					if(row < 0) return null;
					if(mSearchResults == null) return null;
					if(mSearchResults.size() <= row) return null;
					return (PhoneEntryInfo)mSearchResults.get(row);
				}
			}
			if(row < 0) return null;
			if(currentResults == null) return null;
			if(currentResults.size() <= row) return null;
			return (PhoneEntryInfo)currentResults.get(row);
		}
		catch(Exception ex) {}
		return null;
	}
	
	public PhoneEntryInfo getPhoneEntryInfoAt(int idx) {
		try {			
			boolean searchMode = PhoneBook.isSearchMode(phoneBook);
			if(RDialog.STATE == 0) {
				if(searchMode) {
					if(idx < 0) return null;
					if(mSearchResults == null) return null;
					if(mSearchResults.size() <= idx) return null;
					return (PhoneEntryInfo)mSearchResults.get(idx);
				}
			}
			if(idx < 0) return null;
			if(currentResults == null) return null;
			if(currentResults.size() <= idx) return null;
			return (PhoneEntryInfo)currentResults.get(idx);
		}
		catch(Exception ex) {}
		return null;
	}

	/**
	 * Returns the index, in the list the table currently shows, of the entry whose mInfoId equals
	 * email, or -1 if none matches; a null mInfoId throws, and the catch also yields -1.
	 */
	public int getPhoneItemPosInList(String email) {
		int pos = -1;
		try {
			if(RDialog.STATE == 0) {				
				if(PhoneBook.isSearchMode(phoneBook))
				{
					if(mSearchResults == null || email == null) return pos;	

					// Locking the list only excludes other code that synchronizes on this same
					// list object.
					synchronized(mSearchResults) {
						for(int i = 0; i < mSearchResults.size(); i++) {
							PhoneEntryInfo pei = (PhoneEntryInfo)mSearchResults.get(i);
							if(RDialog.STATE != 0) return pos;
							if(RDialog.STATE == 0) {								
								if(pei.mInfoId.compareTo(email) == 0) return i;
							}
						}					
					}
					
					if(RDialog.STATE == 0) return pos;
				}
			}
			if(currentResults == null || email == null) return pos;				
			synchronized(currentResults) {
				for(int i = 0; i < currentResults.size(); i++) {
					PhoneEntryInfo pei = (PhoneEntryInfo)currentResults.get(i);
					if(RDialog.STATE != 0) return pos;
					if(RDialog.STATE == 0) {
						if(pei.mInfoId.compareTo(email) == 0) return i;
					}
				}					
			}				
		}
		catch(Exception ex) { ex.printStackTrace(); }
		return pos;
	}
	
	// 결과 목록과 검색 목록을 비움
	public void clear()
	{
		try
		{
			if(RDialog.STATE == 0) {
				if(currentResults != null) {
					currentResults.clear();
				}
				if(mSearchResults != null) {
					mSearchResults.clear();
				}
			}
			fireTableDataChanged();
		}
		catch (Exception ex) { ex.printStackTrace(); }
	}
	
	/**
	 * Copies the entries into a fresh list, so later changes to the caller's list do not reach the
	 * model.
	 */
	public void setValues(ArrayList list)
	{
		try
		{
			if(RDialog.STATE == 0) {
				// currentResults를 새로 만듦
				if(currentResults != null)
				{
					currentResults.clear();
					currentResults = null;
				}			
				currentResults = new ArrayList();
			}
			if(RDialog.STATE == 0) {
				if(list != null)
				{
					for(int i = 0; i < list.size(); i++)
					{
						PhoneEntryInfo info = (PhoneEntryInfo)list.get(i);
						if(RDialog.STATE != 0) break;
						if(RDialog.STATE == 0) {
							// Null entries are dropped, so the row count can be lower than
							// list.size().
							if(info != null)	{															
								currentResults.add(info);
							}
						}
					}
					if(PhoneBook.isSearchMode(phoneBook)) {
						if(PhoneBook.getSearchText(phoneBook) != null) {
							search(PhoneBook.getSearchText(phoneBook));
							// search already sorted and fired a change, so returning here avoids a
							// second sort.
							if(RDialog.STATE == 0) return;
						}
					}
					applySortForResults();
					return;
				}			
			}
			// Reached when list is null: the table is told to refresh against the emptied results.
			fireTableDataChanged();
		}
		catch (Exception ex) { ex.printStackTrace(); }
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			close();
		}		
		finally
		{
			super.finalize();
		}
	}
	
	protected void close()
	{
		try
		{
			if(RDialog.STATE == 0) {
				if(currentResults != null)
				{
					currentResults.clear();
				}
				currentResults = null;
				if(mSearchResults != null) {
					mSearchResults.clear();
				}
			}
			mSearchResults = null;
			// After close the sorter is gone; any later sort throws, and each sort method's catch
			// prints the trace.
			resComparator = null;
		}
		catch (Exception ex) {}
	}

}
