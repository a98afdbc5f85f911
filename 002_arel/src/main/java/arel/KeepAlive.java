/*
 * A message with id 21 whose XML payload is a single space.
 */
package arel;

public class KeepAlive extends JabberMessage
{
    public KeepAlive()
    {
        super(21, " ");
    }
}
