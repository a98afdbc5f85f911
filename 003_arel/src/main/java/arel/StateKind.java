package arel;

/**
 * The base of this part's named kinds (BlankTag, EmptyItem, NamedItem2, PlaceholderValue,
 * DefaultSessionToken: each gives its name by toString), and the holder of the counter that the
 * stream decoder and its chunk buffer read and count up (StreamVideoDecoder, ChunkBuffer2).
 */
class StateKind {
	public static int count = 0;

	final String name;

	StateKind(String name) {
		this.name = name;
	}
}
