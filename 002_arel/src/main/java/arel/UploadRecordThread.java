package arel;

class UploadRecordThread extends Thread {
   final UploadRecordFileWindowListener window;

   UploadRecordThread(UploadRecordFileWindowListener window, String name) {
      super(name);
      this.window = window;
   }

   @Override
   public void run() {
      UploadRecordFileWindow._access$002(this.window.window, true);
      UploadRecordFileWindow._access$100(this.window.window);
      UploadRecordFileWindow._access$002(this.window.window, false);
   }
}
