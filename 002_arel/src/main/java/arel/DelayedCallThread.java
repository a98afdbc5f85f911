/*
 * Waits 2000 ms on its own thread and then calls the message's _access$1600 hook. Any exception
 * from the wait or the call is ignored.
 */
package arel;

class DelayedCallThread
  extends Thread
{
  final VideoCallMessage message;

  DelayedCallThread(VideoCallMessage message, String name)
  {
    super(name);
    this.message = message;
  }
  
  public void run()
  {
    try
    {
      ThreadUtils.sleep(2000);
      VideoCallMessage._access$1600(this.message);
    }
    catch (Exception e) {}
  }
}
