package arel;

/** One choice of the desktop sharing's view combo: its code, its title and the title's language key. */
class NamedCodeEntry {
	public final short code;
	public final String title;
	public final String titleKey;

	NamedCodeEntry(short code, String title, String titleKey) {
		this.code = code;
		this.title = title;
		this.titleKey = titleKey;
	}

	@Override
	public String toString() {
		return title;
	}
}
