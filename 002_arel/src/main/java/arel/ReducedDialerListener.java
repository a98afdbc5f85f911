/*
 * Tells the video call window when the reduced phone dialer panel is shown or hidden, with one
 * window method for each case.
 */
package arel;

class ReducedDialerListener implements PanelVisibilityListener {
   final VideoCallWindow window;

   ReducedDialerListener(VideoCallWindow window) {
      this.window = window;
   }

   @Override
   public void onShow() {
      this.window.onOpenPhoneReducedDialer();
   }

   @Override
   public void onHide() {
      this.window.onClosePhoneReducedDialer();
   }
}
