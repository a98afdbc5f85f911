package arel;

/**
 * What a scene element's (BoardRenderer) label buffer was last drawn for: the name and the state
 * shown, and which form of the label (full, compact, alternate, card). The element draws the label
 * again only when what it would show differs from this.
 */
class BufferKey {
	final BoardRenderer owner;
	public String name = null;
	public boolean paused = false;
	public boolean waiting = false;
	public boolean compact = false;
	public boolean alternate = false;
	public boolean card = false;
	public boolean invalid = false;

	BufferKey(BoardRenderer owner) {
		this.owner = owner;
	}
}
