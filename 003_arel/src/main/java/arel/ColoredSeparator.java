package arel;

import java.awt.Color;

import javax.swing.JSeparator;

/** A menu separator in the menu's own colours. */
class ColoredSeparator extends JSeparator {

	private static final long serialVersionUID = 1L;

	ColoredSeparator(int orientation, Color foreground, Color background) {
		super(orientation);
		setForeground(foreground);
		setBackground(background);
	}
}
