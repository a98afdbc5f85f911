/*
 * Table cell renderer that reuses one opaque label for every cell. It stripes rows by parity,
 * marks selected rows, left-aligns column 0 and centers all other columns.
 */
package arel;

import arel.ui.Theme;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class TableCellLabel extends JLabel implements TableCellRenderer {
    final TableState owner;

    public TableCellLabel(TableState owner) {
        this.owner = owner;
        try {
            setOpaque(true);
            setFont(Theme.labelFont);
            setFocusable(false);
            setBorder(Theme.cellBorder);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // When ThemedPanel.debugMode is set, selected rows fall through to the striping step, so
        // every row ends up with the even-row background and column 0 is centered as well.
        boolean bbs = ThemedPanel.debugMode;
        try {
            rowColor: {
                if (isSelected) {
                    setBackground(Theme.SELECTED_ROW_BACKGROUND);
                    if (!bbs) {
                        break rowColor;
                    }
                }
                if (row % 2 != 0) {
                    setBackground(Theme.ODD_ROW_BACKGROUND);
                    if (bbs) {
                        setBackground(Theme.EVEN_ROW_BACKGROUND);
                    }
                } else {
                    setBackground(Theme.EVEN_ROW_BACKGROUND);
                }
            }
            switch (column) {
                case 0:
                    // The alignment values 2 and 0 are SwingConstants.LEFT and CENTER.
                    setHorizontalAlignment(2);
                    if (bbs) {
                        setHorizontalAlignment(0);
                    }
                    break;
                default:
                    setHorizontalAlignment(0);
                    break;
            }
            // The value's toString becomes the cell text; a null value throws here, and the catch
            // returns the label with its previous text still set.
            setText(value.toString());
            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return this;
        }
    }
}
