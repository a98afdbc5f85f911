/*
 * Carries a name and value string pair under ByteTag code 1, with a hidden flag that stays false
 * unless the three-argument constructor sets it.
 */
package arel;

class NamedTextMessage extends ByteTag {
	private String name;
	private String value;
	private boolean hidden;

	public NamedTextMessage(String key, String value) {
		super((byte) 1);
		name = null;
		this.value = null;
		hidden = false;
		this.name = key;
		this.value = value;
	}

	public NamedTextMessage(String key, String value, boolean hidden) {
		super((byte) 1);
		name = null;
		this.value = null;
		this.hidden = false;
		name = key;
		this.value = value;
		this.hidden = hidden;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
