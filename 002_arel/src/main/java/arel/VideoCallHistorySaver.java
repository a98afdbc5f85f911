package arel;

import arel.registry.Registry;

import com.oovoo.registry.VideoCallHistoryItem;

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
