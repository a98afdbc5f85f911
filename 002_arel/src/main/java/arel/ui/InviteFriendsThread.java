/*
 * Thread that, once started, calls inviteFriendsByIM on its listener's frame, away from the
 * starting thread.
 */
package arel.ui;

class InviteFriendsThread extends Thread
{
  final MainFrameStartThreadListener listener;

  InviteFriendsThread(MainFrameStartThreadListener paramMainFrameStartThreadListener)
  {
    super();
    this.listener = paramMainFrameStartThreadListener;
  }

  @Override
  public void run()
  {
    this.listener.frame.inviteFriendsByIM();
  }
}
