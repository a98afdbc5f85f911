/*
 * Forwards each resize of the component it is registered on to
 * ReceiverDesktopWindow.resizeContentPane, so the held window re-lays out its content pane after
 * every size change.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class DesktopWindowResizeAdapter extends ComponentAdapter {

    // Instance Variables
    final ReceiverDesktopWindow window;


    // Constructors
    DesktopWindowResizeAdapter(ReceiverDesktopWindow window) {
        this.window = window;
    }


    // Overriden ComponentAdapter Methods
    @Override
    public void componentResized(ComponentEvent e) {
        ReceiverDesktopWindow.resizeContentPane(window);
    }

}
