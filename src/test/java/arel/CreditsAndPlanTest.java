package arel;

import static arel.Components.item;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import arel.ui.PhoneArea;
import arel.ui.SeeUMainFrame;

import java.awt.Desktop;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Buying credits, the call rates and the plan page, from the started program: each ends in the browser
 * launcher, which finds no browser on this machine and prints its failure with the path that reached it
 * (needs a display; skipped where a browser would open).
 */
public class CreditsAndPlanTest {

	private static SeeUMainFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		boolean browser = Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE);
		for (String dir : System.getenv("PATH").split(File.pathSeparator))
			browser |= new File(dir, "xdg-open").canExecute();
		Assume.assumeFalse("a browser would open here", browser);
		System.setProperty("user.home", Files.createTempDirectory("arel-credits").toString());
		SeeUApplication.main(new String[0]);
		frame = SeeUApplication.getMainFrame();
	}

	@After
	public void backToUnpaid() {
		UserPackage.onRequestComplete(UserPackage.getPackage(), "", "");
	}

	/** What the program prints on its error stream while the action runs on the event thread, and a moment after. */
	private static String errorsOf(Runnable action, String awaited) throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			SwingUtilities.invokeAndWait(action);
			for (int i = 0; i < 50 && awaited != null && !out.toString().contains(awaited); i++)
				Thread.sleep(100);
		} finally {
			System.setErr(err);
		}
		return out.toString();
	}

	private static Object field(Class<?> type, Object owner, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	private static void release(JComponent c) {
		MouseEvent e = new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0L, 0, 1, 1, 1, false);
		for (MouseListener l : c.getMouseListeners())
			l.mouseReleased(e);
	}

	@Test
	public void buyCreditsFromThePhoneMenuGoesToThePlanPage() throws Exception {
		JMenuItem buy = item(frame.getApplicationMenuBar(), "MainFrameCreditsListener");
		String errors = errorsOf(() -> {
			for (ActionListener l : buy.getActionListeners())
				l.actionPerformed(null);
		}, null);
		assertTrue(errors, errors.contains("SeeUMainFrame.showBuyCreditsBilling") && errors.contains("BrowserLauncher.openURL"));
	}

	@Test
	public void theRatesLinkOpensThePackagesRatesPageWhenItHasOne() throws Exception {
		PhoneArea dialer = (PhoneArea) field(SeeUMainFrame.class, frame, "mPhoneArea");
		JComponent rates = (JComponent) field(PhoneArea.class, dialer, "lblRates");
		String unpaid = errorsOf(() -> release(rates), null);
		assertFalse("the unpaid package has no rates page", unpaid.contains("BrowserLauncher.openURL"));
		PaidPackage.set("mBuycreditRates", "http://localhost/rates");
		String paid = errorsOf(() -> release(rates), null);
		assertTrue(paid, paid.contains("PhoneArea.onRatesClicked") && paid.contains("BrowserLauncher.openURL"));
	}

	@Test
	public void moreUsersThanThePlanAllowsOffersThePlanPage() throws Exception {
		// as the call window's invite link starts it
		new UserPackageInfoThread(VideoCallController.getInstance(), "").start();
		MessageBox offer = null;
		for (int i = 0; i < 100 && offer == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof MessageBox && w.isVisible())
					offer = (MessageBox) w;
		}
		assertTrue("the unpaid package lets nobody in: the plans are offered", offer != null);
		MessageBox asked = offer;
		String errors = errorsOf(() -> release(asked.btnYes), "onMyPlanClicked");
		assertTrue(errors, errors.contains("SeeUMainFrame.onMyPlanClicked") && errors.contains("BrowserLauncher.openURL"));
	}
}
