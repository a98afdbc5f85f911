package arel;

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
                    Object record = new ObjectInputStream(socket.getInputStream()).readObject();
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
