/*
 * Sends each action event on as a call to the static MFContent.handleAction for the given content,
 * ignoring the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MFContentActionListener3 implements ActionListener {
    final MFContent content;

    MFContentActionListener3(MFContent content) {
        this.content = content;
    }

    public void actionPerformed(ActionEvent e) {
        MFContent.handleAction(content);
    }
}
