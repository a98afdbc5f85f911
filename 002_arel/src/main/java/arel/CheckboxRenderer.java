/*
 * Paints one table cell as a checkbox centred on a panel, for rows that hold SoundInfo or
 * LanguageOption values. One panel is reused for every cell. Each call first sets the background
 * and border from selection, focus and row parity, then copies the row value's flags into the
 * checkbox model and returns the same panel. SoundInfo.skipChecks is read once per call and sends
 * both stages down other branches. Exceptions are printed and the panel is still returned, so the
 * table keeps painting.
 */
package arel;

import arel.ui.MessengerCheckBox;
import arel.ui.Theme;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class CheckboxRenderer
extends JPanel
implements TableCellRenderer, CellStyleable {

    /**
     * Created once in the constructor. Its model is rewritten on each render call, so any state a
     * call leaves set carries into the next cell painted.
     */
    private MessengerCheckBox chbType = null;

    public MessengerCheckBox getTypeCheckBox() {
        return chbType;
    }

    public Component getTableCellRendererComponent(JTable table, Object objValue, boolean isSelected, boolean hasFocus, int row, int column) {
        boolean skipChecks = SoundInfo.skipChecks;
        try {
            // With skipChecks off, a selected cell jumps straight to the highlight branch;
            // otherwise the focus flag is tested, so a focused but unselected cell is highlighted
            // too. Example: isSelected false, hasFocus false, row 3 gives flag 3 % 2 = 1, the
            // odd-row background and no border.
            int flag = isSelected ? 1 : 0;
            rowColors: {
                stripe: {
                    plain: {
                        highlighted: {
                            if (!skipChecks) {
                                if (flag != 0) {
                                    break highlighted;
                                }
                                flag = hasFocus ? 1 : 0;
                            }
                            if (skipChecks) {
                                break stripe;
                            }
                            if (flag == 0) {
                                break plain;
                            }
                        }
                        setBackground(hoverColor);
                        setBorder(tabBorder);
                        if (!skipChecks) {
                            break rowColors;
                        }
                    }
                    // With skipChecks set, every path ends on the even-row background and the
                    // border is left unchanged.
                    if (skipChecks) {
                        setBackground(Theme.EVEN_ROW_BACKGROUND);
                        break rowColors;
                    }
                    setBorder(null);
                    flag = row % 2;
                }
                if (flag != 0) {
                    setBackground(Theme.ODD_ROW_BACKGROUND);
                    if (skipChecks) {
                        setBackground(Theme.EVEN_ROW_BACKGROUND);
                    }
                }
                else {
                    setBackground(Theme.EVEN_ROW_BACKGROUND);
                }
            }
            // A SoundInfo row sets the checkbox to its isMuted flag and returns at once. A value
            // that is neither SoundInfo nor LanguageOption returns with the model as the previous
            // call left it.
            boolean matches = objValue instanceof SoundInfo;
            Object value;
            checkItem: {
                if (!skipChecks) {
                    if (matches) {
                        SoundInfo info = (SoundInfo) objValue;
                        muted: {
                            if (!skipChecks) {
                                if (!info.isMuted) {
                                    chbType.getModel().setSelected(false);
                                    break muted;
                                }
                                chbType.getModel().setSelected(true);
                            }
                            if (skipChecks) {
                                chbType.getModel().setSelected(false);
                            }
                        }
                        if (!skipChecks) {
                            return this;
                        }
                    }
                    value = objValue;
                    if (skipChecks) {
                        break checkItem;
                    }
                    matches = value instanceof LanguageOption;
                }
                if (!matches) {
                    return this;
                }
                value = objValue;
            }
            // For a LanguageOption, pressed is set when selected is true and rollover when pending
            // is true; neither is cleared in this method, and the checked state follows active.
            LanguageOption item = (LanguageOption) value;
            boolean state = item.selected;
            if (!skipChecks) {
                if (state) {
                    chbType.getModel().setPressed(true);
                }
                state = item.pending;
            }
            if (!skipChecks) {
                if (state) {
                    chbType.getModel().setRollover(true);
                }
                state = item.active;
            }
            if (state) {
                chbType.getModel().setSelected(true);
                if (!skipChecks) return this;
            }
            chbType.getModel().setSelected(false);
            return this;
        }
        catch (Exception e) {
            e.printStackTrace();
            return this;
        }
    }

    /**
     * The null layout means the checkbox is placed by hand, centred in a width-by-height cell.
     * Example: width 40 and height 30 put it at (12, 7).
     */
    public CheckboxRenderer(int width, int height) {
        super(null);
        try {
            setOpaque(true);
            chbType = new MessengerCheckBox("", "", null, true);
            chbType.setOpaque(false);
            chbType.setRolloverEnabled(true);
            // Alignment 0 is SwingConstants.CENTER.
            chbType.setHorizontalAlignment(0);
            add(chbType);
            chbType.setBounds((width - 16) / 2, (height - 16) / 2, 16, 16);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
