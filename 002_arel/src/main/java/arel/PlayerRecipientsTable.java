package arel;

import arel.ui.JRFrame;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class PlayerRecipientsTable
  extends JTable
{
  PlayerRecipientsTable(PlayerInformationPanel$RecipientsList list, TableModel model, PlayerInformationPanel panel)
  {
    super(model);
    if (JRFrame.sBranchFlag) {
      PlayerInformationPanel.enabled = !PlayerInformationPanel.enabled;
    }
  }
  
  @Override
  public TableCellRenderer getCellRenderer(int row, int column)
  {
    try
    {
      TableColumn tableColumn = getColumnModel().getColumn(column);
      TableCellRenderer columnRenderer = tableColumn.getCellRenderer();
      if (!PlayerInformationPanel.enabled) {
        if (columnRenderer == null)
        {
          columnRenderer = new arel.vod.RecipientColumn();
          tableColumn.setCellRenderer(columnRenderer);
        }
      }
      return columnRenderer;
    }
    catch (Exception e) {}
    return new arel.vod.RecipientColumn();
  }
  
  @Override
  public JToolTip createToolTip()
  {
    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
    return super.createToolTip();
  }
}
