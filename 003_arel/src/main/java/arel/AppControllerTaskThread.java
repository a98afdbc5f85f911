package arel;

/**
 * Runs the owner's task on its own named thread. Any exception ends the thread silently.
 */
class AppControllerTaskThread extends NamedThread
{
  final VideoCallController owner;
  
  AppControllerTaskThread(VideoCallController owner,String name)
  {
    super(name);
    this.owner =owner;
  }
  
  @Override
  public void run()
  {
    try
    {
      VideoCallController.doWork(this.owner);
    }
    catch(Exception e) {}
  }
}
