/*
 * Asks its options window to close itself when the user tries to close it, and swallows any
 * exception that closeWindow throws.
 */
package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter extends WindowAdapter {
    final Config3 owner;

    WindowCloseAdapter(Config3 optionsWindow) {
        super();
        owner = optionsWindow;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        try {
            owner.closeWindow();
        } catch (Exception ignored) {
        }
    }
}
