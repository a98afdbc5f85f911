package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChatHistoryActionListener implements ActionListener {
    final ChatHistory history;

    ChatHistoryActionListener(ChatHistory history) {
        this.history = history;
    }

    public void actionPerformed(ActionEvent event) {
        ChatHistory.reloadHistory(this.history);
    }
}
