/*
 * Each time a watched component is resized, calls updateUI on the stored contact list so its look
 * is refreshed.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ContactViewListResizeAdapter extends ComponentAdapter {
    final ContactViewList list;

    ContactViewListResizeAdapter(ContactViewList list) {
        this.list = list;
    }

    @Override
    public void componentResized(ComponentEvent event) {
        this.list.updateUI();
    }
}
