package arel;

public class ChoiceSetting extends ByteHolder {
	public String description = null;

	public ChoiceSetting() {
		value = 2;
	}
}
