/*
 * Named thread that starts the video call controller for the connection starter's owner, away from
 * the calling thread.
 */
package arel;

class BackgroundStarterThread extends Thread{

  final ConnectionStarter owner;

  BackgroundStarterThread(ConnectionStarter connectionstarter, String s)
  {
    super(s);
    owner = connectionstarter;
  
  }

  public void run()
  {
    VideoCallController.start(owner.owner);
    
  }
}
