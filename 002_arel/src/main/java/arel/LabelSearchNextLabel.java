/*
 * Paints the next link right-aligned in its label and underlines it while the controller's
 * isNextButtonOver is set, with the same flag handling as the back label.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.FontMetrics;
import java.awt.Graphics;

class LabelSearchNextLabel extends MessengerLabel {

    final LabelSearchViewController controller;

    LabelSearchNextLabel(LabelSearchViewController controller, String title, int i, String textfieldName, String applicationKey){
        super(title, i, textfieldName, applicationKey);
        this.controller = controller;
    }
    
    @Override
    public void paintComponent(Graphics g){
        int isRemainder = ChatHistoryResultsPanel.flag;
        try {
            String text = getText();
            if (isRemainder == 0) {
                if (text == null) {
                    return;
                }
                g.setColor(getForeground());
                g.setFont(Theme.DEFAULT_FONT);
            }

            FontMetrics fm = g.getFontMetrics(g.getFont());
            int w = fm.stringWidth(text);
            // Right-aligns the text with a 6-pixel margin. For a label 100 wide with text 40 wide,
            // x is 100 - 6 - 40 = 54, and the underline starts at 54 too.
            int x = getWidth() - 6 - w;
            Graphics g2 = g;
            if (isRemainder != 0) {
                g2 = g;
            } else {
                g.drawString(text, x, 15);
                if (!controller.isNextButtonOver) {
                    return;
                }
            }
            g2.fillRect(x, 17, w, 1);
        }catch(Exception ex){}
    }
}
