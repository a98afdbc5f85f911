package arel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.Test;

import arel.ImageResources;

/**
 * Opens a window with the phone book's arrow button, whose five states AnimatedButtonUI cuts from
 * one picture strip. The UI prints and swallows every failure (a missing picture, a cut outside the
 * strip), so the test fails on anything printed to System.err while the window opens and paints.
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
}
