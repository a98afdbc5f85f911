/*
 * Table that gives column 0 a TimeCellRenderer and all other columns a HistoryCellRenderer, each
 * built with the same ClickController. A renderer is made on first request and stored on its
 * TableColumn, so later calls reuse it. Tooltips are created only after the controller prepares
 * them.
 */
package arel;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class TrackTable extends JTable {
   /**
    * Passed to every renderer this table creates and to tooltip preparation.
    */
   final ClickController playlistPanel;
   
   TrackTable(ClickController controller, TableModel model) {
      super(model);
      this.playlistPanel = controller;
   }
   
   @Override
   public TableCellRenderer getCellRenderer(int row, int column) {
      switch(column) {
      case 0:
         try {
            TableColumn tableColumn = this.getColumnModel().getColumn(column);
            TableCellRenderer renderer = tableColumn.getCellRenderer();
            // A renderer already set on the column is kept, so a custom one is never replaced.
            if (renderer == null) {
               renderer = new TimeCellRenderer(this.playlistPanel);
               tableColumn.setCellRenderer(renderer);
            }
            
            return renderer;
         } catch (Exception e) {
            // If the column lookup fails, a new renderer is returned without being cached, so each
            // such call builds another one.
            return new TimeCellRenderer(this.playlistPanel);
         }
      default:
         try {
            TableColumn tableColumn = this.getColumnModel().getColumn(column);
            TableCellRenderer renderer = tableColumn.getCellRenderer();
            if (renderer == null) {
               renderer = new HistoryCellRenderer(this.playlistPanel);
               tableColumn.setCellRenderer(renderer);
            }
            
            return renderer;
         } catch (Exception e) {
            return new HistoryCellRenderer(this.playlistPanel);
         }
      }
   }
   
   @Override
   public JToolTip createToolTip() {
      // The controller is prepared before Swing builds the default tooltip, which is then returned
      // unchanged.
      ClickController.prepareToolTip(this.playlistPanel);
      return super.createToolTip();
   }
}
