package arel;

import java.util.ArrayList;

class ListenerDispatcher extends ListSink {
   private MailMessage registry = null;

   public ListenerDispatcher(MailMessage registry) {
      this.registry = registry;
   }

   @Override
   public void accept(ArrayList list) {
      int skipFlag = Settings.skipFlag;

      try {
         if(list != null && !list.isEmpty()) {
            for(Controller listener : (ArrayList<Controller>) list.clone()) {
               listener.removeNode(this.registry);
               if(skipFlag != 0) {
                  return;
               }
            }

         }
      } catch(Exception e) {
      }
   }
}
