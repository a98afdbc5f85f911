package arel;

/** Takes the notices of a label and value off the screen (kind 0); the quiet one plays no sound. */
class DismissRequest extends PendingRequest {
	private final String name;
	private final String value;
	private final boolean quiet;

	DismissRequest(String name, String value) {
		this(name, value, false);
	}

	DismissRequest(String name, String value, boolean quiet) {
		this.name = name;
		this.value = value;
		this.quiet = quiet;
	}

	int getKind() {
		return 0;
	}

	String getName() {
		return name;
	}

	String getValue() {
		return value;
	}

	boolean isQuiet() {
		return quiet;
	}
}
