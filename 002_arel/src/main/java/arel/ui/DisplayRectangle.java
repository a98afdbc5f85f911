package arel.ui;

import java.awt.Rectangle;

/**
 * A rectangle that also carries the x value of the display it belongs to.
 */
public class DisplayRectangle extends Rectangle {
	private int mDisplayX = 0;

	//default constructor
	public DisplayRectangle() {
	}

	//copy constructor
	public DisplayRectangle(Rectangle rect) {
		if (rect == null) return;
		x = rect.x;
		y = rect.y;
		width = rect.width;
		height = rect.height;
		mDisplayX = rect.x;
	}

	//normal constructor
	public DisplayRectangle(int mDisplayX, int xPos, int yPos, int width,
			int height) {
		super(xPos, yPos, width, height);
		this.mDisplayX = mDisplayX;
	}

	public int getDisplayX() {
		return mDisplayX;
	}
}
