/*
 * Passes each key release in the contact combo box editor to RContactComboBoxEditor.forwardKey
 * together with the owning editor; key presses and typed keys are not handled here.
 */
package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ContactComboKeyListener extends KeyAdapter {

    final RContactComboBoxEditor owner;
    final RContactComboBox comboBox;

    ContactComboKeyListener(RContactComboBoxEditor owner, RContactComboBox comboBox) {
        this.owner = owner;
        this.comboBox = comboBox;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        RContactComboBoxEditor.forwardKey(this.owner, e);
    }
}
