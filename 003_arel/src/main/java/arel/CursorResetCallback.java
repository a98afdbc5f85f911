/*
 * Callback that ends a busy state on its owner; both outcomes reset the dialog window's and the
 * owner's cursor, and a failure also shows the owner's panel again.
 */
package arel;

class CursorResetCallback extends BaseRequest {
    final EnableOwner owner;

    CursorResetCallback(EnableOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseRequest response) {
        // Only success clears the static DialogWindow.busy flag; failure calls setBusy(false) on
        // the owner instead.
        DialogWindow.busy = false;
        DialogWindow.getWindow().setCursor(EnableOwner.getBusyCursor(this.owner));
        this.owner.setCursor(EnableOwner.getBusyCursor(this.owner));
    }

    @Override
    public void onFailure(Exception u) {
        EnableOwner.getPanel(this.owner).setVisible(true);
        this.owner.setBusy(false);
        DialogWindow.getWindow().setCursor(EnableOwner.getBusyCursor(this.owner));
        this.owner.setCursor(EnableOwner.getBusyCursor(this.owner));
    }
}
