/*
 * A table that supplies a cell renderer for each column. Column 0 gets a checkbox renderer and
 * every other column gets a panel renderer. Each renderer is created on first request and stored
 * on its TableColumn, so later calls for any cell in that column reuse the same instance.
 */
package arel;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class ColumnRendererTable3 extends JTable {
    final ColumnOwner owner;

    ColumnRendererTable3(ColumnOwner owner, TableModel model) {
        super(model);
        this.owner = owner;
    }

    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        switch (column) {
            case 0:
                // checkbox
                try {
                    TableColumn colRenderer = getColumnModel()
                            .getColumn(column);
                    TableCellRenderer langRenderer = colRenderer
                            .getCellRenderer();

                    // Storing the new renderer on the column means it is built once per column
                    // rather than once per painted cell.
                    if (langRenderer == null) {
                        langRenderer = new CheckBoxCellRenderer();
                        colRenderer.setCellRenderer(langRenderer);
                    }
                    return langRenderer;
                } catch (Exception e) {
                    // If the column lookup throws, a fresh renderer is returned without being
                    // stored, so the next call repeats the lookup.
                    return new CheckBoxCellRenderer();
                }

            // Any column index other than 0 takes this branch, including indexes the model may
            // have added later.
            default:
                try {
                    TableColumn colRenderer = getColumnModel()
                            .getColumn(column);
                    TableCellRenderer langRenderer = colRenderer
                            .getCellRenderer();

                    if (langRenderer == null) {
                        langRenderer = new CellRendererPanel();
                        colRenderer.setCellRenderer(langRenderer);
                    }
                    return langRenderer;
                } catch (Exception e) {
                    return new CellRendererPanel();
                }
        }
    }
}
