/*
 * Hands its owning Contact to every CallEventListener in the list passed to handle by calling
 * addParticipant, then drops its reference to the owner.
 */
package arel;

import java.util.ArrayList;
import java.util.Iterator;

public class ListDispatcher extends ListHandler {

  private Contact owner = null;

  public ListDispatcher(Contact owner) {
    
    this.owner = owner;
  }

  @Override
  public void handle(ArrayList listeners){

    try {

      if (listeners != null && !listeners.isEmpty()) {
        
        // Iterates a shallow copy, so the listeners themselves can change the original list during
        // their callbacks.
        ArrayList tmpList = (ArrayList)listeners.clone();
        
        Iterator itr = tmpList.iterator();
        while(itr.hasNext()) {
          
          ((CallEventListener)itr.next()).addParticipant(owner);
        }
      }

      // Cleared after dispatch, and also when the list is null or empty, so a second handle call
      // passes null to the listeners.
      owner = null;
    }
    catch (Exception ex) {
    }

  }
}
