package arel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToggleButton;

import org.junit.Test;

import arel.ImageResources;

/**
 * Opens a window with the phone book's arrow button, whose five states AnimatedButtonUI cuts from
 * one picture strip. The UI prints and swallows every failure (a missing picture, a cut outside the
 * strip), so the test fails on anything printed to System.err while the window opens and paints. A selected
 * toggle button paints the last of the five frames that a strip of equal frames holds.
 */
public class AnimatedButtonUITest {

	@Test
	public void arrowButtonCutsItsStatesFromTheStripAndPaints() throws Exception {
		assertNotNull(ImageResources.getResource(ImageResources.PHONE_ARROW));
		PrintStream stderr = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			EventQueue.invokeAndWait(() -> {
				JFrame frame = new JFrame();
				JButton btnArrow = new JButton();
				btnArrow.setPreferredSize(new Dimension(15, 17));
				btnArrow.setUI(new AnimatedButtonUI(btnArrow, ImageResources.getResource(ImageResources.PHONE_ARROW), 15, 17, 0, 15, 30, 45, 30));
				frame.getContentPane().add(btnArrow);
				frame.pack();
				frame.setVisible(true);
				BufferedImage shot = new BufferedImage(15, 17, BufferedImage.TYPE_INT_ARGB);
				Graphics g = shot.getGraphics();
				btnArrow.paint(g);
				g.dispose();
				frame.dispose();
			});
			// the UI loads its images in a task of its own on the event thread
			EventQueue.invokeAndWait(() -> { });
		} finally {
			System.setErr(stderr);
		}
		assertEquals("", printed.toString());
	}

	@Test
	public void aSelectedToggleShowsTheFifthFrameOfAFiveFrameStrip() throws Exception {
		BufferedImage strip = new BufferedImage(50, 10, BufferedImage.TYPE_INT_RGB);
		for (int frame = 0; frame < 5; frame++)
			for (int x = 0; x < 10; x++)
				for (int y = 0; y < 10; y++)
					strip.setRGB(frame * 10 + x, y, frame * 40);
		File file = File.createTempFile("strip", ".png");
		ImageIO.write(strip, "png", file);
		URL url = file.toURI().toURL();
		BufferedImage shot = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> {
			JToggleButton toggle = new JToggleButton();
			toggle.setUI(new AnimatedButtonUI(url));
			toggle.setSize(10, 10);
			toggle.setSelected(true);
			Graphics g = shot.getGraphics();
			toggle.paint(g);
			g.dispose();
		});
		assertEquals(4 * 40, shot.getRGB(5, 5) & 0xffffff);
	}
}
