package arel;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class MsgSoundsPanelSoundsTable extends JTable {
    final MsgSoundsPanel panel;

    MsgSoundsPanelSoundsTable(MsgSoundsPanel panel,TableModel model) {
        super(model);
        this.panel = panel;
    }

    @Override
    public TableCellRenderer getCellRenderer(int row,int column) {
        int guardFlag = SettingsPanel.guardFlag;
        switch(column) {
        case 0:
            try {
                TableColumn tc = this.getColumnModel().getColumn(column);
                TableCellRenderer renderer = tc.getCellRenderer();
                if (guardFlag == 0){
                    if (renderer == null) {
                        renderer = new InfoLabelRenderer();
                        tc.setCellRenderer(renderer);
                    }
                    return renderer;
                }
                return renderer;
            }
            catch(Exception ex) {
                return new InfoLabelRenderer();
            }
        }

        try {
            TableColumn tc = this.getColumnModel().getColumn(column);
            TableCellRenderer renderer = tc.getCellRenderer();
            if (guardFlag == 0){
                if (renderer == null) {
                    renderer = new LabelRenderer();
                    tc.setCellRenderer(renderer);
                }
                return renderer;
            }
            return renderer;
        }
        catch(Exception ex) {
            return new LabelRenderer();
        }
    }
}
