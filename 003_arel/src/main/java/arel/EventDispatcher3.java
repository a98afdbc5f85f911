/*
 * Passes the stored Contact to addListener on each EventListener in the given list, then clears
 * the reference, so any later call passes null.
 */
package arel;

import java.util.ArrayList;
import java.util.Iterator;

public class EventDispatcher3 extends EventSource {

  private Contact target = null;

  public EventDispatcher3(Contact t) {

    this.target = t;
  }


  @Override
  public void accept(ArrayList subscribers) {

    try {

      if (subscribers != null && !subscribers.isEmpty()) {

        // Iterating a shallow copy lets listeners change the original list without breaking this
        // loop.
        ArrayList copy = (ArrayList) subscribers.clone();

        for (Iterator i = copy.iterator(); i.hasNext(); ) {

          EventListener listener = (EventListener) i.next();
          listener.addListener(target);
        }
      }

      target = null;

    } catch (Exception e) {
    }
  }
}
