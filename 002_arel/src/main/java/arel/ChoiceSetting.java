/*
 * AmfValue subtype with a description, whose value starts at 2.
 */
package arel;

public class ChoiceSetting extends AmfValue {
	public String description = null;

	public ChoiceSetting() {
		value = 2;
	}
}
