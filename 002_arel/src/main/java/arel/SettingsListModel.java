package arel;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of the settings window's list of pages: one {@link SettingsListItem} a page, drawn by its
 * toggle button in the one column.
 */
class SettingsListModel extends AbstractTableModel
{
	private ArrayList<SettingsListItem> items = null;

	SettingsListModel(ArrayList<SettingsListItem> items)
	{
		this.items = items;
	}

	public int getRowCount()
	{
		return items == null ? 0 : items.size();
	}

	public int getColumnCount()
	{
		return 1;
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		return getItemAt(rowIndex);
	}

	public SettingsListItem getItemAt(int row)
	{
		if(items == null || row < 0 || row >= items.size())
			return null;
		return items.get(row);
	}

	/** No page's button shows the mouse over it any more. */
	public void resetRolloverView()
	{
		if(items == null)
			return;
		for(int i = 0; i < items.size(); i++)
			items.get(i).getValue().setRolloverState(false);
	}
}
