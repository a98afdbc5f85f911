package arel;

/** The receiver of a speakers' test started with AudioDeviceManager2.startSpeakersTest: its failure. */
public interface SpeakerCallback {
	void onError(Exception e);
}
