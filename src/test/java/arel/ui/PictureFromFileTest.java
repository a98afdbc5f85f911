package arel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import arel.ContactRegistry;
import arel.ImageFileFilter;
import arel.SeeUApplication;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The main window's "change my picture from a file": the file chooser offers pictures, the
 * picture chosen becomes the signed-in user's own, and Cancel takes none (needs a display).
 */
public class PictureFromFileTest {

	private static JFileChooser openChooser() throws Exception {
		final SeeUMainFrame[] frame = new SeeUMainFrame[1];
		SwingUtilities.invokeAndWait(() -> frame[0] = new SeeUMainFrame());
		frame[0].changeUserPictureFromFile();
		JFileChooser shown = arel.Components.showing(JFileChooser.class);
		assertNotNull("the file chooser opens", shown);
		return shown;
	}

	@Test
	public void aHighlightedPictureIsNotTakenOnCancel() throws Exception {
		ContactRegistry registry = arel.SignedInUser.signIn();
		final File picture = new File(arel.SignedInUser.home, "me.png");
		ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", picture);
		final JFileChooser shown = openChooser();
		SwingUtilities.invokeAndWait(() -> {
			shown.setSelectedFile(picture);
			shown.cancelSelection();
		});
		Thread.sleep(1000);
		Image own = registry.getOwnContact().getImage();
		registry.logout();
		assertNull("Cancel keeps the user's picture", own);
	}

	@Test
	public void theChosenPictureBecomesTheUsersOwn() throws Exception {
		ContactRegistry registry = arel.SignedInUser.signIn();
		File home = arel.SignedInUser.home;
		final File picture = new File(home, "me.png");
		ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", picture);
		assertFalse("the chooser offers pictures only", new ImageFileFilter().accept(new File(home, "notes.txt")));
		final JFileChooser shown = openChooser();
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
