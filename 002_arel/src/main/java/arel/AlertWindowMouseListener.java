package arel;

import arel.ui.Theme;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AlertWindowMouseListener extends MouseAdapter {
    final VCAlertWindow window;

    AlertWindowMouseListener(VCAlertWindow window) {
        this.window = window;
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        Component source = event.getComponent();
        if (!VideoCallWindow.disabled) {
            if (source == null) {
                return;
            }
            source = event.getComponent();
        }
        if (source.isEnabled()) {
            this.window.setCursor(Theme.hoverCursor);
        }
    }

    @Override
    public void mouseExited(MouseEvent event) {
        this.window.setCursor(Theme.defaultCursor);
    }
}
