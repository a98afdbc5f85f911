package arel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;

import javax.swing.JPanel;

import arel.ui.Theme;

class ChatHistoryResultsPanelSearchPane extends JPanel {
    private static final long serialVersionUID = 3779005228663549510L;
    final ChatHistoryResultsPanel panel;

    ChatHistoryResultsPanelSearchPane(ChatHistoryResultsPanel panel, LayoutManager layout) {
        super(layout);
        this.panel = panel;
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        try {
            Graphics2D g2d = (Graphics2D)g;
            if(panel.mBackgroundImage != null) {
                g2d.drawImage(panel.mBackgroundImage, 1, 1, panel.mResultsPanelWidth - 2, panel.mCurrentHeight, null);
            }

            Color cc = g2d.getColor();
            if(ChatHistoryResultsPanel.flowFlag == 0) {
            if(panel.watermarkText != null) {
                g2d.setFont(Theme.DEFAULT_FONT);
                g2d.setColor(Color.lightGray);
                g2d.drawString(panel.watermarkText, 8, 14);
                g2d.setColor(Color.black);
                g2d.drawString(panel.watermarkText, 7, 14);
            }
            g2d.setColor(cc);
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
