/*
 * Calls endCall on every CallEventListener in the given list. With ContactRegistry.controlFlag
 * false, a null or empty list returns at once. The loop then runs over a shallow clone, so
 * listeners that change the original list during endCall do not break the iteration.
 */
package arel;

import java.util.ArrayList;

public class ListRefresher extends ListHandler {
   @Override
   public void handle(ArrayList list) {
      boolean flag = ContactRegistry.controlFlag;

      try {
         ArrayList items = list;
         if (!flag) {
            if (items == null) {
               return;
            }

            items = list;
         }

         if (!flag) {
            if (items.isEmpty()) {
               return;
            }

            items = (ArrayList)list.clone();
         }

         for (CallEventListener listener : (ArrayList<CallEventListener>)items) {
            // An exception from one listener ends the loop silently, and the listeners after it
            // are not ended.
            listener.endCall();
            if (flag || flag) {
               break;
            }
         }
      } catch (Exception e) {
      }
   }
}
