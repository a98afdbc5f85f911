/*
 * Hides a SenderDesktopWindowMessage about three seconds after the thread starts, then clears its
 * shown flag.
 */
package arel;

class HideWindowThread extends Thread
{
  final SenderDesktopWindowMessage message;

  HideWindowThread(SenderDesktopWindowMessage msg)
    {
      this.message = msg;
    }

  @Override
  public void run()
    {
      try {
        // An interrupted or failed sleep is ignored, so the window is hidden early rather than
        // left visible.
        Thread.sleep(3000L);
      }
      catch (Exception ignored) {
      }
      this.message.setVisible(false);
      SenderDesktopWindowMessage.setShown(this.message, false);
    }
}
