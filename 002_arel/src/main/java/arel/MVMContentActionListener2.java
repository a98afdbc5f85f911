/*
 * Action listener that calls the content's onRemoveClicked handler for every action event,
 * ignoring the event's details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MVMContentActionListener2 implements ActionListener {

    final MVMContent content;

    MVMContentActionListener2(MVMContent mvmContent) {
        content = mvmContent;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        MVMContent.onRemoveClicked(content);
    }
}
