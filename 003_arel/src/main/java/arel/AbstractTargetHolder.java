package arel;

/**
 * Base class for an object holding a target.
 */
public abstract class AbstractTargetHolder
{
	/**
	 * Public and mutable. Holders read and replace it directly.
	 */
	public arel.Contact target = null;

	/**
	 * Clear any reference to a target
	 */
	public void clearTarget()
	{
		this.target = null;
	}
}
