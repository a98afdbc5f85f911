package arel;

class VideoCallMessageThread extends Thread {
   final VideoCallMessage message;

   VideoCallMessageThread(VideoCallMessage message, String name) {
      super(name);
      this.message = message;
   }

   @Override
   public void run() {
      try {
         VideoCallMessage._access$1800(this.message);
      } catch (Exception e) {
      }
   }
}
