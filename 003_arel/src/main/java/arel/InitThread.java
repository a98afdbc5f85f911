package arel;

class InitThread extends Thread
{
  final SeeUApplication app;
  
  InitThread(SeeUApplication application) {
    this.app = application;
  }
  
  public void run()
  {
    try {
      Dispatcher.getInstance().start();
      AppConfig2.initialize();
    }
    catch (Exception e) {}
  }
}
