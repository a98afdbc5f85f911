/*
 * Notifies the registered chat listener that the session's chat has started, unless
 * GlTexture.guardFlag is set or the session has no chat session, and then clears the session's
 * pending state.
 */
package arel;

class ChatSessionStartThread extends Thread
{
  final CommunicationSession owner;

  ChatSessionStartThread(CommunicationSession session, String threadName)
  {
    super(threadName);
    this.owner = session;
  }

  @Override
  public void run()
  {
    try
    {
      if (VideoCallController.getChatListener() != null)
      {
        if (!GlTexture.guardFlag)
        {
          if (CommunicationSession.getChatSession(this.owner) != null)
            VideoCallController.getChatListener().onStartChatSession(CommunicationSession.getChatSession(this.owner));
        }
      }
      // Cleared whether or not the listener was called, but skipped when an exception is thrown
      // before this point.
      this.owner.setPending(false);
    }
    catch (Exception e)
    {
    }
  }
}
