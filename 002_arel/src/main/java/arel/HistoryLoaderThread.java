/*
 * Named thread whose run hands the ChatHistory to getUserInformationTask once and then ends.
 */
package arel;

class HistoryLoaderThread extends Thread {
    final ChatHistory history;

    HistoryLoaderThread(ChatHistory chathistory, String s) {
        super(s);
        history = chathistory;
    }

    public void run() {
        ChatHistory.getUserInformationTask(history);
    }
}
