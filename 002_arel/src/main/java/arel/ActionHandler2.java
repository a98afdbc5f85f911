package arel;

import java.util.ArrayList;

/**
 * A request to the web service to send e-mail invitations: from the user (by name), to the
 * addresses of the list, with the subject, text and language of the invitation and the kind of
 * invitation ({@code type}); some requests carry one more value ({@code extra}, e.g. the link of a
 * web call). Whoever waits for it ({@link CheckDialog}) hears whether it went through, once the
 * subclass has handled the reply, as long as it still waits.
 */
public abstract class ActionHandler2 extends Response {

	protected final CheckDialog mWaiter;
	protected final String mUserName;
	protected final ArrayList mEmails;
	protected final String mSubject;
	protected final String mText;
	protected final String mLanguage;
	protected final byte mType;
	protected final String mExtra;

	public ActionHandler2(CheckDialog waiter, String userName, ArrayList emails, String subject, String text,
			String language, byte type) {
		this(waiter, userName, emails, subject, text, language, type, null);
	}

	public ActionHandler2(CheckDialog waiter, String userName, ArrayList emails, String subject, String text,
			String language, byte type, String extra) {
		mWaiter = waiter;
		mUserName = userName;
		mEmails = emails == null ? new ArrayList() : new ArrayList(emails);
		mSubject = subject;
		mText = text;
		mLanguage = language;
		mType = type;
		mExtra = extra;
	}

	/** The addresses the invitation goes to. */
	public ArrayList getEmails() {
		return mEmails;
	}

	protected String buildQuery() {
		StringBuilder emails = new StringBuilder();
		for (int i = 0; i < mEmails.size(); i++) {
			emails.append(i == 0 ? "" : ",").append(mEmails.get(i));
		}
		return arguments(new Object[] { userId, sessionKey, mUserName, emails.toString(), mSubject, mText, mLanguage,
				String.valueOf(mType), mExtra });
	}

	public void onResponse(int status, String text) {
		try {
			super.onResponse(status, text);
		} finally {
			if (status < 0 || status == 3) {
				tellWaiter();
			}
		}
	}

	public void onTimeout() {
		boolean answered = completed || finished || connected || responseReceived;
		super.onTimeout();
		if (!answered) {
			tellWaiter();
		}
	}

	public void onFailure() {
		super.onFailure();
		tellWaiter();
	}

	private void tellWaiter() {
		try {
			if (mWaiter == null || !mWaiter.isCheck()) {
				return;
			}
			if (hasError()) {
				mWaiter.showError();
			} else {
				mWaiter.success();
			}
		} catch (Exception e) {
		}
	}
}
