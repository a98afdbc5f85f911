/*
 * Runs when the wait timer fires: it stops the shared wait timer, passes the active wait timer's
 * user list to the controller's call handler, and ends the call with 0 unless the handler returns
 * true.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WaitAnswerActionListener implements ActionListener
{
    final VideoCallController owner;

    WaitAnswerActionListener(VideoCallController paramCallController)
    {
        owner = paramCallController;
    }

    public void actionPerformed(ActionEvent paramActionEvent)
    {
    	boolean bool = VideoCallController.flowFlag != 0;
        boolean flag = false;
        try
        {
            // The timer is stopped before the handler runs, whatever the outcome turns out to be.
            VideoCallController.getWaitTimer().stop();
            if((bool || VideoCallController.getCallHandler(owner) != null) && (bool || VideoCallController.getActiveWaitTimer() != null))
            {
                flag = VideoCallController.getCallHandler(owner).handleUsers(VideoCallController.getActiveWaitTimer().mUsersList);
            }
            // flag stays false when the handler or the active timer is missing, so the call ends
            // in that case too; an exception also ends it.
            if(!flag)
                owner.endCall(0);
        }
        catch(Exception exception)
        {
            owner.endCall(0);
            exception.printStackTrace();
        }
    }
}
