package arel;

/**
 * Worker thread that calls refresh on an AppController.
 */

class RefreshTask extends NamedThread {

   final AppController owner;

   RefreshTask(AppController owner, String threadName){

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
