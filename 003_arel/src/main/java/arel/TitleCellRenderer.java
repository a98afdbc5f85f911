/*
 * Table cell renderer for RowItem values, built as a bordered panel that holds a text label and a
 * 36x30 ImageLabel2 constructed on this panel. Each render sets the stripe or selection
 * background, shows the item's sender trimmed to fit column 1, colors the text by the item's
 * selection state, and stores the item's icon for getImage. The trimmed text is cached in
 * item.label, so it is computed only once per item.
 */
package arel;

import arel.ui.Theme;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TitleCellRenderer extends JPanel implements TableCellRenderer, Selectable {
    private JLabel label = null;
    private JLabel button = null;
    private Image image = null;
    /**
     * Filled once by the static block: entries 0 and 1 are the BorderLayout constraints for the
     * label and the image, and entry 2 is appended to trimmed text.
     */
    private static final String[] stringTable;

    static {
        String[] table = new String[3];
        table[0] = decode("");
        table[1] = decode("");
        table[2] = decode("");
        stringTable = table;
    }

    /** Reverses the XOR masking of a string constant; the first character is always processed. */
    private static String decode(String masked) {
        // Each character is XORed with a key that repeats every five positions, chosen by the
        // index modulo 5. The result is interned, so equal constants share one instance.
        char[] chars = masked.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 101;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 101;
                    break;
                case 3:
                    key = 43;
                    break;
                default:
                    key = 3;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    public TitleCellRenderer() {
        super(new BorderLayout());
        try {
            setOpaque(true);
            setBorder(Theme.cellPanelBorder);
            setFocusable(false);
            this.label = new JLabel();
            add(this.label, stringTable[0]);
            this.label.setFont(Theme.labelFont);
            this.label.setVerticalAlignment(0);
            this.label.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 0));
            this.label.setForeground(Color.BLACK);
            this.button = new ImageLabel2(this);
            this.button.setPreferredSize(new Dimension(36, 30));
            this.button.setSize(36, 30);
            add(this.button, stringTable[1]);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // With Flags.debug set, selection no longer stops the striping, so every row gets the
        // even-row background and all items use the highlight text color.
        boolean bbs = Flags.debug;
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
            // For values that are not RowItem, the label text, color and image from the previous
            // cell stay in place; only the background changes.
            if (value instanceof RowItem) {
                RowItem item = (RowItem) value;
                String str = item.getSender();
                if (item.label == null) {
                    // The width budget is column 1's preferred width minus 48 pixels; for example,
                    // a preferred width of 200 leaves 152 pixels for the text.
                    item.label = truncateText(str, table.getColumnModel().getColumn(1).getPreferredWidth() - 48, this.label.getFontMetrics(this.label.getFont()));
                }
                this.label.setText(item.label);
                if (!((RowItem) value).isSelected()) {
                    this.label.setForeground(Color.BLACK);
                    if (bbs) {
                        this.label.setForeground(Theme.highlightTextColor);
                    }
                } else {
                    this.label.setForeground(Theme.highlightTextColor);
                }
                this.image = ((RowItem) value).getIcon();
            }
            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return this;
        }
    }

    private String truncateText(String str, int maxWidth, FontMetrics fm) {
        boolean bbs = Flags.debug;
        try {
            // Text already within the width is returned unchanged. Otherwise each pass drops the
            // last four characters and appends stringTable[2], stopping once the text fits or is
            // four characters or shorter.
            if (fm.stringWidth(str) <= maxWidth) {
                return str;
            }
            do {
                if (str.length() <= 4 || fm.stringWidth(str) <= maxWidth) {
                    return str;
                }
                str = str.substring(0, str.length() - 4);
                str = str + stringTable[2];
            } while (!bbs);
        } catch (Exception e) {
        }
        return str;
    }

    static Image getImage(TitleCellRenderer owner) {
        return owner.image;
    }
}
