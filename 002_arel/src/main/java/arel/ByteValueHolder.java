package arel;

/**
 * Simple holder for a single primitive {@code byte} value.
 */
class ByteValueHolder
{
	private byte value = 0;

	/**
	 * Creates a holder initialized with the given byte value.
	 * @param value initial byte value
	 */
	public ByteValueHolder(byte value)
	{
		this.value = value;
	}

	/**
	 * Returns the stored byte value.
	 * @return the current value
	 */
	public final byte getValue()
	{
		return value;
	}
}
