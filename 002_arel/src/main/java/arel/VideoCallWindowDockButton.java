package arel;

import arel.ui.MessengerButton;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class VideoCallWindowDockButton extends MessengerButton {
    final VideoCallWindow videoCallWindow;
    
    VideoCallWindowDockButton(VideoCallWindow win) {
        this.videoCallWindow = win;
    }
    
    @Override
    public Point getToolTipLocation(final MouseEvent e) {
        Point loc = super.getToolTipLocation(e);
        try {
            Point p = loc;
            if (!VideoCallWindow.skipChecks) {
                if (p == null) {
                    loc = new Point(0, 0);
                }
                p = loc;
            }
            p.setLocation(e.getPoint().x, -20);
        }
        catch (Exception ex) {}
        return loc;
    }
    
    @Override
    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
