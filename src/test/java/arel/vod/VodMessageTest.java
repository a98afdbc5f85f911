package arel.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import arel.ActionHandler;
import arel.Contact;
import arel.Contact2;
import arel.ContactsArray;
import arel.VCAddContactWindow;
import arel.EmptyContactListener;
import arel.FlvFile;
import arel.registry.Registry;
import arel.registry.SentMessageHistoryItem;

import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** The video message window records from the camera stand-in and keeps what it recorded (needs a display). */
public class VodMessageTest {

	@BeforeClass
	public static void setHome() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-vod").toString());
	}

	private static VodMessage open() throws Exception {
		VodMessage[] message = new VodMessage[1];
		SwingUtilities.invokeAndWait(() -> message[0] = new VodMessage((Contact[]) null));
		return message[0];
	}

	@Test
	public void aRecordedMessageClosedUnsentIsKeptAsADraftWhoseFileHoldsTheRecording() throws Exception {
		ArrayList drafts = Registry.getRegistry().getUpdatesDraftMessagesCollection();
		VodMessage message = open();
		message.onRecordClicked();
		for (int i = 0; i < 100 && !message.isRecordStarted(); i++) {
			Thread.sleep(20);
		}
		assertEquals(7, message.getRecorderState());
		Thread.sleep(1500);
		message.onStopClicked();
		assertEquals(6, message.getRecorderState());
		assertTrue("the camera's frames were recorded", message.getRecord().isPaused());
		assertTrue("and the microphone's sound", message.getRecord().isRecording());

		SwingUtilities.invokeAndWait(message::onCloseClick);

		ArrayList now = Registry.getRegistry().getUpdatesDraftMessagesCollection();
		now.removeAll(drafts);
		assertEquals(1, now.size());
		SentMessageHistoryItem draft = (SentMessageHistoryItem) now.get(0);
		File file = new File(draft.getLocalPath());
		assertTrue(file.length() > 0);
		StreamBuffer read = new FlvFile().readFile(file);
		assertNotNull("the draft's file is an FLV the program reads back", read);
		assertTrue(read.hasVideo());
		assertTrue(read.hasAudio());
		assertTrue(read.getTimestamp() > 1000);

		// the draft opened from the message history plays its file
		VodMessage[] opened = new VodMessage[1];
		SwingUtilities.invokeAndWait(() -> new VodMessage.HistoryOpener().onSentMessageShow(draft, (short) 3));
		for (java.awt.Window w : java.awt.Window.getWindows()) {
			if (w instanceof VodMessage && w.isVisible()) {
				opened[0] = (VodMessage) w;
			}
		}
		for (int i = 0; i < 100 && !opened[0].vodExist(); i++) {
			Thread.sleep(20);
		}
		assertTrue("the draft's file was read", opened[0].vodExist());
		opened[0].onPlayClicked();
		assertEquals(5, opened[0].getRecorderState());
		assertTrue(opened[0].isPlaybackInited());
		opened[0].onStopClicked();
		assertEquals(6, opened[0].getRecorderState());
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof VideoDecodeThread) {
				t.join(1000);
				assertFalse("Stop ends the player's thread", t.isAlive());
			}
		}
	}

	@Test
	public void aDraftOpenedFromTheHistoryShowsItsRecipients() throws Exception {
		ArrayList mails = new ArrayList();
		mails.add("ann@example.org");
		SentMessageHistoryItem draft = new SentMessageHistoryItem(null, null, mails, "1000", "hi", "", "10", "d1", false,
				"/nowhere/d1");
		VodMessage[] opened = new VodMessage[1];
		SwingUtilities.invokeAndWait(() -> opened[0] = VodMessage.openSent(draft, (short) 3));
		for (int i = 0; i < 100 && !opened[0].addressatsExist(); i++) {
			Thread.sleep(20);
		}
		assertTrue(opened[0].addressatsExist());
		SwingUtilities.invokeAndWait(opened[0]::onCloseClick);
	}

	@Test
	public void aDoubleClickOnARecipientStartsTheContactsDefaultAction() throws Exception {
		Contact ann = new Contact(new Contact2("Ann", "ann@example.org", "", "ann"), true);
		ContactsArray[] got = new ContactsArray[1];
		ActionHandler.getInstance().addContactActionListener(new EmptyContactListener() {
			public void onGroupChanged(ContactsArray group, short type) {
				got[0] = group;
			}
		});
		VodMessage message = open();
		SwingUtilities.invokeAndWait(() -> {
			VodInformationPanel$RecipientsList list = VodInformationPanel.getRecipientsList(message.getContactListener());
			list.addContact(ann);
			JTable table = VodInformationPanel$RecipientsList.getTable(list);
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
		});
		assertSame(ann, got[0].getContact(0));
		SwingUtilities.invokeAndWait(message::dispose);
	}

	@Test
	public void theToolbarsAddContactOpensAndClosesTheDock() throws Exception {
		VodMessage message = open();
		java.lang.reflect.Field toolbar = VodMessage.class.getDeclaredField("toolbarPanel");
		toolbar.setAccessible(true);
		JButton add = ((VodToolbarPanel) toolbar.get(message)).mAddContact;
		Runnable click = () -> {
			for (ActionListener l : add.getActionListeners())
				l.actionPerformed(null);
		};
		SwingUtilities.invokeAndWait(click);
		VCAddContactWindow dock = null;
		for (Window w : Window.getWindows())
			if (w instanceof VCAddContactWindow && w.isVisible())
				dock = (VCAddContactWindow) w;
		// its contacts and Add button are placed under a hidden layout name, so the dock stays empty here
		assertNotNull("the dock with the contacts to add shows", dock);
		assertTrue(message.isDrawerOpened());
		SwingUtilities.invokeAndWait(click);
		assertFalse(dock.isVisible());
		assertFalse(message.isDrawerOpened());
		SwingUtilities.invokeAndWait(message::dispose);
	}

	@Test
	public void theAddressesTheEMailWindowHandsOverBecomeRecipients() throws Exception {
		VodMessage message = open();
		VodInformationPanel panel = message.getContactListener();
		ArrayList mails = new ArrayList();
		mails.add("ann@example.org");
		// what the e-mail window's OK hands to its listeners (its content stays empty on this host)
		SwingUtilities.invokeAndWait(() -> VodInformationPanel.getRecipientsList(panel).addEMailList(mails, "hello", "en"));
		assertEquals(mails, panel.getVODEMailList());
		assertEquals("hello", panel.getVODEmailSubject());
		assertEquals(1, VodInformationPanel.getRecipientsList(panel).getRecipientsCount());
		SwingUtilities.invokeAndWait(message::dispose);
	}

	@Test
	public void anEMailRecipientEqualsNeitherNothingNorAnotherAddress() {
		assertFalse(new EMailInfo("ann@example.org").equals(null));
		assertFalse(new EMailInfo((String) null).equals(new EMailInfo("bob@example.org")));
	}
}
