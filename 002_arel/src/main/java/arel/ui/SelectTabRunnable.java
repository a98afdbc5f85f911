/*
 * When run, asks the application to select tab index 2 and discards any exception this raises.
 */
package arel.ui;

import arel.SeeUApplication;

class SelectTabRunnable implements Runnable {
   final ContactEditor editor;

   SelectTabRunnable(ContactEditor editor) {
      this.editor = editor;
   }

   public void run() {
      try {
         SeeUApplication.m().setSelectedTab(2);
      } catch (Exception e) {
      }

   }
}
