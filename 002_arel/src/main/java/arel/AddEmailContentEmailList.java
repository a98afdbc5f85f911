package arel;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class AddEmailContentEmailList extends JTable {
  private static final long serialVersionUID = 1758193904675535603L;
  final AddEmailContent outer;

  @Override
  public TableCellRenderer getCellRenderer(int row, int column) {
  TableCellRenderer renderer;
  try {
  final TableColumn tableColumn = this.getColumnModel().getColumn(column);
  renderer = tableColumn.getCellRenderer();
  final int appMode = AddEmailWindow.stateFlag;
  if (appMode == 0) {
  if (renderer == null) {
  renderer = new EmailRenderer();
  tableColumn.setCellRenderer(renderer);
  }
  }
  return renderer;
  } catch(final Exception exc) {
  return new EmailRenderer();
  }
  }
  AddEmailContentEmailList(final AddEmailContent content, final TableModel model) {
  super(model);
  outer = content;
  }
}
