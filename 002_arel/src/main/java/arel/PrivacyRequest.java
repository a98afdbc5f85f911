package arel;

/** Asks the web service for the user's privacy settings (an {@link ActionRequest} of no values). */
public abstract class PrivacyRequest extends ActionRequest {

	public PrivacyRequest() {
		super((byte)0, null, null, null, null, null, null);
	}
}
