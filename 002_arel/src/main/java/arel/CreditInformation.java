package arel;

/** The credit part of the user's package: whether it holds credit for calls to phones. */
public class CreditInformation {

	private final boolean mPhoneCredits;

	CreditInformation(boolean phoneCredits) {
		mPhoneCredits = phoneCredits;
	}

	public boolean hasPhoneCredits() {
		return mPhoneCredits;
	}
}
