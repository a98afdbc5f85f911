/*
 * Thread that calls onVideoResolutionClicked on the video call window held by its listener, away
 * from the thread that starts it.
 */
package arel;

class VideoResolutionThread extends Thread {
		final VideoCallStartListener listener;
		VideoResolutionThread(VideoCallStartListener videoCallStartListener) {
			super();
			listener = videoCallStartListener;
		}
		@Override
		public void run() {
			listener.videoCallWindow.onVideoResolutionClicked();
		}
}
