/*
 * Switches the cursor of the component returned by CursorOwner.getOwner to the theme's hover
 * cursor on mouse enter and back to the default cursor on exit.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CursorHoverListener4 extends MouseAdapter {
    final CursorOwner owner;

    CursorHoverListener4(CursorOwner owner) {
        this.owner = owner;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        CursorOwner.getOwner(this.owner).setCursor(Theme.hoverCursor);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        CursorOwner.getOwner(this.owner).setCursor(Theme.defaultCursor);
    }
}
