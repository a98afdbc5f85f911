/*
 * Holds one entry's text fields and a display name that the shared LanguageManager looks up from
 * name. If the lookup gives null or blank text, the display name falls back to name. The
 * constructor resolves it once when autoResolve is set. updateDisplayName repeats the lookup
 * later, and toString shows displayName or name.
 */
package arel;

public class LanguageEntry {
	/**
	 * Shared by all entries and fetched once at class load; when it is null, the constructor skips
	 * resolution and displayName stays empty.
	 */
	private static LanguageManager resolver = LanguageManager.getInstance();
	public String displayName = "";
	public String name = null;
	public String address = null;
	public String group = null;
	public String status = null;
	public String note = null;
	public String label = null;
	public boolean autoResolve = true;
	public String fallbackName = "";

	/**
	 * Arguments map unevenly onto fields: rawLabel goes to address, rawGroup to group, and group
	 * to note.
	 */
	public LanguageEntry(String rawName, String rawLabel, String label, String rawGroup, String group, String status, boolean autoResolve, String fallbackName) {
		String resolved;
		// Any exception is swallowed, leaving the fields assigned before it in place.
		try {
			name = rawName;
			address = rawLabel;
			this.label = label;
			this.group = rawGroup;
			note = group;
			this.status = status;
			this.autoResolve = autoResolve;
			this.fallbackName = fallbackName;
			// A null or blank fallbackName such as "  " is replaced by rawName.
			if (((fallbackName == null)) || (fallbackName.trim().length() == 0))
				this.fallbackName = rawName;
			if (autoResolve && resolver != null) {
				resolved = resolver.getString(rawName);
				displayName = resolved;
				if (((resolved == null)) || (resolved.trim().length() == 0)) {
					displayName = rawName;
				}
			}
		} catch (Exception ignored) {
		}
	}

	public void updateDisplayName() {
		boolean guard = FlowFlags.guardFlag;
		try {
			String value = name;
			// With guardFlag off, a null name returns at once; otherwise the looked-up text is
			// kept unless it is null or blank, in which case displayName reverts to name.
			if (!guard) {
				if (value == null)
					return;
				displayName = resolver.getString(name);
				value = displayName;
			}
			if (value != null && !guard && displayName.trim().length() != 0)
				return;
			this.displayName = this.name;
		} catch (Exception ignored) {
		}
	}

	@Override
	public String toString() {
		// With guardFlag set, displayName is returned as is; otherwise a null or blank displayName
		// shows name instead.
		if (FlowFlags.guardFlag)
			return displayName;
		if ((displayName == null) || (displayName.trim().length() == 0))
			return name;
		else return displayName;
	}
}
