package arel;

import java.awt.FontMetrics;
import java.awt.Graphics;

class LabeledPanel extends LocalizedRadioButton {
    final ClickController2 owner;
    private static final String TEXT;
    static {
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
            case 0:
                key = 'N';
                break;
            case 1:
                key = '&';
                break;
            case 2:
                key = 24;
                break;
            case 3:
                key = ';';
                break;
            default:
                key = 'k';
                break;
            }
            chars[index] = (char)(chars[index] ^ key);
        }
        TEXT = new String(chars).intern();
    }
    
    LabeledPanel(ClickController2 outer, String text, String name,
                 String key) {
        super(text, name, key);
        owner = outer;
    }
    
    @Override
    public void paintComponent(Graphics g) {
        try {
            FontMetrics fm	= getFontMetrics(getFont());
            drawing: {
                if (ClickController2.getDisplayOrder(owner).equals(TEXT)) {
                    g.drawString(ClickController2.getPrimaryText(owner), 20, 16);
                    g.drawString("(" + ClickController2.getSecondaryText(owner) +
                                 ")", 30 + fm.stringWidth(ClickController2.getPrimaryText(owner)),
                                 16);
                    if (Constants.flowMode == 0)
                        break drawing;
                }
                g.drawString("(" + ClickController2.getSecondaryText(owner) + ")", 20, 16);
                g.drawString(ClickController2.getPrimaryText(owner),
                             30 + fm.stringWidth("(" + ClickController2.getSecondaryText(owner) +
                                                 ")"),
                             16);
            }
            super.paintComponent(g);
        } catch (Exception e) {
            /* empty */
        }
    }
}
