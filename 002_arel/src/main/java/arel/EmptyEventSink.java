package arel;

/** A sink of the call engine's events that does nothing; a sink overrides the events it wants. */
public abstract class EmptyEventSink {

	/** An event of the conference engine, with its value. */
	public void onEvent(PacketBuffer message, long value) {
	}

	/** An event for the call window. */
	public void onUiEvent(UIEvent event) {
	}
}
