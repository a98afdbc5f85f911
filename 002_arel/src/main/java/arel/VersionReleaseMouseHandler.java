package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VersionReleaseMouseHandler
        extends MouseAdapter {
    final VersionRelease release;

    VersionReleaseMouseHandler(VersionRelease release) {
        this.release = release;
    }

    /**
     * Enter, exit and release each map to one call: setHandCursor, setDefaultCursor and confirmDownload.
     */
    public void mouseEntered(MouseEvent e) {
        VersionRelease.setHandCursor(this.release);
    }

    public void mouseExited(MouseEvent e) {
        VersionRelease.setDefaultCursor(this.release);
    }

    public void mouseReleased(MouseEvent e) {
        VersionRelease.confirmDownload(this.release);
    }
}
