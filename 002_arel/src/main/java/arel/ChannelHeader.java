/*
 * Plain header record for a ControllerSet, holding major and minor numbers and a sequence counter
 * that all start at zero.
 */
package arel;

class ChannelHeader {
	public short major, minor;
	public int sequence;
	final ControllerSet owner;

	private ChannelHeader(ControllerSet controllerSet) {
		super();
		this.owner = controllerSet;
		this.major = 0;
		this.minor = 0;
		this.sequence = 0;
	}

	/**
	 * Only this constructor is reachable from outside the class, and it does not store the tag.
	 */
	ChannelHeader(ControllerSet controllerSet, HeaderAccessTag tag) {
		this(controllerSet);
	}
}
