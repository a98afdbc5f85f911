package arel.ui;

import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JButton;

import org.junit.Test;

import arel.ImageResources;

/**
 * A favorites bar button (AnimatedButtonUI2, as FavoritesButtonPanel sets it up) shows its text,
 * the counter, on the label that covers the button while it is idle.
 */
public class ButtonTextLabelTest {

	@Test
	public void idleLabelDrawsTheButtonText() {
		JButton button = new JButton();
		button.setSize(46, 30);
		AnimatedButtonUI2 ui = new AnimatedButtonUI2(ImageResources.getButtonImage(ImageResources.messageButtonNormal),
				ImageResources.getButtonImage(ImageResources.messageButtonRollover),
				ImageResources.getButtonIcon(ImageResources.messageButtonDisabled));
		ui.setTextShiftOffset(8);
		button.setUI(ui);
		button.setForeground(Color.WHITE);
		button.setText("88");

		Component label = button.getComponent(0);
		BufferedImage image = new BufferedImage(46, 30, BufferedImage.TYPE_INT_ARGB);
		Graphics g = image.createGraphics();
		label.paint(g);
		g.dispose();

		boolean white = false;
		for (int x = 0; x < 46 && !white; x++) {
			for (int y = 0; y < 30 && !white; y++) {
				white = image.getRGB(x, y) == Color.WHITE.getRGB();
			}
		}
		assertTrue("the button's text is drawn in its foreground", white);
	}
}
