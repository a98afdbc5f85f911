/*
 * Backs a one-column, read-only table whose rows are Contact objects taken from an ArrayList.
 * setValues replaces the list with a copy and fires a data-changed event so the table re-reads its
 * rows, and destroy empties and drops the list. Row counts and lookups treat a missing list as
 * zero rows or null.
 */
package arel;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Object model for multi contact list
 */
public class MultiContactListModel extends AbstractTableModel implements ColumnRenderer {
	
	private ArrayList currentResults = new ArrayList();
	
	/**
	 * Creates a List model for contacts multi list
	 * @param columnList 
	 */
	public MultiContactListModel( ArrayList columnList ) {
		super();
		// The caller's list is kept by reference rather than copied as in setValues, so a later
		// destroy clears the caller's list too.
		currentResults = columnList;
		
		fireTableDataChanged();
	}

	/*
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		try {
			if( ContactList.sharedState == 0 && currentResults == null) {
				return 0;
			}
			return currentResults.size();
		}
		catch( Exception e ) {
            e.printStackTrace();
		}
		return 0;
	}

	/*
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount() {
		return 1;
	}
	
	/*
	 * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
	 */
	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	/*
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		int sharedState = ContactList.sharedState;
		try {
			if( rowIndex<0 ) {
				return null;
			}
			Object value = currentResults;
			// A row is picked from the list only when the shared state is 0. A negative or
			// too-large index, such as 3 in a three-element list, gives null.
			if( sharedState == 0 ) {
				if( currentResults == null ) {
					return null;
				}
				if( currentResults.size() <= rowIndex ) {
					return null;
				}
				value = currentResults.get( rowIndex );
			}
			Contact c = ( Contact )value;
			return c;
		}
		catch( Exception ignore ) {
		}
		return null;
	}

	public void setValues(ArrayList columnList) {
		try {
			currentResults = new ArrayList( columnList );
			fireTableDataChanged();
		}
		catch( Exception e ) {
            e.printStackTrace();
		}
	}
	
	public void destroy() {
		try {
			if( ContactList.sharedState != 0 || currentResults != null) {
                currentResults.clear();
			    currentResults = null;
            }
		}
		catch( Exception ignore ) {}
	}
}
