/*
 * Thread that passes a sent-message history item and the content's getManageVM value to the
 * content's message-sent listener, if one is set; if that call throws, the send button is
 * re-enabled.
 */
package arel;

import arel.registry.SentMessageHistoryItem;

class MessageSentNotifier extends Thread {
    final SentMessageHistoryItem item;
    final MVMContent content;

    MessageSentNotifier(MVMContent content, String name, SentMessageHistoryItem item) {
        super(name);
        this.content = content;
        this.item = item;
    }

    public void run() {
        try {
            SentMessageListener messageSentListener = content.getMessageSentListener();
            if (messageSentListener != null) {
                messageSentListener.onMessageSent(item, MVMContent.getManageVM(content));
            }
        } catch (Exception ex) {
            MVMContent.getSendButton(content).setEnabled(true);
        }
    }

}
