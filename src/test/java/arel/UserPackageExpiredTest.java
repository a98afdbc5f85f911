package arel;

import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import javax.swing.SwingUtilities;
import org.junit.Test;

/** A package reply that says the package ran out tells the user, over the started main window (needs a display). */
public class UserPackageExpiredTest {
	@Test
	public void anExpiredPackageIsTold() throws Exception {
		File home = Files.createTempDirectory("arel-home").toFile();
		System.setProperty("user.home", home.getPath());
		SeeUApplication.main(new String[0]);
		UserPackage.onRequestComplete(UserPackage.getPackage(), "name=Basic&expired=3&expiredFlag=1", "");
		Window message = null;
		for (int i = 0; i < 100 && message == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof MessageBox && w.isVisible())
					message = w;
		}
		assertTrue("the expired package is told", message != null);
		Window shown = message;
		SwingUtilities.invokeAndWait(() -> shown.setVisible(false));
		UserPackage.onRequestComplete(UserPackage.getPackage(), "", "");
	}
}
