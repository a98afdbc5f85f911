/*
 * Holds a reference to a Chat and receives window activation events, but its activation handler
 * has an empty body.
 */
package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ChatWindowAdapter extends WindowAdapter {
    final Chat chat;

    ChatWindowAdapter(Chat chat) {
        this.chat = chat;
    }

    @Override // java.awt.event.WindowAdapter, java.awt.event.WindowListener
    public void windowActivated(WindowEvent e) {
    }
}
