/*
 * Any action event calls CommandComponent.refresh on the stored component; the event is not
 * inspected.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener5 implements ActionListener {
    final CommandComponent dialog;

    RefreshActionListener5(CommandComponent dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        CommandComponent.refresh(this.dialog);
    }
}
