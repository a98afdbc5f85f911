/*
 * Cancels the upload on its own named thread. The window's closing flag is set while cancelUpload
 * runs and cleared once it returns.
 */
package arel;

class UploadRecordThread extends Thread {
   final UploadRecordFileWindowListener window;

   UploadRecordThread(UploadRecordFileWindowListener window, String name) {
      super(name);
      this.window = window;
   }

   @Override
   public void run() {
      UploadRecordFileWindow.setClosing(this.window.window, true);
      UploadRecordFileWindow.cancelUpload(this.window.window);
      UploadRecordFileWindow.setClosing(this.window.window, false);
   }
}
