package arel;

class SeeUCallback implements LoginActionCallback {

  final UpdateCheckHandler owner;

  SeeUCallback(UpdateCheckHandler owner) {
    this.owner = owner;
  }

  public void onConfirm() {
    SeeUApplication.getController().start(null, SeeUApplication.getParameters(owner.application));
  }

  public void onCancel() {
    
    SeeUApplication.getController().cancel();
  }
}
