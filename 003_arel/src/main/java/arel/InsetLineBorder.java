package arel;

import java.awt.Color;

import javax.swing.border.MatteBorder;

/** A border of one colour with its own width on each side (Borders.createMarginBorder). */
class InsetLineBorder extends MatteBorder {

	private static final long serialVersionUID = 1L;

	InsetLineBorder(Color color, int top, int right, int bottom, int left) {
		super(top, left, bottom, right, color);
	}
}
