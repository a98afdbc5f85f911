/*
 * List handler that calls onInvite with its fixed prefix on every listener in the list it
 * receives.
 */
package arel;

import java.util.ArrayList;

public class PrefixedListHandler extends ListHandler {

    private String prefix = null;

    public PrefixedListHandler(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public void handle(ArrayList listeners) {
        try {
            if (listeners != null && !listeners.isEmpty()) {
                // Iterating a shallow copy keeps listeners added or removed during onInvite from
                // disturbing the loop; any exception ends the loop silently.
                listeners = (ArrayList) listeners.clone();
                for (CallEventListener listener : (ArrayList<CallEventListener>) listeners) {
                    listener.onInvite(prefix);
                }
            }
        } catch (Exception ex) {
        }
    }

}
