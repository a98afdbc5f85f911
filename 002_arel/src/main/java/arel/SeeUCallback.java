/*
 * Both callbacks use SeeUApplication.getUpdateManager: onConfirm calls startUpdate with null and
 * the update info of the owner's application, and onCancel calls cancel.
 */
package arel;

class SeeUCallback implements LoginActionCallback {

  final UpdateCheckHandler owner;

  SeeUCallback(UpdateCheckHandler owner) {
    this.owner = owner;
  }

  public void onConfirm() {
    SeeUApplication.getUpdateManager().startUpdate(null, SeeUApplication.getUpdateInfo(owner.application));
  }

  public void onCancel() {
    
    SeeUApplication.getUpdateManager().cancel();
  }
}
