/*
 * Runs the local media of a call. It opens an audio duplex for microphone and speaker, opens a
 * camera whose resolution, codec name and frame rate come from a resolution mode, and passes what
 * those devices produce to a VideoCallController. Audio and video data return through the callback
 * interfaces the class implements, and each callback forwards to the controller for sending,
 * recording, level meters or the local preview. A static instance field allows only one live
 * manager at a time, and stopAll releases it. Mute, pause and mode fields are shared between the
 * UI-facing setters and the device callbacks, so a setter's change applies from the next callback
 * on.
 */
package arel;

import arel.registry.Registry;

import os.media.CoreMediaSettings;
import os.media.CoreMediaSettings.CoreMediaDevice;
import os.media.CoreMediaSettingsListener;
import os.media.audio.AudioDuplex;
import os.media.audio.AudioDuplex.AudioDuplexCallback;
import os.media.video.Camera;
import os.media.video.Camera.EncoderDataReceived;
import os.media.video.CameraDataReceiver;

import java.awt.Dimension;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

import javax.swing.ComboBoxModel;

/**
 * Implements the settings, audio duplex, encoder and raw-camera callbacks itself, so the one
 * object handed to initSettingsFor, setCallback and the camera setters receives every device
 * event.
 */
public class MediaCallManager implements CoreMediaSettingsListener, AudioDuplexCallback,
		EncoderDataReceived, CameraDataReceiver {

	/**
	 * Assigned only in settingsPerformed; every method that opens or closes a camera dereferences
	 * it.
	 */
	private CoreMediaSettings settings = null;
	private VideoCallController callWindow = null;
	private AudioDuplex audioDuplex = null;
	/**
	 * The one live manager. Both constructors refuse to run while it is set, and the static
	 * pushAudioStream reaches the audio duplex through it.
	 */
	private static MediaCallManager instance = null;
	private Camera camera = null;
	/**
	 * Frame buffer handed over by onDataReceiveInit; the renderer and onDataUpdated both read this
	 * same array rather than a copy.
	 */
	private int[] pixelBuffer = null;
	private int pixelBufferLength = 0;
	private Dimension resolution = null;
	/**
	 * While true, startVideo does nothing and setCameraPaused only mutes an open camera instead of
	 * opening one.
	 */
	private boolean cameraPaused = false;
	/**
	 * Modes handled are 0, 1 and 3. The value stays -1 until the call-window constructor reads the
	 * current mode, and applyResolution compares against it to skip a request for the mode already
	 * in use.
	 */
	private int resolutionMode = -1;
	private int encoderConfig = -1;
	private String cameraUrl = null;
	private int frameRate = 0;
	private boolean micMuted = false;
	/**
	 * Public and static, so it outlives a single manager; while it is set, the level callback
	 * reports zero output level.
	 */
	public static boolean speakerMuted = false;
	private long lastStatsTime = 0;
	private long lastFrameTime = 0;
	private long lastDataTime = 0;
	/**
	 * Overwritten with the controller's codec value each time a camera is opened.
	 */
	private int encodingFlag = -1;
	/**
	 * Stays false until the encoder reports a key frame while recording. Until then onDataUpdated
	 * records raw frames and onEncodedVideo records nothing. Reset whenever the camera restarts or
	 * the mode changes.
	 */
	private boolean keyFrameSeen = false;
	private boolean dataEnded = false;
	/**
	 * True until the first speech report arrives; see AudioDuplex_onSpeechDetected.
	 */
	private boolean micCheckPending = true;
	private boolean micSpeechDetected = false;
	private long lastAudioTime = 0;
	private long lastVideoTime = 0;
	/**
	 * Shared by all managers. When true, setMicVolume ignores slider values and the mic-volume
	 * callback drives the slider instead.
	 */
	public static boolean autoAdjustMic = false;
	/**
	 * Set true only by the constructor without a call window, which then never forwards mixed
	 * audio to the recorder.
	 */
	private static boolean skipAudioMix = false;

	/**
	 * Sent with every setVideoState and sendVideo call. restartCamera sets it per mode: for
	 * example 4 for mode 1, 2 for mode 3, and 3 or 9 for mode 0.
	 */
	private int statusCode = 9;
	private ConnectionLog logger = null;

	/**
	 * Reused across onDataUpdated calls and reallocated only when the pixel count changes.
	 */
	private ByteBuffer byteBuffer = null;
	/**
	 * Remembered devices that devicesChanged compares against the current device lists.
	 */
	private CoreMediaDevice selectedMicDevice = null;
	private CoreMediaDevice selectedSpeakerDevice = null;
	private CoreMediaDevice selectedVideoDevice = null;
	/**
	 * Static copy of the resolution last chosen by restartCamera, readable without a manager
	 * instance.
	 */
	public static Dimension currentResolution = null;
	private int videoQuality = -1;
	private String resolutionLabel = "";
	private Thread workerThread = null;
	private ArrayBlockingQueue<MediaQueueItem> workerQueue = null;

	/**
	 * Builds a manager bound to a call window and throws when another manager is still live. It
	 * reads the user's devices, opens the duplex, copies its volumes to the sliders, and applies
	 * the registry's automatic-microphone setting. It then opens a camera for the current mode
	 * unless the application is shutting down, and finally starts the streams.
	 */
	public MediaCallManager(final VideoCallController callWindow) throws Exception {
		if (instance != null) {
			throw new Exception(strings[0]);
		}

		instance = this;
		this.callWindow = callWindow;
		speakerMuted = false;

		// settings are delivered through settingsPerformed
		CoreMediaSettings.initSettingsFor(this);

		// These reads dereference settings, so they need settingsPerformed to have run inside
		// initSettingsFor.
		settings.getUserMicrophoneDeviceId();
		settings.getUserSpeackerDeviceId();
		selectedMicDevice = settings.getUserMicrophoneCaptureDevice();
		selectedSpeakerDevice = settings.getUserSpeackerDevice();

		// The duplex takes the speaker id first, then the microphone id.
		audioDuplex = new AudioDuplex(settings.getUserSpeackerDeviceId(),
				settings.getUserMicrophoneDeviceId());

		// Duplex volumes are fractions scaled to slider percentages, so a volume of 0.5 shows as
		// 50.
		callWindow.getVideoCallWindow().setSpeakersValue((int) (audioDuplex.getSpeakerVolume() * 100));
		callWindow.getVideoCallWindow().setMicrophoneValue((int) (audioDuplex.getMicrophoneVolume() * 100));

		autoAdjustMic = Registry.getRegistry().getAutomaticalyAdjustMicrophone();
		audioDuplex.adjustMicrophoneAuto(autoAdjustMic);

		// With automatic adjustment on, the microphone starts at 0.90, which shows as 90 on the
		// slider, and the duplex adjusts it from there.
		if (autoAdjustMic) {
			audioDuplex.setMicrophoneVolume(0.90f);
			callWindow.getVideoCallWindow().setMicrophoneValue((int) (audioDuplex.getMicrophoneVolume() * 100));
		}

		audioDuplex.setCallback(this);

		// Placeholder only; restartCamera replaces it with the encoder config from the mode's
		// resolution profile.
		encoderConfig = 0;
		resolutionMode = VideoRenderMode.currentResolution();
		// The local stream url is the source id attached to every recorded video frame.
		cameraUrl = callWindow.getVideoPanel().getLocalStream().getUrl();

		skipAudioMix = false;

		// During shutdown no camera is opened. The manager starts paused with the camera control
		// enabled, so a later setCameraPaused(false) can open one.
		if (!AppFlags.isShuttingDown) {
			restartCamera();
		} else {
			cameraPaused = true;
			callWindow.getVideoCallWindow().setCameraEnable(true);
		}

		// Audio starts even when no camera could be opened.
		startStreams();
	}

	/**
	 * Builds an audio-only manager with no call window. It opens and starts the duplex, never
	 * opens a camera, and sets skipAudioMix so mixed audio is not recorded. Callbacks that test
	 * callWindow for null return early in this mode.
	 */
	public MediaCallManager() throws Exception {
		if (instance != null) {
			throw new Exception(strings[0]);
		}

		instance = this;
		skipAudioMix = true;

		// settings are delivered through settingsPerformed
		CoreMediaSettings.initSettingsFor(this);

		settings.getUserMicrophoneDeviceId();
		settings.getUserSpeackerDeviceId();

		audioDuplex = new AudioDuplex(settings.getUserSpeackerDeviceId(),
				settings.getUserMicrophoneDeviceId());
		audioDuplex.setCallback(this);

		startStreams();
	}

	public AudioDuplex getAudioDuplex() {
		return audioDuplex;
	}

	/**
	 * Static resolution lookup for a mode, without opening a camera. It first checks that the
	 * registry's chosen camera is still in the core device list, comparing unique ids without
	 * regard to case, and forgets the choice if it is not. Mode 1 gives VGA and mode 3 gives QCIF.
	 * Mode 0 gives CIF, or SCIF when the chosen camera's lowercased display name contains a table
	 * string. Any other mode, and any exception, leaves the CIF default.
	 */
	public static Dimension pickCameraResolution(final int resolutionMode) throws Exception {
		Dimension retValue = Camera.CIF;

		try {
			String cameraName = "";
			CoreMediaDevice selectedDevice = Registry.getRegistry()
							.getSelectedCameraDevice();
			final ArrayList<CoreMediaDevice> devices = CoreMediaSettings
							.videoDevicesCore();
			boolean deviceExist = false;

			// When either the list or the selection is null, the selection is kept without
			// checking.
			if (devices != null && selectedDevice != null) {
				for (int i = 0; i < devices.size(); i++) {
					final CoreMediaDevice d = devices.get(i);

					if (d != null
									&& d.deviceUniqId
													.equalsIgnoreCase(selectedDevice.deviceUniqId)) {
						deviceExist = true;
						break;
					}
				}

				if (!deviceExist) {
					selectedDevice = null;
				}
			}

			switch (resolutionMode) {
			case 0:
				retValue = Camera.CIF;
				if (selectedDevice == null || selectedDevice.deviceDisplayName == null) {
					break;
				}

				cameraName = selectedDevice.deviceDisplayName.toLowerCase();
				if (cameraName.indexOf(strings[4]) != -1) {
					retValue = Camera.SCIF;
				}
				break;
			case 1:
				retValue = Camera.VGA;
				break;
			case 3:
				retValue = Camera.QCIF;
				break;
			}

		} catch (final Exception e) {
		}

		return retValue;
	}

	public String getResolutionLabel() {
		return resolutionLabel;
	}

	/**
	 * Closes any open camera and opens a new one for the current resolutionMode. It checks the
	 * chosen device, derives per-mode settings and frame rate, opens the chosen device or else the
	 * system default, and registers this object for encoder and raw frames when the camera comes
	 * up usable. It returns true only when a camera is left open. Callers start the camera and
	 * report video state themselves.
	 */
	private boolean restartCamera() throws Exception {
		try {
			// Clears the timing fields and the key-frame flag, so recording with the new camera
			// waits for its own first key frame.
			lastStatsTime = 0;
			lastFrameTime = 0;
			lastDataTime = 0;
			keyFrameSeen = false;

			if (camera != null) {
				settings.closeVideoCamera(camera);
				camera = null;
			}

			CoreMediaDevice selectedDevice = Registry.getRegistry()
							.getSelectedCameraDevice();
			boolean deviceExist = false;

			// Unlike pickCameraResolution, this loop does not break on a match; the outcome is the
			// same, true when any entry matches.
			if (selectedDevice != null && settings.getVideoDeviceModel() != null) {
				for (int i = 0; i < settings.getVideoDeviceModel().getSize(); i++) {
					final CoreMediaDevice d = (CoreMediaDevice) settings
									.getVideoDeviceModel().getElementAt(i);

					if (d != null
									&& d.deviceUniqId
													.equalsIgnoreCase(selectedDevice.deviceUniqId)) {
						deviceExist = true;
					}
				}

				if (!deviceExist) {
					selectedDevice = null;
				}
			}

			String codec = null;
			// Each mode sets the resolution, the codec name passed to getFrameRate, the status
			// code and the label, and tells the video panel whether this is low resolution. An
			// unlisted mode keeps the resolution from the previous call and leaves codec null.
			switch (resolutionMode) {
			case 0:
				resolution = Camera.CIF;
				codec = strings[16];
				statusCode = 3;

				// Same display-name test as pickCameraResolution. A match upgrades mode 0 from CIF
				// with status 3 to SCIF with status 9.
				if (selectedDevice != null && selectedDevice.deviceDisplayName != null
								&& selectedDevice.deviceDisplayName.toLowerCase().indexOf(strings[4]) != -1) {
					resolution = Camera.SCIF;
					codec = strings[23];
					statusCode = 9;
				}

				resolutionLabel = strings[19];
				callWindow.getVideoPanel().setLowResolution(false);
				break;
			case 1:
				resolution = Camera.VGA;
				codec = strings[13];
				statusCode = 4;
				resolutionLabel = strings[20];
				callWindow.getVideoPanel().setLowResolution(false);
				break;
			case 3:
				resolution = Camera.QCIF;
				codec = strings[15];
				statusCode = 2;
				resolutionLabel = strings[27];
				callWindow.getVideoPanel().setLowResolution(true);
				break;
			default:
				break;
			}

			frameRate = callWindow.getFrameRate(codec);
			encoderConfig = callWindow.getResolutionProfile(resolutionMode).getEncoderConfig();

			currentResolution = resolution;

			// Mode 1 is capped at 15 fps. Traced: a controller rate of 30 gives 15. A rate of 0
			// falls back to the registry value, so 25 gives 15, 10 stays 10, and 0 or less gives
			// 15.
			if (resolutionMode == 1) {
				frameRate = Math.min(15, frameRate);
				if (frameRate <= 0) {
					frameRate = Registry.getRegistry().getUserVideoFrame();
					if (frameRate >= 15) {
						frameRate = 15;
					}

					if (frameRate <= 0) {
						frameRate = 15;
					}
				}
			}

			videoQuality = VideoCallController.videoCodec;
			// The last argument is three times the frame rate, for example 45 at 15 fps.
			// encodingFlag records the codec value used for this open.
			if (selectedDevice != null) {
				camera = settings.openVideoCamera(selectedDevice, resolution, frameRate,
								encodingFlag = VideoCallController.videoCodec, 2,
								encoderConfig, frameRate * 3);

				selectedVideoDevice = camera.device();
			}
			// Fallback when no chosen device remained or opening it left camera null. Mode 0 is
			// worked out again, and mode 1 gets the same 15 fps cap as above.
			if (camera == null && settings.isDefaultVideoDeviceExist()) {
				if (resolutionMode == 0) {
					resolution = Camera.CIF;
					statusCode = 3;
					codec = strings[16];

					// This name test uses selectedVideoDevice, the device from an earlier open,
					// not the registry choice.
					if (selectedVideoDevice != null
									&& selectedVideoDevice.deviceDisplayName != null
									&& selectedVideoDevice.deviceDisplayName.toLowerCase()
													.indexOf(strings[4]) != -1) {
						resolution = Camera.SCIF;
						codec = strings[23];
						statusCode = 9;
					}
					frameRate = callWindow.getFrameRate(codec);
				} else {
					frameRate = callWindow.getFrameRate(codec);
				}
				if (resolutionMode == 1) {
					frameRate = Math.min(15, frameRate);
					if (frameRate <= 0) {
						frameRate = Registry.getRegistry().getUserVideoFrame();
						if (frameRate >= 15) {
							frameRate = 15;
						}

						if (frameRate <= 0) {
							frameRate = 15;
						}
					}
				}

				camera = settings.openDefaultVideoCamera(resolution, frameRate,
								encodingFlag = VideoCallController.videoCodec, 2,
								encoderConfig, frameRate * 3);
				selectedVideoDevice = camera.device();
			}

			selectedVideoDevice = camera.device();
			// Only state 0 is accepted. A camera in any other state is logged, closed and dropped,
			// so the method returns false.
			if (camera != null && camera.state() == 0) {
				logMessage(strings[30] + resolution
								+ strings[9] + frameRate + strings[17]
								+ encoderConfig + strings[14] + resolutionLabel);
				camera.setEncoderDataReceived(this);
				camera.setCameraDataReceiver(this);
				callWindow.getVideoCallWindow().setCameraEnable(true);
			} else {
				if (camera != null) {
					logMessage(strings[10] + camera.state());
					settings.closeVideoCamera(camera);
					camera = null;
				}
			}

			// Builds one summary line for stderr from table strings plus the resolution, label,
			// frame rate, device id and name, and whether the camera state is 0.
			String msg = strings[11];
			msg += strings[26] + resolution;
			msg += strings[18] + resolutionLabel;
			msg += strings[25] + frameRate;
			msg += strings[21] + (selectedDevice != null ? selectedDevice.deviceUniqId
							+ strings[29] + selectedDevice.deviceDisplayName : "");
			msg += strings[22]
							+ (camera.state() == 0 ? strings[24]
											: strings[12]);
			msg += strings[28];

			System.err.println(msg);
		} catch (Exception e) {
			// After any failure the registry's camera choice is cleared as well, so the next
			// restartCamera goes straight to the default device.
			camera = null;
			Registry.getRegistry().setSelectedCameraDevice(null);
		}

		return camera != null;
	}

	public int getVideoQuality() {
		return videoQuality;
	}

	/**
	 * Starts audio first, then the camera if one is open, and tells the controller video is on
	 * with the current status code. The result is true on every path, exceptions included.
	 */
	private boolean startStreams() throws Exception {
		try {
			audioDuplex.start();

			if (camera == null)
				return true;

			camera.start();

			callWindow.setVideoState(true, statusCode);
			return true;
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Receives the settings object and enables the microphone and speaker controls and sliders
	 * according to capture and playback support. With no call window the UI calls throw and are
	 * caught, so only the settings are stored.
	 */
	public void settingsPerformed(final CoreMediaSettings settings) {
		this.settings = settings;

		try {
			final VideoCallWindow audioVideoCallWindow = callWindow.getVideoCallWindow();
			audioVideoCallWindow.setMicrophoneEnable(CoreMediaSettings.isAudioCaptureSupported());
			audioVideoCallWindow.setSpeakersEnable(CoreMediaSettings.isAudioPlaybackSupported());
			audioVideoCallWindow.setSpkSliderEnable(CoreMediaSettings.isAudioPlaybackSupported());
			audioVideoCallWindow.setMicSliderEnable(CoreMediaSettings.isAudioCaptureSupported());
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public CoreMediaSettings getSettings() {
		return settings;
	}

	/**
	 * Converts a slider percentage to a duplex volume, for example 75 to 0.75. The value is
	 * ignored while automatic adjustment is on.
	 */
	public void setMicVolume(final int v) {
		try {
			if (audioDuplex != null && !autoAdjustMic) {
				audioDuplex.setMicrophoneVolume(v / 100f);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the camera for the current mode. It does nothing while paused or when no camera is
	 * open. Otherwise video is marked off before the camera closes and is reported on only after
	 * the new camera starts.
	 */
	public void startVideo(final int kbsSpeed) {

		try {
			if (cameraPaused)
				return;

			if (camera == null)
				return;

			callWindow.updateVideoState(false, -1, true);
			if (camera != null) {
				settings.closeVideoCamera(camera);
				camera = null;
			}

			// restartCamera would also close the old camera, but it is already null here.
			if (!restartCamera())
				return;

			if (camera == null)
				return;

			camera.start();

			callWindow.setVideoState(true, statusCode);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps a slider percentage to a duplex volume, for example 100 to 1.0. Does nothing without a
	 * duplex.
	 */
	public void setSpeakerVolume(final int v) {
		try {
			if (audioDuplex == null)
				return;

			audioDuplex.setSpeakerVolume(v / 100f);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isCameraPaused() {
		return cameraPaused;
	}

	/**
	 * With a camera open, pausing only mutes it and updates the video state, and the camera stays
	 * open. With no camera, unpausing opens one through restartCamera and starts it, while pausing
	 * just stores the flag.
	 */
	public void setCameraPaused(final boolean pause) {
		try {
			cameraPaused = pause;
			if (camera != null) {
				callWindow.setVideoState(!cameraPaused, statusCode);
				camera.mute(cameraPaused);
				logMessage(strings[3] + cameraPaused);
				callWindow.getVideoCallWindow().setCameraEnable(true);
				return;
			}

			if (cameraPaused)
				return;

			if (!restartCamera())
				return;

			camera.start();

			callWindow.setVideoState(true, statusCode);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops and destroys the duplex, closes the camera, and clears instance so a new manager can
	 * be built. An exception partway through skips the remaining steps, including the one that
	 * clears instance.
	 */
	public void stopAll() {
		try {
			if (audioDuplex != null) {
				audioDuplex.stop();
				audioDuplex.destroy();
			}

			if (camera != null) {
				settings.closeVideoCamera(camera);
			}
			camera = null;

			audioDuplex = null;

			instance = null;

			logMessage(strings[2]);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes the bit rate to the camera's encoder; does nothing when no camera is open.
	 */
	public void setBitRate(final int speed) {
		try {
			if (camera == null)
				return;
			camera.setEncoderBitRate(speed);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The flag changes only when a duplex exists, but the request is logged in either case.
	 */
	public void setMicAutoAdjust(final boolean b) {
		try {
			if (audioDuplex != null) {
				autoAdjustMic = b;
				audioDuplex.adjustMicrophoneAuto(b);
			}
			logMessage(strings[31] + b);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Static entry point for incoming audio data. The data is dropped when no manager is live or
	 * when it is null.
	 */
	public static void pushAudioStream(final byte[] data) {
		try {
			if (instance == null || data == null)
				return;
			instance.audioDuplex.putAudioStreamMsg(data);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as applyResolution without doApplyInfo, so a paused camera stays paused.
	 */
	public boolean changeResolution(final int resMode) {
		return applyResolution(resMode, false);
	}

	/**
	 * Switches to another resolution mode. The camera control stays disabled while the switch
	 * runs, and a request for the current mode only re-enables it. When paused and not applying
	 * info, the mode is stored and the camera closed, so it reopens with the new mode on unpause.
	 * Otherwise the camera is unpaused, reopened and started, and a failed restart hides the local
	 * video. The result is always true.
	 */
	public boolean applyResolution(final int resMode, final boolean doApplyInfo) {
		try {
			callWindow.getVideoCallWindow().setCameraEnable(false);
			logMessage(strings[7] + resMode);

			if (resolutionMode != resMode) {
				keyFrameSeen = false;
				resolutionMode = resMode;

				if (cameraPaused && !doApplyInfo) {
					if (camera != null) {
						settings.closeVideoCamera(camera);
						camera = null;
					}
					callWindow.getVideoCallWindow().setCameraEnable(true);
					callWindow.getVideoCallWindow().setResolutionButtonEnabled(true);
					return true;
				}

				// Video-off is reported only if video was running. From here on a paused camera is
				// resumed, which happens only when doApplyInfo is true.
				if (!cameraPaused) {
					callWindow.setVideoState(false, -1);
				}
				cameraPaused = false;

				if (camera != null) {
					settings.closeVideoCamera(camera);
					camera = null;
				}

				if (restartCamera()) {
					if (camera != null) {
						camera.start();

						callWindow.setVideoState(true, statusCode);

						return true;
					} else {
						callWindow.getVideoCallWindow().setCameraEnable(true);
					}
				} else {
					callWindow.getVideoPanel().setVideoActive(false);
					callWindow.getVideoPanel().hideVideo();

					callWindow.getVideoCallWindow().setCameraEnable(true);
				}
			} else {
				callWindow.getVideoCallWindow().setCameraEnable(true);
			}

			callWindow.getVideoCallWindow().setResolutionButtonEnabled(true);
		} catch (final Exception e) {
			e.printStackTrace();
		}

		return true;
	}

	public void requestKeyFrame() {
		try {
			if (camera == null)
				return;

			camera.fastUpdatePicture();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public void onFrameRateChanged(final int frameRate) {

	}

	/**
	 * Each level reads as zero while its side is muted. The duplex reports output before input,
	 * and the controller receives input first.
	 */
	public void AudioDuplex_onAudioLevels(final float levelOut, final float levelIn) {
		try {
			if (callWindow == null)
				return;

			callWindow.setAudioLevels(micMuted ? 0 : levelIn, speakerMuted ? 0 : levelOut);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Audio packets are dropped here while micMuted, in addition to the mute sent to the duplex.
	 */
	public void AudioDuplex_onAudioStream(final long timeStamp, final byte[] audioBuffer,
					final byte encoding) {
		try {
			if (callWindow == null)
				return;

			if (micMuted)
				return;

			callWindow.sendAudio(audioBuffer, encoding, timeStamp);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mixed audio goes to the recorder unless this is the audio-only manager.
	 */
	public void AudioDuplex_onAudioMix(final long timeStamp, final byte[] audioBuffer) {
		try {
			if (skipAudioMix)
				return;
			VideoCallController.recordAudio(timeStamp, audioBuffer);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The slider follows the duplex only in automatic mode and while unmuted, for example a level
	 * of 0.6 shows as 60.
	 */
	public void AudioDuplex_onMicVolumeChaged(final float newLevel) {
		try {
			if (callWindow == null)
				return;

			if (micMuted)
				return;

			if (autoAdjustMic)
				callWindow.getVideoCallWindow().setMicrophoneValue((int) (newLevel * 100));
			return;
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Trace: a first report of false shows the message and is stored; a later false changes
	 * nothing; the first true hides the message; every report after that returns early. A first
	 * report of true shows nothing and ends all later handling.
	 */
	public void AudioDuplex_onSpeechDetected(final boolean speechDetected) {
		try {
			if (callWindow == null)
				return;

			// the first report decides whether the "microphone not detected" message is shown
			if (micCheckPending) {
				micCheckPending = false;
				micSpeechDetected = speechDetected;
				if (!micSpeechDetected)
					callWindow.getVideoCallWindow().showMicrophoneNotDetectedMessage();
				return;
			}

			if (micSpeechDetected)
				return;

			micSpeechDetected = speechDetected;
			if (!micSpeechDetected)
				return;

			callWindow.getVideoCallWindow().hideMicrophoneNotDetectedMessage();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Skips empty frames. While recording, frames are stored only from the first key frame on.
	 * Recording errors are caught by the inner try, so sending the frame still happens.
	 */
	public void onEncodedVideo(final byte[] encodedData, final int encodedDataLength,
					final boolean keyFrame) {
		try {
			if (callWindow == null)
				return;

			if (encodedDataLength <= 0)
				return;

			try {
				if (VideoCallController.isRecording()) {
					if (!keyFrameSeen) {
						keyFrameSeen = keyFrame;
					}

					if (keyFrameSeen) {
						// Copies exactly encodedDataLength bytes, so the recorder gets its own
						// array sized to the frame.
						final byte[] data = new byte[encodedDataLength];
						System.arraycopy(encodedData, 0, data, 0, encodedDataLength);
						VideoCallController.recordVideoFrame(cameraUrl, true, data,
										encodedDataLength, keyFrame,
										(byte) VideoCallController.videoCodec, resolution.width,
										resolution.height, false, 0);
					}
				}

				// Once a key frame sets it, the flag stays true until onDataReceiveEnd or a new
				// turn in onDataReceiveStart clears it.
				if (!dataEnded) {
					dataEnded = keyFrame;
				}
			} catch (final Exception ex) {
				ex.printStackTrace();
			}

			// The key-frame flag travels as byte 1 or 0, together with the mode, status code and
			// frame rate.
			callWindow.sendVideo(encodedData, encodedDataLength, (byte) (keyFrame
							? 1
							: 0), resolutionMode, statusCode, frameRate);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public void onDataReceiveEnd() {
		try {
			if (callWindow == null)
				return;

			dataEnded = false;
			callWindow.getVideoPanel().setVideoActive(false);
			callWindow.getVideoPanel().hideVideo();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps a reference to the camera's pixel array and initialises the renderer with the same
	 * array, so later updates only need to re-read it.
	 */
	public void onDataReceiveInit(final int[] pixelBuffer, final int pixelBufferLength,
					final int bufferWidth, final int bufferHeight) {
		try {
			System.err.println(strings[6]);
			this.pixelBuffer = pixelBuffer;
			this.pixelBufferLength = pixelBufferLength;
			callWindow.getVideoPanel().setVideoActive(true);
			callWindow.getVideoPanel().showVideo();
			callWindow.getVideoPanel().getRenderer().init(bufferWidth, bufferHeight, this.pixelBuffer);
			callWindow.getVideoPanel().refresh();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public void onDataReceiveStart(final boolean newTurn) {
		try {
			// Only a new turn clears the flag and shows the video again.
			if (newTurn) {
				dataEnded = false;
				callWindow.getVideoPanel().setVideoActive(true);
				callWindow.getVideoPanel().showVideo();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Packs each int pixel into four bytes, low byte first, so 0x11223344 becomes 44 33 22 11. A
	 * 320x240 frame is 76800 ints and gives 307200 bytes. The returned array is the reused
	 * buffer's backing store and is overwritten by the next call. A null input throws inside the
	 * try, and the result is then null.
	 */
	private byte[] toLittleEndianBytes(final int[] pixelBuffer) {
		byte[] result = null;

		try {
			if (byteBuffer == null || byteBuffer.limit() != pixelBuffer.length * 4) {
				if (byteBuffer != null) {
					byteBuffer = null;
				}

				byteBuffer = ByteBuffer.allocate(pixelBuffer.length * 4);
				byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

			}

			byteBuffer.position(0);
			for (int i = 0; i < pixelBuffer.length; i++) {
				byteBuffer.putInt(pixelBuffer[i]);
			}

			result = byteBuffer.array();
		} catch (final Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * While recording and before the encoder's first key frame, each raw frame is recorded as its
	 * own key frame. The renderer is refreshed on every call. Any exception here is ignored
	 * without a trace.
	 */
	public void onDataUpdated() {
		try {
			if (VideoCallController.isRecording()) {
				if (!keyFrameSeen) {
					byte[] data = toLittleEndianBytes(pixelBuffer);
					// A copy is needed because the packed array is the shared buffer that the next
					// frame overwrites.
					byte[] dataCopy = new byte[data.length];
					System.arraycopy(data, 0, dataCopy, 0, data.length);
					data = null;

					VideoCallController.recordVideoFrame(cameraUrl, false, dataCopy,
									dataCopy.length, true, (byte) VideoCallController.videoCodec,
									resolution.width, resolution.height, false, 0);

					dataCopy = null;
				}
			}
			callWindow.getVideoPanel().getRenderer().update(pixelBuffer);
		} catch (final Exception e) {
		}
	}

	/**
	 * An encoder failure only hides the local preview; the camera stays open.
	 */
	public void onEncoderFailed() {
		try {
			callWindow.getVideoPanel().setVideoActive(false);
			callWindow.getVideoPanel().hideVideo();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The flag is stored even without a duplex, so the audio callbacks still honour it. Exceptions
	 * are ignored.
	 */
	public void setMicMuted(final boolean mute) {
		try {
			logMessage(strings[5] + mute);
			micMuted = mute;
			if (audioDuplex == null)
				return;

			audioDuplex.setMicrophoneMute(micMuted);
		} catch (final Exception e) {
		}
	}

	public void setSpeakerMuted(final boolean mute) {
		try {
			logMessage(strings[1] + mute);
			speakerMuted = mute;
			if (audioDuplex == null)
				return;
			audioDuplex.setSpeakerMute(speakerMuted);

		} catch (final Exception e) {
		}
	}

	/**
	 * The logger is looked up by a table name on the first message and kept after that.
	 */
	private void logMessage(final String message) {
		if (logger == null) {
			logger = ConnectionFactory.getInstance().get(strings[8]);
		}

		logger.register(message);
	}

	public int getMicLevel() {
		if (audioDuplex == null) {
			return 0;
		}

		return (int) (audioDuplex.getMicrophoneVolume() * 100);
	}

	public int getSpeakerLevel() {
		if (audioDuplex == null) {
			return 0;
		}

		return (int) (audioDuplex.getSpeakerVolume() * 100);
	}

	/**
	 * Returns false when there is no duplex, whatever the stored flag says.
	 */
	public boolean isMicMuted() {
		if (audioDuplex == null) {
			return false;
		}

		return micMuted;
	}

	public boolean isSpeakerMuted() {
		if (audioDuplex == null) {
			return false;
		}

		return speakerMuted;
	}

	/**
	 * Handles only device removals. If the remembered microphone or speaker is no longer listed,
	 * the first entry in that list replaces it and is saved in the registry, and the duplex is
	 * rebuilt with the same volume and automatic setup as the constructor. The camera counts as
	 * missing when it is not in the video list. If so, and the camera is not paused, the method
	 * hides video, reports state 1, clears the registry choice and closes the camera.
	 */
	public void devicesChanged(final boolean added) {

		try {
			if (!added) {

				boolean selectedDeviceGone = false;
				boolean selectedSpeakerGone = false;

				final ComboBoxModel cb1 = settings.getAudioCaptureDeviceModel();
				final ComboBoxModel cb2 = settings.getAudioPlaybackDeviceModel();
				final ComboBoxModel cb3 = settings.getVideoDeviceModel();

				// Skipped when the list is empty, because the fallback reads element 0.
				if (selectedMicDevice != null && cb1 != null && cb1.getSize() > 0) {
					boolean found = false;

					for (int i = 0; i < cb1.getSize(); i++) {
						final CoreMediaDevice d = (CoreMediaDevice) cb1
										.getElementAt(i);

						if (d != null
										&& selectedMicDevice.deviceUniqId
														.equalsIgnoreCase(d.deviceUniqId)) {
							found = true;
							break;
						}
					}
					if (!found) {
						selectedDeviceGone = true;
						selectedMicDevice = (CoreMediaDevice) cb1
										.getElementAt(0);
						Registry.getRegistry().setSelectedMicrophoneDevice(selectedMicDevice);
					}
				}

				if (selectedSpeakerDevice != null && cb2 != null && cb2.getSize() > 0) {
					boolean found = false;

					for (int i = 0; i < cb2.getSize(); i++) {
						final CoreMediaDevice d = (CoreMediaDevice) cb2
										.getElementAt(i);

						if (d != null
										&& selectedSpeakerDevice.deviceUniqId
														.equalsIgnoreCase(d.deviceUniqId)) {
							found = true;
							break;
						}
					}

					if (!found) {
						selectedSpeakerGone = true;
						selectedSpeakerDevice = (CoreMediaDevice) cb2
										.getElementAt(0);
						Registry.getRegistry().setSelectedSpeakerDevice(selectedSpeakerDevice);
					}
				}

				if (selectedDeviceGone || selectedSpeakerGone) {
					if (audioDuplex != null) {
						audioDuplex.stop();
						audioDuplex.destroy();

						if (selectedMicDevice != null && selectedSpeakerDevice != null) {

							audioDuplex = new AudioDuplex(settings
											.getUserSpeackerDeviceId(selectedSpeakerDevice),
											settings.getUserMicrophoneDeviceId(selectedMicDevice));

							callWindow.getVideoCallWindow().setSpeakersValue((int) (audioDuplex
											.getSpeakerVolume() * 100));
							callWindow.getVideoCallWindow().setMicrophoneValue((int) (audioDuplex
											.getMicrophoneVolume() * 100));

							autoAdjustMic = Registry.getRegistry().getAutomaticalyAdjustMicrophone();
							audioDuplex.adjustMicrophoneAuto(autoAdjustMic);

							audioDuplex.setCallback(this);
							audioDuplex.start();
							// Mute is reapplied after start so the new duplex matches micMuted and
							// speakerMuted.
							audioDuplex.setMicrophoneMute(micMuted);
							audioDuplex.setSpeakerMute(speakerMuted);
						}
					}
				}

				// Starts as true, so an empty list or no remembered camera also counts as missing.
				boolean camMissing = true;
				if (cb3 != null && cb3.getSize() > 0) {
					for (int i = 0; i < cb3.getSize(); i++) {
						final CoreMediaDevice d = (CoreMediaDevice) cb3
										.getElementAt(i);

						if (selectedVideoDevice != null && d != null
										&& selectedVideoDevice.deviceUniqId
														.equalsIgnoreCase(d.deviceUniqId)) {
							camMissing = false;
							break;
						}
					}
				}

				if (camMissing) {
					selectedVideoDevice = null;

					// While paused the camera is left untouched, although the remembered device is
					// already cleared.
					if (cameraPaused)
						return;

					VideoCallController.getInstance().getVideoPanel().hideVideo();
					callWindow.setVideoState(false, 1);
					Registry.getRegistry().setSelectedCameraDevice(null);

					try {
						if (camera == null)
							return;

						settings.closeVideoCamera(camera);
						camera = null;
					} catch (final Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isAutoAdjustMic() {
		return autoAdjustMic;
	}

	public int getFrameRate() {
		return frameRate;
	}

	/**
	 * Closes the camera without changing the pause flag or any UI state.
	 */
	public void stopVideo() {
		try {
			if (camera == null)
				return;

			settings.closeVideoCamera(camera);
			camera = null;
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Thirty-two text entries used for log lines, the constructor exception, codec and label
	 * names, and the camera display-name test.
	 */
	private static final String[] strings;

	static {
		// Each block below turns one literal into an entry by XOR-ing every character with a key
		// that repeats every five characters and is chosen by index modulo 5. For example,
		// character 7 uses the key at slot 2. The result is then interned.
		String[] s = new String[32];
		int i = 0;
		int l = 0;

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[0] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[1] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[2] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[3] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[4] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[5] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[6] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[7] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[8] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[9] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[10] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[11] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[12] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[13] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[14] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[15] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[16] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[17] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[18] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[19] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[20] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[21] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[22] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[23] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[24] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[25] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[26] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[27] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[28] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[29] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[30] = new String(chars2).intern();
		}

		{char[] chars = "".toCharArray();
		 l = chars.length;
		 char[] chars2 = chars;
		 for(i = 0; l > i; i++){
			chars2[i] = (char)(chars2[i] ^ (i % 5 == 0 ? '\007' : i % 5 == 1 ? 'C' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'E' : '+'));
		 }
		 s[31] = new String(chars2).intern();
		}

		// Assigned once, after all 32 entries are filled, so static methods can use the table.
		strings = s;

	}
}
