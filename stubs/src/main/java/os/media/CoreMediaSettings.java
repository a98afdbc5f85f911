package os.media;

import java.awt.Dimension;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import os.media.video.Camera;

/**
 * Stand-in for the native media engine's device settings. This host has no capture or
 * playback hardware the engine could use, so the stand-in offers one microphone, one speaker
 * and one camera; the camera delivers generated frames (see Camera) and the audio devices
 * deliver silence (see the audio package). initSettingsFor hands the settings to the
 * listener before it returns; the device set never changes, so devicesChanged is never sent.
 */
public class CoreMediaSettings {

	/** A capture or playback device as the engine lists it. */
	public static class CoreMediaDevice implements Serializable {
		private static final long serialVersionUID = 1L;
		public String deviceUniqId;
		public String deviceDisplayName;

		public CoreMediaDevice(String deviceUniqId, String deviceDisplayName) {
			this.deviceUniqId = deviceUniqId;
			this.deviceDisplayName = deviceDisplayName;
		}

		public boolean equals(Object o) {
			return o instanceof CoreMediaDevice && deviceUniqId != null
					&& deviceUniqId.equalsIgnoreCase(((CoreMediaDevice) o).deviceUniqId);
		}

		public int hashCode() {
			return deviceUniqId == null ? 0 : deviceUniqId.toLowerCase().hashCode();
		}

		public String toString() {
			return deviceDisplayName;
		}
	}

	static final int MICROPHONE_ID = 1;
	static final int SPEAKER_ID = 2;

	private static final CoreMediaDevice MICROPHONE = new CoreMediaDevice("microphone-0", "Microphone");
	private static final CoreMediaDevice SPEAKER = new CoreMediaDevice("speaker-0", "Speakers");
	private static final CoreMediaDevice CAMERA = new CoreMediaDevice("camera-0", "Camera");

	private static CoreMediaDevice userMicrophone = MICROPHONE;
	private static CoreMediaDevice userSpeaker = SPEAKER;

	private ComboBoxModel audioCaptureModel;
	private ComboBoxModel audioPlaybackModel;
	private ComboBoxModel videoModel;

	private CoreMediaSettings() {
		rebuildModels(true);
	}

	public static void initSettingsFor(CoreMediaSettingsListener listener) {
		listener.settingsPerformed(new CoreMediaSettings());
	}

	/** Nothing is sent to a listener after initSettingsFor, so there is nothing to undo. */
	public static void uninitSettingsFor(CoreMediaSettingsListener listener) {
	}

	public static boolean isAudioCaptureSupported() {
		return true;
	}

	public static boolean isAudioPlaybackSupported() {
		return true;
	}

	public static boolean isVideoCaptureSupported() {
		return true;
	}

	public static ArrayList<CoreMediaDevice> videoDevicesCore() {
		ArrayList<CoreMediaDevice> devices = new ArrayList<CoreMediaDevice>();
		devices.add(CAMERA);
		return devices;
	}

	public static void setMicrophoneDevice(CoreMediaDevice device) {
		if (MICROPHONE.equals(device)) {
			userMicrophone = MICROPHONE;
		}
	}

	public static void setSpeackerDevice(CoreMediaDevice device) {
		if (SPEAKER.equals(device)) {
			userSpeaker = SPEAKER;
		}
	}

	/** Builds new device lists (the old models are left to their present users). */
	public void rebuildModels(boolean all) {
		audioCaptureModel = new DefaultComboBoxModel(new Object[] { MICROPHONE });
		audioPlaybackModel = new DefaultComboBoxModel(new Object[] { SPEAKER });
		videoModel = new DefaultComboBoxModel(new Object[] { CAMERA });
	}

	public ComboBoxModel getAudioCaptureDeviceModel() {
		return audioCaptureModel;
	}

	public ComboBoxModel getAudioPlaybackDeviceModel() {
		return audioPlaybackModel;
	}

	public ComboBoxModel getVideoDeviceModel() {
		return videoModel;
	}

	public CoreMediaDevice getUserMicrophoneCaptureDevice() {
		return userMicrophone;
	}

	public CoreMediaDevice getUserSpeackerDevice() {
		return userSpeaker;
	}

	public int getUserMicrophoneDeviceId() {
		return getUserMicrophoneDeviceId(userMicrophone);
	}

	public int getUserSpeackerDeviceId() {
		return getUserSpeackerDeviceId(userSpeaker);
	}

	/** The engine's id of a microphone, -1 when it has no such device. */
	public int getUserMicrophoneDeviceId(CoreMediaDevice device) {
		return MICROPHONE.equals(device) ? MICROPHONE_ID : -1;
	}

	/** The engine's id of a speaker, -1 when it has no such device. */
	public int getUserSpeackerDeviceId(CoreMediaDevice device) {
		return SPEAKER.equals(device) ? SPEAKER_ID : -1;
	}

	public boolean isDefaultVideoDeviceExist() {
		return true;
	}

	public Camera openVideoCamera(Dimension size, int frameRate) {
		return new Camera(CAMERA, size, frameRate);
	}

	public Camera openVideoCamera(CoreMediaDevice device, Dimension size, int frameRate, int codec, int format,
			int encoderConfig, int keyFrameInterval) {
		if (!CAMERA.equals(device)) {
			return null;
		}
		return new Camera(CAMERA, size, frameRate);
	}

	public Camera openDefaultVideoCamera(Dimension size, int frameRate, int codec, int format, int encoderConfig,
			int keyFrameInterval) {
		return new Camera(CAMERA, size, frameRate);
	}

	public void closeVideoCamera(Camera camera) {
		if (camera != null) {
			camera.close();
		}
	}
}
