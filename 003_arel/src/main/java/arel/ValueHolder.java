/*
 * Adds to ByteHolder a second object value readable through getValue2.
 */
package arel;

public class ValueHolder extends ByteHolder
{
	private Object value2;
	public Object getValue2()
	{
		return value2;
	}
}
