package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

// Forwards show and resize events to the host.
class BackgroundHostResizeAdapter extends ComponentAdapter {

    final BackgroundHost owner;

    BackgroundHostResizeAdapter(BackgroundHost owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void componentShown(ComponentEvent ignored) {
        BackgroundHost.handleShown(owner);
    }

    @Override
    public void componentResized(ComponentEvent ignored) {
        BackgroundHost.handleResized(owner);
    }
}
