/*
 * Loads the history files for the visible state and then applies the language texts on a named
 * thread; if loading fails, the language texts are never applied.
 */
package arel;

class ManageFilesThread extends Thread {
   final ManageFiles files;

   ManageFilesThread(ManageFiles files, String name) {
      super(name);
      this.files = files;
   }

   @Override
   public void run() {
      try {
         ManageFiles.loadHistoryFilesOnVisibleState(this.files);
         this.files.applyLanguage();
      } catch (Exception e) {
      }
   }
}
