/*
 * Receives a Response through onResult and passes it, with the owning ButtonController, to the
 * static ButtonController.handleResult.
 */
package arel;

class BridgeListener implements ResultListener2 {

final ButtonController owner;
    BridgeListener(ButtonController owner)
    {
        this.owner=owner;
    }
    
    public void onResult(Response result) {
        ButtonController.handleResult(owner, result);
    }
}
