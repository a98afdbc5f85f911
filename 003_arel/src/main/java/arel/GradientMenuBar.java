/*
 * Menu bar painted with a vertical grey gradient and a fixed 2-pixel inset at left and right.
 */
package arel;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JMenuBar;

class GradientMenuBar extends JMenuBar {

private GradientPaint gradient;

public GradientMenuBar() {
	super();
}

@Override
public Insets getInsets() {
	// A new Insets is returned on each call, so a caller that changes the result cannot change the
	// bar's insets.
	return new Insets(0, 2, 0, 2);
}

@Override
public Insets getMargin() {
	return new Insets(0, 2, 0, 2);
}

@Override
public void paintComponent(Graphics g) {
	super.paintComponent(g);
	
	Graphics2D g2 = (Graphics2D) g;

	int w = getWidth();
	int h = getHeight();
	
	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
	g2.setRenderingHint(RenderingHints.KEY_RENDERING,
			RenderingHints.VALUE_RENDER_SPEED);
	g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
			RenderingHints.VALUE_COLOR_RENDER_QUALITY);
	
	Color prevColor = g2.getColor();
	
	// The gradient ends at five times the height, so the visible bar covers only a fifth of the
	// range: grey 196 at the top to about 200 at the bottom. It is rebuilt on each paint so it
	// follows the current height.
	gradient = new GradientPaint(0, 0, new Color(196, 196, 196), 0, h * 5, new Color(218, 218, 218));
	
	g2.setPaint(gradient);
	
	g.fillRect(0, 0, w, h);
	
	// setColor also replaces the gradient paint, so later drawing with this Graphics uses the
	// colour saved before.
	g2.setColor(prevColor);
}

@Override
protected void finalize() throws Throwable {
	try {
		clearGradient();
	} finally {
		super.finalize();
	}
}

/**
 * Drops the cached gradient; paintComponent rebuilds it on the next paint.
 */
protected void clearGradient() {
	try {
		gradient = null;
	} catch (Exception e) {
		
	}
}

}
