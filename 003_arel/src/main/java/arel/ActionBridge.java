/*
 * Implements Callback by forwarding every invoke call to the static InputPanel2.performAction.
 */
package arel;

class ActionBridge implements Callback {
   final ImageView owner;

   ActionBridge(ImageView var1) {
      this.owner = var1;
   }

   public void invoke() {
      InputPanel2.performAction();
   }
}
