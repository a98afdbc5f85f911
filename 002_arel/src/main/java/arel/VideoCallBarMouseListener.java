package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class VideoCallBarMouseListener extends MouseMotionAdapter {
    final VideoCallBar bar;

    VideoCallBarMouseListener(VideoCallBar videocallbar) {
        super();
        bar = videocallbar;
    }

    @Override
    public void mouseMoved(MouseEvent mouseevent) {
        VideoCallBar.updateHoverRow(bar, mouseevent.getPoint());
    }
}
