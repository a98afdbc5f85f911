package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Relays enter, exit and release to PhoneArea's _access$2200, _access$2300 and _access$2400. Press
 * and click are ignored.
 */
class PhoneAreaMouseListener extends MouseAdapter {
    final PhoneArea phoneArea;

    PhoneAreaMouseListener(PhoneArea phoneArea) {
        this.phoneArea = phoneArea;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        PhoneArea._access$2200(this.phoneArea);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        PhoneArea._access$2300(this.phoneArea);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        PhoneArea._access$2400(this.phoneArea);
    }
}
