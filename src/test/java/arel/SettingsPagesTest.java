package arel;

import static arel.Components.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import arel.registry.Registry;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerComboBox;
import arel.ui.MessengerRadioButton;
import arel.ui.MessengerSlider;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import os.media.CoreMediaSettings.CoreMediaDevice;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The settings window's pages: each shows the values the Registry keeps and keeps what the user
 * changed (saveData, as Save does); closing unsaved shows the kept values again (needs a display).
 */
public class SettingsPagesTest {

	private static File home;
	private static Registry registry;

	@BeforeClass
	public static void setHome() throws Exception {
		home = Files.createTempDirectory("arel-settings").toFile();
		System.setProperty("user.home", home.getPath());
		registry = Registry.getRegistry();
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void onEdt(Step step) throws Exception {
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				step.run();
			} catch (Exception e) {
				failure[0] = e;
			}
		});
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	private static <T extends Component> ArrayList<T> find(Container root, Class<T> type) {
		ArrayList<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(find((Container) c, type));
			}
		}
		return found;
	}

	private static void click(JTable list, int row, int column, int x, int y) {
		list.changeSelection(row, column, false, false);
		for (MouseListener l : list.getMouseListeners()) {
			if (l instanceof TableMouseListener) {
				l.mousePressed(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0L, 0, x, y, 1, false, MouseEvent.BUTTON1));
				l.mouseReleased(new MouseEvent(list, MouseEvent.MOUSE_RELEASED, 0L, 0, x, y, 1, false, MouseEvent.BUTTON1));
			}
		}
	}

	@Test
	public void theGeneralPageShowsAndKeepsTheSignInChoices() throws Exception {
		registry.setAutoLoginFlag("true");
		registry.setAwayStatusWhenInactive(false);
		onEdt(() -> {
			MsgGeneralPanel page = new MsgGeneralPanel(null);
			page.loadData();
			ArrayList<MessengerCheckBox> boxes = find(page, MessengerCheckBox.class);
			assertTrue(boxes.get(0).isSelected());
			assertFalse(boxes.get(1).isSelected());
			boxes.get(0).setSelected(false);
			boxes.get(1).setSelected(true);
			page.saveData();
		});
		assertFalse(registry.isAutoLogin());
		assertTrue(registry.isAwayStatusWhenInactive());
	}

	@Test
	public void thePrivacyPageKeepsAChangeOnlyWhenSaved() throws Exception {
		registry.setPrivacyShowMyImage(true);
		registry.setPrivacySearchInfo((byte) 1);
		onEdt(() -> {
			MsgPrivacyPanel page = new MsgPrivacyPanel(null);
			page.loadData();
			page.setUserLoggedInView(true);
			assertTrue(find(page, MessengerRadioButton.class).get(1).isSelected());
			MessengerCheckBox showImage = find(page, MessengerCheckBox.class).get(0);
			showImage.doClick();
			assertTrue(page.isChanged());
			page.loadDefaults(); // the window closed without Save
			assertTrue(showImage.isSelected());
			showImage.doClick();
			find(page, MessengerRadioButton.class).get(2).doClick();
			page.saveData();
		});
		assertFalse(registry.isPrivacyShowMyImage());
		assertEquals(2, registry.getPrivacySearchInfo());
	}

	@Test
	public void theVideoCallsPageKeepsWhatIsOfferedWhenNoOneAnswers() throws Exception {
		registry.setVCNoResponseAction(1);
		onEdt(() -> {
			MsgVideoCallPanel page = new MsgVideoCallPanel(null);
			page.loadData();
			ArrayList<MessengerRadioButton> choices = find(page, MessengerRadioButton.class);
			assertTrue(choices.get(1).isSelected());
			assertFalse("the privacy shown is the privacy kept", page.isChanged());
			choices.get(2).setSelected(true);
			page.saveNonNetworkData();
		});
		assertEquals(2, registry.getVCNoResponseAction());
	}

	@Test
	public void theWebCallPageKeepsThePassword() throws Exception {
		registry.setWebVideoCallPasswordProtected(true);
		registry.setWebVideoCallPassword("abc123");
		onEdt(() -> {
			MsgWebVideoCallPanel page = new MsgWebVideoCallPanel(null);
			page.loadData();
			JPasswordField field = MsgWebVideoCallPanel.getPasswordField(page);
			assertTrue(MsgWebVideoCallPanel.getCheckBox(page).isSelected());
			assertEquals("abc123", new String(field.getPassword()));
			field.setText("xyz789");
			MsgWebVideoCallPanel.setPasswordChecked(page, true);
			assertTrue(page.isPasswordChanged());
			page.saveData();
		});
		assertEquals("xyz789", registry.getWebVideoCallPassword());
	}

	@Test
	public void theEMailPageKeepsTheNoticesAndTheirLanguage() throws Exception {
		registry.setEMailNotifyForVM(true);
		registry.setEMailLanguage("fr");
		onEdt(() -> {
			MsgEMailPanel page = new MsgEMailPanel(null);
			page.setUserLoggedInView(true);
			page.loadData();
			LanguageCatalog languages = new LanguageCatalog();
			MessengerComboBox language = find(page, MessengerComboBox.class).get(0);
			assertEquals("fr", languages.getCode(language.getSelectedItem().toString()));
			assertFalse(page.isChanged());
			find(page, MessengerCheckBox.class).get(0).doClick();
			for (int i = 0; i < language.getItemCount(); i++) {
				if ("de".equals(languages.getCode(language.getItemAt(i).toString()))) {
					language.setSelectedIndex(i);
				}
			}
			assertTrue(page.isChanged());
			page.saveData();
		});
		assertFalse(registry.isEMailNotifyForVM());
		assertEquals("de", registry.getEMailLanguage());
	}

	@Test
	public void aNewVideoMessagesFolderTakesTheMessagesKeptSoFar() throws Exception {
		File oldFolder = new File(registry.getReceivedMessagesStorage());
		File message = new File(oldFolder, "m1");
		Files.write(message.toPath(), new byte[] { 1, 2, 3 });
		File newFolder = new File(home, "vm");
		onEdt(() -> {
			MsgVideoMessagesPanel page = new MsgVideoMessagesPanel(null);
			page.loadData();
			JTextField field = find(page, JTextField.class).get(0);
			assertEquals(oldFolder.getPath() + File.separator, field.getText());
			field.setText(newFolder.getPath());
			MsgVideoMessagesPanel.setChanged(page, true);
			assertTrue(page.checkVMData());
			page.saveData();
		});
		assertEquals(newFolder.getPath() + File.separator, registry.getReceivedMessagesStorage());
		File moved = new File(newFolder, "m1");
		for (int i = 0; i < 50 && !moved.exists(); i++) {
			Thread.sleep(100);
		}
		assertTrue(moved.exists());
		assertFalse(message.exists());
	}

	@Test
	public void theReceivedFilesPageKeepsTheFolderChosen() throws Exception {
		File folder = new File(home, "received");
		onEdt(() -> {
			MsgReceivedFilesPanel page = new MsgReceivedFilesPanel(null);
			page.loadData();
			JTextField field = find(page, JTextField.class).get(0);
			assertEquals(registry.getDownloadFilesStorage(), field.getText());
			field.setText(folder.getPath());
			page.saveData();
		});
		assertEquals(folder.getPath() + File.separator, registry.getDownloadFilesStorage());
	}

	@Test
	public void theRecordedCallsGoToTheUsersFolderOnlyWhileHeChoosesOne() throws Exception {
		String defaultFolder = registry.getRecordedFilesStorage();
		File folder = new File(home, "recorded");
		onEdt(() -> {
			MsgRecordedCallsPanel page = new MsgRecordedCallsPanel(null);
			page.loadData();
			MessengerCheckBox own = find(page, MessengerCheckBox.class).get(0);
			JTextField field = find(page, JTextField.class).get(0);
			assertFalse(own.isSelected());
			assertFalse(field.isEnabled());
			own.setSelected(true);
			assertTrue(field.isEnabled());
			field.setText(folder.getPath());
			page.saveData();
			assertEquals(folder.getPath() + File.separator, registry.getRecordedFilesStorage());
			page.loadData();
			assertTrue(own.isSelected());
			own.setSelected(false);
			page.saveData();
		});
		assertEquals(defaultFolder, registry.getRecordedFilesStorage());
	}

	@Test
	public void theSupportPageCopiesTheUsersId() throws Exception {
		registry.setJabberUserId("me@example.org");
		onEdt(() -> {
			MsgSupportPanel page = new MsgSupportPanel(null);
			page.loadData();
			assertEquals("me@example.org", find(page, JTextField.class).get(0).getText());
			MsgSupportPanel.handleAction(page);
		});
		assertEquals("me@example.org", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	public void theCameraPageShowsTheCameraAndKeepsTheAdvancedValues() throws Exception {
		onEdt(() -> {
			MsgVideoPanel page = new MsgVideoPanel(null);
			page.loadData();
			page.startVideoPanel();
			assertTrue("the camera's picture shows", page.isTestStarted());
			MsgVideoPanel.onTestClicked(page); // Test stops it
			assertFalse(page.isTestStarted());
			MsgVideoPanel.setFrameRate(page, 25);
			MsgVideoPanel.setResolution(page, 1);
			page.saveData();
			page.stopVideoPanel();
		});
		assertEquals(25, registry.getUserVideoFrame());
		assertEquals(1, registry.getUserVideoResolution());
		assertEquals("camera-0", registry.getSelectedCameraDevice().deviceUniqId);
	}

	@Test
	public void theAdvancedVideoSettingsGiveTheChoiceOnlyWhenSaved() throws Exception {
		onEdt(() -> {
			VideoAdvancedSettingDialog dialog = new VideoAdvancedSettingDialog();
			dialog.setSettingParam(20, 1);
			assertEquals(20, dialog.getFramePerSecondValue());
			assertEquals(1, dialog.getResolutionValue());
			assertFalse(dialog.isSaveSelected());
			VideoAdvancedSettingDialog.onSaveClicked(dialog);
			assertTrue(dialog.isSaveSelected());
		});
	}

	@Test
	public void theAudioPageTestsAndKeepsTheMicrophoneChosen() throws Exception {
		onEdt(() -> {
			MsgAudioPanel page = new MsgAudioPanel(null);
			page.openAudioPanel();
			assertTrue("the microphone test runs", MsgAudioPanel.getVolumeSlider(page).isEnabled());
			assertEquals("it shows the microphone's volume", 75, MsgAudioPanel.getVolumeSlider(page).getValue());
			page.loadData();
			MessengerComboBox microphones = find(page, MessengerComboBox.class).get(0);
			assertEquals(1, microphones.getItemCount());
			registry.setSelectedMicrophoneDevice(null);
			page.saveData();
			page.closeAudioPanel();
		});
		CoreMediaDevice microphone = registry.getSelectedMicrophoneDevice();
		assertEquals("microphone-0", microphone.deviceUniqId);
	}

	@Test
	public void theMicrophoneSliderKeepsOneSetOfListenersWhenItsLookIsSetAgain() throws Exception {
		int[] listeners = new int[2];
		ArrayList<String> left = new ArrayList<String>();
		onEdt(() -> {
			MessengerSlider slider = MsgAudioPanel.getVolumeSlider(new MsgAudioPanel(null));
			listeners[0] = slider.getMouseListeners().length;
			slider.setUI(slider.getUI());
			listeners[1] = slider.getMouseListeners().length;
			// the look and feel's own slider look replaces the thumb look
			slider.updateUI();
			for (MouseListener l : slider.getMouseListeners()) {
				if (l.getClass().getName().startsWith("arel.")) {
					left.add(l.getClass().getName());
				}
			}
		});
		assertEquals("the look installed again listens again, once", listeners[0], listeners[1]);
		assertTrue("the replaced look's listeners go with it: " + left, left.isEmpty());
	}

	@Test
	public void theConnectionPageShowsTheProxyKept() throws Exception {
		registry.setConnectionType("1");
		registry.setConnectionProxyServer("proxy.example.org");
		registry.setConnectionProxyPort("8080");
		onEdt(() -> {
			MsgConnectionPanel page = new MsgConnectionPanel(null);
			page.loadData();
			// the three choices are hidden labels, alike to the combo: the manual branch shows as the user field opened
			assertTrue(MsgConnectionPanel.getProxyUserField(page).isEditable());
			boolean shown = false;
			for (JTextField field : find(page, JTextField.class)) {
				shown |= "proxy.example.org".equals(field.getText());
			}
			assertTrue(shown);
			assertEquals("8080", MsgConnectionPanel.getWatchedField(page).getText());
		});
	}

	@Test
	public void theSoundsPageKeepsTheMutedSoundsItShows() throws Exception {
		// Play, Mute, Replace and Restore are made after the list's hidden layout name: the sounds' list alone loads and saves
		byte chat = MsgSoundsPanel.toNotifyId(3);
		byte files = MsgSoundsPanel.toNotifyId(2);
		registry.saveSoundMuted(chat, true);
		registry.saveSoundMuted(files, false);
		onEdt(() -> {
			MsgSoundsPanel page = new MsgSoundsPanel(null);
			page.loadData();
			registry.saveSoundMuted(chat, false);
			registry.saveSoundMuted(files, true);
			page.saveData();
		});
		assertTrue(registry.isSoundMuted(chat));
		assertFalse(registry.isSoundMuted(files));
	}

	private void onlyTheVideoMessageNoticeOn() {
		registry.setNotificationsOff("false");
		registry.setNotifySomeoneLoggedIn("false");
		registry.setNotifySomeoneSentChat("false");
		registry.setNotifySomeoneSentFiles("false");
		registry.setNotifySomeoneSentVM("true");
	}

	@Test
	public void theNotificationsPageTurnsTheNoticesOffWhenNoneIsChosen() throws Exception {
		// the page's buttons and tip box come after a hidden layout name: the notices' list alone loads and saves
		onlyTheVideoMessageNoticeOn();
		onEdt(() -> {
			MsgNotificationPanel page = new MsgNotificationPanel(null);
			page.loadData();
			page.saveData();
			assertFalse(registry.isNotificationsOff());
			registry.setNotifySomeoneSentVM("false");
			page.loadData();
			page.saveData();
		});
		assertTrue(registry.isNotificationsOff());
	}

	@Test
	public void aNoticeTurnsOffOnlyByItsCheckBox() throws Exception {
		// the video messages' notice alone is on: turned off, it turns the notices off when saved
		onlyTheVideoMessageNoticeOn();
		onEdt(() -> {
			MsgNotificationPanel page = new MsgNotificationPanel(null);
			page.loadData();
			JTable list = (JTable) field(page, "notificationInfoList");
			// its row is the first: a click on its description, then on its box
			click(list, 0, 2, 200, 11);
			page.saveData();
			assertFalse("a click beside the box leaves the notice on", registry.isNotificationsOff());
			click(list, 0, 1, 70, 11);
			page.saveData();
		});
		assertTrue("a click on the box turns it off", registry.isNotificationsOff());
	}
}
