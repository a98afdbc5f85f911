/*
 * Cell renderer installed lazily by ChatHistoryTable on each column that has none, and reused for
 * every cell of that column. With flowFlag 0 it sets a selected or alternating odd/even background
 * and left-aligns the text; for column 3 it shows the message summary in the unread colour or in
 * black. In other cases it shows the value's toString, or an empty string for null.
 */
package arel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

class ChatHistoryResultsPanel$TestResultRow extends JLabel
    implements TableCellRenderer {
    private static final long serialVersionUID = -8641025598231991612L;
    final ChatHistoryResultsPanel panel;

    public ChatHistoryResultsPanel$TestResultRow(ChatHistoryResultsPanel panel) {
        super();
        this.panel = panel;
        try {
            setOpaque(true);
            setFont(Theme.DEFAULT_FONT);
            setFocusable(false);
            setBorder(Theme.EMPTY_BORDER);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
if(flag == 0) {
            // Row 0 counts as even, so rows 0, 2 and 4 take the even colour and rows 1 and 3 the
            // odd one.
            if(isSelected)
                setBackground(Theme.SELECTED_ROW_BACKGROUND);
            else if(row % 2 != 0)
                setBackground(Theme.ODD_ROW_BACKGROUND);
            else
                setBackground(Theme.EVEN_ROW_BACKGROUND);
} else {
            if(isSelected)
                setBackground(Theme.ODD_ROW_BACKGROUND);
            setBackground(Theme.EVEN_ROW_BACKGROUND);
}
            if(flag == 0) {
            // Alignment 2 is LEFT.
            setHorizontalAlignment(2);
            switch(column) {
            case 3: // '\003'
                if(value instanceof ChatHistoryMessage)
                {
                    ChatHistoryMessage msg = (ChatHistoryMessage)value;
                    setText(msg.getSummary());
                    if(msg.isUnread())
                        setForeground(Theme.UNREAD_FOREGROUND);
                    else
                        setForeground(Color.BLACK);
                    // Returns early so the summary is not overwritten by value.toString below.
                    return this;
                }
                break;
            }
            }
            if(value == null)
                setText("");
            else
                setText(value.toString());
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return this;
    }
}
