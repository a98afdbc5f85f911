package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Relays enter, exit and release to PhoneArea's onLinkEntered, onLinkExited and onRatesClicked. Press
 * and click are ignored.
 */
class PhoneAreaMouseListener extends MouseAdapter {
    final PhoneArea phoneArea;

    PhoneAreaMouseListener(PhoneArea phoneArea) {
        this.phoneArea = phoneArea;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        PhoneArea.onLinkEntered(this.phoneArea);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        PhoneArea.onLinkExited(this.phoneArea);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        PhoneArea.onRatesClicked(this.phoneArea);
    }
}
