/*
 * Calls showWindow on each CallEventListener in the given list and returns at once for a null or
 * empty list.
 */
package arel;

import java.util.ArrayList;
import java.util.Iterator;

public class ListDispatcher2 extends ListHandler {

   @Override
   public void handle(ArrayList list) {
       boolean flag = Defs.branchFlag;
       try {
           ArrayList addresses = list;
           if (!flag) {
               if (list == null) {
                   return;
               }
               if (addresses.isEmpty()) {
                   return;
               }
               // Iterating over a copy means that listeners added to or removed from the original
               // during showWindow do not disturb this loop.
               list = (ArrayList) addresses.clone();
           }

           Iterator iterator = list.iterator();

           while (iterator.hasNext()) {
               Object object = iterator.next();
               // An element that is not a CallEventListener, or a showWindow that fails, ends the
               // loop, and the exception is swallowed.
               CallEventListener listener = (CallEventListener) object;
               listener.showWindow();
               if(flag) {
                   break;
               }
           }
       } catch (Exception exception) {
       }
    }
}
