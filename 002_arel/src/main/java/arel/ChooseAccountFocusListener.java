/*
 * Focus listener bound to a ChooseAccountPanel whose gained and lost handlers are empty, so focus
 * changes leave the panel untouched.
 */
package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class ChooseAccountFocusListener implements FocusListener {
    final ChooseAccountPanel panel;

    ChooseAccountFocusListener(ChooseAccountPanel chooseaccountpanel) {
        super();
        panel = chooseaccountpanel;
    }

    public void focusGained(FocusEvent focusevent) {
    }

    public void focusLost(FocusEvent focusevent) {
    }
}
