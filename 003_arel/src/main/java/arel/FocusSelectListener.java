/*
 * Focus listener that mirrors focus onto the credential dialog's selector: gaining focus selects
 * it and losing focus deselects it.
 */
package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class FocusSelectListener implements FocusListener {
    final CredentialDialog owner;

    FocusSelectListener(CredentialDialog owner) {
        this.owner = owner;
    }

    public void focusGained(FocusEvent event) {
        try {
            // Failures from getSelector or setSelected are swallowed, so the focus change itself
            // goes ahead.
            CredentialDialog.getSelector(this.owner).setSelected(true);
        } catch(Exception exception) {
            // do nothing
        }
    }

    public void focusLost(FocusEvent event) {
        try {
            CredentialDialog.getSelector(this.owner).setSelected(false);
        } catch(Exception exception) {
            // do nothing
        }
    }
}
