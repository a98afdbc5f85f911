package arel;

/**
 * Stands in for the missing holder of the video-call controller that ContactListLoadTask and
 * ContactListRefreshTask are handed: written from those callers only, which read its controller.
 */
class ControllerCallbacks {

	final VideoCallController owner;

	ControllerCallbacks(VideoCallController owner) {
		this.owner = owner;
	}
}
