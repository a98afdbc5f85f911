/*
 * A JTable for ItemListPanel that picks a cell renderer by column index and never looks at the
 * row: icon, title, Flags2 and file-list renderers for columns 0 to 3, and StatusCellRenderer for
 * every later column. Each renderer is created the first time its column is rendered and stored on
 * the TableColumn, so later calls reuse it, and a renderer already set on the column is kept.
 */
package arel;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class RendererTable extends JTable {
    final ItemListPanel owner;

    RendererTable(ItemListPanel owner, TableModel model) {
        super(model);
        this.owner = owner;
    }

    /**
     * columnIndex is a view position; once a renderer is stored it stays with its TableColumn even
     * if that column is later moved.
     */
    public TableCellRenderer getCellRenderer(int row, int columnIndex) {
        TableCellRenderer renderer;
        switch (columnIndex) {
            case 0:
                try {
                    TableColumn column = this.getColumnModel().getColumn(columnIndex);
                    renderer = column.getCellRenderer();
                    // Null means the column has no renderer yet; storing it here gives one shared
                    // instance for all rows of the column.
                    if (renderer == null) {
                        renderer = new IconCellRenderer();
                        column.setCellRenderer(renderer);
                    }

                    return renderer;
                } catch (Exception e) {
                    return new IconCellRenderer();
                }
            case 1:
                try {
                    TableColumn column = this.getColumnModel().getColumn(columnIndex);
                    renderer = column.getCellRenderer();
                    if (renderer == null) {
                        renderer = new TitleCellRenderer();
                        column.setCellRenderer(renderer);
                    }

                    return renderer;
                } catch (Exception e) {
                    return new TitleCellRenderer();
                }
            case 2:
                try {
                    TableColumn column = this.getColumnModel().getColumn(columnIndex);
                    renderer = column.getCellRenderer();
                    if (renderer == null) {
                        renderer = new Flags2();
                        column.setCellRenderer(renderer);
                    }

                    return renderer;
                } catch (Exception e) {
                    return new Flags2();
                }
            case 3:
                try {
                    TableColumn column = this.getColumnModel().getColumn(columnIndex);
                    renderer = column.getCellRenderer();
                    if (renderer == null) {
                        renderer = new FileListCellRenderer();
                        column.setCellRenderer(renderer);
                    }

                    return renderer;
                } catch (Exception e) {
                    return new FileListCellRenderer();
                }
            // Every index from 4 up lands here; a negative index also ends here and then in the
            // catch below.
            default:
                try {
                    TableColumn column = this.getColumnModel().getColumn(columnIndex);
                    renderer = column.getCellRenderer();
                    if (renderer == null) {
                        renderer = new StatusCellRenderer();
                        column.setCellRenderer(renderer);
                    }

                    return renderer;
                } catch (Exception e) {
                    return new StatusCellRenderer();
                }
        }
    }

    public JToolTip createToolTip() {
        // This sets a global ToolTipManager option each time a tooltip is created, so it applies
        // to the tooltips of all components, not only this table.
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
