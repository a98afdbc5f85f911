/*
 * Key listener that hands each key release to the static ComboTextEditor.forwardKey, together with
 * its stored handler.
 */
package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RComboBoxKeyListener extends KeyAdapter {

    final ComboTextEditor handler;

    final RComboBox combo;

    RComboBoxKeyListener(ComboTextEditor handler, RComboBox combo)
    {
        this.handler = handler;
        this.combo = combo;
    }

    public void keyReleased(KeyEvent e) {
        ComboTextEditor.forwardKey(handler, e);
    }
}
