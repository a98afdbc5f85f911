/*
 * Repaints the favorites bar on a named background thread and discards any exception the repaint
 * throws.
 */
package arel;

class FavoritesRepaintThread extends Thread {
   final FavoritesBar bar;

   FavoritesRepaintThread(FavoritesBar bar, String name) {
      super(name);
      this.bar = bar;
   }

   @Override
   public void run() {
      try {
         this.bar.repaintFavoritesBar();
      } catch (Exception e) {
      }
   }
}
