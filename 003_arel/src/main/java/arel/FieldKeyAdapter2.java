/*
 * Adds keyboard handling to an edit panel's text field: Enter commits any pending input and then
 * submits, and the right and left arrow keys move focus to the next or previous field.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FieldKeyAdapter2 extends KeyAdapter
{
    final EditPanel owner;
    
    FieldKeyAdapter2(final EditPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void keyTyped(final KeyEvent keyEvent) {
        try {
            if (EditPanel.getTextField(this.owner).hasFocus() && keyEvent.getKeyChar() == '\n') {
                if (EditPanel.isPending(this.owner)) {
                    EditPanel.commit(this.owner);
                    // When TitledPanel2.flag is false, a commit ends the Enter handling, so submit
                    // runs only if nothing was pending or the flag is set.
                    if (!TitledPanel2.flag) {
                        return;
                    }
                }
                EditPanel.submit(this.owner);
            }
        }
        catch (Exception ex) {}
    }
    
    @Override
    public void keyPressed(final KeyEvent keyEvent) {
        try {
            // Codes 39 and 37 are VK_RIGHT and VK_LEFT. Only the move back checks that the target
            // field is enabled.
            if (keyEvent.getKeyCode() == 39 && EditPanel.getTextField(this.owner).hasFocus()) {
                EditPanel.getNextField(this.owner).requestFocus();
            }
            if (keyEvent.getKeyCode() == 37 && EditPanel.getTextField(this.owner).hasFocus() && EditPanel.getPrevField(this.owner).isEnabled()) {
                EditPanel.getPrevField(this.owner).requestFocus();
            }
        }
        catch (Exception ex) {}
    }
}
