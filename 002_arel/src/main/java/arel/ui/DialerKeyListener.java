/*
 * Passes each released key's code to the dialer through PhoneReducedDialer.handleKeyCode, adding
 * 100 while Shift is held so shifted keys get their own codes; exceptions are swallowed.
 */
package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialerKeyListener extends KeyAdapter {
    final PhoneReducedDialer dialer;

    DialerKeyListener(PhoneReducedDialer phoneReducedDialer) {
        this.dialer = phoneReducedDialer;
    }

    @Override
    public void keyReleased(KeyEvent keyEvent) {
        try {
            int keyCode = keyEvent.getKeyCode();
            if (RDialog.sStateFlag == 0) {
                // shifted keys are passed on with an offset of 100
                if (keyEvent.isShiftDown()) {
                    // For example, key code 51 with Shift held is passed on as 151.
                    keyCode = 100 + keyCode;
                }
                PhoneReducedDialer.handleKeyCode(this.dialer, keyCode);
            }
        } catch (Exception e) {
        }
    }
}
