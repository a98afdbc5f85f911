package arel;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

/**
 * A button or marker drawn on a scene item's art: where it sits on the art (offsetX, offsetY,
 * width, height, in the art's pixels) and its picture, a strip of frames one above the other
 * (normal, pointer over it, pressed), each imageWidth by frameHeight pixels, which the scene
 * copies into its texture (getCurrentFrame) whenever the button's look changes.
 */
public class TextureAtlas {
	public int width;
	public int height;
	public int offsetX;
	public int offsetY;
	public int imageWidth;
	public int frameHeight;

	private ByteBuffer[] frames = null;
	private boolean disabled = false;
	private boolean needsRedraw = true;
	private boolean ready = false;
	private boolean selected = false;

	public TextureAtlas(int offsetX, int offsetY, int width, int height) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.width = width;
		this.height = height;
		this.imageWidth = width;
		this.frameHeight = height;
	}

	/**
	 * A button from a picture of frameCount frames one above the other, placed at offsetX,
	 * offsetY on the art.
	 */
	public TextureAtlas(Image strip, int frameCount, int offsetX, int offsetY) {
		this(offsetX, offsetY, 0, 0);
		try {
			int w = strip.getWidth(null);
			int h = strip.getHeight(null) / frameCount;
			imageWidth = w;
			frameHeight = h;
			width = w;
			height = h;
			frames = new ByteBuffer[frameCount];
			for (int i = 0; i < frameCount; i++) {
				BufferedImage frame = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
				Graphics2D g = frame.createGraphics();
				g.drawImage(strip, 0, -i * h, null);
				g.dispose();
				frames[i] = ImageBufferConverter.toTexture(frame, true).getBuffer();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The frame of the button's present look: pressed, pointer over it, or normal. */
	public ByteBuffer getCurrentFrame() {
		if (frames == null || frames.length == 0) {
			return null;
		}
		int index = selected ? 2 : ready ? 1 : 0;
		return frames[Math.min(index, frames.length - 1)];
	}

	/** Whether the button's frames are there to be drawn. */
	public boolean isPressed() {
		return frames != null;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean isNeedsRedraw() {
		return needsRedraw;
	}

	public void setNeedsRedraw(boolean needsRedraw) {
		this.needsRedraw = needsRedraw;
	}

	/** Whether the pointer is over the button. */
	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		if (this.ready != ready) {
			needsRedraw = true;
		}
		this.ready = ready;
	}

	/** Whether the button is held down. */
	public void setSelected(boolean selected) {
		if (this.selected != selected) {
			needsRedraw = true;
		}
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}
}
