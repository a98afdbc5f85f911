/*
 * Makes the panel's check box follow focus: it is selected while the watched component has focus
 * and unselected once focus is lost. Exceptions, such as a getter returning null, are swallowed.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SignInBookFocusListener extends FocusAdapter {
    final SignInBookPanel panel;

    SignInBookFocusListener(SignInBookPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        try {
            SignInBookPanel.getCheckBox(this.panel).setSelected(true);
        } catch (Exception e) {
        }

    }

    @Override
    public void focusLost(FocusEvent event) {
        try {
            SignInBookPanel.getCheckBox(this.panel).setSelected(false);
        } catch (Exception e) {
        }

    }
}
