/*
 * Waits on a named thread for the controller's call window to close, then calls handleRoom on the
 * room handler with the stored room name.
 */
package arel;

class WindowWaitThread extends Thread
{
  final String roomName;
  final VideoCallController owner;

  WindowWaitThread(VideoCallController controller, String threadName, String roomName)
  {
    super(threadName);
    this.owner = controller;
    this.roomName = roomName;
  }

  @Override
  public void run()
  {
    int flag = VideoCallController.guardFlag;
    try
    {
      int count = 0;
      // Waits while the call window stays visible, up to the configured number of ticks.
      while (VideoCallController.getCallWindow(this.owner) != null)
      {
        int value = VideoCallController.getCallWindow(this.owner).isVisible() ? 1 : 0;
        if (flag == 0)
        {
          if (value == 0)
            break;
          Thread.sleep(1L);
          count++;
          value = count;
        }
        // Each pass sleeps 1 ms, so with maxWaitCount 500 the wait ends after about 500 passes
        // even if the window stays visible.
        if (value >= VideoCallController.maxWaitCount)
          break;
      }
      // Reached when the window is gone or hidden or the count runs out; an exception, including
      // an interrupted sleep, skips it.
      VideoCallController.getRoomHandler().handleRoom(this.roomName);
    }
    catch (Exception e)
    {
    }
  }
}
