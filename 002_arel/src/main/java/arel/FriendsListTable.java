/*
 * Chooses cell renderers from the panel's mode and the column, caching each on its TableColumn on
 * first lookup. With ImportContactsPanel.state 0 and mode 0 every column gets its own
 * CheckBoxResultRow(true, false); with any other mode, column 0 gets CheckBoxResultRow(false,
 * false) and every other column TestResultRow((short) 0, true).
 */
package arel;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

@SuppressWarnings("serial")
class FriendsListTable
extends JTable
{
	final FriendsListPanel panel;
	FriendsListTable(final FriendsListPanel panel, final TableModel model)
	{
		super(model);
		this.panel = panel;
	}
	@Override
	public TableCellRenderer getCellRenderer(final int row, final int col)
	{
		final int state = ImportContactsPanel.state;
		final int mode = panel.getMode();
		// When state is not 0 the switch runs on the mode, not the column, so mode 0 lands in case
		// 0 and any other mode in the default branch; both just return the column's stored
		// renderer.
		int selector = mode;
		if(state == 0)
		{
			if(mode == 0)
			{
				try
				{
					final TableColumn c = getColumnModel().getColumn(col);
					TableCellRenderer r = c.getCellRenderer();
					if(state != 0) return r;
					if(r == null) c.setCellRenderer(r = panel.new CheckBoxResultRow(true, false));
					return r;
				}
				catch(final Exception e)
				{
					return panel.new CheckBoxResultRow(true, false);
				}
			}
			//モード0以外は列で判定
			selector = col;
		}
		switch(selector)
		{
		case 0:
			try
			{
				final TableColumn c = getColumnModel().getColumn(col);
				TableCellRenderer r = c.getCellRenderer();
				if(state != 0) return r;
				if(r == null) c.setCellRenderer(r = panel.new CheckBoxResultRow(false, false));
				return r;
			}
			catch(final Exception e)
			{
				return panel.new CheckBoxResultRow(false, false);
			}
		default:    //それ以外
			try
			{
				final TableColumn c = getColumnModel().getColumn(col);
				TableCellRenderer r = c.getCellRenderer();
				if(state != 0) return r;
				if(r == null) c.setCellRenderer(r = panel.new TestResultRow((short) 0, true));
				return r;
			}
			catch(final Exception e)
			{
				return panel.new TestResultRow((short) 0, true);
			}
		}
	}
	@Override
	public JToolTip createToolTip()
	{
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		return super.createToolTip();
	}
}
