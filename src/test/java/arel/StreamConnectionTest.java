package arel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/** The media connection of a call: packets go to the media server; a server that is not there ends the call. */
public class StreamConnectionTest {

	private static boolean waitFor(StreamConnection c, boolean ready) throws Exception {
		for (int i = 0; i < 100 && c.isReady() != ready; i++) {
			Thread.sleep(50);
		}
		return c.isReady() == ready;
	}

	@Test
	public void aQueuedPacketReachesTheServer() throws Exception {
		try (ServerSocket server = new ServerSocket(0)) {
			StreamConnection c = new StreamConnection("127.0.0.1", server.getLocalPort(), 7);
			c.start();
			try (Socket s = server.accept()) {
				assertTrue(waitFor(c, true));
				assertTrue(c.send(new PacketBuffer((short) 139)));
				byte[] head = new byte[4];
				new DataInputStream(s.getInputStream()).readFully(head);
				// little-endian length 4, then the packet's id 139
				assertArrayEquals(new byte[] { 4, 0, (byte) 139, 0 }, head);
			}
			c.close();
		}
	}

	@Test
	public void noServerEndsTheCall() throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		VideoCallController.ensureInstance().setCallState(CallSession.STATE_CALLING);
		assertTrue(VideoCallController.isCallActive());
		StreamConnection c = new StreamConnection("127.0.0.1", port, 7);
		c.start();
		for (int i = 0; i < 100 && VideoCallController.isCallActive(); i++) {
			Thread.sleep(50);
		}
		assertFalse(c.isReady());
		assertFalse(VideoCallController.isCallActive());
	}
}
