package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import arel.registry.RecordedFileHistoryItem;

/** The call engine's rest: the UDP side of the media link, call notices, record playback, call records. */
public class CallsRestTest {

	@Test
	public void aDatagramFromTheServerReachesTheListener() throws Exception {
		try (ServerSocket server = new ServerSocket(0); DatagramSocket udp = new DatagramSocket(server.getLocalPort())) {
			StreamConnection c = new StreamConnection("127.0.0.1", server.getLocalPort(), 7);
			final ArrayBlockingQueue<PacketBuffer> got = new ArrayBlockingQueue<PacketBuffer>(10);
			c.addPacketListener(new StreamConnection.PacketListener() {
				public void onPacket(PacketBuffer packet) {
					got.offer(packet);
				}
			});
			c.start();
			try (Socket s = server.accept()) {
				DatagramPacket punch = new DatagramPacket(new byte[1024], 1024);
				udp.receive(punch);
				byte[] reply = { 4, 0, 55, 0 };
				udp.send(new DatagramPacket(reply, reply.length, punch.getSocketAddress()));
				PacketBuffer p = got.poll(5, TimeUnit.SECONDS);
				assertNotNull(p);
				assertEquals(55, p.getId());
			}
			c.close();
		}
	}

	@Test
	public void droppingACallNoticeCancelsTheCall() throws Exception {
		PhoneCallManager m = new PhoneCallManager(null);
		final ArrayList<String> cancelled = new ArrayList<String>();
		m.addListener(new TextCallbackListener() {
			public void onFirstText(String s) {
				cancelled.add(s);
			}

			public void onSecondText(String s) {
			}
		});
		m.addContact("alice", "Calling", "bob", "ringing");
		m.render(null, null, 640, 480, false);
		ArrayList shown = m.snapshotCalls();
		assertEquals(1, shown.size());
		assertTrue(m.dropById(((CallItem) shown.get(0)).getId()));
		assertEquals(1, cancelled.size());
	}

	@Test
	public void aRecordingThatCannotBeReadIsMarkedInError() throws Exception {
		File dir = Files.createTempDirectory("rec").toFile();
		MovieInfo info = new MovieInfo();
		info.workDirectory = dir.getAbsolutePath();
		info.historyItem = new RecordedFileHistoryItem(new ArrayList(), new ArrayList(), "0", "0", "r", (short) 1, "", 0);
		new OwnedSessionTask(Settings.getInstance(), new RecordSession(info)).start();
		for (int i = 0; i < 100 && !info.historyItem.isItemError(); i++) {
			Thread.sleep(50);
		}
		assertTrue(info.historyItem.isItemError());
	}

	@Test
	public void anEndedCallLeavesARecordToSend() throws Exception {
		VideoCallController.saveCallHistory((short) 2, "carol", 1000L);
		boolean found = false;
		for (int i = 0; i < 100 && !found; i++) {
			Thread.sleep(50);
			ArrayList<CallRecord> saved = CallRecordManager.getSavedRecords();
			for (int j = 0; saved != null && j < saved.size(); j++) {
				found |= saved.get(j).getText().contains("carol");
			}
		}
		assertTrue(found);
	}
}
