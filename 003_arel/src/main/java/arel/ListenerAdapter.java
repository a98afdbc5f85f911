/*
 * TaskBase subclass that forwards its start, batch and event callbacks, arguments unchanged, to
 * the matching static EventHost methods for the host given at construction.
 */
package arel;

import java.util.ArrayList;

class ListenerAdapter extends TaskBase
{
    final EventHost host;

    ListenerAdapter(EventHost parent)
    {
        super();
        host = parent;
    }

    @Override
    public void onStart()
    {
        EventHost.start(host);
    }

    @Override
    public void onBatch(ArrayList items)
    {
        EventHost.batch(host, items);
    }

    @Override
    public void onEvent(String option, int type)
    {
        EventHost.event(host, option, type);
    }
}
