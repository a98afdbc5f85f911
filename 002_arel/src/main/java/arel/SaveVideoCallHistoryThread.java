/*
 * Saves a video call history entry on a separate thread. If a call is active, the participants'
 * user IDs and display names are first copied into the item. The item is then written to the
 * registry and the registry is updated. Exceptions are swallowed.
 */
package arel;

import arel.registry.Registry;

import arel.registry.VideoCallHistoryItem;

import java.util.ArrayList;

final class SaveVideoCallHistoryThread extends Thread {
	
	final VideoCallHistoryItem historyItem;
	
	SaveVideoCallHistoryThread(String s, VideoCallHistoryItem item) {
		super(s);
		historyItem = item;
	}
	
	public void run() {
		try {
			if(VideoCallController.getActiveCall() != null){
				ArrayList userIds = VideoCallController.getParticipants(VideoCallController.getCallInfo()).getUserIds();
				ArrayList userNames = VideoCallController.getDisplayNames(VideoCallController.getCallInfo(), userIds);
				historyItem.setUserIdList(userIds, userNames);
			}
			Registry.getRegistry().saveToVideoCallsHistory(historyItem);
			Registry.getRegistry().updateRegistry();
		} catch (Exception e) {}
	}
	
}
