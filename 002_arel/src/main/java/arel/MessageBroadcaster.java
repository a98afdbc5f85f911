/*
 * Delivers one stored ArlMsg to each CallEventListener in a list. It iterates a clone so that
 * changes to the original list during notification do not disturb the loop. Any exception,
 * including a cast failure on a non-listener item, is swallowed and stops delivery.
 */
package arel;

import java.util.ArrayList;
import java.util.Iterator;

public class MessageBroadcaster extends ListHandler {
    private ArlMsg message = null;

    public MessageBroadcaster(ArlMsg msg) {
        message = msg;
    }

    @Override
    public void handle(ArrayList items) {
        try {
            //is empty?
            if (ContactRegistry.skipChecks||items != null) {
                if (ContactRegistry.skipChecks||!(items.isEmpty())) {
                    //get copy of listeners list
                    items = (ArrayList)items.clone();
                    Iterator it=items.iterator();
                    while (it.hasNext()) {
                        //get the listener
                        CallEventListener listener = (CallEventListener) it.next();
                        //notify
                        listener.onMessage(message);
                        if (ContactRegistry.skipChecks) break;
                    }
                }
            }
        }
        catch (Exception e) {}
    }
}
