/*
 * A Jabber message that carries an error text plus flags for a system shutdown and for a
 * server-side origin.
 */
package arel;

public class StreamError extends JabberMessage
{
    public boolean mIsSystemShutdown = false;
    public String mError = null;
    public boolean mIsServer = false;
    
    public StreamError(String error, boolean isSystemShutdown, boolean isServer)
    {
        // Message type 10, with an empty body.
        super(10,"");
        
        mIsSystemShutdown = isSystemShutdown;
        mError = error;
        mIsServer = isServer;
    }
    
    public boolean isSystemShutdown()
    {
        return mIsSystemShutdown;
    }
}
