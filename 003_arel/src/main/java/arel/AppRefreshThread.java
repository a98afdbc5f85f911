package arel;

/**
 * Worker thread that calls refresh on a VideoCallController.
 */

class AppRefreshThread extends NamedThread {

   final VideoCallController owner;

   AppRefreshThread(VideoCallController owner, String threadName){

      super(threadName);
      this.owner = owner;
   }

   @Override
   public void run(){

      try {

         owner.refresh();
      }
      catch(Exception e){}
   }
}
