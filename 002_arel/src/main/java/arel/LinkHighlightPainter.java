package arel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.View;

class LinkHighlightPainter extends DefaultHighlighter.DefaultHighlightPainter {

	final NavigateLinkAction owner;

	LinkHighlightPainter(NavigateLinkAction navigatelinkaction, Color color) {
		super(color);
		this.owner = navigatelinkaction;
	}

	@Override
	public Shape paintLayer(Graphics ginput, int offs0, int offs1, Shape bounds, JTextComponent t, View view) {

		int m = ChatEditorKit.bypassMode;
		Color color = null;
		Rectangle alloc = null;
		Shape shape = null;
		try {

			// Get the color
			color = getColor();
			if (m == 0) {
				// Color is null
				if (color == null) {
					// Use default color
					ginput.setColor(t.getSelectionColor());
				} else {
					// Use specified color
					ginput.setColor(color);
				}
			} else {
				ginput.setColor(color);
			}

			// The whole view is highlighted: outline the given allocation
			if (offs0 == view.getStartOffset() && (m != 0 || offs1 == view.getEndOffset())) {
				// Use the allocation directly if it is a rectangle
				if (m == 0 && bounds instanceof Rectangle) {
					alloc = (Rectangle) bounds;
				} else {
					alloc = bounds.getBounds();
				}
			} else {

				// Try and get a new shape
				try {

					// Get the text shape
					shape = view.modelToView(offs0, Position.Bias.Forward, offs1, Position.Bias.Backward, bounds);

					// Check the shape
					if (m == 0 && shape instanceof Rectangle) {
						// If a rectangle, cast it
						alloc = (Rectangle) shape;
					} else {
						// Get the bounds
						alloc = shape.getBounds();
					}

					// Catch a bad location exception
				} catch (BadLocationException ble) {
					return null;
				}
			}
			// Draw the outline
			ginput.drawRect(alloc.x, alloc.y, alloc.width - 1, alloc.height);

			// Return the success
			return alloc;

		} catch (final Exception exp) {
		}

		// Return the failure
		return null;
	}
}
