/*
 * A message with id 24 and a null XML payload.
 */
package arel;

public class JabberSessionPerformError extends JabberMessage
{
	public JabberSessionPerformError()
	{
		super(24, null);
	}
}
