/*
 * Maps notify-link clicks to the VideoCallWindow: link type 2 stops desktop sharing, 3 returns to
 * the sharing view, and other types are ignored.
 */
package arel;

class NotifyLinkListener implements VCNotifyListener {

  final VideoCallWindow window;

  NotifyLinkListener (VideoCallWindow window) {
    this.window = window;
  }

  public void  onNotifyLinkClicked(short linkType) {

    if (linkType == 2) {
      window.onStopShareDesktopClicked(true);
    } 
    else if (linkType == 3) {
      window.onReturnToSharingViewClicked();
    }
  }
}
