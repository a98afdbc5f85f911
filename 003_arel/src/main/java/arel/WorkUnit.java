package arel;

/**
 * Single unit of work, run by calling execute.
 */
public interface WorkUnit
{
    public void execute();
}
