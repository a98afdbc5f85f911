/*
 * Runs the frame's inviteFriendsBySN on a separate thread, reaching the frame through the stored
 * login listener.
 */
package arel.ui;

class InviteFriendsThread2 extends Thread {
   final MainFrameLoginThreadListener listener;

   InviteFriendsThread2(MainFrameLoginThreadListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      this.listener.frame.inviteFriendsBySN();
   }
}
