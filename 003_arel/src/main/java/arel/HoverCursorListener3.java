/*
 * When the mouse enters the listened component, it puts Theme's hand cursor on the owner's cursor
 * target. When the mouse exits, it restores the default cursor. The target is looked up anew on
 * each event.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverCursorListener3 extends MouseAdapter {
    final CursorOwner owner;

    HoverCursorListener3(final CursorOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void mouseEntered(final MouseEvent mouseEvent) {
        CursorOwner.accessCursorTarget(this.owner).setCursor(Theme.handCursor);
    }

    @Override
    public void mouseExited(final MouseEvent mouseEvent) {
        CursorOwner.accessCursorTarget(this.owner).setCursor(Theme.defaultCursor);
    }
}
