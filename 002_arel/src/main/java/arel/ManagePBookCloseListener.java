package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Helper action listener class that is used to process button clicks.
 */
class ManagePBookCloseListener implements ActionListener {

    final ManagePBook target;

    /**
     * Constructs the handler.
     */
    ManagePBookCloseListener(ManagePBook target) {
        this.target = target;
    }

    /**
     * Passes button clicks on to the target panel.
     */
    public void actionPerformed(ActionEvent ae) {
        target.onCloseClick();
    }
}
