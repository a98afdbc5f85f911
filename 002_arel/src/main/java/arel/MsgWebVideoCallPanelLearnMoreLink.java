package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Graphics;

class MsgWebVideoCallPanelLearnMoreLink extends MessengerLabel {
    final MsgWebVideoCallPanel panel;

    MsgWebVideoCallPanelLearnMoreLink(MsgWebVideoCallPanel panel,String text,String text1,String text2) {
        super(text, text1, text2);
        this.panel = panel;
    }

    @Override
    public void paintComponent(Graphics g) {
        int guardFlag = SettingsPanel.guardFlag;
        try {
            if (guardFlag == 0 && this.getText() == null) {
                return;
            }
            int width = this.getWidth();
            if (guardFlag == 0) {
                g.setFont(Theme.DEFAULT_FONT);
                if (this.isEnabled()) {
                    g.setColor(Theme.LINK_COLOR);
                    if (guardFlag != 0) {
                        g.setColor(Color.GRAY);
                    }
                }
                else {
                    g.setColor(Color.GRAY);
                }
            }
            else {
                g.setColor(Color.GRAY);
            }
            int posX = 0;
            //draw underline
            g.drawString(getText(),posX,14);
            g.fillRect(posX,16,width,1);
        }
        catch(Exception e) {}
    }
}
