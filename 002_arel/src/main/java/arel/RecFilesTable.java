/*
 * Shows an MRFResultModel in a Swing table and picks a renderer for each column from the column
 * index: 0 type, 1 file, 2 date, 3 duration, and every higher index participants. Each renderer is
 * created the first time a cell in its column is rendered and then stored on the TableColumn, so
 * later calls reuse it. If the column lookup throws, a new renderer of the matching kind is
 * returned without being stored.
 */
package arel;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Marker adds no methods here; this class only overrides renderer selection and tooltip creation.
 */
public class RecFilesTable extends JTable implements Marker {

   /**
    * The model goes straight to JTable, so row and column data come from MRFResultModel.
    */
   public RecFilesTable(MRFResultModel model) {
      super(model);
   }

   @Override
   public TableCellRenderer getCellRenderer(int row, int columnIndex) {
      // Read once per call, so every branch below uses the same value even if the shared flag
      // changes.
      int renderFlag = MRFResultPanel.renderFlag;

      switch(columnIndex) {
      case 0:
         try {
            TableColumn tableColumn = this.getColumnModel().getColumn(columnIndex);
            TableCellRenderer renderer = tableColumn.getCellRenderer();
            // When the flag is 0, a missing renderer is created and put on the column, so later
            // calls skip the allocation; otherwise the column's current renderer is returned as
            // is.
            if(renderFlag == 0) {
               if(renderer == null) {
                  renderer = new MRFTypeColumn();
                  tableColumn.setCellRenderer(renderer);
               }

               return renderer;
            }

            return renderer;
         } catch (Exception e) {
            // Covers failures such as an index outside the column model; the new renderer is not
            // cached, so each such call allocates one.
            return new MRFTypeColumn();
         }
      case 1:
         try {
            TableColumn tableColumn = this.getColumnModel().getColumn(columnIndex);
            TableCellRenderer renderer = tableColumn.getCellRenderer();
            if(renderFlag == 0) {
               if(renderer == null) {
                  renderer = new MFRFileColumn();
                  tableColumn.setCellRenderer(renderer);
               }

               return renderer;
            }

            return renderer;
         } catch (Exception e) {
            return new MFRFileColumn();
         }
      case 2:
         try {
            TableColumn tableColumn = this.getColumnModel().getColumn(columnIndex);
            TableCellRenderer renderer = tableColumn.getCellRenderer();
            if(renderFlag == 0) {
               if(renderer == null) {
                  renderer = new MRFDateColumn();
                  tableColumn.setCellRenderer(renderer);
               }

               return renderer;
            }

            return renderer;
         } catch (Exception e) {
            return new MRFDateColumn();
         }
      case 3:
         try {
            TableColumn tableColumn = this.getColumnModel().getColumn(columnIndex);
            TableCellRenderer renderer = tableColumn.getCellRenderer();
            if(renderFlag == 0) {
               if(renderer == null) {
                  renderer = new MRFDurationColumn();
                  tableColumn.setCellRenderer(renderer);
               }

               return renderer;
            }

            return renderer;
         } catch (Exception e) {
            return new MRFDurationColumn();
         }
      // Any index from 4 upward gets the participants renderer, not just index 4.
      default:
         try {
            TableColumn tableColumn = this.getColumnModel().getColumn(columnIndex);
            TableCellRenderer renderer = tableColumn.getCellRenderer();
            if(renderFlag == 0) {
               if(renderer == null) {
                  renderer = new MRFParticipantsColumn();
                  tableColumn.setCellRenderer(renderer);
               }

               return renderer;
            }

            return renderer;
         } catch (Exception e) {
            return new MRFParticipantsColumn();
         }
      }
   }

   @Override
   public JToolTip createToolTip() {
      // Sets the shared ToolTipManager, so the lightweight-popup setting applies to every
      // component, not only this table.
      ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
      return super.createToolTip();
   }
}
