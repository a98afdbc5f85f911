/*
 * Waits one second, then refreshes the video devices listed in the panel.
 */
package arel;

class VideoRefreshThread extends java.lang.Thread
{
final MsgVideoPanel panel;
VideoRefreshThread(MsgVideoPanel msgvideopanel)
{
    super();
    panel = msgvideopanel;
}

@Override
public void run()
{
    try
    {
        sleep(1000L);
    }
    catch(Exception exception)
    {
        // If the sleep is interrupted, the stack trace is printed and the refresh still runs.
        exception.printStackTrace();
    }
    MsgVideoPanel.refreshDevices(panel);
}
}
