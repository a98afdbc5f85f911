/*
 * Thread that adds one video call history item to the registry and then calls updateRegistry, in
 * that order, away from the calling thread.
 */
package arel;

import arel.registry.Registry;

import arel.registry.VideoCallHistoryItem;

final class VideoCallHistorySaver extends Thread {
    final VideoCallHistoryItem item;

    VideoCallHistorySaver(String name, VideoCallHistoryItem item) {
        super(name);
        this.item = item;
    }

    @Override
    public void run() {
        Registry.getRegistry().saveToVideoCallsHistory(this.item);
        Registry.getRegistry().updateRegistry();
    }
}
