/*
 * Checked IOException subtype with no added state, built with or without a message.
 */
package arel;

import java.io.IOException;

public class ViewException extends IOException
{
	public ViewException()
	{
		super();
	}

	public ViewException(String s)
	{
		super(s);
	}
}
