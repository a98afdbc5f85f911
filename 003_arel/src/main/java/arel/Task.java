package arel;

/**
 * Single unit of work, run by calling execute.
 */
public interface Task
{
    public void execute();
}
