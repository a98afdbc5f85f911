package arel;

/**
 * What a phone call tells its owner (PhoneCallListener carries it to the AppController): the call's
 * contacts and sessions coming and going, its options (hold, mute, record, auto-record), its labels
 * and its opening.
 */
interface PhoneCallHandler
{
	void stop();

	void flush();

	void setOptionA(boolean enabled);

	void setOptionB(boolean enabled);

	void setOptionC(boolean enabled);

	void setOptionD(boolean enabled);

	void setLabelA(String label);

	void setLabelB(String label);

	void open();

	void attachContact(Contact contact);

	void removeContact(Contact contact);

	void attachSession(SessionHandler session);

	void detachContact(Contact contact);

	void removeSession(SessionHandler session);

	void detachSession(SessionHandler session);
}
