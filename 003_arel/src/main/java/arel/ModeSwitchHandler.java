/*
 * On action, puts the main window in mode 1. It clears the first mode button, sets the mode,
 * selects the second button, then passes that button to updateModeSelection.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeSwitchHandler implements ActionListener {
    final MainWindow window;

    ModeSwitchHandler(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        MainWindow.getFirstModeButton(this.window).setSelected(false);
        MainWindow.setMode(this.window, (short)1);
        MainWindow.getSecondModeButton(this.window).setSelected(true);
        MainWindow.updateModeSelection(this.window, MainWindow.getSecondModeButton(this.window));
    }
}
