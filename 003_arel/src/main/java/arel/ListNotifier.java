/*
 * Calls onEvent on each listener in order, working from a copy of the list so that listeners added
 * or removed during a callback do not change this pass. A nonzero AppContext.mode stops after the
 * first listener, and any exception ends the pass silently.
 */
package arel;

import java.util.ArrayList;

class ListNotifier extends EventSource {
    @Override
    public void accept(ArrayList listeners) {
        int flag = AppContext.mode;
        try {
            if (listeners == null || listeners.isEmpty()) {
                return;
            }
            ArrayList snapshot = (ArrayList) listeners.clone();
            int i = 0;
            while (true) {
                if (i >= snapshot.size()) return;
                ((EventListener) snapshot.get(i)).onEvent();
                if (flag != 0) return;
                i++;
            }
        } catch (Exception ignored) {}
    }
}
