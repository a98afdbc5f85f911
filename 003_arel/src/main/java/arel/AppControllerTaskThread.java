package arel;

/**
 * Runs the owner's task on its own named thread. Any exception ends the thread silently.
 */
class AppControllerTaskThread extends NamedThread
{
  final AppController owner;
  
  AppControllerTaskThread(AppController owner,String name)
  {
    super(name);
    this.owner =owner;
  }
  
  @Override
  public void run()
  {
    try
    {
      this.owner.runTask();
    }
    catch(Exception e) {}
  }
}
