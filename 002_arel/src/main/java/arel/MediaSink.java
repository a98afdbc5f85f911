package arel;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * The viewer's end of a desktop-sharing session: the far end's desktop packets (RecorderQueue
 * hands them on, from the first key frame) are put together into frames (FrameBuffer), each whole
 * frame is decoded (OwnedVideoDecoder, made for the frame's size) and shown in the desktop window
 * (the window gets the frame's size and an image that follows the decoded pixels).
 */
class MediaSink {
	private final ReceiverDesktopWindow window;
	private FrameBuffer frames = null;
	private OwnedVideoDecoder decoder = null;
	private int width = 0;
	private int height = 0;
	private MemoryImageSource source = null;
	private int sourceWidth = 0;
	private int sourceHeight = 0;

	MediaSink(ReceiverDesktopWindow window) throws Exception {
		this.window = window;
		this.frames = new FrameBuffer(this);
	}

	/** A packet of the shared desktop: once it completes a frame, the frame is decoded and shown. */
	public void write(FlaggedPacket packet) {
		if (frames == null) {
			return;
		}
		if (decoder == null || packet.getWidth() != width || packet.getHeight() != height) {
			width = packet.getWidth();
			height = packet.getHeight();
			decoder = new OwnedVideoDecoder(this, 0, 2, new Dimension(width, height), (byte) 0);
		}
		frames.store(packet);
		ArrayBlockingQueue pending = FrameBuffer.getPending(frames);
		AppendableByteBuffer frame;
		while ((frame = (AppendableByteBuffer) pending.poll()) != null) {
			byte[] data = frame.data;
			frame.reset();
			if (data != null) {
				decoder.decode(data, data.length);
			}
		}
	}

	/** The session ended: no more frames. */
	public void close() {
		if (frames != null) {
			frames.clear();
		}
		frames = null;
		decoder = null;
	}

	public void release() {
		close();
		source = null;
	}

	private void show(int[] pixels) {
		if (pixels == null || width <= 0 || pixels.length < width * height) {
			return;
		}
		if (source == null || sourceWidth != width || sourceHeight != height) {
			sourceWidth = width;
			sourceHeight = height;
			source = new MemoryImageSource(width, height, pixels, 0, width);
			source.setAnimated(true);
			Image image = Toolkit.getDefaultToolkit().createImage(source);
			window.setSharingViewSize(width, height);
			window.setShareImageSource(image);
		} else {
			source.newPixels(pixels, ColorModel.getRGBdefault(), 0, width);
		}
		window.repaintShareImage();
	}

	static void showFrame(MediaSink sink, int[] pixels) {
		sink.show(pixels);
	}
}
