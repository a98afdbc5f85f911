/*
 * Forwards each onEvent message and value to CallEventDispatcher.handleEvent for its owning
 * dispatcher, keeping EmptyEventSink's other callbacks.
 */
package arel;

class DispatcherEventSink extends EmptyEventSink
{
    final CallEventDispatcher owner;

    DispatcherEventSink(CallEventDispatcher owner)
    {
        super();

        this.owner = owner;
    }

    @Override
    public void onEvent(PacketBuffer message, long value)
    {
        CallEventDispatcher.handleEvent(owner, message, value);
    }
}
