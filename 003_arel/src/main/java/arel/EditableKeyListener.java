/*
 * Ties the editability of a DocumentHandler2 to the Ctrl key. Pressing Ctrl turns editing off, any
 * other key press turns it back on, and releasing Ctrl restores it.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditableKeyListener extends KeyAdapter {
    final DocumentHandler2 editor;

    EditableKeyListener(final DocumentHandler2 editor) {
        super();
        this.editor = editor;
    }

    // Holding key code 17 (Ctrl) makes the editor read-only until it is released
    @Override
    public void keyPressed(final KeyEvent keyEvent) {
        // If Ctrl is pressed while the editor is already read-only, nothing happens. When
        // BackgroundHost.controlFlag is set, the editable branch falls through to the check below,
        // which makes the editor editable again at once.
        if (keyEvent.getKeyCode() == 17) {
            if (this.editor.isEditable()) {
                this.editor.setEditable(false);
                if (!BackgroundHost.controlFlag) {
                    return;
                }
            }
            else {
                return;
            }
        }
        if (!this.editor.isEditable()) {
            this.editor.setEditable(true);
        }
    }

    @Override
    public void keyReleased(final KeyEvent keyEvent) {
        // Release always sets the editor editable, whatever its state. Releasing any other key
        // changes nothing.
        if (keyEvent.getKeyCode() == 17) {
            this.editor.setEditable(true);
        }
    }
}
