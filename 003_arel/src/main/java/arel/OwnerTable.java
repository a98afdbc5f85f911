/*
 * A table that asks TableModelOwner for a shared renderer for its owner whenever a column has
 * none, and installs it on that column so later lookups find it there.
 */
package arel;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class OwnerTable extends JTable
{
    final TableModelOwner owner;

    OwnerTable(TableModelOwner tableOwner, TableModel model)
    {
        super(model);
        this.owner = tableOwner;
    }

    public TableCellRenderer getCellRenderer(int row, int column)
    {
        try {
            TableColumn tableColumn = getColumnModel().getColumn(column);
            TableCellRenderer cellRenderer = tableColumn.getCellRenderer();
            // The shared renderer is written back into the column; when the lookup throws, as for
            // a column index out of range, the catch returns it without storing it.
            if (cellRenderer == null) {
                cellRenderer = TableModelOwner.getSharedRenderer(this.owner);
                tableColumn.setCellRenderer(cellRenderer);
            }

            return cellRenderer;
        }
        catch (java.lang.Exception ignored)
        {
            return TableModelOwner.getSharedRenderer(this.owner);
        }
    }
}
