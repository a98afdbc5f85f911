/*
 * Calls refresh on each ListItem of a list it is given, and returns at once for a null or empty
 * list.
 */
package arel;

import java.util.ArrayList;

public class ItemProcessor extends ListHandler {

    @Override
    public void handle(ArrayList array) {
        try {
            if (array == null) {
                return;
            }
            if (array.isEmpty()) {
                return;
            }
            // The loop runs over a shallow copy, so the caller's list can change during the
            // refreshes without disturbing the iteration.
            array = (ArrayList) array.clone();
            for (Object o : array) {
                ListItem item = (ListItem) o;
                item.refresh();
            }
        } catch (Exception e) {
        }
    }
}
