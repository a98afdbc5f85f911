/*
 * Declares callbacks for removing received or sent messages given as raw lists, showing a sent
 * history item by type, and reporting a sent item.
 */
package arel;

import arel.vod.ViewFinishListener;
import arel.registry.SentMessageHistoryItem;

import java.util.ArrayList;

public interface SentMessageListener {
	
	public void onReceivedMessagesRemove( ArrayList _src ) ;
	public void onSentMessagesRemove( ArrayList _src );
	public void onSentMessageShow( SentMessageHistoryItem dst, short messageType );
	public void onMessageSent( SentMessageHistoryItem dst, ViewFinishListener vfl );
	
	
}
