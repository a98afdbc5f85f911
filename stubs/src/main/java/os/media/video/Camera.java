package os.media.video;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import os.media.CoreMediaSettings.CoreMediaDevice;

/**
 * Stand-in for the native media engine's camera. This host has no camera the engine could
 * open, so once started the camera makes a plain generated picture of the asked size
 * (a colour gradient with a bar that moves down) at the asked frame rate and hands it on:
 * the pixels to its CameraDataReceiver, the frame to its EncoderDataReceived (the encoder
 * passes the pixels through as little-endian bytes, every frame a key frame), and to the
 * labels made by createSoftVideoRender. snapshot hands one frame as an Image.
 */
public class Camera {
	public static final Dimension QCIF = new Dimension(176, 144);
	public static final Dimension SCIF = new Dimension(320, 240);
	public static final Dimension CIF = new Dimension(352, 288);
	public static final Dimension VGA = new Dimension(640, 480);

	/** Receiver of the camera's encoded frames. */
	public interface EncoderDataReceived {
		void onEncodedVideo(byte[] encodedData, int encodedDataLength, boolean keyFrame);

		void onEncoderFailed();

		void onFrameRateChanged(int frameRate);
	}

	/** Receiver of one still frame asked for with snapshot. */
	public abstract static class SnapshotReceiver {
		public abstract void onSnapshotReceive(Image image);
	}

	private final CoreMediaDevice device;
	private final int width;
	private final int height;
	private final int frameRate;
	private final int[] pixels;
	private int frameIndex = 0;
	private Timer timer = null;
	private boolean muted = false;
	private CameraDataReceiver dataReceiver = null;
	private EncoderDataReceived encoderReceiver = null;
	private BufferedImage renderImage = null;
	private JLabel renderLabel = null;

	public Camera(CoreMediaDevice device, Dimension size, int frameRate) {
		this.device = device;
		this.width = size.width;
		this.height = size.height;
		this.frameRate = frameRate > 0 ? frameRate : 15;
		this.pixels = new int[width * height];
	}

	public CoreMediaDevice device() {
		return device;
	}

	/** 0: the camera is open and ready. */
	public int state() {
		return 0;
	}

	public void setCameraDataReceiver(CameraDataReceiver receiver) {
		dataReceiver = receiver;
	}

	public void setEncoderDataReceived(EncoderDataReceived receiver) {
		encoderReceiver = receiver;
	}

	/** The pass-through encoder has no bit rate to set. */
	public void setEncoderBitRate(int bitRate) {
	}

	/** Every frame the pass-through encoder gives is a key frame already. */
	public void fastUpdatePicture() {
	}

	public void mute(boolean mute) {
		muted = mute;
	}

	public synchronized void start() {
		if (timer != null) {
			return;
		}
		CameraDataReceiver receiver = dataReceiver;
		if (receiver != null) {
			receiver.onDataReceiveStart(true);
			receiver.onDataReceiveInit(pixels, pixels.length, width, height);
		}
		EncoderDataReceived encoder = encoderReceiver;
		if (encoder != null) {
			encoder.onFrameRateChanged(frameRate);
		}
		timer = new Timer("camera", true);
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				deliverFrame();
			}
		}, 0, 1000 / frameRate);
	}

	/** Stops the frames; called by CoreMediaSettings.closeVideoCamera. */
	public synchronized void close() {
		if (timer == null) {
			return;
		}
		timer.cancel();
		timer = null;
		CameraDataReceiver receiver = dataReceiver;
		if (receiver != null) {
			receiver.onDataReceiveEnd();
		}
	}

	public JLabel createSoftVideoRender(Dimension size) {
		renderImage = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
		renderLabel = new JLabel(new ImageIcon(renderImage));
		return renderLabel;
	}

	public void snapshot(final SnapshotReceiver receiver) {
		final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		synchronized (pixels) {
			if (frameIndex == 0) {
				drawFrame();
			}
			image.setRGB(0, 0, width, height, pixels, 0, width);
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				receiver.onSnapshotReceive(image);
			}
		});
	}

	private void deliverFrame() {
		if (muted) {
			return;
		}
		byte[] encoded;
		synchronized (pixels) {
			drawFrame();
			encoded = new byte[pixels.length * 4];
			ByteBuffer.wrap(encoded).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().put(pixels);
		}
		CameraDataReceiver receiver = dataReceiver;
		if (receiver != null) {
			receiver.onDataUpdated();
		}
		EncoderDataReceived encoder = encoderReceiver;
		if (encoder != null) {
			encoder.onEncodedVideo(encoded, encoded.length, true);
		}
		final BufferedImage target = renderImage;
		if (target != null) {
			BufferedImage frame = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			synchronized (pixels) {
				frame.setRGB(0, 0, width, height, pixels, 0, width);
			}
			Graphics2D g = target.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(frame, 0, 0, target.getWidth(), target.getHeight(), null);
			g.dispose();
			final JLabel label = renderLabel;
			if (label != null) {
				label.repaint();
			}
		}
	}

	/** The generated picture: a colour gradient with a light bar moving down a line a frame. */
	private void drawFrame() {
		int bar = frameIndex % height;
		for (int y = 0; y < height; y++) {
			boolean onBar = y >= bar && y < bar + 8;
			for (int x = 0; x < width; x++) {
				int r = onBar ? 230 : x * 255 / width;
				int g = onBar ? 230 : y * 255 / height;
				int b = onBar ? 230 : 128;
				pixels[y * width + x] = 0xFF000000 | (r << 16) | (g << 8) | b;
			}
		}
		frameIndex++;
	}
}
