package arel;

/** The windows that start video calls from their own UI (VideoCallStarter, VideoCallStarter3 run for them). */
public interface UiUpdateListener {
}
