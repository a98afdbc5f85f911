/*
 * Table that gives each column a PlaylistCellRenderer the first time one of its cells is drawn,
 * and reports no header component.
 */
package arel;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class ColumnRendererTable4 extends JTable {
    final ResultPanel owner;

    ColumnRendererTable4(ResultPanel owner, TableModel model) {
        super(model);
        this.owner = owner;
    }

    @Override
    public TableCellRenderer getCellRenderer(int row, int col) {
        TableColumn tc = null;

        try {
            tc = this.getColumnModel().getColumn(col);
            TableCellRenderer r = tc.getCellRenderer();
            // The new renderer is stored on the column, so later cells in that column reuse it; if
            // the column lookup throws, a fresh renderer is returned and not stored.
            if (r == null) {
                r = new PlaylistCellRenderer();
                tc.setCellRenderer(r);
            }

            return r;
        } catch (Exception ex) {
        }

        return new PlaylistCellRenderer();
    }

    @Override
    public JTableHeader getTableHeader() {
        return null;
    }
}
