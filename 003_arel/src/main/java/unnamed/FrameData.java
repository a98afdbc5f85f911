package unnamed;

import java.awt.image.MemoryImageSource;

/**
 * One video session opened by AudioClient.openVideo: the camera it captures from, and the pixel
 * buffer the camera writes each frame into, with an animated MemoryImageSource over that buffer
 * (newPixels shows the latest frame). It is ready once the first frame has arrived.
 */
public class FrameData {
	private Object device = null;
	private boolean opened = false;
	private volatile boolean ready = false;
	private int width;
	private int height;
	private int[] pixels = null;
	private MemoryImageSource source = null;

	FrameData(Object device, int width, int height) {
		this.device = device;
		this.width = width;
		this.height = height;
	}

	void setOpened(boolean opened) {
		this.opened = opened;
	}

	// The camera hands its own buffer once; every later frame is written into it.
	synchronized void setBuffer(int[] buffer, int width, int height) {
		this.pixels = buffer;
		this.width = width;
		this.height = height;
		this.source = new MemoryImageSource(width, height, buffer, 0, width);
		this.source.setAnimated(true);
	}

	void setReady(boolean ready) {
		this.ready = ready;
	}

	public Object getDevice() {
		return device;
	}

	public boolean isOpened() {
		return opened;
	}

	public boolean isReady() {
		return ready;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int[] getPixels() {
		return pixels;
	}

	public MemoryImageSource getSource() {
		return source;
	}
}
