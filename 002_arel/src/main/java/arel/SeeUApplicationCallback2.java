/*
 * Confirming does nothing, while cancelling forwards to the application singleton's handleCancel.
 */
package arel;

class SeeUApplicationCallback2 implements LoginActionCallback {
    final UpdateCheckHandler parent;

    SeeUApplicationCallback2(UpdateCheckHandler parent) {
        this.parent = parent;
    }

    public void onConfirm() {
    }

    public void onCancel() {
        SeeUApplication.getInstance().handleCancel();
    }
}
