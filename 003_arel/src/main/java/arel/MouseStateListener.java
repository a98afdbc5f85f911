package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listen to mouse selection clicks
 * 
 */
class MouseStateListener extends MouseAdapter {
    final ContentModel owner;

    MouseStateListener(ContentModel owner) {
        super();
        this.owner = owner;
    }

    public void mouseExited(MouseEvent event) {
        ContentModel.clearHover(this.owner);
        ContentModel.clearPress(this.owner);
    }

    public void mouseClicked(MouseEvent event) {
        ContentModel.select(this.owner, event, true);
    }

    public void mousePressed(MouseEvent event) {
        ContentModel.press(this.owner, event);
    }
}
