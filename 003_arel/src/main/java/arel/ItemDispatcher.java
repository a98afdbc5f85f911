/*
 * Calls stop() on listeners taken from a copy of the list, so stop() can change the original list
 * without disturbing the loop.
 */
package arel;

import java.util.ArrayList;

class ItemDispatcher extends ListSink {
  public void accept(ArrayList list) {
    int gate = AccountSession.maxItems;
    try {
      if (list != null && !list.isEmpty()) {
        for (ModelListener c : (ArrayList<ModelListener>) list.clone()) {
          c.stop();
          // When AccountSession.maxItems is 0, every listener is stopped; any other value returns
          // after the first one is stopped.
          if (gate == 0 && gate == 0)
            continue;
          return;
        } 
      } 
    } catch (Exception e) {}
  }
}
