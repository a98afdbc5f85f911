package arel;

import java.util.ArrayList;

/** Told the state of an upload of the user's contacts and what the web service gave back. */
public interface StatusCallback {
	void setResult(ArrayList result);

	void setState(byte state);
}
