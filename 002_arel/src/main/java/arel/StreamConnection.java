package arel;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * The media connection of a call to the media server: a TCP link that carries the call's packets
 * both ways (a little-endian short length and short id before each one), and a UDP socket opened
 * towards the same server. When the link cannot be made or drops, ExitCheckThread ends the call.
 * The datagrams that come back are queued by the receiving thread and handed to the listeners by the
 * dispatching one; a timer keeps the UDP path open while the call lasts.
 */
public class StreamConnection {
	/** Receives the packets that come over the link. */
	public interface PacketListener {
		void onPacket(PacketBuffer packet);
	}

	private static final int CONNECT_TIMEOUT = 10000;

	private final String host;
	private final int port;
	private final int sessionId;
	private final VCallConnection$TcpOutQueue outQueue;
	private final ArrayList<PacketListener> listeners = new ArrayList<PacketListener>();
	private Socket socket = null;
	private DatagramSocket udp = null;
	private volatile boolean ready = false;
	private volatile boolean closed = false;
	private volatile boolean tcpReading = false;
	private volatile boolean writing = false;
	private volatile long sentPackets = 0L;
	private volatile boolean dispatching = false;
	private final java.util.concurrent.LinkedBlockingQueue<ByteDataHolder> inQueue = new java.util.concurrent.LinkedBlockingQueue<ByteDataHolder>();
	private javax.swing.Timer keepalive = null;
	private static final int KEEPALIVE_PERIOD = 10000;

	public StreamConnection(String host, int port, int sessionId) {
		this.host = host;
		this.port = port;
		this.sessionId = sessionId;
		this.outQueue = new VCallConnection$TcpOutQueue(this);
	}

	/** Connects off the caller's thread. */
	public void start() {
		new StreamConnectionInitTask(this, "").start();
	}

	public void addPacketListener(PacketListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}

	/** Queues a packet for the link. */
	public boolean send(PacketBuffer packet) {
		return !closed && outQueue.offer(packet);
	}

	/** The connection as the send queue of the desktop sharing: how full it is. */
	public StreamConnection getSendQueue() {
		return this;
	}

	public long getPendingCount() {
		return outQueue.size();
	}

	public boolean isReadyToSend() {
		return ready && outQueue.remainingCapacity() > 0;
	}

	public long getSentPackets() {
		return sentPackets;
	}

	public boolean isReady() {
		return ready;
	}

	public void close() {
		closed = true;
		ready = false;
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
		}
		try {
			if (udp != null) {
				udp.close();
			}
		} catch (Exception e) {
		}
		outQueue.clear();
		if (keepalive != null) {
			keepalive.stop();
		}
		inQueue.offer(new ByteDataHolder(this, null));
	}

	private void connect() {
		try {
			Socket s = new Socket();
			s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
			s.setTcpNoDelay(true);
			socket = s;
			ready = true;
			new TcpReadTask(this, "").start();
			new RefreshThread(this, "").start();
			new UdpPunchThread(this, "").start();
			new BackgroundTask(this, "").start();
			new ContactOwnerDispatchThread(this, "").start();
			keepalive = new javax.swing.Timer(KEEPALIVE_PERIOD, new ForwardingActionListener(this));
			keepalive.start();
		} catch (Exception e) {
			ready = false;
			new ExitCheckThread(this).start();
		}
	}

	private void readLoop() {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			byte[] head = new byte[4];
			while (!closed) {
				in.readFully(head);
				int length = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xFFFF;
				byte[] data = new byte[Math.max(4, length)];
				System.arraycopy(head, 0, data, 0, 4);
				if (length > 4) {
					in.readFully(data, 4, length - 4);
				}
				PacketBuffer packet = new PacketBuffer(data);
				PacketListener[] all;
				synchronized (listeners) {
					all = listeners.toArray(new PacketListener[listeners.size()]);
				}
				for (int i = 0; i < all.length; i++) {
					all[i].onPacket(packet);
				}
			}
		} catch (Exception e) {
		}
		boolean wasReady = ready;
		close();
		if (wasReady) {
			new ExitCheckThread(this).start();
		}
	}

	private void writeLoop() {
		try {
			OutputStream out = socket.getOutputStream();
			while (!closed) {
				PacketBuffer packet = (PacketBuffer) outQueue.take();
				ByteBuffer b = packet.getBuffer();
				if (b == null) {
					continue;
				}
				out.write(b.array(), 0, b.limit());
				out.flush();
				sentPackets++;
			}
		} catch (Exception e) {
		}
	}

	/** Queues each datagram the server sends on the UDP socket (once the punch thread opened it). */
	private void receiveUdpLoop() {
		byte[] buf = new byte[65536];
		while (!closed) {
			try {
				if (udp == null) {
					Thread.sleep(50);
					continue;
				}
				java.net.DatagramPacket p = new java.net.DatagramPacket(buf, buf.length);
				udp.receive(p);
				ByteDataHolder h = new ByteDataHolder(this, null);
				h.flag = 0;
				h.data = java.util.Arrays.copyOf(p.getData(), p.getLength());
				inQueue.offer(h);
			} catch (Exception e) {
				if (udp != null && udp.isClosed()) {
					break;
				}
			}
		}
	}

	/** Hands the queued datagrams, as packets, to the listeners until the connection closes. */
	private void dispatchLoop() {
		try {
			while (!closed) {
				ByteDataHolder h = inQueue.take();
				if (h.data == null || h.data.length < 4) {
					continue;
				}
				PacketBuffer packet = new PacketBuffer(h.data);
				PacketListener[] all;
				synchronized (listeners) {
					all = listeners.toArray(new PacketListener[listeners.size()]);
				}
				for (int i = 0; i < all.length; i++) {
					all[i].onPacket(packet);
				}
			}
		} catch (InterruptedException e) {
		}
	}

	/** Sends the session's keep-alive datagram so the UDP path stays open. */
	private void sendKeepalive() {
		try {
			if (!closed && udp != null) {
				byte[] b = new ByteArrayPacket(sessionId, new byte[0]).toBuffer().array();
				udp.send(new java.net.DatagramPacket(b, b.length));
			}
		} catch (Exception e) {
		}
	}

	// ------------------------------------------------------------------ accessors of the threads

	static void runReceiveUdp(StreamConnection c) {
		c.receiveUdpLoop();
	}

	static void runDispatch(StreamConnection c) {
		c.dispatchLoop();
	}

	static void runKeepalive(StreamConnection c) {
		c.sendKeepalive();
	}

	static boolean setStarted(StreamConnection c, boolean value) {
		c.dispatching = value;
		return value;
	}

	static void initialize(StreamConnection c) {
		c.connect();
	}

	static void runTcpRead(StreamConnection c) {
		c.readLoop();
	}

	static void runWrite(StreamConnection c) {
		c.writeLoop();
	}

	static boolean setTcpReading(StreamConnection c, boolean value) {
		c.tcpReading = value;
		return value;
	}

	static boolean setWriting(StreamConnection c, boolean value) {
		c.writing = value;
		return value;
	}

	static boolean getReadyOf(StreamConnection c) {
		return c.ready;
	}

	static String getHostOf(StreamConnection c) {
		return c.host;
	}

	/** The server's port; the UDP socket goes to the same one. */
	static int getLogLevelOf(StreamConnection c) {
		return c.port;
	}

	static int getSessionId(StreamConnection c) {
		return c.sessionId;
	}

	static DatagramSocket startUdpOf(StreamConnection c, DatagramSocket socket) {
		c.udp = socket;
		return socket;
	}
}
