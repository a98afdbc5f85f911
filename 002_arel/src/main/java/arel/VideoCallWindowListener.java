package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VideoCallWindowListener extends ComponentAdapter {
    final VideoCallWindow window;

    VideoCallWindowListener(VideoCallWindow videocallwindow) {
        super();
        this.window = videocallwindow;
    }

    @Override
    public void componentResized(ComponentEvent componentevent) {
        boolean flag = VideoCallWindow.disabled;
        try {
            VideoRenderMode videorendermode = VideoCallWindow._access$100(window);
            if (flag) {
                videorendermode.setVisible(false);
            } else if (videorendermode != null) {
                videorendermode = VideoCallWindow._access$100(window);
                if (videorendermode.isVisible()) {
                    videorendermode = VideoCallWindow._access$100(window);
                    videorendermode.setVisible(false);
                }
            }
            VCNotifyWindow.closeAllNotifyWindows();
        }
        catch(Exception exception)
        {
        }
    }

    @Override
    public void componentMoved(ComponentEvent componentevent) {
        boolean flag = VideoCallWindow.disabled;
        try {
            VideoRenderMode videorendermode = VideoCallWindow._access$100(window);
            if (flag) {
                videorendermode.setVisible(false);
            } else if (videorendermode != null) {
                videorendermode = VideoCallWindow._access$100(window);
                if (videorendermode.isVisible()) {
                    videorendermode = VideoCallWindow._access$100(window);
                    videorendermode.setVisible(false);
                }
            }
            VCNotifyWindow.closeAllNotifyWindows();
        }
        catch(Exception exception)
        {
        }
    }

    @Override
    public void componentShown(ComponentEvent componentevent) {
        boolean flag = VideoCallWindow.disabled;
        try {
            VideoRenderMode videorendermode = VideoCallWindow._access$100(window);
            if (flag) {
                videorendermode.setVisible(false);
            } else if (videorendermode != null) {
                videorendermode = VideoCallWindow._access$100(window);
                if (videorendermode.isVisible()) {
                    videorendermode = VideoCallWindow._access$100(window);
                    videorendermode.setVisible(false);
                }
            }
            VCNotifyWindow.closeAllNotifyWindows();
        }
        catch(Exception exception)
        {
        }
    }

    @Override
    public void componentHidden(ComponentEvent componentevent) {
        boolean flag = VideoCallWindow.disabled;
        try {
            VideoRenderMode videorendermode = VideoCallWindow._access$100(window);
            if (flag) {
                videorendermode.setVisible(false);
            } else if (videorendermode != null) {
                videorendermode = VideoCallWindow._access$100(window);
                if (videorendermode.isVisible()) {
                    videorendermode = VideoCallWindow._access$100(window);
                    videorendermode.setVisible(false);
                }
            }
            VCNotifyWindow.closeAllNotifyWindows();
        }
        catch(Exception exception) {
	}
    }

}
