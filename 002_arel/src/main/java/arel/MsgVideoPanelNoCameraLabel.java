package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Graphics;

class MsgVideoPanelNoCameraLabel extends MessengerLabel {
    final MsgVideoPanel panel;

    MsgVideoPanelNoCameraLabel(MsgVideoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void paintComponent(Graphics g) {
        try {
            String text = getText();
            int posX = 0;
            if (SettingsPanel.guardFlag == 0) {
                if (text == null) {
                    return;
                }
                g.setFont(Theme.DEFAULT_FONT);
                g.setColor(Theme.VIDEO_LINK_COLOR);
                g.drawString(text,posX,10);
            }
            //draw underline
            g.drawLine(posX,12,g.getFontMetrics(g.getFont()).stringWidth(text),12);
        }
        catch(Exception e) {}
    }
}
