package arel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * The local video of a call: MediaCallManager hands the camera's pixels to its renderer
 * (init with the frame size, then update on every frame) and the panel draws the latest frame
 * scaled to its size. The panel is its own renderer and stands for the local stream.
 */
public class VideoPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private String url = "local";
	private BufferedImage frame = null;
	private int frameWidth = 0;
	private int frameHeight = 0;
	private boolean videoActive = false;
	private boolean videoShown = false;
	private boolean lowResolution = false;
	private long frameCount = 0L;

	public VideoPanel() {
		setBackground(Color.BLACK);
		setOpaque(true);
	}

	/** The local stream: this panel, whose URL names the camera's stream in recordings. */
	public VideoPanel getLocalStream() {
		return this;
	}

	public String getUrl() {
		return url;
	}

	/** The renderer the camera frames go to: this panel. */
	public VideoPanel getRenderer() {
		return this;
	}

	public synchronized void init(int width, int height, int[] pixels) {
		frameWidth = width;
		frameHeight = height;
		frame = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		update(pixels);
	}

	public void update(int[] pixels) {
		synchronized (this) {
			if (frame == null || pixels == null || pixels.length < frameWidth * frameHeight) {
				return;
			}
			frame.setRGB(0, 0, frameWidth, frameHeight, pixels, 0, frameWidth);
			frameCount++;
		}
		repaint();
	}

	public void setVideoActive(boolean active) {
		videoActive = active;
	}

	public boolean isVideoActive() {
		return videoActive;
	}

	public void showVideo() {
		videoShown = true;
		repaint();
	}

	public void hideVideo() {
		videoShown = false;
		repaint();
	}

	public boolean isVideoShown() {
		return videoShown;
	}

	public void setLowResolution(boolean low) {
		lowResolution = low;
	}

	public boolean isLowResolution() {
		return lowResolution;
	}

	public void refresh() {
		repaint();
	}

	public synchronized long getFrameCount() {
		return frameCount;
	}

	/** The latest frame, or null before the first. */
	public synchronized BufferedImage getFrame() {
		if (frame == null) {
			return null;
		}
		BufferedImage copy = new BufferedImage(frameWidth, frameHeight, BufferedImage.TYPE_INT_RGB);
		copy.getGraphics().drawImage(frame, 0, 0, null);
		return copy;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		synchronized (this) {
			if (videoShown && frame != null) {
				g.drawImage(frame, 0, 0, getWidth(), getHeight(), null);
			}
		}
	}
}
