package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WaitAnswerActionListener implements ActionListener
{
    final CallController owner;

    WaitAnswerActionListener(CallController paramCallController)
    {
        owner = paramCallController;
    }

    public void actionPerformed(ActionEvent paramActionEvent)
    {
    	boolean bool = CallController.flowFlag != 0;
        boolean flag = false;
        try
        {
            CallController.getWaitTimer().stop();
            if((bool || CallController.getCallHandler(owner) != null) && (bool || CallController.getActiveWaitTimer() != null))
            {
                flag = CallController.getCallHandler(owner).handleUsers(CallController.getActiveWaitTimer().mUsersList);
            }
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
