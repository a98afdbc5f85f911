package arel;

import arel.registry.VideoCallHistoryItem;

class HistorySaveThread extends Thread {
    final VideoCallHistoryItem onit;

    HistorySaveThread(VideoCallHistoryItem videocallhistoryitem) {
        super();
        onit = videocallhistoryitem;
    }

    public void run() {

        AppConfig3.getInstance().addHistoryItem(onit);
        AppConfig3.getInstance().save();
    }
}
