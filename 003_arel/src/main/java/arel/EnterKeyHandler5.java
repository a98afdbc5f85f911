/*
 * Commits the editor panel's input when Enter is typed while its input field has focus. Other keys
 * are ignored, and any exception from the focus check or the commit is swallowed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyHandler5 extends KeyAdapter {
    final EditorPanel panel;

    EnterKeyHandler5(EditorPanel editorPanel) {
        this.panel = editorPanel;
    }

    @Override
    public void keyTyped(KeyEvent keyEvent) {
        try {
            if (EditorPanel.getInputField(this.panel).hasFocus()) {
                if (keyEvent.getKeyChar() == '\n') {
                    EditorPanel.commit(this.panel);
                }
            }
        } catch (Exception exception) {
        }
    }
}
