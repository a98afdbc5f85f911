/*
 * Progress callback that passes each progress and completion value on to the callback
 * AppController.getCallback returns for the target. The callback is looked up again on every call;
 * a null callback or an exception is ignored.
 */
package arel;

class ForwardingListener implements ProgressCallback {

  final AppController target;

  ForwardingListener(AppController target) {
    this.target = target;
  }

  public void onProgress(int value) {
    try {
      if (AppController.getCallback(this.target) != null) {
        AppController.getCallback(this.target).onProgress(value);
      }
    } catch (Exception ex) {
    }
  }

  public void onComplete(int value) {
    try {
      if (AppController.getCallback(this.target) != null) {
        AppController.getCallback(this.target).onComplete(value);
      }
    } catch (Exception ex) {
    }
  }

}
