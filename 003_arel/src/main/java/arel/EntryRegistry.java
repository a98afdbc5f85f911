package arel;

import java.util.ArrayList;

/** The packets (audio and video) a Mp3FrameBuffer took, in the order they came. */
class EntryRegistry extends ArrayList<Object> {
	private static final long serialVersionUID = 1L;

	EntryRegistry() {
		super();
	}
}
