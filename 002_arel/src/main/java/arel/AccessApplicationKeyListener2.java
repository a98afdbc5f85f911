/*
 * Forwards every key-typed event to the static handler of the access application panel this
 * listener was built with.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AccessApplicationKeyListener2 extends KeyAdapter {
    final AccessApplicationPanel panel;

    AccessApplicationKeyListener2(AccessApplicationPanel panel) {
        this.panel = panel;
    }

    @Override
    public void keyTyped(KeyEvent event) {
        AccessApplicationPanel.handleKeyTyped(this.panel);
    }
}
