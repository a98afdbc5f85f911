package arel;

/**
 * Callback pair called when something starts and when it stops.
 */
public abstract interface LifecycleListener
{
  public abstract void onStart();
  
  public abstract void onStop();
}
