/*
 * Connect starts a call from the current user's ID to the address looked up for the owning panel's
 * peer name; disconnect stops the call manager.
 */
package arel;

class SeeUCallbackAdapter
  implements Controllable
{
  final PeerPanel owner;

  SeeUCallbackAdapter(PeerPanel paramPeerPanel)
  {
    this.owner = paramPeerPanel;
  }

  public void onConnect()
  {
    SeeUApplication.getCallManager().start(SeeUApplication.getCurrentUser().getUserId(), SeeUApplication.lookupAddress(this.owner.peerName));
  }

  public void onDisconnect()
  {
    SeeUApplication.getCallManager().stop();
  }
}
