package arel;

import static arel.Components.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import arel.ui.InterestCheckBoxFactory;
import arel.ui.SeeUMainFrame;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.Test;

/**
 * The user's own card from the main window's menu: a first name typed on the personal page is a
 * change; Save first checks the e-mail address, whose check rests on emptied strings and refuses
 * every address, so the card stays open with the e-mail message and nothing is sent. Cancel in the
 * account page's picture chooser takes no picture, and interests the user did not change are saved
 * as they were (needs a display).
 */
public class UserCardTest {

	private static UserCardInfo openMyCard() throws Exception {
		final UserCardInfo[] card = new UserCardInfo[1];
		SwingUtilities.invokeAndWait(() -> {
			new SeeUMainFrame().showMyCard();
			for (Window w : Window.getWindows())
				if (w instanceof UserCardInfo && w.isVisible())
					card[0] = (UserCardInfo) w;
		});
		return card[0];
	}

	@Test
	public void cancelInThePictureChooserKeepsThePicture() throws Exception {
		ContactRegistry registry = SignedInUser.signIn();
		final File picture = new File(SignedInUser.home, "me.png");
		ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", picture);
		final UserCardInfo card = openMyCard();
		final CardAccountDetails details = (CardAccountDetails) field(field(UserCardInfo.getUserCardContent(card), "tabAccount"), "accountDetailsCard");
		SwingUtilities.invokeLater(() -> CardAccountDetails.openPictureFromFile(details));
		final JFileChooser shown = Components.showing(JFileChooser.class);
		assertTrue("the file chooser opens", shown != null);
		SwingUtilities.invokeAndWait(() -> {
			shown.setSelectedFile(picture);
			shown.cancelSelection();
		});
		SwingUtilities.invokeAndWait(() -> { });
		assertNull("Cancel keeps the card's picture", details.getReplacedImage());
		card.dispose();
		registry.logout();
	}

	@Test
	public void savingKeepsTheInterestsNotChanged() throws Exception {
		final VCard vCard = new VCard();
		vCard.setInterests("3");
		SwingUtilities.invokeAndWait(() -> {
			CardInterests interests = new CardInterests(null);
			interests.updateDataCard(vCard);
			interests.saveData();
		});
		assertEquals("3", vCard.getInterests());
	}

	@Test
	public void theInterestsListTakesTheInterestsGivenAgain() throws Exception {
		final int[] selected = new int[1];
		SwingUtilities.invokeAndWait(() -> {
			InterestsListPanel list = new InterestsListPanel(InterestCheckBoxFactory.getInterestNames());
			JTable table = list.getResultTable();
			table.setRowSelectionInterval(20, 20);
			list.showInterestsResults(new String[] { "" });
			selected[0] = table.getSelectedRow();
		});
		assertEquals("the table lets go of the row it no longer has", -1, selected[0]);
	}

	/** The address page's countries keep their blank entry first; an entry inserted at the top goes below it. */
	@Test
	public void aCountryInsertedAtTheTopKeepsTheBlankFirst() {
		SortedComboBoxModel countries = new SortedComboBoxModel(new ArrayList(Arrays.asList("Chad", "Austria")),
				new ArrayList(Arrays.asList(" ")), true);
		countries.insertItem("Belgium", 0);
		assertEquals(Arrays.asList(" ", "Austria", "Belgium", "Chad"), countries.getItems());
	}

	@Test
	public void saveStopsAtTheEMailCheck() throws Exception {
		ContactRegistry registry = SignedInUser.signIn();
		final UserCardInfo card = openMyCard();
		assertTrue("the card opens", card != null);
		SwingUtilities.invokeAndWait(() -> {
			try {
				Object tab = field(UserCardInfo.getUserCardContent(card), "tabPersonal");
				Object account = field(UserCardInfo.getUserCardContent(card), "tabAccount");
				((JTextField) field(field(account, "eMailCard"), "txtEMail")).setText("john@example.org");
				CardPersonal personal = (CardPersonal) field(tab, "personalCard");
				JTextField first = CardPersonal.getGroup(personal);
				first.setText("Johnny");
				KeyEvent key = new KeyEvent(first, KeyEvent.KEY_RELEASED, 0L, 0, KeyEvent.VK_Y, 'y');
				for (KeyListener l : first.getKeyListeners())
					l.keyReleased(key);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		SwingUtilities.invokeLater(() -> card.onSaveClick());
		Window message = null;
		for (int i = 0; i < 100 && message == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof MessageBox && w.isVisible())
					message = w;
		}
		assertTrue("the e-mail check (its separators are emptied strings) refuses with a message", message != null);
		Window shown = message;
		SwingUtilities.invokeAndWait(() -> shown.setVisible(false));
		assertTrue("the card stays open", card.isVisible());
		assertTrue("the typed name is a change", UserCardInfo.getUserCardContent(card).isDataChanged());
		card.dispose();
		registry.logout();
	}
}
