package arel;

/**
 * Callback receiving int events; onComplete is an optional hook that does nothing by default.
 */
public abstract class IntCallback
{
    public abstract void onEvent(final int value);
    
    public void onComplete() {
    }
}
