/*
 * When the contact combo box reports a newly selected item (state change 1, ItemEvent.SELECTED),
 * passes that contact to ChatHistory.selectContact and ignores deselection events.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ChatHistoryItemListener implements ItemListener {
    final ChatHistory history;

    ChatHistoryItemListener(ChatHistory chatHistory) {
        this.history = chatHistory;
    }

    @Override // java.awt.event.ItemListener
    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == 1) {
            ChatHistory.selectContact(this.history, (Contact) this.history.cmbContact.getSelectedItem());
        }
    }
}
