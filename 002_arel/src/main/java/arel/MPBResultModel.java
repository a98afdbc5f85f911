/*
 * Holds the phone entries shown in the four-column result table and keeps them sorted with a
 * PhoneEntrySorter. setValues copies the non-null entries of a list and re-sorts them with the
 * sorter's current settings. sortResults and updateSortingPhoneList change the sort column and
 * direction, then re-sort. Each path ends with fireTableDataChanged so the table and its
 * MPBResultCaption headers redraw. After close the list is null, so the read and sort methods
 * treat the model as empty.
 */
package arel;

import arel.registry.PhoneEntryInfo;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

public class MPBResultModel extends AbstractTableModel implements SyncMarker
{
    private short currentCompareColumn = 0;
    private ArrayList currentResults = new ArrayList();   
    /**
     * Its column and direction carry over across setValues calls, since setValues re-sorts without
     * changing them.
     */
    private PhoneEntrySorter resComparator = null;
    private boolean isAscendSort = false;
    	
    public MPBResultModel(ArrayList list)
    {
        resComparator = PhoneEntrySorter.getInstance();
		
        setValues(list);
    }
	
    public void updateSortingPhoneList()
    {
	try
	{
	    // Resets to column 0 with isAscendSort false before the null check, so getCompareColumn
	    // reports column 0 even after close.
	    currentCompareColumn = 0;	// default sort column
	    isAscendSort = false;
	    if(currentResults == null)
	    {
		return;
	    }
		
	    resComparator.setSortColumn(currentCompareColumn, isAscendSort);
	 
	    Collections.sort(currentResults, resComparator);
	    fireTableDataChanged();
	}
	catch(Exception ex)
	{
	    ex.printStackTrace();
	}
    }
	
    
    public void sortResults(short col)
    {
	try
	{
	    currentCompareColumn = col;
	    if(currentResults == null)
	    {
		return;
	    }
		
	    // toggleSortColumn decides the new order, and isAscendSort is then read back from
	    // isReversed, so the caption's arrow follows whatever the sorter chose.
	    resComparator.toggleSortColumn(currentCompareColumn);
	     
	    Collections.sort(currentResults, resComparator);
	    isAscendSort = resComparator.isReversed();
	    fireTableDataChanged();
	}
	catch(Exception ex)
	{
	    ex.printStackTrace();
	}
    }
	
    private void applySortForResults()
    {
	try
	{
	    if(currentResults == null)
	    {
		return;
	    }
	    
	    Collections.sort(currentResults, resComparator);
	    
	    fireTableDataChanged();
	}
	catch(Exception ex)
	{
	    ex.printStackTrace();
	}
    }
	
    public boolean isAscendSort()
    {
	return isAscendSort;
    }
	
    public short getCompareColumn()
    {
	return currentCompareColumn;
    }
	
    /**
     * Returns count of items in table
     */
    public int getRowCount() 
    { 
        try
	{
	    return currentResults == null ? 0 : currentResults.size();
	}
	catch(Exception ex)
	{
	    ex.printStackTrace();
	}
	
	return 0;
    }
    
    /**
     * Returns count of visible columns in table
     *
     */
    public int getColumnCount() 
    { 
        return 4;  
    }

    public Object getValueAt(int row, int column) 
    {
	try
	{
	    // Returns the whole PhoneEntryInfo for every column; a row out of range gives null instead
	    // of throwing.
	    return row < 0 || currentResults == null || currentResults.size() <= row ? null : (PhoneEntryInfo)currentResults.get(row);
	}
	catch(Exception ex)
	{
	}
	
	return null;
    }
    
    public PhoneEntryInfo getPhoneEntryInfoAt(int row)
    {
	try
	{
	    return (row < 0 || currentResults == null || currentResults.size() <= row ? null : (PhoneEntryInfo)currentResults.get(row));
	}
	catch(Exception ex)
	{
	}
	
	return null;
    }
    
    public int getPhoneItemPosInList(String phoneID)
    {
	int ret=-1;
	
	try
	{
	    if(currentResults == null || phoneID == null)
	    {
		return ret;
	    }
	    
	    synchronized(currentResults)
	    {
		for(int	i=0; i < currentResults.size(); i++)
		{
		    PhoneEntryInfo pEntry = (PhoneEntryInfo)currentResults.get(i);
		    
		    // Returns the first index whose mInfoId equals phoneID. An entry with a null mInfoId
		    // throws; the exception is caught and printed, and the method returns -1.
		    if(pEntry.mInfoId.compareTo(phoneID) == 0)
		    {
			return i;
		    }
		}
	    }
	}
	catch(Exception ex)
	{
	    ex.printStackTrace();
	}
	
	return ret;
    }
    
    public void clear()
    {
	try
	{
	    if(currentResults != null)
		currentResults.clear();
	    
	    fireTableDataChanged();
	}
	catch(Exception ex)
	{
	    ex.printStackTrace();
	}
    }
    
    public void setValues(ArrayList list)
    {
	try
	{
	    if(currentResults != null)
	    {
		currentResults.clear();
		currentResults = null;
	    }
	   
	    // A new list is built each time, so the caller's list is never kept. Null entries are
	    // dropped: for example, [a, null, b] gives 2 rows.
	    currentResults = new ArrayList();
	
	    if(list != null)
	    {
		for(int i=0; i < list.size(); i++)
		{
		    PhoneEntryInfo inf = (PhoneEntryInfo)list.get(i);
		    
		    if(inf != null)
		    {
			currentResults.add(inf);
		    }
		}
	    }
	
	    applySortForResults();
	}
	catch(Exception ex)
	{
	    ex.printStackTrace();
	}
    }
	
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
	    if(currentResults != null)
	    {
		currentResults.clear();
	    }
			
	    // From here getRowCount returns 0 and the sort methods return early, until setValues
	    // builds a new list.
	    currentResults = null;
	}
	catch(Exception ex)
	{
	}
    }
}
