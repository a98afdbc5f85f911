/*
 * Forwards every action event to the content model given at construction, switching that model to
 * mode 2 each time.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDispatchListener implements ActionListener {
    final ContentModel target;
    final ActionHandler owner;

    ActionDispatchListener(ActionHandler parent, ContentModel model) {
        super();
        this.owner = parent;
        this.target = model;
    }

    public void actionPerformed(ActionEvent event) {
        target.setMode((byte)2);
    }
}
