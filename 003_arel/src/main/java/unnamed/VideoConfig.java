package unnamed;

/**
 * What AudioClient.openVideo is asked for: the frame size in pixels and the frame rate.
 */
public class VideoConfig {
	private final int width;
	private final int height;
	private final float frameRate;

	public VideoConfig(int width, int height, float frameRate) {
		this.width = width;
		this.height = height;
		this.frameRate = frameRate;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public float getFrameRate() {
		return frameRate;
	}
}
