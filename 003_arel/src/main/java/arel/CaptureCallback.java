package arel;

/**
 * The receiver of a microphone capture started with AudioDeviceManager2.startCapture: whether the
 * capture started, its failure, the device's volume, the level of every captured frame (0..100),
 * and silence (ten frames in a row with no voice); setCapturing(false) when the capture broke off.
 */
public interface CaptureCallback {
	void onCaptureResult(boolean started);

	void onError(Exception e);

	void onVolume(int volume);

	void setLevel(int level);

	boolean isSilent();

	void onSilence();

	void setCapturing(boolean capturing);
}
