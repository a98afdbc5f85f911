package arel;

class SettingsListItem {
	  private ToggleButtonRenderer value = null;
	  private short type = -1;
	  
	  /**
	 * @param type
	 * @param value
	 */
	public SettingsListItem(short type, ToggleButtonRenderer value) {
		super();
		this.type = type;
		this.value = value;
	}
	/**
	 * @return the value
	 */
	public ToggleButtonRenderer getValue() {
		return value;
	}

	/**
	 * @return the type
	 */
	public short getType() {
		return type;
	}
}
