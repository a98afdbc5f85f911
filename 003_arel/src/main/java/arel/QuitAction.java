/*
 * Calls its main window's quit method for every action event it receives.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QuitAction implements ActionListener {
    final MainWindow owner;

    QuitAction(MainWindow mainWindow) {
        super();
        owner = mainWindow;
    }

    public void actionPerformed(ActionEvent e) {
        owner.quit();
    }
}
