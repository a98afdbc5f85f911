/*
 * When run, asks the application to send a web call link and discards any exception this raises.
 */
package arel.ui;

import arel.SeeUApplication;

class WebCallLinkRunnable implements Runnable {
   final ContactEditor editor;

   WebCallLinkRunnable(ContactEditor editor) {
      this.editor = editor;
   }

   public void run() {
      try {
         SeeUApplication.m().doSendWebCallLink();
      } catch (Exception e) {
      }

   }
}
