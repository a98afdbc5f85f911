/*
 * Action listener that starts a new InviteFriendsThread2, built with this listener, on every
 * action, so that work runs off the event thread.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameLoginThreadListener implements ActionListener {

    final SeeUMainFrame frame;

    MainFrameLoginThreadListener(SeeUMainFrame seeumainframe) {
        frame = seeumainframe;
    }

    public void actionPerformed(ActionEvent actionevent) {
        new InviteFriendsThread2(this).start();
    }
}
