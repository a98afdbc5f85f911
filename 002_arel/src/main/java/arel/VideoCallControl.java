package arel;

/** A view that can start a video call, or the phone video call of a phone contact. */
public interface VideoCallControl {
	void startVideoCall(String to);

	void startPhoneVideoCall(String to, String userName);
}
