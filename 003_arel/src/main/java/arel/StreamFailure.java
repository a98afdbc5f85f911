package arel;

/**
 * A failure of a playing stream (part 003): Mp3Player reports it to its owner when the source's
 * pending picture or data can't be taken.
 */
class StreamFailure extends Exception {
	private static final long serialVersionUID = 1L;

	StreamFailure() {
		super();
	}

	StreamFailure(String message) {
		super(message);
	}
}
