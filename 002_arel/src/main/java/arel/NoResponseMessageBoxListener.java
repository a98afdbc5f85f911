/*
 * On each action event asks NoResponseMessageBox.checkSelectedOption to evaluate the captured
 * message box's current selection; nothing from the event is used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoResponseMessageBoxListener implements ActionListener {
    final NoResponseMessageBox noResponseMessageBox;

    NoResponseMessageBoxListener(NoResponseMessageBox noResponseMessageBox) {
        this.noResponseMessageBox = noResponseMessageBox;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        NoResponseMessageBox.checkSelectedOption(this.noResponseMessageBox);
    }
}
