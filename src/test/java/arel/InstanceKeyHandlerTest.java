package arel;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JPanel;

import org.junit.Test;

/** The window keys: F1 opens the focused window's help, Escape closes it, each where the window enables it. */
public class InstanceKeyHandlerTest {

	static class Window implements DialogListener {
		final boolean help;
		final boolean escape;
		final StringBuilder log = new StringBuilder();

		Window(boolean help, boolean escape) {
			this.help = help;
			this.escape = escape;
		}

		public void onHelpClicked() {
			log.append("help;");
		}

		public boolean isHelpOptionEnabled() {
			return help;
		}

		public boolean isEscapeOptionEnabled() {
			return escape;
		}

		public void onCloseClick() {
			log.append("close;");
		}
	}

	private static void press(InstanceKeyHandler handler, int key) {
		InstanceKeyHandler.dispatchKeyEvent(handler,
				new KeyEvent(new JPanel(), KeyEvent.KEY_PRESSED, 0L, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	public void keysReachTheFocusedWindow() {
		InstanceKeyHandler handler = InstanceKeyHandler.getInstance();
		Window dialog = new Window(true, true);
		Window bar = new Window(false, false);

		handler.setTarget(dialog);
		press(handler, KeyEvent.VK_F1);
		press(handler, KeyEvent.VK_ESCAPE);
		handler.setTarget(bar);
		press(handler, KeyEvent.VK_F1);
		press(handler, KeyEvent.VK_ESCAPE);
		handler.clearTarget(bar);
		handler.setTarget(dialog);
		handler.clearTarget(dialog);
		press(handler, KeyEvent.VK_ESCAPE);

		assertEquals("help;close;", dialog.log.toString());
		assertEquals("", bar.log.toString());
	}
}
