/*
 * JTable for a column header panel that gives each cell a renderer bound to the owning panel and
 * shows tooltips as lightweight popups. Each renderer is created the first time its column is
 * asked for one and is then kept on that TableColumn for later calls.
 */
package arel;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class RendererTable3 extends JTable {
   final ColumnHeaderTablePanel owner;

   RendererTable3(ColumnHeaderTablePanel owner1, TableModel model) {
      super(model);
      owner = owner1;
   }

   // The first column uses the row renderer, all others the label renderer; renderers are cached on their column.
   @Override
   public TableCellRenderer getCellRenderer(int row, int column) {
      switch (column) {
         case 0:
            try {
               // column is the view index, so after columns are moved the choice follows the
               // on-screen position. A renderer already set on the column, of any kind, is kept.
               TableColumn tableColumn = this.getColumnModel().getColumn(column);
               TableCellRenderer renderer = tableColumn.getCellRenderer();
               if (renderer == null) {
                  renderer = new RowCellRenderer(owner);
                  tableColumn.setCellRenderer(renderer);
               }

               return renderer;
            } catch (Exception exception) {
               // On failure a fresh renderer is returned without being stored.
               return new RowCellRenderer(owner);
            }
         default:
            try {
               TableColumn tableColumn = this.getColumnModel().getColumn(column);
               TableCellRenderer renderer = tableColumn.getCellRenderer();
               if (renderer == null) {
                  renderer = new TableCellLabelRenderer(owner);
                  tableColumn.setCellRenderer(renderer);
               }

               return renderer;
            } catch (Exception exception) {
               return new TableCellLabelRenderer(owner);
            }
      }
   }

   @Override
   public JToolTip createToolTip() {
      // This changes the shared ToolTipManager, so the setting applies to the tooltips of every
      // component, not only this table.
      ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
      return super.createToolTip();
   }
}
