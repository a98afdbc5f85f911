package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import arel.ui.SeeUMainFrame;
import java.awt.Window;
import java.nio.file.Files;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import javax.swing.SwingUtilities;
import org.junit.Test;

/**
 * The contact menu's View Card and Rename, as the main frame does them for a roster contact: the
 * contact's card opens, and a new name typed on the rename card and saved becomes the name the
 * contact is shown by (needs a display).
 */
public class ContactCardMenuTest {

	private static <T extends Window> T shown(Class<T> type) {
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isVisible())
				return type.cast(w);
		return null;
	}

	@Test
	public void viewAndRenameTheContact() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-home").toString());
		Contact ann = new Contact(new Contact2("Ann", "ann@host", "", "ann"));
		ContactRegistry.getInstance().onRosterUpdate(new RosterUser(ann));
		final Object[] card = new Object[2];
		SwingUtilities.invokeAndWait(() -> {
			SeeUMainFrame frame = new SeeUMainFrame();
			frame.doViewContactCard(ann, (short) 6);
			card[0] = shown(ViewCard.class);
			frame.doRenameContact(ann);
			card[1] = shown(RenameCard.class);
		});
		assertEquals("ann", ((ViewCard) card[0]).getCurrentUserID());
		assertNotNull("the rename card opens", card[1]);
		SwingUtilities.invokeAndWait(() -> {
			javax.swing.JTextField field = RenameCard.getTxtNewName((RenameCard) card[1]);
			field.setText("Annie");
			KeyEvent key = new KeyEvent(field, KeyEvent.KEY_RELEASED, 0L, 0, KeyEvent.VK_E, 'e');
			for (KeyListener l : field.getKeyListeners())
				l.keyReleased(key);
			RenameCard.getBtnSave((RenameCard) card[1]).doClick();
		});
		assertEquals("Annie", ContactRegistry.getInstance().findContact("ann").getContact().getDisplayName());
	}
}
