/*
 * Component listener that calls the static SendWebVCLinkWindow.resize with its window each time
 * the component it is attached to is resized.
 */
package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SendWebVCLinkResizeListener extends ComponentAdapter {

    final SendWebVCLinkWindow window;

    SendWebVCLinkResizeListener(SendWebVCLinkWindow window)
    {
        this.window = window;
    }

    public void componentResized(final ComponentEvent evt) {
        SendWebVCLinkWindow.resize(window);
    }

}
