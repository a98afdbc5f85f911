/*
 * Forwards an action event, such as a button press, to the owning about dialog's onCloseClick
 * handler and ignores the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AboutDialogCloseListener implements ActionListener {
    final AboutDialog dialog;

    AboutDialogCloseListener(AboutDialog aboutDialog) {
        this.dialog = aboutDialog;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        this.dialog.onCloseClick();
    }
}
