/*
 * Hands every key-press event, unchanged, to ListFlags.handleKey along with the stored owner;
 * typed and released keys are ignored.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses to the owner.
 */
class EditorKeyAdapter extends KeyAdapter {
    final ListFlags owner;

    EditorKeyAdapter(ListFlags owner) { this.owner = owner; }

    @Override
    public void keyPressed(KeyEvent e) {
        ListFlags.handleKey(owner, e);
    }
}
