/*
 * Passes a pending list to CallEventListeners or clears a list, depending on
 * ContactRegistry.flowFlag. When the flag is false, each listener in the array receives the
 * pending list, and then that pending list is itself cleared. When the flag is true, the passed
 * array is cleared instead and no listener is called.
 */
package arel;

import java.util.ArrayList;
import java.util.Iterator;

public class CallbackList extends ListHandler {

    /**
     * Set by the constructor and set to null after one handle call; a later call with flowFlag
     * false then fails at clear, and the empty catch absorbs it.
     */
    private ArrayList pending = null;

    public CallbackList(ArrayList pa) {
        this.pending = pa;
    }

    @Override
    public void handle(ArrayList array) {
        boolean isOK = ContactRegistry.flowFlag;
        try {
            ArrayList target = array;
            if (!isOK) {
                if (array != null && !array.isEmpty()) {
                    // Iterating a clone keeps the loop unaffected if a listener changes the
                    // original array inside setParticipants.
                    ArrayList listeners = (ArrayList) array.clone();
                    Iterator iteratorNext = listeners.iterator();
                    while (iteratorNext.hasNext()) {
                        ((CallEventListener) iteratorNext.next()).setParticipants(this.pending);
                        if (isOK) {
                            return;
                        }
                    }
                }
                target = this.pending;
            }
            target.clear();
            this.pending = null;
        } catch (Exception e) {
        }
    }
}
