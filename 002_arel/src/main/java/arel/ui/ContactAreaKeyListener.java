/*
 * Key listener that hands every key release, with its event, to ContactArea's static search-key
 * handler for the area given at construction.
 */
package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ContactAreaKeyListener extends KeyAdapter {

    final ContactArea area;

    ContactAreaKeyListener(ContactArea contactarea) {
        area = contactarea;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        ContactArea.onSearchKey(area, e);
    }
}
