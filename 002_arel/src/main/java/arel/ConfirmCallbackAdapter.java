/*
 * Answers the update prompt. Confirming starts an update with the application's update info and a
 * null first argument; cancelling calls cancel on the update manager.
 */
package arel;

class ConfirmCallbackAdapter implements LoginActionCallback {
   final UpdateCheckHandler owner;

   ConfirmCallbackAdapter(UpdateCheckHandler owner) {
      this.owner = owner;
   }

   @Override
   public void onConfirm() {
      SeeUApplication.getUpdateManager().startUpdate(null, SeeUApplication.getUpdateInfo(this.owner.application));
   }

   @Override
   public void onCancel() {
      SeeUApplication.getUpdateManager().cancel();
   }
}
