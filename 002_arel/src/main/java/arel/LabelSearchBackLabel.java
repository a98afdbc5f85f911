/*
 * Paints the back link of the search bar as text at the left of its label, with a one-pixel
 * underline while the controller's isBackButtonOver is set. With ChatHistoryResultsPanel.flag at
 * zero the text uses the label's foreground and the theme font. Otherwise only the underline is
 * filled, using the graphics' current color and font.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.FontMetrics;
import java.awt.Graphics;

class LabelSearchBackLabel extends MessengerLabel {
    
    final LabelSearchViewController controller;

    LabelSearchBackLabel(LabelSearchViewController htmlStyleController, String str, int lblTfAlignment, String textfieldName, String applicationKey){
        super(str, lblTfAlignment, textfieldName, applicationKey);
        this.controller = htmlStyleController;
    }
    
    @Override
    public void paintComponent(Graphics g){
        int isForwarding = ChatHistoryResultsPanel.flag;
        try {
            String text = getText();
            if (isForwarding == 0) {
                if (text == null) {
                    return;
                }
                g.setColor(getForeground());
                g.setFont(Theme.DEFAULT_FONT);
            }

            FontMetrics fm = g.getFontMetrics(g.getFont());
            int w = fm.stringWidth(text);
            int x = 6;
            Graphics g2 = g;
            if (isForwarding != 0) {
                g2 = g;
            } else {
                g.drawString(text, x, 15);
                if (!controller.isBackButtonOver) {
                    return;
                }
            }
            // The underline sits at y 17, two pixels below the text baseline at 15, and starts at
            // the same x of 6 across the measured text width.
            g2.fillRect(x, 17, w, 1);
        }catch(Exception ex){}
    }
}
