package arel;

/**
 * A listener of start, stop and finish events; the one kind, ControllerActionAdapter, is what a
 * DropListPanel hands itself as context (setContext) and refreshes that panel on each event.
 */
abstract class EventBase {

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onFinish();
}
