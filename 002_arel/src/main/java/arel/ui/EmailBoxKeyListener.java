/*
 * Key listener that sets the e-mail box's mChanged flag on every typed key, whatever the key.
 */
package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EmailBoxKeyListener extends KeyAdapter {

    EmailBoxKeyListener(JEmailBox jemailbox) {
        super();
        emailBox = jemailbox;
    }

    @Override
    public void keyTyped(KeyEvent keyevent) {
        emailBox.mChanged = true;
    }

    final JEmailBox emailBox;
}
