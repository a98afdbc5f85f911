/*
 * Answers a LoginActionCallback: confirm starts the shared update manager with this application's
 * update info and a null first argument, and cancel calls its cancel.
 */
package arel;

class SeeUAppLoginCallback
    implements LoginActionCallback
{

    SeeUAppLoginCallback(SeeUApplication seeuapplication)
    {
        application = seeuapplication;
    }

    public void onConfirm()
    {
        SeeUApplication.getUpdateManager().startUpdate(null, SeeUApplication.getUpdateInfo(application));
    }

    public void onCancel()
    {
        SeeUApplication.getUpdateManager().cancel();
    }

    final SeeUApplication application;
}
