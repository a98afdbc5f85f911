/*
 * Calls refresh on its ActionDialog after every typed key, whatever the character.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ScreenRefreshListener extends KeyAdapter {

    final ActionDialog owner;

    ScreenRefreshListener(ActionDialog actiondialog) {
        super();
        owner = actiondialog;
    }

    public void keyTyped(KeyEvent keyevent) {
        owner.refresh();
    }
}
