/*
 * Mouse adapter that forwards enter and exit events, with the event itself, to the ImageMenu's
 * rollover-on and rollover-off handlers.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverHandler2 extends MouseAdapter {
    final ImageMenu owner;

    HoverHandler2(ImageMenu owner) {
        super();
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent event) {
        ImageMenu.forwardRolloverOn(this.owner, event);
    }

    public void mouseExited(MouseEvent event) {
        ImageMenu.forwardRolloverOff(this.owner, event);
    }
}
