/*
 * Table model for a two-column interests list, backed by InterestsInfo entries built from an array
 * of names. setValues replaces the whole list, selectInterestsById marks matching entries with
 * type 0, and sortResults sets the column and direction on the shared InterestsComparator before
 * ordering the list with it. Row lookups return null for rows out of range instead of throwing.
 * The header renderer reads the sort column and direction from this model.
 */
package arel;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

public class InterestsListModel extends AbstractTableModel implements ClientEventListener {

    /**
     * The model starts on column 1 with descending order, so a first sortResults(1) toggles to
     * ascending, and sortResults(0) switches column and also starts ascending.
     */
    private short currentCompareColumn = 1;
    private ArrayList currentResults = new ArrayList();
    private boolean isAscendSort = false;
    /**
     * This is the shared comparator instance, so setOrder changes the order for every user of it.
     */
    private InterestsComparator resComparator = InterestsComparator.getInstance();

    /**
     * constructor
     */
    public InterestsListModel(String[] interests) {
        super();
        setValues(interests);
    }

    /**
     * sets values to list
     */
    public void setValues(String[] interests) {

        try {
            if (currentResults != null) {
                currentResults.clear();
                currentResults = null;
            }

            currentResults = new ArrayList();
            if (interests != null) {
                for (int i = 0; i < interests.length; i++) {
                    // The id is the array index, so the third name gets 2, and selectInterestsById
                    // matches against these ids. Duplicate names become separate entries with
                    // different ids.
                    InterestsInfo resEntry = new InterestsInfo(interests[i], i);
                    currentResults.add(resEntry);
                }
            }

            // Notifies listeners so the table re-reads rows and cells. It is also called when the
            // array is null, which leaves an empty table.
            fireTableDataChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void selectInterestsById(String[] ids)
    {
    try{
    	if(ids!=null)
    	{
    		if(currentResults != null)
    		{
    		if(!currentResults.isEmpty()){
    			for(int i=0; i<ids.length; i++)
    			{
    				// A non-numeric id throws NumberFormatException, which is caught below, so the
    				// ids after it are skipped while earlier matches stay marked.
    				int id = Integer.parseInt(ids[i]);
    				for(int j=0;j<currentResults.size(); j++)
    				{
    					InterestsInfo resEntry = (InterestsInfo) currentResults.get(j);
    					if(resEntry.mInterestsId == id)
    					{
    						resEntry.mType = 0;
    						// Ids from setValues are unique indexes, so the first match ends the
    						// scan.
    						break;
    					}
    				}
    			}
    		}
    		}
    	}
    }
    catch(Exception ex)
		{
			// do not take any action
		}
	}

    /**
     * return the value at specified row and column
     */
    public InterestsInfo getValueAt(final int row, int col) {

        // The column is ignored: both columns get the same entry, and each renderer draws the part
        // it needs.
        try {
            if (row < 0) {
                return null;
            }

            if (currentResults == null) {
                return null;
            }

            if (currentResults.size() <= row) {
                return null;
            }
            InterestsInfo retVal = (InterestsInfo) currentResults.get(row);
            return retVal;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * returns the InterestsInfo object
     */
   public InterestsInfo getInterestsInfoAt(int row) {

		try{
			if(row < 0){
				return null;
			}
			if(currentResults == null) {
				return null;
			}
			if(currentResults.size()<=row) {
				return null;
			}
			InterestsInfo retVal=(InterestsInfo)currentResults.get(row);
			return retVal;
		 } catch(Exception ex) {
			return null;
		}
	}

    /**
    * gives the column count
    */
   public int getColumnCount() {
       return 2;
   }

   /**
    * gives the Row count
    */
   public int getRowCount() {
   	try {
   		if(currentResults == null){
           	return 0;
       	}

   		return currentResults.size();
   	}
   	catch (Exception ex){
   		ex.printStackTrace();
   	}
   	return 0;
   }

    /**
     * returns the results
     */
    public ArrayList getValues() {
        // Returns the model's own list, so a caller's changes alter the rows without firing any
        // table event.
        return currentResults;
    }

    /**
     * sorts by the given column, toggling the order when it is already the sort column
     */
    public void sortResults(short cmpCol) {

        try {
            // The direction is updated before the null check, so it changes even when there is no
            // list to sort.
            if (currentCompareColumn != cmpCol) {
                isAscendSort = true;
                currentCompareColumn = cmpCol;
            } else {
                isAscendSort = !isAscendSort;
            }

            if (currentResults == null) {
                return;
            }

            // The order must be set before sorting, because Collections.sort uses the comparator's
            // current settings.
            resComparator.setOrder(currentCompareColumn, isAscendSort);

            // Collections.sort is stable, so entries that compare equal keep their relative order.
            Collections.sort(currentResults, resComparator);
            fireTableDataChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * returns the column used for sorting
     */
    public short getCompareColumn() {
        return currentCompareColumn;
    }

    /**
     * check the sorting
     */
    public boolean isAscendSort() {
        return isAscendSort;
    }
}
