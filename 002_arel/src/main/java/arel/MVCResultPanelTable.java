package arel;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class MVCResultPanelTable extends JTable
{

    @Override
    public TableCellRenderer getCellRenderer(int row, int column)
    {
        boolean revstat = MVCResultPanel.flowFlag;
        switch(column)
        {
        case 0:
            try
            {
                TableColumn tc = getColumnModel().getColumn(column);
                TableCellRenderer tcr = tc.getCellRenderer();
                if(!revstat && tcr == null)
                {
                    tcr = new MVCTypeColumn();
                    tc.setCellRenderer(tcr);
                }
                return tcr;
            }
            catch(Exception e)
            {
                return new MVCTypeColumn();
            }

        case 1:
            try
            {
                TableColumn tc = getColumnModel().getColumn(column);
                TableCellRenderer tcr = tc.getCellRenderer();
                if(!revstat && tcr == null)
                {
                    tcr = new MVCContactColumn();
                    tc.setCellRenderer(tcr);
                }
                return tcr;
            }
            catch(Exception e)
            {
                return new MVCContactColumn();
            }

        case 2:
            try
            {
                TableColumn tc = getColumnModel().getColumn(column);
                TableCellRenderer tcr = tc.getCellRenderer();
                if(!revstat && tcr == null)
                {
                    tcr = new MVCDateColumn();
                    tc.setCellRenderer(tcr);
                }
                return tcr;
            }
            catch(Exception e)
            {
                return new MVCDateColumn();
            }

        default:
            try
            {
                TableColumn tc = getColumnModel().getColumn(column);
                TableCellRenderer tcr = tc.getCellRenderer();
                if(!revstat && tcr == null)
                {
                    tcr = new MVCDurationColumn();
                    tc.setCellRenderer(tcr);
                }
                return tcr;
            }
            catch(Exception e)
            {
                return new MVCDurationColumn();
            }
        }
    }

    @Override
    public JToolTip createToolTip()
    {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }

    MVCResultPanelTable(MVCResultPanel panel, TableModel model)
    {
        super(model);
        outer = panel;
    }

    final MVCResultPanel outer;
}
