/*
 * Event sink that overrides only onUiEvent and hands each UI event to
 * CallEventDispatcher.dispatchUiEvent for its owner.
 */
package arel;

class UiEventForwarder extends EmptyEventSink {

	final CallEventDispatcher owner;

	UiEventForwarder(CallEventDispatcher owner) {
		this.owner = owner;
	}

	@Override
	public void onUiEvent(UIEvent event) {
		CallEventDispatcher.dispatchUiEvent(this.owner, event);
	}
}
