package arel.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import org.junit.Test;

/**
 * Paints a bar with the gradient progress bar UI into a picture: the track is grey, the fill green.
 */
public class GradientProgressBarUITest {

	/** A vertical bar a quarter full is green at its foot across its width, and grey above. */
	@Test
	public void aVerticalBarFillsFromTheBottomUp() throws Exception {
		BufferedImage shot = new BufferedImage(20, 100, BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> {
			JProgressBar bar = new JProgressBar(SwingConstants.VERTICAL, 0, 100);
			bar.setPreferredSize(new Dimension(20, 100));
			bar.setUI(new GradientProgressBarUI());
			bar.setSize(20, 100);
			bar.setValue(25);
			Graphics g = shot.getGraphics();
			bar.paint(g);
			g.dispose();
		});
		assertTrue(green(shot, 5, 90));
		assertTrue(green(shot, 14, 90));
		assertFalse(green(shot, 5, 40));
		assertFalse(green(shot, 14, 20));
	}

	private static boolean green(BufferedImage shot, int x, int y) {
		Color c = new Color(shot.getRGB(x, y));
		return c.getGreen() > c.getRed() + 20 && c.getGreen() > c.getBlue() + 20;
	}
}
