/*
 * Change listener that redisplays the main frame's contacts on every state change, whatever the
 * event's source.
 */
package arel.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class MainFrameStateListener implements ChangeListener {

    final SeeUMainFrame frame;

    MainFrameStateListener(SeeUMainFrame frame)
    {
        this.frame = frame;

    }

    public void stateChanged(ChangeEvent changeevent) {
        frame.displayContacts();
    }


}
