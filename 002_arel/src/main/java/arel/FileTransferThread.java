package arel;

class FileTransferThread extends ManagedThread {
   final Connection2 connection;
   final RequestQueue owner11;
   FileTransferThread(RequestQueue v, String z, Connection2 a) {
        super(z); owner11 = v; connection = a;
   }
   public void run() {
             try { FileTransfer transfer = new FileTransfer(connection.getChannel(),RequestQueue.getDirectory(),
                                                      false);
                    connection.setHandle(transfer.getHandle());
                    connection.setTransfer(transfer);
                    transfer.attach(connection);
             } catch(Exception e) { }
   }
}
