/*
 * Table that supplies default cell renderers for each column on demand: column 0 gets a
 * CheckBoxCellRenderer, and every other column gets a CellRendererPanel. A renderer is created
 * only when the column has none, then stored on the column so later calls reuse it. A renderer
 * already set on a column is returned unchanged.
 */
package arel;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class RendererTable6 extends JTable
{
    final /* synthetic */ ListingPanel owner;
    
    RendererTable6(final ListingPanel owner, final TableModel tableModel) {
        super(tableModel);
        this.owner = owner;
    }
    
    @Override
    public TableCellRenderer getCellRenderer(final int row, final int column) {
        switch (column) {
            case 0: {
                try {
                    final TableColumn tableColumn = this.getColumnModel().getColumn(column);
                    TableCellRenderer cellRenderer = tableColumn.getCellRenderer();
                    // The row is ignored, so one renderer per column serves all of its rows.
                    if (cellRenderer == null) {
                        cellRenderer = new CheckBoxCellRenderer();
                        tableColumn.setCellRenderer(cellRenderer);
                        return cellRenderer;
                    }
                    return cellRenderer;
                }
                catch (Exception ex) {
                    return new CheckBoxCellRenderer();
                }
            }
            default: {
                try {
                    final TableColumn tableColumn2 = this.getColumnModel().getColumn(column);
                    TableCellRenderer cellRenderer2 = tableColumn2.getCellRenderer();
                    if (cellRenderer2 == null) {
                        cellRenderer2 = new CellRendererPanel();
                        tableColumn2.setCellRenderer(cellRenderer2);
                        return cellRenderer2;
                    }
                    return cellRenderer2;
                }
                catch (Exception ex2) {
                    return new CellRendererPanel();
                }
            }
        }
    }
}
