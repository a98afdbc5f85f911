package arel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import arel.registry.Registry;
import arel.ui.MessengerCheckBox;
import arel.ui.SeeUMainFrame;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The settings window as the started program reaches it: from the Tools menu, its Save, and the
 * listener the start registers to be told of saved settings (needs a display).
 */
public class SettingsWindowTest {

	private static File home;
	private static SeeUMainFrame frame;
	private static MsgSettings settings;

	@BeforeClass
	public static void start() throws Exception {
		home = Files.createTempDirectory("arel-settings-window").toFile();
		System.setProperty("user.home", home.getPath());
		SeeUApplication.main(new String[0]);
		frame = SeeUApplication.getMainFrame();
		for (int i = 0; i < 200 && SeeUApplication.getUpdater(SeeUApplication.getInstance()) == null; i++) {
			Thread.sleep(50);
		}
		settings = SeeUApplication.getUpdater(SeeUApplication.getInstance());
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

	@Test
	public void theToolsMenuReachesTheSettingsWindowWhichStopsAtItsHiddenLayoutName() throws Exception {
		JMenu tools = frame.getApplicationMenuBar().getMenu(4);
		SwingUtilities.invokeAndWait(() -> tools.getItem(5).doClick());
		SwingUtilities.invokeAndWait(() -> tools.getItem(6).doClick());
		assertSame("the window the start made", settings, MsgSettings.getSettings());
		// the constructor adds its content under a hidden layout name: Save is made, the pages and their list are not
		assertNotNull(MsgSettings.getBtnSave(settings));
		assertNull(MsgSettings.getSettingsListPanel(settings));
		assertFalse("setVisible ends at the pages not made", settings.isVisible());
		assertTrue("the main frame stays", frame.isVisible());
	}

	@Test
	public void saveWritesTheSettings() throws Exception {
		// Save's thread writes the settings, then ends at the e-mail page (never made) before telling the listeners
		Registry.getRegistry().setAwayStatusWhenInactive(true);
		SwingUtilities.invokeAndWait(() -> MsgSettings.getBtnSave(settings).doClick());
		File file = new File(home, ".arel/registry.xml");
		boolean written = false;
		for (int i = 0; i < 100 && !written; i++) {
			Thread.sleep(50);
			Properties kept = new Properties();
			try (FileInputStream in = new FileInputStream(file)) {
				kept.loadFromXML(in);
			} catch (IOException beingWritten) {
				continue;
			}
			written = "true".equals(kept.getProperty("AwayStatusWhenInactive"));
		}
		assertTrue(written);
	}

	@Test
	public void theSavedSignInChoiceReachesTheLoginPage() throws Exception {
		// the listener the start registers with the settings (NotificationSettingsApplier), as their Save thread tells it
		UpdateListener applier = (UpdateListener) settings.getListeners().get(0);
		MessengerCheckBox autoLogin = find(frame.getLoginPage(), MessengerCheckBox.class).get(1);
		Registry.getRegistry().setAutoLoginFlag("true");
		SwingUtilities.invokeAndWait(applier::refresh);
		assertTrue(autoLogin.isSelected());
		Registry.getRegistry().setAutoLoginFlag("false");
		SwingUtilities.invokeAndWait(applier::refresh);
		assertFalse(autoLogin.isSelected());
	}
}
