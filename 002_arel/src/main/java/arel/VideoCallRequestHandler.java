package arel;

/**
 * Handles the result of a ContactRequest for a VideoCallController. Success passes the response
 * data and info to handleCallResult; failure shows a video chat room message box and hides the
 * call window. Exceptions from either path are swallowed.
 */
class VideoCallRequestHandler
  extends ContactRequest
{
  final VideoCallController owner;
  
  VideoCallRequestHandler(VideoCallController ownerIn, ConnectionInfo info) {
    super(info);
    this.owner = ownerIn;
  }
  
  public void onRequestError(Exception e)
  {
    try
    {
      VideoChatRoomMessage.showVideoChatRoomMessageBox((byte)0);
      // If no call window exists, error handling stops after the message box.
      if (VideoCallController.flowState == 0) if (VideoCallController.getCallWindow(this.owner) == null) return;
      VideoCallController.getCallWindow(this.owner).setVisible(false);
    }
    catch (Exception ex) {}
  }
  
  public void requestComplite(Response response)
  {
    try
    {
      VideoCallController.handleCallResult(this.owner, ((ContactRequest)response).getResponseData(), ((ContactRequest)response).getResponseInfo());
    }
    catch (Exception ex) {}
  }
}
