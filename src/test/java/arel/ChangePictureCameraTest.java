package arel;

import static org.junit.Assert.assertNull;

import arel.ui.SeeUMainFrame;
import javax.swing.SwingUtilities;
import org.junit.Test;

/**
 * The main window's "change my picture from the camera": the card is made from the menu's handler,
 * but its constructor adds its parts under emptied (hidden) layout names and ends there, before the
 * camera buttons exist; Take Picture then does nothing (needs a display).
 */
public class ChangePictureCameraTest {
	@Test
	public void theCardEndsAtItsHiddenLayoutNames() throws Exception {
		ContactRegistry registry = SignedInUser.signIn();
		SwingUtilities.invokeAndWait(() -> new SeeUMainFrame().changeUserPictureFromCamera());
		ChangePictureCard card = ChangePictureCard.getChangePictureCard();
		assertNull("the card's parts are added under emptied layout names: it ends before Take Picture exists",
				ChangePictureCard.getBtnTakePicture(card));
		SwingUtilities.invokeAndWait(() -> ChangePictureCard.onAction(card));
		registry.logout();
		assertNull("the user's picture is unchanged", registry.getOwnContact().getImage());
	}
}
