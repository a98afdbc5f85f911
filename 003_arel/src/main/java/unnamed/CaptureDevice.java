package unnamed;

import os.media.CoreMediaSettings.CoreMediaDevice;

/**
 * A camera of the machine that a FrameData captures from (FrameData.getDevice); a session opened
 * with no camera has no CaptureDevice.
 */
public class CaptureDevice {
	private final CoreMediaDevice device;

	CaptureDevice(CoreMediaDevice device) {
		this.device = device;
	}

	public String getName() {
		return device.deviceDisplayName;
	}

	CoreMediaDevice getMediaDevice() {
		return device;
	}
}
