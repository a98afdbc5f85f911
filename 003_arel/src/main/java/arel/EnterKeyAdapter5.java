/*
 * Maps a typed Enter to a dialog's buttons: an enabled OK button submits, and cancel runs only if
 * OK was disabled or keepOpen is set.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyAdapter5 extends KeyAdapter
{
    final ButtonPanel owner;
    
    EnterKeyAdapter5(final ButtonPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void keyTyped(final KeyEvent keyEvent) {
        try {
            if (keyEvent.getKeyChar() == '\n') {
                if (ButtonPanel.getOkButton(this.owner).isEnabled()) {
                    ButtonPanel.submit(this.owner);
                    // Returning here keeps cancel from firing right after a submit; when keepOpen
                    // is set, submit and cancel both run, in that order.
                    if (!ButtonPanel.keepOpen) {
                        return;
                    }
                }
                if (ButtonPanel.getCancelButton(this.owner).isEnabled()) {
                    ButtonPanel.cancel(this.owner);
                }
            }
        }
        catch (Exception ex) {}
    }
}
