/*
 * Named thread that hands the session's files to the registered send-files listener, when there is
 * one, and then clears the session's sending flag.
 */
package arel;

class SendFilesThread2 extends Thread{

  final CommunicationSession owner;

  SendFilesThread2(CommunicationSession communicationsession, String s)
  {
    super(s);
    owner = communicationsession;
  }

  public void run()
  {
    try
    {
        if (VideoCallController.getSendFilesListener() != null && !GlTexture.guardFlag && CommunicationSession.getFiles(owner) != null)
        {
            VideoCallController.getSendFilesListener().onSendFiles(CommunicationSession.getFiles(owner));
            
        }
		// This runs even when nothing was sent, but an exception from the listener skips it and
		// leaves the flag set.
		this.owner.setSending(false);

    }
    catch (Exception exception) {
	}
  }
}
