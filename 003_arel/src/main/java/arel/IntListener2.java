/*
 * Two callbacks that each take an int: one for a begin event and one for an end event.
 */
package arel;

public abstract interface IntListener2
{

    public abstract void onBegin(int i);

    public abstract void onEnd(int i);
}
