/*
 * Waits one second on the thread that runs it, then asks the message view to hide the calling
 * message for the stored number, name and call type.
 */
package arel;

@SuppressWarnings("all")
class DelayedCallMessageHider implements Task
{
  /**
   * number and name start as null and are public so the caller can fill them in before run.
   */
  public String number = null;
  public String name = null;
  public short callType = 1;
  
  public DelayedCallMessageHider(short callType)
  {
    this.callType = callType;
  }
  
  public DelayedCallMessageHider() {}
  
  public void run()
  {
    try
    {
      Thread.sleep(1000L);
      VideoCallController.getMessageView().hideCallingMessage(this.number, this.name, this.callType);
    }
    catch (Exception e) {}
  }
}
