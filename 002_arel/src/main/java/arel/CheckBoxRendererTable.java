/*
 * A JTable whose columns all use a CheckBoxResultRow(true, false) renderer. While
 * ImportContactsPanel.state is 0, one is created on a column's first lookup and stored on that
 * TableColumn, so every row in it reuses the same instance; in any other state the stored renderer
 * is returned as is, even when null.
 */
package arel;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

@SuppressWarnings("serial")
class CheckBoxRendererTable
extends JTable
{
	final FriendsListPanel panel;
	CheckBoxRendererTable(final FriendsListPanel panel, final TableModel model)
	{
		super(model);
		this.panel = panel;
	}
	@Override
	public TableCellRenderer getCellRenderer(final int row, final int col)
	{
		int state = ImportContactsPanel.state;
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
			// A failed column lookup gets a new, uncached renderer on every call.
			return panel.new CheckBoxResultRow(true, false);
		}
	}
	@Override
	public JToolTip createToolTip()
	{
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		return super.createToolTip();
	}
}
