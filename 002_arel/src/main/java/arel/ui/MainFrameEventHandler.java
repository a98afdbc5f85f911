/*
 * ActionCallback built with a ConnectionInfo. When handled, it passes the ConnectionInfo it
 * receives, not the one it was built with, to the main frame's mainFrameDoEvent.
 */
package arel.ui;

import arel.ActionCallback;
import arel.ConnectionInfo;

class MainFrameEventHandler extends ActionCallback {

    final SeeUMainFrame frame;

    MainFrameEventHandler(SeeUMainFrame frame, ConnectionInfo connInfo)
    {
        super(connInfo);
        this.frame = frame;
    }

    @Override
    public void handle(ConnectionInfo connectioninfo) {
        frame.mainFrameDoEvent(connectioninfo);
    }
}
