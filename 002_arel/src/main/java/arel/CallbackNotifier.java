/*
 * Sends one event to every CallEventListener in the given list. With no key it tells each listener
 * to hang up, and with a key it passes the stored group update to each one. After dispatch the
 * payload fields are cleared, so one instance carries one payload.
 */
package arel;

import java.util.ArrayList;
import java.util.Iterator;

class CallbackNotifier extends ListHandler {
   private String key = null;
   private String text = null;
   private ArrayList items = null;

   public CallbackNotifier() {
   }

   public CallbackNotifier(String key, String text, ArrayList items) {
      this.key = key;
      this.text = text;
      this.items = items;
   }

   @Override
   public void handle(ArrayList eventListeners) {
      try {
         if(eventListeners != null && !eventListeners.isEmpty()) {
            Iterator iterator;
            // A null key selects the hang-up broadcast. The no-argument constructor leaves the key
            // null, and so does an earlier successful handle call.
            if(this.key == null) {
               // Iterating a clone keeps the original list's fail-fast iterator out of the loop,
               // so a listener that removes itself mid-callback does not throw
               // ConcurrentModificationException.
               iterator = ((ArrayList)eventListeners.clone()).iterator();

               while(iterator.hasNext()) {
                  ((CallEventListener)iterator.next()).hangUp();
               }
            } else {
               iterator = ((ArrayList)eventListeners.clone()).iterator();

               while(iterator.hasNext()) {
                  ((CallEventListener)iterator.next()).updateGroup(this.key, this.text, this.items);
               }
            }
         }

         // This is reached only when no listener threw, so a failing listener leaves the payload
         // in place for a later call.
         this.text = null;
         this.key = null;
         this.items = null;
      } catch (Exception e) {
         ;
      }

   }
}
