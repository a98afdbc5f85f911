package arel;

import java.util.ArrayList;
import java.util.Iterator;

public class MessageDispatcher extends ListHandler {
   private ArlMsg message = null;

   public MessageDispatcher(ArlMsg message) {
      this.message = message;
   }

   @Override
   public void handle(ArrayList items) {
      boolean guarded = ContactRegistry.guardFlag;

      try {
         ArrayList copy = items;
         if (!guarded) {
            if (copy == null) {
               return;
            }

            copy = items;
         }

         if (!guarded) {
            if (copy.isEmpty()) {
               return;
            }

            copy = (ArrayList)items.clone();
         }

         Iterator iterator = copy.iterator();

         while(iterator.hasNext()) {
            ((ListItem)iterator.next()).onMessageSent(this.message);
            if (guarded || guarded) {
               break;
            }
         }
      } catch (Exception e) {
      }

   }
}
