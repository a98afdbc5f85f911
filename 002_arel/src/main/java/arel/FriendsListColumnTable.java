/*
 * A JTable that picks a renderer by column index: column 0 gets CheckBoxResultRow(false, true),
 * column 1 TestResultRow with short 1, column 2 TestResultRow with short 0, and any further column
 * ooVooIDResultRow(true). While ImportContactsPanel.state is 0, each renderer is built on the
 * first lookup and stored on its TableColumn; in any other state the stored renderer is returned
 * unchanged, which may be null.
 */
package arel;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

@SuppressWarnings("serial")
class FriendsListColumnTable
extends JTable
{
	final FriendsListPanel panel;
	FriendsListColumnTable(final FriendsListPanel panel, final TableModel model)
	{
		super(model);
		this.panel = panel;
	}
	@Override
	public TableCellRenderer getCellRenderer(final int row, final int col)
	{
		final int state = ImportContactsPanel.state;
		// col is the view index, so the renderer type follows the column's position at the moment
		// it is first installed.
		switch(col)
		{
		case 0:
			try
			{
				final TableColumn c = getColumnModel().getColumn(col);
				TableCellRenderer r = c.getCellRenderer();
				if(state != 0) return r;
				if(r == null) c.setCellRenderer(r = panel.new CheckBoxResultRow(false, true));
				return r;
			}
			catch(final Exception e)
			{
				// When the column lookup throws, a fresh renderer of the same kind is returned
				// each call and nothing is cached.
				return panel.new CheckBoxResultRow(false, true);
			}
		case 1:
			try
			{
				final TableColumn c = getColumnModel().getColumn(col);
				TableCellRenderer r = c.getCellRenderer();
				if(state != 0) return r;
				if(r == null) c.setCellRenderer(r = panel.new TestResultRow((short) 1, false));
				return r;
			}
			catch(final Exception e)
			{
				return panel.new TestResultRow((short) 1, false);
			}
		case 2:
			try
			{
				final TableColumn c = getColumnModel().getColumn(col);
				TableCellRenderer r = c.getCellRenderer();
				if(state != 0) return r;
				if(r == null) c.setCellRenderer(r = panel.new TestResultRow((short) 0, false));
				return r;
			}
			catch(final Exception e)
			{
				return panel.new TestResultRow((short) 0, false);
			}
		default:
			try
			{
				final TableColumn c = getColumnModel().getColumn(col);
				TableCellRenderer r = c.getCellRenderer();
				if(state != 0) return r;
				if(r == null) c.setCellRenderer(r = panel.new ooVooIDResultRow(true));
				return r;
			}
			catch(final Exception e)
			{
				return panel.new ooVooIDResultRow(true);
			}
		}
	}
	@Override
	public JToolTip createToolTip()
	{
		// Lightweight popups are enabled on the shared ToolTipManager, which affects tooltips
		// across the application, before the default tooltip is built.
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		return super.createToolTip();
	}
}
