package arel.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The settings and the histories are written by one Registry and read back by a new one (as after a
 * restart), in a temporary home folder.
 */
public class RegistryTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String home;

	@Before
	public void setHome() throws Exception {
		home = System.getProperty("user.home");
		System.setProperty("user.home", tmp.newFolder("home").getAbsolutePath());
	}

	@After
	public void restoreHome() {
		System.setProperty("user.home", home);
	}

	@Test
	public void settingsSurviveARestart() {
		Registry registry = new Registry();
		// a new settings file starts from the shipped one
		assertEquals("localhost", registry.getJabberServerAddress());
		assertEquals(5222, registry.getJabberServerPort());

		// what the connection code stores when a proxy worked (ProxyConnector)
		registry.setConnectionType("1");
		registry.setConnectionProxyServer("proxy.test");
		registry.setConnectionProxyPort("3128");
		registry.setJabberUserStatusOnStart((byte) 1);
		registry.setNotifySomeoneSentChat("false");
		registry.updateRegistry();

		Registry restarted = new Registry();
		assertEquals(1, restarted.getConnectionType());
		Proxy[] proxies = restarted.getProxyList();
		assertEquals(1, proxies.length);
		assertEquals("proxy.test", ((InetSocketAddress) proxies[0].address()).getHostName());
		assertEquals(3128, ((InetSocketAddress) proxies[0].address()).getPort());
		assertEquals(1, restarted.getUserStatusOnStart());
		assertFalse(restarted.isNotifySomeoneSentChat());
		assertEquals("localhost", restarted.getDomainName());
	}

	@Test
	public void aSettingWithoutAValueHasItsDefault() {
		Registry registry = new Registry();
		// the settings page stores the connection type from an emptied literal
		registry.setConnectionType("");
		assertEquals(0, registry.getConnectionType());
		assertEquals(2, registry.getUserStatusOnStart());
		assertTrue(registry.isNotifySomeoneLoggedIn());
		assertNull(registry.getProxyList());
	}

	@Test
	public void historiesSurviveARestart() {
		Registry registry = new Registry();
		final ArrayList<ArrayList> told = new ArrayList<ArrayList>();
		registry.addHistoryListener(new HistoryAdapter() {
			@Override
			public void historyVCallsUpdated(ArrayList list) {
				told.add(list);
			}
		});

		registry.saveToVideoCallsHistory(new VideoCallHistoryItem("call1", (short) 3, 1000L, 60000L, true));
		registry.saveToVideoCallsHistory(new VideoCallHistoryItem("call2", (short) 1, 2000L, 5000L, false));
		registry.saveToSentMessagesHistory(null, null, null, "3000", "hello", "title", "10", "msg1", false, "/tmp/msg1");
		registry.addRecordedFileItem(new RecordedFileHistoryItem(null, null, "4000", "100", "rec1", (short) 1, "/tmp/rec1", 0));
		HistoryPhoneEntryInfo dialled = new HistoryPhoneEntryInfo(new Date(5000L));
		dialled.mPhone = "5551234";
		registry.saveToHistoryPhoneBook(dialled);
		registry.removeVideoCallHistoryItems(listOf("call2"));
		assertEquals(3, told.size());

		Registry restarted = new Registry();
		ArrayList calls = restarted.getVideoCallsHistory();
		assertEquals(1, calls.size());
		assertEquals("call1", ((VideoCallHistoryItem) calls.get(0)).getMessageID());
		assertEquals(1, restarted.getUserVideoCallsCount());
		ArrayList sent = restarted.getUpdatesSentMessagesCollection();
		assertEquals("msg1", ((SentMessageHistoryItem) sent.get(0)).getMessageID());
		assertEquals("hello", ((SentMessageHistoryItem) sent.get(0)).getSubject());
		assertEquals(1, restarted.getRecordedFilesHistory().size());
		assertEquals("5551234", ((HistoryPhoneEntryInfo) restarted.getHistoryPhoneBook().get(0)).mPhone);
	}

	@Test
	public void thePhoneBookKeepsOneEntryForTheSameNumbers() {
		Registry registry = new Registry();
		PhoneEntryInfo entry = new PhoneEntryInfo();
		entry.mUserName = "Ann";
		entry.mMobilePhone = "5551234";
		registry.updatePhoneBookEntry(entry);
		// the dialer saves the number it dialled again as a new entry (PhoneArea)
		PhoneEntryInfo again = new PhoneEntryInfo();
		again.mUserName = "Ann";
		again.mMobilePhone = "5551234";
		registry.updatePhoneBookEntry(again);

		ArrayList book = new Registry().getPhoneBook();
		assertEquals(1, book.size());
		assertFalse(((PhoneEntryInfo) book.get(0)).isEmpty());
	}

	private static ArrayList listOf(String s) {
		ArrayList list = new ArrayList();
		list.add(s);
		return list;
	}
}
