/*
 * Renders a table cell as a left-aligned label showing a RowItem's size text. The background
 * depends on selection and row parity, and the foreground on the item's own selected flag. One
 * instance is reused for every cell, so each call must set every property it depends on. The
 * static AccountSession.active flag switches between two colouring schemes.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class StatusCellRenderer extends JLabel implements TableCellRenderer {

    public StatusCellRenderer() {
        try {
            setOpaque(true);
            setFont(Theme.tableFont);
            // 2 and 0 are SwingConstants LEFT and CENTER.
            setHorizontalAlignment(2);
            setVerticalAlignment(0);
            setFocusable(false);
            setBorder(Theme.cellBorder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean isSelected, boolean hasFocus, int row, int column) {
        boolean active = AccountSession.active;
        try {
            background: {
                // With active false, a selected row takes the selection colour and odd rows a
                // separate colour. With active true, every path ends on Theme.rowBackground, so
                // all rows get the same background.
                if (isSelected) {
                    setBackground(Theme.SELECTED_ROW_BACKGROUND);
                    if (!active) {
                        break background;
                    }
                }
                if (row % 2 != 0) {
                    setBackground(Theme.ODD_ROW_BACKGROUND);
                    if (active) {
                        setBackground(Theme.rowBackground);
                    }
                } else {
                    setBackground(Theme.rowBackground);
                }
            }
            // Non-RowItem values leave the text and foreground as the previous cell set them,
            // since this label is shared.
            if (obj instanceof RowItem) {
                setText(((RowItem) obj).getSizeDisplay());
                // An unselected item is drawn black when inactive; a selected item, or any item
                // while active, uses the highlight colour.
                if (!((RowItem) obj).isSelected()) {
                    setForeground(Color.BLACK);
                    if (!active) {
                        return this;
                    }
                }
                setForeground(Theme.highlightForeground);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return this;
    }
}
