package arel;

class AppInitThread extends Thread
{
  final SeeUApplication app;
  
  AppInitThread(SeeUApplication application) {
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
