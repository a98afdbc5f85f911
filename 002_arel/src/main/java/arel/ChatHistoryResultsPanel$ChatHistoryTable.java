/*
 * JTable for chat history rows whose one addition is lazy cell rendering: a column with no
 * renderer of its own gets a new TestResultRow installed the first time one of its cells is
 * requested, and that renderer is reused afterwards.
 */
package arel;

import javax.accessibility.Accessible;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class ChatHistoryResultsPanel$ChatHistoryTable extends JTable
    implements Accessible {
    private static final long serialVersionUID = -2130854642087219614L;
    final ChatHistoryResultsPanel panel;

    public ChatHistoryResultsPanel$ChatHistoryTable(ChatHistoryResultsPanel panel, TableModel dm) {
        super(dm);
        this.panel = panel;
        init();
    }

    private void init() {
    }

    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        try {
            TableColumn tableColumn = getColumnModel().getColumn(column);
            TableCellRenderer renderer = tableColumn.getCellRenderer();
            // Installing the renderer on the column means later calls find it and do not create
            // another.
            if(ChatHistoryResultsPanel.flowFlag == 0 && renderer == null) {
                renderer = new ChatHistoryResultsPanel$TestResultRow(panel);
                tableColumn.setCellRenderer(renderer);
            }
            return renderer;
        }
        catch(Exception ex) {
            // On failure a fresh, uninstalled renderer is returned, so painting still gets a
            // component.
            return new ChatHistoryResultsPanel$TestResultRow(panel);
        }
    }
}
