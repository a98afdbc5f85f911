package arel;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class VideoCallWindowMenuPanel extends JPanel {
    final VideoCallWindow videoCallWindow;
    
    VideoCallWindowMenuPanel(VideoCallWindow win, LayoutManager manager) {
        super(manager);
        this.videoCallWindow = win;
    }
    
    @Override
    public void paintComponent(final Graphics g) {
        try {
            if (!VideoCallWindow.skipChecks && this.videoCallWindow.menuBackground != null) {
                g.drawImage(this.videoCallWindow.menuBackground, 0, 0, this.getWidth(), this.getHeight(), null);
            }
            super.paintComponent(g);
        }
        catch (Exception ex) {}
    }
}
