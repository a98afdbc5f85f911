package arel;

/**
 * Worker thread that calls refresh on an AppController.
 */

class AppRefreshThread extends NamedThread {

   final AppController owner;

   AppRefreshThread(AppController owner, String threadName){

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
