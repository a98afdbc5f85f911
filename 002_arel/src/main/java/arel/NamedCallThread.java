/*
 * Named managed thread that runs queue.process with the callback. Any Exception it throws is
 * reported through callback.onFailure instead of ending the thread with an error.
 */
package arel;

class NamedCallThread extends ManagedThread {
    final Response callback;
    final DownloadManager queue;

    NamedCallThread(DownloadManager requestqueue, String s, Response callback) {
        super(s);
        this.queue = requestqueue;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            queue.process(callback);
        } catch (Exception _ex) {
            callback.onFailure();
        }
    }
}
