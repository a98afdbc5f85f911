/*
 * Forwards each action event to the window's static minimize handler, passing the window this
 * listener was built with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReceiverWindowListener implements ActionListener {

    final ReceiverDesktopWindow window;

    ReceiverWindowListener(ReceiverDesktopWindow receiverDesktopWindow) {
        this.window = receiverDesktopWindow;
    }

    public void actionPerformed(ActionEvent e) {
        ReceiverDesktopWindow.onMinimizeClicked(this.window);
    }
}
