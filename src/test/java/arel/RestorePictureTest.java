package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import arel.ui.SeeUMainFrame;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Hashtable;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The contact menu's "restore original picture": a contact whose picture the user replaced gets
 * his card's own picture back, and his card is kept in the card store (VCardRestoreThread); Cancel
 * in the chooser of "replace picture" keeps the picture he has (needs a display).
 */
public class RestorePictureTest {

	@Test
	public void cancelInTheChooserKeepsTheContactsPicture() throws Exception {
		ContactRegistry registry = SignedInUser.signIn();
		final File picture = new File(SignedInUser.home, "ann.png");
		ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", picture);
		final SeeUMainFrame[] frame = new SeeUMainFrame[1];
		SwingUtilities.invokeAndWait(() -> frame[0] = new SeeUMainFrame());
		Contact2 ann = new Contact2("Ann", "ann@host", "", "ann");
		registry.onRosterUpdate(new RosterUser(new Contact(ann)));
		registry.setContactImage("ann", new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB));
		frame[0].doReplaceDisplayPicture(new Contact(ann));
		JFileChooser chooser = Components.showing(JFileChooser.class);
		assertNotNull("the file chooser opens", chooser);
		final JFileChooser shown = chooser;
		SwingUtilities.invokeAndWait(() -> {
			shown.setSelectedFile(picture);
			shown.cancelSelection();
		});
		Thread.sleep(1000);
		int width = ann.getImage().getWidth(null);
		registry.logout();
		assertEquals("Cancel keeps the contact's picture", 20, width);
	}

	@Test
	public void theCardsOwnPictureComesBackAndTheCardIsKept() throws Exception {
		ContactRegistry registry = SignedInUser.signIn();
		SwingUtilities.invokeAndWait(() -> new SeeUMainFrame().showContactsView());

		Contact2 ann = new Contact2("Ann", "ann@host", "", "ann");
		VCard card = new VCard();
		ann.setVCard(card);
		card.setImage(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB));
		registry.onRosterUpdate(new RosterUser(new Contact(ann)));
		registry.setContactImage("ann", new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB));
		assertEquals("the replaced picture", 20, ann.getImage().getWidth(null));

		SwingUtilities.invokeAndWait(() -> {
			ContactsArray one = new ContactsArray();
			one.addContact(new Contact(ann));
			Hashtable items = (Hashtable) ActionHandler.getInstance().createContactMenu(one, (short) 6).getSourceObject();
			((JMenuItem) items.get("" + ActionHandler.RESTORE_PICTURE)).doClick();
		});
		Object kept = null;
		for (int i = 0; i < 50 && kept == null; i++) {
			Thread.sleep(100);
			kept = LocalStorage.getInstance().loadObject(0, "ann");
		}
		Image shown = ann.getImage();
		assertTrue("the card is kept", kept instanceof VCard);
		assertEquals("the card's own picture is back", 64, shown.getWidth(null));
		registry.logout();
	}
}
