/*
 * Paints a two-pixel menu separator, grey on the top row and white below it, each line inset one
 * pixel from both sides.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JSeparator;

class REditableTextComponent$MenuSeparator extends JSeparator {
	private static Color mFillColor = new Color(172, 168, 175); 
	
	public REditableTextComponent$MenuSeparator() {
	}
	
	/**
	 * Replaces the default separator painting entirely.
	 */
	public void paint( Graphics g ) {
		try {
			g.setColor(mFillColor);
			g.fillRect(1, 0, getWidth() - 2, 1);
			
			g.setColor(Color.WHITE);
			g.fillRect(1, 1, getWidth() - 2, 1);
		} catch (Exception e) { }
	}
	
}
