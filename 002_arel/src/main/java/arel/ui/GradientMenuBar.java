/*
 * Paints a menu bar with a vertical grey gradient over its whole area and reports fixed two-pixel
 * left and right insets and margins. The gradient is rebuilt on every paint and kept in a field
 * that close() clears. finalize() calls close() before the superclass finalizer.
 */
package arel.ui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JMenuBar;

class GradientMenuBar extends JMenuBar {

	private GradientPaint _mBackgroundGradient;

	GradientMenuBar() {
		super();
	}

	@Override
	public Insets getInsets() {
		return (new Insets(0, 2, 0, 2));
	}

	@Override
	public Insets getMargin() {
		return (new Insets(0, 2, 0, 2));
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2D = (Graphics2D) g;
		int gradHeight = getHeight();
		int gradWidth = getWidth();

		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2D.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_SPEED);
		g2D.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
				RenderingHints.VALUE_COLOR_RENDER_QUALITY);

		Color currentColor = g2D.getColor();

		Color color1 = new Color(196, 196, 196);
		Color color2 = new Color(218, 218, 218);

		// The gradient runs from the top to five times the bar height, so only the first fifth of
		// the grey range shows. With a 20-pixel bar it ends at y=100, and the bottom edge is about
		// (200,200,200).
		_mBackgroundGradient = new GradientPaint(0, 0, color1, 0,
				gradHeight * 5, color2);

		g2D.setPaint(_mBackgroundGradient);
		g.fillRect(0, 0, gradWidth, gradHeight);

		// Puts back the colour captured before the fill, so later painting on this Graphics starts
		// from the caller's colour.
		g2D.setColor(currentColor);
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			this.close();
		} finally {
			super.finalize();
		}
	}

	protected void close() {
		try {
			if (_mBackgroundGradient != null)
				_mBackgroundGradient = null;
		} catch (Exception ze) {
		}
	}
}
