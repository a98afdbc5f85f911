/*
 * Runs the frame's runBackgroundTask on a separate thread, reaching it through the connect
 * listener.
 */
package arel.ui;

class MainFrameThread2 extends Thread {
   final MainFrameConnectListener listener;

   MainFrameThread2(MainFrameConnectListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      this.listener.frame.runBackgroundTask();
   }
}
