/*
 * Wraps a selected flag and an enabled flag in a ByteValueHolder whose byte is 3 when the first
 * argument is true, else 4.
 */
package arel;

class SelectableMessage extends ByteValueHolder
{
	private boolean selected;
	private boolean enabled;
	
	public SelectableMessage(boolean flag, boolean flag1, boolean flag2)
	{
		super((byte)(flag ? 3 : 4));
		selected = false;
		enabled = false;
		selected = flag1;
		enabled = flag2;
	}
	
	public boolean isSelected()
	{
		return selected;
	}
	
	public boolean isEnabled()
	{
		return enabled;
	}
}
