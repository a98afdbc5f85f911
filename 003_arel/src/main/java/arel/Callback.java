/*
 * A single no-argument callback that code can invoke without passing any data.
 */
package arel;

public interface Callback
{
	public void invoke();
}
