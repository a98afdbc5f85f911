package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MFContentResizeListener extends ComponentAdapter {
    final MFContent content;

    MFContentResizeListener(MFContent content) {
        this.content = content;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        MFContent.updateLayout(this.content);
    }
}
