package arel;

/**
 * Option element with a label and a value.
 *
 */
class LabeledOption2 extends SelectorOption
{
	private String label = null;
	private String value = null;
	private boolean selectable = false;

	/**
	 * Construct the instance using
	 * the label and value
	 * @param newLabel
	 * @param newValue
	 */
	public LabeledOption2(String newLabel, String newValue)
	{
		// Both constructors pass a zero byte to SelectorOption.
		super((byte) 0);

		this.label = newLabel;
		this.value = newValue;
		// The two-argument form is never selectable. Use the three-argument constructor to set it.
		this.selectable = false;
	}

	public LabeledOption2(String newLabel, String newValue, boolean selectable)
	{
		super((byte) 0);

		this.label = newLabel;
		this.value = newValue;
		this.selectable = selectable;
	}

	/**
	 * Returns the label for this instance
	 */
	public String getLabel()
	{
		return this.label;
	}

	/**
	 * Returns the value for this instance
	 * @return
	 */
	public String getValue()
	{
		return this.value;
	}
}
