package arel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import arel.ContactRegistry;
import arel.ImageFileFilter;
import arel.SeeUApplication;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The main window's "change my picture from a file": the file chooser offers pictures, and the
 * picture chosen becomes the signed-in user's own (needs a display).
 */
public class PictureFromFileTest {

	private static JFileChooser findChooser(Component c) {
		if (c instanceof JFileChooser) {
			return (JFileChooser) c;
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				JFileChooser found = findChooser(child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void theChosenPictureBecomesTheUsersOwn() throws Exception {
		ContactRegistry registry = arel.SignedInUser.signIn();
		File home = arel.SignedInUser.home;
		final File picture = new File(home, "me.png");
		ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", picture);
		assertFalse("the chooser offers pictures only", new ImageFileFilter().accept(new File(home, "notes.txt")));
		final SeeUMainFrame[] frame = new SeeUMainFrame[1];
		SwingUtilities.invokeAndWait(() -> frame[0] = new SeeUMainFrame());
		frame[0].changeUserPictureFromFile();
		JFileChooser chooser = null;
		for (int i = 0; i < 100 && chooser == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && chooser == null) {
					chooser = findChooser(w);
				}
			}
		}
		assertNotNull("the file chooser opens", chooser);
		final JFileChooser shown = chooser;
		SwingUtilities.invokeAndWait(() -> {
			shown.setSelectedFile(picture);
			shown.approveSelection();
		});
		Image own = null;
		for (int i = 0; i < 50 && own == null; i++) {
			Thread.sleep(100);
			own = registry.getOwnContact().getImage();
		}
		registry.logout();
		assertNotNull("the picture is the user's own", own);
		assertEquals(80, own.getWidth(null));
	}
}
