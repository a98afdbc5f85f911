package arel;

import java.util.ArrayList;

/**
 * Runnable that passes a list fixed at construction to the owner's delegate onList, on whichever
 * thread runs it.
 */
class ListDispatchTask implements Runnable {
   final ArrayList items;
   final AsyncEventForwarder owner;

   ListDispatchTask(AsyncEventForwarder owner, ArrayList items) {
      this.owner = owner;
      this.items = items;
   }

   public void run() {
      this.owner.delegate.onList(this.items);
   }
}
