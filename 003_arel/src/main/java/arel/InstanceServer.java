package arel;

import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The first start of the program listens on port 7676 (DockIconController.tryAcquireInstance);
 * a later start sends it a TypeFourRecord and this one comes to the front.
 */
class InstanceServer extends Thread {
    private final ServerSocket serverSocket;

    InstanceServer(ServerSocket serverSocket) {
        this.serverSocket = serverSocket;
        setDaemon(true);
        start();
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                try {
                    ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
                    // only the record a second start sends is read
                    in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("arel.TypeFourRecord;!*"));
                    Object record = in.readObject();
                    if (record instanceof TypeFourRecord) {
                        SeeUApplication.activate();
                    }
                } finally {
                    socket.close();
                }
            } catch (Exception e) {
                if (serverSocket.isClosed()) {
                    return;
                }
            }
        }
    }
}
