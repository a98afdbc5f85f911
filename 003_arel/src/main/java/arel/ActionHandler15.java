/*
 * Forwards every action event from the control it is attached to into MainWindow.performAction for
 * the window given at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler15 implements ActionListener {
    final MainWindow window;

    ActionHandler15(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        MainWindow.performAction(this.window);
    }
}
