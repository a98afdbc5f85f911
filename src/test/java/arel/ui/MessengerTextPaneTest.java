package arel.ui;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** A message's styled text replaces the text the pane showed before. */
public class MessengerTextPaneTest {

	@Test
	public void aNewStyledTextReplacesTheOldOne() throws Exception {
		String[] shown = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			MessengerTextPane pane = new MessengerTextPane();
			pane.setStyledDocText(new String[] { "Bob ", "is busy" },
					new String[] { MessengerTextPane.BOLD_REGULAR, MessengerTextPane.PLAIN_REGULAR });
			pane.setStyledDocText(new String[] { "Ann ", "is away" },
					new String[] { MessengerTextPane.BOLD_REGULAR, MessengerTextPane.PLAIN_REGULAR });
			shown[0] = pane.getText();
		});
		assertEquals("Ann is away", shown[0]);
	}
}
