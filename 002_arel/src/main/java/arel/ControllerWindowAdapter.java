/*
 * Handles resize events for a controller window by calling the static accessResize with the
 * controller given at construction; the VideoCallFullWindow is stored alongside it.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ControllerWindowAdapter extends ComponentAdapter {
    final VideoCallFullWindow window;
    final VideoCallFullWindow$ControllerWindow controller;
    ControllerWindowAdapter(VideoCallFullWindow$ControllerWindow a,VideoCallFullWindow v) { controller=a; window = v; }
    public void componentResized(ComponentEvent e) {
       VideoCallFullWindow$ControllerWindow.accessResize(controller);
    }
}
