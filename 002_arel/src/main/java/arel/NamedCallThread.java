package arel;

class NamedCallThread extends ManagedThread {
    final Response callback;
    final RequestQueue queue;

    NamedCallThread(RequestQueue requestqueue, String s, Response callback) {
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
