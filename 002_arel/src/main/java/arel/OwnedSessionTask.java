/*
 * CallEventDispatcher subclass that hands each dispatched RecordSession to Settings.handleSession
 * together with the owning Settings.
 */
package arel;

class OwnedSessionTask extends CallEventDispatcher {

	final Settings owner;

	OwnedSessionTask(Settings owner, RecordSession session) {
		super(session);
		this.owner = owner;
	}

	@Override
	protected void handle(RecordSession session) {
		Settings.handleSession(owner, session);
	}
}
