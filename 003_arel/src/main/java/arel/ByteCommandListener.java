package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends command 0 to the content model when the action fires.
 */
class ByteCommandListener implements ActionListener {
    final ContentModel target;
    final ActionHandler parent;

    ByteCommandListener(ActionHandler parent, ContentModel target) {
        this.parent = parent;
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The same fixed command 0 is sent on every action, whatever the event source.
        target.applyCommand((byte) 0);
    }
}
