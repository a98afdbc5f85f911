package arel;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

/**
 * Sortable table model with four columns.
 */
class SortableRecordTableModel extends AbstractTableModel
{
	/**
	 * Elements must be LocalizedText. Any other type makes getValueAt and getRow return null.
	 */
	private ArrayList rows = new ArrayList();
	private arel.Constants2 formatter = new arel.Constants2();
	private short sortColumn = 0;
	private boolean ascending = true;
	private arel.SongSorter comparator = SongSorter.getInstance();
	final TableView owner;

	/**
	 * Construct the instance using the rows
	 * @param tableView
	 * @param entries
	 */
	public SortableRecordTableModel(TableView tableView, ArrayList entries)
	{
		super();

		this.owner = tableView;
		// The list is kept by reference, so sorting reorders the caller's list in place.
		this.rows = entries;
	}

	public int getRowCount()
	{
		try
		{
			if (this.rows == null)
				return 0;
			else
				return this.rows.size();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return 0;
	}

	/**
	 * Returns the number of columns in the table. Hard coded to
	 * 4.
	 * @return
	 */
	public int getColumnCount()
	{
		return 4;
	}

	/**
	 * Sorts the underlying data by column
	 * @param columnIndex
	 */
	public void sortBy(short columnIndex)
	{
		try
		{
			this.sortColumn = columnIndex;

			if (this.rows != null)
			{
				this.comparator.setSortColumn(columnIndex);
				Collections.sort(this.rows, this.comparator);

				this.ascending = this.comparator.isDescending();
				this.fireTableDataChanged();
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Returns an object for the column
	 */
	public Object getValueAt(int row, int col)
	{
		try
		{
			// Rows out of range, or a null list, give null instead of throwing.
			if(row < 0 || this.rows == null)
				return null;

			if (this.rows.size() <= row)
				return null;

			// Get the item at the position
			LocalizedText item = (LocalizedText) this.rows.get(row);

			// Switch on the column
			switch (col)
			{
				case(0) :
					// Column 0 shows the alternate text when useAlternate is set.
					return (item.useAlternate ? item.alternateText : item.defaultText);

				case(1) :
					return item.text1;

				case(2) :
					// If the formatter returns null, the raw text2 is shown.
					String time = this.formatter.format(item.text2);

					if(time == null)
					{
						time = item.text2;
					}

					return time;

				case(3) :
					return item.text3;

			}
		}
		catch (Exception ex)
		{
			// empty catch
		}

		// Columns outside 0 to 3 give null.
		return null;
	}

	/**
	 * Returns the LocalizedText object at the specified row. Returns
	 * null if there isn't a valid one at the row.
	 * @param row
	 * @return
	 */
	public LocalizedText getRow(int row)
	{
		try
		{
			if(row < 0 || this.rows == null)
				return null;

			if (this.rows.size() <= row)
				return null;

			// Get the item at the position
			LocalizedText item = (LocalizedText) this.rows.get(row);

			return item;
		}
		catch (Exception ex)
		{
			// empty catch
		}

		return null;
	}

	/**
	 * Set the rows for the table
	 * @param newRows
	 */
	public void setRows(ArrayList newRows)
	{
		try
		{
			if (this.rows != null)
			{
				// Empties the list that was passed in earlier, including for any caller still
				// holding it.
				this.rows.clear();
			}

			this.rows = null;
			this.rows = newRows;

			if (this.rows != null)
			{
				// New rows are sorted with the comparator's current column and direction before
				// listeners are told.
				Collections.sort(this.rows, this.comparator);
			}

			// Also fired when newRows is null, so the table then shows zero rows.
			this.fireTableDataChanged();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Sets the column that we sort the data by
	 *
	 * @param newColumn
	 */
	public void setSortColumn(short newColumn)
	{
		try
		{
			this.sortColumn = newColumn;
			// Only updates the comparator. Rows are not re-sorted until sortBy or setRows.
			this.comparator.setSortColumn(this.sortColumn);
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Gets the column that the data is sorted on
	 * @return The value of the sortColumn property
	 */
	public short getSortColumn()
	{
		return this.sortColumn;
	}

	/**
	 * Sets if the data is sorted in ascending or descending order
	 * @param newAscending
	 */
	public void setAscending(boolean newAscending)
	{
		try
		{
			this.ascending = newAscending;
			// Like setSortColumn, this takes effect on the next sort.
			this.comparator.setDescending(this.ascending);
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Indicates if the data is sorted in ascending or descending order
	 * @return The value of the ascending property
	 */
	public boolean isAscending()
	{
		return this.ascending;
	}
}
