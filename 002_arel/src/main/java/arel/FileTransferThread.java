/*
 * Runs one file transfer on a managed thread: builds a FileTransfer on the connection's channel,
 * targeting the download manager's directory, then attaches its socket and itself to the
 * connection.
 */
package arel;

class FileTransferThread extends ManagedThread {
   final Connection2 connection;
   final DownloadManager owner11;
   FileTransferThread(DownloadManager v, String z, Connection2 a) {
        super(z); owner11 = v; connection = a;
   }
   public void run() {
             try { FileTransfer transfer = new FileTransfer(connection.getChannel(),DownloadManager.getDirectory(),
                                                      false);
                    connection.setHandle(transfer.getSocket());
                    connection.setTransfer(transfer);
                    // The request goes out only after the handle and transfer are set; any failure
                    // here is swallowed silently.
                    transfer.sendRequest(connection);
             } catch(Exception e) { }
   }
}
