/*
 * Key adapter that submits the ButtonPanel when Enter is typed while its first button is enabled.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyListener4 extends KeyAdapter {
    final ButtonPanel owner;

    EnterKeyListener4(ButtonPanel owner) {
        super();
        this.owner = owner;
    }

    public void keyTyped(KeyEvent event) {
        try {
            // keyTyped reports Enter as the '\n' character; exceptions from the lookups are
            // swallowed and do not reach key dispatch.
            if(ButtonPanel.getFirstButton(this.owner).isEnabled() && event.getKeyChar() == '\n') {
                ButtonPanel.submit(this.owner);
            }
        } catch(Exception exception) {
            // do nothing
        }
    }
}
