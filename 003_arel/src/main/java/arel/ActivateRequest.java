package arel;

/** Makes the notice of a name and value the active one (kind 1). */
class ActivateRequest extends PendingRequest {
	private final String name;
	private final String value;

	ActivateRequest(String name, String value) {
		this.name = name;
		this.value = value;
	}

	int getKind() {
		return 1;
	}

	String getName() {
		return name;
	}

	String getValue() {
		return value;
	}
}
