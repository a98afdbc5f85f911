/*
 * Relays the start, stop and finish events of EventBase to the DropListPanel owner, which gets the
 * same notifyListeners call for all three.
 */
package arel;

class ControllerActionAdapter extends EventBase {

    final DropListPanel owner;

    ControllerActionAdapter(DropListPanel argController) {

        super();

        owner = argController;
    }

    @Override
    public void onStart() {

        owner.notifyListeners();
    }

    @Override
    public void onStop() {

        owner.notifyListeners();
    }

    @Override
    public void onFinish() {

        owner.notifyListeners();
    }
}
