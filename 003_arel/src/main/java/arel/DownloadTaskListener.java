/*
 * Adapts SoapRequest2 callbacks for one file download, reaching three objects through the
 * request's argument array: the FileItem at index 0, a TransferCallback at index 1 and the
 * DownloadQueue at index 2. Errors clear the item's downloaded flag and either hand the request
 * back to the queue for retry or report to the callback. Completion, replacement and failure paths
 * stop the callback and tell the queue the request is finished. Byte progress reaches the callback
 * as it arrives.
 */
package arel;

import arel.registry.FileItem;

class DownloadTaskListener extends SoapRequest2 {
    final AppConfig3 owner;

    DownloadTaskListener(AppConfig3 owner, String serviceUrl, String soapAction, String soapEndpoint) {
        super(serviceUrl, soapAction, soapEndpoint);
        this.owner = owner;
    }

    @Override
    public void onError(Exception exception) {
        // Any exception while unpacking the arguments or notifying is swallowed, so error handling
        // silently stops at that point.
        try {
            ((FileItem)((Object[])((Object[])getArgs()))[0]).isDownloaded = false;
            // When AppConfig3.errorCount is zero a network failure is only retried; otherwise it
            // is also reported to the callback, stopped and finished like other exceptions.
            if (exception instanceof NetworkException) {
                ((DownloadQueue)((Object[])((Object[])getArgs()))[2]).retry(DownloadTaskListener.this);
                if (AppConfig3.errorCount == 0) return;
            }
            ((TransferCallback)((Object[])((Object[])getArgs()))[1]).onError(exception);
            ((TransferCallback)((Object[])((Object[])getArgs()))[1]).onStop();
            ((DownloadQueue)((Object[])((Object[])getArgs()))[2]).finish(DownloadTaskListener.this);
        }
        catch(Exception e) {
        }
    }

    @Override
    public void onRequestReplaced(BaseRequest request) {
        int errors = AppConfig3.errorCount;
        // Errors from the completed request are reported first, and onStop is sent only when the
        // request did not complete, before the queue is told it is finished.
        if (request.hasError()) {
            ((TransferCallback)((Object[])((Object[])getArgs()))[1]).onError(new Exception(request.getErrorText()));
        }
        if (!request.isComplete()) {
            ((TransferCallback)((Object[])((Object[])getArgs()))[1]).onStop();
        }
        ((DownloadQueue)((Object[])((Object[])getArgs()))[2]).finish(DownloadTaskListener.this);

        if (Config2.enabled != 0) {
            AppConfig3.errorCount = errors + 1;
        }
    }

    @Override
    public void onChildComplete(SoapRequest2 request) {
        // A zero content length tells the queue the transfer has started instead of reporting a
        // byte count.
        if (request.getContentLength() == 0) {
            ((DownloadQueue)((Object[])((Object[])getArgs()))[2]).markStarted();
            if (AppConfig3.errorCount == 0) return;
        }
        ((TransferCallback)((Object[])((Object[])getArgs()))[1]).onBytes((long)request.getContentLength());
    }

    @Override
    public void onBytesRead(int bytesRead) {
        ((TransferCallback)((Object[])((Object[])getArgs()))[1]).onCode(bytesRead);
        try {
            // Sleeping 1 ms after each progress report slows the reading thread; an interrupt is
            // ignored.
            Thread.sleep(1);
            return;
        }
        catch(Exception exception) {
        }
    }

    @Override
    public void onFinished() {
        int errors = AppConfig3.errorCount;
        ((TransferCallback)((Object[])((Object[])getArgs()))[1]).onStop();
        ((DownloadQueue)((Object[])((Object[])getArgs()))[2]).finish(DownloadTaskListener.this);
        if (errors != 0) {
            Config2.enabled++;
        }
    }
}
