package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SliderMouseListener extends MouseAdapter {
    final DialerWindow owner;

    SliderMouseListener(DialerWindow owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        DialerWindow.setPendingCount(this.owner, e.getX());
        DialerWindow.setActiveCount(this.owner, e.getY());
    }
}
