/*
 * Runnable wrapper that, when run, passes the held application to
 * SeeUApplication.startApplication.
 */
package arel;

class ApplicationStarter
  implements Runnable
{
  ApplicationStarter(SeeUApplication application)
  {
    this.application = application;
  }
  
  public void run() {
	  SeeUApplication.startApplication(application);
  }
  
  final SeeUApplication application;
}
