package arel;

import java.util.concurrent.ArrayBlockingQueue;

class QueuedRequest extends AbstractDownloadRequest {
    final DownloadContext context;

    QueuedRequest(DownloadContext context, RequestState state, String method, boolean enabled) {
        super(context, state, method, enabled, null);
        this.context = context;
    }

    @Override
    public void onRequestError(Exception ex) {
        boolean disabled = Response.disabled;
        if (!disabled) {
            if (this.listener != null) {
                this.listener.onStateChanged(false);
            }
            try {
                DownloadContext.getQueue(this.context).remove(this);
            } catch (Exception removeEx) {
                return;
            }
        }
        try {
            Object head = DownloadContext.getQueue(this.context);
            if (!disabled) {
                if (((ArrayBlockingQueue) head).isEmpty()) return;
                head = DownloadContext.getQueue(this.context).peek();
            }
            AbstractDownloadRequest next = (AbstractDownloadRequest) head;
            if (next != null) {
                DownloadContext.setCurrent(this.context, next);
            }
        } catch (Exception queueEx) {
        }
    }

    @Override
    public void requestComplite(Response response) {
        boolean disabled = Response.disabled;
        if (!disabled) {
            if (this.listener != null) {
                this.listener.onStateChanged(true);
            }
            try {
                DownloadContext.getQueue(this.context).remove(this);
            } catch (Exception removeEx) {
                return;
            }
        }
        try {
            Object head = DownloadContext.getQueue(this.context);
            if (!disabled) {
                if (((ArrayBlockingQueue) head).isEmpty()) return;
                head = DownloadContext.getQueue(this.context).peek();
            }
            AbstractDownloadRequest next = (AbstractDownloadRequest) head;
            if (next != null) {
                DownloadContext.setCurrent(this.context, next);
            }
        } catch (Exception queueEx) {
        }
    }
}
