package unnamed;

import java.awt.Dimension;
import java.util.ArrayList;

import os.media.CoreMediaSettings;
import os.media.CoreMediaSettings.CoreMediaDevice;
import os.media.CoreMediaSettingsListener;
import os.media.video.Camera;
import os.media.video.CameraDataReceiver;

import arel.CaptureListener;

/**
 * The program's one client of the machine's capture devices (getInstance). openVideo opens the
 * camera for a FrameData session and starts it; each new frame lands in the session's pixel
 * buffer and is told to the capture listener (onCaptured), the end of the capture too (onStop).
 * It works over the media engine's camera (os.media).
 */
public class AudioClient implements CoreMediaSettingsListener, CameraDataReceiver {
	private static AudioClient instance = null;
	// a camera that another program holds reports this state
	private static final int STATE_IN_USE = -9;

	private CoreMediaSettings settings = null;
	private Camera camera = null;
	private FrameData session = null;
	private CaptureListener listener = null;
	private long started = 0L;

	public static synchronized AudioClient getInstance() {
		if (instance == null) {
			instance = new AudioClient();
		}
		return instance;
	}

	private AudioClient() {
		CoreMediaSettings.initSettingsFor(this);
	}

	public void settingsPerformed(CoreMediaSettings settings) {
		this.settings = settings;
	}

	public void devicesChanged(boolean added) {
	}

	/** Whether the camera of that name can't be opened now, as when another program holds it. */
	public static boolean isBlocked(String name) {
		AudioClient client = getInstance();
		ArrayList<CoreMediaDevice> devices = CoreMediaSettings.videoDevicesCore();
		for (int i = 0; i < devices.size(); i++) {
			CoreMediaDevice device = devices.get(i);
			if (device.deviceDisplayName.equals(name)) {
				if (client.camera != null && device.equals(client.camera.device())) {
					return false;
				}
				Camera probe = client.settings.openVideoCamera(device, Camera.CIF, 15, 0, 0, 0, 0);
				if (probe == null) {
					return true;
				}
				boolean blocked = probe.state() == STATE_IN_USE;
				client.settings.closeVideoCamera(probe);
				return blocked;
			}
		}
		return true;
	}

	public synchronized FrameData openVideo(VideoConfig config) {
		close();
		if (settings == null || !CoreMediaSettings.isVideoCaptureSupported()) {
			session = new FrameData(null, config.getWidth(), config.getHeight());
			return session;
		}
		Camera opened = settings.openVideoCamera(new Dimension(config.getWidth(), config.getHeight()),
				Math.round(config.getFrameRate()));
		if (opened == null) {
			session = new FrameData(null, config.getWidth(), config.getHeight());
			return session;
		}
		session = new FrameData(new CaptureDevice(opened.device()), config.getWidth(), config.getHeight());
		if (opened.state() != 0) {
			settings.closeVideoCamera(opened);
			return session;
		}
		camera = opened;
		session.setOpened(true);
		camera.setCameraDataReceiver(this);
		started = System.currentTimeMillis();
		camera.start();
		return session;
	}

	public void setCaptureListener(CaptureListener listener) {
		this.listener = listener;
	}

	/** Stops the camera; the capture listener hears onStop. */
	public synchronized void close() {
		if (camera != null) {
			Camera closing = camera;
			camera = null;
			settings.closeVideoCamera(closing);
		}
	}

	public void onDataReceiveInit(int[] pixelBuffer, int pixelBufferLength, int bufferWidth, int bufferHeight) {
		FrameData frame = session;
		if (frame != null) {
			frame.setBuffer(pixelBuffer, bufferWidth, bufferHeight);
		}
	}

	public void onDataReceiveStart(boolean newTurn) {
	}

	public void onDataUpdated() {
		FrameData frame = session;
		if (frame == null || frame.getPixels() == null) {
			return;
		}
		frame.setReady(true);
		CaptureListener captured = listener;
		if (captured != null) {
			long now = System.currentTimeMillis();
			captured.onCaptured(now, now - started, frame.getPixels().length);
		}
	}

	public void onDataReceiveEnd() {
		FrameData frame = session;
		if (frame != null) {
			frame.setReady(false);
			frame.setOpened(false);
		}
		CaptureListener captured = listener;
		listener = null;
		if (captured != null) {
			captured.onStop();
		}
	}
}
