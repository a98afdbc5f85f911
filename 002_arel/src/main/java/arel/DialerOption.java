/*
 * Pairs a dialer index with its display label. toString returns the label, so components that
 * render items through toString show the label.
 */
package arel;

class DialerOption {
   int index;
   String label;
   final VideoAdvancedSettingDialog dialog;

   public DialerOption(VideoAdvancedSettingDialog dialog, int index, String label) {
      this.dialog = dialog;
      this.index = 0;
      this.label = "";
      this.index = index;
      this.label = label;
   }

   public String toString() {
      return this.label;
   }
}
