/*
 * Runs on its own managed thread: it opens a FileTransfer to the request's target using the
 * DownloadManager session, attaches it to the request, then sends the request through it.
 */
package arel;

class ConnectRequestThread extends ManagedThread
{
  final FileTransferBase request;
  final DownloadManager controller;

  ConnectRequestThread(DownloadManager controller, String name, FileTransferBase request)
  {
      super(name);
      this.controller = controller;
      this.request = request;
    }

  @Override
  public void run()
  {
      try {
        FileTransfer localTransferManager = new FileTransfer(this.request.getTarget(), DownloadManager.getSession(), false);
        this.request.setTransfer(localTransferManager);
        localTransferManager.sendRequest(this.request);
      } catch (Exception e) {
        // Any failure while creating or sending closes the request and reports a
        // ConnectFailedException through onRequestError; with a null request the failure is caught
        // and nothing is reported.
        if (this.request == null)
          return;
        this.request.close();

        this.request.onRequestError(new ConnectFailedException());
      }
    }
}
