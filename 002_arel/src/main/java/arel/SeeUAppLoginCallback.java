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
        SeeUApplication.getAuthenticator().authenticate(null, SeeUApplication.getLoginListener(application));
    }

    public void onCancel()
    {
        SeeUApplication.getAuthenticator().cancel();
    }

    final SeeUApplication application;
}
