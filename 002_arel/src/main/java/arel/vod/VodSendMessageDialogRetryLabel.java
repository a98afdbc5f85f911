package arel.vod;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Graphics;

class VodSendMessageDialogRetryLabel extends MessengerLabel {
    final VodSendMessageDialog dialog;

    VodSendMessageDialogRetryLabel(VodSendMessageDialog dialog, String text, String key, String defaultValue) {
        super(text, key, defaultValue);
        this.dialog = dialog;
    }

    @Override
    public void paint(Graphics g) {
        try {
            String text = getText();
            if (!VodPanel.disabled) {
                if (text == null) {
                    return;
                }
                g.setFont(Theme.DEFAULT_FONT);
                g.setColor(Theme.TITLE_COLOR);
                g.drawString(text, 0, 10);
            }
            g.drawLine(0, 12, getWidth() - 1, 12);
        } catch (Exception err) {
        }
    }
}
