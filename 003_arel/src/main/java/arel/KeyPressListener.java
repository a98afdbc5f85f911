package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** A key typed into the keypad's number field plays its tone; shifted keys come with 100 added. */
class KeyPressListener extends KeyAdapter {
    final ActionTarget2 owner;

    KeyPressListener(ActionTarget2 owner) {
        this.owner = owner;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        int keyCode = e.getKeyCode();
        if (e.isShiftDown())
            keyCode += 100;
        ActionTarget2.playKeyToneOf(this.owner, keyCode);
    }
}
