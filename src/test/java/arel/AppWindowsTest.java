package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import arel.registry.Registry;
import arel.ui.MessengerButton;
import arel.ui.MessengerLabel;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** The windows of the Help menu and of the first sign-in, as the program opens them (needs a display). */
public class AppWindowsTest {

	private static File home;

	@BeforeClass
	public static void setHome() throws Exception {
		home = Files.createTempDirectory("arel-home").toFile();
		System.setProperty("user.home", home.getPath());
	}

	private static <T extends Component> ArrayList<T> find(Container root, Class<T> type, ArrayList<T> found) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				find((Container) c, type, found);
			}
		}
		return found;
	}

	@Test
	public void aboutShowsTheVersionAndCloses() throws Exception {
		AboutDialog[] about = new AboutDialog[1];
		SwingUtilities.invokeAndWait(() -> {
			about[0] = new AboutDialog();
			about[0].setVisibleAtCenter(true);
		});
		assertTrue(about[0].isVisible());
		ArrayList<MessengerLabel> labels = find(about[0].getContentPane(), MessengerLabel.class, new ArrayList<MessengerLabel>());
		assertEquals(UpdateManager.getBaseVersion(), labels.get(1).getText());
		SwingUtilities.invokeAndWait(() -> find(about[0].getContentPane(), MessengerButton.class,
				new ArrayList<MessengerButton>()).get(0).doClick());
		assertFalse(about[0].isVisible());
	}

	@Test
	public void theUpdateWindowShowsTheOfferedVersionAndTheDownload() throws Exception {
		Registry.getRegistry().setMaxVersion("9.1.0.0");
		SeeUApplication app = new SeeUApplication(null);
		SwingUtilities.invokeAndWait(app::showUpdate);
		CheckUpdate update = SeeUApplication.getUpdate(app);
		assertTrue(update.isVisible());
		ArrayList<MessengerLabel> labels = find(update.getContentPane(), MessengerLabel.class, new ArrayList<MessengerLabel>());
		assertEquals("9.1.0.0", labels.get(1).getText());
		// the program's own version is a hidden string: every version compares equal, it is up to date
		ArrayList<MessengerButton> buttons = find(update.getContentPane(), MessengerButton.class, new ArrayList<MessengerButton>());
		assertFalse("no Update when up to date", buttons.get(0).isVisible());

		// the update manager reports the download's progress to the window it was given
		DownloadProgressView progress = SeeUApplication.getUpdateInfo(app);
		progress.setDownloadProgressValues(0, 200);
		progress.setDownloadProgressValue(50);
		JProgressBar bar = find(update.getContentPane(), JProgressBar.class, new ArrayList<JProgressBar>()).get(0);
		assertEquals(200, bar.getMaximum());
		assertEquals(50, bar.getValue());

		SwingUtilities.invokeAndWait(() -> buttons.get(1).doClick());
		assertFalse(update.isVisible());
	}

	@Test
	public void gettingStartedEnablesCloseOnceThePageIsIn() throws Exception {
		File page = new File(home, "start.html");
		Files.write(page.toPath(), "<html><body>first steps</body></html>".getBytes("UTF-8"));
		AppConfig2.baseUrl = home.toURI().toString();
		GettingStarted[] window = new GettingStarted[1];
		SwingUtilities.invokeAndWait(() -> {
			window[0] = new GettingStarted("start.html");
			window[0].setVisibleAtCenter(true);
		});
		for (int i = 0; i < 100 && !GettingStarted.getFocusComponent(window[0]).isEnabled(); i++) {
			Thread.sleep(50);
		}
		assertTrue(GettingStarted.isPageLoaded(window[0]));
		assertTrue("Close works once the page is in", GettingStarted.getFocusComponent(window[0]).isEnabled());
		SwingUtilities.invokeAndWait(() -> window[0].onCloseClick());
		assertFalse(window[0].isVisible());
	}

	@Test
	public void theTipOfTheDayStopsAtTheHiddenPlaceOfItsButtons() throws Exception {
		// the buttons' place in the layout is a hidden string: the build ends there, caught by the window itself,
		// before the browser is made, so Close stays disabled and no page is asked for
		TipOfTheDayWindow[] tip = new TipOfTheDayWindow[1];
		SwingUtilities.invokeAndWait(() -> tip[0] = new TipOfTheDayWindow("tip", 3));
		assertFalse(TipOfTheDayWindow.getCloseButton(tip[0]).isEnabled());
		assertEquals(null, tip[0].mWebBrowser);
		SwingUtilities.invokeAndWait(tip[0]::dispose);
	}
}
