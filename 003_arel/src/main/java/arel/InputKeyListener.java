/*
 * Forwards key releases to ImageHost2.onInputReleased without the event, and typed keys with their
 * event to ImageHost2.onKeyTyped, for the host given at construction. Key presses are not handled.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class InputKeyListener extends KeyAdapter {
    final ImageHost2 imageHost2;

    InputKeyListener(final ImageHost2 imageHost2) {
        super();
        this.imageHost2 = imageHost2;
    }

    @Override
    public void keyReleased(final KeyEvent keyEvent) {
        ImageHost2.onInputReleased(this.imageHost2);
    }

    @Override
    public void keyTyped(final KeyEvent keyEvent) {
        ImageHost2.onKeyTyped(this.imageHost2, keyEvent);
    }
}
