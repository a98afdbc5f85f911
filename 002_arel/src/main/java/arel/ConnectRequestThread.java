package arel;

class ConnectRequestThread extends ManagedThread
{
  final FileTransferBase request;
  final RequestQueue controller;

  ConnectRequestThread(RequestQueue controller, String name, FileTransferBase request)
  {
      super(name);
      this.controller = controller;
      this.request = request;
    }

  @Override
  public void run()
  {
      try {
        FileTransfer localTransferManager = new FileTransfer(this.request.getTarget(), RequestQueue.getSession(), false);
        this.request.setTransfer(localTransferManager);
        localTransferManager.begin(this.request);
      } catch (Exception e) {
        if (this.request == null)
          return;
        this.request.close();

        this.request.onRequestError(new ConnectFailedException());
      }
    }
}
