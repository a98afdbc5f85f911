package arel;

import java.awt.Font;

/**
 * A part of the 3-D call scene that draws itself into the scene's OpenGL canvas (the call's
 * overlay, its panels and previews, the call-state banner).
 */
public interface Renderable {
	/**
	 * The small font: the 8 × 8 digit glyphs of the call timer, and the hint under a selected card.
	 */
	Font glyphFont = new Font(Font.DIALOG, Font.PLAIN, 7);
}
