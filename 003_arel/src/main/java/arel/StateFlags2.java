/*
 * Two public boolean flags, paused and muted, both set to false by the constructor.
 */
package arel;

class StateFlags2
{

    public boolean paused;
    public boolean muted;

    public StateFlags2()
    {
        paused = false;
        muted = false;
    }
}
