/*
 * Action listener that calls MVMContent.onOpenClicked for its content on every action and ignores
 * the event's details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MVMContentActionListener implements ActionListener {
    final MVMContent content;

    MVMContentActionListener(MVMContent mvmcontent) {
        super();
        content = mvmcontent;
    }

    public void actionPerformed(ActionEvent actionevent) {
        MVMContent.onOpenClicked(content);
    }
}
