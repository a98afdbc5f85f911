/*
 * Action listener that starts a new InviteFriendsThread, built with this listener, on every
 * action, so that work runs off the event thread.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameStartThreadListener implements ActionListener {

    final SeeUMainFrame frame;

    MainFrameStartThreadListener(SeeUMainFrame seeumainframe) {
        frame = seeumainframe;
    }

    public void actionPerformed(ActionEvent actionevent) {
        new InviteFriendsThread(this).start();
    }
}
