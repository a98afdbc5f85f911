/*
 * On its own thread, adds one video call history entry to the shared AppConfig3 instance and then
 * saves the history.
 */
package arel;

import arel.registry.VideoCallHistoryItem;

class VideoCallHistoryWorker extends Thread
{

final VideoCallHistoryItem item;

/**
 * @param entry
 */
VideoCallHistoryWorker( VideoCallHistoryItem entry )
	{
	item = entry;
	}

/* (non-Javadoc)
 * @see java.lang.Thread#run()
 */
public void run( )
	{
	AppConfig3.getInstance().addVideoCallHistory( item );
	AppConfig3.getInstance().saveHistory();
	}

}
