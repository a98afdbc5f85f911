package arel;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JTextField;

import arel.ui.Theme;

class ChatHistoryResultsPanelSearchField extends JTextField {
    private static final long serialVersionUID = -2246834244796215044L;
    final ChatHistoryResultsPanel panel;

    ChatHistoryResultsPanelSearchField(ChatHistoryResultsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void paintComponent(Graphics g) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            super.paintComponent(g);
            String editText = getText();
            g.setFont(Theme.DEFAULT_FONT);
            g.setColor(isEnabled() ? Color.BLACK : Color.GRAY);
            if(flag == 0 && !panel.mShowWatermark) {
            if(editText == null) {
                g.drawString(panel.waterMarkOriginalText, 3, 16);
            } else if(editText.trim().length() == 0) {
                g.drawString(panel.waterMarkOriginalText, 3, 16);
            }
            }
            if(panel.mSearchIconImage != null) {
                g.drawImage(panel.mSearchIconImage, getWidth() - 18, 2, null);
            }
        }
        catch(Exception ex) { }
    }
}
