/*
 * Callbacks for message history events: a received item, a status change or send result for a sent
 * item, and loads or updates of the receiver list.
 */
package arel;

import arel.registry.ReceivedMessageHistoryItem;
import arel.registry.SentMessageHistoryItem;

import java.util.ArrayList;

public interface HistoryListener {

	public void onReceived(ReceivedMessageHistoryItem ri);
	public void onSentStatus(SentMessageHistoryItem sdi, short status);
	public void onSent(SentMessageHistoryItem sdi, PduStatus pduStatus);
	public void onListLoaded(ArrayList receivers);
	public void onListUpdated(ArrayList receivers);
}
