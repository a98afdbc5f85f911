/*
 * Component listener that calls the send-files panel's setUserExists each time the watched
 * component is shown.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SendFilesShownListener extends ComponentAdapter {
    final SendFilesPanel panel;

    SendFilesShownListener(SendFilesPanel panel) {
        super();
        this.panel = panel;
    }

    public void componentShown(ComponentEvent e) {
        panel.setUserExists();
    }
}
