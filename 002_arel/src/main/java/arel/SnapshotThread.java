package arel;

class SnapshotThread extends ManagedThread {
   final VideoCallWindow window;

   SnapshotThread(VideoCallWindow window, String name) {
      super(name);
      this.window = window;
   }

   @Override
   public void run() {
      try {
         this.window.isSnapshotShown = true;
         VideoCallWindow.getSnapshotButton(this.window).setEnabled(false);
         this.window.btnSnapshot.setEnabled(false);
         CallUtils.playSoundOnce((byte)1);
         this.window.mScene.render();
         this.window.isSnapshotShown = false;
      } catch (Exception e) {
         e.printStackTrace();
         this.window.isSnapshotShown = false;
      } finally {
         this.window.isSnapshotShown = false;
      }

   }
}
