package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Desktop sharing grabs a rectangle of the screen, with the pointer drawn in (needs a display). */
public class ScreenGrabberTest {

	@Test
	public void grabsTheRectangleWithThePointer() throws Exception {
		final JWindow window = new JWindow();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				window.getContentPane().setBackground(Color.RED);
				window.setBounds(100, 100, 64, 32);
				window.setVisible(true);
			}
		});
		try {
			Thread.sleep(500);
			ScreenGrabber grabber = new ScreenGrabber(
					GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice());
			assertTrue(grabber.captureFlipped(new Rectangle(100, 100, 64, 32), new Point(110, 110)));
			assertEquals(64 * 32, grabber.pixels.length);
			assertEquals(0xFFFF0000, grabber.pixels[31 * 64 + 63]);
			assertEquals("pointer tip", 0xFF000000, grabber.pixels[10 * 64 + 10]);
			assertEquals("inside the pointer", 0xFFFFFFFF, grabber.pixels[15 * 64 + 12]);
		} finally {
			window.dispose();
		}
	}
}
