/*
 * Callback with two operations that each take a message string: process and discard.
 */
package arel;

public interface StringHandler
{
	public abstract void process(final String message);

	public abstract void discard(String message);
}
