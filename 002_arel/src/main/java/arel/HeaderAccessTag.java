package arel;

/** Marks the constructors of the proxy sign-in's message parts that their set calls. */
final class HeaderAccessTag {
	private HeaderAccessTag() {
	}
}
