/*
 * Forwards every action event to MRFContent.onUploadClicked for the MRFContent it was created
 * with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MRFContentListener2 implements ActionListener {

    final MRFContent content;

    MRFContentListener2(MRFContent content) {
        this.content = content;
    }

    public void actionPerformed(ActionEvent evt) {
        MRFContent content1 = content;

        MRFContent.onUploadClicked(content1);
    }
}
