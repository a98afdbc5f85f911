/*
 * Renders one phone-table cell as a left-aligned label. The background reflects selection or row
 * parity. For a PhoneEntryInfo value, column 0 shows the user name and columns 1, 2 and 3 show the
 * home, mobile and office numbers. Each number appears as the region code, a space and the number;
 * if the number is blank it shows just the region code, and otherwise empty text. Config.mode
 * decides whether each step returns at once or lets later steps overwrite it.
 */
package arel;

import arel.ui.Theme;
import arel.registry.PhoneEntryInfo;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class PhoneCellRenderer extends JLabel implements TableCellRenderer, Renderer
{
    public PhoneCellRenderer() {
        try {
            this.setOpaque(true);
            this.setFont(Theme.cellFont);
            // 2 and 0 are SwingConstants.LEFT and SwingConstants.CENTER.
            this.setHorizontalAlignment(2);
            this.setVerticalAlignment(0);
            this.setFocusable(false);
            this.setBorder(Theme.cellBorder);
            this.setForeground(Color.BLACK);
        }
        catch (Exception ex) {
            // A failure while styling is printed rather than thrown, so construction still returns
            // a usable label.
            ex.printStackTrace();
        }
    }
    
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        // The mode is read once per call, so the background and text steps of one cell all follow
        // the same value.
        final int mode = Config.mode;
        try {
            // With mode 0, a selected row keeps the selection colour, and unselected odd and even
            // rows get different colours. With any other mode, the later calls overwrite the
            // selection colour and odd rows too end with the even-row colour.
            background: {
                if (isSelected) {
                    this.setBackground(Theme.SELECTED_ROW_BACKGROUND);
                    if (mode == 0) {
                        break background;
                    }
                }
                if (row % 2 != 0) {
                    this.setBackground(Theme.ODD_ROW_BACKGROUND);
                    if (mode != 0) {
                        this.setBackground(Theme.EVEN_ROW_BACKGROUND);
                    }
                }
                else {
                    this.setBackground(Theme.EVEN_ROW_BACKGROUND);
                }
            }
            // Any other value type leaves the label's text as the previous cell left it, because
            // this shared label is reused for every cell.
            if (value instanceof PhoneEntryInfo) {
                final PhoneEntryInfo phoneEntryInfo = (PhoneEntryInfo)value;
                office: {
                    mobile: {
                        // The labelled breaks select a starting point. Column 1 falls through to
                        // the home block, column 2 jumps to the mobile block, column 3 to the
                        // office block, and columns above 3 return at once. Column 0 returns after
                        // the user name only when the mode is 0.
                        switch (column) {
                            case 0: {
                                this.setText(phoneEntryInfo.mUserName);
                                if (mode != 0) {
                                    break;
                                }
                                return this;
                            }
                            case 1: {
                                break;
                            }
                            case 2: {
                                break mobile;
                            }
                            case 3: {
                                break office;
                            }
                            default: {
                                return this;
                            }
                        }
                        // trim() makes whitespace-only values count as blank. For example, with
                        // mode 0, a home phone "555 1234" and a region code "030" show "030 555
                        // 1234", while a home phone of "  " shows just "030".
                        if (phoneEntryInfo.mHomePhone != null && phoneEntryInfo.mHomePhone.trim().length() > 0) {
                            this.setText(phoneEntryInfo.mHomeRegionCode + " " + phoneEntryInfo.mHomePhone);
                            if (mode == 0) {
                                return this;
                            }
                        }
                        if (phoneEntryInfo.mHomeRegionCode != null && phoneEntryInfo.mHomeRegionCode.trim().length() > 0) {
                            this.setText(phoneEntryInfo.mHomeRegionCode);
                            if (mode == 0) {
                                return this;
                            }
                        }
                        this.setText("");
                        if (mode == 0) {
                            return this;
                        }
                    }
                    if (phoneEntryInfo.mMobilePhone != null && phoneEntryInfo.mMobilePhone.trim().length() > 0) {
                        this.setText(phoneEntryInfo.mMobileRegionCode + " " + phoneEntryInfo.mMobilePhone);
                        if (mode == 0) {
                            return this;
                        }
                    }
                    if (phoneEntryInfo.mMobileRegionCode != null && phoneEntryInfo.mMobileRegionCode.trim().length() > 0) {
                        this.setText(phoneEntryInfo.mMobileRegionCode);
                        if (mode == 0) {
                            return this;
                        }
                    }
                    this.setText("");
                    if (mode == 0) {
                        return this;
                    }
                }
                // The office block is the last one; with a non-zero mode the text left after it is
                // the text the cell displays.
                if (phoneEntryInfo.mOfficePhone != null && phoneEntryInfo.mOfficePhone.trim().length() > 0) {
                    this.setText(phoneEntryInfo.mOfficeRegionCode + " " + phoneEntryInfo.mOfficePhone);
                    if (mode == 0) {
                        return this;
                    }
                }
                if (phoneEntryInfo.mOfficeRegionCode != null && phoneEntryInfo.mOfficeRegionCode.trim().length() > 0) {
                    this.setText(phoneEntryInfo.mOfficeRegionCode);
                    if (mode == 0) {
                        return this;
                    }
                }
                this.setText("");
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return this;
    }
}
