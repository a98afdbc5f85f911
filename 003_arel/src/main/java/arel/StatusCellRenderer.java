package arel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class StatusCellRenderer extends JLabel implements TableCellRenderer {

    public StatusCellRenderer() {
        try {
            setOpaque(true);
            setFont(Colors.tableFont);
            setHorizontalAlignment(2);
            setVerticalAlignment(0);
            setFocusable(false);
            setBorder(Colors.cellBorder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean isSelected, boolean hasFocus, int row, int column) {
        boolean active = Settings.active;
        try {
            background: {
                if (isSelected) {
                    setBackground(Colors.selectedRowBackground);
                    if (!active) {
                        break background;
                    }
                }
                if (row % 2 != 0) {
                    setBackground(Colors.alternateRowBackground);
                    if (active) {
                        setBackground(Colors.rowBackground);
                    }
                } else {
                    setBackground(Colors.rowBackground);
                }
            }
            if (obj instanceof RowItem) {
                setText(((RowItem) obj).getSizeDisplay());
                if (!((RowItem) obj).isSelected()) {
                    setForeground(Color.BLACK);
                    if (!active) {
                        return this;
                    }
                }
                setForeground(Colors.highlightForeground);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return this;
    }
}
