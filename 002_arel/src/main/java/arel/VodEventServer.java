/*
 * Receives serialized events over a server socket on its own thread, started from the constructor.
 * It first polls every 5 ms until the client registry and then the application instance exist. It
 * then accepts connections in a loop, reading one event per connection. Window-up and window-down
 * events add or remove a window in a list created on first use. A close event closes that socket
 * and calls the application's queueClosed. Any exception, including a rejected class, ends the
 * thread through the outer catch.
 */
package arel;

import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

public class VodEventServer extends Thread {
    private ServerSocket serverSocket = null;
    private SeeUApplication app = null;
    private ClientRegistry session = null;
    private ArrayList windows = null;
    public VodEventServer(ServerSocket s) { 
       serverSocket = s;
       setName(threadName);
       start();
    }
    public void run() {
       boolean e = ManagedThread.isActive;
       try {
       while(true) { 
       waiting: {
       if((session = ClientRegistry.getInstance())==null) {
       try { sleep(5); } catch(Exception ex) { ex.printStackTrace(); if(e) break waiting; continue; } 
       if(!e) continue;
       break;
       }
       }
       while((app = SeeUApplication.getInstance())==null) {
          try { sleep(5); } catch(Exception ex) { ex.printStackTrace(); 
           if(e) break; continue; }
          if(e) return;
       }
       break;
       }
       while(true) {
        if(serverSocket==null) break;
        ServerSocket t = serverSocket;
        if(!e) { if(t.isClosed()) { break; } else t = 
          serverSocket; }
        // accept blocks until a client connects, and only one object is read from each connection.
        Socket c = t.accept();
        ObjectInputStream ois = 
            new ObjectInputStream(c.getInputStream());
        // only the events this server handles are read
        ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
            "arel.InternalEvent;arel.AppUp;arel.VODWindowUP;arel.VodWindowDown;!*"));
        // The cast holds because the filter admits only the listed classes; anything else makes
        // readObject throw.
        InternalEvent evt = (InternalEvent)ois.readObject();
        if(!e) { 
           switch(evt.code()) {
           case 1: { // window up
              VODWindowUP wup = (VODWindowUP)evt;
              if(!e) { if(windows==null) { windows = new ArrayList(); } }
              windows.add(wup.window());
           } continue;
           case 5: { VodWindowDown vwd = // window down
              (VodWindowDown)evt;
              if(vwd.window()!=null) {
              // A window-down that arrives before any window-up finds no list and is ignored.
              if(!e) { if(windows==null) continue; }
              if(!e&&windows.contains(vwd.window()))
                 { windows.remove(vwd.window()); } 
              }
           } continue; 
           case 4: { // close
              c.close();
           } break;
           default:
              continue;
           } 
        }
        evt = null;
        // Reached after a close event, or for every event when ManagedThread.isActive is set, in
        // which case the loop then ends.
        app.queueClosed();
        if(e) break;
        }
        } catch(Exception ex) { ex.printStackTrace(); }
    }
    private static final String threadName;
    static {
      // Each character is XORed with a key chosen by its position modulo 5, and the interned
      // result becomes the thread name.
      String b = "";
       char[] a = b.toCharArray();
       int i=0; int n = a.length;
       while(i<n) {
        char c = a[i];
        switch (i%5) {
        case 1: { a[i] = (char)(c^94); } break;
        case 0: { a[i] = (char)(c^94); } break;
        case 2: { a[i] = (char)(c^28); } break;
        case 3: { a[i] = (char)(c^60); } break;
        default: { a[i] = (char)(c^90); } break;
        } i++; }
       b = (new String(a)).intern(); 
       threadName = b;
    }
}
