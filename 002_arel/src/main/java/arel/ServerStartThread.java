/*
 * Claims TCP port 7676 on the address held in proc. When the bind succeeds, listening is flagged
 * and a VodEventServer is built on the server socket. When it fails, the thread connects to that
 * same port, writes one serialized AppUp object, and exits the JVM with status 0.
 */
package arel;

import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

final class ServerStartThread extends Thread
{

    ServerStartThread()
    {
    }

    public void run()
    {
        try
        {
            ClientRegistry.setServerSocket(new ServerSocket());
            try
            {
                ClientRegistry.setListening(true);
                ClientRegistry.getServerSocket().bind(new InetSocketAddress(proc, 7676));
                ClientRegistry.setCallHandler(new VodEventServer(ClientRegistry.getServerSocket()));
            }catch (Exception e) {
                try {
                    Socket socket = new Socket();
                    // The connect waits at most 100 ms; any failure while sending the AppUp notice
                    // is ignored, and the exit still happens.
                    socket.connect(new InetSocketAddress(proc, 7676), 100);
                    ObjectOutputStream stream = new ObjectOutputStream(socket.getOutputStream());
                    stream.writeObject(new AppUp());
                    stream.close();
                } catch (Exception ex) {
                }

                System.exit(0);
            }
        }
        catch (Exception e) {}
    }
    
    /**
     * Host used for both the bind and the fallback connect; built once in the static block.
     */
    private static final String proc;

    static {
        char ac[] = "".toCharArray();
        for(int j = 0; j < ac.length; j++) {
            char c = ac[j];
            int k;
            switch(j % 5) {
                case 0: // '\0'
                    k = 31;
                    break;

                case 1: // '\001'
                    k = 59;
                    break;

                case 2: // '\002'
                    k = 109;
                    break;

                case 3: // '\003'
                    k = 48;
                    break;

                default:
                    k = 9;
                    break;
            }
            ac[j] = (char)(c ^ k);
        }

        proc = (new String(ac)).intern();
    }
}
