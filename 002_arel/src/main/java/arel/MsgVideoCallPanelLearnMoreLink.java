package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.FontMetrics;
import java.awt.Graphics;

class MsgVideoCallPanelLearnMoreLink extends MessengerLabel {
    final MsgVideoCallPanel panel;

    MsgVideoCallPanelLearnMoreLink(MsgVideoCallPanel panel,String text,String text1,String text2) {
        super(text, text1, text2);
        this.panel = panel;
    }

    @Override
    public void paintComponent(Graphics g) {
        try {
            int guardFlag = SettingsPanel.guardFlag;
            if (guardFlag == 0) {
                if (this.getText() == null) {
                    return;
                }
                g.setFont(Theme.DEFAULT_FONT);
                g.setColor(Theme.LINK_COLOR);
            }
            FontMetrics fm = this.getFontMetrics(Theme.DEFAULT_FONT);

            int posX = 0;
            //draw underline
            g.drawString(getText(),posX,10);
            g.drawLine(posX,12,fm.stringWidth(getText()),12);
        }
        catch(Exception e) {
        e.printStackTrace();            
        }
    }
}
