package arel.vod;

import static arel.Components.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import arel.Contact;
import arel.Contact2;
import arel.SignedInUser;
import arel.registry.Registry;

import java.awt.Window;
import java.io.File;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A recorded message's Send opens the send dialog that would write its file and upload it; the dialog ends where
 * it adds its content under a hidden layout name (needs a display).
 */
public class VodUploadTest {

	@Test
	public void theSendOfARecordedMessageOpensTheSendDialogThatEndsAtItsHiddenLayoutName() throws Exception {
		SignedInUser.signIn();
		Contact bob = new Contact(new Contact2("Bob", "bob@example.org", "", "bob"), true);
		VodMessage[] message = new VodMessage[1];
		SwingUtilities.invokeAndWait(() -> {
			message[0] = new VodMessage((Contact[]) null);
			message[0].setVisibleAtCenter(true);
			VodInformationPanel.getRecipientsList(message[0].getContactListener()).addContact(bob);
		});
		message[0].onRecordClicked();
		for (int i = 0; i < 100 && !message[0].isRecordStarted(); i++) {
			Thread.sleep(20);
		}
		Thread.sleep(300);
		message[0].onStopClicked();
		SwingUtilities.invokeAndWait(message[0]::onSendClicked);

		VodSendMessageDialog dialog = null;
		for (Window w : Window.getWindows()) {
			if (w instanceof VodSendMessageDialog && w.isVisible()) {
				dialog = (VodSendMessageDialog) w;
			}
		}
		assertNotNull("Send hands the message to the send dialog", dialog);
		assertFalse("and closes the message window", message[0].isVisible());
		// the dialog's content goes in under a hidden (empty) layout name: it is refused, so no upload starts
		assertNull(find(dialog, JProgressBar.class));
		assertTrue(Registry.getRegistry().getUpdatesOutboxMessagesCollection().isEmpty());
		SwingUtilities.invokeAndWait(dialog::dispose);
	}

	@Test
	public void aMessageFileThatCannotBeCreatedEndsInTheErrorThatLetsTheDialogClose() throws Exception {
		SignedInUser.signIn();
		File notAFolder = new File(SignedInUser.home, "taken");
		notAFolder.createNewFile();
		Registry.getRegistry().setSentMessagesStorage(new File(notAFolder, "sent").getPath());
		VodSendMessageDialog[] dialog = new VodSendMessageDialog[1];
		SwingUtilities.invokeAndWait(() -> dialog[0] = new VodSendMessageDialog(new MessageState(), null));
		// what the window's opening starts (its content, under a hidden layout name, stays out here)
		VodSendMessageDialog.startUpload(dialog[0]);
		assertTrue("the cancel button can close the dialog", VodSendMessageDialog.sendButtonOf(dialog[0]).isEnabled());
		SwingUtilities.invokeAndWait(dialog[0]::dispose);
	}
}
