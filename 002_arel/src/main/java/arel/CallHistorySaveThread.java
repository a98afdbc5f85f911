/*
 * Saves one video call history item to the registry on its own thread and then updates the
 * registry, keeping the caller's thread free.
 */
package arel;

import arel.registry.Registry;

import arel.registry.VideoCallHistoryItem;

final class CallHistorySaveThread extends Thread
{

    CallHistorySaveThread(String s, VideoCallHistoryItem video)
    {
        super(s);
        item = video;
    }

    @Override
    public void run()
    {
        Registry.getRegistry().saveToVideoCallsHistory(item);
        // The update runs only after the item has been saved, so it always follows the save.
        Registry.getRegistry().updateRegistry();
    }

    final VideoCallHistoryItem item;
}
