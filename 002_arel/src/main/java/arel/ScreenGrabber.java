package arel;

import java.awt.AWTException;
import java.awt.GraphicsDevice;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

/**
 * The screen grabber of a desktop-sharing session: captureFlipped grabs a rectangle of the shared
 * screen into pixels (one int 0xAARRGGBB a pixel, the top row first, as the encoder takes them),
 * with the mouse pointer drawn at the given point of the screen. It fails (false) when the screen
 * can't be read.
 */
class ScreenGrabber {
	/** The last grabbed picture, width * height pixels of the rectangle. */
	public int[] pixels = null;

	private final GraphicsDevice screen;
	private Robot robot = null;

	ScreenGrabber(GraphicsDevice screen) {
		this.screen = screen;
	}

	public boolean captureFlipped(Rectangle rect, Point cursor) {
		try {
			if (rect == null || rect.width <= 0 || rect.height <= 0) {
				return false;
			}
			if (robot == null) {
				robot = screen != null ? new Robot(screen) : new Robot();
			}
			BufferedImage image = robot.createScreenCapture(rect);
			int size = rect.width * rect.height;
			if (pixels == null || pixels.length != size) {
				pixels = new int[size];
			}
			image.getRGB(0, 0, rect.width, rect.height, pixels, 0, rect.width);
			if (cursor != null) {
				drawPointer(rect, cursor.x - rect.x, cursor.y - rect.y);
			}
			return true;
		} catch (AWTException e) {
			return false;
		} catch (SecurityException e) {
			return false;
		}
	}

	/** A plain arrow pointer, 12 pixels high, black edge and white inside, its tip at (x, y). */
	private void drawPointer(Rectangle rect, int x, int y) {
		for (int row = 0; row < 12; row++) {
			for (int col = 0; col <= row && col < 8; col++) {
				int px = x + col;
				int py = y + row;
				if (px < 0 || py < 0 || px >= rect.width || py >= rect.height) {
					continue;
				}
				boolean edge = col == 0 || col == row || col == 7 || row == 11;
				pixels[py * rect.width + px] = edge ? 0xFF000000 : 0xFFFFFFFF;
			}
		}
	}
}
