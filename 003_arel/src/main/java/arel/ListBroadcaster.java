/*
 * Sink that calls flush on each AudioController2 in a received list, looping over a shallow clone
 * so changes to the caller's list do not disturb the loop. A null or empty list does nothing.
 */
package arel;

import java.util.ArrayList;

class ListBroadcaster extends ListSink {
    public boolean active;

    public ListBroadcaster() {
        this.active = false;
    }

    @Override
    public void accept(final ArrayList list) {
        // A non-zero AccountSession.flag ends the loop after the first flush, and any exception
        // ends it silently.
        final boolean b = AccountSession.flag != 0;
        try {
            if (list != null && !list.isEmpty()) {
                final ArrayList<AudioController2> clone = (ArrayList<AudioController2>) list.clone();
                for (int i = 0; i < clone.size(); ++i) {
                    final AudioController2 c = clone.get(i);
                    c.flush();
                    if (b) {
                        break;
                    }
                }
            }
        }
        catch (Exception ex) {}
    }
}
