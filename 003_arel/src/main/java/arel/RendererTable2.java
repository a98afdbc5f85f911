/*
 * Supplies a TableCellLabel renderer, built from owner.owner, to any column that lacks its own.
 * The renderer is stored on the column so later calls reuse it. If the lookup throws, a fresh
 * label is returned and not stored.
 */
package arel;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class RendererTable2 extends JTable
{
	final TablePanel owner;

	RendererTable2(final TablePanel _owner, final TableModel tableModel)
	{
		super(tableModel);
		owner = _owner;
	}

	@Override
	public TableCellRenderer getCellRenderer(int row, int column)
	{
		TableColumn tableColumn;
		TableCellRenderer renderer;

		try
		{
			tableColumn = getColumnModel().getColumn(column);
			renderer = tableColumn.getCellRenderer();
			if (renderer == null)
			{
				renderer = new TableCellLabel(owner.owner);
				tableColumn.setCellRenderer(renderer);
			}
			return renderer;
		}
		catch (Exception e)
		{
		}

		return new TableCellLabel(owner.owner);
	}
}
