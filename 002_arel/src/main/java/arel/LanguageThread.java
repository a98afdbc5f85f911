package arel;

class LanguageThread extends Thread {
   final ManageVM outer;

   LanguageThread(ManageVM manager, String name) {
      super(name);
      this.outer = manager;
   }

   @Override
   public void run() {
      try {
         ManageVM.prepareLanguage(this.outer);
         this.outer.applyLanguage();
      } catch (Exception e) {
      }

   }
}
