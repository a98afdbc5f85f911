/*
 * Login callback whose confirm starts an update through the shared update manager with the
 * application's update info and a null first argument. Its cancel calls the manager's cancel.
 */
package arel;

class SeeUActionHandler implements LoginActionCallback {
    final SeeUApplication application;

    SeeUActionHandler(SeeUApplication application) {
        this.application = application;
    }

    public void onConfirm() {
        SeeUApplication.getUpdateManager().startUpdate(null, SeeUApplication.getUpdateInfo(application));
    }

    public void onCancel() {
        SeeUApplication.getUpdateManager().cancel();
    }
}
