/*
 * Opens a UDP socket connected to the connection's host and to the port given by getLogLevelOf,
 * and hands the socket to the connection through startUdpOf. It then sends one packet 40 times, 25
 * ms apart. The packet is a 512-byte zero-filled payload wrapped with the session ID by
 * ByteArrayPacket. If socket setup fails, the thread ends without sending anything.
 */
package arel;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

class UdpPunchThread extends ManagedThread {

  final StreamConnection connection;

  UdpPunchThread(StreamConnection streamconnection,String s) {
    super(s);
    this.connection = streamconnection;
  }

  public void run() {
      int skipChecks = SortOrderType.count;
    try {
      DatagramSocket datagramsocket = null;
      try {
        datagramsocket = new DatagramSocket();
        // A timeout of 0 means receives on this socket wait without limit.
        datagramsocket.setSoTimeout(0);
        datagramsocket.connect(new InetSocketAddress(StreamConnection.getHostOf(this.connection),
                                                     StreamConnection.getLogLevelOf(this.connection)));

        StreamConnection.startUdpOf(this.connection,datagramsocket);
      } catch (Exception ex) {
        return;
      }
      if (datagramsocket != null) {
        byte[] originalPayload = new byte[512];
        ByteArrayPacket byteArrayPacket = new ByteArrayPacket(StreamConnection.getSessionId(this.connection),
                                                              originalPayload);
        ByteBuffer byteBuffer = byteArrayPacket.toBuffer();
        byte[] finalPayload = byteBuffer.array();
        // 40 sends at 25 ms spacing is about one second of packets; a non-zero SortOrderType.count
        // stops the loop after the first send.
        for (int i = 0; i < 40; i++) {
          if(datagramsocket == null){
            break;
          }
          datagramsocket.send(new DatagramPacket(finalPayload, finalPayload.length));
          Thread.sleep(25);
          if(skipChecks != 0)break;
        }
      }
    } catch (Exception ex) {
    }
  }
}
