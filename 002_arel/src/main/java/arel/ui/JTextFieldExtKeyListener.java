/*
 * Key listener that sets the text field's looperThreadActive flag to true on every typed key; it
 * never sets it back.
 */
package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JTextFieldExtKeyListener extends KeyAdapter {

    JTextFieldExtKeyListener(JTextFieldExt jtextfieldext) {
        super();
        textField = jtextfieldext;
    }

    @Override
    public void keyTyped(KeyEvent keyevent) {
        textField.looperThreadActive = true;
    }

    final JTextFieldExt textField;
}
