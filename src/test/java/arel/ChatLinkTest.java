package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import arel.registry.Registry;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import unnamed.PhonesNumberData;

/**
 * The link to the chat server: what the server sends is cut into stanzas and sorted by the
 * parser (with the program's tag names hidden, every stanza sorts alike), and a sign-in to a
 * server that closes the connection ends in the listener's failure path.
 */
public class ChatLinkTest {

	@Test
	public void streamIsCutIntoStanzasAndSorted() {
		String payload = new ArlMsgRecordedMessage("m-1", "Hello", 42L).getMessageXml();
		Config.StanzaCutter cutter = new Config.StanzaCutter();
		List<String> stanzas = new ArrayList<String>();
		String stream = "<?xml version='1.0'?><s a='1'><m b=\"x>y\"><c>" + payload + "</c></m><p/><m>note</m></s>";
		for (int i = 0; i < stream.length(); i += 7) {
			stanzas.addAll(cutter.add(stream.substring(i, Math.min(stream.length(), i + 7))));
		}
		assertEquals(5, stanzas.size());
		assertEquals("<s a='1'>", stanzas.get(0));
		assertEquals("<m b=\"x>y\"><c>" + payload + "</c></m>", stanzas.get(1));
		assertEquals("<p/>", stanzas.get(2));
		assertEquals("</s>", stanzas.get(4));

		Config config = new Config(null);
		MessageParser2 parser = new MessageParser2(stanzas.get(1));
		assertTrue(parser.isValid());
		assertEquals(11, parser.state);
		JabberMessage message = config.toMessage(parser.state, stanzas.get(1));
		assertTrue(message instanceof ArlMsgRecordedMessage);
		assertEquals("Hello", ((ArlMsgRecordedMessage) message).getSubject());
		assertTrue(config.toMessage(new MessageParser2(stanzas.get(3)).state, stanzas.get(3)) instanceof PersonalMessage);
	}

	@Test
	public void signInToAServerThatClosesFails() throws Exception {
		final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		final ByteArrayOutputStream received = new ByteArrayOutputStream();
		Thread serverThread = new Thread() {
			public void run() {
				try {
					Socket client = server.accept();
					client.setSoTimeout(500);
					InputStream in = client.getInputStream();
					byte[] buffer = new byte[256];
					try {
						for (int n; (n = in.read(buffer)) > 0;) {
							received.write(buffer, 0, n);
						}
					} catch (java.net.SocketTimeoutException e) {
					}
					client.close();
				} catch (Exception e) {
				}
			}
		};
		serverThread.start();
		Registry registry = Registry.getRegistry();
		String address = registry.getJabberServerAddress();
		int port = registry.getJabberServerPort();
		registry.setJabberServer("127.0.0.1", server.getLocalPort());
		final List<String> failures = new ArrayList<String>();
		final CountDownLatch ended = new CountDownLatch(1);
		Listener listener = new Listener() {
			public void onNotifyError(String user, String reason) {
				failures.add(reason);
				ended.countDown();
			}

			public void onConnected() {
				failures.add("connected");
				ended.countDown();
			}
		};
		try {
			Config config = new Config(listener);
			config.connect("ann", "secret", "test");
			assertTrue(ended.await(10, TimeUnit.SECONDS));
			serverThread.join(2000);
			assertEquals(Config.FAILED_CONNECTION, failures.get(0));
			assertFalse(config.isConnected() || config.isConnecting());
			assertEquals(registry.getDomainName(), received.toString("UTF-8"));
			Thread.sleep(200);
			assertEquals(1, failures.size());
		} finally {
			registry.setJabberServer(address, port);
			server.close();
		}
	}

	/** A listener of the link that hears nothing but what a test overrides. */
	static class Listener implements JabberClientListener {
		public String getLocalUserName() {
			return "ann";
		}

		public String getLocalPassword() {
			return "secret";
		}

		public void onRosterUpdate(RosterUser user) {
		}

		public void onVCardReceived(VCard card) {
		}

		public void onPersonalMessage(PersonalMessage message) {
		}

		public void onPresenceChanged(Presence presence) {
		}

		public void onChatMessage(JabberChatMessage message) {
		}

		public void onArlMessage(ArlMsg message) {
		}

		public void onSubscribing(Subscribing subscribing) {
		}

		public void onStreamError(StreamError error) {
		}

		public void onSubscriptionChanged(Subscription subscription) {
		}

		public void onResult(Result result) {
		}

		public void onBListUpdate(BList list) {
		}

		public void onNotify(String user, String text) {
		}

		public void onConnected() {
		}

		public void onDisconnected() {
		}

		public boolean isOnline() {
			return false;
		}

		public void onPhoneNumbersReceived(PhonesNumberData data) {
		}

		public ArrayList<XMPPServer> getServers() {
			return new ArrayList<XMPPServer>();
		}

		public void onNotifyError(String user, String reason) {
		}
	}
}
