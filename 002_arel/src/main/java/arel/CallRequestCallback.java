/*
 * Answers a peer's call once a server-list request finishes. On success it stores the list in the
 * controller and the registry, points the connector at the first server, and sends the peer a
 * query call and answer 0. If the controller is not yet in state 3, it then enters state 3 and
 * resets, opens, connects and starts the conference. Request errors and null or empty lists answer
 * 1, an unfinished list returns without answering, and exceptions are swallowed.
 */
package arel;

import arel.registry.Registry;

class CallRequestCallback extends ItemListRequest
{
  /**
   * Peer that every answer goes to; the local peerId inside requestComplite holds a server address
   * and shadows this field.
   */
  final String peerId;

  CallRequestCallback(VideoCallController videoCallController, String peerId)
  {
    this.videoCall = videoCallController;
    this.peerId = peerId;
  }

  @Override
  public void onRequestError(Exception e)
  {
    try
    {
      VideoCallController.getMessenger(((VideoCallController)getTarget())).sendTo(peerId, new ArlMsgVideoCallAnswer((byte)1));
    }
    catch (Exception e1)
    {
      return;
    }
  }

  @Override
  public void requestComplite(Response r)
  {
    boolean nedok = VideoCallController.bypass != 0;
    try
    {
      VideoCallController.lastRequestTime = System.currentTimeMillis();

      VideoCallController vcc = (VideoCallController)getTarget();

      if (!nedok) {
        if (!((ItemListRequest)r).isListCreated()) {
          return;
        }
        VideoCallController.setServerList(vcc, getItems());
      }
      if ((!nedok) && (VideoCallController.getServerList(vcc) != null))
      {
        if ((nedok) || (!VideoCallController.getServerList(vcc).isEmpty()))
        {
          Registry.getRegistry().stAvsCentralIp(VideoCallController.getServerList(videoCall));
          Registry.getRegistry().updateRegistry();

          // Only the first entry is used: a list [a, b] makes a the connector's address and an
          // argument of the query call.
          String peerId = (String)VideoCallController.getServerList(vcc).get(0);

          VideoCallController.getConnector(vcc).setAddress(peerId);

          VideoCallController.setQueryCall(vcc, new ArlMessageQueryCall(null, null, peerId, VideoCallController.getCallerId(), (byte)1, (byte)1, (short)0));

          VideoCallController.getMessenger(vcc).sendTo(this.peerId, VideoCallController.getQueryCall(vcc));

          VideoCallController.getMessenger(vcc).sendTo(this.peerId, new ArlMsgVideoCallAnswer((byte)0));

          // When the state is already 3, a repeated completion only resends the query and the
          // answer, and the running conference is left untouched.
          if ((nedok) || (VideoCallController.getState(vcc) != 3)) {
            VideoCallController.setState(vcc, (byte)3);

            VideoCallController.getInstance().reset();

            VideoCallController.getInstance().open(this.peerId, true);

            VideoCallController.getMessenger(vcc).send(new ArlMsgVideoConnectToServer((byte)3));

            VideoCallController.getMessenger(vcc).connect();

            VideoCallController.getWindow(videoCall).removeAllMessages();

            VideoCallController.getWindow(vcc).clearVCWindow();

            VideoCallController.getWindow(videoCall).showCreateConferenceMessage();

            VideoCallController.prepareConference(videoCall);
            videoCall.refreshState();

            VideoCallController.getConnector(vcc).start();
          }
          // Ends the success path so that the failure answer below is not sent as well.
          if (!nedok) return;

        }

      }

      // Reached when the list is null or empty, and whenever bypass is nonzero.
      VideoCallController.getMessenger(vcc).sendTo(peerId, new ArlMsgVideoCallAnswer((byte)1));
    }
    catch (Exception e)
    {
    }
  }

  final VideoCallController videoCall;
}
