/*
 * Resends a session's pending communication request on its own thread, then clears the session's
 * resending flag.
 */
package arel;

class ResendRequestThread extends java.lang.Thread
{
    final CommunicationSession session;
    ResendRequestThread(CommunicationSession commsession, String s)
    {
        super(s);
        session = commsession;
    }

    @Override
    public void run()
    {
        try
        {
            // The resend happens only if a controller instance exists, GlTexture.controlFlag is
            // false and the session holds a request.
            if (VideoCallController.getInstance() != null)
            {
                if (!GlTexture.controlFlag)
                {
                    if (CommunicationSession.getRequest(session) != null)
                    {
                        VideoCallController.getInstance().onResendRequestToCommunicate(CommunicationSession.getRequest(session));
                    }
                }
            }
            // This is reached after a resend or a skip, but an exception earlier in the block
            // leaves the flag set.
            session.setResending(false);
        }
        catch(Exception _ex)
        {
        }
    }
}
