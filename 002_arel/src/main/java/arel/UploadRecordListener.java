/*
 * Passes the close button's action to the upload window's onCloseClick handler; the event's
 * contents are never read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UploadRecordListener implements ActionListener {
   final UploadRecordFileWindow window;

   UploadRecordListener(UploadRecordFileWindow window) {
      this.window = window;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      UploadRecordFileWindow.onCloseClick(this.window);
   }
}
