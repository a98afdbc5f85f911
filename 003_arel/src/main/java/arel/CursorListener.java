/*
 * Mouse adapter that sets the main window frame's cursor to the theme's hand cursor when the
 * pointer enters an enabled component, and back to the default cursor on exit.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listen for mouse enter/exit and set resp. cursor (hand/default)
 * 
 */
class CursorListener extends MouseAdapter {
    final CountdownPanel ownerView;

    final ImagePanelOwner outer;

    CursorListener(ImagePanelOwner outer, CountdownPanel ownerView) {
        super();
        this.outer = outer;
        this.ownerView = ownerView;
    }

    public void mouseEntered(MouseEvent event) {
        // A disabled or missing source component keeps the current cursor, while exit resets the
        // cursor whatever the enabled state.
        if(event.getComponent() != null && event.getComponent().isEnabled()) {
            MainWindow.getFrame(this.outer.host.window).setCursor(
                    Theme.handCursor);
        }
    }

    public void mouseExited(MouseEvent event) {
        MainWindow.getFrame(this.outer.host.window).setCursor(
                Theme.defaultCursor);
    }
}
