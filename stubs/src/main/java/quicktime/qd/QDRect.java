package quicktime.qd;

/**
 * Stand-in for the native movie library's rectangle: a plain value (a rectangle needs no
 * library).
 */
public class QDRect {
	private final int width;
	private final int height;

	public QDRect(int x, int y, int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
