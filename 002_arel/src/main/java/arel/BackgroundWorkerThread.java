/*
 * Named thread whose run hands its stored chat history manager to the static queue worker routine.
 */
package arel;

class BackgroundWorkerThread extends Thread
{
    final ChatHistoryManager worker;
    
    BackgroundWorkerThread(final ChatHistoryManager worker, final String s) {
        super(s);
        this.worker = worker;
    }
    
    @Override
    public void run() {
        ChatHistoryManager.runQueueWorker(this.worker);
    }
}
