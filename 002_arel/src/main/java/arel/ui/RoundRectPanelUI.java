/*
 * Swing panel look that draws only a thin rounded outline in a fixed color. The panel is left
 * non-opaque, without a border and without a layout manager.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

public class RoundRectPanelUI extends BasicPanelUI implements Theme {
	/**
	 * Outline color, RGB 213, 213, 220; clearColor sets it to null.
	 */
	private Color backgroundColor;

	/**
	 * Swing's factory hook, which builds one new instance per component.
	 */
	public static ComponentUI createUI(JComponent component) {
		return new RoundRectPanelUI(component);
	}

	public RoundRectPanelUI(JComponent jcomponent) {
		backgroundColor = new Color(213, 213, 220);
	}

	@Override
	protected void installDefaults(JPanel jpanel) {
		super.installDefaults(jpanel);
		try {
			jpanel.setOpaque(false);
			jpanel.setBorder(null);
			// A null layout means child components keep whatever bounds callers give them.
			jpanel.setLayout(null);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		try {
			Graphics2D g2 = (Graphics2D) g;
			g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(java.awt.RenderingHints.KEY_RENDERING, java.awt.RenderingHints.VALUE_RENDER_QUALITY);
			g2.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION,
					java.awt.RenderingHints.VALUE_INTERPOLATION_BICUBIC);
			Color oldColor = g2.getColor();
			// Subtracting 2 keeps the outline inside the component, because drawRoundRect covers
			// width plus 1 pixels. A 100 by 50 panel gets an outline spanning x 0 to 98 and y 0 to
			// 48.
			int w = c.getWidth() - 2;
			int h = c.getHeight() - 2;
			g2.setColor(backgroundColor);
			// Only the outline is drawn, with 6 px arcs; the interior is left unpainted, so the
			// parent shows through.
			g2.drawRoundRect(0, 0, w, h, 6, 6);
			g2.setColor(oldColor);
		} catch (Exception exception1) {
		}
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Releases the color before the superclass finalizer runs.
			clearColor();
		} finally {
			super.finalize();
		}
	}

	protected void clearColor() {
		try {
			backgroundColor = null;
		} catch (Exception exception) {
		}
	}
}
