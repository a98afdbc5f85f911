/*
 * Calls MainWindow.openDialog with the stored window on each action event, ignoring the event's
 * details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOpenListener implements ActionListener {

    final MainWindow owner;

    DialogOpenListener(MainWindow mainwindow) {
        owner = mainwindow;
    }

    public void actionPerformed(ActionEvent actionevent) {
        MainWindow.openDialog(owner);
    }
}
