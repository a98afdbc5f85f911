package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

class CellRenderPanel extends JPanel implements TableCellRenderer {
    private static final String[] TEXTS;
    static {
        String[] texts = new String[2];
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
            case 0:
                key = 'D';
                break;
            case 1:
                key = 'K';
                break;
            case 2:
                key = 'C';
                break;
            case 3:
                key = '@';
                break;
            default:
                key = '[';
                break;
            }
            chars[index] = (char)(chars[index] ^ key);
        }
        texts[0] = new String(chars).intern();
        chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
            case 0:
                key = 'D';
                break;
            case 1:
                key = 'K';
                break;
            case 2:
                key = 'C';
                break;
            case 3:
                key = '@';
                break;
            default:
                key = '[';
                break;
            }
            chars[index] = (char)(chars[index] ^ key);
        }
        texts[1] = new String(chars).intern();
        TEXTS = texts;
    }
    
    public CellRenderPanel() {
        setLayout(new BorderLayout());
    }
    
    @Override
    public void setToolTipText(String toolTip) {
        try {
            putClientProperty(TEXTS[1], toolTip);
            ToolTipManager ttm = ToolTipManager.sharedInstance();
            if (toolTip == null) {
                ttm.unregisterComponent(this);
                if (!ActionHandler.altFlow)
                    return;
            }
            ttm.registerComponent(this);
        } catch (Exception ex) {
            /* empty */
        }
    }
    
    public Component getTableCellRendererComponent(final JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {
        boolean bl = ActionHandler.altFlow;
        if (value instanceof Card) {
            Card aCard = (Card) value;
            CardView cv = aCard.getView();
            if (cv.getPayload() != null)
                return (CellRenderPanel) cv.getPayload();
            CellRenderPanel result = new CellRenderPanel();
            Color c = ((ContactTable) table).getStyle().getColor();
            if (c != null) {
                cv.setBorder(BorderFactory.createLineBorder(c, 2));
                cv.setBackground(c);
                if (bl)
                    cv.setBackground(Color.BLACK);
            } else
                /*------------------------------------ make it Black --------*/ {
                cv.setBackground(Color.BLACK);
            }
            TableModel tm = table.getModel();
            if (tm instanceof ContactModel) {
                ContactModel assModel = (ContactModel) tm;
                if (assModel.isDetailed()) {
                    int mode = assModel.getMode();
                    switch (mode) {
                    case 40:
                        cv.layoutSmall(table.getWidth());
                        if (!bl) {
                            result.add(cv, TEXTS[0]);
                            result.setToolTipText(aCard.getToolTip());
                            cv.setPayload(result, row);
                            return result;
                        }
                    default:
                        cv.layoutWide(table.getWidth());
                        if (bl)
                            cv.layoutSmall(table.getWidth());
                        break;
                    }
                } else
                    cv.layoutSmall(table.getWidth());
            }
            result.add(cv, TEXTS[0]);
            result.setToolTipText(aCard.getToolTip());
            cv.setPayload(result, row);
            return result;
        }
        return this;
    }
}
