package arel.ui;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** The program's text field: typing stops at the length limit and at the characters the field refuses. */
public class JTextFieldExtTest {

	/** Types the text as the user would, on the event thread. */
	private static void type(final JTextFieldExt field, final String text) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (int i = 0; i < text.length(); i++) {
					field.processKeyEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0L, 0, KeyEvent.VK_UNDEFINED, text.charAt(i)));
				}
			}
		});
	}

	@Test
	public void typingKeepsToTheRules() throws Exception {
		JTextFieldExt port = new JTextFieldExt(5);
		type(port, "1234567");
		assertEquals("12345", port.getText());
		assertEquals(true, port.looperThreadActive);

		JTextFieldExt name = new JTextFieldExt(30, 0) {
			protected boolean allowChar(char c) {
				return c != ':' && c != '@';
			}
		};
		type(name, "ann@host:1");
		assertEquals("annhost1", name.getText());
	}
}
