package arel.vod;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class VodRecipientsTable extends VodInformationPanel$RecipientsList$RecipientsTable
{
    final VodInformationPanel panel;
    final VodInformationPanel$RecipientsList list;

    VodRecipientsTable(VodInformationPanel$RecipientsList vodinformationpanelrecipientslist, TableModel tablemodel, VodInformationPanel vodinformationpanel)
    {
        super(vodinformationpanelrecipientslist, tablemodel);
        this.list = vodinformationpanelrecipientslist;
        this.panel = vodinformationpanel;
    }

    @Override
    public javax.swing.table.TableCellRenderer getCellRenderer(int i, int j)
    {
        boolean flag = VodPanel.disabled;
        try
        {
            TableColumn tablecolumn = getColumnModel().getColumn(j);
            TableCellRenderer tablecellrenderer = tablecolumn.getCellRenderer();
            if(!flag)
            {
                // install the recipient renderer on first use of the column
                if(tablecellrenderer == null)
                {
                    tablecellrenderer = new RecipientColumn();
                    tablecolumn.setCellRenderer(tablecellrenderer);
                }
            }
            return tablecellrenderer;
        }
        catch(Exception exception)
        {
            return new RecipientColumn();
        }
    }

    @Override
    public JToolTip createToolTip()
    {
        ToolTipManager tooltipmanager = ToolTipManager.sharedInstance();
        tooltipmanager.setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
