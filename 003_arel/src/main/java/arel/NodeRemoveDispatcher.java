package arel;

import java.util.ArrayList;

class NodeRemoveDispatcher extends ListSink {
   private MailMessage registry = null;

   public NodeRemoveDispatcher(MailMessage registry) {
      this.registry = registry;
   }

   @Override
   public void accept(ArrayList list) {
      int skipFlag = AccountSession.skipFlag;

      try {
         if(list != null && !list.isEmpty()) {
            for(ModelListener listener : (ArrayList<ModelListener>) list.clone()) {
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
