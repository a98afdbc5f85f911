/*
 * Message result table that supplies one renderer per column: column 0 shows media type, 1
 * contact, 2 date, 3 subject, and any other index size. A renderer is created on the first request
 * for a column and stored on its TableColumn, so later paint calls reuse that instance. When
 * MVMContent.disabled is set, nothing is created or stored, and the column's existing renderer is
 * returned as is. If the column lookup throws, a fresh renderer is returned without being stored.
 */
package arel;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class MVMResultTable extends JTable {
  private final MVMResultPanel panel;

  MVMResultTable(MVMResultPanel panel, TableModel tableModel) {
    super(tableModel);
    this.panel = panel;
  }

  @Override
  public TableCellRenderer getCellRenderer(int row, int column) {
    switch(column) {

    case 0:
      try {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellRenderer renderer = tableColumn.getCellRenderer();

        // Storing the renderer on the column means every cell of that column shares one instance
        // across repaints.
        if(!MVMContent.disabled) {
          if(renderer == null) {
            renderer = new MVMMediaTypeColumn();
            tableColumn.setCellRenderer(renderer);
          }
        }
        return renderer;
      }
      catch(Exception e) {
        return new MVMMediaTypeColumn();
      }

    case 1:
      try {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellRenderer renderer = tableColumn.getCellRenderer();

        if(!MVMContent.disabled) {
          if(renderer == null) {
            renderer = new MVMContactColumn();
            tableColumn.setCellRenderer(renderer);
          }
        }
        return renderer;
      }
      catch(Exception e) {
        return new MVMContactColumn();
      }

    case 2:
      try {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellRenderer renderer = tableColumn.getCellRenderer();

        if(!MVMContent.disabled) {
          if(renderer == null) {
            renderer = new MVMDateColumn();
            tableColumn.setCellRenderer(renderer);
          }
        }
        return renderer;
      }
      catch(Exception e) {
        return new MVMDateColumn();
      }

    case 3:
      try {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellRenderer renderer = tableColumn.getCellRenderer();

        if(!MVMContent.disabled) {
          if(renderer == null) {
            renderer = new MVMSubjectColumn();
            tableColumn.setCellRenderer(renderer);
          }
        }
        return renderer;
      }
      catch(Exception e) {
        return new MVMSubjectColumn();
      }

    // Every index from 4 upward falls here, so extra columns all render as size.
    default:
      try {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellRenderer renderer = tableColumn.getCellRenderer();

        if(!MVMContent.disabled) {
          if(renderer == null) {
            renderer = new MVMSizeColumn();
            tableColumn.setCellRenderer(renderer);
          }
        }
        return renderer;
      }
      catch(Exception e) {
        return new MVMSizeColumn();
      }

    }
  }

  @Override
  public JToolTip createToolTip() {
    // Lightweight popups are switched on globally through the shared ToolTipManager each time this
    // table builds a tooltip.
    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
    return super.createToolTip();
  }
}
