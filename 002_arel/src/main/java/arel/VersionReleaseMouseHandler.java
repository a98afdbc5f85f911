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
     * Enter, exit and release each map to one call: _access$500, _access$600 and _access$700.
     */
    public void mouseEntered(MouseEvent e) {
        VersionRelease._access$500(this.release);
    }

    public void mouseExited(MouseEvent e) {
        VersionRelease._access$600(this.release);
    }

    public void mouseReleased(MouseEvent e) {
        VersionRelease._access$700(this.release);
    }
}
