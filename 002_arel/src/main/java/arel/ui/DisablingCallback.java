/*
 * An ActionCallback that disables the frame's action button, then hands the connection info to
 * SeeUMainFrame.processConnection, so the button is already off while processing runs.
 */
package arel.ui;

import arel.ActionCallback;
import arel.ConnectionInfo;

class DisablingCallback extends ActionCallback {
    final SeeUMainFrame frame;

    DisablingCallback(SeeUMainFrame seeuMainFrame, ConnectionInfo connectionInfo) {
        super(connectionInfo);
        this.frame = seeuMainFrame;
    }

    @Override
    public void perform(ConnectionInfo connectionInfo) {
        SeeUMainFrame.getActionButton(this.frame).setEnabled(false);
        SeeUMainFrame.processConnection(this.frame, connectionInfo);
    }
}
