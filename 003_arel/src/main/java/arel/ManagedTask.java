package arel;

/**
 * Contract for a task that can be started, stopped and asked whether it is active.
 */
public interface ManagedTask {
  public abstract void start();

  public abstract void stop();

  public abstract boolean isActive();
}
