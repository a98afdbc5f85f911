/*
 * Callback for changes in the received, sent, outbox and draft message counts.
 */
package arel;

public interface MessageCountListener {
    public void fireNumReceivedMessagesChanged(int num);
    public void fireNumSentMessagesChanged(int num);
    public void fireNumOutboxMessagesChanged(int num);
    public void fireNumDraftMessagesChanged(int num);
}
