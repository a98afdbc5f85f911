package arel;

class SeeUActionHandler implements LoginActionCallback {
    final SeeUApplication application;

    SeeUActionHandler(SeeUApplication application) {
        this.application = application;
    }

    public void onConfirm() {
        SeeUApplication.getLoginHandler().start(null, SeeUApplication.getLoginContext(application));
    }

    public void onCancel() {
        SeeUApplication.getLoginHandler().cancel();
    }
}
